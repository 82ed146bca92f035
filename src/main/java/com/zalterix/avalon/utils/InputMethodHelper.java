/*
 * Wraps the platform InputMethodManager with two keyboard helpers for an EditText, a reflective
 * reset of three view references the manager holds, and registerImeLeakFix for API 15 to 23. That
 * last method looks up the private members once and attaches one ImeLeakFixer to the view tree of
 * each created activity. Each fixer follows focus and listens for the focused view leaving its
 * window. On the next idle moment of the main queue, it either ends the manager's input connection
 * or moves focus back to a visible decor view.
 */
package com.zalterix.avalon.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class InputMethodHelper {

    /**
     * Sends a forced show request for editText and then a forced toggle that is not tied to any
     * view; the service lookup is not null-checked, so context must supply it.
     */
    public static void showSoftInput(EditText editText, Context context){
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * Closes the keyboard for editText's window; the token comes from the view, so the view must
     * still be attached for the request to reach a window.
     */
    public static void hideSoftInput(EditText editText,Context context){
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(),0);
    }

    /**
     * 通过反射清空 InputMethodManager 持有的 mCurRootView、mServedView、mNextServedView
     */
    public static void clearInputMethodFields(Context context) {
        // A null context makes this a no-op; any reflection failure, such as a field missing on
        // this platform build, is caught below and only printed.
        if(context!=null) {
            try {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if(imm!=null) {
                    // All three fields are resolved before any is changed, so if one name is
                    // absent none of them is cleared.
                    Field topViewField = imm.getClass().getDeclaredField("mCurRootView");
                    Field servedViewField = imm.getClass().getDeclaredField("mServedView");
                    Field nextServedViewField = imm.getClass().getDeclaredField("mNextServedView");
                    if (!topViewField.isAccessible()) {
                        topViewField.setAccessible(true);
                    }
                    Object topView = topViewField.get(imm);
                    if (topView != null) {
                        topViewField.set(imm, null);
                    }
                    if (!servedViewField.isAccessible()) {
                        servedViewField.setAccessible(true);
                    }
                    Object servedViewObj = servedViewField.get(imm);
                    if (servedViewObj != null) {
                        servedViewField.set(imm, null);
                    }
                    if (!nextServedViewField.isAccessible()) {
                        nextServedViewField.setAccessible(true);
                    }
                    Object nextServedView = nextServedViewField.get(imm);
                    if (nextServedView != null) {
                        nextServedViewField.set(imm, null);
                    }
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }


    /**
     * 仅在 API 15~23 生效：焦点 View 脱离窗口后，在主线程空闲时结束 InputMethodManager 残留的输入连接
     */
    public static void registerImeLeakFix(Application app){
        // Outside API 15 to 23 nothing is registered and no reflection is attempted.
        if(Build.VERSION.SDK_INT < 15 || Build.VERSION.SDK_INT > 23) {
            return;
        }

        final InputMethodManager imm = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
        final Field mServedView;
        final Field fmServedView;
        final Method fmFinishInputLocked;
        try {
            // All four lookups, focusIn included, must succeed; if any throws, registration is
            // skipped without notice.
            fmServedView = InputMethodManager.class.getDeclaredField("mServedView");
            fmServedView.setAccessible(true);
            // The local named mServedView holds the field mH, while fmServedView holds
            // mServedView; they reach ImeLeakFixer in that order.
            mServedView = InputMethodManager.class.getDeclaredField("mH");
            mServedView.setAccessible(true);
            fmFinishInputLocked = InputMethodManager.class.getDeclaredMethod("finishInputLocked");
            fmFinishInputLocked.setAccessible(true);
            Method fmFocusIn = InputMethodManager.class.getDeclaredMethod("focusIn",View.class);
            fmFocusIn.setAccessible(true);
        } catch (Exception e) {
            // ignore all exception
            return;
        }

        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks(){

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Each created activity gets its own fixer on its root view's tree, so the fixer
                // hears every focus change in that window; the other lifecycle callbacks do
                // nothing.
                ImeLeakFixer imeLeakFixer = new ImeLeakFixer(imm, mServedView, fmServedView, fmFinishInputLocked);
                activity.getWindow().getDecorView().getRootView().getViewTreeObserver()
                        .addOnGlobalFocusChangeListener(imeLeakFixer);
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }


    /**
     * Focus changes move the attach-state listener onto the newly focused view, and that view's
     * detach queues this object as an idle handler. A later focus change cancels the queued run,
     * so only a detach not followed by new focus reaches finishStaleInput.
     */
    static class ImeLeakFixer implements MessageQueue.IdleHandler,View.OnAttachStateChangeListener, ViewTreeObserver.OnGlobalFocusChangeListener{


        private final InputMethodManager imm;
        private final Field servedViewField;
        private final Field servedViewFieldCopy;
        private final Method finishInputMethod;

        /**
         * servedViewField supplies the lock object and servedViewFieldCopy the value read under
         * it; registerImeLeakFix passes the manager's mH field and the mServedView field.
         */
        ImeLeakFixer(InputMethodManager imm, Field servedViewField, Field servedViewField2, Method finishInputLocked){
            this.imm = imm;
            this.servedViewField = servedViewField;
            this.servedViewFieldCopy = servedViewField2;
            this.finishInputMethod = finishInputLocked;
        }

        @Override
        public void onGlobalFocusChanged(View oldFocus, View newFocus) {
            // With no new focus the listener stays on the old view, so its later detach can still
            // schedule a check.
            if(newFocus == null) {
                return;
            }

            if (oldFocus != null) {
                oldFocus.removeOnAttachStateChangeListener(this);
            }

            // Cancels a check queued by an earlier detach, since focus has already moved to a live
            // view.
            Looper.myQueue().removeIdleHandler(this);
            newFocus.addOnAttachStateChangeListener(this);
        }

        @Override
        public void onViewAttachedToWindow(View v) {
            // Do nothing
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            // The listener is removed on detach, and removing the idle handler before adding it
            // keeps at most one run pending.
            v.removeOnAttachStateChangeListener(this);
            Looper.myQueue().removeIdleHandler(this);
            Looper.myQueue().addIdleHandler(this);
        }

        @Override
        public boolean queueIdle() {
            finishStaleInput();
            // Returning false drops the handler after one run; only another detach queues it
            // again.
            return false;
        }

        private void finishStaleInput() {
            try {
                // Locks on the manager's internal mH handler, the same lock its own input state
                // changes are made under.
                synchronized (servedViewField.get(imm)) {
                    View servedView = (View) servedViewFieldCopy.get(imm);
                    // Acts only when the served view's window visibility is GONE; a view in a
                    // shown window keeps its connection.
                    if (servedView == null || servedView.getWindowVisibility() != View.GONE)
                        return;
                    // With no activity reachable from the view's context, or no window on it, the
                    // connection is ended outright.
                    Activity activity = findActivity(servedView.getContext());
                    if (activity == null || activity.getWindow() == null) {
                        finishInputMethod.invoke(imm);
                        return;
                    }
                    // If the activity's decor is GONE as well, the connection is ended; otherwise
                    // the decor view takes focus, moving focus to a view that is still shown.
                    View decorView = activity.getWindow().peekDecorView();
                    if (decorView.getWindowVisibility() == View.GONE) {
                        finishInputMethod.invoke(imm);
                        return;
                    }
                    decorView.requestFocusFromTouch();
                }
            }
            catch (Exception e) {
            }
        }

        /**
         * Unwraps ContextWrapper layers until an Activity appears. It returns null at the
         * Application, at a context that is not a wrapper, or at a wrapper whose base is itself,
         * which would otherwise loop forever. Example: a ContextThemeWrapper around an Activity
         * yields that Activity after one unwrap.
         */
        private Activity findActivity(Context context) {
            Context temp = context;
            while(!(temp instanceof Application)) {
                if(temp instanceof Activity) {
                    return (Activity) temp;
                } else if(temp instanceof ContextWrapper) {
                    Context base = ((ContextWrapper) temp).getBaseContext();
                    if(base == temp) {
                        return null;
                    }
                    temp = base;
                } else {
                    return null;
                }
            }
            return null;
        }
    }


}
