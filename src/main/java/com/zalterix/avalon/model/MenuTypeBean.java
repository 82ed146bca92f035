package com.zalterix.avalon.model;

/**
 * Title of one category tab in the effect/prop menus. It is built from a prop group's type
 * and is never parsed from JSON.
 */
public class MenuTypeBean {

    private String mTitle;

    public MenuTypeBean(String mTitle) {
        this.mTitle = mTitle;
    }

    public String getmTitle() {
        return mTitle;
    }
}
