/*
 * Holds a flat set of settings values as private fields, each reached only through its own getter
 * and setter pair, with no logic, validation or defaults beyond Java's own. Four values are int
 * (daily_switch, ad_switch, JYClub_switch, ladder_total_count) and start at 0. Every other field
 * is a String and stays null until its setter runs. Setters store whatever they receive, null and
 * empty text included, and getters hand it back unchanged. Any parsing, range check or fallback
 * therefore has to happen in the code that reads the bean.
 */
package com.zalterix.avalon.model;

public class InfoBean {

    /**
     * daily_switch and the next two int flags default to 0 when never set, so a reader cannot tell
     * an explicit 0 from a value that was never supplied.
     */
    private int daily_switch;
    private int ad_switch;
    private int JYClub_switch;
    /**
     * ladder_total_count is the only int count, and like the flags above it reads as 0 until set.
     */
    private int ladder_total_count;
    /**
     * The String fields from here on are null until set. Unlike the int fields, null here is
     * distinct from an empty or zero value, so readers should check for null before calling String
     * methods on them.
     */
    private String sign;
    private String approve;
    private String voice_type;
    private String sms_type;
    private String notice;
    /**
     * heart_time, comment_time and the other *_time fields are stored as text, not numbers. Code
     * that needs a number must parse them, and Integer.parseInt or Long.parseLong throws
     * NumberFormatException on null or on non-digit text.
     */
    private String heart_time;
    private String notice_url;
    /**
     * killerveyone, killgod and killpart are three independent strings; nothing here ties them
     * together or checks which ones are set.
     */
    private String killerveyone;
    private String killgod;
    private String killpart;
    private String comment_time;
    private String comment_message;
    /**
     * ping_bad_sign and ping_max_num are also text, so any numeric comparison needs a parse first.
     * Compared as strings, "300".compareTo("50") is negative because '3' sorts before '5', which
     * ranks "300" below "50".
     */
    private String ping_bad_sign;
    private String ping_max_num;
    /**
     * ad_url and the other *_url fields hold plain strings; no URL parsing or format check happens
     * here, so a malformed value only fails where it is used.
     */
    private String ad_url;
    private String ad_click_url;
    private String share_title;
    private String share_text;
    /**
     * show_advertise, night_ad, face_ad and network_ad are strings rather than booleans or ints,
     * so any test on them is a string comparison. String.equals is case-sensitive and exact, so
     * "Y" and "y", or "1" and " 1", are different values.
     */
    private String show_advertise;
    private String night_ad;
    private String face_ad;
    private String network_ad;
    private String JYClub_url;
    private String ad_content_url;
    private String effect_guide_url;
    private String ad_icon_url;
    private String JYClub_icon_url;
    private String test_video_time;
    private String test_push_time;
    private String explode_sign;
    private String explode_time;
    private String video_show;
    private String stream_mode;
    private String ad_time;
    private String face_detect_str;
    private String share_video;
    private String ladder_bg_url;
    private String ladder_content_url;
    private String share_ad_img;
    private String share_ad_img_url;
    private String share_ad_tent_url;
    private String novice_url;
    private String show_shop_ad;

    /**
     * Getter for notice_url, placed apart from its setter further down; both read and write the
     * same field, and member order has no effect.
     */
    public String getNotice_url() {
        return notice_url;
    }

    /**
     * Returns the stored reference directly; Strings are immutable, so a caller cannot change the
     * bean through the returned value.
     */
    public String getSign() {
        return sign;
    }

    /**
     * Like every setter in this class, stores the argument as given, null included, with no
     * trimming or validation.
     */
    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getApprove() {
        return approve;
    }

    public void setApprove(String approve) {
        this.approve = approve;
    }

    public String getVoice_type() {
        return voice_type;
    }

    public void setVoice_type(String voice_type) {
        this.voice_type = voice_type;
    }

    public String getSms_type() {
        return sms_type;
    }

