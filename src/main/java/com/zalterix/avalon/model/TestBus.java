/*
 * Wraps one String given to the constructor; the getter returns it and the setter replaces it.
 */
package com.zalterix.avalon.model;

public class TestBus {
    private String strTestBus;

    public TestBus(String str){
        this.strTestBus = str;
    }

    public String getStrTestBus() {
        return strTestBus;
    }

    public void setStrTestBus(String strTestBus) {
        this.strTestBus = strTestBus;
    }
}
