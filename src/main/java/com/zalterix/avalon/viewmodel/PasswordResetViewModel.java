/*
 * Resets an account password after SMS verification of a phone number. Sending a code calls SMSSDK
 * with country code 86 and starts a worker thread that counts 60 seconds down on the resend label.
 * Submitting checks the form locally and then hands the code to SMSSDK. SDK results, countdown
 * ticks and HTTP outcomes all arrive as messages in handler, and a confirmed code leads to
 * updatePassword, whose reply ends in a success dialog or a failure toast. phoneNumber and
 * passwordValid tie the text watchers, the send step and the submit step together.
 */
package com.zalterix.avalon.viewmodel;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.BaseObservable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.koushikdutta.async.http.body.MultipartFormDataBody;
import com.koushikdutta.async.http.AsyncHttpClient;
import com.koushikdutta.async.http.AsyncHttpPost;
import com.koushikdutta.async.http.AsyncHttpResponse;
import com.jakewharton.rxbinding.view.RxView;
import com.zalterix.avalon.R;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.contract.PasswordContract;
import com.zalterix.avalon.databinding.ActivityPasswordBinding;
import com.zalterix.avalon.utils.AppUtils;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;

public class PasswordResetViewModel extends BaseObservable implements PasswordContract.PasswordResetPresenter {
    private PasswordContract.PasswordResetView view;
    private ActivityPasswordBinding binding;
    private Subscription subscription;

    private EventHandler smsEventHandler;
    /**
     * Seconds shown on the resend label; the countdown thread writes it and handler reads it on
     * its own thread.
     */
    private int countdownSeconds = 60;
    /**
     * Number the last code was sent to; submitReset stops if the phone field no longer matches it.
     */
    private String phoneNumber = "";
    /**
     * Set only by passwordWatcher, and true only when the password is 4 to 20 characters long.
     */
    private boolean passwordValid = false;

