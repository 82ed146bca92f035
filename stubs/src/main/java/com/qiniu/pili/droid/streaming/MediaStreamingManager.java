// Stand-in for the Qiniu streaming SDK's MediaStreamingManager (not served by any registry): no
// camera, microphone or streaming server is used. It keeps the state a device would: resume()
// after prepare() reports READY, startStreaming() reports STREAMING (IOERROR without a publish
// URL) and then a StreamStatus every StreamStatusConfig interval with plausible fps and bit rate
// for the tracks of its AVCodecType; pause() / destroy() report SHUTDOWN while streaming. All
// callbacks come on the main thread. setCameraAvailable(false) is a device whose camera gives no
// frames (held by another app): its streams report videoFps 0. Without a connected network (the
// device's ConnectivityManager) a start fails and a running stream ends with IOERROR.
package com.qiniu.pili.droid.streaming;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.qiniu.pili.droid.streaming.widget.AspectFrameLayout;

public class MediaStreamingManager {

    /**
     * These rates are fixed, not measured. For example, a SW_VIDEO_WITH_SW_AUDIO_CODEC stream with
     * the camera available always reports 43 audio fps, 20 video fps and 48000 + 600000 = 648000
     * bps.
     */
    private static final int AUDIO_FPS = 43;
    private static final int VIDEO_FPS = 20;
    private static final int AUDIO_BITRATE = 48 * 1000;
    private static final int VIDEO_BITRATE = 600 * 1000;

    private static volatile boolean cameraAvailable = true;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AVCodecType encodingType;
    private StreamingProfile profile;
    private CameraStreamingSetting cameraSetting;
    private MicrophoneStreamingSetting microphoneSetting;
    private StreamingStateChangedListener stateListener;
    private StreamStatusCallback statusCallback;
    private StreamingPreviewCallback previewCallback;
    private StreamingSessionListener sessionListener;
    private AudioSourceCallback audioSourceCallback;
    private SurfaceTextureCallback surfaceTextureCallback;
    private CameraStreamingSetting.FaceBeautySetting faceBeautySetting;
    private CameraStreamingSetting.VIDEO_FILTER_TYPE videoFilterType;
    private int zoomValue;
    private boolean prepared;
    private boolean resumed;
    private boolean streaming;

    private final Runnable statusReport = new Runnable() {
        @Override
        public void run() {
            StreamStatusCallback callback;
            int interval;
            StreamingProfile.StreamStatus status;
            synchronized (MediaStreamingManager.this) {
                if (!streaming) {
                    return;
                }
                if (!connected()) {
                    streaming = false;
                    report(StreamingState.IOERROR);
                    return;
                }
                boolean audio = encodingType != AVCodecType.SW_VIDEO_CODEC;
                boolean video = encodingType != AVCodecType.SW_AUDIO_CODEC && cameraAvailable;
                status = new StreamingProfile.StreamStatus(audio ? AUDIO_FPS : 0, video ? VIDEO_FPS : 0,
                        (audio ? AUDIO_BITRATE : 0) + (video ? VIDEO_BITRATE : 0));
                callback = statusCallback;
                interval = profile == null ? 3 : profile.getStatusIntervalSeconds();
            }
            if (callback != null) {
                callback.notifyStreamStatusChanged(status);
            }
            handler.postDelayed(this, interval * 1000L);
        }
    };

    /** false: the device's camera gives no frames, so video tracks report 0 fps; true by default. */
    public static void setCameraAvailable(boolean available) {
        cameraAvailable = available;
    }

    /**
     * previewLayout and surfaceView are ignored: this stub draws no preview, while the SDK renders
     * the camera preview into them.
     */
    public MediaStreamingManager(Context context, AspectFrameLayout previewLayout, GLSurfaceView surfaceView, AVCodecType encodingType) {
        this.context = context;
        this.encodingType = encodingType;
    }

