package com.zalterix.avalon.model;

/**
 * Reply of v1.0/reg.php: sign ("1" = registered) and result, the error text.
 */
public class UserRegisterBean {

    private String sign;
    private String result;

    public String getSign() {
        return sign;
    }

    public String getResult() {
        return result;
    }
}
