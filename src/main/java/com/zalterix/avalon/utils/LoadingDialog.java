package com.zalterix.avalon.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalterix.avalon.R;

/**
 * All state is static. The first show for a context builds the view and dialog and keeps that
 * context; later calls with the same context reuse them.
 */
public class LoadingDialog {
    private static ImageView loadingImage;
    private static ImageView contentImage;
    private static LinearLayout layout;
    private static LayoutInflater inflater;
    private static Dialog dialog;
    private static Animation animation;
    private static View view;

    public static Dialog show(Context context, int imgId, String finishable) {
        // Only the call that builds the dialog applies finishable and starts the animation. Later calls
        // with the same context only change the content image. A null finishable on that call throws.
        if (inflater == null || inflater.getContext() != context) {
            inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.custom_loading, null);
            layout = (LinearLayout) view.findViewById(R.id.dialog_view);
            loadingImage = (ImageView) view.findViewById(R.id.loding_anim_img);
            contentImage = (ImageView) view.findViewById(R.id.loding_content_img);
            contentImage.setImageDrawable(AppUtils.getDrawable(context, imgId));
            animation = AnimationUtils.loadAnimation(context, R.anim.load_http_animation);
            loadingImage.startAnimation(animation);
            dialog = new Dialog(context, R.style.loading_dialog);
            dialog.setCancelable(true);
            dialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

            // Values other than "0" or "1" leave the visibility the layout sets.
            if (finishable.equalsIgnoreCase("0")) {
                contentImage.setVisibility(View.INVISIBLE);
            } else if (finishable.equalsIgnoreCase("1")) {
                contentImage.setVisibility(View.VISIBLE);
            }
        } else  {
            com.bumptech.glide.Glide.with(context.getApplicationContext()).load(Integer.valueOf(imgId)).into(contentImage);
        }
        // Applied on every call. The dialog is returned without being shown, so the caller must
        // call show().
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        return dialog;
    }
}
