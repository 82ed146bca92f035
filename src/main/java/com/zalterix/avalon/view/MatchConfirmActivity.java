/*
 * Shows the match-confirmation screen for a room passed in as a SocketGetInfoAllBean extra named
 * createRoomBean. onCreate runs in a fixed order: stop the music, build the layout and
 * MatchConfirmViewModel, attach the member grid and ask the view model to fill it, then subscribe
 * to socket updates. The view model sends player lists back through updatePlayers, and every
 * SocketGetInfoAllBean posted on RxBus reaches it through onStateChanged. On destroy the view
 * model is torn down first, then the shared sound players are released.
 */
package com.zalterix.avalon.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.WindowManager;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.zalterix.avalon.R;
import com.zalterix.avalon.adapter.ConfirmMateMemberAdapter;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.contract.MatchConfirmContract;
import com.zalterix.avalon.databinding.ActivityAvalonMatchBinding;
import com.zalterix.avalon.model.SocketGetInfoAllBean;
import com.zalterix.avalon.rx.RxBus;
import com.zalterix.avalon.utils.MusicPlayerHelper;
import com.zalterix.avalon.utils.SoundEffectPlayer;
import com.zalterix.avalon.viewmodel.MatchConfirmViewModel;

import java.util.List;

/**
 * 匹配状态
 */

public class MatchConfirmActivity extends BaseAcivity implements MatchConfirmContract.MatchConfirmView {

    /**
     * Set in initViews. The image callbacks write into it whenever their loads finish.
     */
    private ActivityAvalonMatchBinding binding;

    /**
     * Created at the end of initViews. initRecyclerView and the RxBus handler both call it, so
     * they must run after initViews.
     */
    private MatchConfirmViewModel presenter;

    /**
     * Every member list from updatePlayers goes here.
     */
    private ConfirmMateMemberAdapter memberAdapter;

    private static final String TAG = "MatchConfirmActivity";

    /**
     * Reordering these calls would leave binding or presenter null when initRecyclerView or a
     * socket event uses them.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stopBgm();
        initViews();
        initRecyclerView();
        subscribeMatchEvents();
    }

    private void stopBgm() {
        MusicPlayerHelper.getInstance(getApplicationContext()).stop();
    }

    /**
     * 初始化相关视图
     */
    private void initViews() {
        // Read before the layout is set and passed straight to the view model. It is null if the
        // extra is absent.
        SocketGetInfoAllBean createRoom = getIntent().getParcelableExtra("createRoomBean");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_avalon_match);
        // Stretches the window to full width and height, whatever window size the theme would give
        // it.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        binding.matchingTitle.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        binding.matchingRole.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        binding.matchingRedTeam.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());

        // Each image loads into a SimpleTarget that sets the drawable on its bound view once
        // ready. The background uses high priority and falls back to the same drawable on error.
        Glide.with(getContext().getApplicationContext())
                .load(R.drawable.avalon_main_bg_small)
                .error(R.drawable.avalon_main_bg_small)
                .crossFade()
                .priority(Priority.HIGH)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                    @Override
                    public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource,
                            GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
                        binding.matchingBg.setImageDrawable(resource);
                    }
                });

        Glide.with(getContext().getApplicationContext())
                .load(R.drawable.avalon_title_fast_match)
                .crossFade()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
            @Override
            public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource,
                    GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
                binding.matchingBlueTeam.setImageDrawable(resource);
            }
        });

        Glide.with(getContext().getApplicationContext())
                .load(R.drawable.close_btn)
                .crossFade()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
            @Override
            public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource,
                    GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
                binding.createRoomClose.setImageDrawable(resource);
            }
        });

        Glide.with(getContext().getApplicationContext())
                .load(R.drawable.create_room_roles_show)
                .error(R.drawable.create_room_roles_show)
                .crossFade()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
            @Override
            public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource,
                    GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
                binding.matchingMode.setImageDrawable(resource);
            }
        });

        Glide.with(getContext().getApplicationContext())
                .load(R.drawable.avalon_fast_match_prepare)
                .crossFade()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
            @Override
            public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource,
                    GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
                binding.matchingPrepare.setImageDrawable(resource);
            }
        });

        // getActivity returns this activity, so these two requests use the same application
        // context as the ones above.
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

        Glide.with(getActivity().getApplicationContext())
                .load(R.drawable.avalon_prepare_progress)
                .crossFade()
                .into(new SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                    @Override
                    public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource,
                            GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
                        binding.matchingProgress.setImageDrawable(resource);
                    }
                });

        // Created last, after all the views it may touch are bound.
        presenter = new MatchConfirmViewModel(this, binding, createRoom);
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        // The adapter is attached before refreshList, so members the presenter sends through
        // updatePlayers have somewhere to go.
        memberAdapter = new ConfirmMateMemberAdapter(this);
        binding.playerList.setHasFixedSize(true);
        binding.playerList.setAdapter(memberAdapter);
        // Players are laid out four per row.
        binding.playerList.setLayoutManager(new GridLayoutManager( this, 4));
        presenter.refreshList();
    }

    /**
     * Called by the view model with the current member list, which is passed to the adapter as it
     * is.
     */
    @Override
    public void updatePlayers(List<SocketGetInfoAllBean.MyBean> members) {
        memberAdapter.setMembers(members);
    }

    @Override
    public MatchConfirmActivity getActivity () {
        return MatchConfirmActivity.this;
    }

    @Override
    public Context getContext() {
        return MatchConfirmActivity.this;
    }

    /**
     * The presenter is torn down before the shared players are released and before super.onDestroy
     * ends the RxBus subscription.
     */
    @Override
    protected void onDestroy() {
        presenter.destory();
        SoundEffectPlayer.getInstance(getApplicationContext()).release();
        MusicPlayerHelper.getInstance(getApplicationContext()).release();
        super.onDestroy();
    }

    /**
     * 订阅匹配相关事件
     */
    private void subscribeMatchEvents() {
        // Because bindToLifecycle is applied from onCreate, this subscription ends at DESTROY.
        // Events are delivered on the main thread, where the bound views may be changed.
        RxBus.getInstance().observe(SocketGetInfoAllBean.class)
                .compose(bindToLifecycle())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<SocketGetInfoAllBean>() {
                    @Override
                    public void call(SocketGetInfoAllBean socketGetInfoAllBean) {
                        presenter.onStateChanged(socketGetInfoAllBean);
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }
}
