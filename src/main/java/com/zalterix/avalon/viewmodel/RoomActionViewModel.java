package com.zalterix.avalon.viewmodel;

import com.zalterix.avalon.contract.AvalonTeamSettingContract;
import com.zalterix.avalon.databinding.TeamSettingBinding;

import java.util.concurrent.TimeUnit;

/**
 * Wires the team settings buttons to host actions in the constructor. destory does nothing, so
 * each chain relies on its DESTROY binding to end.
 */
public class RoomActionViewModel implements AvalonTeamSettingContract.Presenter {

    private AvalonTeamSettingContract.View2 host;
    private TeamSettingBinding binding;

    public RoomActionViewModel(AvalonTeamSettingContract.View2 host, TeamSettingBinding binding) {
        this.host = host;
        this.binding = binding;
        bindActions();
    }

    /**
     * Each chain ends with the activity's DESTROY event and has an empty error callback, so errors
     * are ignored.
     */
    private void bindActions() {
        com.b.a.c.f.d(binding.closeButton)
                .a(host.getActivity().a(com.trello.rxlifecycle.a.a_2.DESTROY))
                .n(500L, TimeUnit.MILLISECONDS).a(d.a.b.a_2.a())
                .b(new d.d.c_2() {
                    @Override
                    public void call(Object o) {
                        host.getActivity().finish();
                    }
                }, new d.d.c_2() {
                    @Override
                    public void call(Object o) {
                    }
                });

        // The seven-player button saves settings, the ten-player button shows options, and confirm
        // resets settings. This mapping is what runs.
        com.b.a.c.f.d(binding.sevenPlayerSelect)
                .a(host.getActivity().a(com.trello.rxlifecycle.a.a_2.DESTROY))
                .n(500L, TimeUnit.MILLISECONDS).a(d.a.b.a_2.a())
                .b(new d.d.c_2() {
                    @Override
                    public void call(Object o) {
                        host.saveSettings();
                    }
                }, new d.d.c_2() {
                    @Override
                    public void call(Object o) {
                    }
                });


        com.b.a.c.f.d(binding.tenPlayerSelect)
                .a(host.getActivity().a(com.trello.rxlifecycle.a.a_2.DESTROY))
                .n(500L, TimeUnit.MILLISECONDS).a(d.a.b.a_2.a())
                .b(new d.d.c_2() {
                    @Override
                    public void call(Object o) {
                        host.showOptions();
                    }
                }, new d.d.c_2() {
                    @Override
                    public void call(Object o) {
                    }
                });

        com.b.a.c.f.d(binding.confirmButton)
                .a(host.getActivity().a(com.trello.rxlifecycle.a.a_2.DESTROY))
                .n(500L, TimeUnit.MILLISECONDS).a(d.a.b.a_2.a())
                .b(new d.d.c_2() {
                    @Override
                    public void call(Object o) {
                        host.resetSettings();
                    }
                }, new d.d.c_2() {
                    @Override
                    public void call(Object o) {
                    }
                });
    }

    @Override
    public void destory() {
    }
}
