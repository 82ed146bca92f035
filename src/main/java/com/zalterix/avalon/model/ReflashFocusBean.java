/*
 * Carries one String, set through the required constructor and replaceable by the setter. With no
 * no-argument constructor, every instance needs that value, though null is accepted.
 */
package com.zalterix.avalon.model;

public class ReflashFocusBean {
    private String strReflashFocusBean;

    public ReflashFocusBean(String strReflashFocusBean) {
        this.strReflashFocusBean = strReflashFocusBean;
    }

    public String getStrReflashFocusBean() {
        return strReflashFocusBean;
    }

    public void setStrReflashFocusBean(String strReflashFocusBean) {
        this.strReflashFocusBean = strReflashFocusBean;
    }
}
