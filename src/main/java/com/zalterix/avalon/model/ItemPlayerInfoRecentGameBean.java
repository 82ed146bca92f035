/*
 * Pairs an int sign with a list of WinarrBean entries, each holding four strings, through plain
 * getters and setters with no logic. sign starts at 0 and winarr at null until set.
 */
package com.zalterix.avalon.model;

import java.util.List;

public class ItemPlayerInfoRecentGameBean {

    private int sign;

    /**
     * winarr is null until setWinarr runs, so iterating getWinarr() on a fresh bean throws
     * NullPointerException.
     */
    private List<WinarrBean> winarr;

    public int getSign() {
        return sign;
    }

    public void setSign(int sign) {
        this.sign = sign;
    }

    /**
     * Returns the held list itself rather than a copy, so adding or removing entries through the
     * result changes this bean's contents.
     */
    public List<WinarrBean> getWinarr() {
        return winarr;
    }

    public void setWinarr(List<WinarrBean> winarr) {
        this.winarr = winarr;
    }

    /**
     * Keeps every value, counts included, as a String. Its img_url field is declared after the
     * accessors, which Java permits and which does not change behaviour.
     */
    public static class WinarrBean {
        private String allcount;
        private String role_count;
        private String role_no;

        public String getAllcount() {
            return allcount;
        }

        public void setAllcount(String allcount) {
            this.allcount = allcount;
        }

        public String getRole_count() {
            return role_count;
        }

        public void setRole_count(String role_count) {
            this.role_count = role_count;
        }

        public String getRole_no() {
            return role_no;
        }

        public void setRole_no(String role_no) {
            this.role_no = role_no;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        private String img_url;
    }
}
