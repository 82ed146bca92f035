/*
 * Builds a settings dialog with seven image switches, a close button and a title image. The nested
 * Builder collects click listeners and an int array of drawable resource ids, then create()
 * inflates the activity_system_setting layout into a dialog themed with R.style.Dialog. Every
 * image is loaded through Glide into a SimpleTarget, which looks up its ImageView by id and sets
 * the drawable once the resource is ready. A switch is wired only if its listener is non-null when
 * create() runs. A click flips that switch's slot in the shared array between the choose and space
 * drawables, reloads its image and then calls the listener.
 */
package com.zalterix.avalon.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.zalterix.avalon.R;
import com.zalterix.avalon.applica.MegaAvalonApplication;

/**
 * Dialog subclass with no behavior of its own; the nested Builder inflates the layout, loads its
 * images and attaches all of its click handling.
 */
public class SystemSettingDialog extends Dialog {
    /**
     * Uses the platform's default dialog theme; Builder.create() does not call this constructor.
     */
    public SystemSettingDialog(Context context) {
        super(context);
    }

    /**
     * Builder.create() always calls this one with R.style.Dialog, so the dialog's window look
     * comes from that style resource.
     */
    public SystemSettingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Holds configuration until create() runs. The click handlers read the listener and
     * settingStates fields at click time, not copies. If create() is called twice, both dialogs
     * share one array and one set of listeners, so toggling in one also changes the state the
     * other reads.
     */
    public static class Builder {
        /**
         * Used for the inflater, as the dialog's context, and through getApplicationContext() as
         * the Glide request scope.
         */
        private Context context;
        private View contentView;
        private boolean showClose;
        private boolean cancelable;
        /**
         * Called with DialogInterface.BUTTON_NEGATIVE when the close image is tapped; the builder
         * never dismisses the dialog itself, so this listener has to do it.
         */
        private DialogInterface.OnClickListener closeListener;
        /**
         * These seven toggle listeners map in order to settingStates indices 0 to 6: music, sound,
         * hide, open video, all watch others, share myself, night werewolf speak. Each is called
         * with BUTTON_POSITIVE.
         */
        private DialogInterface.OnClickListener musicListener;
        private DialogInterface.OnClickListener soundListener;
        private DialogInterface.OnClickListener hideListener;
        private DialogInterface.OnClickListener openVideoListener;
        private DialogInterface.OnClickListener allWatchOthersListener;
        private DialogInterface.OnClickListener shareMyselfListener;
        private DialogInterface.OnClickListener nightWerewolfSpeakListener;
        /**
         * Drawable resource ids, one per switch, indexed as the listeners are. The array is stored
         * by reference and rewritten on every click, so the caller reads the user's current
         * choices back from its own array.
         */
        private int[] settingStates;
        private boolean dismissOnBack;
        private boolean canceledOnTouchOutside;
        private String message;
        private String title;
        private boolean fullScreen;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Only takes effect if it is non-null before create() runs, because create() decides once
         * whether to subscribe to the close image.
         */
        public Builder setCloseListener(DialogInterface.OnClickListener listener){
            closeListener = listener;
            return this;
        }

        /**
         * Not copied. To show the starting images it must have exactly seven entries. Each wired
         * switch indexes it with no null or length check, so set it before any switch is clicked.
         */
        public Builder setSettingStates (int[] states){
            settingStates = states;
            return this;
        }

        /**
         * Wires the music switch, dialog_sysSetting_btnMusic, which reads and writes
         * settingStates[0].
         */
        public Builder setMusicListener(DialogInterface.OnClickListener listener){
            this.musicListener = listener;
            return this;
        }

        /**
         * Wires the sound switch, dialog_sysSetting_btnSound, which uses settingStates[1].
         */
        public Builder setSoundListener(DialogInterface.OnClickListener listener){
            this.soundListener = listener;
            return this;
        }

        /**
         * Wires dialog_sysSetting_cbHide, which uses settingStates[2].
         */
        public Builder setHideListener(DialogInterface.OnClickListener listener){
            this.hideListener = listener;
            return this;
        }

