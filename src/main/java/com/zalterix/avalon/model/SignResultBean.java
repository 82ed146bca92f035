package com.zalterix.avalon.model;

/**
 * Reply carrying sign and result text (sendFriendMessage.php, deleteFriend.php,
 * addFriend.php, getNoticeState.php, updatePlayTimes.php). It is also built locally and posted
 * on RxBus after a report, with sign "1000" and the reported player's number as result.
 */
public class SignResultBean {

    private String sign;
    private String result;

    public SignResultBean() {
    }

    public SignResultBean(String sign, String result) {
        this.sign = sign;
        this.result = result;
    }

    public String getSign() {
        return sign;
    }

    public String getResult() {
        return result;
    }
}
