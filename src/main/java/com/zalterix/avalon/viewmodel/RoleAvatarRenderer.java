/*
 * Shows one result panel of a game round from a SocketGetInfoAllBean. update stores the bean, and
 * render picks a branch by its mission state, filling the name and status labels and loading
 * images into the binding's views through Glide. Each image view has its own small loader. Both
 * avatar views go through toDrawableId when the avatar string is one character long. Every load
 * uses the host's context, so the host must supply one whenever update runs.
 */
package com.zalterix.avalon.viewmodel;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.zalterix.avalon.R;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.contract.EffectActions;
import com.zalterix.avalon.databinding.GamePlayingResultBinding;
import com.zalterix.avalon.model.SocketGetInfoAllBean;

/**
 * 角色头像图片与状态渲染器
 */
public class RoleAvatarRenderer {

    /**
     * Supplies the context for every Glide request made by the loaders.
     */
    private EffectActions.PlayHost host;
    /**
     * Holds the views that every loader and label setter writes to; it is set once in the
     * constructor and never replaced.
     */
    private GamePlayingResultBinding binding;
    // 当前待渲染角色数据
    private SocketGetInfoAllBean info;


    public RoleAvatarRenderer(EffectActions.PlayHost host, GamePlayingResultBinding binding) {
        this.host = host;
        this.binding = binding;
    }

    /**
     * Must run before any rendering, since render reads only the stored bean; a null bean makes
     * render throw NullPointerException on its first state check.
     */
    public void update(SocketGetInfoAllBean info) {
        this.info = info;
        render();
    }

    /**
     * 渲染头像与状态文字到视图
     */
    private void render() {
        // 先加载边框图片
        loadBackgroundImage(R.drawable.board_player_frame);

        // Mission states other than 6100, 7008 and 5007 change nothing beyond the frame loaded
        // just above.
        if (info.getRoleMissionState() == 6100) {
            binding.gamePlayingResultDieornotImg.setVisibility(View.VISIBLE);
            loadIconImage(R.drawable.avalon_assinass_knife);
            setNameLabel(info.getKnightIndex().getIndex() + "");
            loadDrawableImage(R.drawable.avalon_assinass_knife);
            // A one-character avatar is a default picture index; for example "3" becomes
            // avalon_default_pic3, while a longer string is passed to Glide unchanged as its
            // model.
            if (info.getKnightIndex().getAvatar().length() == 1) {//判断是否是默认头像
                loadAvatarImage(toDrawableId(info.getKnightIndex().getAvatar()));
            } else {
                loadAvatarImage(info.getKnightIndex().getAvatar());
            }
            if (info.getKnightPlayIndex().getAvatar().length() == 1) {//判断是否是默认头像
                loadSecondaryAvatar(toDrawableId(info.getKnightPlayIndex().getAvatar()));
            } else {
                loadSecondaryAvatar(info.getKnightPlayIndex().getAvatar());
            }
            // When value is neither "-1" nor "1", the status label keeps its previous text and the
            // result image view, though made visible above, keeps its earlier image.
            if (info.getValue().equals("-1")) {//好人
                loadFrameImage(R.drawable.avalon_assinass_knife);
                setStatusLabel(info.getKnightPlayIndex().getIndex() + "\u53f7\u73a9\u5bb6\u662f\u597d\u4eba");
            } else if (info.getValue().equals("1")) {//狼人
                setStatusLabel(info.getKnightPlayIndex().getIndex() + "\u53f7\u73a9\u5bb6\u662f\u72fc\u4eba");
            }
        } else if (info.getRoleMissionState() == 7008) {//白狼
            // Unlike the 6100 branch, this one hides the result image view and does not load the
            // user border view.
            binding.gamePlayingResultDieornotImg.setVisibility(View.GONE);
            setNameLabel(info.getWhiteWolfIndex().getIndex() + "");
            loadDrawableImage(R.drawable.avalon_assinass_knife);
            if (info.getWhiteWolfIndex().getAvatar().length() == 1) {//判断是否是默认头像
                loadAvatarImage(toDrawableId(info.getWhiteWolfIndex().getAvatar()));
            } else {
                loadAvatarImage(info.getWhiteWolfIndex().getAvatar());
            }
            if (info.getWhiteWolfPlayIndex().getAvatar().length() == 1) {//判断是否是默认头像
                loadSecondaryAvatar(toDrawableId(info.getWhiteWolfPlayIndex().getAvatar()));
            } else {
                loadSecondaryAvatar(info.getWhiteWolfPlayIndex().getAvatar());
            }
            setStatusLabel(info.getWhiteWolfPlayIndex().getIndex() + "\u53f7\u73a9\u5bb6\u6b7b\u4ea1");
        } else if (info.getRoleMissionState() == 5007) {
            //清空所有显示内容
            binding.gamePlayingResultDieornotImg.setVisibility(View.GONE);
            // Passing null as the Glide model blanks each view, including the frame loaded at the
            // top of render.
            loadIconImage(null);
            loadBackgroundImage(null);
            setNameLabel("");
            setStatusLabel("");
            loadAvatarImage(null);
            loadSecondaryAvatar(null);
            loadFrameImage(null);

            // Bear states other than 1 and 2 leave the background view as it was.
            if (info.getBearState() == 1) {
                loadDrawableImage(R.drawable.avalon_assinass_knife);
            } else if (info.getBearState() == 2) {
                loadDrawableImage(R.drawable.avalon_assinass_knife);
            }
        }
    }

