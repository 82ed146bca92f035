/*
 * Carries one string, given to the constructor and replaceable later through its setter.
 */
package com.zalterix.avalon.model;

public class CreateWXboardBus {

    private String strWX;

    public CreateWXboardBus(String strWX) {
        this.strWX = strWX;
    }

    public String getStrWX() {
        return strWX;
    }

    public void setStrWX(String strWX) {
        this.strWX = strWX;
    }
}
