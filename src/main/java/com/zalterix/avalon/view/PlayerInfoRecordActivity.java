/*
 * Shows one player's game record screen. onCreate copies the player number and the win, loss and
 * win-rate strings from the launching intent's extras, then builds the layout through data
 * binding. It hands the binding to a PlayerRecordViewModel that loads the records. The call order
 * in onCreate is required: initViews creates both binding and viewModel, initRecyclerView needs
 * binding, and loadData needs viewModel. Records reach the list through showRecords, which gives
 * them to PlayerInfoRecordAdapter. onDestroy clears the adapter and the copied strings and calls
 * destory on the view model.
 */
package com.zalterix.avalon.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.zalterix.avalon.R;
import com.zalterix.avalon.adapter.PlayerInfoRecordAdapter;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.contract.PlayerRecordContract;
import com.zalterix.avalon.databinding.ActivityPlayerInfoRecordBinding;
import com.zalterix.avalon.model.RecordBean;
import com.zalterix.avalon.viewmodel.PlayerRecordViewModel;

import java.util.List;

public class PlayerInfoRecordActivity extends BaseAcivity implements PlayerRecordContract.View2 {

    private static final String TAG = "PlayerInfoRecordActivit";
    private PlayerRecordViewModel viewModel;
    private ActivityPlayerInfoRecordBinding binding;
    private PlayerInfoRecordAdapter recordAdapter;
    /**
     * These four strings are set from the intent in onCreate and reset to null in onDestroy, so
     * the getters return null before onCreate runs or after the activity is destroyed.
     */
    private String userNo;
    private String winCount;
    private String winRate;
    private String loseCount;

    public String getUserNo() {
        return userNo;
    }

    public String getWinCount() {
        return winCount;
    }

    public String getWinRate() {
        return winRate;
    }

    public String getLoseCount() {
        return loseCount;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getExtras returns null when the intent carries no extras, and this line then throws
        // NullPointerException. A missing key only yields a null string, which later prints as
        // "null" in the count texts.
        this.userNo = this.getIntent().getExtras().getString("userNo");
        this.winCount = this.getIntent().getExtras().getString("userWin");
        this.winRate = this.getIntent().getExtras().getString("userPer");
        this.loseCount = this.getIntent().getExtras().getString("userLose");
        // initViews must come first because it assigns binding and viewModel, which the next two
        // calls dereference.
        initViews();
        initRecyclerView();
        loadData();
    }

    @Override
    protected void onDestroy() {
        // Assumes onCreate finished, since recordAdapter and viewModel are dereferenced without
        // null checks.
        binding = null;
        recordAdapter.clearRecords();
        userNo = null;
        winCount = null;
        winRate = null;
        loseCount = null;
        viewModel.destory();
        super.onDestroy();
    }

    public void initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_player_info_record);
        // -1 is MATCH_PARENT for window layout params, so the window fills the screen in both
        // directions.
        this.getWindow().setLayout(-1, -1);
        // Each request loads a drawable resource, cross-fades it and caches the source data on
        // disk. The default SimpleTarget asks for the original image size rather than the view's
        // size, and its callback sets the result on one bound ImageView.
        Glide.with(this)
                .load(Integer.valueOf(R.drawable.avalon_record_title))
                .crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        binding.title.setImageDrawable(resource);
                    }
                });
        Glide.with(this)
                .load(Integer.valueOf(R.drawable.close_btn))
                .crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        binding.closeBtn.setImageDrawable(resource);
                    }
                });
        Glide.with(this)
                .load(Integer.valueOf(R.drawable.avalon_record_recent_game))
                .crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        binding.recentGame.setImageDrawable(resource);
                    }
                });
        Glide.with(this)
                .load(Integer.valueOf(R.drawable.avalon_record_recent_50))
                .crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        binding.recent50Game.setImageDrawable(resource);
                    }
                });
        Glide.with(this)
                .load(Integer.valueOf(R.drawable.avalon_record_all_game))
                .crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        binding.checkDetailBtn.setImageDrawable(resource);
                    }
                });
        Glide.with(this)
                .load(Integer.valueOf(R.drawable.avalon_record_check))
                .crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        binding.checkDetail.setImageDrawable(resource);
                    }
                });
        Glide.with(this)
                .load(Integer.valueOf(R.drawable.avalon_record_bg))
                .crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        binding.allGameBg.setImageDrawable(resource);
                    }
                });
        Glide.with(this)
                .load(Integer.valueOf(R.drawable.avalon_main_bg_big))
                .crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        binding.mainBg.setImageDrawable(resource);
                    }
                });
        // All three count views share the application's primary typeface before their text is set.
        binding.winCount.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        binding.winRate.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        binding.looseCount.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        // Each text is the raw intent string plus a fixed label, so winCount "12" shows "12胜"
        // (wins), winRate "60%" shows "胜率 60%" (win rate) and loseCount "5" shows "5负" (losses).
        binding.winCount.setText(winCount + "胜");
        binding.winRate.setText("胜率 " + winRate);
        binding.looseCount.setText(loseCount + "负");
        // Built last so the binding it receives is already inflated; the activity also serves as
        // the view the model reports to.
        viewModel = new PlayerRecordViewModel(this, this.binding);
    }

    public void loadData() {
        viewModel.loadRecords();
    }

    /**
     * A one-column GridLayoutManager lays items out as a plain vertical list. setHasFixedSize lets
     * the RecyclerView skip relayout of itself when adapter contents change.
     */
    private void initRecyclerView() {
        recordAdapter = new PlayerInfoRecordAdapter(this);
        binding.gameList.setHasFixedSize(true);
        binding.gameList.setAdapter(recordAdapter);
        binding.gameList.setLayoutManager(new GridLayoutManager(this, 1));
    }

    @Override
    public void showRecords(List<RecordBean.RecordArrayBean> records) {
        recordAdapter.setRecords(records);
    }

    /**
     * getActivity and getContext both return this activity, satisfying the contract with one
     * object.
     */
    @Override
    public PlayerInfoRecordActivity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
