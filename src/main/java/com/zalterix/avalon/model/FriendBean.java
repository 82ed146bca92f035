package com.zalterix.avalon.model;

import java.util.List;

/**
 * Reply of the friend and focus list endpoints (getFriends.php, getMyFocus.php,
 * getFocusList.php, getFocusMsg.php): sign and the "friends" rows.
 */
public class FriendBean {

    private String sign;
    private List<FriendsBean> friends;

    public String getSign() {
        return sign;
    }

    public List<FriendsBean> getFriends() {
        return friends;
    }

    /**
     * One friend row. Every value is kept as text, including level and the state
     * flags; fno and state are only sent by the focus endpoints.
     */
    public static class FriendsBean {

        private String no;
        private String headicon;
        private String nickname;
        private String gamestate;
        private String level;
        private String area;
        private String roomNo;
        private String fno;
        private String state;

        public String getNo() {
            return no;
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

        public String getArea() {
            return area;
        }

        public String getRoomNo() {
            return roomNo;
        }

        public String getFno() {
            return fno;
        }

        public String getState() {
            return state;
        }
    }
}
