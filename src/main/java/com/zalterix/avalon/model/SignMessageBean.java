package com.zalterix.avalon.model;

/**
 * Reply of v1.0/videoShare.php: sign and the server's message text.
 */
public class SignMessageBean {

    private String sign;
    private String message;

    public String getSign() {
        return sign;
    }

    public String getMessage() {
        return message;
    }
}
