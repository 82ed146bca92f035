/*
 * Shows an in-app web page chosen by type. "1" and "2" build page addresses carrying the stored
 * userNo and cookie, while "3" uses a fixed page and shows the title layout. The constructor calls
 * loadingView, initWebView and initClick in that order, since initWebView loads the URL that
 * loadingView sets. The page stays hidden until loading reaches 100 percent, and the return button
 * is hidden while the view is on the starting URL. Native close buttons and the page-callable
 * backToHallAction all finish the activity.
 */
package com.zalterix.avalon.viewmodel;

import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalterix.avalon.contract.WebContract;
import com.zalterix.avalon.databinding.ActivityWebBinding;
import com.zalterix.avalon.utils.MusicPlayerHelper;
import com.zalterix.avalon.utils.SoundManager;

import java.util.concurrent.TimeUnit;

public class WebVM implements WebContract.Presenter {

    private WebContract.View2 mMainView;
    private rx.Subscription mSubscription;
    private ActivityWebBinding mBinding;
    private String URL;//将要加载的网页地址
    private String type;//类型，1--公告，2--教程，3--活动大厅


    public WebVM(WebContract.View2 view, ActivityWebBinding binding, String type) {
        mMainView = view;
        mBinding = binding;
        this.type = type;
        // Hidden by default, and loadingView shows it again only for type "3", so this call must
        // come before loadingView.
        mBinding.titleLayout.setVisibility(View.GONE);
        loadingView();
        initWebView();
        initClick();
    }

    /**
     * 根据类型设置要加载的网页地址
     */
    public void loadingView() {
        // A missing cookie or userNo becomes "none" in the query string; a type other than "1",
        // "2" or "3" leaves URL unchanged.
        String cookie = mMainView.getActivity().preferences.getString("cookie", "none");
        if ("1".equals(type)) {
            URL = "https://app.example/Avalon/notice/avalonnotice.html?userNo=" +
                    mMainView.getActivity().preferences.getString("userNo", "none") +
                    "&cookie=" + cookie;
        } else if ("2".equals(type)) {
            URL = "https://app.example/Avalon/introduction/avalontutorials.html?userNo=" +
                    mMainView.getActivity().preferences.getString("userNo", "none") +
                    "&cookie=" + cookie;
        } else if ("3".equals(type)) {
            mBinding.titleLayout.setVisibility(View.VISIBLE);
            URL = "https://app.example/avalon/ActivityHall/index.html";
        }
    }

    /**
     * 初始化H5容器
     */
    public void initWebView() {
        // URL is overwritten with atServer's result. That stored value is what onProgressChanged
        // compares against and what the return button reloads.
        mBinding.webView.loadUrl(URL = com.zalterix.avalon.network.ComponentFactory.atServer(URL));
        mBinding.webView.getSettings().setJavaScriptEnabled(true);
        // Page JavaScript can call backAction.backToHallAction(); only methods marked
        // @JavascriptInterface are reachable through this name.
        mBinding.webView.addJavascriptInterface(this, "backAction");
        // Stays hidden until loading reaches 100 percent.
        mBinding.webView.setVisibility(View.GONE);
        mBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);//使用当前WebView处理跳转
                return true;//true表示此事件在此处被处理，不需要再广播
            }
        });
        mBinding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // 加载完成后显示页面
                if (progress == 100) {
                    // At 100 the page appears. On the starting URL only the return button is
                    // hidden; on any other page both close and return are shown, and nothing here
                    // hides the close button again.
                    mBinding.webView.setVisibility(View.VISIBLE);
                    // 判断是否是根目录
                    if (URL.equals(mBinding.webView.getUrl())) {
                        mBinding.returnWebButton.setVisibility(View.GONE);//回退按钮隐藏
                    } else {
                        mBinding.closeWebButton.setVisibility(View.VISIBLE);
                        mBinding.returnWebButton.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        mBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String str) {
                // 拦截包含0.0.0.0的链接
                return str.contains("0.0.0.0");
            }
        });
    }

    /**
     * 初始化点击事件
     */
    public void initClick() {
        //关闭
        com.jakewharton.rxbinding.view.RxView.clicks(mBinding.closeWebButton)
                .compose(mMainView.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new rx.functions.Action1<Void>() {
                    // All three buttons keep only the first tap in each second and stop at the
                    // activity's DESTROY event; this one plays the click sound and finishes the
                    // activity.
                    @Override
                    public void call(Void aVoid) {
                        SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                        mMainView.getActivity().finish();
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
        //回退
        com.jakewharton.rxbinding.view.RxView.clicks(mBinding.returnWebButton)
                .compose(mMainView.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void v) {
                        SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                        // Steps back through page history while any exists; on the first page it
                        // reloads URL instead.
                        if (mBinding.webView.canGoBack()) {
                            mBinding.webView.goBack();
                        } else {
                            mBinding.webView.loadUrl(URL);
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
        //关闭窗口
        com.jakewharton.rxbinding.view.RxView.clicks(mBinding.closeActivityHallButton)
                .compose(mMainView.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Plays the click sound and finishes the activity, the same as the close
                        // button.
                        SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                        mMainView.getActivity().finish();
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }

    /**
     * 供H5调用的互动方法，关闭活动大厅
     */
    @JavascriptInterface
    public void backToHallAction() {
        // Methods called from page JavaScript run on a WebView background thread, so this work is
        // posted to the UI thread. It stops MusicPlayerHelper playback, plays the click sound and
        // finishes the activity.
        mMainView.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 停止正在播放的音效
                MusicPlayerHelper.getInstance(mMainView.getContext()).stop();
                SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                mMainView.getActivity().finish();
            }
        });
    }

    @Override
    public void destory() {

    }
}
