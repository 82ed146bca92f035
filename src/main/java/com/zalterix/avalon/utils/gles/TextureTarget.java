/*
 * Compiles and links one shader program for a texture kind, keeps its attribute and uniform
 * locations, creates matching texture objects and draws a textured triangle strip with them. Both
 * kinds share the vertex shader; only the fragment shader's sampler differs (sampler2D or
 * samplerExternalOES). The expected order is: construct on the GL thread, then call
 * createTextureObject and draw as often as needed, then release once.
 */
package com.zalterix.avalon.utils.gles;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.util.Log;

import java.nio.FloatBuffer;

/**
 * 绘制纹理用的 GL 着色器程序，分普通 2D 纹理和相机输出的外部纹理（OES）两种。
 * Must be created and used on a thread with a current EGL context, such as a GLSurfaceView's
 * renderer thread.
 */
public class TextureTarget {
    private static final String TAG = "TextureTarget";

    public enum TextureTargetType {
        TEXTURE_2D, TEXTURE_EXT
    }

    /**
     * Positions go through uMVPMatrix; texture coordinates go through uTexMatrix and only xy is
     * kept, so a SurfaceTexture transform (flip or crop) changes what is sampled, not where it is
     * drawn.
     */
    private static final String VERTEX_SHADER =
            "uniform mat4 uMVPMatrix;\n" +
            "uniform mat4 uTexMatrix;\n" +
            "attribute vec4 aPosition;\n" +
            "attribute vec4 aTextureCoord;\n" +
            "varying vec2 vTextureCoord;\n" +
            "void main() {\n" +
            "    gl_Position = uMVPMatrix * aPosition;\n" +
            "    vTextureCoord = (uTexMatrix * aTextureCoord).xy;\n" +
            "}\n";

    private static final String FRAGMENT_SHADER_2D =
            "precision mediump float;\n" +
            "varying vec2 vTextureCoord;\n" +
            "uniform sampler2D sTexture;\n" +
            "void main() {\n" +
            "    gl_FragColor = texture2D(sTexture, vTextureCoord);\n" +
            "}\n";

    /**
     * GLSL needs the extension line before any other code, so it comes first.
     */
    private static final String FRAGMENT_SHADER_EXT =
            "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;\n" +
            "varying vec2 vTextureCoord;\n" +
            "uniform samplerExternalOES sTexture;\n" +
            "void main() {\n" +
            "    gl_FragColor = texture2D(sTexture, vTextureCoord);\n" +
            "}\n";

    /**
     * Used for every bind, so texture objects and draws match the sampler type of the program.
     */
    private final int glTarget;
    private int program;
    private final int mvpMatrixLoc;
    private final int texMatrixLoc;
    private final int positionLoc;
    private final int textureCoordLoc;

    public TextureTarget(TextureTargetType type) {
        if (type == TextureTargetType.TEXTURE_EXT) {
            glTarget = GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
            program = createProgram(VERTEX_SHADER, FRAGMENT_SHADER_EXT);
        } else {
            glTarget = GLES20.GL_TEXTURE_2D;
            program = createProgram(VERTEX_SHADER, FRAGMENT_SHADER_2D);
        }
        // Throwing here means an instance never holds program 0 or locations read from it.
        if (program == 0) {
            throw new RuntimeException("unable to create texture program");
        }
        // Looked up once; each name must match the shader source, and the lookup gives -1 when it
        // does not.
        positionLoc = GLES20.glGetAttribLocation(program, "aPosition");
        textureCoordLoc = GLES20.glGetAttribLocation(program, "aTextureCoord");
        mvpMatrixLoc = GLES20.glGetUniformLocation(program, "uMVPMatrix");
        texMatrixLoc = GLES20.glGetUniformLocation(program, "uTexMatrix");
    }

    /**
     * Creates a texture object of this program's kind, with linear filtering and edge clamping.
     */
    int createTextureObject() {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        int id = textures[0];
        // Bound only to set its parameters, then unbound, so no texture stays bound afterwards.
        GLES20.glBindTexture(glTarget, id);
        GLES20.glTexParameterf(glTarget, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(glTarget, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        // CLAMP_TO_EDGE is the only wrap mode external textures allow, and in ES 2.0 it also lets
        // non-power-of-two 2D textures be sampled.
        GLES20.glTexParameteri(glTarget, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(glTarget, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glBindTexture(glTarget, 0);
        return id;
    }

    /**
     * Draws a triangle strip of vertexCount vertices (2 floats each) with the texture mapped
     * through texMatrix.
     */
    void draw(float[] mvpMatrix, FloatBuffer vertices, FloatBuffer texCoords, int vertexCount,
              int textureId, float[] texMatrix) {
        GLES20.glUseProgram(program);
        // The sTexture uniform is never set, and uniforms start at 0, so the sampler already reads
        // unit 0.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(glTarget, textureId);
        GLES20.glUniformMatrix4fv(mvpMatrixLoc, 1, false, mvpMatrix, 0);
        GLES20.glUniformMatrix4fv(texMatrixLoc, 1, false, texMatrix, 0);
        // glVertexAttribPointer reads from the buffer's current position, so it is rewound first.
        vertices.position(0);
        GLES20.glEnableVertexAttribArray(positionLoc);
        // Stride 8 is two 4-byte floats per vertex, the packed layout of the buffers.
        GLES20.glVertexAttribPointer(positionLoc, 2, GLES20.GL_FLOAT, false, 8, vertices);
        texCoords.position(0);
        GLES20.glEnableVertexAttribArray(textureCoordLoc);
        GLES20.glVertexAttribPointer(textureCoordLoc, 2, GLES20.GL_FLOAT, false, 8, texCoords);
        // With 4 vertices the strip forms two triangles, which is a full quad.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, vertexCount);
        // Attributes, texture and program are reset so later GL code on this thread does not
        // inherit them.
        GLES20.glDisableVertexAttribArray(positionLoc);
        GLES20.glDisableVertexAttribArray(textureCoordLoc);
        GLES20.glBindTexture(glTarget, 0);
        GLES20.glUseProgram(0);
    }

    void release() {
        // The check makes repeated calls delete the program only once.
        if (program != 0) {
            GLES20.glDeleteProgram(program);
            program = 0;
        }
    }

    /**
     * Returns 0 on any failure; the constructor turns 0 into an exception.
     */
    private static int createProgram(String vertexSource, String fragmentSource) {
        int vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, vertexSource);
        if (vertexShader == 0) return 0;
        int fragmentShader = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        if (fragmentShader == 0) return 0;
        int program = GLES20.glCreateProgram();
        if (program == 0) return 0;
        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, fragmentShader);
        GLES20.glLinkProgram(program);
        int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        // The shaders are no longer needed once linked (or once linking failed).
        GLES20.glDeleteShader(vertexShader);
        GLES20.glDeleteShader(fragmentShader);
        // On a link failure the info log is written and the program is deleted, so 0 is the only
        // failure value.
        if (status[0] != GLES20.GL_TRUE) {
            Log.e(TAG, "link failed: " + GLES20.glGetProgramInfoLog(program));
            GLES20.glDeleteProgram(program);
            return 0;
        }
        return program;
    }

    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] compiled = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
        // A compile status of 0 means the compile failed; the log is written before the shader is
        // deleted.
        if (compiled[0] == 0) {
            Log.e(TAG, "compile failed: " + GLES20.glGetShaderInfoLog(shader));
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }
}
