/*
 * Shows a small popup with three image buttons above an anchor view; each button reports code 0, 1
 * or 2 to the callback, shows a short toast and dismisses the popup. The constructor has to
 * inflate the views before it binds clicks and measures, since both steps use them. The measured
 * size is what showCenteredAbove uses to place the popup.
 */
package com.zalterix.avalon.utils;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.zalterix.avalon.R;
import com.zalterix.avalon.utils.ui.ToastUtil;

public class SpeakModePopup extends PopupWindow {

    private Context context;
    private View contentView;
    private ImageView topButton, middleButton, bottomButton;
    private int popupWidth, popupHeight;
    /**
     * Called on every button tap before the popup dismisses, so it must be non-null.
     */
    private MessageListener callback;

    public SpeakModePopup(Context context, MessageListener callback) {
        super(context);
        this.context = context;
        this.callback = callback;
        initViews();
        bindClickListeners();
        setupPopup();
    }

    /**
     * 填充View
     */
    private void initViews() {
        contentView = LayoutInflater.from(context).inflate(R.layout.pop_speakmode, null);
        topButton = (ImageView) contentView.findViewById(R.id.customPop_ivTop);
        middleButton = (ImageView) contentView.findViewById(R.id.customPop_ivMiddle);
        bottomButton = (ImageView) contentView.findViewById(R.id.customPop_ivBottom);
        setContentView(contentView);
    }
    /**
     * 设置点击监听
     */
    private void bindClickListeners() {

        topButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onCode(0);
                ToastUtil.makeText(context, "吐槽", Toast.LENGTH_SHORT).show();
                dismiss();
            }
        });

        middleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onCode(1);
                ToastUtil.makeText(context, "轻喷", Toast.LENGTH_SHORT).show();
                dismiss();
            }
        });

        bottomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onCode(2);
                ToastUtil.makeText(context, "狂喷！", Toast.LENGTH_SHORT).show();
                dismiss();
            }
        });


    }
    /**
     * 设置pop的大小，和设置背景颜色
     */
    private void setupPopup() {
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // PopupWindow handles dismissal on outside touches through its background, so an empty
        // BitmapDrawable is set alongside focus and outside touch to let a tap outside close the
        // popup.
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        // Measuring with UNSPECIFIED gives the content's natural size before it is shown, because
        // the view's own width and height are 0 until it has been laid out.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupHeight = contentView.getMeasuredHeight();
        popupWidth = contentView.getMeasuredWidth();
    }

    // 在点击按钮上方显示pop
    public void showCenteredAbove(View anchorButton) {
        // Filled with the anchor's top-left corner in screen coordinates, which matches
        // showAtLocation with NO_GRAVITY, as that also takes screen coordinates.
        int[] location = new int[2];
        anchorButton.getLocationOnScreen(location);
        // x centers the popup on the anchor's middle, and y puts the popup's bottom on the
        // anchor's top. Example: an anchor 80 wide at (200, 800) with a 120×60 popup gives (180, 740).
        int x = location[0] + anchorButton.getWidth() / 2 - popupWidth / 2;
        int y = location[1] - popupHeight;
        showAtLocation(anchorButton, Gravity.NO_GRAVITY, x, y);
    }

}
