/*
 * Holds one full-width tools popup anchored at the bottom of the play screen. init inflates the
 * layout, creates the window, and hands both, with the play screen binding, to a settings view
 * model. setTool and showTool then pass a board view model to it, and showTool also opens the
 * window. init must run before either of them.
 */
package com.zalterix.avalon.utils;

import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.zalterix.avalon.R;
import com.zalterix.avalon.contract.AvalonPlayContract;
import com.zalterix.avalon.databinding.ActivityAvalonPlayBinding;
import com.zalterix.avalon.databinding.GameToolsViewBinding;
import com.zalterix.avalon.viewmodel.BoardViewModel;
import com.zalterix.avalon.viewmodel.GameSettingViewModel;

public class GameToolsPopup {
    private static final String tag = "GameTools";
    private static volatile GameToolsPopup instance;
    private PopupWindow popupWindow;
    private GameSettingViewModel viewModel;
    private GameToolsViewBinding binding;
    private View contentView;

    public static GameToolsPopup getInstance() {
        if (instance == null) {
            synchronized (GameResultPopup.class) {
                if (instance == null) {
                    instance = new GameToolsPopup();
                }
            }
        }
        return instance;
    }

    /**
     * The window is created before the settings view model because the view model receives it. It
     * ends up non-focusable.
     */
    public void init(AvalonPlayContract.View2 host, ActivityAvalonPlayBinding playBinding) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(host.getContext()), R.layout.game_tools_view, null, false);
        popupWindow = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setContentView(binding.getRoot());
        popupWindow.setFocusable(false);
        viewModel = new GameSettingViewModel(host, binding, popupWindow, playBinding);
        contentView = LayoutInflater.from(host.getContext()).inflate(R.layout.activity_avalon_play, null);
    }

    /**
     * The parameter shadows the field, so this.viewModel is the settings view model and the
     * argument is the board one.
     */
    public void setTool( BoardViewModel viewModel) {
        this.viewModel.refreshCardFaces(viewModel);
    }

    /**
     * Binds the settings before showing, so the window opens with the current values at the bottom
     * edge with no offset.
     */
    public void showTool(BoardViewModel viewModel, boolean isPerformTurn) {
        this.viewModel.bindSettings(viewModel, isPerformTurn);
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
    }

    public void dismiss(){
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Clears only the static reference and leaves the window as it is.
     */
    public void release(){
        if (instance != null) {
            instance = null;
        }
    }
}
