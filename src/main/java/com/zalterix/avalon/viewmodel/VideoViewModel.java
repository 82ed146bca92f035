/*
 * Fills one small-video list item from a MessageBean. Each setter stores its value and immediately
 * writes it into the item binding, so this class pushes to views directly instead of relying on
 * binding expressions. The constructor reads the current user's number from shared preferences,
 * applies the primary typeface to five text views, then runs every setter. setMessageBean repeats
 * the same setters for a reused item and then calls notifyChange. userNo must be loaded before
 * setVideoUserNo and setShowUserNo, which compare against it to choose a self frame or an
 * other-player frame.
 */
package com.zalterix.avalon.viewmodel;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalterix.avalon.R;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.contract.SmallVideoContract;
import com.zalterix.avalon.databinding.SmallVideoItemBinding;
import com.zalterix.avalon.model.VideoListBean;

public class VideoViewModel extends BaseObservable implements SmallVideoContract.Presenter {
    private VideoListBean.MessageBean messageBean;
    private Context context;
    private SmallVideoItemBinding binding;

    /**
     * These fields cache the last values pushed to the views; the getters return them, not the
     * bean's data.
     */
    private String showBg;
    private String videoUserNo;
    private String showUserNo;
    /**
     * The current user's number, loaded from the MegaAvalonLocal preferences with an empty-string
     * default, is the reference for both frame choices.
     */
    private String userNo;
    private String title;
    private String showName;
    private String videoName;
    private String playtimes;
    private String showIcon;
    private String videoIcon;
    private String isVip;
    private String isAnchor;

    @Bindable
    public String getShowBg() {
        return showBg;
    }

    public void setShowBg(String showBg) {
        this.showBg = showBg;
        if (showBg == null || showBg.length() <= 0) {

        } else {

        }
    }

    public String getVideoUserNo() {
        return videoUserNo;
    }

    public void setVideoUserNo(String videoUserNo) {
        this.videoUserNo = videoUserNo;
        // A match with the current user loads the self frame around the speaker, and anything else
        // loads the player frame. equals accepts a null argument, but userNo itself must be
        // non-null.
        if (userNo.equals(videoUserNo)) {
            Glide.with(context.getApplicationContext()).load(R.drawable.board_self_frame).into(binding.speakerFrame);
        } else {
            Glide.with(context.getApplicationContext()).load(R.drawable.board_player_frame).into(binding.speakerFrame);
        }
    }

    public String getShowUserNo() {
        return showUserNo;
    }

    public void setShowUserNo(String showUserNo) {
        this.showUserNo = showUserNo;
        // The same comparison as the speaker frame, applied to the poster's frame.
        if (userNo.equals(showUserNo)) {
            Glide.with(context.getApplicationContext()).load(R.drawable.board_self_frame).into(binding.userFrame);
        } else {
            Glide.with(context.getApplicationContext()).load(R.drawable.board_player_frame).into(binding.userFrame);
        }
    }

    public String getUserNo() {
        return userNo;
    }

