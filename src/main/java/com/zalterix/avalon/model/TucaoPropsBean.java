package com.zalterix.avalon.model;

/**
 * Reply of v1.0/getTucaoProps.php: sign and the counts of the two barrage props, shown as
 * text.
 */
public class TucaoPropsBean {

    private String sign;
    private String props_0;
    private String props_1;

    public String getSign() {
        return sign;
    }

    public String getProps_0() {
        return props_0;
    }

    public String getProps_1() {
        return props_1;
    }
}
