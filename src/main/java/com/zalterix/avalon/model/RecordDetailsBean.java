package com.zalterix.avalon.model;

import java.util.List;

/**
 * Reply of v1.0/getRecordDetails.php: the players of one past game, the winning side and
 * the replay note. winner selects how camps are grouped into panels.
 */
public class RecordDetailsBean {

    private String sign;
    private int winner;
    private String note;
    private List<ListBean> list;

    public String getSign() {
        return sign;
    }

    public int getWinner() {
        return winner;
    }

    public String getNote() {
        return note;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One player of the record. Unlike the socket game state, every value here,
     * camp and index included, is read as text.
     */
    public static class ListBean {

        private String gameId;
        private String userNo;
        private String role;
        private String camp;
        private String escape;
        private String index;
        private String life;
        private String headicon;
        private String note;
        private String nickname;

        public String getGameId() {
            return gameId;
        }

        public String getUserNo() {
            return userNo;
        }

        public String getRole() {
            return role;
        }

        public String getCamp() {
            return camp;
        }

        public String getEscape() {
            return escape;
        }

        public String getIndex() {
            return index;
        }

        public String getLife() {
            return life;
        }

        public String getHeadicon() {
            return headicon;
        }

        public String getNote() {
            return note;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
