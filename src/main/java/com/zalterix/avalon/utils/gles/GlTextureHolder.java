package com.zalterix.avalon.utils.gles;

import android.opengl.Matrix;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * 把一张纹理铺满当前绘制表面（整个视口）。
 * All methods must run on the GL thread that created the holder.
 */
public class GlTextureHolder {

    /**
     * Two triangles covering clip space, as a strip: bottom-left, bottom-right, top-left,
     * top-right.
     */
    private static final float[] FULL_RECT_COORDS = {
            -1.0f, -1.0f,
            1.0f, -1.0f,
            -1.0f, 1.0f,
            1.0f, 1.0f
    };
    private static final float[] FULL_RECT_TEX_COORDS = {
            0.0f, 0.0f,
            1.0f, 0.0f,
            0.0f, 1.0f,
            1.0f, 1.0f
    };

    private static final FloatBuffer VERTICES = toBuffer(FULL_RECT_COORDS);
    private static final FloatBuffer TEX_COORDS = toBuffer(FULL_RECT_TEX_COORDS);

    private final float[] identity = new float[16];
    private TextureTarget target;

    public GlTextureHolder(TextureTarget target) {
        this.target = target;
        Matrix.setIdentityM(identity, 0);
    }

    private static FloatBuffer toBuffer(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values);
        buffer.position(0);
        return buffer;
    }

    /**
     * A new texture of the target's kind; for TEXTURE_EXT it can back a SurfaceTexture.
     */
    public int createTextureObject() {
        return target.createTextureObject();
    }

    /**
     * Draws the texture over the whole viewport. texMatrix is the 4x4 transform from
     * SurfaceTexture.getTransformMatrix. Does nothing after release.
     */
    public void drawFrame(int textureId, float[] texMatrix) {
        if (target == null) return;
        target.draw(identity, VERTICES, TEX_COORDS, FULL_RECT_COORDS.length / 2, textureId, texMatrix);
    }

    /**
     * doEglCleanup true also deletes the GL program. Pass false when the EGL context is already
     * gone, since GL calls are then invalid.
     */
    public void release(boolean doEglCleanup) {
        if (target != null) {
            if (doEglCleanup) {
                target.release();
            }
            target = null;
        }
    }
}
