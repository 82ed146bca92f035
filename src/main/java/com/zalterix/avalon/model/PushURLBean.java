package com.zalterix.avalon.model;

/**
 * Reply of v1.0/getPushURL.php: sign and the stream publishing URL.
 */
public class PushURLBean {

    private String sign;
    private String pushURL;

    public String getSign() {
        return sign;
    }

    public String getPushURL() {
        return pushURL;
    }
}
