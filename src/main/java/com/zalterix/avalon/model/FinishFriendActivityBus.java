/*
 * Carries one string set by the constructor; the getter and setter, whatever their names say, read
 * and write that same single field.
 */
package com.zalterix.avalon.model;

public class FinishFriendActivityBus {
    private String strFinishFriendActivityBus;

    public FinishFriendActivityBus(String strFinishFriendActivityBus) {
        this.strFinishFriendActivityBus = strFinishFriendActivityBus;
    }

    public String getStrReflashFriendListBus() {
        return strFinishFriendActivityBus;
    }

    public void setStrReflashFriendListBus(String strFinishFriendActivityBus) {
        this.strFinishFriendActivityBus = strFinishFriendActivityBus;
    }
}
