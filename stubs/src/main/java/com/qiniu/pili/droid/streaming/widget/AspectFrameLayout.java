// Stand-in for the Qiniu streaming SDK's AspectFrameLayout (not served by any registry): a
// FrameLayout that, once given an aspect ratio (width / height), sizes itself to that ratio.
// SHOW_MODE.FULL fills the space it is given, letting one side overflow (crop) instead of
// leaving bars.
package com.qiniu.pili.droid.streaming.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AspectFrameLayout extends FrameLayout {

    public enum SHOW_MODE {
        FULL
    }

    private SHOW_MODE showMode = SHOW_MODE.FULL;
    private double aspectRatio = -1.0;

    public AspectFrameLayout(Context context) {
        super(context);
    }

    public AspectFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShowMode(SHOW_MODE mode) {
        if (mode != null && mode != showMode) {
            showMode = mode;
            requestLayout();
        }
    }

    public void setAspectRatio(double ratio) {
        if (ratio <= 0) {
            throw new IllegalArgumentException("aspect ratio must be > 0: " + ratio);
        }
        if (ratio != aspectRatio) {
            aspectRatio = ratio;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (aspectRatio > 0 && width > 0 && height > 0) {
            double current = (double) width / height;
            if (current < aspectRatio) {
                width = (int) Math.round(height * aspectRatio);
            } else if (current > aspectRatio) {
                height = (int) Math.round(width / aspectRatio);
            }
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
