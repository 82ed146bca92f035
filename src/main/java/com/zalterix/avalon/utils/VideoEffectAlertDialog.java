/*
 * Builds a confirm/cancel alert dialog for buying a video effect. The nested Builder stores a
 * message and two click listeners. create() inflates the alert layout into a dialog styled with
 * R.style.Dialog, applies the primary typeface to the message, wires each non-null listener to its
 * image button through RxView clicks and makes the window non-focusable. The builder keeps the
 * created dialog so its own dismiss() can close it.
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

import com.zalterix.avalon.R;
import com.zalterix.avalon.applica.MegaAvalonApplication;

public class VideoEffectAlertDialog extends Dialog {

    public VideoEffectAlertDialog(@android.support.annotation.NonNull Context context) {
        super(context);
    }

    public VideoEffectAlertDialog(@android.support.annotation.NonNull Context context, @android.support.annotation.StyleRes int themeResId) {
        super(context, themeResId);
    }

    public static class Builder{

        private Context context;
        private View customView;
        private String message;
        /**
         * Assigned by create() and overwritten on each call; Builder.dismiss() acts on the latest
         * one.
         */
        private VideoEffectAlertDialog dialog;

        private DialogInterface.OnClickListener confirmListener;
        private DialogInterface.OnClickListener cancelListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return  this;
        }

        public Builder setCustomView(View customView){
            this.customView = customView;
            return this;
        }

        public Builder setCancelListener(DialogInterface.OnClickListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        public Builder setConfirmListener(DialogInterface.OnClickListener confirmListener) {
            this.confirmListener = confirmListener;
            return this;
        }

        public VideoEffectAlertDialog create(){
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            dialog = new VideoEffectAlertDialog(context,R.style.Dialog);

            View layout = inflater.inflate(R.layout.alert_buy_video_effect,null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.FILL_PARENT));

            // Views are found by id on the inflated layout and cast, so the layout must define
            // these ids with these view types.
            ImageView confirmBtn = (ImageView) layout.findViewById(R.id.video_effect_alert_confirm);
            ImageView cancelBtn = (ImageView) layout.findViewById(R.id.video_effect_alert_cancel);
            TextView textView = (TextView)layout.findViewById(R.id.video_effect_alert_text);
            textView.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());

            // A null message leaves whatever text the layout defines.
            if (this.message != null){
                textView.setText(this.message);
            }

            // A button whose listener is null gets no click subscription. Both listeners receive
            // -2, the value of DialogInterface.BUTTON_NEGATIVE, so the which argument does not
            // tell confirm from cancel.
            if (confirmListener != null) {
                com.jakewharton.rxbinding.view.RxView.clicks(confirmBtn).subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        confirmListener.onClick(dialog,-2);
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
            }

            if (cancelListener != null) {
                com.jakewharton.rxbinding.view.RxView.clicks(cancelBtn).subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        cancelListener.onClick(dialog,-2);
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
            }

            // FLAG_NOT_FOCUSABLE keeps the dialog window from taking input focus, so key input
            // goes to the window behind it.
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

            return dialog;
        }

        /**
         * Requires create() first, since dialog is null before that; it dismisses only when the
         * dialog is showing.
         */
        public void dismiss (){
            if (dialog.isShowing())
            dialog.dismiss();
        }
    }
}
