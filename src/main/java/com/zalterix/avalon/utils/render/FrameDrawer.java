package com.zalterix.avalon.utils.render;

import android.graphics.SurfaceTexture;

import com.zalterix.avalon.utils.gles.GlTextureHolder;
import com.zalterix.avalon.utils.gles.TextureTarget;

/**
 * 把一张已处理好的 2D 纹理（例如美颜后的画面）画到当前绘制表面上，每来一帧画一次。
 * Runs on the GL thread: setTextureId picks the texture, and frameAvailable draws it with the
 * camera SurfaceTexture's current transform. The GL program is made on the first frame.
 */
public class FrameDrawer {

    private final float[] transform = new float[16];
    private GlTextureHolder holder;
    private int textureId = -1;

    public void setTextureId(int textureId) {
        this.textureId = textureId;
    }

    /**
     * Does nothing until a texture id is set, or after release().
     */
    public void frameAvailable(SurfaceTexture surfaceTexture) {
        if (textureId < 0 || surfaceTexture == null) return;
        if (holder == null) {
            holder = new GlTextureHolder(new TextureTarget(TextureTarget.TextureTargetType.TEXTURE_2D));
        }
        surfaceTexture.getTransformMatrix(transform);
        holder.drawFrame(textureId, transform);
    }

    public void release() {
        if (holder != null) {
            holder.release(true);
            holder = null;
        }
        textureId = -1;
    }
}
