/*
 * Holds a String sign and a list of PropsInfoBean entries, each with seven String fields and a
 * propsSpecial typed as Object. Only the outer class overrides toString, and all fields are null
 * until their setters run.
 */
package com.zalterix.avalon.model;

import java.util.List;

public class PropsBean {

    private String sign;

    private List<PropsInfoBean> propsInfo;

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * Returns the list reference itself, so changes made through it show up in this bean.
     */
    public List<PropsInfoBean> getPropsInfo() {
        return propsInfo;
    }

    public void setPropsInfo(List<PropsInfoBean> propsInfo) {
        this.propsInfo = propsInfo;
    }

    /**
     * Builds text from sign and propsInfo, printing a null sign or list as "null". A standard
     * list's toString renders each PropsInfoBean in Object's default class-name-and-hash form,
     * since that class has no override.
     */
    @Override
    public String toString() {
        return "PropsBean{" +
                "sign='" + sign + '\'' +
                ", propsInfo=" + propsInfo +
                '}';
    }

    public static class PropsInfoBean {
        private String propsNo;
        private String propsName;
        private String propsPrice;
        private String propsUnit;
        private String propsUnitNum;
        private String propsExplain;
        private String propsType;
        /**
         * propsSpecial is Object, so it accepts any value. Readers must check its runtime type
         * with instanceof before casting, or a ClassCastException follows.
         */
        private Object propsSpecial;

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
