/*
 * A dialog whose nested Builder collects a message, a layout variant number and click listeners.
 * build then inflates one alert layout and makes only one of its three button rows visible. Type 1
 * shows cancel and confirm, type 2 shows a single confirm, and any other value, including the
 * default 0, shows cancel and a to-shop button. Each listener that was set is attached to its
 * button through a click stream and receives the dialog plus -1 or -2. Buttons without a listener
 * do nothing, and build returns the dialog without showing it.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalterix.avalon.R;
import com.zalterix.avalon.applica.MegaAvalonApplication;

/**
 * The constructors only pass through to Dialog; Builder.build uses the themed one with
 * R.style.Dialog.
 */
public class ShopAlertDialog extends Dialog {
    public ShopAlertDialog(Context context) {
        super(context);
    }

    public ShopAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * The setters return the builder so calls can be chained. Values take effect only in build,
     * and each build call creates a new dialog from the current values.
     */
    public static class Builder {
        private Context context;
        private String message;
        /**
         * Chooses the button row in build: 1, 2, or anything else; an int field starts at 0, which
         * selects the third row.
         */
        private int type;
        private View customView;
        private DialogInterface.OnClickListener cancelListener;
        private DialogInterface.OnClickListener confirmListener;
        /**
         * Called only by the lone button of type 2.
         */
        private DialogInterface.OnClickListener singleConfirmListener;
        /**
         * thirdCancelListener and shopListener are used only when type is neither 1 nor 2, on that
         * row's cancel and to-shop images.
         */
        private DialogInterface.OnClickListener thirdCancelListener;
        private DialogInterface.OnClickListener shopListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Resolves a string resource immediately with the builder's context; an unknown id throws
         * Resources.NotFoundException, and a later setMessage call replaces the text.
         */
        public Builder setMessageRes(int message) {
            this.message = context
                    .getText(message).toString();
            return this;
        }

        public Builder setCustomView(View v) {
            this.customView = v;
            return this;
        }

        public Builder setCancelListener(
                DialogInterface.OnClickListener listener) {
            this.cancelListener = listener;
            return this;
        }

        public Builder setConfirmListener(
                DialogInterface.OnClickListener listener) {

            this.confirmListener = listener;
            return this;
        }

        public Builder setSingleConfirmListener(
                DialogInterface.OnClickListener listener) {
            this.singleConfirmListener = listener;
            return this;
        }

        public Builder setThirdCancelListener(
                DialogInterface.OnClickListener listener) {
            this.thirdCancelListener = listener;
            return this;
        }

        public Builder setShopListener(
                DialogInterface.OnClickListener listener) {
            this.shopListener = listener;
            return this;
        }

        /**
         * Inflates the alert layout, fills in the message and shows one button row chosen by type,
         * hooking up only the listeners that were set. No handler here dismisses the dialog, so a
         * listener must close it if the dialog should go away after a click.
         */
        public ShopAlertDialog build() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            final ShopAlertDialog dialog = new ShopAlertDialog(context,
                    R.style.Dialog);

            // Inflated with no parent, so the root's own layout params are not applied; it is
            // sized by the MATCH_PARENT params given when it is attached.
            View layout = inflater.inflate(R.layout.alert_my_bag, null);


            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            // HIGH priority lets Glide schedule the background ahead of normal-priority requests
            // such as the button images.
            com.bumptech.glide.Glide.with(context).load(R.drawable.avalon_main_bg_small).priority(com.bumptech.glide.Priority.HIGH).
                    into(((ImageView) layout.findViewById(R.id.shop_alert_bg)));
            ((TextView) layout.findViewById(R.id.shop_alert_msg)).setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
            // With no message, the text view keeps the text the layout defines; the typeface above
            // is applied either way.
            if (message != null)
                ((TextView) layout.findViewById(R.id.shop_alert_msg)).setText(message);

