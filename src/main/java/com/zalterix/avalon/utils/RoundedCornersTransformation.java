/*
 * Glide bitmap transformation that redraws an image with rounded corners of a fixed radius and
 * keeps the input's size.
 */
package com.zalterix.avalon.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class RoundedCornersTransformation extends BitmapTransformation {
    /**
     * Corner radius in pixels, held per instance.
     */
    private float radius = 0f;

    public RoundedCornersTransformation(Context context) {
        // Default radius of 4 units, scaled by screen density in the other constructor.
        this(context, 4);
    }

    public RoundedCornersTransformation(Context context, int i) {
        super(context);
        // Uses the system display density rather than the passed context. At density 2.0, a value
        // of 4 gives an 8 px radius.
        radius = i * Resources.getSystem().getDisplayMetrics().density;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight) {
        return roundBitmap(pool, bitmap);
    }

    private Bitmap roundBitmap(BitmapPool pool, Bitmap bitmap) {
        if (bitmap == null)
            return null;
        // Reuses a pooled bitmap of the same size when one is available. The requested output size
        // is ignored.
        Bitmap result = pool.get(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null)
            result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The shader paints the source through the rounded rectangle, so pixels outside the corner
        // arcs are not drawn.
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public String getId() {
        // Puts the rounded radius into the cache key, so 8.0 px gives the class name followed by 8
        // and different radii are cached separately.
        return getClass().getName() + Math.round(radius);
    }
}
