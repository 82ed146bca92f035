package com.zalterix.avalon.viewmodel;

import com.zalterix.avalon.contract.AvalonTowerTaskContract;
import com.zalterix.avalon.databinding.TowerTaskBinding;

import java.util.concurrent.TimeUnit;

/**
 * Its only job is closing the activity from the close button. destory does nothing, so the DESTROY
 * binding ends the subscription.
 */
public class DelayedExitViewModel implements AvalonTowerTaskContract.Presenter {

    private AvalonTowerTaskContract.View2 host;
    private TowerTaskBinding binding;

    public DelayedExitViewModel(AvalonTowerTaskContract.View2 host, TowerTaskBinding binding) {
        this.host = host;
        this.binding = binding;
        bindDelayedExit();
    }

    private void bindDelayedExit() {
        com.b.a.c.f.d(binding.closeButton)
                .n(1000L, TimeUnit.MILLISECONDS)
                .a(host.getActivity().a(com.trello.rxlifecycle.a.a_2.DESTROY))
                .a(d.a.b.a_2.a())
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
    }

    @Override
    public void destory() {

    }
}