    /**
     * Only stores the number. Frames already drawn keep their choice until setVideoUserNo or
     * setShowUserNo runs again.
     */
    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        // Writes straight into the view, so binding must be non-null, which only the
        // three-argument constructor ensures.
        binding.title.setText(title);
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
        // The poster's name goes to userName, while the speaker's name goes to currentSpeakName
        // below.
        binding.userName.setText(showName);
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
        binding.currentSpeakName.setText(videoName);
    }

    public String getPlaytimes() {
        return playtimes;
    }

    public void setPlaytimes(String playtimes) {
        this.playtimes = playtimes;
        // Exactly "0" hides the count and its icon with INVISIBLE, which keeps their layout space.
        // Any other text, including null or empty, is set and shown.
        if ("0".equals(playtimes)) {
            binding.playTimes.setVisibility(View.INVISIBLE);
            binding.playImage.setVisibility(View.INVISIBLE);
        } else {
            binding.playTimes.setText(playtimes);
            binding.playTimes.setVisibility(View.VISIBLE);
            binding.playImage.setVisibility(View.VISIBLE);
        }
    }

    public String getShowIcon() {
        return showIcon;
    }

    public void setShowIcon(String showIcon) {
        this.showIcon = showIcon;
        // A one-character value picks a built-in avatar from 1 to 6. For example "3" loads
        // reg_default_avatar_3, while "7" loads nothing and leaves the previous image. Any other
        // length, including empty, is loaded as an image address resized to 100x100 with full disk
        // caching. A null value throws at length().
        if (showIcon.length() == 1) {
            if (showIcon.equalsIgnoreCase("1")) {
                Glide.with(context.getApplicationContext()).load(R.drawable.reg_default_avatar_1).into(binding.userIcon);
            } else if (showIcon.equalsIgnoreCase("2")) {
                Glide.with(context.getApplicationContext()).load(R.drawable.reg_default_avatar_2).into(binding.userIcon);
            } else if (showIcon.equalsIgnoreCase("3")) {
                Glide.with(context.getApplicationContext()).load(R.drawable.reg_default_avatar_3).into(binding.userIcon);
            } else if (showIcon.equalsIgnoreCase("4")) {
                Glide.with(context.getApplicationContext()).load(R.drawable.reg_default_avatar_4).into(binding.userIcon);
            } else if (showIcon.equalsIgnoreCase("5")) {
                Glide.with(context.getApplicationContext()).load(R.drawable.reg_default_avatar_5).into(binding.userIcon);
            } else if (showIcon.equalsIgnoreCase("6")) {
                Glide.with(context.getApplicationContext()).load(R.drawable.reg_default_avatar_6).into(binding.userIcon);
            }
        } else {
            Glide.with(context.getApplicationContext()).load(showIcon).override(100, 100).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.userIcon);
        }
    }

    public String getVideoIcon() {
        return videoIcon;
    }

    public void setVideoIcon(String videoIcon) {
        this.videoIcon = videoIcon;
        // Same rules as setShowIcon, applied to the speaker's icon instead of the poster's.
        if (videoIcon.length() == 1) {
            if (videoIcon.equalsIgnoreCase("1")) {
                Glide.with(context.getApplicationContext()).load(R.drawable.reg_default_avatar_1).into(binding.speakerIcon);
            } else if (videoIcon.equalsIgnoreCase("2")) {
                Glide.with(context.getApplicationContext()).load(R.drawable.reg_default_avatar_2).into(binding.speakerIcon);
            } else if (videoIcon.equalsIgnoreCase("3")) {
                Glide.with(context.getApplicationContext()).load(R.drawable.reg_default_avatar_3).into(binding.speakerIcon);
            } else if (videoIcon.equalsIgnoreCase("4")) {
                Glide.with(context.getApplicationContext()).load(R.drawable.reg_default_avatar_4).into(binding.speakerIcon);
            } else if (videoIcon.equalsIgnoreCase("5")) {
                Glide.with(context.getApplicationContext()).load(R.drawable.reg_default_avatar_5).into(binding.speakerIcon);
            } else if (videoIcon.equalsIgnoreCase("6")) {
                Glide.with(context.getApplicationContext()).load(R.drawable.reg_default_avatar_6).into(binding.speakerIcon);
            }
        } else {
            Glide.with(context.getApplicationContext()).load(videoIcon).override(100, 100).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.speakerIcon);
        }
    }

    public String getIsVip() {
        return isVip;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
        // Only exactly "1" shows the badge; any other value, or null, uses GONE so the badge takes
        // no space.
        if ("1".equals(isVip)) {
            binding.addVImage.setVisibility(View.VISIBLE);
        } else {
            binding.addVImage.setVisibility(View.GONE);
        }
    }

    public String getIsAnchor() {
        return isAnchor;
    }

    public void setIsAnchor(String isAnchor) {
        this.isAnchor = isAnchor;
        // Only exactly "1" shows the anchor mark; everything else removes it with GONE.
        if ("1".equals(isAnchor)) {
            binding.userAnchor.setVisibility(View.VISIBLE);
        } else {
            binding.userAnchor.setVisibility(View.GONE);
        }
    }

    public VideoViewModel() {
    }

    public VideoViewModel(VideoListBean.MessageBean messageBean, Context context, SmallVideoItemBinding binding) {
        this.messageBean = messageBean;
        this.context = context;
        this.binding = binding;
        // Read before any setter runs, because the frame setters compare against it.
        userNo = context.getSharedPreferences("MegaAvalonLocal",Context.MODE_PRIVATE).getString("userNo","");

        // Applies the application's primary typeface to every text view this item fills.
        binding.title.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        binding.userName.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        binding.playTimes.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        binding.currentSpeak.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        binding.currentSpeakName.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());

        // Pushes each bean field into its view. Every getter on the bean must return non-null
        // where a setter calls length() or equals on it.
        setShowBg(messageBean.getShowBg());
        setVideoUserNo(messageBean.getVideoUserNo());
        setShowUserNo(messageBean.getShowUserNo());
        setTitle(messageBean.getTitle());
        setShowName(messageBean.getShowName());
        setVideoName(messageBean.getVideoName());
        setPlaytimes(messageBean.getPlaytimes());
        setShowIcon(messageBean.getShowIcon());
        setVideoIcon(messageBean.getVideoIcon());
        setIsVip(messageBean.getIsVip());
        setIsAnchor(messageBean.getIsAnchor());
    }

    /**
     * Reapplies every field when the item is reused. notifyChange then signals any bound
     * expressions, since the setters have already written the views.
     */
    public void setMessageBean(VideoListBean.MessageBean messageBean) {
        this.messageBean = messageBean;
        setShowBg(messageBean.getShowBg());
        setVideoUserNo(messageBean.getVideoUserNo());
        setShowUserNo(messageBean.getShowUserNo());
        setTitle(messageBean.getTitle());
        setShowName(messageBean.getShowName());
        setVideoName(messageBean.getVideoName());
        setPlaytimes(messageBean.getPlaytimes());
        setShowIcon(messageBean.getShowIcon());
        setVideoIcon(messageBean.getVideoIcon());
        setIsVip(messageBean.getIsVip());
        setIsAnchor(messageBean.getIsAnchor());
        notifyChange();
    }

    @Override
    public void destory() {

    }
}
