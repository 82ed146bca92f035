// Stand-in for KeyboardVisibilityEvent (not served by any registry): watches the layout of the
// activity's window and reports to the listener each time the soft keyboard opens or closes
// (the visible part of the window shrinking by more than 100dp counts as open). The state at
// registration is not reported, only later changes.
package net.yslibrary.android.keyboardvisibilityevent;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardVisibilityEvent {

    private static final int KEYBOARD_MIN_HEIGHT_DP = 100;

    public static Unregistrar registerEventListener(final Activity activity,
                                                    final KeyboardVisibilityEventListener listener) {
        if (activity == null) {
            throw new NullPointerException("Parameter:activity must not be null");
        }
        if (listener == null) {
            throw new NullPointerException("Parameter:listener must not be null");
        }
        final View rootView = activity.getWindow().getDecorView().getRootView();
        final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean wasOpened = isKeyboardVisible(rootView);

            @Override
            public void onGlobalLayout() {
                boolean isOpen = isKeyboardVisible(rootView);
                if (isOpen != wasOpened) {
                    wasOpened = isOpen;
                    listener.onVisibilityChanged(isOpen);
                }
            }
        };
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        return new Unregistrar() {
            @Override
            public void unregister() {
                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            }
        };
    }

    private static boolean isKeyboardVisible(View rootView) {
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int hidden = rootView.getHeight() - visible.height();
        float threshold = KEYBOARD_MIN_HEIGHT_DP * rootView.getResources().getDisplayMetrics().density;
        return rootView.getHeight() > 0 && hidden > threshold;
    }
}
