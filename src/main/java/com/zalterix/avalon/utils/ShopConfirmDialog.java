/*
 * Builds a full-screen purchase confirmation dialog for one prop. It shows the prop's picture,
 * name and unit price, an editable quantity with minus and plus buttons, and a total price kept in
 * step with the quantity. Callers set the prop, the owned count and the cancel and confirm
 * listeners on ShopConfirmBuilder, call create, and afterwards read the chosen quantity through
 * getCountInput. The quantity field is shared by the text watcher and by decrement and increment,
 * and each of them rewrites the price text as the quantity times the prop's price parsed as an
 * integer. Without a prop, the price, picture, watcher and both listeners are skipped.
 */
package com.zalterix.avalon.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.zalterix.avalon.R;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.model.PropsBean;

import rx.functions.Action1;

public class ShopConfirmDialog extends Dialog {

    public ShopConfirmDialog(Context context) {
        super(context);
    }

    public ShopConfirmDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class ShopConfirmBuilder {
        private Context context;
        private PropsBean.PropsInfoBean propsInfo; //显示的道具
        /**
         * Shown as-is in the current-count text; it does not seed the quantity input, which always
         * starts at 1.
         */
        private int count; // 显示的数量
        private View contentView;
        private OnClickListener positiveListener, negativeListener;
        /**
         * Assigned only inside create, so it is null until create has run.
         */
        public EditText countInput;
        private TextView priceText;


        public ShopConfirmBuilder(Context context) {
            this.context = context;
        }

        public ShopConfirmBuilder setPropsInfo(PropsBean.PropsInfoBean propsInfo) {
            this.propsInfo = propsInfo;
            return this;
        }

        public ShopConfirmBuilder setCount(int count) {
            this.count = count;
            return this;
        }

        public ShopConfirmBuilder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        public ShopConfirmBuilder setNegativeButton(OnClickListener listener) {
            this.negativeListener = listener;
            return this;
        }

        public ShopConfirmBuilder setPositiveButton(OnClickListener listener) {
            this.positiveListener = listener;
            return this;
        }

        /**
         * 获取购买数量
         */
        public EditText getCountInput() {
            // Returns the same EditText the dialog edits, so reading its text after the user
            // confirms gives the chosen quantity.
            return countInput;
        }

        public ShopConfirmDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final ShopConfirmDialog dialog = new ShopConfirmDialog(context, R.style.Dialog);
            View view = inflater.inflate(R.layout.shop_confirm_popview, null);
            dialog.addContentView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
            // Using the application context ties these Glide requests to the application's
            // lifecycle rather than to an activity's.
            Glide.with(context.getApplicationContext()).load(R.drawable.avalon_main_bg_big).into(((ImageView) view.findViewById(R.id.shop_confirm_bg)));
            Glide.with(context.getApplicationContext()).load(R.drawable.avalon_register_left).into(((ImageView) view.findViewById(R.id.shop_confirm_left_btn)));
            Glide.with(context.getApplicationContext()).load(R.drawable.avalon_register_right).into(((ImageView) view.findViewById(R.id.shop_confirm_right_btn)));
            Glide.with(context.getApplicationContext()).load(R.drawable.avalon_diamond_single).into(((ImageView) view.findViewById(R.id.shop_confirm_diamond)));
            Glide.with(context.getApplicationContext()).load(R.drawable.avalon_cancel).into(((ImageView) view.findViewById(R.id.shop_confirm_cancle_btn)));
            Glide.with(context.getApplicationContext()).load(R.drawable.avalon_confirm).into(((ImageView) view.findViewById(R.id.shop_confirm_sure_btn)));
            countInput = ((EditText) view.findViewById(R.id.shop_confirm_input_text));
            priceText = (TextView)view.findViewById(R.id.shop_confirm_price_text);
            // The input background goes through a SimpleTarget because the destination is the
            // EditText's background, not an ImageView; it is set once the drawable is ready.
            Glide.with(context.getApplicationContext()).load(R.drawable.avalon_info_et_bg).into(new SimpleTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> transition) {
                    countInput.setBackgroundDrawable(drawable);
                }
            });
            countInput.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
            // The initial "1" is set before the text watcher is added, so it triggers no
            // recalculation, and with a prop the price text starts at the unit price.
            countInput.setText("1");
            ((TextView)view.findViewById(R.id.shop_confirm_props_name)).setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
            ((TextView)view.findViewById(R.id.shop_confirm_buycount_text)).setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
            ((TextView)view.findViewById(R.id.shop_confirm_needpay_text)).setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
            ((TextView)view.findViewById(R.id.shop_confirm_x_text)).setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
            priceText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
            ((TextView)view.findViewById(R.id.shop_confirm_propscount_text)).setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
            ((TextView)view.findViewById(R.id.shop_confirm_currentcount_text)).setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
            ((TextView)view.findViewById(R.id.shop_confirm_currentcount_text)).setText(String.valueOf(count));

            if (propsInfo != null) {
                Integer imageRes = 0;
                // propsNo must parse as an integer; the numbers 1, 2, 3 and 6 pick a picture, and
                // any other number leaves imageRes at 0.
                switch (Integer.parseInt(propsInfo.getPropsNo())) {
                    case 1:
                        imageRes = R.drawable.avalon_shop_show;
                        break;
                    case 2:
                        imageRes = R.drawable.avalon_shop_time;
                        break;
                    case 3:
                        imageRes = R.drawable.avalon_shop_change;
                        break;
                    case 6:
                        imageRes = R.drawable.avalon_shop_create;
                        break;
                }
                Glide.with(context.getApplicationContext()).load(imageRes).into(((ImageView) view.findViewById(R.id.shop_confirm_title_pic)));
                ((TextView)view.findViewById(R.id.shop_confirm_props_name)).setText(propsInfo.getPropsName());

                priceText.setText(propsInfo.getPropsPrice());

                // Moves the cursor to the end so that typing appends after the current digits.
                countInput.setSelection(countInput.getText().toString().length());
                // 数量变化时限制输入范围并重新计算总价
                countInput.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // Each branch below that calls setText re-enters this method with the new
                        // text, so the final price comes from the last, settled pass. For example,
                        // clearing the field sets "0", which re-enters with length 1 and prices 0,
                        // while typing "012" strips the zero to "12" and prices 12 times the unit
                        // price.
                        String priceNum;
                        if(charSequence.length()<=0){
                            countInput.setText("0");
                            priceNum = String.valueOf(Integer.valueOf(propsInfo.getPropsPrice()).intValue()*0);
                        }else if(charSequence.length()>5){
                            countInput.setText("9999");
                            priceNum = String.valueOf(Integer.valueOf(propsInfo.getPropsPrice()).intValue()* 9999);
                        }else{
                            // Only one leading zero is removed per pass, but the re-entry from
                            // setText repeats the check, so "007" becomes "07" and then "7".
                            if(charSequence.toString().substring(0,1).contains("0") && charSequence.length()>1 ){
                                charSequence = charSequence.toString().substring(1,charSequence.length());
                                countInput.setText(charSequence);
                            }
                            priceNum = String.valueOf(Integer.valueOf(charSequence.toString()).intValue()* Integer.valueOf(propsInfo.getPropsPrice()).intValue());
                        }
                        ((TextView)view.findViewById(R.id.shop_confirm_price_text)).setText(priceNum);
                        // Setting the text resets the cursor, so it is moved back to the end after
                        // every change.
                        countInput.setSelection(countInput.getText().toString().length());
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });

                // Cancel and confirm are bound only when a prop is set, and unlike the pay
                // selector they are not throttled, so every tap reaches the listener.
                if (negativeListener != null) {
                    RxView.clicks((ImageView)view.findViewById(R.id.shop_confirm_cancle_btn)).subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void o) {
                            SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                            negativeListener.onClick(dialog, Dialog.BUTTON_NEGATIVE);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable o) {

                        }
                    });
                }
                if (positiveListener != null) {
                    RxView.clicks((ImageView)view.findViewById(R.id.shop_confirm_sure_btn)).subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void o) {
                            SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                            positiveListener.onClick(dialog, Dialog.BUTTON_POSITIVE);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable o) {

                        }
                    });
                }
            }



            // The minus and plus buttons are bound whether or not a prop is set; without a prop
            // they change only the quantity.
            RxView.clicks(((ImageView)view.findViewById(R.id.shop_confirm_left_btn))).subscribe(new Action1<Void>() {
                @Override
                public void call(Void o) {
                    SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                    ShopConfirmBuilder.this.decrement();
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable o) {

                }
            });
            RxView.clicks(((ImageView)view.findViewById(R.id.shop_confirm_right_btn))).subscribe(new Action1<Void>() {
                @Override
                public void call(Void o) {
                    SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                    ShopConfirmBuilder.this.increment();
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable o) {

                }
            });

            return dialog;
        }

        /**
         * Reads the quantity from the input, so it relies on the field holding digits; at 1 or
         * below nothing changes, which keeps the minimum at 1.
         */
        private void decrement() {
            int currentCount = Integer.valueOf(countInput.getText().toString());
            if (currentCount > 1) {
                // With a prop, this setText also fires the text watcher, which computes the same
                // price before the line below sets it again.
                countInput.setText(String.valueOf(currentCount - 1));
                if (propsInfo != null)
                    priceText.setText(String.valueOf((currentCount - 1) * Integer.valueOf(propsInfo.getPropsPrice()).intValue()));
            }
        }

        private void increment() {
            int currentCount = Integer.valueOf(countInput.getText().toString());
            // Increments while the quantity is below 10000, so the plus button can reach 10000:
            // from 9999 it sets "10000", which has five characters and passes the watcher's length
            // check.
            if (currentCount < 10000) {
                countInput.setText(String.valueOf(currentCount + 1));
                if (propsInfo != null)
                    priceText.setText(String.valueOf((currentCount + 1) * Integer.valueOf(propsInfo.getPropsPrice()).intValue()));
            }
        }

    }
}
