// Stand-in for TedPermission 1.x's PermissionListener (not served by any registry): told whether
// every asked permission is granted, or which ones are denied.
package com.gun0912.tedpermission;

import java.util.ArrayList;

public interface PermissionListener {

    void onPermissionGranted();

    void onPermissionDenied(ArrayList<String> deniedPermissions);
}
