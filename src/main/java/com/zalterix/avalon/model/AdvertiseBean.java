package com.zalterix.avalon.model;

import java.util.List;

/**
 * Reply of v1.0/getAdvertise.php: sign and the advert list. The list stays null when the
 * JSON has no "advertise" key, so callers must not read its size before sign says success.
 */
public class AdvertiseBean {

    private String sign;
    private List<AdBean> advertise;

    public String getSign() {
        return sign;
    }

    public List<AdBean> getAdvertise() {
        return advertise;
    }

    /**
     * One entry of "advertise". Only the image URL is kept.
     */
    public static class AdBean {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
