package com.zalterix.avalon.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalterix.avalon.R;
import com.zalterix.avalon.contract.SmallVideoDetailContract;
import com.zalterix.avalon.databinding.ActivitySmallVideoDetailBinding;
import com.zalterix.avalon.model.VideoListBean;
import com.zalterix.avalon.utils.VideoPlayerHelper;
import com.zalterix.avalon.viewmodel.VideoDetailPresenter;

/**
 * 短视频详情. Extras: "videoBean" (VideoListBean.MessageBean) and "showTitle". VideoDetailPresenter
 * loads the follow state, counts the play (updatePlayTimes.php) and starts the video through
 * showMessage.
 */
public class SmallVideoDetailActivity extends BaseAcivity implements SmallVideoDetailContract.View2 {

    /**
     * Read by the presenter in its constructor, so it is set first.
     */
    public VideoListBean.MessageBean videoBean;
    /**
     * The same preferences as BaseAcivity.preferences; BarrageViewModel reads them under this name.
     */
    public SharedPreferences prefs;

    private ActivitySmallVideoDetailBinding binding;
    private VideoDetailPresenter presenter;

    private static final int[] DEFAULT_AVATARS = {
            R.drawable.reg_default_avatar_1,
            R.drawable.reg_default_avatar_2,
            R.drawable.reg_default_avatar_3,
            R.drawable.reg_default_avatar_4,
            R.drawable.reg_default_avatar_5,
            R.drawable.reg_default_avatar_6,
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = preferences;
        videoBean = getIntent().getParcelableExtra("videoBean");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_small_video_detail);
        binding.smallVideoDetailTitleBack.setVisibility(getIntent().getBooleanExtra("showTitle", true) ? View.VISIBLE : View.GONE);
        refreshDetail();
        // The player must be set up before the presenter, which starts playback through showMessage.
        VideoPlayerHelper.getInstance().init(this, binding);
        presenter = new VideoDetailPresenter(binding, this);
    }

    /**
     * Plays the video at the given address (the video's cdnUrl).
     */
    @Override
    public void showMessage(String msg) {
        VideoPlayerHelper.getInstance().play(msg);
    }

    /**
     * The layout has no loading view, so there is nothing to show.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * Shows the uploader, the speaker and the play count of videoBean.
     */
    @Override
    public void refreshDetail() {
        binding.smallVideoDetailUploadUserName.setText(videoBean.getShowName());
        binding.smallVideoDetailSpeakUserName.setText(videoBean.getVideoName());
        binding.smallVideoDetailPlayTimes.setText(videoBean.getPlaytimes());
        loadIcon(videoBean.getShowIcon(), binding.smallVideoDetailUploadUserIcon);
        loadIcon(videoBean.getVideoIcon(), binding.smallVideoDetailSpeakUserIcon);
    }

    /**
     * A one-character icon "1" to "6" is a built-in avatar, a longer one an image address.
     */
    private void loadIcon(String icon, ImageView into) {
        if (icon == null) {
            return;
        }
        if (icon.length() == 1) {
            int index = icon.charAt(0) - '1';
            if (index >= 0 && index < DEFAULT_AVATARS.length) {
                Glide.with(getApplicationContext()).load(DEFAULT_AVATARS[index]).into(into);
            }
        } else {
            Glide.with(getApplicationContext()).load(icon).override(100, 100).diskCacheStrategy(DiskCacheStrategy.ALL).into(into);
        }
    }

    @Override
    public SmallVideoDetailActivity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        VideoPlayerHelper.getInstance().pause();
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        presenter.destory();
        VideoPlayerHelper.getInstance().release();
        VideoPlayerHelper.getInstance().clearInstance();
        super.onDestroy();
    }
}
