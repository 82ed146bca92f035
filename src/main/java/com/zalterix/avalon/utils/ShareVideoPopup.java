/*
 * Full-width popup anchored at the bottom for choosing and sharing a video. init must run first to
 * build the binding, a view model that owns the list and selection, and the window. show opens the
 * popup for a non-empty list, and dismiss resets the selection and the text field.
 */
package com.zalterix.avalon.utils;

import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.zalterix.avalon.R;
import com.zalterix.avalon.contract.EffectActions;
import com.zalterix.avalon.databinding.GameShareVideoViewBinding;
import com.zalterix.avalon.model.ShareVideoBean;
import com.zalterix.avalon.viewmodel.ShareVideoViewModel;

import java.util.List;

public class ShareVideoPopup {
    private static volatile ShareVideoPopup instance;
    private PopupWindow popupWindow;
    private ShareVideoViewModel viewModel;
    private View contentView;
    private GameShareVideoViewBinding binding;
    private EffectActions.PlayHost host;

    public static ShareVideoPopup getInstance(){
        if (instance == null){
            synchronized (ShareVideoPopup.class){
                if (instance == null){
                    instance = new ShareVideoPopup();
                }
            }
        }
        return instance;
    }

    public void init(EffectActions.PlayHost host) {
        this.host = host;
        binding = DataBindingUtil.inflate(LayoutInflater.from(this.host.getContext()), R.layout.game_share_video_view, null, false);
        viewModel = new ShareVideoViewModel(binding, host);
        popupWindow = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setContentView(binding.getRoot());
        popupWindow.setFocusable(false);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // The second setSoftInputMode replaces the first, so the mode in effect is adjust-resize.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        contentView = LayoutInflater.from(this.host.getContext()).inflate(R.layout.activity_play, null);

    }

    public void show(List<ShareVideoBean> videoList){
        // An empty list opens nothing, and the list must not be null.
        if (!videoList.isEmpty()) {
            // Made focusable before showing so the text field can receive keyboard input, because
            // PopupWindow applies focusability when it is shown.
            popupWindow.setFocusable(true);
            popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
            viewModel.setVideoList(videoList);
        }
    }

    public void dismiss(){
        if (popupWindow!=null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            // Runs only when the window was showing. It clears the selected flag on the chosen
            // video and empties the text, so the next show starts fresh.
            if (viewModel.selectedVideo!=null) {
                viewModel.selectedVideo.setIs_select(false);
            }
            binding.shareVideoEdittext.setText("");
        }
    }

    public void release(){
        if (instance != null) {
            instance = null;
        }
    }
}
