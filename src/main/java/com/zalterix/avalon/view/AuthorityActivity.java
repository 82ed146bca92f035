package com.zalterix.avalon.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.zalterix.avalon.R;
import com.zalterix.avalon.contract.AuthorityContract;
import com.zalterix.avalon.databinding.ActivityAuthorityBinding;
import com.zalterix.avalon.viewmodel.AuthorityViewModel;

/**
 * 权限说明界面. Both halls open it while "app_first" is false; AuthorityViewModel asks for storage
 * permission on authorityKnow and, once it is held, writes "app_first" and finishes.
 */
public class AuthorityActivity extends BaseAcivity implements AuthorityContract.View2 {

    /**
     * The same editor as BaseAcivity.editor; AuthorityViewModel writes through it under this name.
     */
    public SharedPreferences.Editor prefsEditor;

    private ActivityAuthorityBinding binding;
    private AuthorityViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefsEditor = editor;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_authority);
        viewModel = new AuthorityViewModel(binding, this);
    }

    @Override
    public AuthorityActivity getActivity() {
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
