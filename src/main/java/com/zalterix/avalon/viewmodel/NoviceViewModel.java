/*
 * Shows a web tutorial page whose address is stored under "novice_url", keeping a background image
 * up until the page is fully loaded, and exposes this object to page scripts as "wx". When the
 * page calls actionFromJs, the login music starts, app_first_load is saved as true and the
 * activity closes. loadSavedUrl runs before setupWebView because setupWebView loads whatever url
 * holds.
 */
package com.zalterix.avalon.viewmodel;

import android.content.Context;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalterix.avalon.R;
import com.zalterix.avalon.contract.NoviceContract;
import com.zalterix.avalon.databinding.ActivityNoviceBinding;
import com.zalterix.avalon.utils.MusicPlayerHelper;
import com.zalterix.avalon.view.NocviceActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import rx.Subscription;

public class NoviceViewModel implements NoviceContract.NovicePresenter {
    private Context context;
    private NoviceContract.NocviceView view;
    private NocviceActivity activity;
    private String url;
    private ActivityNoviceBinding binding;
    private Subscription subscription;

    public NoviceViewModel(NoviceContract.NocviceView view, ActivityNoviceBinding binding) {
        this.view = view;
        this.context = view.getContext();
        this.activity = view.getActivity();
        this.binding = binding;

        loadSavedUrl();
        setupWebView();
    }

    @Override
    public void destory() {
        // After this, view and binding are null; finishAndEnterApp and the WebView callbacks read
        // them, so they expect to run before this call.
        this.view = null;
        this.binding = null;
    }

    public void loadSavedUrl() {
        // Falls back to "none" when no address has been stored.
        this.url = view.getActivity().preferences.getString("novice_url", "none");
    }

    public void setupWebView() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        String starttime = simpleDateFormat.format(date);

        binding.noviceWebView.setVisibility(View.GONE);
        binding.noviceWebView.getSettings().setJavaScriptEnabled(true);
        binding.noviceWebView.loadUrl(this.url);
        // Page scripts reach the @JavascriptInterface methods of this object through a global
        // named "wx".
        binding.noviceWebView.addJavascriptInterface(this, "wx");

        binding.noviceWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every link in this same WebView and reports it as handled, so navigation
                // never leaves the screen.
                view.loadUrl(url);
                return true;
            }
        });

        binding.noviceWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Until progress reaches 100 the page stays hidden behind noviceBgImage; at 100
                // the two swap.
                if (newProgress == 100) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = new Date();
                    String endtime = simpleDateFormat.format(date);
                    binding.noviceBgImage.setVisibility(View.INVISIBLE);
                    binding.noviceWebView.setVisibility(View.VISIBLE);
                } else {
                    binding.noviceBgImage.setVisibility(View.VISIBLE);
                    binding.noviceWebView.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @JavascriptInterface
    public void actionFromJs() {
        // WebView calls JavaScript interface methods on a background thread, so this work moves to
        // the UI thread before it touches preferences and finishes the activity.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finishAndEnterApp();
            }
        });
    }

    public void finishAndEnterApp() {
        MusicPlayerHelper.getInstance(view.getContext()).play(R.raw.login_bgm);
        // commit writes the flag synchronously, before the activity finishes.
        view.getActivity().editor.putBoolean("app_first_load", true);
        view.getActivity().editor.commit();
        view.getActivity().finish();
    }
}
