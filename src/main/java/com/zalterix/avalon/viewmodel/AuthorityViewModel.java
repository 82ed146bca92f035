/*
 * Runs the first-launch permission screen. A tap on the authorityKnow button plays a click sound,
 * requests storage, contacts and SMS permissions when write-storage access is missing, and, once
 * that access is held, stores "app_first" as true in preferences and closes the activity. The
 * granted flag is static, so it is shared by every instance and by any caller of the static
 * request method.
 */
package com.zalterix.avalon.viewmodel;

import android.Manifest;
import android.app.Activity;
import android.support.v4.app.ActivityCompat;

import com.zalterix.avalon.contract.AuthorityContract;
import com.zalterix.avalon.databinding.ActivityAuthorityBinding;
import com.zalterix.avalon.utils.SoundManager;

public class AuthorityViewModel implements AuthorityContract.Presenter {
    private final static int REQUEST_PERMISSION_CODE = 1;
    /**
     * Set only by requestStoragePermission and read right after that call in finishIfGranted.
     */
    private static boolean permissionGranted = false;
    /**
     * All six permissions are requested together, but only write-storage access is checked.
     */
    private static String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.RECEIVE_SMS,
            Manifest.permission.READ_SMS
    };
    private ActivityAuthorityBinding binding;
    private AuthorityContract.View2 view;

    public AuthorityViewModel(ActivityAuthorityBinding binding, AuthorityContract.View2 view) {
        this.view = view;
        this.binding = binding;
        bindStartClick();
    }

    private void bindStartClick() {
        // The subscription lasts until the activity's DESTROY event, and the empty handler
        // swallows errors.
        com.jakewharton.rxbinding.view.RxView.clicks(binding.authorityKnow)
                .compose(view.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .subscribe(new rx.functions.Action1<Void>() {
                       @Override
                       public void call(Void aVoid) {
                           SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                           finishIfGranted();
                       }
                   },
                        new rx.functions.Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {

                            }
                        });
    }

    private void finishIfGranted() {
        // On a first tap without access, the system dialog opens and the flag is false, so the
        // activity stays. A later tap after the grant finds the flag true and finishes.
        requestStoragePermission(view.getActivity());
        if (permissionGranted) {
            view.getActivity().prefsEditor.putBoolean("app_first", true);
            // commit writes synchronously, so the flag is stored before finish runs.
            view.getActivity().prefsEditor.commit();
            view.getActivity().finish();
        }
    }

    @Override
    public void destory() {

    }

    /************************************* static method *************************************/

    public static void requestStoragePermission(Activity activity) {
        // 0 is PackageManager.PERMISSION_GRANTED, and any other result counts as missing. The
        // request code 1 has the same value as REQUEST_PERMISSION_CODE.
        if (ActivityCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            // 没有权限
            permissionGranted = false;
            ActivityCompat.requestPermissions(activity, PERMISSIONS, 1);
        } else {
            permissionGranted = true;
        }

    }
}