    /**
     * Decodes at 100 by 100 pixels and caches only the source data on disk; the other loaders
     * differ only in their target view and whether they set this size.
     */
    private void loadAvatarImage(final Object source) {
        Glide.with(host.getContext())
                .load(source)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .override(100, 100)
                .into(binding.gamePlayingResultUserImg);
    }

    private void loadSecondaryAvatar(final Object source) {
        Glide.with(host.getContext())
                .load(source)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .override(100, 100)
                .into(binding.gamePlayingResultGoalImg);
    }

    /**
     * Takes a resource id rather than any model and delivers the drawable through a callback, so
     * the background view receives it with setImageDrawable instead of Glide binding to the view;
     * no size override is set here.
     */
    private void loadDrawableImage(int resourceId) {
        Glide.with(host.getContext())
                .load(Integer.valueOf(resourceId))
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        binding.gamePlayingResultBgImg.setImageDrawable(resource);
                    }
                });
    }

    /**
     * Loads into the result image view without a size override, unlike the avatar and border
     * loaders.
     */
    private void loadFrameImage(final Object source) {
        Glide.with(host.getContext())
                .load(source)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(binding.gamePlayingResultDieornotImg);
    }

    /**
     * Reapplies the application's primary typeface on every call before setting the text.
     */
    private void setNameLabel(String text) {
        binding.gamePlayingResultUserIndex.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        binding.gamePlayingResultUserIndex.setText(text);
    }

    private void setStatusLabel(String text) {

        binding.gameResultMessage.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        binding.gameResultMessage.setText(text);

    }

    private void loadIconImage(final Object source) {
        Glide.with(host.getContext())
                .load(source)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .override(100, 100)
                .into(binding.gamePlayingResultUserBorder);
    }

    private void loadBackgroundImage(final Object source) {
        Glide.with(host.getContext())
                .load(source)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .override(100, 100)
                .into(binding.gamePlayingResultGoalBorder);
    }

    /**
     * Maps "1" to "4" onto the four default avatar drawables; any other number leaves id at 0, and
     * a non-numeric character makes Integer.valueOf throw NumberFormatException.
     */
    private int toDrawableId(String avatarText) {
        int id = 0;
        switch (Integer.valueOf(avatarText)) {
            case 1:
                id = R.drawable.avalon_default_pic1;
                break;
            case 2:
                id = R.drawable.avalon_default_pic2;
                break;
            case 3:
                id = R.drawable.avalon_default_pic3;
                break;
            case 4:
                id = R.drawable.avalon_default_pic4;
                break;
        }
        return id;
    }
}
