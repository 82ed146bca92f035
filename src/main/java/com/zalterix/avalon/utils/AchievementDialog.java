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

import com.e.a.f;
import com.zalterix.avalon.R;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.model.AchievementBean;

import java.util.concurrent.TimeUnit;

/**
 * Dialog showing one achievement's remark and image. It is built through Builder, which can also
 * attach a close handler.
 */
public class AchievementDialog extends Dialog {
    public AchievementDialog(Context context, int theme) {
        super(context, theme);
    }

    public AchievementDialog(Context context) {
        super(context);
    }

    /**
     * Every setter is optional. create() builds a dialog from whatever has been set so far.
     */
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

        /**
         * The achievement must not be null, because its getters are called before it is stored.
         */
        public Builder setAchievement(AchievementBean achievement) {
            f.b("setInfo:" + achievement.getAchievement_name());
            f.b("setInfo_getAchievement_imageurl:" + achievement.getAchievement_imageurl());
            this.achievement = achievement;
            return this;
        }

        /**
         * Create the custom dialog
         */
        public AchievementDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(context.LAYOUT_INFLATER_SERVICE);
            final AchievementDialog dialog = new AchievementDialog(context, R.style.Dialog);
            final View layout = inflater.inflate(R.layout.alert_achieve, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // Without a close listener, the close button gets no click handler at all.
            if (closeListener != null) {
                // close clicks are throttled to one per second
                com.b.a.c.f.d(layout.findViewById(R.id.alert_achieve_close_btn)).n(1000L, TimeUnit.MILLISECONDS).b(new d.d.c_2() {
                    @Override
                    public void call(Object o) {
                        onCloseClick((Void) o);
                    }

                    public void onCloseClick(Void v) {
                        closeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    }
                }, new d.d.c_2() {
                    @Override
                    public void call(Object o) {
                        onCloseError((Throwable) o);
                    }

                    public void onCloseError(Throwable e) {

                    }
                });
            }
            // With no achievement set, the text view and image view keep what the layout defines.
            if (achievement != null) {
                ((TextView) layout.findViewById(R.id.popAch_tvContent)).setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
                ((TextView) layout.findViewById(R.id.popAch_tvContent)).setText(achievement.getAchievement_remark());
                // The image arrives later, and the callback looks up the image view on the
                // captured layout when it does.
                com.bumptech.glide.l.c(context.getApplicationContext())
                        .a(achievement.getAchievement_imageurl())
                        .a(com.bumptech.glide.load.b.c_2.SOURCE)
                        .b(new com.bumptech.glide.f.b.j<com.bumptech.glide.load.resource.b.b_2>() {
                            @Override
                            public void a(com.bumptech.glide.load.resource.b.b_2 resource,
                                    com.bumptech.glide.f.a.c_2<? super com.bumptech.glide.load.resource.b.b_2> animation) {
                                ((ImageView) layout.findViewById(R.id.popAch_ivImage)).setImageDrawable(resource);
                            }
                        });
            }

            // After dismiss the Builder has no context. create() reads the context first, so this
            // Builder cannot build a second dialog.
            dialog.setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    achievement = null;
                    closeListener = null;
                    view = null;
                    context = null;
                }
            });

            dialog.setContentView(layout);
            // The window never takes key focus. Key events, and touches outside the dialog, go to
            // the window behind it.
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            return dialog;
        }
    }
}
