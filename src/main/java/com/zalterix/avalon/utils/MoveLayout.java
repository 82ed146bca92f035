/*
 * Watches the touches passing through this layout to its children. When the finger lifts after a
 * rightward swipe of more than 80 pixels, it dismisses the replay popup and takes the gesture away
 * from the child.
 */
package com.zalterix.avalon.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class MoveLayout extends RelativeLayout {

    // 手指按下X的坐标
    float downX = 0;
    // 手指抬起X的坐标
    float upX = 0;
    // 手指按下Y的坐标
    float downY = 0;
    // 手指抬起Y的坐标
    float upY = 0;



    public MoveLayout(Context context) {
        super(context);
    }

    public MoveLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MoveLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        boolean intercepted = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                upX = event.getX();
                upY = event.getY();
                // Vertical moves are tested first, so a swipe of more than 80 up or down ends in
                // an empty branch even if it also went far right. For example, down at (100, 200)
                // and up at (250, 230) dismisses, while up at (250, 300) does not.
                if (downY - upY > 80){

                }else if (upY - downY > 80){

                }else if (downX - upX  > 80){
                } else if (upX - downX > 80){
                    ReplayPopupManager.getInstance().dismissPopup();
                    intercepted=true;
                }
                break; }return  intercepted;

    }
}
