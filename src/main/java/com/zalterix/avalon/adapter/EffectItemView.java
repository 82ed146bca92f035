/*
 * Builds one item of an effect or filter strip by inflating a layout into this LinearLayout,
 * keeping its icon and label, and letting a caller mark it selected or not. The constructor runs
 * initView before anything else, and icon and text are only set there, so the other methods rely
 * on it. setItemIcon shows the drawable at once, then reloads it through Glide and swaps it in
 * when ready.
 */
package com.zalterix.avalon.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.Glide;
import com.zalterix.avalon.R;
import com.zalterix.avalon.applica.MegaAvalonApplication;

public class EffectItemView extends LinearLayout {
    private ImageView icon;
    private TextView text;
    /**
     * Only the value 1 is checked: it makes the label visible, and any other value leaves the
     * visibility the layout gives.
     */
    private int mode;
    private Context context;

    public EffectItemView(Context context, int mode) {
        super(context);
        this.mode = mode;
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT));
        // With attachToRoot true, inflate returns this view itself, so the lookups below search
        // the freshly inflated children.
        View layoutView = LayoutInflater.from(context).inflate(R.layout.effect_and_filter_item_view, this, true);
        icon = (ImageView) layoutView.findViewById(R.id.item_icon);
        text = (TextView) layoutView.findViewById(R.id.item_text);
        text.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());

        if (mode == 1) {
            text.setVisibility(View.VISIBLE);
        }
    }

    public void unselect() {
        // A fully transparent background replaces the drawable that select sets.
        icon.setBackgroundColor(Color.parseColor("#00000000"));
    }

    public void select() {
        icon.setBackgroundResource(R.drawable.effect_item_square_selected);
    }

    public void setItemIcon(int res) {
        // Setting the drawable synchronously keeps the icon from being blank while Glide loads.
        // The Glide result is bound to the application context and then replaces it without using
        // glideAnimation.
        icon.setImageDrawable(getResources().getDrawable(res));

        Glide.with(context.getApplicationContext())
                .load(Integer.valueOf(res))
                .crossFade()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                    @Override
                    public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource,
                            com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
                        icon.setImageDrawable(resource);
                    }
                });
    }

    public void setItemText(String text) {
        this.text.setText(text);
    }
}
