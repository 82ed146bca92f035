/*
 * Builds the rename-card dialog. DialogBuilder gathers the current name and the cancel and confirm
 * listeners. Then create() inflates the layout, fills the edit field and loads the background and
 * button images with Glide. It also wires each button to play a click sound and call its listener.
 * The caller shows the returned dialog and reads the typed name through getEditText(), which
 * points at the field of the most recently created dialog.
 */
package com.zalterix.avalon.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.zalterix.avalon.R;
import com.zalterix.avalon.applica.MegaAvalonApplication;

/**
 * 改名卡的输入框：显示当前昵称，可编辑，带取消和确定两个按钮。
 */
public class EditNameDialog extends Dialog {

    public EditNameDialog(Context context) {
        super(context);
    }

    /**
     * create() uses this constructor with the R.style.Dialog theme.
     */
    public EditNameDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Collects the name and listeners; create() builds the dialog from layout alert_rename. The
     * edit field exists only after create(), so getEditText() returns null before it.
     */
    public static class DialogBuilder {
        private Context context;
        private String name;
        /**
         * Overwritten by every create(), so after two dialogs are built from one builder it refers
         * to the second one's field.
         */
        private EditText editText;
        private DialogInterface.OnClickListener cancelListener;
        private DialogInterface.OnClickListener confirmListener;

        public DialogBuilder(Context context) {
            this.context = context;
        }

        public DialogBuilder setName(String name) {
            this.name = name;
            return this;
        }

        public DialogBuilder setCancelListener(DialogInterface.OnClickListener listener) {
            this.cancelListener = listener;
            return this;
        }

        public DialogBuilder setConfirmListener(DialogInterface.OnClickListener listener) {
            this.confirmListener = listener;
            return this;
        }

        public EditText getEditText() {
            return editText;
        }

        /**
         * Builds the dialog but does not show it. Neither button closes the dialog by itself; each
         * listener must dismiss it. A button without a listener does nothing.
         */
        public EditNameDialog create() {
            // Declared final so the click listeners below can hand this same dialog to the
            // caller's listeners, which can use it to dismiss it.
            final EditNameDialog dialog = new EditNameDialog(context, R.style.Dialog);
            View layout = LayoutInflater.from(context).inflate(R.layout.alert_rename, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            // The images load through the application context, so Glide ties these loads to the
            // application's lifecycle rather than to the dialog.
            com.bumptech.glide.Glide.with(context.getApplicationContext()).load(R.drawable.avalon_main_bg_small)
                    .into((ImageView) layout.findViewById(R.id.rename_bg));
            com.bumptech.glide.Glide.with(context.getApplicationContext()).load(R.drawable.avalon_cancel)
                    .into((ImageView) layout.findViewById(R.id.rename_cancel));
            com.bumptech.glide.Glide.with(context.getApplicationContext()).load(R.drawable.avalon_confirm)
                    .into((ImageView) layout.findViewById(R.id.rename_confirm));

            editText = (EditText) layout.findViewById(R.id.rename_edit);
            editText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
            // The current name is filled in with the cursor at its end, so it can be edited at once.
            if (name != null) {
                editText.setText(name);
                editText.setSelection(name.length());
            }

            layout.findViewById(R.id.rename_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click sound plays on every press, even when no listener is set.
                    SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                    if (cancelListener != null) {
                        // Passes BUTTON_NEGATIVE here and BUTTON_POSITIVE below as the which
                        // argument, so one listener could serve both buttons and tell them apart.
                        cancelListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    }
                }
            });
            layout.findViewById(R.id.rename_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                    if (confirmListener != null) {
                        confirmListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                }
            });

            dialog.setContentView(layout);
            return dialog;
        }
    }
}
