/*
 * Holds a sign string and a list of PropsInfoBean entries, each describing one gift through string
 * fields plus one untyped setting. No logic runs here; values are stored and handed back as given.
 */
package com.zalterix.avalon.model;

import java.util.List;

public class GameUserGiftBean {

    private String sign;
    /**
     * Declared with the fully qualified java.util.List, the same type as the imported List used by
     * the accessors; the getter returns the stored list instance itself.
     */
    private java.util.List<PropsInfoBean> propsInfo;

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public List<PropsInfoBean> getPropsInfo() {
        return propsInfo;
    }

    public void setPropsInfo(List<PropsInfoBean> propsInfo) {
        this.propsInfo = propsInfo;
    }

    /**
     * Price and unit count are strings, so any arithmetic on them needs parsing by the caller.
     */
    public static class PropsInfoBean {

        private String propsNo;//礼物编号
        private String propsName;//礼物名称
        private String propsPrice;//礼物价格
        private String propsUnit;//礼物单位
        private String propsUnitNum;//礼物单位数量
        private String propsExplain;//礼物说明
        private String propsType;//礼物类型
        /**
         * propsSpecial is typed Object, so this class does not fix its shape; a caller must check
         * the runtime type before casting, or a ClassCastException follows.
         */
        private Object propsSpecial;//礼物设定

        public String getPropsNo() {
            return propsNo;
        }

        public void setPropsNo(String propsNo) {
            this.propsNo = propsNo;
        }

        public String getPropsName() {
            return propsName;
        }

        public void setPropsName(String propsName) {
            this.propsName = propsName;
        }

        public String getPropsPrice() {
            return propsPrice;
        }

        public void setPropsPrice(String propsPrice) {
            this.propsPrice = propsPrice;
        }

        public String getPropsUnit() {
            return propsUnit;
        }

        public void setPropsUnit(String propsUnit) {
            this.propsUnit = propsUnit;
        }

        public String getPropsUnitNum() {
            return propsUnitNum;
        }

        public void setPropsUnitNum(String propsUnitNum) {
            this.propsUnitNum = propsUnitNum;
        }

        public String getPropsExplain() {
            return propsExplain;
        }

        public void setPropsExplain(String propsExplain) {
            this.propsExplain = propsExplain;
        }

        public String getPropsType() {
            return propsType;
        }

        public void setPropsType(String propsType) {
            this.propsType = propsType;
        }

        public Object getPropsSpecial() {
            return propsSpecial;
        }

        public void setPropsSpecial(Object propsSpecial) {
            this.propsSpecial = propsSpecial;
        }
    }
}
