package com.zalterix.avalon.model;

/**
 * WeChat user info posted on RxBus after WeChat authorisation. The field names follow the
 * WeChat userinfo JSON keys.
 */
public class WXUserInfoBean {

    private String openid;
    private String nickname;
    private String headimgurl;

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
