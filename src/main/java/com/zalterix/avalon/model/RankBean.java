/*
 * Groups the five rank lists of one reply, each with its own row type, and arr2 and arr3 share
 * WinRateBean. Rows hold player identity fields as text, while the ranking value differs: scorce
 * and charm are text, winrate and diamond are ints. Nothing sets the fields, so they come only
 * from parsing.
 */
package com.zalterix.avalon.model;

import java.util.List;

/**
 * Reply of v1.0/getRankData.php. arr1 is the general (score) list, arr2 the win-rate list,
 * arr3 the win list, arr4 the diamond list and arr5 the charm list. A list is null when its
 * key is missing.
 */
public class RankBean {

    private String sign;
    private List<ScoreBean> arr1;
    private List<WinRateBean> arr2;
    /**
     * arr3 reuses WinRateBean, so its rows also use user_no and carry winrate, and no separate
     * win-count field exists here.
     */
    private List<WinRateBean> arr3;
    private List<DiamondBean> arr4;
    private List<CharmBean> arr5;

    public String getSign() {
        return sign;
    }

    /**
     * Returns the list as held, so callers see null when arr1 was absent and must check before
     * iterating.
     */
    public List<ScoreBean> getArr1() {
        return arr1;
    }

    public List<WinRateBean> getArr2() {
        return arr2;
    }

    public List<WinRateBean> getArr3() {
        return arr3;
    }

    public List<DiamondBean> getArr4() {
        return arr4;
    }

    public List<CharmBean> getArr5() {
        return arr5;
    }

    /**
     * Row of arr1. The key is spelled "scorce" as the server sends it.
     */
    public static class ScoreBean {

        private String no;
        private String headicon;
        private String nickname;
        private String level;
        /**
         * Kept as text, so it must be converted before numeric comparison; as strings "9" sorts
         * after "10".
         */
        private String scorce;

        public String getNo() {
            return no;
        }

        public String getHeadicon() {
            return headicon;
        }

        public String getNickname() {
            return nickname;
        }

        public String getLevel() {
            return level;
        }

        public String getScorce() {
            return scorce;
        }
    }

    /**
     * Row of arr2 and arr3. These rows carry "user_no" instead of "no".
     */
    public static class WinRateBean {

        private String user_no;
        private String headicon;
        private String nickname;
        private String vip;
        private String anchor;
        private String level;
        /**
         * Held as an int, so a missing key leaves 0, unlike the String fields, which stay null.
         */
        private int winrate;

        /**
         * Code that reads rows across lists must call getUser_no here but getNo on the other row
         * types.
         */
        public String getUser_no() {
            return user_no;
        }

        public String getHeadicon() {
            return headicon;
        }

        public String getNickname() {
            return nickname;
        }

        public String getVip() {
            return vip;
        }

        public String getAnchor() {
            return anchor;
        }

        public String getLevel() {
            return level;
        }

        public int getWinrate() {
            return winrate;
        }
    }

    /**
     * Row of arr4.
     */
    public static class DiamondBean {

        private String no;
        private String headicon;
        private String nickname;
        private String vip;
        private String anchor;
        private String level;
        /**
         * An int like winrate, so an absent value reads as 0 rather than null.
         */
        private int diamond;

        public String getNo() {
            return no;
        }

        public String getHeadicon() {
            return headicon;
        }

        public String getNickname() {
            return nickname;
        }

        public String getVip() {
            return vip;
        }

        public String getAnchor() {
            return anchor;
        }

        public String getLevel() {
            return level;
        }

        public int getDiamond() {
            return diamond;
        }
    }

    /**
     * Row of arr5.
     */
    public static class CharmBean {

        private String no;
        private String headicon;
        private String nickname;
        private String vip;
        private String anchor;
        private String level;
        /**
         * Text, unlike diamond and winrate, so a missing value reads as null and numeric use needs
         * parsing first.
         */
        private String charm;

        public String getNo() {
            return no;
        }

        public String getHeadicon() {
            return headicon;
        }

        public String getNickname() {
            return nickname;
        }

        public String getVip() {
            return vip;
        }

        public String getAnchor() {
            return anchor;
        }

        public String getLevel() {
            return level;
        }

        public String getCharm() {
            return charm;
        }
    }
}
