// Stand-in for TedPermission 1.x's builder (not served by any registry): check() asks Android
// (ContextCompat.checkSelfPermission) for each permission and reports granted, or the denied
// list, to the listener. Denied ones are also requested from the user when the context is an
// Activity, so a later check can succeed. The texts of the library's "denied" dialog are kept
// but no dialog is shown.
package com.gun0912.tedpermission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;

public class TedPermission {

    private static final int REQUEST_CODE = 0x7ED;

    private final Context context;
    private PermissionListener listener;
    private String[] permissions = new String[0];
    private String deniedMessage;
    private String deniedCloseButtonText;
    private String gotoSettingButtonText;

    public TedPermission(Context context) {
        this.context = context;
    }

    public TedPermission setPermissionListener(PermissionListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Replaces the permissions given by an earlier call.
     */
    public TedPermission setPermissions(String... permissions) {
        this.permissions = permissions == null ? new String[0] : permissions;
        return this;
    }

    public TedPermission setDeniedMessage(String deniedMessage) {
        this.deniedMessage = deniedMessage;
        return this;
    }

    public TedPermission setDeniedCloseButtonText(String deniedCloseButtonText) {
        this.deniedCloseButtonText = deniedCloseButtonText;
        return this;
    }

    public TedPermission setGotoSettingButtonText(String gotoSettingButtonText) {
        this.gotoSettingButtonText = gotoSettingButtonText;
        return this;
    }

    public void check() {
        if (listener == null) {
            throw new NullPointerException("You must setPermissionListener() on TedPermission");
        }
        if (permissions.length == 0) {
            throw new NullPointerException("You must setPermissions() on TedPermission");
        }
        ArrayList<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            listener.onPermissionGranted();
            return;
        }
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, denied.toArray(new String[denied.size()]), REQUEST_CODE);
        }
        listener.onPermissionDenied(denied);
    }
}
