/*
 * Holds the data for one shareable video entry: a user number, nickname and icon, a long game
 * number, a server type, the video URL, and two flags for selection and for whether sharing is
 * allowed. Each field has a plain getter and setter that store and return values without checks.
 */
package com.zalterix.avalon.model;

public class ShareVideoBean {
    private String user_no;
    private long game_no;
    private int server_type;
    private String nick_name;
    private String user_icon;
    private String video_url;
    /**
     * Both booleans default to false, so a new bean starts unselected and not shareable until the
     * setters are called.
     */
    private boolean is_select;
    private boolean canShare;

    public String getUser_no() {
        return user_no;
    }

    public void setUser_no(String user_no) {
        this.user_no = user_no;
    }

    public long getGame_no() {
        return game_no;
    }

    public void setGame_no(long game_no) {
        this.game_no = game_no;
    }

    public int getServer_type() {
        return server_type;
    }

    public void setServer_type(int server_type) {
        this.server_type = server_type;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getUser_icon() {
        return user_icon;
    }

    public void setUser_icon(String user_icon) {
        this.user_icon = user_icon;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public boolean is_select() {
        return is_select;
    }

    public void setIs_select(boolean is_select) {
        this.is_select = is_select;
    }

    public boolean isCanShare() {
        return canShare;
    }

    public void setCanShare(boolean canShare) {
        this.canShare = canShare;
    }
}
