/*
 * Builds a non-cancelable, non-focusable dialog for a network check. create() inflates
 * alert_ping_network, loads the avalon_net_check drawable into the status image, and prepares a
 * transparent GLSurfaceView that callers reach through the getters. showNetworkIcon() swaps the
 * status image, and dismissDialog() closes the dialog and drops the builder's references. Both
 * rely on the view and dialog that create() stores, and both cast the context to Activity, so the
 * builder must be given an Activity.
 */
package com.zalterix.avalon.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.qiniu.pili.droid.streaming.widget.AspectFrameLayout;
import com.zalterix.avalon.R;

public class NetworkCheckDialog extends Dialog {
    public NetworkCheckDialog(Context context, int theme) {
        super(context, theme);
    }

    public NetworkCheckDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private Context context;
        private View view;
        private NetworkCheckDialog dialog;
        private AspectFrameLayout cameraPreviewLayout;
        private GLSurfaceView cameraSurfaceView;

        public Builder(Context context) {
            this.context = context;
        }

        public NetworkCheckDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(context.LAYOUT_INFLATER_SERVICE);
            // The dialog and inflated view are kept in fields because showNetworkIcon() and
            // dismissDialog() work on them after create() returns.
            dialog = new NetworkCheckDialog(context, R.style.Dialog);
            view = inflater.inflate(R.layout.alert_ping_network, null);
            dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            // The drawable is set on the status ImageView only once the load completes; until then
            // the view shows what the layout defines.
            com.bumptech.glide.Glide.with(context.getApplicationContext())
                    .load(R.drawable.avalon_net_check)
                    .crossFade()
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                    .into(new com.bumptech.glide.request.target.SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                        @Override
                        public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource,
                                com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> animation) {
                            ((ImageView) view.findViewById(R.id.game_hall_network_state)).setImageDrawable(resource);
                        }

                    });
            dialog.setContentView(view);
            // Not cancelable, so the back key and outside touches do not close it; only
            // dismissDialog() or a direct dismiss() does.
            dialog.setCancelable(false);
            cameraPreviewLayout = (AspectFrameLayout) view.findViewById(R.id.test_cameraPreview_afl);
            cameraSurfaceView = (GLSurfaceView) view.findViewById(R.id.test_cameraPreview_surfaceView);
            // A transparent surface format together with placing the surface on top lets its
            // content show over the dialog, with see-through areas wherever nothing is drawn.
            cameraSurfaceView.getHolder().setFormat(PixelFormat.TRANSPARENT);
            cameraSurfaceView.setZOrderOnTop(true);
            cameraSurfaceView.setZOrderMediaOverlay(true);
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            return dialog;
        }

        /**
         * Returns null until create() has run, and likewise for the surface view getter below.
         */
        public AspectFrameLayout getCameraPreviewLayout() {
            return this.cameraPreviewLayout;
        }

        public GLSurfaceView getCameraSurfaceView() {
            return this.cameraSurfaceView;
        }

        public Context getContext() {
            return context;
        }

        /**
         * Once dismissDialog() has cleared the context, this only dismisses a dialog that is still
         * referenced. A finishing activity, or a call off the main thread, changes nothing,
         * because the load is skipped rather than posted.
         */
        public void showNetworkIcon(int resId) {
            if (context == null) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            } else {
                if (!((Activity) context).isFinishing()) {
                    if (com.bumptech.glide.util.Util.isOnMainThread()) {
                        com.bumptech.glide.Glide.with(context.getApplicationContext())
                                .load(resId)
                                .crossFade()
                                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                                .into(new com.bumptech.glide.request.target.SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                                    @Override
                                    public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource,
                                            com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> animation) {
                                        ((ImageView) view.findViewById(R.id.game_hall_network_state)).setImageDrawable(resource);
                                    }
                                });
                    }
                }
            }
        }

        /**
         * Clears the dialog and context only when the activity is not finishing and the dialog is
         * showing. A dialog that is not showing keeps both references. With a null context the
         * dialog reference is dropped without calling dismiss().
         */
        public void dismissDialog() {
            if (context == null) {
                dialog = null;
            } else {
                if (!((Activity) context).isFinishing()) {
                    if (dialog != null) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                            dialog = null;
                            context = null;
                        }
                    }
                }
            }
        }
    }
}
