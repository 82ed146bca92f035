/*
 * Keeps one shared full-screen popup that shows the fragment_review layout, with a
 * BarrageViewModel built over its binding. Callers get the shared instance and call setup with a
 * View2 callback, which inflates the layout and builds the popup. They can then show and dismiss
 * it. release tears everything down and clears the shared instance, so the next getInstance starts
 * fresh.
 */
package com.zalterix.avalon.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.zalterix.avalon.R;
import com.zalterix.avalon.databinding.FragmentReviewBinding;
import com.zalterix.avalon.contract.SmallVideoDetailContract;
import com.zalterix.avalon.viewmodel.BarrageViewModel;

/**
 * 回放界面管理类
 */


public class ReviewPopupManager {

    /**
     * Marked volatile so a thread that reads it outside the lock in getInstance sees a fully built
     * object; release sets it back to null.
     */
    private static volatile ReviewPopupManager instance;

    public static ReviewPopupManager getInstance() {
        // Double-checked locking: the field is read once into a local, and the method locks and
        // checks again only when that read is null, so two threads racing on the first call still
        // build a single instance.
        ReviewPopupManager localInstance = instance;
        if (localInstance == null) {
            synchronized (ReviewPopupManager.class) {
                localInstance = instance;
                if (localInstance == null) {
                    instance = localInstance = new ReviewPopupManager();
                }
            }
        }
        return localInstance;
    }

    private SmallVideoDetailContract.View2 listener;
    private PopupWindow popupWindow;
    private FragmentReviewBinding binding;
    private BarrageViewModel viewModel;
    private View detailView;


    private int state = 0;
    private boolean enabled = false;

    /**
     * Must run before show, which does nothing while popupWindow is null; each call replaces the
     * popup, binding and view model with new ones built from the callback's activity.
     */
    public void setup(final SmallVideoDetailContract.View2 callback) {
        listener = callback;

        // 初始化 popupWindow
        LayoutInflater inflater = (LayoutInflater) callback.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);     //获取系统服务
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_review, null, false);
        // Full-screen and focusable (last argument true), so the popup takes key and input-method
        // focus; INPUT_METHOD_NEEDED with ADJUST_RESIZE lets the soft keyboard shrink its content
        // rather than cover it.
        popupWindow = new PopupWindow(binding.getRoot(), WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);     // 创建 popupWindow
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Each touch is first passed to the activity; returning false then lets the popup
                // handle the same event as usual, so both react to it.
                callback.getActivity().dispatchTouchEvent(event);
                return false;
            }

        });
        popupWindow.update();

        viewModel = new BarrageViewModel(binding, callback);

        // Inflated without a parent and used only as the view passed to showAtLocation.
        detailView = inflater.inflate(R.layout.activity_small_video_detail, null);

    }

    public void show() {
        if (popupWindow != null
                && !popupWindow.isShowing()) {
            // Shown at the bottom with zero offsets; the isShowing check stops a repeated call
            // from showing it twice.
            popupWindow.showAtLocation(detailView, Gravity.BOTTOM, 0, 0);
            popupWindow.update();
        }
    }

    public void dismiss() {
        if (popupWindow != null
                && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Dismisses first, then drops every reference and the shared instance, so a later getInstance
     * returns a new manager that needs setup again.
     */
    public void release() {
        dismiss();

        popupWindow = null;
        viewModel.destory();
        viewModel = null;
        binding = null;
        listener = null;
        detailView = null;
        instance = null;
    }

}
