package com.zalterix.avalon.model;

/**
 * Reply of v1.0/uploadHeadImage.php: sign and headicon, the URL of the new avatar.
 */
public class SignMsgBean {

    private String sign;
    private String headicon;

    public String getSign() {
        return sign;
    }

    public String getHeadicon() {
        return headicon;
    }
}
