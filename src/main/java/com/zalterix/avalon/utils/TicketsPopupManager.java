/*
 * Keeps one popup that shows vote tickets centered on the screen, with a VoteBoardController
 * filling its bound layout. init must run before show or hide, because it creates the binding, the
 * popup, the controller and the anchor. release clears the singleton, so the next getInstance
 * returns a new manager that needs init again.
 */
package com.zalterix.avalon.utils;

import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.zalterix.avalon.R;
import com.zalterix.avalon.contract.EffectActions;
import com.zalterix.avalon.databinding.TicketsViewBinding;
import com.zalterix.avalon.model.SocketGetInfoAllBean;
import com.zalterix.avalon.viewmodel.VoteBoardController;

/**
 * 票数的显示
 */


public class TicketsPopupManager {

    private static volatile TicketsPopupManager instance;
    private PopupWindow popupWindow;
    private TicketsViewBinding binding;
    EffectActions.PlayHost activity;
    private View anchorView;
    private VoteBoardController viewModel;

    public static TicketsPopupManager getInstance() {
        if (instance == null) {
            synchronized (GameResultPopup.class) {
                if (instance == null) {
                    instance = new TicketsPopupManager();
                }
            }
        }
        return instance;
    }

    public void init(EffectActions.PlayHost activity) {
        this.activity = activity;
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity.getContext()), R.layout.tickets_view, null, false);
        popupWindow = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setContentView(binding.getRoot());
        // The popup is constructed as focusable, and this line turns focus off so that it does not
        // take focus from the window beneath.
        popupWindow.setFocusable(false);
        viewModel = new VoteBoardController(activity, binding, popupWindow);
        // Used only as the anchor view passed to showAtLocation.
        anchorView = LayoutInflater.from(activity.getContext()).inflate(R.layout.activity_play, null);
    }


    public void show(String complete,SocketGetInfoAllBean tickets) {
        // complete must be non-null. When it is "1", the popup shows only if tickets and its list,
        // voted map and select list are all present; otherwise it updates and shows with whatever
        // tickets holds, null included.
        if (complete.equals("1")){
            if (tickets != null && tickets.getList()!=null &&tickets.getVotedMap()!=null &&tickets.getSelectList()!=null ){
                viewModel.updateTickets(complete,tickets);
                popupWindow.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
            }
        }
        else {
            viewModel.updateTickets(complete,tickets);
            popupWindow.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
        }
    }

    public void hide() {
        // Dismisses only while the activity is not finishing and the popup is showing, so calling
        // hide twice is harmless.
        if (!activity.getActivity().isFinishing()) {
            if (activity.getActivity() != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    }

    /**
     * 释放内存
     */
    public void release(){
        if (instance != null ){
            instance = null;
        }
    }
}
