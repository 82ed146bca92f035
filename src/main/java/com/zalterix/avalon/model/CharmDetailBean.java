/*
 * Plain data holder with no logic: a sign string, a count string and two lists of nested beans,
 * each readable and writable through getters and setters. Every scalar, including counts, prices
 * and times, is stored as text, so callers do any parsing or arithmetic themselves.
 */
package com.zalterix.avalon.model;

import java.util.List;

public class CharmDetailBean {

    private String sign;
    /**
     * charmCount is kept as a String; nothing here checks that it is numeric or that it agrees
     * with the lists below.
     */
    private String charmCount;
    /**
     * Both lists are stored and returned by reference, so a caller editing a returned list edits
     * this bean's list too; they stay null until set.
     */
    private List<RecordArrayBean> recordArray;
    private List<CharmArrBean> charmArr;

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getCharmCount() {
        return charmCount;
    }

    public void setCharmCount(String charmCount) {
        this.charmCount = charmCount;
    }

    public List<RecordArrayBean> getRecordArray() {
        return recordArray;
    }

    public void setRecordArray(List<RecordArrayBean> recordArray) {
        this.recordArray = recordArray;
    }

    public List<CharmArrBean> getCharmArr() {
        return charmArr;
    }

    public void setCharmArr(List<CharmArrBean> charmArr) {
        this.charmArr = charmArr;
    }

    /**
     * Each RecordArrayBean holds eight independent string fields for one record; there is no
     * validation, so any of them may be null or empty.
     */
    public static class RecordArrayBean {

        private String no;
        private String gameno;
        private String userno;
        private String nickname;
        private String receiverno;
        private String giftno;
        private String paynum;
        private String paytime;

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public String getGameno() {
            return gameno;
        }

        public void setGameno(String gameno) {
            this.gameno = gameno;
        }

        public String getUserno() {
            return userno;
        }

        public void setUserno(String userno) {
            this.userno = userno;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getReceiverno() {
            return receiverno;
        }

        public void setReceiverno(String receiverno) {
            this.receiverno = receiverno;
        }

        public String getGiftno() {
            return giftno;
        }

        public void setGiftno(String giftno) {
            this.giftno = giftno;
        }

        public String getPaynum() {
            return paynum;
        }

        public void setPaynum(String paynum) {
            this.paynum = paynum;
        }

        public String getPaytime() {
            return paytime;
        }

        public void setPaytime(String paytime) {
            this.paytime = paytime;
        }
    }

    /**
     * CharmArrBean has a giftno field like RecordArrayBean, but no code in this class joins the
     * two lists; giftCount and giftPrice are strings and are not multiplied or summed here.
     */
    public static class CharmArrBean {

        private String giftno;
        private String giftCount;
        private String giftPrice;

        public String getGiftno() {
            return giftno;
        }

        public void setGiftno(String giftno) {
            this.giftno = giftno;
        }

        public String getGiftCount() {
            return giftCount;
        }

        public void setGiftCount(String giftCount) {
            this.giftCount = giftCount;
        }

        public String getGiftPrice() {
            return giftPrice;
        }

        public void setGiftPrice(String giftPrice) {
            this.giftPrice = giftPrice;
        }
    }
}
