/*
 * Shows a list of recent games for the user named by the "userNo" extra. onCreate reads that
 * extra, binds the layout and loads its images, and creates PlayerInfoRecentGameViewModel. It then
 * attaches the adapter and scroll listener, and asks the view model to load games. showRecentGames
 * hands any list it receives to the adapter. The call order matters: initRecyclerView and
 * loadRecentGames both use the binding and the view model, which only initViews sets.
 */
package com.zalterix.avalon.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.zalterix.avalon.R;
import com.zalterix.avalon.adapter.PlayerInfoRecentGameAdapter;
import com.zalterix.avalon.contract.RecentGameListeners;
import com.zalterix.avalon.databinding.ActivityPlayerInfoRecentGameBinding;
import com.zalterix.avalon.model.ItemPlayerInfoRecentGameBean;
import com.zalterix.avalon.viewmodel.PlayerInfoRecentGameViewModel;

import java.util.List;

public class PlayerInfoRecentGameActivity extends BaseAcivity implements RecentGameListeners.PlayerInfoRecentGameView {

    private String userNo;
    /**
     * True until the first scroll event, which it uses to trigger a single jump in the list.
     */
    private boolean isFirstLoad = true;

    /**
     * Returns the user number read from the launching intent in onCreate; it is null before that.
     */
    public String getUserNo(){
        return userNo;
    }
    private ActivityPlayerInfoRecentGameBinding binding;

    private PlayerInfoRecentGameViewModel presenter;
    private PlayerInfoRecentGameAdapter recentGameAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra is read before initViews, so userNo is already set when the view model is
        // created there.
        userNo = getIntent().getExtras().getString("userNo");
        initViews();
        initRecyclerView();
        loadRecentGames();
    }

    public void initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_player_info_recent_game);
        // Stretches the window to fill the screen in both directions.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);


        // Images load through the application context with DiskCacheStrategy.SOURCE, which caches
        // the source data; each callback puts the drawable into its view once ready.
        Glide.with(getApplicationContext())
                .load(Integer.valueOf(R.drawable.avalon_record_title))

                .crossFade()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                .into(new com.bumptech.glide.request.target.SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        binding.title.setImageDrawable(resource);
                    }
                });

        Glide.with(getApplicationContext())
                .load(Integer.valueOf(R.drawable.close_btn))
                .crossFade()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                .into(new com.bumptech.glide.request.target.SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        binding.closeBtn.setImageDrawable(resource);
                    }
                });
        Glide.with(getApplicationContext())
                .load(Integer.valueOf(R.drawable.avalon_record_all_status))
                .crossFade()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                .into(new com.bumptech.glide.request.target.SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        binding.allGame.setImageDrawable(resource);
                    }
                });

        Glide.with(getApplicationContext())
                .load(Integer.valueOf(R.drawable.avalon_record_back))
                .crossFade()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                .into(new com.bumptech.glide.request.target.SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        binding.back.setImageDrawable(resource);
                        // The back image is hidden the moment it loads, so it stays invisible.
                        binding.back.setVisibility(View.INVISIBLE);
                    }
                });

        Glide.with(getApplicationContext())
                .load(Integer.valueOf(R.drawable.avalon_main_bg_big))
                .crossFade()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                .into(new com.bumptech.glide.request.target.SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        binding.mainBg.setImageDrawable(resource);
                    }
                });


        // Created last in initViews, after the binding exists, because the view model takes the
        // binding in its constructor.
        presenter = new PlayerInfoRecentGameViewModel(this,binding);

    }

    /**
     * Delegates to the view model; showRecentGames passes any list it receives to the adapter.
     */
    public void loadRecentGames() {
        presenter.loadRecentGames();
    }

    private void initRecyclerView() {
        recentGameAdapter = new PlayerInfoRecentGameAdapter(this);
        // Tells the RecyclerView that adapter changes do not alter its own size; the list is laid
        // out vertically, not reversed.
        binding.gameList.setHasFixedSize(true);
        binding.gameList.setAdapter(recentGameAdapter);
        binding.gameList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The listener is only attached while isFirstLoad is still true.
        if(isFirstLoad) {
            binding.gameList.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // Runs on every scroll event; only the first one jumps to position 8 and clears the flag.
                    super.onScrolled(recyclerView, dx, dy);
                    if (isFirstLoad) {
                        // Clearing the flag before scrollToPosition keeps any scroll event raised
                        // by that jump from repeating it.
                        isFirstLoad = false;
                        binding.gameList.scrollToPosition(8);
                    }
                }
            });
        }
    }

    @Override
    public void showRecentGames(List<ItemPlayerInfoRecentGameBean.WinarrBean> recentGames) {
        // Replaces the adapter's data with the given list.
        recentGameAdapter.setGames(recentGames);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public PlayerInfoRecentGameActivity getActivity() {
        return this;
    }
}
