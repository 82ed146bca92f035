/*
 * Builds a themed dialog that either shows a message or collects text input, and forwards its
 * cancel and enter buttons to DialogInterface listeners supplied by the caller. The Builder
 * setters only record values. build() inflates and binds the layout, loads image backgrounds
 * through Glide, applies the app's primary typeface, wires button clicks through RxView and then
 * picks which views to show. A non-empty title selects message mode and hides the input; otherwise
 * the input and its TextWatcher are active. mode adds behaviour on top: 1 checks nickname
 * availability as the user types, and 2 swaps in an invite view with join and reject buttons.
 */
package com.zalterix.avalon.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.zalterix.avalon.R;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.databinding.ItemDailogStyleNoneBinding;
import com.zalterix.avalon.model.BaseBean;

import rx.Observer;

import java.util.concurrent.TimeUnit;

/**
 * A plain Dialog subclass; all layout and behaviour come from Builder.build().
 */
public class CommonDialog extends Dialog {

    public CommonDialog(Context context) {
        super(context);
    }

    public CommonDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Collects settings in fields and applies them all in build(); each setter returns the builder
     * for chaining. Each build() call creates a new dialog and points binding at that dialog's
     * views.
     */
    public static class Builder {
        private Context context;
        private String title;
        private String roomNumber;
        private View contentView;
        /**
         * Assigned in build() and null until then, so focusInput works only on a builder that has
         * already built.
         */
        private ItemDailogStyleNoneBinding binding;

        /**
         * Both listeners are called without a null check when their buttons are clicked, so set
         * them before the dialog is used.
         */
        private OnClickListener positiveListener;
        private OnClickListener negativeListener;
        private TextWatcher textWatcher;
        /**
         * 0 gives the plain room-entry form, 1 adds live nickname checking and 2 shows the invite
         * view. Any other value gets only the mode 0 setup.
         */
        private int mode = 0;

        public Builder(Context context) {
            this.context = context;
        }
        /**
         * Focuses the input field and toggles the soft keyboard. It reads binding, so it must be
         * called after build().
         */
        public Builder focusInput(){
            binding.contentEditText.setFocusable(true);
            binding.contentEditText.setFocusableInTouchMode(true);
            binding.contentEditText.requestFocus();

            // toggleSoftInput flips the keyboard's current state, so calling this while the
            // keyboard is already up hides it.
            InputMethodManager inputManager = (InputMethodManager)binding.contentEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

            return this;
        }
        public Builder setMode(int mode){
            this.mode = mode;
            return this;
        }
        /**
         * Set the message text; when it is set, the input field is hidden
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
        /**
         * Numeric input is zero-padded to at least three digits after the room label: "7" gives
         * the label followed by 007, and "1234" gives the label followed by 1234. A non-numeric or
         * null string makes Integer.valueOf throw, and the raw value is kept. build() shows the
         * result as the dialog title.
         */
        public Builder setRoomNumber(String roomNumber) {
            try {
                this.roomNumber = String.format("房间号  %03d",Integer.valueOf(roomNumber));
            } catch (Exception e) {
                this.roomNumber = roomNumber;
            }

            return this;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        /**
         * Set the negative button listener
         */
        public Builder setNegativeButton(
                OnClickListener listener) {
            this.negativeListener = listener;
            return this;
        }

        public Builder setPositiveButton(
                OnClickListener listener) {
            this.positiveListener = listener;
            return this;
        }

        /**
         * Attached to the input field only when no title is set, so it has no effect in message
         * mode.
         */
        public Builder setTextWatcher(TextWatcher textWatcher) {
            this.textWatcher = textWatcher;
            return this;
        }
        /**
         * Reads the builder fields once; values changed after this call are not applied to the
         * returned dialog.
         */
        public CommonDialog build() {

            // instantiate the dialog with the custom Theme
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Uses the R.style.Dialog theme; the inflated layout is added to the dialog window at
            // full size.
            final CommonDialog dialog = new CommonDialog(context,
                    R.style.Dialog);
            View layout = inflater.inflate(R.layout.item_dailog_style_none, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.FILL_PARENT));
            // Binding the inflated view gives typed access to its children, and every later step
            // goes through this binding.
            binding = DataBindingUtil.bind(layout);

            // The five Glide loads below run asynchronously. Each drawable is set on its image
            // view only when it is ready, using the application context and caching the source
            // image on disk. The same edit-text background is loaded for both the title and the
            // input field.
            com.bumptech.glide.Glide.with(context.getApplicationContext())
                    .load(Integer.valueOf(R.drawable.avalon_half_bg))
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                    .into(new com.bumptech.glide.request.target.SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                        @Override
                        public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
                            binding.contentBackground.setImageDrawable(resource);
                        }
                    });

