/*
 * Shows the game result in a centred popup, which RoleAvatarRenderer fills from a
 * SocketGetInfoAllBean. init builds the binding, the renderer and the popup from the host's
 * context, so it must run before showResult. The class also implements PlayingResultHost and
 * exposes the result binding through getResultBinding.
 */
package com.zalterix.avalon.utils;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.zalterix.avalon.R;
import com.zalterix.avalon.contract.EffectActions.PlayHost;
import com.zalterix.avalon.contract.ProfileContract.PlayingResultHost;
import com.zalterix.avalon.databinding.GamePlayingResultBinding;
import com.zalterix.avalon.model.SocketGetInfoAllBean;
import com.zalterix.avalon.viewmodel.RoleAvatarRenderer;

public class PlayingResultPopupManager implements PlayingResultHost {
    private RoleAvatarRenderer viewModel;
    private GamePlayingResultBinding binding;
    private PopupWindow popupWindow;
    private PlayHost host;
    private View anchorView;
    /**
     * volatile lets the double-checked locking in getInstance hand out a fully built manager.
     */
    private static volatile PlayingResultPopupManager instance;

    public static PlayingResultPopupManager getInstance() {
        if (instance == null) {
            synchronized (PlayingResultPopupManager.class) {
                if (instance == null) {
                    instance = new PlayingResultPopupManager();
                }
            }
        }
        return instance;
    }

    public void init(PlayHost host) {
        this.host = host;
        binding = DataBindingUtil.inflate(LayoutInflater.from(this.host.getContext()), R.layout.game_playingresult_popview, null, false);
        viewModel = new RoleAvatarRenderer(this.host, binding);
        // The popup wraps its content in both directions and, after setFocusable(false), does not
        // take key focus.
        popupWindow = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setContentView(binding.getRoot());
        popupWindow.setFocusable(false);
        anchorView = LayoutInflater.from(this.host.getContext()).inflate(R.layout.activity_play, null);
    }

    public void showResult(SocketGetInfoAllBean resp) {
        displayResult(resp);
    }

    /**
     * The renderer is updated on every call, but the popup is shown only while the host still has
     * a play binding. A y offset of -150 with CENTER places it 150 pixels above the centre.
     */
    private void displayResult(SocketGetInfoAllBean resp) {
        viewModel.update(resp);
        if (host.getPlayBinding() != null) {
            popupWindow.showAtLocation(anchorView, Gravity.CENTER, 0, -150);
        }
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public GamePlayingResultBinding getResultBinding() {
        return binding;
    }

    /**
     * Drops the shared reference only; a later getInstance needs a fresh init.
     */
    public void release() {
        if(instance != null) {
            instance = null;
        }
    }
}
