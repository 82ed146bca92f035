/*
 * Keeps the arc layout and its rotation, and also shrinks each item according to its angle from
 * the top of the circle.
 */
package com.zalterix.avalon.utils.customlayoutmanager;

import android.content.Context;
import android.view.View;

/**
 * 与 CircleLayoutManager 相同的圆弧排列，另外离中间越远的项越小：正中为原大小，转到 90 度时缩到
 * 60 %。
 */
public class CircleZoomLayoutManager extends CircleLayoutManager {

    private static final float MIN_SCALE = 0.6f;

    public CircleZoomLayoutManager(Context context, boolean clockwise) {
        super(context, clockwise);
    }

    @Override
    protected void applyTransform(View child, float angle) {
        super.applyTransform(child, angle);
        // For example, 45 degrees gives 1 - 0.5 * 0.4 = 0.8; any angle of 90 or more stays at 0.6.
        float scale = 1f - Math.min(1f, Math.abs(angle) / 90f) * (1f - MIN_SCALE);
        child.setScaleX(scale);
        child.setScaleY(scale);
    }
}
