package com.zalterix.avalon.model;

/**
 * Reply of v1.0/selectServer.php: sign ("1" = success), the new cookie and the error text.
 */
public class SelectServerBean {

    private String sign;
    private String cookie;
    private String result;

    public String getSign() {
        return sign;
    }

    public String getCookie() {
        return cookie;
    }

    public String getResult() {
        return result;
    }
}