    public MediaStreamingManager(Context context, AVCodecType encodingType) {
        this.context = context;
        this.encodingType = encodingType;
    }

    /**
     * Always returns true and only stores the settings, so this stub never reports
     * OPEN_CAMERA_FAIL or AUDIO_RECORDING_FAIL.
     */
    public synchronized boolean prepare(CameraStreamingSetting cameraSetting, MicrophoneStreamingSetting microphoneSetting,
                                        StreamingProfile profile) {
        this.cameraSetting = cameraSetting;
        this.microphoneSetting = microphoneSetting;
        this.profile = profile;
        prepared = true;
        return true;
    }

    public synchronized void setStreamingProfile(StreamingProfile profile) {
        this.profile = profile;
    }

    public synchronized boolean resume() {
        if (!prepared) {
            return false;
        }
        resumed = true;
        report(StreamingState.READY);
        return true;
    }

    public synchronized void pause() {
        resumed = false;
        stop();
    }

    public synchronized void destroy() {
        pause();
        prepared = false;
        stateListener = null;
        statusCallback = null;
        previewCallback = null;
        sessionListener = null;
        audioSourceCallback = null;
        surfaceTextureCallback = null;
    }

    /**
     * Needs resume() first; without a publish URL the connection fails with IOERROR.
     */
    public synchronized boolean startStreaming() {
        if (!resumed) {
            return false;
        }
        if (profile == null || profile.getPublishUrl().length() == 0 || !connected()) {
            report(StreamingState.IOERROR);
            return false;
        }
        if (!streaming) {
            streaming = true;
            report(StreamingState.STREAMING);
            handler.removeCallbacks(statusReport);
            handler.postDelayed(statusReport, profile.getStatusIntervalSeconds() * 1000L);
        }
        return true;
    }

    public synchronized void updateEncodingType(AVCodecType encodingType) {
        this.encodingType = encodingType;
    }

    /**
     * There is no camera, so the frame is always null.
     */
    public void captureFrame(int width, int height, final FrameCapturedCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFrameCaptured(null);
            }
        });
    }

    /**
     * Beauty, filter and zoom values are only stored and change no output here.
     */
    public synchronized void updateFaceBeautySetting(CameraStreamingSetting.FaceBeautySetting setting) {
        this.faceBeautySetting = setting;
    }

    public synchronized void setVideoFilterType(CameraStreamingSetting.VIDEO_FILTER_TYPE type) {
        this.videoFilterType = type;
    }

    public synchronized void setZoomValue(int zoomValue) {
        this.zoomValue = zoomValue;
    }

    /**
     * Empty body: the indicator views are not used.
     */
    public void setFocusAreaIndicator(ViewGroup focusIndicatorContainer, View focusIndicator) {
    }

    public synchronized void setStreamingStateListener(StreamingStateChangedListener listener) {
        this.stateListener = listener;
    }

    public synchronized void setStreamStatusCallback(StreamStatusCallback callback) {
        this.statusCallback = callback;
    }

    public synchronized void setStreamingPreviewCallback(StreamingPreviewCallback callback) {
        this.previewCallback = callback;
    }

    public synchronized void setStreamingSessionListener(StreamingSessionListener listener) {
        this.sessionListener = listener;
    }

    /**
     * The preview, session, audio-source and surface callbacks are stored but never invoked.
     */
    public synchronized void setAudioSourceCallback(AudioSourceCallback callback) {
        this.audioSourceCallback = callback;
    }

    public synchronized void setSurfaceTextureCallback(SurfaceTextureCallback callback) {
        this.surfaceTextureCallback = callback;
    }

    private void stop() {
        handler.removeCallbacks(statusReport);
        if (streaming) {
            streaming = false;
            report(StreamingState.SHUTDOWN);
        }
    }

    private boolean connected() {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    private void report(final StreamingState state) {
        final StreamingStateChangedListener listener = stateListener;
        if (listener == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStateChanged(state, null);
            }
        });
    }
}
