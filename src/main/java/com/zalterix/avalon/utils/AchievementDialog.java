/*
 * Builds a full-screen, non-focusable dialog that shows one achievement. The builder collects a
 * context, an optional close listener and an achievement. create() inflates alert_achieve, wires
 * the close button, fills the remark text and loads the achievement image in the background.
 * Dismissing the dialog clears every builder field, including the context that create() needs, so
 * each builder serves a single dialog.
 */
package com.zalterix.avalon.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.orhanobut.logger.Logger;
import com.zalterix.avalon.R;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.model.AchievementBean;

import java.util.concurrent.TimeUnit;

public class AchievementDialog extends Dialog {
    public AchievementDialog(Context context, int theme) {
        super(context, theme);
    }

    public AchievementDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private Context context;
        private DialogInterface.OnClickListener closeListener;
        private AchievementBean achievement;
        private View view;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(View v) {
            view = v;
            return this;
        }

        public Builder setCloseListener(DialogInterface.OnClickListener closeListener) {
            this.closeListener = closeListener;
            return this;
        }

        public Builder setAchievement(AchievementBean achievement) {
            // Both log lines read from the argument before it is stored, so passing null throws
            // here and the builder is left unchanged.
            Logger.d("setInfo:" + achievement.getAchievement_name());
            Logger.d("setInfo_getAchievement_imageurl:" + achievement.getAchievement_imageurl());
            this.achievement = achievement;
            return this;
        }

        /**
         * Create the custom dialog
         */
        public AchievementDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(context.LAYOUT_INFLATER_SERVICE);
            // R.style.Dialog is applied through the two-argument constructor, so the window takes
            // that theme from the start.
            final AchievementDialog dialog = new AchievementDialog(context, R.style.Dialog);
            final View layout = inflater.inflate(R.layout.alert_achieve, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // Without a close listener the close button gets no click handling at all, and tapping
            // it does nothing.
            if (closeListener != null) {
                // close clicks are throttled to one per second
                com.jakewharton.rxbinding.view.RxView.clicks(layout.findViewById(R.id.alert_achieve_close_btn)).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        // RxView.clicks emits Void items, so the raw Object from the untyped
                        // Action1 is cast back before it is forwarded.
                        onCloseClick((Void) o);
                    }

                    public void onCloseClick(Void v) {
                        // The listener gets the dialog and BUTTON_NEGATIVE, and nothing here
                        // dismisses the dialog. Closing it is left to the listener.
                        closeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    }
                }, new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        onCloseError((Throwable) o);
                    }

                    // Errors from the click stream are consumed with no action, so the
                    // subscription has an error handler and does not throw.
                    public void onCloseError(Throwable e) {

                    }
                });
            }
            // With no achievement set, the remark text and image keep whatever the layout defines.
            if (achievement != null) {
                ((TextView) layout.findViewById(R.id.popAch_tvContent)).setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
                ((TextView) layout.findViewById(R.id.popAch_tvContent)).setText(achievement.getAchievement_remark());
                // The image is loaded with the application context, so the request is not tied to
                // the dialog. It is set only when the resource is ready, and if loading fails the
                // ImageView keeps its default.
                com.bumptech.glide.Glide.with(context.getApplicationContext())
                        .load(achievement.getAchievement_imageurl())
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                        .into(new com.bumptech.glide.request.target.SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                            @Override
                            public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource,
                                    com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> animation) {
                                ((ImageView) layout.findViewById(R.id.popAch_ivImage)).setImageDrawable(resource);
                            }
                        });
            }

            dialog.setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Clears every builder reference, including the context, so the builder no
                    // longer holds the activity once the dialog is gone.
                    achievement = null;
                    closeListener = null;
                    view = null;
                    context = null;
                }
            });

            dialog.setContentView(layout);
            // FLAG_NOT_FOCUSABLE keeps the dialog window from taking input focus, so the window
            // beneath keeps it while the achievement is shown.
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            return dialog;
        }
    }
}