            // Exactly one row is VISIBLE and the other two are GONE, so the hidden rows take no
            // space.
            if (type == 1) {
                ((LinearLayout) layout.findViewById(R.id.shop_alert_type_one)).setVisibility(View.VISIBLE);
                ((LinearLayout) layout.findViewById(R.id.shop_alert_type_two)).setVisibility(View.GONE);
                ((LinearLayout) layout.findViewById(R.id.shop_alert_type_three)).setVisibility(View.GONE);
                com.bumptech.glide.Glide.with(context.getApplicationContext()).load(R.drawable.avalon_cancel).
                        into(((ImageView) layout.findViewById(R.id.shop_alert_type_one_cancel)));
                com.bumptech.glide.Glide.with(context.getApplicationContext()).load(R.drawable.avalon_confirm).
                        into(((ImageView) layout.findViewById(R.id.shop_alert_type_one_confirm)));
                // These click streams have no throttle, so every tap, including quick repeats,
                // reaches the listener. The which argument -2 equals
                // DialogInterface.BUTTON_NEGATIVE and -1 equals BUTTON_POSITIVE.
                if (cancelListener != null)
                    com.jakewharton.rxbinding.view.RxView.clicks(((ImageView) layout.findViewById(R.id.shop_alert_type_one_cancel)))
                            .subscribe(new rx.functions.Action1<Void>() {
                                @Override
                                public void call(Void v) {
                                    SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                                    cancelListener.onClick(dialog, -2);
                                }
                            }, new rx.functions.Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {

                                }
                            });
                if (confirmListener != null)
                    com.jakewharton.rxbinding.view.RxView.clicks(((ImageView) layout.findViewById(R.id.shop_alert_type_one_confirm)))
                            .subscribe(new rx.functions.Action1<Void>() {
                                @Override
                                public void call(Void v) {
                                    SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                                    confirmListener.onClick(dialog, -1);
                                }
                            }, new rx.functions.Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {

                                }
                            });
            } else if (type == 2) {
                ((LinearLayout) layout.findViewById(R.id.shop_alert_type_one)).setVisibility(View.GONE);
                ((LinearLayout) layout.findViewById(R.id.shop_alert_type_two)).setVisibility(View.VISIBLE);
                ((LinearLayout) layout.findViewById(R.id.shop_alert_type_three)).setVisibility(View.GONE);
                com.bumptech.glide.Glide.with(context.getApplicationContext()).load(R.drawable.avalon_confirm).
                        into(((ImageView) layout.findViewById(R.id.shop_alert_type_two_confirm)));
                // The single confirm button reports -2, the same value as the cancel buttons, so a
                // listener shared with them cannot tell them apart by that argument.
                if (singleConfirmListener != null)
                    com.jakewharton.rxbinding.view.RxView.clicks(((ImageView) layout.findViewById(R.id.shop_alert_type_two_confirm)))
                            .subscribe(new rx.functions.Action1<Void>() {
                                @Override
                                public void call(Void v) {
                                    SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                                    singleConfirmListener.onClick(dialog, -2);
                                }
                            }, new rx.functions.Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {

                                }
                            });
            } else {
                ((LinearLayout) layout.findViewById(R.id.shop_alert_type_one)).setVisibility(View.GONE);
                ((LinearLayout) layout.findViewById(R.id.shop_alert_type_two)).setVisibility(View.GONE);
                ((LinearLayout) layout.findViewById(R.id.shop_alert_type_three)).setVisibility(View.VISIBLE);
                // This row shows for any type other than 1 or 2, including the default 0 when
                // setType is never called.
                com.bumptech.glide.Glide.with(context.getApplicationContext()).load(R.drawable.avalon_confirm).
                        into(((ImageView) layout.findViewById(R.id.shop_alert_type_three_to_shop)));
                com.bumptech.glide.Glide.with(context.getApplicationContext()).load(R.drawable.avalon_cancel).
                        into(((ImageView) layout.findViewById(R.id.shop_alert_type_three_cancel)));
                if (thirdCancelListener != null)
                    com.jakewharton.rxbinding.view.RxView.clicks(((ImageView) layout.findViewById(R.id.shop_alert_type_three_cancel)))
                            .subscribe(new rx.functions.Action1<Void>() {
                                @Override
                                public void call(Void v) {
                                    SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                                    thirdCancelListener.onClick(dialog, -2);
                                }
                            }, new rx.functions.Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {

                                }
                            });
                // The to-shop button reports -1 and the cancel button -2, the same pair the type 1
                // row uses.
                if (shopListener != null)
                    com.jakewharton.rxbinding.view.RxView.clicks(((ImageView) layout.findViewById(R.id.shop_alert_type_three_to_shop)))
                            .subscribe(new rx.functions.Action1<Void>() {
                                @Override
                                public void call(Void v) {
                                    SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                                    shopListener.onClick(dialog, -1);
                                }
                            }, new rx.functions.Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {

                                }
                            });
            }


            dialog.setContentView(layout);

            // FLAG_NOT_FOCUSABLE keeps the dialog window from taking input focus, so key input
            // goes to the window behind it, and touches outside the dialog also pass through to
            // windows behind.
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            return dialog;
        }
    }
}