    public PasswordResetViewModel(PasswordContract.PasswordResetView view, Context context, ActivityPasswordBinding binding) {
        this.view = view;
        this.binding = binding;

        bindEvents();

        smsEventHandler = new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                // what stays at its default 0, so handleMessage routes this to its final branch,
                // past the negative codes used for countdown and HTTP results; event and result
                // ride in arg1 and arg2, and the SDK payload rides in obj.
                Message msg = new Message();
                msg.arg1 = event;
                msg.arg2 = result;
                msg.obj = data;
                handler.sendMessage(msg);
            }
        };
        // This registration lasts until destory unregisters the same handler, so the two calls
        // stay paired.
        SMSSDK.registerEventHandler(smsEventHandler); //注册短信回调
    }

    @Override
    public void destory() {
        SMSSDK.unregisterEventHandler(smsEventHandler);
    }

    private void bindEvents() {
        binding.sendCodeText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());

        binding.pwdEdit.addTextChangedListener(passwordWatcher);
        binding.confirmPwdEdit.addTextChangedListener(confirmWatcher);

        // Each of the three buttons ignores further taps for a second after one goes through, and
        // stops listening when the activity is destroyed.
        RxView.clicks(binding.sendCodeButton)
                .compose(view.getActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(
                        new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                sendVerificationCode();
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {

                            }
                        }
                );

        RxView.clicks(binding.confirmButton)
                .compose(view.getActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(
                        new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                submitReset();
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {

                            }
                        }
                );
        RxView.clicks(binding.closeButton)
                .compose(view.getActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(
                        new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                close();
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {

                            }
                        }
                );
    }

    private void sendVerificationCode() {
        if (!AppUtils.isValidPhone(binding.phoneEdit.getText().toString())) {
            AppUtils.showToast(view.getContext(), "请输入正确手机号");
        } else {
            // Records which number the code went to, swaps the send button for the countdown
            // label, and hides any earlier code mark until a new SDK result arrives.
            phoneNumber = binding.phoneEdit.getText().toString();
            SMSSDK.getVerificationCode("86", binding.phoneEdit.getText().toString());
            binding.sendCodeButton.setVisibility(View.INVISIBLE);
            binding.sendCodeText.setVisibility(View.VISIBLE);
            binding.confirmCodeCheck.setVisibility(View.INVISIBLE);
            countdownSeconds = 60;
            binding.sendCodeText.setText("重新发送(" + countdownSeconds + "s)");
            // Posts -9 once a second with countdownSeconds set from 60 down to 1, then -8 to bring
            // the send button back, about 60 seconds after the tap; the thread is not tied to the
            // activity and keeps posting until done.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    for(int i = 60; i > 0; i--) {
                        countdownSeconds = i;
                        handler.sendEmptyMessage(-9);
                        if(i <= 0) {
                            break;
                        }
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    handler.sendEmptyMessage(-8); //send message to handler
                }
            }).start();
        }
    }

    private void submitReset() {
        // Checks run in order, and the first failure shows its toast: a valid phone, both password
        // fields filled, a valid password length, matching passwords, the same phone the code went
        // to, and a code of at least 4 characters. Only then does the SDK check the code, and its
        // answer comes back through smsEventHandler.
        if (!AppUtils.isValidPhone(binding.phoneEdit.getText().toString())) {
            AppUtils.showToast(view.getContext(), "请输入正确手机号");
        } else if (binding.pwdEdit.getText().toString().length() == 0 || binding.confirmPwdEdit.getText().toString().length() == 0) {
            AppUtils.showToast(view.getContext(), "请输入密码");
        } else if (!passwordValid) {
            AppUtils.showToast(view.getContext(), "密码不可用");
        } else if (!binding.pwdEdit.getText().toString().equals(binding.confirmPwdEdit.getText().toString())) {
            AppUtils.showToast(view.getContext(), "两次输入密码不一致");
        } else if (!binding.phoneEdit.getText().toString().equals(phoneNumber)) {
            AppUtils.showToast(view.getContext(), "请重新验证手机号");
        } else if (binding.codeEdit.getText().toString().length() < 4) {
            AppUtils.showToast(view.getContext(), "请输入正确验证码");
        } else if (binding.codeEdit.getText().toString().length() >= 4) {
            SMSSDK.submitVerificationCode("86", binding.phoneEdit.getText().toString(), binding.codeEdit.getText().toString());
        } else {
            AppUtils.showToast(view.getContext(), "请输入正确验证码");
        }
    }

    private void updatePassword() {
        // Sends phoneNum and the new password as multipart form data to the address built by
        // ComponentFactory.atServer.
        AsyncHttpPost request = new AsyncHttpPost(com.zalterix.avalon.network.ComponentFactory.atServer("https://game-server.example/avalon/v1.0/updatePassword.php"));
        MultipartFormDataBody params = new MultipartFormDataBody();
        params.addStringPart("phoneNum", phoneNumber);
        params.addStringPart("password", binding.pwdEdit.getText().toString());
        request.setBody(params);
        AsyncHttpClient.getDefaultInstance().executeString(request, new AsyncHttpClient.StringCallback() {
            @Override
            public void onCompleted(Exception e, AsyncHttpResponse r, String s) {
                //判断错误
                if (e != null) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(-11);
                    return ;
                }

                // Only a JSON body whose "sign" string is "1" posts -10; a different or missing
                // sign, or a body that won't parse, posts -11, as does the transport error above.
                // Views are left to handler.
                try {
                    JSONObject json = new JSONObject(s);
                    String result = json.getString("sign");
                    if (result.equals("1")) {
                        handler.sendEmptyMessage(-10);
                    } else {
                        handler.sendEmptyMessage(-11);
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                    handler.sendEmptyMessage(-11);
                }
            }
        });
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Codes: -11 means the update failed, -10 means it succeeded, -9 is a countdown tick,
            // -8 ends the countdown, and anything else is an SMSSDK callback. The result toast and
            // dialog are skipped while the activity is finishing.
            super.handleMessage(msg);

            if (msg.what == -11) {
                if (view.getActivity().isFinishing()) return;
                AppUtils.showToast(view.getContext(), "修改失败");
            } else if (msg.what == -10) {
                if (view.getActivity().isFinishing()) return;
                AppUtils.showDialog(view.getContext(), "修改成功", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Dismissing the success dialog also closes the screen.
                        view.getActivity().finish();
                    }
                });
            } else if (msg.what == -9){
                binding.sendCodeText.setText("重新发送(" + countdownSeconds + "s)");
            }else if (msg.what == -8){
                binding.sendCodeButton.setVisibility(View.VISIBLE);
                binding.sendCodeText.setVisibility(View.INVISIBLE);
            }else {
                int event = msg.arg1;
                int result = msg.arg2;
                Object data = msg.obj;
                if (result == SMSSDK.RESULT_COMPLETE) {
                    //回调完成
                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                        // A completed code submission shows the accepted mark, and only then is
                        // the new password sent to the server.
                        binding.confirmCodeCheck.setVisibility(View.VISIBLE);
                        binding.confirmCodeCheck.setImageDrawable(MegaAvalonApplication.getInstance().getResources().getDrawable(R.drawable.reg_phone_num_enable));
                        updatePassword();
                    } else if (event != SMSSDK.EVENT_GET_VERIFICATION_CODE){
                        // Any other completed event except the code request shows the rejected
                        // mark and a wrong-code toast; a completed code request changes nothing,
                        // since the countdown already began on send.
                        binding.confirmCodeCheck.setVisibility(View.VISIBLE);
                        binding.confirmCodeCheck.setImageDrawable(MegaAvalonApplication.getInstance().getResources().getDrawable(R.drawable.reg_phone_num_repeat));
                        if (view.getActivity().isFinishing()) return;
                        AppUtils.showToast(view.getContext(), "请输入正确验证码");
                    }
                } else {
                    // A failed event marks the code rejected only if a code was typed; obj is then
                    // taken as the SDK's Throwable and its stack trace is printed.
                    if (binding.codeEdit.getText().toString().length() > 0) {
                        binding.confirmCodeCheck.setVisibility(View.VISIBLE);
                        binding.confirmCodeCheck.setImageDrawable(MegaAvalonApplication.getInstance().getResources().getDrawable(R.drawable.reg_phone_num_repeat));
                    }
                    Throwable throwable = (Throwable) data;
                    throwable.printStackTrace();
                }
            }
        }
    };

    private TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Cleared first, so every edit starts invalid until the length check passes: empty
            // hides the mark, 3 or 21 characters show the rejected mark, and 4 to 20 show the
            // accepted mark and set passwordValid.
            passwordValid = false;
            if (binding.pwdEdit.getText().toString().length() == 0) {
                binding.pwdCheck.setVisibility(View.INVISIBLE);
            } else if (binding.pwdEdit.getText().toString().length() < 4 || binding.pwdEdit.getText().toString().length() > 20) {
                binding.pwdCheck.setVisibility(View.VISIBLE);
                binding.pwdCheck.setImageDrawable(MegaAvalonApplication.getInstance().getResources().getDrawable(R.drawable.reg_phone_num_repeat));
            } else {
                binding.pwdCheck.setVisibility(View.VISIBLE);
                binding.pwdCheck.setImageDrawable(MegaAvalonApplication.getInstance().getResources().getDrawable(R.drawable.reg_phone_num_enable));
                passwordValid = true;
            }
        }
    };

    private TextWatcher confirmWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs only on edits to the confirm field, so later changes to the first password
            // leave this mark as it was; submitReset compares the two fields again.
            if (binding.confirmPwdEdit.getText().toString().length() == 0) {
                binding.pwdConfirmCheck.setVisibility(View.INVISIBLE);
            } else if (!binding.confirmPwdEdit.getText().toString().equals(binding.pwdEdit.getText().toString())) {
                binding.pwdConfirmCheck.setVisibility(View.VISIBLE);
                binding.pwdConfirmCheck.setImageDrawable(MegaAvalonApplication.getInstance().getResources().getDrawable(R.drawable.reg_phone_num_repeat));
            } else {
                binding.pwdConfirmCheck.setVisibility(View.VISIBLE);
                binding.pwdConfirmCheck.setImageDrawable(MegaAvalonApplication.getInstance().getResources().getDrawable(R.drawable.reg_phone_num_enable));
            }
        }
    };

    private void close() {
        // Closes the screen whatever state the form or countdown is in.
        view.getActivity().finish();
    }
}
