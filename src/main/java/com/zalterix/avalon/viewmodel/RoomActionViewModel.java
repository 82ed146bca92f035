/*
 * Connects four buttons of the team-setting screen to host actions: close finishes the activity,
 * sevenPlayerSelect calls saveSettings, tenPlayerSelect calls showOptions and confirm calls
 * resetSettings. Each stream is set up in the constructor and drops clicks within 500 ms of an
 * accepted one. Each also delivers on the main thread and ends when the activity is destroyed,
 * which leaves destory empty. The error callbacks are empty, so a failed stream just stops
 * delivering.
 */
package com.zalterix.avalon.viewmodel;

import com.zalterix.avalon.contract.AvalonTeamSettingContract;
import com.zalterix.avalon.databinding.TeamSettingBinding;

import java.util.concurrent.TimeUnit;

public class RoomActionViewModel implements AvalonTeamSettingContract.Presenter {

    private AvalonTeamSettingContract.View2 host;
    private TeamSettingBinding binding;

    public RoomActionViewModel(AvalonTeamSettingContract.View2 host, TeamSettingBinding binding) {
        this.host = host;
        this.binding = binding;
        bindActions();
    }

    private void bindActions() {
        // Close finishes the hosting activity; the 500 ms window is half the one used by the tower
        // screen's close button.
        com.jakewharton.rxbinding.view.RxView.clicks(binding.closeButton)
                .compose(host.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .throttleFirst(500L, TimeUnit.MILLISECONDS).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        host.getActivity().finish();
                    }
                }, new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                    }
                });

        // Despite its binding name, this click only calls host.saveSettings; it sets no player
        // count here.
        com.jakewharton.rxbinding.view.RxView.clicks(binding.sevenPlayerSelect)
                .compose(host.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .throttleFirst(500L, TimeUnit.MILLISECONDS).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        host.saveSettings();
                    }
                }, new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                    }
                });


        // Likewise, this click only calls host.showOptions.
        com.jakewharton.rxbinding.view.RxView.clicks(binding.tenPlayerSelect)
                .compose(host.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .throttleFirst(500L, TimeUnit.MILLISECONDS).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        host.showOptions();
                    }
                }, new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                    }
                });

        // Confirm calls host.resetSettings, so any saving has to happen through the
        // sevenPlayerSelect path.
        com.jakewharton.rxbinding.view.RxView.clicks(binding.confirmButton)
                .compose(host.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .throttleFirst(500L, TimeUnit.MILLISECONDS).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        host.resetSettings();
                    }
                }, new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                    }
                });
    }

    @Override
    public void destory() {
    }
}
