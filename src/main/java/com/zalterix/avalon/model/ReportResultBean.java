package com.zalterix.avalon.model;

/**
 * Reply of v1.0/reportUser.php. error_code "1" means the report was accepted; error_msg
 * is the server's text otherwise.
 */
public class ReportResultBean {

    private String error_code;
    private String error_msg;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }
}
