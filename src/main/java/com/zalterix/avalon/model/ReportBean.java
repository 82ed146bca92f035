package com.zalterix.avalon.model;

import java.util.List;

/**
 * Reply of v1.0/getRealtimeReport.php as read by the report screen. error_code "0" means
 * success; "success" holds the report reasons.
 */
public class ReportBean {

    private String error_code;
    private List<ReportArrayBean> success;

    public String getError_code() {
        return error_code;
    }

    public List<ReportArrayBean> getSuccess() {
        return success;
    }

    /**
     * One report reason. select is not in the JSON; the screen sets it to mark the
     * chosen reason, and it starts false.
     */
    public static class ReportArrayBean {

        private String id;
        private String content;
        private boolean select;

        public String getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
