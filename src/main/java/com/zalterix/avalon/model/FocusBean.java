package com.zalterix.avalon.model;

import java.util.List;

/**
 * Reply of v1.0/focus.php. The "message" key holds a list; callers read only the first
 * entry's focused flag ("1" = followed).
 */
public class FocusBean {

    private String sign;
    private List<MessageBean> message;

    public String getSign() {
        return sign;
    }

    public List<MessageBean> getMessage() {
        return message;
    }

    public static class MessageBean {

        private String focused;

        public String getFocused() {
            return focused;
        }
    }
}
