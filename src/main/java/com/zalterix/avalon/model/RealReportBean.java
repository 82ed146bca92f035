package com.zalterix.avalon.model;

import java.util.List;

/**
 * Reply of v1.0/getRealtimeReport.php as read by the in-game report popup: the report
 * reasons under "success".
 */
public class RealReportBean {

    private List<SuccessBean> success;

    public List<SuccessBean> getSuccess() {
        return success;
    }

    public static class SuccessBean {

        private String id;
        private String content;
        private String level;
        private String state;

        public String getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public String getLevel() {
            return level;
        }

        public String getState() {
            return state;
        }
    }
}
