// Stand-in for the Umeng share SDK's UMImage (not served by any registry): an image to share,
// from a file or a resource, with an optional thumbnail and a compress style.
package com.umeng.socialize.media;

import android.content.Context;

import java.io.File;

public class UMImage {

    public enum CompressStyle {
        SCALE
    }

    public CompressStyle compressStyle = CompressStyle.SCALE;

    private final Context context;
    private final File file;
    private final int resId;
    private UMImage thumb;

    public UMImage(Context context, File file) {
        this.context = context;
        this.file = file;
        this.resId = 0;
    }

    public UMImage(Context context, int resId) {
        this.context = context;
        this.file = null;
        this.resId = resId;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
