package com.zalterix.avalon.view;

import android.content.Context;
import android.databinding.k;
import android.os.Bundle;
import android.support.annotation.aa;
import android.support.v7.widget.GridLayoutManager;
import android.view.WindowManager;

import com.bumptech.glide.f.a.c_2;
import com.bumptech.glide.f.b.j;
import com.bumptech.glide.l;
import com.bumptech.glide.p;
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

    private ActivityAvalonMatchBinding binding;

    private MatchConfirmViewModel presenter;

    private ConfirmMateMemberAdapter memberAdapter;

    private static final String TAG5 = "MatchConfirmActivity";

    /**
     * The order matters. initViews creates binding and presenter, initRecyclerView uses both, and
     * events are subscribed only once the presenter exists.
     */
    @Override
    protected void onCreate(@aa Bundle savedInstanceState) {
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
        // Read before the binding is created and passed to the presenter as is. It is null if the
        // extra is absent.
        SocketGetInfoAllBean createRoom = getIntent().getParcelableExtra("createRoomBean");
        binding = k.a(this, R.layout.activity_avalon_match);
        // Forces the window to fill the screen in both directions.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        binding.matchingTitle.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        binding.matchingRole.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        binding.matchingRedTeam.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());

        l.c(getContext().getApplicationContext())
                .a(R.drawable.avalon_main_bg_small)
                .d(R.drawable.avalon_main_bg_small)
                .g()
                .a(p.HIGH)
                .a(com.bumptech.glide.load.b.c_2.SOURCE)
                .b(new j<com.bumptech.glide.load.resource.b.b_2>() {
                    @Override
                    public void a(com.bumptech.glide.load.resource.b.b_2 resource,
                            c_2<? super com.bumptech.glide.load.resource.b.b_2> glideAnimation) {
                        binding.matchingBg.setImageDrawable(resource);
                    }
                });

        l.c(getContext().getApplicationContext())
                .a(R.drawable.avalon_title_fast_match)
                .g()
                .a(com.bumptech.glide.load.b.c_2.SOURCE).b(new j<com.bumptech.glide.load.resource.b.b_2>() {
            @Override
            public void a(com.bumptech.glide.load.resource.b.b_2 resource,
                    c_2<? super com.bumptech.glide.load.resource.b.b_2> glideAnimation) {
                binding.matchingBlueTeam.setImageDrawable(resource);
            }
        });

        l.c(getContext().getApplicationContext())
                .a(R.drawable.close_btn)
                .g()
                .a(com.bumptech.glide.load.b.c_2.SOURCE).b(new j<com.bumptech.glide.load.resource.b.b_2>() {
            @Override
            public void a(com.bumptech.glide.load.resource.b.b_2 resource,
                    c_2<? super com.bumptech.glide.load.resource.b.b_2> glideAnimation) {
                binding.createRoomClose.setImageDrawable(resource);
            }
        });

        l.c(getContext().getApplicationContext())
                .a(R.drawable.create_room_roles_show)
                .d(R.drawable.create_room_roles_show)
                .g()
                .a(com.bumptech.glide.load.b.c_2.SOURCE).b(new j<com.bumptech.glide.load.resource.b.b_2>() {
            @Override
            public void a(com.bumptech.glide.load.resource.b.b_2 resource,
                    c_2<? super com.bumptech.glide.load.resource.b.b_2> glideAnimation) {
                binding.matchingMode.setImageDrawable(resource);
            }
        });

        l.c(getContext().getApplicationContext())
                .a(R.drawable.avalon_fast_match_prepare)
                .g()
                .a(com.bumptech.glide.load.b.c_2.SOURCE).b(new j<com.bumptech.glide.load.resource.b.b_2>() {
            @Override
            public void a(com.bumptech.glide.load.resource.b.b_2 resource,
                    c_2<? super com.bumptech.glide.load.resource.b.b_2> glideAnimation) {
                binding.matchingPrepare.setImageDrawable(resource);
            }
        });

        l.c(getView().getApplicationContext())
                .a(R.drawable.avalon_discount)
                .g()
                .b(new j<com.bumptech.glide.load.resource.b.b_2>() {
                    @Override
                    public void a(com.bumptech.glide.load.resource.b.b_2 resource,
                            c_2<? super com.bumptech.glide.load.resource.b.b_2> glideAnimation) {
                        binding.matchingDiscount.setImageDrawable(resource);
                    }
                });

        l.c(getView().getApplicationContext())
                .a(R.drawable.avalon_prepare_progress)
                .g()
                .b(new j<com.bumptech.glide.load.resource.b.b_2>() {
                    @Override
                    public void a(com.bumptech.glide.load.resource.b.b_2 resource,
                            c_2<? super com.bumptech.glide.load.resource.b.b_2> glideAnimation) {
                        binding.matchingProgress.setImageDrawable(resource);
                    }
                });

        // Created last, once binding and the intent bean are ready. initRecyclerView and the event
        // subscription call into it.
        presenter = new MatchConfirmViewModel(this, binding, createRoom);
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        // The adapter is attached before refreshList, so members the presenter sends through
        // showMembers have somewhere to go.
        memberAdapter = new ConfirmMateMemberAdapter(this);
        binding.playerList.setHasFixedSize(true);
        binding.playerList.setAdapter(memberAdapter);
        // Four members per row.
        binding.playerList.setLayoutManager(new GridLayoutManager( this, 4));
        presenter.refreshList();
    }

    @Override
    public void showMembers(List<SocketGetInfoAllBean.MyBean> members) {
        // The presenter's list is handed to the adapter unchanged.
        memberAdapter.setMembers(members);
    }

    @Override
    public MatchConfirmActivity getView () {
        return MatchConfirmActivity.this;
    }

    @Override
    public Context getContext() {
        return MatchConfirmActivity.this;
    }

    @Override
    protected void onDestroy() {
        SoundEffectPlayer.getInstance(getApplicationContext()).release();
        MusicPlayerHelper.getInstance(getApplicationContext()).release();
        super.onDestroy();
    }

    /**
     * 订阅匹配相关事件
     */
    private void subscribeMatchEvents() {
        // Every SocketGetInfoAllBean posted on the bus goes to presenter.onStateChanged. presenter
        // is already set when this subscribes.
        RxBus.getInstance().observe(SocketGetInfoAllBean.class)
                .a(P())
                .a(d.a.b.a_2.a())
                .b(new d.d.c_2<SocketGetInfoAllBean>() {
                    @Override
                    public void call(SocketGetInfoAllBean socketGetInfoAllBean) {
                        presenter.onStateChanged(socketGetInfoAllBean);
                    }
                }, new d.d.c_2<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }
}
