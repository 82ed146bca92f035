// Stand-in for the Umeng share SDK's PlatformConfig (not served by any registry): records the
// WeChat app id and secret; no share service is contacted.
package com.umeng.socialize;

public class PlatformConfig {

    private static String weixinAppId;
    private static String weixinAppSecret;

    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
        weixinAppSecret = appSecret;
    }
}
