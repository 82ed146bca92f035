/*
 * Shows a card-flip popup near the centre of the screen and hides it on its own after a delay.
 * show opens the window, asks the view model to flip to the given type, and schedules this object
 * as a Runnable. run then sends a message whose handler calls dismiss. init must run before show.
 */
package com.zalterix.avalon.utils;

import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.zalterix.avalon.R;
import com.zalterix.avalon.contract.EffectActions;
import com.zalterix.avalon.databinding.GameTurnpicPopviewBinding;
import com.zalterix.avalon.viewmodel.TurnPicViewModel;

public class TurnPicPopup implements Runnable{
    private static volatile TurnPicPopup instance;
    private PopupWindow popupWindow;
    private TurnPicViewModel viewModel;
    private GameTurnpicPopviewBinding binding;
    private View contentView;

    public static TurnPicPopup getInstance() {
        if (instance == null){
            synchronized (TurnPicPopup.class){
                if (instance == null){
                    instance = new TurnPicPopup();
                }
            }
        }
        return instance;
    }

    public void init(EffectActions.PlayHost host) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(host.getContext()), R.layout.game_turnpic_popview, null, false);
        viewModel = new TurnPicViewModel(binding, host);
        popupWindow = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setContentView(binding.getRoot());
        popupWindow.setFocusable(false);
        contentView = LayoutInflater.from(host.getContext()).inflate(R.layout.activity_play, null);
    }

    /**
     * Every show replaces any pending delayed dismiss with a new one, so the popup stays up about
     * 3 s after the latest show.
     */
    public void show(int type) {
        // Shifted 200 px up from the centre.
        popupWindow.showAtLocation(contentView, Gravity.CENTER, 0,-200);
        viewModel.flipCard(type);
        handler.removeCallbacks(this);
        handler.postDelayed(this,3000);
 }

    /**
     * Created with the no-argument Handler constructor, so it binds to the looper of the thread
     * that first builds the instance, and that thread must have one. Every message dismisses,
     * whatever its content.
     */
    Handler handler= new Handler(){
        @Override
        public void handleMessage(Message msg) {
            dismiss();
        }
    };

    /**
     * Also reached from the delayed run, so it checks that the window exists and is showing.
     */
    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void run() {
        Message msg=handler.obtainMessage();
        handler.sendMessage(msg);
    }

    /**
     * Only clears the static reference. A dismiss that is already posted still runs against the
     * old instance.
     */
    public void release(){
        if (instance != null) {
            instance = null;
        }
    }
}
