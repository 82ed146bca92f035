/*
 * Sets up a legacy android.hardware.Camera for preview. It turns the display orientation to match
 * the screen and sensor rotation, and picks a supported preview size close to a wanted width and
 * height. Both methods are static and share no state; the caller supplies the camera, its id and
 * its Parameters.
 */
package com.zalterix.avalon.utils;

import android.app.Activity;
import android.hardware.Camera;
import android.view.Surface;

import java.util.List;

/**
 * 相机预览的方向和尺寸。
 */
public class CameraUtils {

    /**
     * 按屏幕旋转和摄像头安装角度设置预览方向。前置摄像头的画面是镜像的，所以要反向补偿。
     * For example, a front camera mounted at 270 on a phone held upright gives (360 - 270) % 360 =
     * 90.
     */
    public static void setCameraDisplayOrientation(Activity activity, int cameraId, Camera camera) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        // A rotation value outside the four Surface constants leaves degrees at 0, as if the
        // screen were upright.
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        int result;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360;
        } else {
            // The back camera is not mirrored, so the screen rotation is subtracted, and +360
            // keeps the value non-negative: a sensor at 90 with the screen at 270 gives (90 - 270
            // + 360) % 360 = 180.
            result = (info.orientation - degrees + 360) % 360;
        }
        camera.setDisplayOrientation(result);
    }

    /**
     * 选一个支持的预览尺寸写入 parameters：有正好 width x height 的就用它；否则取面积最接近且宽高比
     * 最接近的一个。没有任何支持的尺寸时保持不变。
     */
    public static void choosePreviewSize(Camera.Parameters parameters, int width, int height) {
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes == null || sizes.isEmpty()) return;
        Camera.Size best = null;
        double bestScore = Double.MAX_VALUE;
        double targetRatio = height == 0 ? 0 : (double) width / height;
        long targetArea = (long) width * height;
        for (Camera.Size size : sizes) {
            if (size.width == width && size.height == height) {
                parameters.setPreviewSize(width, height);
                return;
            }
            double ratio = size.height == 0 ? 0 : (double) size.width / size.height;
            long area = (long) size.width * size.height;
            // The ratio error weighs ten times as much as the relative area error. For a 1280x720
            // target, 960x540 scores 0 + 403200/921600 ≈ 0.44, while 1280x960 scores about 4.44 +
            // 0.33 = 4.78, so the matching shape wins. Math.max(1, ...) avoids dividing by a zero
            // area.
            double score = Math.abs(ratio - targetRatio) * 10 + Math.abs(area - targetArea) / (double) Math.max(1, targetArea);
            // Strict less-than keeps the earlier size when two scores tie.
            if (score < bestScore) {
                bestScore = score;
                best = size;
            }
        }
        if (best != null) {
            parameters.setPreviewSize(best.width, best.height);
        }
    }
}
