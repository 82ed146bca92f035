/*
 * Plain holder for an account snapshot: a sign string, an account number, eight numbered props
 * counts, end times for props six to eight, eight numbered gift counts and a message. Every value
 * is a String, so nothing is parsed or checked here, and callers must convert counts or times
 * themselves. Unlike the Parcelable beans beside it, it implements neither Parcelable nor
 * Serializable, so it cannot be placed in a Bundle or Intent as either.
 */
package com.zalterix.avalon.model;

public class UserPropsInfoBean {

    /**
     * Stored as given; only toString reads it besides its getter.
     */
    private String sign;
    private String accountNum;
    /**
     * propsOneNum through propsEightNum form one numbered series. Each has its own getter and
     * setter, and there is no array or index-based access to them.
     */
    private String propsOneNum;
    private String propsTwoNum;
    private String propsThreeNum;
    private String propsFourNum;
    private String propsFiveNum;
    private String propsSixNum;
    private String propsSevenNum;
    private String propsEightNum;
    /**
     * Only props six, seven and eight carry an ending time; props one to five have no matching
     * time field.
     */
    private String propsSixEndingTime;
    private String propsSevenEndingTime;
    private String propsEightEndingTime;
    /**
     * giftOneNum through giftEightNum mirror the props series, again as eight separate strings
     * with no ending times.
     */
    private String giftOneNum;
    private String giftTwoNum;
    private String giftThreeNum;
    private String giftFourNum;
    private String giftFiveNum;
    private String giftSixNum;
    private String giftSevenNum;
    private String giftEightNum;
    /**
     * Stored as given; toString leaves it out.
     */
    private String message;

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getAccountNum() {
        return accountNum;
    }

    public void setAccountNum(String accountNum) {
        this.accountNum = accountNum;
    }

    public String getPropsOneNum() {
        return propsOneNum;
    }

    public void setPropsOneNum(String propsOneNum) {
        this.propsOneNum = propsOneNum;
    }

    public String getPropsTwoNum() {
        return propsTwoNum;
    }

    public void setPropsTwoNum(String propsTwoNum) {
        this.propsTwoNum = propsTwoNum;
    }

    public String getPropsThreeNum() {
        return propsThreeNum;
    }

    public void setPropsThreeNum(String propsThreeNum) {
        this.propsThreeNum = propsThreeNum;
    }

    public String getPropsFourNum() {
        return propsFourNum;
    }

    public void setPropsFourNum(String propsFourNum) {
        this.propsFourNum = propsFourNum;
    }

    public String getPropsFiveNum() {
        return propsFiveNum;
    }

    public void setPropsFiveNum(String propsFiveNum) {
        this.propsFiveNum = propsFiveNum;
    }

    public String getPropsSixNum() {
        return propsSixNum;
    }

    public void setPropsSixNum(String propsSixNum) {
        this.propsSixNum = propsSixNum;
    }

    public String getPropsSevenNum() {
        return propsSevenNum;
    }

    public void setPropsSevenNum(String propsSevenNum) {
        this.propsSevenNum = propsSevenNum;
    }

    public String getPropsEightNum() {
        return propsEightNum;
    }

    public void setPropsEightNum(String propsEightNum) {
        this.propsEightNum = propsEightNum;
    }

    public String getPropsSixEndingTime() {
        return propsSixEndingTime;
    }

    public void setPropsSixEndingTime(String propsSixEndingTime) {
        this.propsSixEndingTime = propsSixEndingTime;
    }

    public String getPropsSevenEndingTime() {
        return propsSevenEndingTime;
    }

    public void setPropsSevenEndingTime(String propsSevenEndingTime) {
        this.propsSevenEndingTime = propsSevenEndingTime;
    }

    public String getPropsEightEndingTime() {
        return propsEightEndingTime;
    }

    public void setPropsEightEndingTime(String propsEightEndingTime) {
        this.propsEightEndingTime = propsEightEndingTime;
    }

    public String getGiftOneNum() {
        return giftOneNum;
    }

    public void setGiftOneNum(String giftOneNum) {
        this.giftOneNum = giftOneNum;
    }

    public String getGiftTwoNum() {
        return giftTwoNum;
    }

    public void setGiftTwoNum(String giftTwoNum) {
        this.giftTwoNum = giftTwoNum;
    }

    public String getGiftThreeNum() {
        return giftThreeNum;
    }

    public void setGiftThreeNum(String giftThreeNum) {
        this.giftThreeNum = giftThreeNum;
    }

    public String getGiftFourNum() {
        return giftFourNum;
    }

    public void setGiftFourNum(String giftFourNum) {
        this.giftFourNum = giftFourNum;
    }

    public String getGiftFiveNum() {
        return giftFiveNum;
    }

    public void setGiftFiveNum(String giftFiveNum) {
        this.giftFiveNum = giftFiveNum;
    }

    public String getGiftSixNum() {
        return giftSixNum;
    }

    public void setGiftSixNum(String giftSixNum) {
        this.giftSixNum = giftSixNum;
    }

    public String getGiftSevenNum() {
        return giftSevenNum;
    }

    public void setGiftSevenNum(String giftSevenNum) {
        this.giftSevenNum = giftSevenNum;
    }

    public String getGiftEightNum() {
        return giftEightNum;
    }

    public void setGiftEightNum(String giftEightNum) {
        this.giftEightNum = giftEightNum;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Joins sign, accountNum and propsFiveNum with no separator. For example, sign "1", accountNum
     * "20" and propsFiveNum "3" give "1203", and a null field shows as the text "null". The other
     * props, gift and message fields are not included.
     */
    @Override
    public String toString() {
        return getSign()+getAccountNum()+getPropsFiveNum();
    }
}
