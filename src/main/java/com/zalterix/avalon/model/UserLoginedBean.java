package com.zalterix.avalon.model;

/**
 * Reply of v1.0/login.php (password and WeChat login). sign is text: "1" or "4" logged in,
 * "6" nickname needed, "0"/"2" failed with result as the error text.
 */
public class UserLoginedBean {

    private String sign;
    private String userNo;
    private String userName;
    private String headicon;
    private String cookie;
    private String result;

    public String getSign() {
        return sign;
    }

    public String getUserNo() {
        return userNo;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadicon() {
        return headicon;
    }

    public String getCookie() {
        return cookie;
    }

    public String getResult() {
        return result;
    }
}
