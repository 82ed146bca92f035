/*
 * Wraps one String supplied at construction; there is no no-argument constructor, the value may be
 * null, and the setter can replace it afterwards.
 */
package com.zalterix.avalon.model;

// 刷新好友列表事件
public class ReflashFriendListBus {
    private String strReflashFriendListBus;

    public ReflashFriendListBus(String strReflashFriendListBus) {
        this.strReflashFriendListBus = strReflashFriendListBus;
    }

    public String getStrReflashFriendListBus() {
        return strReflashFriendListBus;
    }

    public void setStrReflashFriendListBus(String strReflashFriendListBus) {
        this.strReflashFriendListBus = strReflashFriendListBus;
    }
}
