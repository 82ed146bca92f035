/*
 * Shows the password-recovery screen. It binds the layout and creates PasswordResetViewModel,
 * passing this activity as both view and context, then binds that model to the layout. It then
 * loads the title and close images and applies the primary typeface to the phone, code and both
 * password fields. When the activity is destroyed, the view model is torn down before the base
 * class runs its own onDestroy.
 */
package com.zalterix.avalon.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.zalterix.avalon.R;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.contract.PasswordContract;
import com.zalterix.avalon.databinding.ActivityPasswordBinding;
import com.zalterix.avalon.viewmodel.PasswordResetViewModel;

import rx.Subscription;

/**
 * 找回密码界面
 */

public class PasswordActivity extends BaseAcivity implements PasswordContract.PasswordResetView {

    private ActivityPasswordBinding binding;

    private PasswordResetViewModel viewModel;

    private Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);
        initViews();
    }

    /**
     * 初始化
     */
    private void initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_password);
        viewModel = new PasswordResetViewModel(this, getContext(), binding);
        // The model is bound right after it is created, before the images and fonts are applied.
        binding.setViewModel(viewModel);
        Glide.with(getApplicationContext())
                .load(R.drawable.find_pass_title)
                .into(binding.titleImage);

        Glide.with(getApplicationContext())
                .load(R.drawable.close_btn)
                .into(binding.closeButton);
        binding.phoneEdit.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        binding.codeEdit.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        binding.pwdEdit.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        binding.confirmPwdEdit.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // viewModel is created in initViews during onCreate, so it exists here for any instance
        // whose onCreate completed.
        viewModel.destory();
        super.onDestroy();
    }

    @Override
    public PasswordActivity getActivity() {
        return this;
    }
}
