/*
 * Runs the matching screen for a room. The room bean carried by the launching intent seeds a
 * MatchViewModel, which owns the data-bound layout, and room-info events from RxBus are passed to
 * that view model on the main thread. A new intent to a running instance rebuilds the layout and
 * the view model but keeps the existing bus subscription, which reads the viewModel field on each
 * event and so feeds the newest one. Destroying the screen releases the shared sound-effect and
 * music players.
 */
package com.zalterix.avalon.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.Glide;
import com.zalterix.avalon.R;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.contract.AvalonMatchContract;
import com.zalterix.avalon.databinding.ActivityAvalonMatchBinding;
import com.zalterix.avalon.model.SocketGetInfoAllBean;
import com.zalterix.avalon.rx.RxBus;
import com.zalterix.avalon.utils.MusicPlayerHelper;
import com.zalterix.avalon.utils.SoundEffectPlayer;
import com.zalterix.avalon.viewmodel.MatchViewModel;

import java.util.List;

/**
 * 继承BaseAcivity（AppCompatActivity）
 */

public class AvalonMatchActivity extends BaseAcivity implements AvalonMatchContract.View2 {
    private static final String TAG = "AvalonMatchActivity";

    /**
     * Replaced on each initViewModel call, and initViews reads it, so initViewModel has to run
     * first.
     */
    private ActivityAvalonMatchBinding binding;

    private MatchViewModel viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters: initViews dereferences binding, which initViewModel creates, and the bus
        // callback calls viewModel.
        initViewModel();
        initViews();
        subscribeRoomInfo();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that getIntent in initViewModel reads its createRoomBean rather
        // than the one from the first launch.
        setIntent(intent);

        initViewModel();
        initViews();
    }

    private void initViews() {
        // The image is loaded with the application context, so the request follows the application
        // lifecycle rather than this screen's, and onResourceReady applies the drawable by hand.
        Glide.with(getActivity().getApplicationContext())
                .load(R.drawable.avalon_discount)
                .crossFade()
                .into(new SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                    @Override
                    public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource,
                            GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {

                        binding.matchingDiscount.setImageDrawable(resource);

                    }
                });

        binding.matchingRole.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        binding.matchingTitle.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        binding.matchingRedTeam.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
    }

    private void initViewModel() {
        // getParcelableExtra gives null when the extra is absent, and that null is passed to
        // MatchViewModel unchanged.
        SocketGetInfoAllBean createRoomBean = getIntent().getParcelableExtra("createRoomBean");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_avalon_match);
        viewModel = new MatchViewModel(this, binding, createRoomBean);
    }

    @Override
    public AvalonMatchActivity getActivity() {
        return this;
    }

    @Override
    public void showMatchers(List<SocketGetInfoAllBean.MyBean> matchers) {
        matchers.size();
    }

    private void subscribeRoomInfo() {
        // bindToLifecycle ends the subscription at the lifecycle event that matches where it
        // started (onDestroy here, since onCreate subscribes), and observeOn makes sure the view
        // model is called on the UI thread.
        RxBus.getInstance().observe(SocketGetInfoAllBean.class)
                .compose(bindToLifecycle())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<SocketGetInfoAllBean>() {
                               @Override
                               public void call(SocketGetInfoAllBean socketGetInfoAllBean) {
                                   viewModel.handleMatchInfo(socketGetInfoAllBean);
                                   // Builds a fresh Gson only to serialise the received bean into
                                   // an error-level log line.
                                   Log.e(TAG, "111111call: " + new com.google.gson.Gson().toJson(socketGetInfoAllBean).toString());
                               }
                           }

                        , new rx.functions.Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // errors are ignored
                            }
                        }

                );
    }

    @Override
    protected void onDestroy() {
        // Both players are shared instances from getInstance and are released before
        // super.onDestroy runs.
        SoundEffectPlayer.getInstance(getApplicationContext()).release();
        MusicPlayerHelper.getInstance(getApplicationContext()).release();
        super.onDestroy();
    }

    @Override
    public Context getContext() {
        return null;
    }
}
