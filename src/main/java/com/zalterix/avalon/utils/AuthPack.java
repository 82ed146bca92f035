package com.zalterix.avalon.utils;

/**
 * FaceUnity 的授权证书数据，传给 faceunity.fuSetup。
 * The certificate bytes are issued to the app's licence holder by FaceUnity and are not part of
 * this source tree, like the "YOUR_..." keys in MegaAvalonApplication. Until they are filled in,
 * both methods return an empty array.
 */
public class AuthPack {

    private static final byte[] AUTH_DATA = new byte[0];

    public static byte[] getAuthData() {
        return AUTH_DATA.clone();
    }

    public static byte[] getAuthPackage() {
        return getAuthData();
    }
}
