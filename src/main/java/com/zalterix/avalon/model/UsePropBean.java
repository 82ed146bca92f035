package com.zalterix.avalon.model;

/**
 * Reply of buyProps.php and payProps.php: sign and the server's message text.
 */
public class UsePropBean {

    private String sign;
    private String message;

    public String getSign() {
        return sign;
    }

    public String getMessage() {
        return message;
    }
}
