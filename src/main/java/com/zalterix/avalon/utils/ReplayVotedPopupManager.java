/*
 * Shows the votes of a replayed round in a full-width popup at the bottom of the screen, rendered
 * by GameReplayVoteViewModel. init must be called with a host before showVoted, because it creates
 * the binding, the view model and the popup. dismiss does nothing when the popup was never built
 * or is already hidden.
 */
package com.zalterix.avalon.utils;

import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.zalterix.avalon.R;
import com.zalterix.avalon.contract.ReplayActions.GameReplayVoteContract;
import com.zalterix.avalon.databinding.GameReplayVotedBinding;
import com.zalterix.avalon.viewmodel.GameReplayVoteViewModel;

import java.util.List;
import java.util.Map;

public class ReplayVotedPopupManager {
    private GameReplayVoteViewModel viewModel;
    private GameReplayVotedBinding binding;
    private PopupWindow popupWindow;
    private View anchorView;
    private GameReplayVoteContract host;
    private static ReplayVotedPopupManager instance;

    public static ReplayVotedPopupManager getInstance() {
        if (instance == null) {
            synchronized (ReplayVotedPopupManager.class) {
                if (instance == null) {
                    instance = new ReplayVotedPopupManager();
                }
            }
        }
        return instance;
    }

    public void init(GameReplayVoteContract host) {
        this.host = host;
        binding = DataBindingUtil.inflate(LayoutInflater.from(this.host.getContext()), R.layout.game_replay_voted_view, null, false);
        viewModel = new GameReplayVoteViewModel(binding, this.host);
        popupWindow = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setContentView(binding.getRoot());
        popupWindow.setFocusable(false);
        // anchorView is the replay activity layout inflated without a parent, passed to
        // showAtLocation as the positioning view.
        anchorView = LayoutInflater.from(this.host.getContext()).inflate(R.layout.activity_game_replay, null);
    }

    public void showVoted(List<Map<String, Object>> votes, Map<String, Object> notVoteList) {
        // While the popup is showing, further calls are ignored entirely, so new votes are not
        // applied until it is dismissed.
        if (!popupWindow.isShowing()) {
            // The data goes to the view model before the popup is shown, so it appears already
            // filled.
            viewModel.showVotes(votes, notVoteList);
            popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        }
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Clears the shared reference only; the popup is left as it is, and the next getInstance needs
     * init.
     */
    public void release() {
        if(instance != null) {
            instance = null;
        }
    }
}
