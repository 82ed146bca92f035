/*
 * Shows the tutorial screen. It binds the novice layout, turns off password saving in the layout's
 * WebView and hands the binding to NoviceViewModel, giving it this activity as its view;
 * getContext and getActivity both return the activity itself.
 */
package com.zalterix.avalon.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.zalterix.avalon.R;
import com.zalterix.avalon.contract.NoviceContract;
import com.zalterix.avalon.databinding.ActivityNoviceBinding;
import com.zalterix.avalon.viewmodel.NoviceViewModel;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 教程界面
 */

public class NocviceActivity extends BaseAcivity implements NoviceContract.NocviceView {

    private NoviceViewModel viewModel;

    private ActivityNoviceBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nocvice);
        initViews();
    }

    private void initViews() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String str = formatter.format(curDate);
        final Intent intent = getIntent();

        binding = DataBindingUtil.setContentView(this, R.layout.activity_nocvice);
        // Password saving is turned off before the view model receives the binding and its
        // WebView.
        binding.noviceWebView.getSettings().setSavePassword(false);
        viewModel = new NoviceViewModel(this, binding);
    }

    @Override
    public Context getContext() {
        return this;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public NocviceActivity getActivity() {
        return this;
    }
}
