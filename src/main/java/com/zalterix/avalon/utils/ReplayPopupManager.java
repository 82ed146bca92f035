/*
 * Keeps one shared manager for a replay popup shown at the top centre. showReplay builds the
 * binding, background image, presenter and popup, so it must run before showPopup, which uses the
 * popup and anchor made there. selectIndex forwards to the presenter and does nothing until one
 * exists.
 */
package com.zalterix.avalon.utils;

import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.zalterix.avalon.R;
import com.zalterix.avalon.contract.TeamContract.View2;
import com.zalterix.avalon.databinding.TeamReplayPopupWindowBinding;
import com.zalterix.avalon.model.EndDataBean;
import com.zalterix.avalon.viewmodel.ReplayPresenter;

/**
 * 投票弹窗
 */

public class ReplayPopupManager {

    private static volatile ReplayPopupManager instance;
    private ReplayPresenter presenter;
    private TeamReplayPopupWindowBinding binding;

    private View anchorView;
    private PopupWindow popupWindow;

    public static ReplayPopupManager getInstance() {
        if (instance == null) {
            synchronized (ReplayPopupManager.class) {
                if (instance == null) {
                    instance = new ReplayPopupManager();
                }
            }
        }
        return instance;
    }

    /**
     * Each call replaces the binding, presenter, popup and anchor, without dismissing an older
     * popup that may still be showing.
     */
    public void showReplay(View2 host, EndDataBean endDataBean) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(host.getContext()), R.layout.team_replay_popup_window, null, false);
        Glide.with(host.getActivity()).load(R.drawable.sms_alert_new_bg).into(binding.teamReplayBg);
        presenter = new ReplayPresenter(host.getContext(), host, binding);
        presenter.bindData(endDataBean);
        // The constructor asks for a focusable window, but setFocusable(false) below overrides
        // that, so the popup does not take key focus from the activity.
        popupWindow = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setContentView(binding.getRoot());
        popupWindow.setFocusable(false);
        popupWindow.setAnimationStyle(R.style.team_replay_anim);
        // The anchor is a fresh, unattached inflation of the team layout, passed to
        // showAtLocation.
        anchorView = LayoutInflater.from(host.getContext()).inflate(R.layout.activity_team, null);
    }

    public void selectIndex(int index) {
        if (presenter != null) {
            presenter.showVote(index);
        }
    }

    public void showPopup() {
        if (!popupWindow.isShowing()) {
            popupWindow.showAtLocation(anchorView, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    public void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Only clears the static reference, so the next getInstance builds a new manager; this
     * object's popup and presenter are untouched.
     */
    public void release() {
        if (instance != null) {
            instance = null;
        }
    }
}
