/*
 * Read-only holder for a parsed friend-message reply: the outer object keeps sign and the rows,
 * and each ResultBean keeps one message with its sender's details. No setters exist, so the values
 * only come from whatever parser fills the fields.
 */
package com.zalterix.avalon.model;

import java.util.List;

/**
 * Reply of v1.0/getFriendMessage.php. "result" is the message list; a pending friend
 * request is an entry with msg_index "1" and state "0".
 */
public class FriendMessageBean {

    private String sign;
    private List<ResultBean> result;

    public String getSign() {
        return sign;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Every value, level included, is text, so flags must be compared as strings, for example
     * state "0" rather than the number 0.
     */
    public static class ResultBean {

        private String msg_index;
        private String state;
        private String senderNo;
        private String headicon;
        private String nickname;
        private String gamestate;
        private String level;

        public String getMsg_index() {
            return msg_index;
        }

        public String getState() {
            return state;
        }

        public String getSenderNo() {
            return senderNo;
        }

        public String getHeadicon() {
            return headicon;
        }

        public String getNickname() {
            return nickname;
        }

        public String getGamestate() {
            return gamestate;
        }

        public String getLevel() {
            return level;
        }
    }
}
