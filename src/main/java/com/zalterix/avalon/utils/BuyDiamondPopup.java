/*
 * Builds and shows an in-game diamond purchase popup through one lazily created shared instance.
 * show() inflates the data-bound layout, loads the title, diamond and close images with Glide,
 * applies the application's primary typeface and wires a BuyDiamondViewModel to the binding.
 * showPopup() then displays the popup centred and asks the view model to refresh the user's props.
 * dismiss() hides it if it is visible, and release() drops the shared instance so the next
 * getInstance() builds a new one.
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
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.contract.AvalonPlayContract;
import com.zalterix.avalon.databinding.BuyInGamePopupwindowBinding;
import com.zalterix.avalon.viewmodel.BuyDiamondViewModel;

/**
 * =========================================
 * <p>购买钻石弹窗</p>
 * <p>
 * =========================================
 */

public class BuyDiamondPopup {

    private static volatile BuyDiamondPopup instance = null;

    private BuyDiamondViewModel viewModel;
    private BuyInGamePopupwindowBinding binding;
    private PopupWindow popupWindow;
    private View anchorView;

    public static BuyDiamondPopup getInstance() {

        // Double-checked locking: the unsynchronized check skips the lock once the instance
        // exists, and the volatile field makes the fully built object visible to other threads.
        if (instance == null) {

            synchronized (BuyDiamondPopup.class) {
                if (instance == null) {
                    instance = new BuyDiamondPopup();
                }
            }
        }

        return instance;
    }

    public void show(AvalonPlayContract.View2 view2){
        binding = DataBindingUtil.inflate(LayoutInflater.from(view2.getContext()), R.layout.buy_in_game_popupwindow, null, false);
        Glide.with(view2.getViewContext())
                .load(R.drawable.avalon_buy_diamond)
                .into(binding.titleImage);
        Glide.with(view2.getViewContext())
                .load(R.drawable.avalon_diamond_single)
                .into(binding.diamondImage);
        Glide.with(view2.getViewContext())
                .load(R.drawable.avalon_close)
                .into(binding.closeImage);
        binding.diamondText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        binding.diamondNumText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        viewModel = new BuyDiamondViewModel(view2,binding);
        popupWindow = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,true);
        popupWindow.setContentView(binding.getRoot());
        // This overrides the true passed to the constructor, so the popup ends up non-focusable.
        popupWindow.setFocusable(false);
        anchorView = LayoutInflater.from(view2.getContext()).inflate(R.layout.activity_play, null);
    }

    public void showPopup(){
        // Uses popupWindow, anchorView and viewModel, which show() sets, so show() must run first.
        popupWindow.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
        viewModel.refreshUserProps();
    }

    public void dismiss(){
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void release(){
        if (instance != null)
            instance = null;
    }

}
