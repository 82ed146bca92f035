package com.zalterix.avalon.model;

import java.util.List;

/**
 * Reply of v1.0/getRankProData.php: seven pro rank lists arr1 to arr7. Every list except
 * arr2 has the same row shape; arr2 rows carry a score instead of vip and anchor.
 */
public class RankProBean {

    private String sign;
    private List<WinCountBean> arr1;
    private List<ScoreBean> arr2;
    private List<WinCountBean> arr3;
    private List<WinCountBean> arr4;
    private List<WinCountBean> arr5;
    private List<WinCountBean> arr6;
    private List<WinCountBean> arr7;

    public String getSign() {
        return sign;
    }

    public List<WinCountBean> getArr1() {
        return arr1;
    }

    public List<ScoreBean> getArr2() {
        return arr2;
    }

    public List<WinCountBean> getArr3() {
        return arr3;
    }

    public List<WinCountBean> getArr4() {
        return arr4;
    }

    public List<WinCountBean> getArr5() {
        return arr5;
    }

    public List<WinCountBean> getArr6() {
        return arr6;
    }

    public List<WinCountBean> getArr7() {
        return arr7;
    }

    /**
     * Row of arr1 and arr3 to arr7.
     */
    public static class WinCountBean {

        private String no;
        private String headicon;
        private String nickname;
        private String vip;
        private String anchor;
        private String level;
        private int wincount;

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

        public int getWincount() {
            return wincount;
        }
    }

    /**
     * Row of arr2. The key is spelled "scorce" as the server sends it.
     */
    public static class ScoreBean {

        private String no;
        private String headicon;
        private String nickname;
        private String level;
        private String scorce;
        private int wincount;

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

        public int getWincount() {
            return wincount;
        }
    }
}