        /**
         * Wires dialog_sysSetting_cbOpenVideo, which uses settingStates[3].
         */
        public Builder setOpenVideoListener(DialogInterface.OnClickListener listener){
            this.openVideoListener = listener;
            return this;
        }

        /**
         * Wires dialog_sysSetting_cbAllWatchOthers, which uses settingStates[4].
         */
        public Builder setAllWatchOthersListener(DialogInterface.OnClickListener listener){
            this.allWatchOthersListener = listener;
            return this;
        }

        /**
         * Wires dialog_sysSetting_cbShareMyself, which uses settingStates[5].
         */
        public Builder setShareMyselfListener(DialogInterface.OnClickListener listener){
            this.shareMyselfListener = listener;
            return this;
        }

        /**
         * Wires dialog_sysSetting_cbNitghWerewolfSpeak, which uses settingStates[6].
         */
        public Builder setNightWerewolfSpeakListener(DialogInterface.OnClickListener listener){
            this.nightWerewolfSpeakListener = listener;
            return this;
        }

        /**
         * Inflates the layout, starts the image loads, sets the application typeface on the seven
         * labels, subscribes to clicks for each non-null listener and then loads each switch's
         * starting image. The dialog is returned without being shown.
         */
        public SystemSettingDialog create() {
            // The inflater comes from the supplied context, so the layout is inflated with that
            // context's resources and theme.
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Declared final so the anonymous click handlers can pass this same dialog to the
            // listeners.
            final SystemSettingDialog dialog = new SystemSettingDialog(context, R.style.Dialog);
            // With a null parent, the root element's layout_ attributes are not applied, which is
            // why explicit MATCH_PARENT params are passed on the next line.
            final View view = inflater.inflate(R.layout.activity_system_setting, null);
            // Attaches the view to the dialog window at full size in both directions.
            dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            // Glide loads asynchronously and is scoped to the application context rather than to
            // an activity. The target finds the close ImageView only when the drawable arrives.
            Glide.with(context.getApplicationContext())
                    .load(R.drawable.close_btn)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(new SimpleTarget<GlideDrawable>() {
                        // Glide calls this on the main thread once the drawable is decoded, so
                        // touching the view here is allowed.
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            ((ImageView)view.findViewById(R.id.dialog_sysSetting_ivClose)).setImageDrawable(resource);
                        }
                    });
            // Same pattern as the close button, for the title image.
            Glide.with(context.getApplicationContext())
                    .load(R.drawable.avalon_setting_title)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            ((ImageView)view.findViewById(R.id.dialog_sysSetting_ivTitle)).setImageDrawable(resource);
                        }
                    });


            ((TextView)view.findViewById(R.id.dialog_sysSetting_tvMusic)).setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
            ((TextView)view.findViewById(R.id.dialog_sysSetting_tvSound)).setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
            ((TextView)view.findViewById(R.id.dialog_sysSetting_tvHide)).setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
            ((TextView)view.findViewById(R.id.dialog_sysSetting_tvOpenVideo)).setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
            ((TextView)view.findViewById(R.id.dialog_sysSetting_tvAllWatchOthers)).setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
            ((TextView)view.findViewById(R.id.dialog_sysSetting_tvShareMyself)).setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
            ((TextView)view.findViewById(R.id.dialog_sysSetting_tvNitghWerewolfSpeak)).setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());

            // The close image gets a click handler only when a close listener is present;
            // otherwise tapping it does nothing from this code.
            if (closeListener != null){
                // RxView.clicks emits one item per tap on this ImageView. The Subscription is not
                // kept, so nothing here unsubscribes.
                RxView.clicks(((ImageView)view.findViewById(R.id.dialog_sysSetting_ivClose)))
                        .subscribe(new rx.functions.Action1() {
                            // Runs once per tap; the emitted object carries no data and is
                            // ignored.
                            @Override
                            public void call(Object o) {
                                // BUTTON_NEGATIVE is the only thing that tells the close tap apart
                                // from the toggles, which all report BUTTON_POSITIVE.
                                closeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                            }
                        }, new rx.functions.Action1() {
                            // Passing an error action stops RxJava from raising
                            // OnErrorNotImplementedException if the click stream signals an error.
                            @Override
                            public void call(Object o) {
                                // errors are ignored
                            }
                        });
            }

            // The music switch is wired only when its listener is set, and it depends on
            // settingStates having index 0.
            if (musicListener != null){
                RxView.clicks(((ImageView)view.findViewById(R.id.dialog_sysSetting_btnMusic)))
                        .subscribe(new rx.functions.Action1() {
                            // Flips the state, reloads the image, then notifies the listener, all
                            // for one tap.
                            @Override
                            public void call(Object o) {
                                // Two-state flip: avalon_setting_choose becomes
                                // avalon_setting_space. Any other value, including space, becomes
                                // choose. So a slot starting at 0 turns into choose on the first
                                // tap and space on the second.
                                if (settingStates[0] == R.drawable.avalon_setting_choose) {
                                    settingStates[0] = R.drawable.avalon_setting_space;
                                } else {
                                    settingStates[0] = R.drawable.avalon_setting_choose;
                                }
                                // Loads the newly stored id so the button image follows the array.
                                // The load is asynchronous, so the image may appear after the
                                // listener has run.
                                Glide.with(context.getApplicationContext())
                                        .load(settingStates[0])
                                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                        .into(new SimpleTarget<GlideDrawable>() {
                                            @Override
                                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                                ((ImageView)view.findViewById(R.id.dialog_sysSetting_btnMusic)).setImageDrawable(resource);
                                            }
                                        });
                                // The array already holds the new value here, so the listener
                                // reads settingStates[0] to learn the state; the constant
                                // BUTTON_POSITIVE carries none.
                                musicListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                            }
                        }, new rx.functions.Action1() {
                            @Override
                            public void call(Object o) {
                                // errors are ignored
                            }
                        });
            }

            // The sound switch follows the music pattern, using index 1 and the btnSound view.
            if (soundListener != null){
                RxView.clicks(((ImageView)view.findViewById(R.id.dialog_sysSetting_btnSound)))
                        .subscribe(new rx.functions.Action1() {
                            @Override
                            public void call(Object o) {
                                // Same two-state flip as music: choose goes to space, anything
                                // else goes to choose.
                                if (settingStates[1] == R.drawable.avalon_setting_choose) {
                                    settingStates[1] = R.drawable.avalon_setting_space;
                                } else {
                                    settingStates[1] = R.drawable.avalon_setting_choose;
                                }
                                Glide.with(context.getApplicationContext())
                                        .load(settingStates[1])
                                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                        .into(new SimpleTarget<GlideDrawable>() {
                                            @Override
                                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                                ((ImageView)view.findViewById(R.id.dialog_sysSetting_btnSound)).setImageDrawable(resource);
                                            }
                                        });
                                // Called after settingStates[1] has been updated.
                                soundListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                            }
                        }, new rx.functions.Action1() {
                            @Override
                            public void call(Object o) {
                                // errors are ignored
                            }
                        });
            }

            // Index 2, on the cbHide ImageView. Despite the cb prefix, the code looks it up as an
            // ImageView and swaps drawables like the other switches.
            if (hideListener != null){
                RxView.clicks(((ImageView)view.findViewById(R.id.dialog_sysSetting_cbHide)))
                        .subscribe(new rx.functions.Action1() {
                            @Override
                            public void call(Object o) {
                                // Same flip rule applied to slot 2.
                                if (settingStates[2] == R.drawable.avalon_setting_choose) {
                                    settingStates[2] = R.drawable.avalon_setting_space;
                                } else {
                                    settingStates[2] = R.drawable.avalon_setting_choose;
                                }
                                Glide.with(context.getApplicationContext())
                                        .load(settingStates[2])
                                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                        .into(new SimpleTarget<GlideDrawable>() {
                                            @Override
                                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                                ((ImageView)view.findViewById(R.id.dialog_sysSetting_cbHide)).setImageDrawable(resource);
                                            }
                                        });
                                // Called after settingStates[2] has been updated.
                                hideListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                            }
                        }, new rx.functions.Action1() {
                            @Override
                            public void call(Object o) {
                                // errors are ignored
                            }
                        });
            }

            // Index 3, on the cbOpenVideo view, wired the same way.
            if (openVideoListener != null){
                RxView.clicks(((ImageView)view.findViewById(R.id.dialog_sysSetting_cbOpenVideo)))
                        .subscribe(new rx.functions.Action1() {
                            @Override
                            public void call(Object o) {
                                // Same flip rule applied to slot 3.
                                if (settingStates[3] == R.drawable.avalon_setting_choose) {
                                    settingStates[3] = R.drawable.avalon_setting_space;
                                } else {
                                    settingStates[3] = R.drawable.avalon_setting_choose;
                                }
                                Glide.with(context.getApplicationContext())
                                        .load(settingStates[3])
                                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                        .into(new SimpleTarget<GlideDrawable>() {
                                            @Override
                                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                                ((ImageView)view.findViewById(R.id.dialog_sysSetting_cbOpenVideo)).setImageDrawable(resource);
                                            }
                                        });
                                // Called after settingStates[3] has been updated.
                                openVideoListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                            }
                        }, new rx.functions.Action1() {
                            @Override
                            public void call(Object o) {
                                // errors are ignored
                            }
                        });
            }

            // Index 4, on the cbAllWatchOthers view.
            if (allWatchOthersListener != null){
                RxView.clicks(((ImageView)view.findViewById(R.id.dialog_sysSetting_cbAllWatchOthers)))
                        .subscribe(new rx.functions.Action1() {
                            @Override
                            public void call(Object o) {
                                // Same flip rule applied to slot 4.
                                if (settingStates[4] == R.drawable.avalon_setting_choose) {
                                    settingStates[4] = R.drawable.avalon_setting_space;
                                } else {
                                    settingStates[4] = R.drawable.avalon_setting_choose;
                                }
                                Glide.with(context.getApplicationContext())
                                        .load(settingStates[4])
                                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                        .into(new SimpleTarget<GlideDrawable>() {
                                            @Override
                                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                                ((ImageView)view.findViewById(R.id.dialog_sysSetting_cbAllWatchOthers)).setImageDrawable(resource);
                                            }
                                        });
                                // Called after settingStates[4] has been updated.
                                allWatchOthersListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                            }
                        }, new rx.functions.Action1() {
                            @Override
                            public void call(Object o) {
                                // errors are ignored
                            }
                        });
            }

            // Index 5, on the cbShareMyself view.
            if (shareMyselfListener != null){
                RxView.clicks(((ImageView)view.findViewById(R.id.dialog_sysSetting_cbShareMyself)))
                        .subscribe(new rx.functions.Action1() {
                            @Override
                            public void call(Object o) {
                                // Same flip rule applied to slot 5.
                                if (settingStates[5] == R.drawable.avalon_setting_choose) {
                                    settingStates[5] = R.drawable.avalon_setting_space;
                                } else {
                                    settingStates[5] = R.drawable.avalon_setting_choose;
                                }
                                Glide.with(context.getApplicationContext())
                                        .load(settingStates[5])
                                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                        .into(new SimpleTarget<GlideDrawable>() {
                                            @Override
                                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                                ((ImageView)view.findViewById(R.id.dialog_sysSetting_cbShareMyself)).setImageDrawable(resource);
                                            }
                                        });
                                // Called after settingStates[5] has been updated.
                                shareMyselfListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                            }
                        }, new rx.functions.Action1() {
                            @Override
                            public void call(Object o) {
                                // errors are ignored
                            }
                        });
            }

            // Index 6, on the cbNitghWerewolfSpeak view, the last of the seven.
            if (nightWerewolfSpeakListener != null){
                RxView.clicks(((ImageView)view.findViewById(R.id.dialog_sysSetting_cbNitghWerewolfSpeak)))
                        .subscribe(new rx.functions.Action1() {
                            @Override
                            public void call(Object o) {
                                // Same flip rule applied to slot 6.
                                if (settingStates[6] == R.drawable.avalon_setting_choose) {
                                    settingStates[6] = R.drawable.avalon_setting_space;
                                } else {
                                    settingStates[6] = R.drawable.avalon_setting_choose;
                                }
                                Glide.with(context.getApplicationContext())
                                        .load(settingStates[6])
                                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                        .into(new SimpleTarget<GlideDrawable>() {
                                            @Override
                                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                                ((ImageView)view.findViewById(R.id.dialog_sysSetting_cbNitghWerewolfSpeak)).setImageDrawable(resource);
                                            }
                                        });
                                // Called after settingStates[6] has been updated.
                                nightWerewolfSpeakListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                            }
                        }, new rx.functions.Action1() {
                            @Override
                            public void call(Object o) {
                                // errors are ignored
                            }
                        });
            }

            // Starting images are drawn only for a seven-entry array. A null or differently sized
            // array leaves the layout's own images in place, while the click handlers above still
            // index it.
            if (settingStates != null && settingStates.length == 7){
                //将复选框设定为初设调整值
                Glide.with(context.getApplicationContext())
                        .load(settingStates[0])
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(new SimpleTarget<GlideDrawable>() {
                            // Each switch gets its starting image through its own asynchronous
                            // target, looked up by the same view id its click handler uses.
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                ((ImageView)view.findViewById(R.id.dialog_sysSetting_btnMusic)).setImageDrawable(resource);
                            }
                        });
                // Sound switch, from slot 1.
                Glide.with(context.getApplicationContext())
                        .load(settingStates[1])
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(new SimpleTarget<GlideDrawable>() {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                ((ImageView)view.findViewById(R.id.dialog_sysSetting_btnSound)).setImageDrawable(resource);
                            }
                        });
                // Hide switch, from slot 2.
                Glide.with(context.getApplicationContext())
                        .load(settingStates[2])
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(new SimpleTarget<GlideDrawable>() {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                ((ImageView)view.findViewById(R.id.dialog_sysSetting_cbHide)).setImageDrawable(resource);
                            }
                        });
                // Open video switch, from slot 3.
                Glide.with(context.getApplicationContext())
                        .load(settingStates[3])
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(new SimpleTarget<GlideDrawable>() {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                ((ImageView)view.findViewById(R.id.dialog_sysSetting_cbOpenVideo)).setImageDrawable(resource);
                            }
                        });
                // All watch others switch, from slot 4.
                Glide.with(context.getApplicationContext())
                        .load(settingStates[4])
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(new SimpleTarget<GlideDrawable>() {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                ((ImageView)view.findViewById(R.id.dialog_sysSetting_cbAllWatchOthers)).setImageDrawable(resource);
                            }
                        });
                // Share myself switch, from slot 5.
                Glide.with(context.getApplicationContext())
                        .load(settingStates[5])
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(new SimpleTarget<GlideDrawable>() {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                ((ImageView)view.findViewById(R.id.dialog_sysSetting_cbShareMyself)).setImageDrawable(resource);
                            }
                        });
                // Night werewolf speak switch, from slot 6.
                Glide.with(context.getApplicationContext())
                        .load(settingStates[6])
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(new SimpleTarget<GlideDrawable>() {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                ((ImageView)view.findViewById(R.id.dialog_sysSetting_cbNitghWerewolfSpeak)).setImageDrawable(resource);
                            }
                        });
            }

            // Uses the same view instance that the click subscriptions and pending Glide targets
            // were attached to, so those stay bound to what the dialog shows.
            dialog.setContentView(view);

            // The caller is responsible for calling show() and for dismissing the dialog, for
            // example from the close listener.
            return dialog;
        }
    }
}
