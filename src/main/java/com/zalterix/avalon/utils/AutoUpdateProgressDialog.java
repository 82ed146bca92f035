/*
 * Shows a full-screen progress dialog for an update download, with a bold whole-number percentage
 * and a size label. Values given before the dialog exists are held back: setMax stores pendingMax
 * until the progress bar is created, and setProgress stores pendingProgress until onStart.
 * onCreate copies both into the bar. Each progress change goes through updateProgressText, which
 * posts to a Handler; the handler then reads the bar's current progress and max and rewrites the
 * percentage text.
 */
package com.zalterix.avalon.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalterix.avalon.R;

import java.text.NumberFormat;

/**
 * 自动更新下载的自定义精简progress
 */
public class AutoUpdateProgressDialog extends AlertDialog {

    /**
     * Kept so onCreate can hand Glide the application context when it loads the background.
     */
    private Context context;
    private ProgressBar progressBar;
    private Handler handler;
    private TextView progressPercent, apkSizeText;
    private NumberFormat percentFormat;
    /**
     * These hold the max and progress passed in before the views exist; onCreate applies each one
     * only if it is above zero.
     */
    private int pendingMax;
    private int pendingProgress;
    /**
     * True between onStart and onStop; setProgress touches the bar only while this is true.
     */
    private boolean started;
    private String apkSize2;
    private String tag = "CustomProgressDialog";
    private LinearLayout backgroundLayout;

    public String getApkSize(){
        return apkSize2;
    }
    /**
     * Read only once, in onCreate, so it must be set before the dialog is first shown; later calls
     * do not change the label.
     */
    public void setApkSize(String apkSize){
        apkSize2 = apkSize;
    }
    public AutoUpdateProgressDialog(Context context) {
        super(context);
        this.context = context;
        initPercentFormat();
    }

    public AutoUpdateProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initPercentFormat();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.custom_autoupdate_progress);

        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);// 全屏显示
        // FLAG_NOT_FOCUSABLE keeps this window from taking key input focus.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        progressBar = (ProgressBar) findViewById(R.id.auto_progressbar);
        progressPercent = (TextView) findViewById(R.id.progress_percent);
        apkSizeText = (TextView) findViewById(R.id.apk_size);
        backgroundLayout = (LinearLayout) findViewById(R.id.layout_autoupdate_bg);

        // The background image loads asynchronously and is applied only when Glide delivers it, so
        // the layout can briefly show without it.
        com.bumptech.glide.Glide.with(context.getApplicationContext())
                .load(Integer.valueOf(R.drawable.autoupdate_bg))
                .crossFade()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                .into(new com.bumptech.glide.request.target.SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                    @Override
                    public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource,
                            com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
                        backgroundLayout.setBackgroundDrawable(resource);
                    }
                });

        apkSizeText.setText(apkSize2);
        // The handler is created on the thread running onCreate, so each posted message updates
        // the text on that thread. It uses whatever progress and max the bar holds when the
        // message is handled.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                int progress = progressBar.getProgress();
                int max = progressBar.getMax();

                double dProgress = (double) progress/(1024*1024);
                double dMax = (double) max/(1024*1024);
                if (percentFormat != null) {
                    // The percentage is progress over max times 100, rounded by the integer
                    // format. For example, progress 5,242,880 of max 10,485,760 gives 0.5, shown
                    // as a bold 50.
                    double percent = (double) progress / (double) max;
                    SpannableString tmp = new SpannableString(percentFormat.format(percent * 100));
                    tmp.setSpan(new StyleSpan(Typeface.BOLD), 0, tmp.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    progressPercent.setText(tmp);
                } else {
                    progressPercent.setText("");
                }
            }
        };
        // handler exists only from the lines above, so updateProgressText cannot run any earlier
        // in the dialog's life.
        updateProgressText();

        if (pendingMax > 0) {
            setMax(pendingMax);
        }
        if (pendingProgress > 0) {
            progressBar.setProgress(pendingProgress);
            updateProgressText();
        }
    }

    private void initPercentFormat() {
        // Uses integer formatting with no fraction digits, so a value such as 33.3 is shown as 33.
        percentFormat = NumberFormat.getIntegerInstance();
        percentFormat.setMaximumFractionDigits(0);
    }

    private void updateProgressText() {
        handler.sendEmptyMessage(0);
    }

    public void setProgressHint(int resid){

    }

    /**
     * Before onCreate the bar does not exist, so the last value given to setMax is returned
     * instead.
     */
    public int getMax() {
        if (progressBar != null) {
            return progressBar.getMax();
        }
        return pendingMax;
    }

    public void setMax(int max) {
        if (progressBar != null) {
            progressBar.setMax(max);
            updateProgressText();
        } else {
            pendingMax = max;
        }
    }

    /**
     * Ignored, not queued, when called before onCreate.
     */
    public void setIndeterminate(boolean indeterminate) {
        if (progressBar != null) {
            progressBar.setIndeterminate(indeterminate);
        }
    }

    /**
     * Before onStart the value is stored for onCreate to apply; only the latest stored value is
     * kept.
     */
    public void setProgress(int value) {
        if (started) {
            progressBar.setProgress(value);
            updateProgressText();
        } else {
            pendingProgress = value;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        started = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        started = false;
    }
}
