package com.zalterix.avalon.model;

/**
 * Reply of version.php: the latest version name, the download URL and the APK size text.
 * version is parsed as a float by the caller, so it must hold a plain number.
 */
public class VersionBean {

    private String sign;
    private String version;
    private String url;
    private String size;

    public String getSign() {
        return sign;
    }

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }

    public String getSize() {
        return size;
    }
}