    public void setSms_type(String sms_type) {
        this.sms_type = sms_type;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getHeart_time() {
        return heart_time;
    }

    public void setHeart_time(String heart_time) {
        this.heart_time = heart_time;
    }

    public void setNotice_url(String notice_url) {
        this.notice_url = notice_url;
    }

    public String getKillerveyone() {
        return killerveyone;
    }

    public void setKillerveyone(String killerveyone) {
        this.killerveyone = killerveyone;
    }

    public String getKillpart() {
        return killpart;
    }

    public void setKillpart(String killpart) {
        this.killpart = killpart;
    }

    public String getKillgod() {
        return killgod;
    }

    public void setKillgod(String killgod) {
        this.killgod = killgod;
    }

    public String getComment_time() {
        return comment_time;
    }

    public void setComment_time(String comment_time) {
        this.comment_time = comment_time;
    }

    public String getComment_message() {
        return comment_message;
    }

    public void setComment_message(String comment_message) {
        this.comment_message = comment_message;
    }

    public String getPing_bad_sign() {
        return ping_bad_sign;
    }

    public void setPing_bad_sign(String ping_bad_sign) {
        this.ping_bad_sign = ping_bad_sign;
    }

    public String getPing_max_num() {
        return ping_max_num;
    }

    public void setPing_max_num(String ping_max_num) {
        this.ping_max_num = ping_max_num;
    }

    public String getAd_url() {
        return ad_url;
    }

    public void setAd_url(String ad_url) {
        this.ad_url = ad_url;
    }

    public String getAd_click_url() {
        return ad_click_url;
    }

    public void setAd_click_url(String ad_click_url) {
        this.ad_click_url = ad_click_url;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getShare_text() {
        return share_text;
    }

    public void setShare_text(String share_text) {
        this.share_text = share_text;
    }

    public String getShow_advertise() {
        return show_advertise;
    }

    public void setShow_advertise(String show_advertise) {
        this.show_advertise = show_advertise;
    }

    public String getNight_ad() {
        return night_ad;
    }

    public void setNight_ad(String night_ad) {
        this.night_ad = night_ad;
    }

    public String getFace_ad() {
        return face_ad;
    }

    public void setFace_ad(String face_ad) {
        this.face_ad = face_ad;
    }

    public String getNetwork_ad() {
        return network_ad;
    }

    public void setNetwork_ad(String network_ad) {
        this.network_ad = network_ad;
    }

    public int getDaily_switch() {
        return daily_switch;
    }

    /**
     * Accepts any int, negatives included; no range is enforced here or in the other int setters.
     */
    public void setDaily_switch(int daily_switch) {
        this.daily_switch = daily_switch;
    }

    public int getJYClub_switch() {
        return JYClub_switch;
    }

    public void setJYClub_switch(int JYClub_switch) {
        this.JYClub_switch = JYClub_switch;
    }

    public String getJYClub_url() {
        return JYClub_url;
    }

    public void setJYClub_url(String JYClub_url) {
        this.JYClub_url = JYClub_url;
    }

    public String getJYClub_icon_url() {
        return JYClub_icon_url;
    }

    public void setJYClub_icon_url(String JYClub_icon_url) {
        this.JYClub_icon_url = JYClub_icon_url;
    }

    public int getAd_switch() {
        return ad_switch;
    }

    public void setAd_switch(int ad_switch) {
        this.ad_switch = ad_switch;
    }

    public String getAd_content_url() {
        return ad_content_url;
    }

    public void setAd_content_url(String ad_content_url) {
        this.ad_content_url = ad_content_url;
    }

    public String getEffect_guide_url() {
        return effect_guide_url;
    }

    public void setEffect_guide_url(String effect_guide_url) {
        this.effect_guide_url = effect_guide_url;
    }

    public String getAd_icon_url() {
        return ad_icon_url;
    }

    public void setAd_icon_url(String ad_icon_url) {
        this.ad_icon_url = ad_icon_url;
    }

    public String getTest_video_time() {
        return test_video_time;
    }

    public void setTest_video_time(String test_video_time) {
        this.test_video_time = test_video_time;
    }

    public String getTest_push_time() {
        return test_push_time;
    }

    public void setTest_push_time(String test_push_time) {
        this.test_push_time = test_push_time;
    }

    public String getExplode_sign() {
        return explode_sign;
    }

    public void setExplode_sign(String explode_sign) {
        this.explode_sign = explode_sign;
    }

    public String getExplode_time() {
        return explode_time;
    }

    public void setExplode_time(String explode_time) {
        this.explode_time = explode_time;
    }

    public String getVideo_show() {
        return video_show;
    }

    public void setVideo_show(String video_show) {
        this.video_show = video_show;
    }

    public String getStream_mode() {
        return stream_mode;
    }

    public void setStream_mode(String stream_mode) {
        this.stream_mode = stream_mode;
    }

    public String getAd_time() {
        return ad_time;
    }

    public void setAd_time(String ad_time) {
        this.ad_time = ad_time;
    }

    public String getFace_detect_str() {
        return face_detect_str;
    }

    public void setFace_detect_str(String face_detect_str) {
        this.face_detect_str = face_detect_str;
    }

    public String getShare_video() {
        return share_video;
    }

    public void setShare_video(String share_video) {
        this.share_video = share_video;
    }

    public String getLadder_bg_url() {
        return ladder_bg_url;
    }

    public void setLadder_bg_url(String ladder_bg_url) {
        this.ladder_bg_url = ladder_bg_url;
    }

    public String getLadder_content_url() {
        return ladder_content_url;
    }

    public void setLadder_content_url(String ladder_content_url) {
        this.ladder_content_url = ladder_content_url;
    }

    public int getLadder_total_count() {
        return ladder_total_count;
    }

    public void setLadder_total_count(int ladder_total_count) {
        this.ladder_total_count = ladder_total_count;
    }

    public String getShare_ad_img() {
        return share_ad_img;
    }

    public void setShare_ad_img(String share_ad_img) {
        this.share_ad_img = share_ad_img;
    }

    /**
     * share_ad_img and share_ad_img_url are separate fields with separate setters; setting one
     * leaves the other untouched.
     */
    public String getShare_ad_img_url() {
        return share_ad_img_url;
    }

    public void setShare_ad_img_url(String share_ad_img_url) {
        this.share_ad_img_url = share_ad_img_url;
    }

    public String getShare_ad_tent_url() {
        return share_ad_tent_url;
    }

    public void setShare_ad_tent_url(String share_ad_tent_url) {
        this.share_ad_tent_url = share_ad_tent_url;
    }

    public String getNovice_url() {
        return novice_url;
    }

    public void setNovice_url(String novice_url) {
        this.novice_url = novice_url;
    }

    public String getShow_shop_ad() {
        return show_shop_ad;
    }

    public void setShow_shop_ad(String show_shop_ad) {
        this.show_shop_ad = show_shop_ad;
    }
}
