/*
 * Makes the tower task screen's close button finish its activity. The constructor subscribes at
 * once and keeps at most one click per second. The subscription ends when the activity is
 * destroyed, so destory has nothing to release.
 */
package com.zalterix.avalon.viewmodel;

import com.zalterix.avalon.contract.AvalonTowerTaskContract;
import com.zalterix.avalon.databinding.TowerTaskBinding;

import java.util.concurrent.TimeUnit;

public class DelayedExitViewModel implements AvalonTowerTaskContract.Presenter {

    private AvalonTowerTaskContract.View2 host;
    private TowerTaskBinding binding;

    public DelayedExitViewModel(AvalonTowerTaskContract.View2 host, TowerTaskBinding binding) {
        this.host = host;
        this.binding = binding;
        bindDelayedExit();
    }

    private void bindDelayedExit() {
        // throttleFirst keeps the first click in each one-second window and drops the rest, so
        // quick double taps call finish only once.
        com.jakewharton.rxbinding.view.RxView.clicks(binding.closeButton)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .compose(host.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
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
    }

    @Override
    public void destory() {

    }
}
