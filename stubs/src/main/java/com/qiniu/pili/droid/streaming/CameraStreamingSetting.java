// Stand-in for the Qiniu streaming SDK's CameraStreamingSetting (not served by any registry):
// camera and beauty-filter options; no camera is opened by this stand-in.
package com.qiniu.pili.droid.streaming;

/**
 * Every setting here is only stored. No camera is opened, so none of these values take effect.
 */
public class CameraStreamingSetting {

    public enum CAMERA_FACING_ID {
        CAMERA_FACING_FRONT
    }

    public enum PREVIEW_SIZE_LEVEL {
        MEDIUM
    }

    public enum PREVIEW_SIZE_RATIO {
        RATIO_16_9
    }

    public enum VIDEO_FILTER_TYPE {
        VIDEO_FILTER_BEAUTY,
        VIDEO_FILTER_NONE
    }

    public static class FaceBeautySetting {
        private final float beautyLevel;
        private final float whiten;
        private final float redden;

        public FaceBeautySetting(float beautyLevel, float whiten, float redden) {
            this.beautyLevel = beautyLevel;
            this.whiten = whiten;
            this.redden = redden;
        }
    }

    private int cameraId;
    private boolean continuousFocusModeEnabled;
    private boolean recordingHint;
    private CAMERA_FACING_ID cameraFacingId;
    private int resetTouchFocusDelayInMs;
    private PREVIEW_SIZE_LEVEL cameraPrvSizeLevel;
    private PREVIEW_SIZE_RATIO cameraPrvSizeRatio;
    private boolean builtInFaceBeautyEnabled;
    private FaceBeautySetting faceBeautySetting;
    private VIDEO_FILTER_TYPE videoFilter = VIDEO_FILTER_TYPE.VIDEO_FILTER_NONE;

    public CameraStreamingSetting setCameraId(int cameraId) {
        this.cameraId = cameraId;
        return this;
    }

    public CameraStreamingSetting setContinuousFocusModeEnabled(boolean enabled) {
        this.continuousFocusModeEnabled = enabled;
        return this;
    }

    public CameraStreamingSetting setRecordingHint(boolean recordingHint) {
        this.recordingHint = recordingHint;
        return this;
    }

    public CameraStreamingSetting setCameraFacingId(CAMERA_FACING_ID id) {
        this.cameraFacingId = id;
        return this;
    }

    public CameraStreamingSetting setResetTouchFocusDelayInMs(int delayInMs) {
        this.resetTouchFocusDelayInMs = delayInMs;
        return this;
    }

    public CameraStreamingSetting setCameraPrvSizeLevel(PREVIEW_SIZE_LEVEL level) {
        this.cameraPrvSizeLevel = level;
        return this;
    }

    public CameraStreamingSetting setCameraPrvSizeRatio(PREVIEW_SIZE_RATIO ratio) {
        this.cameraPrvSizeRatio = ratio;
        return this;
    }

    public CameraStreamingSetting setBuiltInFaceBeautyEnabled(boolean enabled) {
        this.builtInFaceBeautyEnabled = enabled;
        return this;
    }

    public CameraStreamingSetting setFaceBeautySetting(FaceBeautySetting setting) {
        this.faceBeautySetting = setting;
        return this;
    }

    public CameraStreamingSetting setVideoFilter(VIDEO_FILTER_TYPE type) {
        this.videoFilter = type;
        return this;
    }
}
