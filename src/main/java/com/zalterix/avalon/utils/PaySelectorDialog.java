/*
 * Builds a full-screen dialog with a background, a close button, a title and two option buttons,
 * whose images and meaning depend on the mode: mode 1 shows payment choices, any other non-zero
 * mode reuses the same two buttons for camera and album, and mode 0 loads no title or option
 * images. Callers set the mode and listeners on PaySelectorBuilder and then call create, which
 * inflates the layout, loads images with Glide and binds each non-null listener to its view. Every
 * bound click plays the shared button sound through SoundManager before it calls the listener with
 * the dialog.
 */
package com.zalterix.avalon.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.jakewharton.rxbinding.view.RxView;
import com.bumptech.glide.Glide;
import com.zalterix.avalon.R;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class PaySelectorDialog extends Dialog {

    public PaySelectorDialog(Context context) {
        super(context);
    }

    public PaySelectorDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Collects settings through chained setters that touch no views, so they can be called in any
     * order, but only values set before create take effect.
     */
    public static class PaySelectorBuilder {
        private Context context;
        private int mode = 0; // 1:支付模式  其他非0值:个人信息模式
        private View contentView;
        private OnClickListener alipayListener, wechatListener, cancelListener;


        public PaySelectorBuilder(Context context) {
            this.context = context;
        }

        public PaySelectorBuilder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        public PaySelectorBuilder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public PaySelectorBuilder setCancelListener(OnClickListener listener) {
            this.cancelListener = listener;
            return this;
        }

        public PaySelectorBuilder setAlipayListener(OnClickListener listener) {
            this.alipayListener = listener;
            return this;
        }

        public PaySelectorBuilder setWechatListener(OnClickListener listener) {
            this.wechatListener = listener;
            return this;
        }

        public PaySelectorDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // R.style.Dialog supplies the window theme, and the inflated layout is added at full
            // width and height inside it.
            final PaySelectorDialog dialog = new PaySelectorDialog(context, R.style.Dialog);
            View view = inflater.inflate(R.layout.alert_pay_selector, null);
            dialog.addContentView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
            Glide.with(context).load(R.drawable.avalon_main_bg_big).into(((ImageView) view.findViewById(R.id.pay_selector_bg)));
            Glide.with(context).load(R.drawable.close_btn).into(((ImageView) view.findViewById(R.id.pay_selector_close)));

            // The two option views keep the ids pay_selector_ali and pay_selector_wechat in both
            // modes, so in the non-payment mode the alipay listener answers the camera image and
            // the wechat listener answers the album image.
            if (mode != 0) {
                if (mode == 1) {
                    Glide.with(context).load(R.drawable.pay_selector_title).into(((ImageView) view.findViewById(R.id.pay_selector_title)));
                    Glide.with(context).load(R.drawable.pay_selector_ali).into(((ImageView) view.findViewById(R.id.pay_selector_ali)));
                    Glide.with(context).load(R.drawable.pay_selector_wechat).into(((ImageView) view.findViewById(R.id.pay_selector_wechat)));
                } else {
                    Glide.with(context).load(R.drawable.player_info_selector_title).into(((ImageView) view.findViewById(R.id.pay_selector_title)));
                    Glide.with(context).load(R.drawable.player_info_selector_camera).into(((ImageView) view.findViewById(R.id.pay_selector_ali)));
                    Glide.with(context).load(R.drawable.player_info_selector_album).into(((ImageView) view.findViewById(R.id.pay_selector_wechat)));
                }
            }

            if (cancelListener != null) {
                // throttleFirst passes the first click and drops further clicks for the next 1000
                // ms, so a double tap calls the listener once; the empty error action ends the
                // subscription quietly if the stream fails.
                RxView.clicks((ImageView) view.findViewById(R.id.pay_selector_close)).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void o) {
                        SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                        // Close reports BUTTON_NEGATIVE, and nothing here dismisses the dialog, so
                        // the listener has to do that itself.
                        cancelListener.onClick(dialog, Dialog.BUTTON_NEGATIVE);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable o) {

                    }
                });
            }


            if (alipayListener != null) {
                RxView.clicks((ImageView) view.findViewById(R.id.pay_selector_ali)).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void o) {
                        SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                        // Both option buttons report BUTTON_POSITIVE, so callers tell them apart
                        // only by which listener was called.
                        alipayListener.onClick(dialog, Dialog.BUTTON_POSITIVE);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable o) {

                    }
                });
            }

            if (wechatListener != null) {
                RxView.clicks((ImageView) view.findViewById(R.id.pay_selector_wechat)).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void o) {
                        SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                        wechatListener.onClick(dialog, Dialog.BUTTON_POSITIVE);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable o) {

                    }
                });
            }
            // FLAG_NOT_FOCUSABLE keeps the dialog window from taking input focus.
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            return dialog;
        }
    }
}
