/*
 * Shows one user's achievements. onCreate exposes the base preferences as sharedPrefs, inflates
 * the layout, builds AchievementVM with the binding and this activity, and wires the close button.
 * It then asks the view model to load the achievements for the chosen user number. onDestroy tears
 * the view model down before the base class runs its own teardown.
 */
package com.zalterix.avalon.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.jakewharton.rxbinding.view.RxView;
import com.zalterix.avalon.R;
import com.zalterix.avalon.contract.AchievementContract;
import com.zalterix.avalon.databinding.AchievementBinding;
import com.zalterix.avalon.viewmodel.AchievementVM;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.concurrent.TimeUnit;

/**
 * 成就界面. Needs the extra "userNo" (whose achievements are shown); AchievementVM loads them
 * from getUserAchievement.php.
 */
public class AchievementActivity extends BaseAcivity implements AchievementContract.View2 {

    /**
     * The same preferences as BaseAcivity.preferences; AchievementVM reads them under this name.
     */
    public SharedPreferences sharedPrefs;

    private AchievementBinding binding;
    private AchievementVM viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before AchievementVM is constructed, so the field is already set from the view
        // model's construction onward.
        sharedPrefs = preferences;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_achievement);
        viewModel = new AchievementVM(binding, this);
        // Close taps finish the activity. throttleFirst drops any further tap within 1000 ms of
        // one already passed on, and bindUntilEvent ends the subscription at DESTROY. The empty
        // error handler ends the stream silently.
        RxView.clicks(binding.ivClose)
                .compose(this.<Void>bindUntilEvent(ActivityEvent.DESTROY))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        finish();
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
        String userNo = getIntent().getStringExtra("userNo");
        // When the extra is missing, the stored "userNo" is used instead. If that is also absent,
        // the literal "none" is passed. For example, with no extra and a stored value of "1024",
        // the achievements of 1024 are loaded.
        viewModel.loadAchievements(userNo != null ? userNo : preferences.getString("userNo", "none"));
    }

    @Override
    public AchievementActivity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session tracking is paired with onPause, so each resume is matched by a pause
        // call.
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