            com.bumptech.glide.Glide.with(context.getApplicationContext())
                    .load(Integer.valueOf(R.drawable.avalon_info_et_bg))
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                    .into(new com.bumptech.glide.request.target.SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                        @Override
                        public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
                            binding.titleBackground.setImageDrawable(resource);
                        }
                    });

            com.bumptech.glide.Glide.with(context.getApplicationContext())
                    .load(Integer.valueOf(R.drawable.avalon_search_enter))
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                    .into(new com.bumptech.glide.request.target.SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                        @Override
                        public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
                            binding.enterRoomEnterButton.setImageDrawable(resource);
                        }
                    });

            com.bumptech.glide.Glide.with(context.getApplicationContext())
                    .load(Integer.valueOf(R.drawable.avalon_result_back))
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                    .into(new com.bumptech.glide.request.target.SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                        @Override
                        public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
                            binding.enterRoomCancelButton.setImageDrawable(resource);
                        }
                    });
            com.bumptech.glide.Glide.with(context.getApplicationContext())
                    .load(Integer.valueOf(R.drawable.avalon_info_et_bg))
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                    .into(new com.bumptech.glide.request.target.SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                        @Override
                        public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
                            binding.contentEditTextBackground.setImageDrawable(resource);
                        }
                    });

            // The same primary typeface from the application singleton is applied to the title,
            // message, input and toast texts.
            binding.titleText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
            binding.contentText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
            binding.contentEditText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
            binding.enterRoomToastText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());

            // set the dialog title
            binding.titleText.setText(roomNumber);
            // set the cancel and enter button listeners
            com.jakewharton.rxbinding.view.RxView.clicks(binding.enterRoomCancelButton).subscribe(new rx.functions.Action1() {
                @Override
                public void call(Object o) {
                    onCancelClick((Void) o);
                }

                public void onCancelClick(Void v) {
                    // A cancel click reaches the caller as BUTTON_NEGATIVE with this dialog. The
                    // dialog is not dismissed here, so the listener must do that if it is wanted.
                    negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
            }, new rx.functions.Action1() {
                @Override
                public void call(Object o) {
                    onCancelError((Throwable) o);
                }

                // Errors from the click stream are swallowed.
                public void onCancelError(Throwable e) {

                }
            });
            com.jakewharton.rxbinding.view.RxView.clicks(binding.enterRoomEnterButton).subscribe(new rx.functions.Action1() {
                @Override
                public void call(Object o) {
                    onConfirmClick((Void) o);
                }

                public void onConfirmClick(Void v) {
                    // An enter click reaches the caller as BUTTON_POSITIVE; these button
                    // subscriptions are made in every mode.
                    positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
            }, new rx.functions.Action1() {
                @Override
                public void call(Object o) {
                    onConfirmError((Throwable) o);
                }

                public void onConfirmError(Throwable e) {

                }
            });
            // The room search view is the default; only mode 2 swaps it for the invite view below.
            binding.searchRoomView.setVisibility(View.VISIBLE);
            binding.inviteView.setVisibility(View.GONE);
            // A null or empty title means input mode. Any non-empty title switches to a plain
            // message and hides the input, its background, the nickname status icon and the toast
            // text.
            if (title != null&&title.length()>0) {
                binding.contentLayout.setVisibility(View.GONE);
                binding.contentEditText.setVisibility(View.GONE);
                binding.contentEditTextBackground.setVisibility(View.GONE);
                binding.nicknameOkButton.setVisibility(View.GONE);
                binding.enterRoomToastText.setVisibility(View.GONE);
                binding.contentText.setVisibility(View.VISIBLE);
                binding.contentText.setText(title);
            } else {
                binding.contentLayout.setVisibility(View.VISIBLE);
                binding.contentEditText.setVisibility(View.VISIBLE);
                binding.contentEditTextBackground.setVisibility(View.VISIBLE);
                binding.nicknameOkButton.setVisibility(View.VISIBLE);
                binding.enterRoomToastText.setVisibility(View.VISIBLE);
                binding.contentText.setVisibility(View.GONE);
                // The caller's watcher sees every raw change to the text, unlike the debounced
                // check in mode 1.
                binding.contentEditText.addTextChangedListener(textWatcher);

            }

            // Mode 1 runs after the title branch, so it only adds behaviour. With a title set, the
            // input stays hidden but the text subscription is still made.
            if (mode==1){
                binding.enterRoomToastText.setVisibility(View.GONE);
                // The plain text input type replaces whatever the layout declared.
                binding.contentEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                // Text change events are debounced by 400 ms, so a check runs only after typing
                // pauses, and results are delivered on the main thread.
                com.jakewharton.rxbinding.widget.RxTextView.textChangeEvents(binding.contentEditText).debounce(400, TimeUnit.MILLISECONDS).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        onTextChanged((com.jakewharton.rxbinding.widget.TextViewTextChangeEvent) o);
                    }

                    public void onTextChanged(com.jakewharton.rxbinding.widget.TextViewTextChangeEvent event) {
                        // Empty text sends no request, so the status icon keeps its last state.
                        if (event.text().toString().length() >= 1) {
                            // check whether the entered nickname is still available
                            final String nickName = event.text().toString();
                            // The availability request runs on the io scheduler, and its result
                            // returns on the main thread, where views may be changed.
                            MegaAvalonApplication.get(context).getAppComponent()
                                    .checkNickNameEnable(nickName)
                                    .subscribeOn(rx.schedulers.Schedulers.io())
                                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                    .subscribe(new rx.functions.Action1() {
                                               @Override
                                               public void call(Object o) {
                                                   onCheckResult((BaseBean) o);
                                               }

                                               public void onCheckResult(BaseBean baseBean) {
                                                   // A result for text that no longer matches the field
                                                   // is dropped. For example, a reply for "ab" is
                                                   // ignored once the user has typed "abc".
                                                   if (!nickName.equals(binding.contentEditText.getText().toString())) {
                                                       return;
                                                   }
                                                   // A sign of "1", in any case, marks the name as free
                                                   // and shows the enable icon; any other sign shows
                                                   // the repeat icon.
                                                   if (baseBean.getSign().equalsIgnoreCase("1")) {
                                                       // The icon goes through the same asynchronous Glide
                                                       // path as the backgrounds, so it updates a moment
                                                       // after the result arrives.
                                                       com.bumptech.glide.Glide.with(context.getApplicationContext())
                                                               .load(Integer.valueOf(R.drawable.reg_nick_name_enable))
                                                               .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                                                               .into(new com.bumptech.glide.request.target.SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                                                                   @Override
                                                                   public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
                                                                       binding.nicknameOkButton.setImageDrawable(resource);
                                                                   }
                                                               });

                                                   } else {
                                                       com.bumptech.glide.Glide.with(context.getApplicationContext())
                                                               .load(Integer.valueOf(R.drawable.reg_nick_name_repeat))
                                                               .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                                                               .into(new com.bumptech.glide.request.target.SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                                                                   @Override
                                                                   public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
                                                                       binding.nicknameOkButton.setImageDrawable(resource);
                                                                   }
                                                               });
                                                   }

                                               }
                                           },
                                            new rx.functions.Action1() {
                                                                               @Override
                                                                               public void call(Object o) {
                                                                                   onCheckError((Throwable) o);
                                                                               }

                                                                               // A failed check leaves the icon unchanged.
                                                                               public void onCheckError(Throwable e) {

                                                                               }
                                                                           });


                        }
                    }
                });
            }else if (mode==2){
                // In mode 2 the title is shown as the friend id in the invite view. Because the
                // title is non-empty, the earlier branch has already switched the hidden search
                // view to its message layout.
                binding.searchRoomView.setVisibility(View.GONE);
                binding.inviteView.setVisibility(View.VISIBLE);
                binding.popFriendId.setText(title);
                // Join maps to the positive listener and reject to the negative one, the same
                // callbacks the enter and cancel buttons use.
                com.jakewharton.rxbinding.view.RxView.clicks(binding.popJoinButton).subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        onJoinClick((Void) o);
                    }

                    public void onJoinClick(Void v) {
                        positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                }, new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        onJoinError((Throwable) o);
                    }

                    public void onJoinError(Throwable e) {

                    }
                });
                com.jakewharton.rxbinding.view.RxView.clicks(binding.popRejectButton).subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        onRejectClick((Void) o);
                    }

                    public void onRejectClick(Void v) {
                        negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    }
                }, new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        onRejectError((Throwable) o);
                    }

                    public void onRejectError(Throwable e) {

                    }
                });

            }

            // The layout is set as content again after all wiring; the caller must still call
            // show().
            dialog.setContentView(layout);
            return dialog;
        }
    }

}
