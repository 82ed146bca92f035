/*
 * Shows a full-screen, top-anchored popup with a player's identity details during the game,
 * through one lazily created shared instance. show() takes the game state and the current seat,
 * tears down any visible popup, and inflates the purchase-identity layout. It then creates a
 * PurchaseIdentityViewModel over the binding and both beans, starts it and displays the popup.
 * dismiss() hides the popup if it is visible, and release() clears the shared instance.
 */
package com.zalterix.avalon.utils;

import android.databinding.DataBindingUtil;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.zalterix.avalon.R;
import com.zalterix.avalon.contract.AvalonPlayContract;
import com.zalterix.avalon.databinding.ActivityPurchaseIdentityBinding;
import com.zalterix.avalon.model.SocketGetInfoAllBean;
import com.zalterix.avalon.viewmodel.PurchaseIdentityViewModel;

/**
 * =========================================
 * <p>游戏内角色信息弹窗类</p>
 * <p>
 * =========================================
 */

public class IdentityPopupManager {
    private static final String TAG = "AvalonGameIdentityDao";
    private static volatile IdentityPopupManager instance=null;

    private PopupWindow popupWindow;
    private ActivityPurchaseIdentityBinding identityBinding;
    private PurchaseIdentityViewModel viewModel;
    private View anchorView;

    public static IdentityPopupManager getInstance() {

        if (instance == null) {

            synchronized (IdentityPopupManager.class) {

                if (instance == null) {

                    instance = new IdentityPopupManager();
                }
            }
        }

        return instance;
    }

    public void show(AvalonPlayContract.View2 view2,
                        SocketGetInfoAllBean getInfoAllBean,
                        SocketGetInfoAllBean.RBean currentSeat){
        // Any null argument makes the call a no-op and leaves any popup that is already shown in
        // place.
        if (currentSeat == null || getInfoAllBean == null || view2 == null)
            return;

        // Every call dismisses the previous popup, then builds a new binding, popup and view model.
        dismiss();
        identityBinding = DataBindingUtil.inflate(
                LayoutInflater.from(view2.getContext()), R.layout.activity_purchase_identity, null, false);
        popupWindow = new PopupWindow(identityBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,true);
        popupWindow.setContentView(identityBinding.getRoot());
        // Clears the focusable flag given to the constructor, so the final popup is non-focusable.
        popupWindow.setFocusable(false);
        viewModel = new PurchaseIdentityViewModel(view2,identityBinding,getInfoAllBean,currentSeat);
        anchorView = LayoutInflater.from(view2.getContext()).inflate(R.layout.activity_avalon_play, null);

        Log.e(TAG, "initGameIdentityView: ");

        // The view model is started before showAtLocation, so its work begins while the popup is
        // not yet on screen.
        viewModel.start();

        popupWindow.showAtLocation(anchorView, Gravity.TOP, 0, 0);
    }

    public void dismiss(){
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void release(){
        // Only the static reference is cleared; this object's popup is not dismissed, so call
        // dismiss() first if it may be showing.
        if (instance != null)
            instance = null;
    }
}
