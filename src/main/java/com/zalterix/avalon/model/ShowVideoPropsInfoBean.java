package com.zalterix.avalon.model;

import java.util.List;

/**
 * Reply of v1.0/getShowVideoPropsInfo_test.php: the show-video props grouped by type.
 */
public class ShowVideoPropsInfoBean {

    private String sign;
    private List<PropsInfoBean> propsInfo;

    public String getSign() {
        return sign;
    }

    public List<PropsInfoBean> getPropsInfo() {
        return propsInfo;
    }

    /**
     * One prop group: its type (shown as the tab title) and its items. Callers
     * replace items in place, so getList returns the stored list, not a copy.
     */
    public static class PropsInfoBean {

        private String type;
        private List<MenuItemBean> list;

        public String getType() {
            return type;
        }

        public List<MenuItemBean> getList() {
            return list;
        }
    }
}
