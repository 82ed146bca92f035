/*
 * Builds the room-search dialog used to enter a room secret. The nested Builder collects a theme,
 * initial text, a TextWatcher and a close listener. create() inflates the search-room layout into
 * a themed SearchRoomDialog, binds it, loads five decorative images asynchronously with Glide and
 * applies the application's primary typeface to the text views. It also fills and watches the
 * secret field and routes close-image clicks to the listener. showKeyboard() works on the binding
 * that create() stores, so it is only usable after create().
 */
package com.zalterix.avalon.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.zalterix.avalon.R;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.databinding.DialogAvalonSearchRoomBinding;

/**
 * A Dialog subclass with only pass-through constructors; its layout and behaviour come from
 * Builder.create().
 */
public class SearchRoomDialog extends Dialog {
    public SearchRoomDialog(Context context) {
        super(context);
    }

    public SearchRoomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Each setter stores a value and returns the same Builder for chaining. The close listener is
     * read from its field at click time, so setting it after create() still takes effect.
     */
    public static class Builder {
        private static final String TAG = "AvalonSearchRoomDialog";
        private int theme = 0;
        private Context context;
        private String text;
        private String hint;
        private TextWatcher textWatcher;
        private DialogInterface.OnClickListener negativeListener;
        private View customView;

        /**
         * Set only by create() and replaced on each call, so it refers to the views of the most
         * recently created dialog.
         */
        private DialogAvalonSearchRoomBinding binding;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Requires create() to have run, since binding is null until then. It makes the secret
         * field focusable, focuses it and toggles the soft keyboard through InputMethodManager.
         */
        public Builder showKeyboard() {
            binding.secretEdit.setFocusable(true);
            binding.secretEdit.setFocusableInTouchMode(true);
            binding.secretEdit.requestFocus();
            InputMethodManager imm = (InputMethodManager) binding.secretEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // toggleSoftInput shows the keyboard if it is hidden and hides it if it is shown, so
            // calling this twice can close it again.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

            return this;
        }

        public Builder setTheme(int theme) {
            this.theme = theme;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setTextWatcher(TextWatcher textWatcher) {
            this.textWatcher = textWatcher;
            return this;
        }

        public Builder setNegativeListener(DialogInterface.OnClickListener negativeListener) {
            this.negativeListener = negativeListener;
            return this;
        }

        public Builder setCustomView(View customView) {
            this.customView = customView;
            return this;
        }

        public SearchRoomDialog create() {
            Log.e(TAG, "create: Dialog创建了111" );
            // The inflater comes from the builder's context; the layout is inflated with no parent
            // and sized by the FILL_PARENT params passed to addContentView.
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The dialog uses the theme from setTheme, or R.style.Dialog if none was set.
            final SearchRoomDialog dialog = new SearchRoomDialog(context, theme != 0 ? theme : R.style.Dialog);
            View layout = inflater.inflate(R.layout.dialog_avalon_search_room, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.FILL_PARENT));

            // Binding the already inflated layout, rather than inflating again, keeps the views
            // that were added to the dialog as the ones the Glide callbacks below update.
            binding = DataBindingUtil.bind(layout);

            // Each image is loaded with the application context, so the requests follow the
            // application lifecycle rather than the dialog's, and DiskCacheStrategy.SOURCE caches
            // the original source data. The SimpleTarget callbacks set the drawables on the bound
            // views when loading completes.
            Glide.with(context.getApplicationContext())
                    .load(R.drawable.avalon_main_bg_big)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource,
                                                    GlideAnimation<? super GlideDrawable> glideAnimation) {
                            binding.bgImage.setImageDrawable(resource);
                        }
                    });
            Glide.with(context.getApplicationContext())
                    .load(R.drawable.avalon_search_title)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource,
                                                    GlideAnimation<? super GlideDrawable> glideAnimation) {
                            binding.titleImage.setImageDrawable(resource);
                        }
                    });

            Glide.with(context.getApplicationContext())
                    .load(R.drawable.close_btn)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource,
                                                    GlideAnimation<? super GlideDrawable> glideAnimation) {
                            binding.closeImage.setImageDrawable(resource);
                        }
                    });

            Glide.with(context.getApplicationContext())
                    .load(R.drawable.create_room_roles_show)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource,
                                                    GlideAnimation<? super GlideDrawable> glideAnimation) {
                            binding.ruleBgImage.setImageDrawable(resource);
                        }
                    });
            Glide.with(context.getApplicationContext())
                    .load(R.drawable.avalon_search_enter)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource,
                                                    GlideAnimation<? super GlideDrawable> glideAnimation) {
                            binding.enterRoomImage.setImageDrawable(resource);
                        }
                    });

            binding.detailText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
            binding.secretEdit.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
            binding.ruleBlueText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
            binding.ruleRedText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());

            // The initial text is set before the watcher is attached, so filling the field here
            // does not trigger the caller's TextWatcher.
            if (text != null) {
                binding.secretEdit.setText(text);
            }
            if (textWatcher != null) {
                binding.secretEdit.addTextChangedListener(textWatcher);
            }

            // A close-image click calls the negative listener with -2, the value of
            // DialogInterface.BUTTON_NEGATIVE. The listener is read from the field at click time
            // and is not null-checked.
            com.jakewharton.rxbinding.view.RxView.clicks(binding.closeImage).subscribe(new rx.functions.Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    negativeListener.onClick(dialog, -2);
                }
            }, new rx.functions.Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {

                }
            });

            dialog.setContentView(layout);
            Log.e(TAG, "create: Dialog创建了222" );
            return dialog;
        }
    }
}
