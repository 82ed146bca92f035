package com.zalterix.avalon.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.zalterix.avalon.R;
import com.zalterix.avalon.contract.LoadingContract;
import com.zalterix.avalon.databinding.LoadingBinding;
import com.zalterix.avalon.viewmodel.SplashViewModel;

/**
 * 启动页：广告和跳过倒计时。LoginActivity starts it for result (REQUEST_LOADING); SplashViewModel
 * sets RESULT_FIRST_USER and finishes it when the countdown ends or countImg is tapped.
 */
public class LoadingActivity extends BaseAcivity implements LoadingContract.SplashView {

    private LoadingBinding binding;
    private SplashViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_loading);
        viewModel = new SplashViewModel(this, binding);
        // The view model starts with counting set, so the countdown runs only once started here.
        viewModel.resumeCountdown();
    }

    @Override
    public LoadingActivity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        viewModel.destory();
        super.onDestroy();
    }
}
