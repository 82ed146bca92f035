/*
 * Groups one result: a sign, a nested ReturnArrayBean with ten String values, four more Strings,
 * and lists of WinarrBean and CharmarrBean entries. Each nested class is a static holder of
 * Strings with getters and setters and no logic. Every field, including the nested object and both
 * lists, is null until set. A chain like getReturnArray().getWin() therefore throws
 * NullPointerException when returnArray was never assigned.
 */
package com.zalterix.avalon.model;

import java.util.List;

public class RankDetailsBean {

    private String sign;
    /**
     * returnArray holds a single nested object, not a list.
     */
    private ReturnArrayBean returnArray;
    private String friendsState;
    private String charmCount;
    private String message1;
    private String message2;
    /**
     * winarr and charmarr are independent lists; nothing here keeps their sizes in step or links
     * an entry in one to an entry in the other.
     */
    private List<WinarrBean> winarr;
    private List<CharmarrBean> charmarr;

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public ReturnArrayBean getReturnArray() {
        return returnArray;
    }

    public void setReturnArray(ReturnArrayBean returnArray) {
        this.returnArray = returnArray;
    }

    public String getFriendsState() {
        return friendsState;
    }

    public void setFriendsState(String friendsState) {
        this.friendsState = friendsState;
    }

    public String getCharmCount() {
        return charmCount;
    }

    public void setCharmCount(String charmCount) {
        this.charmCount = charmCount;
    }

    public String getMessage1() {
        return message1;
    }

    public void setMessage1(String message1) {
        this.message1 = message1;
    }

    public String getMessage2() {
        return message2;
    }

    public void setMessage2(String message2) {
        this.message2 = message2;
    }

    /**
     * Returns the held list itself, not a copy, so edits made through it change this bean;
     * getCharmarr behaves the same way.
     */
    public List<WinarrBean> getWinarr() {
        return winarr;
    }

    public void setWinarr(List<WinarrBean> winarr) {
        this.winarr = winarr;
    }

    public List<CharmarrBean> getCharmarr() {
        return charmarr;
    }

    public void setCharmarr(List<CharmarrBean> charmarr) {
        this.charmarr = charmarr;
    }

    public static class ReturnArrayBean {
        private String win;
        private String lose;
        private String humancount;
        private String wolfcont;
        /**
         * wolfWinRate and goodWinRate are text, so no rate is computed here from win, lose or the
         * counts. A caller wanting a number must parse: Double.parseDouble("0.5") gives 0.5, while
         * text such as "50%" throws NumberFormatException.
         */
        private String wolfWinRate;
        private String goodWinRate;
        private String nickname;
        private String headicon;
        private String scorce;
        private String level;

        public String getWin() {
            return win;
        }

        public void setWin(String win) {
            this.win = win;
        }

        public String getLose() {
            return lose;
        }

        public void setLose(String lose) {
            this.lose = lose;
        }

        public String getHumancount() {
            return humancount;
        }

        public void setHumancount(String humancount) {
            this.humancount = humancount;
        }

        public String getWolfcont() {
            return wolfcont;
        }

        public void setWolfcont(String wolfcont) {
            this.wolfcont = wolfcont;
        }

        public String getWolfWinRate() {
            return wolfWinRate;
        }

        public void setWolfWinRate(String wolfWinRate) {
            this.wolfWinRate = wolfWinRate;
        }

        public String getGoodWinRate() {
            return goodWinRate;
        }

        public void setGoodWinRate(String goodWinRate) {
            this.goodWinRate = goodWinRate;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadicon() {
            return headicon;
        }

        public void setHeadicon(String headicon) {
            this.headicon = headicon;
        }

        public String getScorce() {
            return scorce;
        }

        public void setScorce(String scorce) {
            this.scorce = scorce;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }
    }

    /**
     * This WinarrBean is a separate type from the one nested in ItemPlayerInfoRecentGameBean. It
     * has the same three count and number fields but no img_url, and neither type can be assigned
     * to the other.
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
    }

    /**
     * Each CharmarrBean keeps giftCount, giftPrice and giftno as text, and no total such as count
     * times price is computed. charmCount on the outer bean is stored separately rather than
     * derived from this list.
     */
    public static class CharmarrBean {

        private String giftCount;
        private String giftPrice;
        private String giftno;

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

        public String getGiftno() {
            return giftno;
        }

        public void setGiftno(String giftno) {
            this.giftno = giftno;
        }
    }
}
