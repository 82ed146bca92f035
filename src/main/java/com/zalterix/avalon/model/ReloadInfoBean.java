/*
 * Holds one String passed to its only constructor, read and replaced through getStrReloadInfoBus
 * and setStrReloadInfoBus; null is stored as given.
 */
package com.zalterix.avalon.model;

public class ReloadInfoBean {
    private String strReloadInfoBus;

    public ReloadInfoBean(String strReloadInfoBus) {
        this.strReloadInfoBus = strReloadInfoBus;
    }

    public String getStrReloadInfoBus() {
        return strReloadInfoBus;
    }

    public void setStrReloadInfoBus(String strReloadInfoBus) {
        this.strReloadInfoBus = strReloadInfoBus;
    }
}
