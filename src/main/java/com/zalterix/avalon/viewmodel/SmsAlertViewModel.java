/*
 * Fills the SMS help dialog when constructed. It sets the background, loads the title, two icons
 * and the confirm button through Glide, applies the app's primary typeface to the three text views
 * and writes three tips. The tips tell the user to check the SMS permission, to look for apps that
 * intercept messages, and where to report the problem if no code arrives.
 */
package com.zalterix.avalon.viewmodel;

import com.bumptech.glide.Glide;
import com.zalterix.avalon.R;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.contract.RegisterContract;
import com.zalterix.avalon.databinding.ActivitySmsBinding;

public class SmsAlertViewModel {

    private ActivitySmsBinding binding;
    private RegisterContract.View2 view;

    public SmsAlertViewModel(RegisterContract.View2 view, ActivitySmsBinding binding) {
        this.view = view;
        this.binding = binding;
        setupViews();
    }

    private void setupViews() {
        binding.smsAlertBg.setImageResource(R.drawable.sms_alert_new_bg);
        // Glide gets the application context, so these loads follow the app's lifecycle rather
        // than the activity's.
        Glide.with(view.getContext().getApplicationContext()).load(R.drawable.sms_alert_title).into(binding.smsAlertTitle);
        Glide.with(view.getContext().getApplicationContext()).load(R.drawable.sms_alert_sms).into(binding.smsAlertOneImg);
        Glide.with(view.getContext().getApplicationContext()).load(R.drawable.sms_alert_phone).into(binding.smsAlertTwoImg);
        Glide.with(view.getContext().getApplicationContext()).load(R.drawable.avalon_confirm).into(binding.smsAlertBtn);
        binding.smsAlertOneText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        binding.smsAlertTwoText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        binding.smsAlertThreeText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        binding.smsAlertOneText.setText("在短信发送后，如果您没收到短信，请查看对应的短信获取权限是否已经开启，并再次尝试。");
        binding.smsAlertTwoText.setText("在确定发送成功以后，依旧没有收到短信验证码，请检查手机内部是否有其他软件对短信进行了拦截处理，请查看被拦截短信。");
        binding.smsAlertThreeText.setText("依然没有收到验证短信的玩家，请到阿瓦隆官微下方反馈问题，客服小姐姐们将第一时间帮您解决！");
    }
}
