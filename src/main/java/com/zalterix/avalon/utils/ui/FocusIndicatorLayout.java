package com.zalterix.avalon.utils.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 直播画面上的对焦框容器，子视图 focus_indicator 是对焦框本身。
 * The streaming SDK gets this layout and its child through setFocusAreaIndicator and moves and
 * shows the child where the user taps to focus; the layout itself only holds it.
 */
public class FocusIndicatorLayout extends FrameLayout {

    public FocusIndicatorLayout(Context context) {
        super(context);
    }

    public FocusIndicatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FocusIndicatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
