/*
 * Holds thirteen String values for one item, all reached through getters and setters. Its only
 * constructor requires propsNo and propsRemark, so there is no no-argument constructor. Every
 * instance starts with those two set and the other eleven fields null.
 */
package com.zalterix.avalon.model;

public class MenuItemBean {
    private String propsNo;
    private String propsRemark;
    private String propsName;
    /**
     * propsPrice and propsUnitNum are text, so any arithmetic needs parsing first. For example,
     * "10" + "2" concatenates to "102" rather than summing to 12.
     */
    private String propsPrice;
    private String propsUnit;
    private String propsUnitNum;
    private String propsExplain;
    private String propsType;
    private String propsSpecial;
    /**
     * propsIsBuy is a String, not a boolean, so a reader tests it by string comparison and must
     * allow for null.
     */
    private String propsIsBuy;
    private String propsImg;
    private String propsDownloads;
    /**
     * propsMD5 is stored as given; nothing here computes or checks a digest.
     */
    private String propsMD5;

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

    public String getPropsSpecial() {
        return propsSpecial;
    }

    public void setPropsSpecial(String propsSpecial) {
        this.propsSpecial = propsSpecial;
    }

    public String getPropsRemark() {
        return propsRemark;
    }

    public void setPropsRemark(String propsRemark) {
        this.propsRemark = propsRemark;
    }

    public String getPropsIsBuy() {
        return propsIsBuy;
    }

    public void setPropsIsBuy(String propsIsBuy) {
        this.propsIsBuy = propsIsBuy;
    }

    /**
     * Sets only propsNo and propsRemark. Declaring this constructor removes Java's default
     * no-argument one, so creating an instance requires both values, and null is accepted for
     * either.
     */
    public MenuItemBean(String propsNo, String propsRemark) {
        this.propsNo = propsNo;
        this.propsRemark = propsRemark;
    }

    public String getPropsImg() {
        return propsImg;
    }

    public void setPropsImg(String propsImg) {
        this.propsImg = propsImg;
    }

    public String getPropsDownloads() {
        return propsDownloads;
    }

    public void setPropsDownloads(String propsDownloads) {
        this.propsDownloads = propsDownloads;
    }

    public String getPropsMD5() {
        return propsMD5;
    }

    public void setPropsMD5(String propsMD5) {
        this.propsMD5 = propsMD5;
    }
}
