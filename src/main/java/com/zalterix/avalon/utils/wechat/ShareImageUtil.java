package com.zalterix.avalon.utils.wechat;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * 微信分享缩略图：把图片压成不超过指定大小的 JPEG 字节（微信要求缩略图不超过 32 KB）。
 */
public class ShareImageUtil {

    /**
     * Lowers the JPEG quality from 90 in steps of 10 down to 10, then halves the size, until the
     * bytes fit in maxKb kilobytes. The source bitmap is left as it is. null gives an empty array.
     */
    public static byte[] bitmapToBytes(Bitmap bitmap, int maxKb) {
        if (bitmap == null) return new byte[0];
        int maxBytes = maxKb * 1024;
        Bitmap current = bitmap;
        byte[] result;
        while (true) {
            int quality = 90;
            result = compress(current, quality);
            while (result.length > maxBytes && quality > 10) {
                quality -= 10;
                result = compress(current, quality);
            }
            if (result.length <= maxBytes || current.getWidth() <= 1 || current.getHeight() <= 1) {
                break;
            }
            Bitmap smaller = Bitmap.createScaledBitmap(current, Math.max(1, current.getWidth() / 2),
                    Math.max(1, current.getHeight() / 2), true);
            if (current != bitmap) {
                current.recycle();
            }
            current = smaller;
        }
        if (current != bitmap) {
            current.recycle();
        }
        return result;
    }

    private static byte[] compress(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.toByteArray();
    }
}
