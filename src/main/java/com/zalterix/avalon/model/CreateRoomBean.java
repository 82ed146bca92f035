package com.zalterix.avalon.model;

/**
 * Reply of v1.0/getCreateRoomProps.php. sign is compared as text ("1" to "4"), message is
 * the server's text, and propsSixDiamondsNum is the room-card price in diamonds.
 */
public class CreateRoomBean {

    private String sign;
    private String message;
    private String propsSixDiamondsNum;

    public String getSign() {
        return sign;
    }

    public String getMessage() {
        return message;
    }

    public String getPropsSixDiamondsNum() {
        return propsSixDiamondsNum;
    }
}
