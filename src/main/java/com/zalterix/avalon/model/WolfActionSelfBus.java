/*
 * Groups three strings named wolfNum, wolfAction and wolfIdentity into one mutable object. Its
 * only constructor needs all three, and setters can replace each one later.
 */
package com.zalterix.avalon.model;

public class WolfActionSelfBus {
    private String wolfNum;
    private String wolfAction;
    private String wolfIdentity;

    /**
     * No checks are made, so null or empty values are stored exactly as given.
     */
    public WolfActionSelfBus(String wolfNum, String wolfAction, String wolfIdentity) {
        this.wolfNum = wolfNum;
        this.wolfAction = wolfAction;
        this.wolfIdentity = wolfIdentity;
    }

    public String getWolfAction() {
        return wolfAction;
    }

    public String getWolfIdentity() {
        return wolfIdentity;
    }

    public String getWolfNum() {
        return wolfNum;
    }

    public void setWolfAction(String wolfAction) {
        this.wolfAction = wolfAction;
    }

    public void setWolfIdentity(String wolfIdentity) {
        this.wolfIdentity = wolfIdentity;
    }

    public void setWolfNum(String wolfNum) {
        this.wolfNum = wolfNum;
    }
}
