/*
 * Hosts the registration screen. It binds the layout to a RegisterViewModel, loads fixed artwork
 * into the image views with Glide, and applies the app's primary typeface to four text inputs.
 * Taking, picking and cropping the avatar are driven by activity results, which onActivityResult
 * routes by request code to view model methods such as startCrop, cropToData and
 * saveAvatarFromPath. The view model is created in onCreate and released in onDestroy.
 */
package com.zalterix.avalon.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.zalterix.avalon.R;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.contract.RegisterContract;
import com.zalterix.avalon.databinding.RegisterBinding;
import com.zalterix.avalon.utils.MusicPlayerHelper;
import com.zalterix.avalon.viewmodel.RegisterViewModel;

public class RegisterActivity extends BaseAcivity implements RegisterContract.View2 {


    private RegisterBinding binding;
    private RegisterViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding();
    }

    private void initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register);

        // The view model gets this activity both as the contract view and as a Context, plus the
        // binding so it can reach the views.
        viewModel = new RegisterViewModel(this, getContext(), binding);

        // Sets the layout's viewModel variable so the layout's bindings can reach the view model.
        binding.setViewModel(this.viewModel);

        // Every Glide request uses the application context, so the requests are not tied to this
        // activity's lifecycle. The background gets high priority so Glide fetches it ahead of the
        // other images.
        Glide.with(getApplicationContext())
                .load(R.drawable.avalon_main_bg_small)
                .priority(Priority.HIGH)
                .into(binding.frameBg);

        Glide.with(getApplicationContext())
                .load(R.drawable.avalon_register_bg)
                .into(binding.avatarUpdateBg);

        Glide.with(getApplicationContext())
                .load(R.drawable.avalon_register_title)
                .into(binding.titleBg);

        Glide.with(getApplicationContext())
                .load(R.drawable.avalon_register_sendmsg)
                .into(binding.sendCodeBtn);

        Glide.with(getApplicationContext())
                .load(R.drawable.close_btn)
                .into(binding.closeBtn);

        Glide.with(getApplicationContext())
                .load(R.drawable.avalon_confirm)
                .into(binding.codeCheck);

        Glide.with(getApplicationContext())
                .load(R.drawable.player_frame3)
                .into(binding.avatarBg);

        Glide.with(getApplicationContext())
                .load(R.drawable.avalon_register_confirm)
                .into(binding.confirmButton);

        Glide.with(getApplicationContext())
                .load(R.drawable.avalon_default_pic1)
                .into(binding.avatar);

        Glide.with(getApplicationContext())
                .load(R.drawable.avalon_register_left)
                .into(binding.leftBtn);

        Glide.with(getApplicationContext())
                .load(R.drawable.avalon_register_right)
                .into(binding.rightBtn);


        // All four inputs share the single typeface that the application singleton provides.
        binding.phoneNum.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        binding.phoneCode.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        binding.nickname.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        binding.password.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
    }

    private void playBgm() {
        MusicPlayerHelper.getInstance(this.getApplicationContext())
                .play(R.raw.login_bgm);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // unregisters the view model's SMS handler, so SMS results stop reaching a closed screen
        viewModel.destory();
        super.onDestroy();
    }

    @Override
    public RegisterActivity getActivity() {
        return this;
    }


    /**
     * Routes each result by its request code, and codes matching no case do nothing. For example,
     * a result with code 1 and a non-null intent sends the intent's Uri to startCrop.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_PICK_IMAGE:
                if (data != null)
                    viewModel.startCrop(data.getData());
                break;
            // A crop that finishes with RESULT_OK starts cropping again from the view model's
            // photoFile, and other result codes are ignored.
            case REQUEST_CROP:
                switch (resultCode) {
                    case RESULT_OK:
                        viewModel.startCrop(Uri.fromFile(viewModel.photoFile));
                        break;
                }
                break;
            // For this code the whole intent goes to handlePickedImage, not just its Uri, and only
            // on RESULT_OK.
            case REQUEST_CAMERA:
                if (resultCode == RESULT_OK) {
                    viewModel.handlePickedImage(data);
                }
                break;

            case REQUEST_CAMERA_RESULT:
                if (data != null) {
                    viewModel.cropToData(data.getData());
                }
                break;
            // This branch calls handleCapturedImage without checking the result code or the
            // intent.
            case REQUEST_ALBUM:
                viewModel.handleCapturedImage();
                break;
            case REQUEST_CROP_RESULT:
                if (data != null) {
                    // Only the file path of the returned Uri is passed on.
                    viewModel.saveAvatarFromPath(data.getData().getPath());
                }
                break;
            case REQUEST_CUT_PATH:
                if (data != null) {
                    // A NullPointerException from cropToFile is caught and printed, so a failed
                    // crop does not end the activity.
                    try {
                        viewModel.cropToFile(data.getData());
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * Request codes for the avatar flows. Each value selects one branch in onActivityResult, so
     * the values must stay distinct.
     */
    public static final int REQUEST_PICK_IMAGE = 1;
    public static final int REQUEST_CROP = 2;
    public static final int REQUEST_CAMERA = 3;
    public static final int REQUEST_CAMERA_RESULT = 4;
    public static final int REQUEST_ALBUM = 5;
    public static final int REQUEST_CROP_RESULT = 6;
    public static final int REQUEST_CUT_PATH = 7;
    private static final int REQUEST_CROP_PATH = 8;
}
