/*
 * Holds one shared popup, full width at the bottom, showing every player's votes during replay.
 * init must run first to build the binding, view model and popup. show binds the data only when
 * the popup is not already showing, so data passed while it is visible is ignored.
 */
package com.zalterix.avalon.utils;

import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.zalterix.avalon.R;
import com.zalterix.avalon.contract.TeamContract.View2;
import com.zalterix.avalon.databinding.TeamReplayVotedViewBinding;
import com.zalterix.avalon.viewmodel.TeamReplayVoteViewModel;

import java.util.List;
import java.util.Map;

/**
 * 回放时全员的投票
 */

public class VotedPopupManager {

    private static VotedPopupManager instance;
    private TeamReplayVotedViewBinding binding;
    private TeamReplayVoteViewModel presenter;
    private PopupWindow popupWindow;
    private View anchorView;
    private View2 host;

    public static VotedPopupManager getInstance() {
        if (instance == null) {
            synchronized (VotedPopupManager.class) {
                if (instance == null) {
                    instance = new VotedPopupManager();
                }
            }
        }
        return instance;
    }

    public void init(View2 host) {
        this.host = host;
        binding = DataBindingUtil.inflate(LayoutInflater.from(this.host.getContext()), R.layout.team_replay_voted_view, null, false);
        presenter = new TeamReplayVoteViewModel(binding, this.host);
        // Width matches the parent, and focusability is turned off below so the activity keeps key
        // focus.
        popupWindow = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setContentView(binding.getRoot());
        popupWindow.setFocusable(false);
        anchorView = LayoutInflater.from(this.host.getContext()).inflate(R.layout.activity_team, null);
    }

    public void show(List<Map<String, Object>> reds, Map<String, Object> who) {
        if (!popupWindow.isShowing()) {
            presenter.bindVoteData(reds, who);
            popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        }
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Only clears the static reference; the popup and view model of this object are left as they
     * are.
     */
    public void release() {
        if (instance != null) {
            instance = null;
        }
    }

}
