package com.zalterix.avalon.model;

/**
 * Reply of v1.0/getUserLadder.php: sign and the two ladder counts, shown as "all/ladder".
 */
public class UserLadderBean {

    private String sign;
    private String all_count;
    private String ladder_count;

    public String getSign() {
        return sign;
    }

    public String getAll_count() {
        return all_count;
    }

    public String getLadder_count() {
        return ladder_count;
    }
}
