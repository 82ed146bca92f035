/*
 * Keeps one popup of game effects, shown at the bottom of the screen, built from a data-bound
 * layout and driven by GameEffectViewModel. init must run before show or refresh, because it
 * creates the binding, the view model and the popup. show reloads the video props through the view
 * model and then displays the popup, while refresh only reloads them.
 */
package com.zalterix.avalon.utils;

import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.zalterix.avalon.R;
import com.zalterix.avalon.contract.EffectActions.PlayHost;
import com.zalterix.avalon.databinding.GameEffectBinding;
import com.zalterix.avalon.viewmodel.GameEffectViewModel;

public class EffectPopupManager {
    private GameEffectViewModel viewModel;
    private GameEffectBinding binding;
    private PopupWindow popupWindow;
    private View anchorView;
    private PlayHost host;
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile EffectPopupManager instance;

    public static EffectPopupManager getInstance() {
        if (instance == null) {
            synchronized (EffectPopupManager.class) {
                if (instance == null) {
                    instance = new EffectPopupManager();
                }
            }
        }
        return instance;
    }

    public void init(PlayHost host) {
        this.host = host;
        binding = DataBindingUtil.inflate(LayoutInflater.from(this.host.getContext()), R.layout.game_effect_view, null, false);
        viewModel = new GameEffectViewModel(binding, this.host);
        popupWindow = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setContentView(binding.getRoot());
        // Overrides the true passed to the constructor, so the popup does not take key focus.
        popupWindow.setFocusable(false);
        anchorView = LayoutInflater.from(this.host.getContext()).inflate(R.layout.activity_play, null);
    }

    public void show() {
        viewModel.loadVideoProps();
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
    }

    public void refresh() {
        viewModel.loadVideoProps();
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Only clears the shared reference; the next getInstance returns a new manager that needs init
     * again.
     */
    public void release() {
        if(instance != null) {
            instance = null;
        }
    }
}
