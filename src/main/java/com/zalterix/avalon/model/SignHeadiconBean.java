package com.zalterix.avalon.model;

/**
 * Reply of v1.0/uploadSharePic.php: sign and headicon, the URL of the uploaded picture.
 */
public class SignHeadiconBean {

    private String sign;
    private String headicon;

    public String getSign() {
        return sign;
    }

    public String getHeadicon() {
        return headicon;
    }
}
