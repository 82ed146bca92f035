/*
 * A Glide bitmap transformation that redraws each loaded image into a same-sized ARGB_8888 bitmap
 * with its corners rounded by a fixed radius. The constructor converts the radius from dp to
 * pixels once, and getId() gives Glide a cache key that includes it.
 */
package com.zalterix.avalon.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * 圆角图片。半径以 dp 计，超过短边一半时按一半算，所以很大的半径（例如 200）会把方图画成圆形。
 */
public class RoundTransformation extends BitmapTransformation {
    private final float radiusPx;
    private final int radiusDp;

    public RoundTransformation(Context context, int radiusDp) {
        super(context);
        this.radiusDp = radiusDp;
        // For example, 8 dp at density 3.0 gives 24 px.
        this.radiusPx = radiusDp * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        if (toTransform == null) return null;
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // Reuses a same-sized bitmap from Glide's pool when one is free, and allocates a new one
        // otherwise.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        // For a 100x60 image a 24 px radius stays 24, because half the short side is 30.
        float radius = Math.min(radiusPx, Math.min(width, height) / 2f);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The output has the source's size, so the shader paints it pixel for pixel, and only the
        // rounded rectangle is filled.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        return result;
    }

    @Override
    public String getId() {
        // Glide caches transformed images by this id, so it must differ per radius.
        return getClass().getName() + radiusDp;
    }
}
