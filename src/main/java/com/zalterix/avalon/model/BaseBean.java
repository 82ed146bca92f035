package com.zalterix.avalon.model;

/**
 * Reply that carries only a sign, used by getNickNameEnable.php and the stream statistics
 * uploads. sign "1" means success; it is null until Gson fills it.
 */
public class BaseBean {

    private String sign;

    public String getSign() {
        return sign;
    }
}
