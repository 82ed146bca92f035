/*
 * Hosts a web page in a data-bound layout: WebVM gets this view, the binding and the intent's
 * "type" extra, and background music resumes when the screen opens. The back key steps back
 * through the page history before it closes the screen. onDestroy detaches and tears down the
 * WebView.
 */
package com.zalterix.avalon.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.zalterix.avalon.R;
import com.zalterix.avalon.databinding.ActivityWebBinding;
import com.zalterix.avalon.contract.WebContract;
import com.zalterix.avalon.utils.MusicPlayerHelper;
import com.zalterix.avalon.viewmodel.WebVM;

/*
 * WebView封装的Activity
 */

public class WebActivity extends BaseAcivity implements WebContract.View2 {

    private ActivityWebBinding binding;
    private WebVM viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding();

    }

    private void initBinding() {
        Intent intent = this.getIntent();
        ActivityWebBinding binding = DataBindingUtil.setContentView(this,R.layout.activity_web);
        // The binding is also stored in the field because onKeyDown and onDestroy reach the
        // WebView through it.
        this.binding = binding;
        binding.returnWebButton.setVisibility(View.GONE);
        // Stops the WebView from saving passwords entered in page forms.
        binding.webView.getSettings().setSavePassword(false);
        viewModel = new WebVM(this, binding, intent.getStringExtra("type"));
        MusicPlayerHelper.getInstance(getApplicationContext()).resume();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // The WebView is detached from its parent before it is stopped and destroyed; destroy is
        // wrapped so that any error it throws does not keep super.onDestroy from running.
        if (binding.webView != null) {
            ViewParent parent = binding.webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(binding.webView);
            }
            binding.webView.stopLoading();
            binding.webView.getSettings().setJavaScriptEnabled(false);
            binding.webView.clearHistory();
            binding.webView.clearView();
            binding.webView.removeAllViews();
            try {
                binding.webView.destroy();
            } catch (Throwable ex) {
            }
        }
        super.onDestroy();
    }

    @Override
    public WebActivity getActivity() {
        return this;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes one page back and consumes the key while history remains; with no history,
        // finish is called and the key still passes to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack();// 返回上一页面
                return true;
            } else {
                finish();
            }
        }
            return super.onKeyDown(keyCode, event);

    }

    @Override
    public void finish() {
        super.finish();
    }
}
