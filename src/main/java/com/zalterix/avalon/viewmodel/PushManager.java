/*
 * Runs a live camera and microphone push session through one shared instance that wraps
 * MediaStreamingManager, adds faceunity effect rendering and a volume meter, and uploads stream
 * health reports. attachActivity builds the session from an activity's bound views and preferences
 * through setupStreaming, while prepareStreaming builds a separate one around a dialog builder's
 * views. Start requests set the publish URL and then either resume the manager or, once READY has
 * set readyToStream, post MSG_START to a main-looper handler that calls startStreaming on a worker
 * thread; stop requests post MSG_STOP or MSG_STOP_ERROR. The flags streaming and readyToStream are
 * shared by the public methods, the state listener, the retry runnable and the handler, and decide
 * which path runs. The preview-frame and GL draw callbacks share faceItems, latestFrame,
 * beautyFrameTexture and frameIndex to feed faceunity.
 */
package com.zalterix.avalon.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.media.FaceDetector;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.faceunity.wrapper.faceunity;
import com.qiniu.pili.droid.streaming.AVCodecType;
import com.qiniu.pili.droid.streaming.AudioSourceCallback;
import com.qiniu.pili.droid.streaming.CameraStreamingSetting;
import com.qiniu.pili.droid.streaming.FrameCapturedCallback;
import com.qiniu.pili.droid.streaming.MediaStreamingManager;
import com.qiniu.pili.droid.streaming.MicrophoneStreamingSetting;
import com.qiniu.pili.droid.streaming.StreamStatusCallback;
import com.qiniu.pili.droid.streaming.StreamingPreviewCallback;
import com.qiniu.pili.droid.streaming.StreamingProfile;
import com.qiniu.pili.droid.streaming.StreamingSessionListener;
import com.qiniu.pili.droid.streaming.StreamingState;
import com.qiniu.pili.droid.streaming.StreamingStateChangedListener;
import com.qiniu.pili.droid.streaming.SurfaceTextureCallback;
import com.qiniu.pili.droid.streaming.widget.AspectFrameLayout;
import com.zalterix.avalon.R;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.contract.AvalonPlayContract.View2;
import com.zalterix.avalon.model.BaseBean;
import com.zalterix.avalon.utils.ActivityStack;
import com.zalterix.avalon.utils.AuthPack;
import com.zalterix.avalon.utils.NetworkCheckDialog.Builder;
import com.zalterix.avalon.utils.ui.FocusIndicatorLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.URISyntaxException;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PushManager {

    /**
     * Tag for the Log.e calls made when an effect package cannot be read.
     */
    private static final String TAG = "PushDao";

    private MediaStreamingManager streamingManager;
    protected CameraStreamingSetting cameraSetting;
    protected MicrophoneStreamingSetting micSetting;
    private StreamingProfile streamingProfile;
    /**
     * Set by attachActivity; almost every UI change and preference read goes through
     * getActivity().binding or getActivity().preferences on this holder, so attachActivity has to
     * run before those paths.
     */
    private View2 activityHolder;
    /**
     * Set to true only by setFocusView. When true, each preview frame is rendered by
     * fuRenderToNV21Image into beautyFrameTexture; when false, the raw frame is kept in
     * latestFrame for the dual-input render in onDrawFrame.
     */
    private boolean beautyEnabled;

    /**
     * Read from the "isCanUseBeauty" preference in attachActivity before setupStreaming runs; when
     * true, setupStreaming turns on the SDK beauty filter at 0.5 levels.
     */
    private boolean beautyAllowed=false;

    /**
     * Timestamp of the last volume measurement. Zero means no measurement yet, so the next audio
     * buffer is measured at once; after that, one buffer is measured per 1000 units of ts.
     */
    private long lastAudioTime = 0;

    /**
     * True once a push has been requested. The READY listener, the IOERROR retry, onDrawFrame,
     * detectFaces, resume and suspend all check it.
     */
    private boolean streaming = false;
    /**
     * Copy of the preview argument from attachActivity; guards every visibility change on
     * cameraPreviewLayout and cameraSurfaceView.
     */
    private boolean showPreview = false;

    /**
     * Set when the setupStreaming listener sees READY and cleared by pause, suspend, release and
     * stopStreaming. startStreaming uses it to choose between resuming the manager and posting
     * MSG_START directly.
     */
    protected boolean readyToStream = false;

    /**
     * Applied by the MSG_ZOOM case of streamHandler.
     */
    private int zoomValue = 0;

    /**
     * Passed to faceItems[0] as color_level and blur_level on the dual-input render path in
     * onDrawFrame.
     */
    private double colorLevel = 0;
    private int blurLevel = 0;


    private int pendingFrames = 0;

    /**
     * Frame counter passed to both fuRenderToNV21Image and fuDualInputToTexture and incremented by
     * each call, so the two render paths share one sequence.
     */
    private int frameIndex = 0;

    /**
     * faceunity item handles passed to every render call: slot 0 holds the beauty package and slot
     * 1 the effect package named by videoItemName. A zero handle means that slot is not loaded
     * yet.
     */
    private int[] faceItems = new int[3];

    /**
     * Name of the package currently loaded in faceItems[1]. The initial "-1" does not end with any
     * package name such as "v3.mp3", so the first streaming draw frame loads slot 1.
     */
    private String currentVideoItem = "-1";
    /**
     * Package loaded into faceItems[1]. The file is looked up first under the external storage
     * videoItem folder and then in the assets. It is replaced by the select_show_video preference
     * in attachActivity and by setVideoItem.
     */
    private String videoItemName = "v3.mp3";

    private int trackingState = 0;
    /**
     * Last fuIsTracking value passed to showCount; a new value is reported only when it differs
     * from this one, which starts at -1.
     */
    private int previewTrackingState = -1;

    /**
     * Latest NV21 preview frame when beautyEnabled is false. onDrawFrame feeds it to
     * fuDualInputToTexture together with the camera texture.
     */
    private byte[] latestFrame = null;
    /**
     * Texture id returned by fuRenderToNV21Image. When it is 0 or more and beautyEnabled is true,
     * onDrawFrame returns it in place of the camera texture; -1 means none has been made.
     */
    private int beautyFrameTexture = -1;

    /**
     * True only after fuSetup succeeds in onSurfaceCreated, and set false by the audio-only setup.
     * It gates fuOnDeviceLost so that call is not made before setup.
     */
    private boolean faceunityReady = false;


    /**
     * Message codes handled by streamHandler.
     */
    private static final int MSG_START = 0;
    private static final int MSG_STOP = 1;
    private static final int MSG_ZOOM = 2;
    private static final int MSG_STOP_ERROR = 3;

    /**
     * Created with the no-argument Handler constructor, so it posts to the looper of the thread
     * that built this instance. It runs retryRunnable 3000 ms after an IOERROR, and that run is
     * cancelled on STREAMING, on stop and on release.
     */
    Handler retryHandler = new Handler();
    Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            // Re-requests a start by posting MSG_START after 50 ms.
            scheduleRetry();
        }
    };

    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed object.
     */
    private static volatile PushManager instance;
    private PushManager(){
    }

    /**
     * Creates the instance lazily. release sets instance back to null, so the next call returns a
     * new object with default field values.
     */
    public static PushManager getInstance() {
        if (instance == null)   {
            synchronized (PushManager.class) {
                if (instance == null) {
                    instance = new PushManager();
                }
            }
        }

        return instance;
    }

    /**
     * The holder is stored first because canUseBeauty reads its preferences, and beautyAllowed is
     * set before setupStreaming reads it. A select_show_video value of "none" or "none.mp3" keeps
     * the default package name; any other value, for example "cat.mp3", becomes videoItemName.
     */
    public void attachActivity(View2 act, Boolean preview) {
        activityHolder = act;
        beautyAllowed = canUseBeauty();

        act.getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        act.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        String selectedShow = act.getActivity().preferences.getString("select_show_video", "none");
        if (!"none".equals(selectedShow) && !"none.mp3".equals(selectedShow)) {
            videoItemName = selectedShow;
        }

        showPreview = preview;

        setupStreaming(preview);
    }

    /**
     * Builds a session on the dialog builder's own layout and surface view. The current activity
     * from ActivityStack is used, and when there is none the builder's context is cast to
     * Activity, so that context has to be an Activity. Unlike setupStreaming, this adds no beauty,
     * preview, audio or session callbacks, and its READY handling does not set readyToStream.
     */
    public void prepareStreaming(Builder obj, Boolean preview, StreamStatusCallback statusCallback) {
        Activity tmp = ActivityStack.getCurrentActivity();
        if (tmp == null) {
            tmp = (Activity) obj.getContext();
        }
        tmp.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        tmp.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        AspectFrameLayout cameraPreviewFrameView = obj.getCameraPreviewLayout();
        GLSurfaceView cameraSurfaceView = obj.getCameraSurfaceView();



        // Assigning here replaces any manager created by attachActivity on this shared instance.
        streamingManager = new MediaStreamingManager(obj.getContext(), cameraPreviewFrameView, cameraSurfaceView, AVCodecType.SW_VIDEO_WITH_SW_AUDIO_CODEC); // soft codec

        streamingProfile = new StreamingProfile();
        try {
            // Empty URL at prepare time; startPublishing sets the real one before resume.
            streamingProfile.setPublishUrl("");
        } catch (URISyntaxException e) {

        }

        // Same profile values as setupStreaming, so both session paths encode with matching
        // quality, bitrate adaptation, portrait orientation and sending buffer settings.
        streamingProfile.setVideoQuality(1)
                .setAudioQuality(20)
                .setEncodingSizeLevel(0)
                .setEncoderRCMode(StreamingProfile.EncoderRCModes.QUALITY_PRIORITY)
                .setDnsManager(createDnsManager())
                .setAdaptiveBitrateEnable(true)
                .setFpsControllerEnable(true)
                .setStreamStatusConfig(new StreamingProfile.StreamStatusConfig(1))
                .setEncodingOrientation(StreamingProfile.ENCODING_ORIENTATION.PORT)
                .setSendingBufferProfile(new StreamingProfile.SendingBufferProfile(0.2f, 0.8f, 3.0f, 20 * 1000));

        // Front camera, 16:9 medium preview size, continuous focus, and touch focus reset after
        // 3000 ms.
        cameraSetting = new CameraStreamingSetting();
        cameraSetting.setCameraId(Camera.CameraInfo.CAMERA_FACING_FRONT)
                .setContinuousFocusModeEnabled(true)
                .setRecordingHint(false)
                .setCameraFacingId(CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT)
                .setResetTouchFocusDelayInMs(3000)
                .setCameraPrvSizeLevel(CameraStreamingSetting.PREVIEW_SIZE_LEVEL.MEDIUM)
                .setCameraPrvSizeRatio(CameraStreamingSetting.PREVIEW_SIZE_RATIO.RATIO_16_9)
                .setBuiltInFaceBeautyEnabled(true); // Using sdk built in face beauty algorithm

        micSetting = new MicrophoneStreamingSetting();
        // Turns on Bluetooth SCO so a Bluetooth headset microphone can be used as the audio
        // source.
        micSetting.setBluetoothSCOEnabled(true);

        streamingManager.setStreamingStateListener(new StreamingStateChangedListener() {
            @Override
            public void onStateChanged(StreamingState state, Object extra) {
                switch (state) {
                    case READY:
                        // When READY arrives after a push was requested, startStreaming runs on a
                        // new thread so the listener returns at once.
                        if (streaming) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    streamingManager.startStreaming();
                                }
                            }).start();
                        }
                        break;
                }
            }
        });

        // The caller supplies the status callback here, while setupStreaming installs its own
        // callback that records samples.
        streamingManager.setStreamStatusCallback(statusCallback);

        streamingManager.prepare(cameraSetting, micSetting, streamingProfile);
    }

    /**
     * Shows the dialog's views, sets the URL and resumes; the READY listener from prepareStreaming
     * then starts the push because streaming is true. A malformed URL throws before resume, which
     * leaves the views visible and streaming unchanged.
     */
    public void startPublishing(String url, Boolean preview, Builder tmp) {
        try {
            tmp.getCameraPreviewLayout().setVisibility(View.VISIBLE);
            tmp.getCameraSurfaceView().setVisibility(View.VISIBLE);

            streamingProfile.setPublishUrl(url);
            streamingManager.setStreamingProfile(streamingProfile);

            streamingManager.resume();
            streaming = true;

        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears streaming before resuming, so the READY that follows only sets readyToStream and does
     * not start a push.
     */
    public void resumePreview() {
        if (streamingManager != null) {
            streaming = false;
            streamingManager.resume();
        }
    }

    /**
     * Clearing readyToStream makes a later startStreaming take the resume path and wait for a
     * fresh READY, instead of posting MSG_START to a paused manager.
     */
    public void pause() {
        readyToStream = false;
        if (streamingManager != null) {
            streamingManager.pause();
        }
    }

    /**
     * Acts only while a push is requested; with a preview, the surface view is brought in front of
     * its siblings before the manager resumes.
     */
    public void resume() {
        if (streamingManager != null && streaming) {
            if (showPreview) {
                activityHolder.getActivity().binding.cameraSurfaceView.bringToFront();
            }
            streamingManager.resume();
        }
    }

    /**
     * Pending handler messages are dropped first so a queued MSG_START cannot restart the push
     * after the pause. The streaming flag is left set, so resume() can continue the same push
     * later.
     */
    public void suspend() {
        readyToStream = false;
        streamHandler.removeCallbacksAndMessages(null);
        if (streamingManager != null && streaming) {
            if (showPreview) {
                activityHolder.getActivity().binding.cameraSurfaceView.onPause();
            }
            streamingManager.pause();
            onDeviceLost();
        }
    }

    /**
     * Teardown order: queued messages and retries are cancelled before the manager is destroyed so
     * they cannot reach it afterwards, and faceunity is told the device is lost before the manager
     * is paused and destroyed.
     */
    public void release() {
        if (streamHandler != null) {
            streamHandler.removeCallbacksAndMessages(null);
        }
        retryHandler.removeCallbacks(retryRunnable);
        readyToStream = false;
        if (streamingManager != null) {
            onDeviceLost();
            streamingManager.pause();
            streamingManager.destroy();
            streamingManager = null;
        }

        showPreview = false;
        streaming = false;
        if (instance != null) {
            instance = null;
        }
    }

    /**
     * true goes to startPublish and false goes to onStreamStopped; the same string is the publish
     * URL in the first case and a stop code in the second.
     */
    public void handleStatus(boolean started, String starterId) {
        if (started) {
            startPublish(starterId);
        } else {
            onStreamStopped(starterId);
        }
    }

    public long getLastAudioTime() {
        return lastAudioTime;
    }

    /**
     * Setting 0 makes the next audio buffer be measured at once.
     */
    public void setLastAudioTime(long time) {
        lastAudioTime = time;
    }

    /**
     * Shows or hides faceOverlay and posts the matching alignment runnable to the surface view, so
     * it runs on the UI thread in a later loop pass and reads the measured sizes then.
     */
    public void setFaceOverlay(boolean show) {
        if (show) {
            if (activityHolder.getActivity() != null && activityHolder.getActivity().binding != null) {
                activityHolder.getActivity().binding.faceOverlay.setVisibility(View.VISIBLE);
                activityHolder.getActivity().binding.cameraSurfaceView.post(previewAlignRunnable);
            }
        } else {
            if (activityHolder.getActivity() != null && activityHolder.getActivity().binding != null) {
                activityHolder.getActivity().binding.faceOverlay.setVisibility(View.INVISIBLE);
                activityHolder.getActivity().binding.cameraSurfaceView.post(focusAlignRunnable);
            }
        }
    }

    /**
     * Captures one frame and runs Android's FaceDetector, looking for at most one face; the result
     * enables or disables the holder's control. Frames that arrive while no push is requested are
     * ignored.
     */
    public void detectFaces() {
        if (streamingManager != null) {
            streamingManager.captureFrame(0, 0, new FrameCapturedCallback() {
                private Bitmap copiedBitmap;
                @Override
                public void onFrameCaptured(Bitmap bmp) {
                    if (streaming) {
                        try {
                            if (bmp != null) {
                                // FaceDetector accepts only RGB_565 bitmaps, so a mutable RGB_565
                                // copy is made from the captured bitmap.
                                copiedBitmap = bmp.copy(Bitmap.Config.RGB_565, true);
                                FaceDetector.Face[] faces = new FaceDetector.Face[1];
                                FaceDetector detector = new FaceDetector(copiedBitmap.getWidth(),
                                        copiedBitmap.getHeight(), 1);
                                int numberOfFaces = detector.findFaces(copiedBitmap, faces);

                                // One or more faces found turns the control on; none found turns
                                // it off.
                                if (numberOfFaces > 0) {
                                    activityHolder.setEnabled(true);
                                } else {
                                    activityHolder.setEnabled(false);
                                }
                            }
                        } catch (Exception e){

                        } finally {
                            // The copy is recycled to free its pixel memory, and the field is set
                            // to null so a later call cannot recycle the same bitmap again.
                            if (copiedBitmap != null) {
                                copiedBitmap.recycle();
                                copiedBitmap = null;
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Applies fixed 0.5 levels to the SDK's built-in beauty; it uses streamingManager directly, so
     * a prepared manager is required.
     */
    public void updateFaceBeauty() {
        streamingManager.updateFaceBeautySetting(new CameraStreamingSetting.FaceBeautySetting(0.5f, 0.5f, 0.5f));
    }


    /**
     * With a preview, both views are shown first; resumePreview then resumes the camera without
     * starting a push.
     */
    public void showPreview() {
        if (showPreview) {
            activityHolder.getActivity().binding.cameraPreviewLayout.setVisibility(View.VISIBLE);
            activityHolder.getActivity().binding.cameraSurfaceView.setVisibility(View.VISIBLE);
        }
        resumePreview();
    }


    /**
     * Records the URL for the stats uploads. If a push is already running, only the beauty button
     * is made visible (code 2). Otherwise streaming is set before resume, so the setupStreaming
     * READY listener goes on to post MSG_START.
     */
    private void startPublish(String starterId) {
        publishUrl = starterId;
        if (streamingManager != null) {
            if (!streaming) {
                streaming = true;
                if (showPreview) {
                    activityHolder.getActivity().binding.cameraPreviewLayout.setVisibility(View.VISIBLE);
                    activityHolder.getActivity().binding.cameraSurfaceView.setVisibility(View.VISIBLE);
                }
                try {
                    streamingProfile.setPublishUrl(starterId);
                    streamingManager.setStreamingProfile(streamingProfile);

                    streamingManager.resume();
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            } else {
                setButtonVisibility(2);
            }
        }
    }

    private void onStreamStopped(String starterId) {
        stopStreaming(starterId);
    }


    /**
     * Removing all pending messages first keeps one MSG_START in the queue and drops any queued
     * stop message.
     */
    private void scheduleRetry() {
        streamHandler.removeCallbacksAndMessages(null);
        streamHandler.sendMessageDelayed(streamHandler.obtainMessage(MSG_START), 50);
    }

    /**
     * Before READY (readyToStream false), this sets the URL and resumes, and the READY listener
     * then posts MSG_START because streaming is true. After READY it skips resume and posts
     * MSG_START itself after 50 ms. In both paths streaming is set, and the URL is saved to
     * publishUrl for the stats even when there is no manager.
     */
    public void startStreaming(String starterId) {
        publishUrl = starterId;
        if (streamingManager != null) {
            try {
                if (!readyToStream) {
                    streaming = true;
                    if (showPreview) {
                        activityHolder.getActivity().binding.cameraPreviewLayout.setVisibility(View.VISIBLE);
                        activityHolder.getActivity().binding.cameraSurfaceView.setVisibility(View.VISIBLE);
                    }
                    streamingProfile.setPublishUrl(starterId);
                    streamingManager.setStreamingProfile(streamingProfile);

                    streamingManager.resume();
                } else {
                    streaming = true;
                    streamingProfile.setPublishUrl(starterId);
                    streamingManager.setStreamingProfile(streamingProfile);
                    streamHandler.removeCallbacksAndMessages(null);
                    streamHandler.sendMessageDelayed(streamHandler.obtainMessage(MSG_START), 50);
                }
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Does nothing unless a push was requested or the manager was ready. It clears both flags and
     * all pending starts and retries. An empty id posts MSG_STOP, which hides the views and shows
     * the beauty button; "4011" posts MSG_STOP_ERROR, which hides the views only. Any other id
     * clears the flags without pausing the manager.
     */
    private void stopStreaming(String starterId) {
        if (streaming || readyToStream) {
            readyToStream = false;
            streaming = false;
            streamHandler.removeCallbacksAndMessages(null);
            retryHandler.removeCallbacks(retryRunnable);
            if ("".equals(starterId)) {
                streamHandler.obtainMessage(MSG_STOP).sendToTarget();
            } else if ("4011".equals(starterId)) {
                streamHandler.obtainMessage(MSG_STOP_ERROR).sendToTarget();
            }
        }
    }

    /**
     * Turns off the SDK video filter and changes the package name. The next streaming draw frame
     * sees that currentVideoItem no longer matches and reloads faceItems[1].
     */
    public void setVideoItem(String itemName) {
        if (streamingManager != null) {
            streamingManager.setVideoFilterType(CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_NONE);
            videoItemName = itemName;
        }
    }

    /**
     * beautyEnabled becomes true even when the layout or manager is null. The focus indicator is
     * the layout's child with id focus_indicator.
     */
    public void setFocusView(FocusIndicatorLayout layout) {
        beautyEnabled = true;
        if (layout != null && streamingManager != null) {
            streamingManager.setFocusAreaIndicator(layout, layout.findViewById(R.id.focus_indicator));
        }
    }


    /**
     * Configures the surface view, creates either a camera-and-microphone manager or an audio-only
     * one, applies the same profile and camera settings as prepareStreaming, registers the
     * listeners, and calls prepare. The surface callback that drives faceunity is installed only
     * with a preview.
     */
    private void setupStreaming(Boolean preview) {

        activityHolder.getActivity().binding.cameraPreviewLayout.setShowMode(AspectFrameLayout.SHOW_MODE.FULL);
        // A transparent pixel format plus Z-order on top lets the GL surface be drawn above the
        // window content, so areas left unrendered show through.
        activityHolder.getActivity().binding.cameraSurfaceView.getHolder().setFormat(PixelFormat.TRANSPARENT);
        activityHolder.getActivity().binding.cameraSurfaceView.setZOrderOnTop(true);
        activityHolder.getActivity().binding.cameraSurfaceView.setZOrderMediaOverlay(true);

        // Without a preview, the manager is built for audio only and gets no views.
        if (preview) {
            streamingManager = new MediaStreamingManager(activityHolder.getContext(),
                    activityHolder.getActivity().binding.cameraPreviewLayout,
                    activityHolder.getActivity().binding.cameraSurfaceView,
                    AVCodecType.SW_VIDEO_WITH_SW_AUDIO_CODEC); // soft codec
        } else {
            streamingManager = new MediaStreamingManager(activityHolder.getContext(),
                    AVCodecType.SW_AUDIO_CODEC);
        }
        streamingProfile = new StreamingProfile();
        try {
            streamingProfile.setPublishUrl("");
        } catch (URISyntaxException e) {

        }

        streamingProfile.setVideoQuality(1)
                .setAudioQuality(20)
                .setEncodingSizeLevel(0)
                .setEncoderRCMode(StreamingProfile.EncoderRCModes.QUALITY_PRIORITY)
                .setDnsManager(createDnsManager())
                .setAdaptiveBitrateEnable(true)
                .setFpsControllerEnable(true)
                .setStreamStatusConfig(new StreamingProfile.StreamStatusConfig(1))
                .setEncodingOrientation(StreamingProfile.ENCODING_ORIENTATION.PORT)
                .setSendingBufferProfile(new StreamingProfile.SendingBufferProfile(0.2f, 0.8f, 3.0f, 20 * 1000));

        cameraSetting = new CameraStreamingSetting();
        cameraSetting.setCameraId(Camera.CameraInfo.CAMERA_FACING_FRONT)
                .setContinuousFocusModeEnabled(true)
                .setRecordingHint(false)
                .setCameraFacingId(CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT)
                .setResetTouchFocusDelayInMs(3000)
                .setCameraPrvSizeLevel(CameraStreamingSetting.PREVIEW_SIZE_LEVEL.MEDIUM)
                .setCameraPrvSizeRatio(CameraStreamingSetting.PREVIEW_SIZE_RATIO.RATIO_16_9)
                .setBuiltInFaceBeautyEnabled(true); // Using sdk built in face beauty algorithm

        micSetting = new MicrophoneStreamingSetting();
        micSetting.setBluetoothSCOEnabled(true);

        // Only when the isCanUseBeauty preference was true does the camera use the SDK beauty
        // filter at 0.5 for all three levels.
        if (beautyAllowed) {
            cameraSetting.setFaceBeautySetting(
                    new CameraStreamingSetting.FaceBeautySetting(0.5f, 0.5f, 0.5f) );

            cameraSetting.setVideoFilter(CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_BEAUTY);
        }

        // READY marks the manager ready and, if a push is pending, posts MSG_START through
        // scheduleRetry. STREAMING cancels any pending retry. IOERROR during a push schedules a
        // retry after 3000 ms, which posts MSG_START again. Audio and camera open failures are
        // uploaded as failure reports.
        streamingManager.setStreamingStateListener(new StreamingStateChangedListener() {
            @Override
            public void onStateChanged(StreamingState state, Object extra) {
                switch (state) {
                    case READY:
                        readyToStream = true;
                        if (streaming) {
                            scheduleRetry();
                        }
                        break;
                    case STREAMING:
                        retryHandler.removeCallbacks(retryRunnable);
                        break;

                    case IOERROR:
                        if(streaming) {
                            retryHandler.postDelayed(retryRunnable, 3000L);
                        }
                        break;

                    case AUDIO_RECORDING_FAIL:
                        reportFailure("AUDIO_RECORDING_FAIL");
                        break;

                    case OPEN_CAMERA_FAIL:
                        reportFailure("OPEN_CAMERA_FAIL");
                        break;

                    default:
                        break;
                }
            }
        });

        streamingManager.prepare(cameraSetting, micSetting, streamingProfile);

        // Does nothing until onDrawFrame has loaded the beauty item into faceItems[0], so frame
        // processing starts only after the first streaming draw frame.
        streamingManager.setStreamingPreviewCallback(new StreamingPreviewCallback() {
            @Override
            public boolean onPreviewFrame(byte[] bytes, int width, int height, int rotation, int fmt, long tsInNanoTime) {
                if (faceItems[0] != 0) {
                    if (beautyEnabled) {
                        // Beauty parameters are re-read from preferences on every frame, so
                        // changes take effect on the next frame. Missing keys give filter
                        // "nature", levels 0 and face shape 0.
                        String filterName = activityHolder
                                .getActivity().preferences.getString("filter_name", "nature");
                        float colorLevel = activityHolder
                                .getActivity().preferences.getFloat("color_level", 0f);
                        float blurLevel = activityHolder
                                .getActivity().preferences.getFloat("blur_level", 0f);
                        float cheekThinning = activityHolder
                                .getActivity().preferences.getFloat("cheek_thinning", 0f);
                        float eyeEnlarging = activityHolder
                                .getActivity().preferences.getFloat("eye_enlarging", 0f);
                        float redLevel = activityHolder
                                .getActivity().preferences.getFloat("red_level", 0f);
                        int faceShape = activityHolder
                                .getActivity().preferences.getInt("face_shape", 0);
                        float faceShapeLevel = activityHolder
                                .getActivity().preferences.getFloat("face_shape_level", 0f);

                        faceunity.fuItemSetParam(faceItems[0], "color_level", colorLevel);
                        faceunity.fuItemSetParam(faceItems[0], "blur_level", blurLevel);
                        faceunity.fuItemSetParam(faceItems[0], "filter_name", filterName);
                        faceunity.fuItemSetParam(faceItems[0], "cheek_thinning", cheekThinning);
                        faceunity.fuItemSetParam(faceItems[0], "eye_enlarging", eyeEnlarging);
                        faceunity.fuItemSetParam(faceItems[0], "face_shape", faceShape);
                        faceunity.fuItemSetParam(faceItems[0], "face_shape_level", faceShapeLevel);
                        faceunity.fuItemSetParam(faceItems[0], "red_level", redLevel);

                        // The returned texture id is used by onDrawFrame; frameIndex is advanced
                        // here and on the dual-input path.
                        beautyFrameTexture = faceunity.fuRenderToNV21Image(bytes, width, height, frameIndex ++, faceItems);
                    } else {
                        latestFrame = bytes;
                    }
                }
                return true;
            }
        });

        // When audio recording fails, the encoder is switched to software video only and the push
        // is started again without sound; a restart request just calls startStreaming again.
        streamingManager.setStreamingSessionListener(new StreamingSessionListener() {
            @Override
            public boolean onRecordAudioFailedHandled(int i) {
                streamingManager.updateEncodingType(AVCodecType.SW_VIDEO_CODEC);
                streamingManager.startStreaming();
                return true;
            }

            @Override
            public boolean onRestartStreamingHandled(int i) {
                return streamingManager.startStreaming();
            }

            @Override
            public Camera.Size onPreviewSizeSelected(List<Camera.Size> list) {
                if (list != null) {
                    for (Camera.Size size : list) {
                        if ((Build.MODEL.equals("MI 5s") || Build.MODEL.equals("MI 5")) && size.width == 864 && size.height == 480) {
                            continue;
                        }
                        if (size.height >= 480) {
                            return size;
                        }
                    }
                }
                return null;
            }
        });

        // With a preview, a status where both frame rates are positive appends the three values to
        // the sample lists and stores the time under "videoConSueess"; a status where both are
        // zero or less uploads a failure; a mixed status does neither. Audio-only sessions check
        // the audio frame rate alone. The lists must come from initLists before the first positive
        // status.
        streamingManager.setStreamStatusCallback(new StreamStatusCallback() {
            @Override
            public void notifyStreamStatusChanged(StreamingProfile.StreamStatus streamStatus) {
                Context context = MegaAvalonApplication.getInstance();
                SharedPreferences lp = context.getSharedPreferences("MegaAvalonLocal", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = lp.edit();
                if (preview) {
                    if (streamStatus.audioFps > 0 && streamStatus.videoFps > 0) {
                        String audioFps = String.valueOf(streamStatus.audioFps);
                        String videoFps = String.valueOf(streamStatus.videoFps);
                        String totalBitRate = String.valueOf(streamStatus.totalAVBitrate);
                        audioFpsList.add(audioFps);
                        videoFpsList.add(videoFps);
                        bitrateList.add(totalBitRate);
                        editor.putLong("videoConSueess", new Date().getTime());
                        editor.commit();
                    } else if (streamStatus.audioFps <= 0 && streamStatus.videoFps <= 0) {
                        reportFailure("VideoAndAudioFps<0");
                    }
                } else {
                    if (streamStatus.audioFps > 0) {
                        editor.putLong("videoConSueess", new Date().getTime());
                        editor.commit();
                    } else if (streamStatus.audioFps <= 0) {
                        reportFailure("AudioFps<0");
                    }
                }
            }
        });

        // Measures volume only while playMicLayout is visible. Buffers skipped by the throttle
        // below are not read. Samples are read as 16-bit little-endian values.
        streamingManager.setAudioSourceCallback(new AudioSourceCallback() {
            @Override
            public void onAudioSourceAvailable(ByteBuffer byteBuffer, int size, long ts, boolean endOfStream) {
                if (activityHolder.getActivity() == null || activityHolder.getActivity().binding == null
                        || activityHolder.getActivity().binding.playMicLayout.getVisibility() != View.VISIBLE) {
                    return;
                }
                // The first buffer is measured at once, and later ones only when ts has moved at
                // least 1000 past lastAudioTime.
                if (lastAudioTime == 0) {
                    lastAudioTime = ts;
                    double volume = 0;
                    byte[] buffer = new byte[size];
                    byteBuffer.get(buffer);

                    for (int i = 0; i < size; i += 2) {
                        // Low byte plus high byte times 256 gives an unsigned value from 0 to
                        // 65535; values at or above 32768 are negative samples and are folded to
                        // 65535 minus the value. For example, bytes 0x00 0x80 give 32768, which
                        // becomes 32767, and 0xFF 0xFF gives 0.
                        int sample = (buffer[i] & 0xFF) + ((buffer[i + 1] & 0xFF) << 8);
                        if (sample >= 32768) {
                            sample = 65535 - sample;
                        }
                        volume += Math.abs(sample);
                    }
                    // Worked example: 4 bytes holding samples 1000 and 3000 give volume 4000; 4000
                    // / 4 / 2 = 500, plus 1 is 501, and 10 * log10(501) is about 27.0. The +1
                    // keeps silence at 0 dB instead of log10(0).
                    double volume_dB = 10* Math.log10(volume / size / 2 + 1);

                    activityHolder.showProgress(volume_dB);

                } else {
                    if (ts - lastAudioTime >= 1000) {
                        lastAudioTime = ts;
                        double volume = 0;
                        byte[] buffer = new byte[size];
                        byteBuffer.get(buffer);

                        for (int i = 0; i < size; i += 2) {
                            int sample = (buffer[i] & 0xFF) + ((buffer[i + 1] & 0xFF) << 8);
                            if (sample >= 32768) {
                                sample = 65535 - sample;
                            }
                            volume += Math.abs(sample);
                        }

                        double volume_dB = 10* Math.log10(volume / size / 2 + 1);

                        activityHolder.showProgress(volume_dB);
                    }
                }
            }
        });

        if (preview) {
            // The surface callback exists only with a preview. Once the GL surface is created, the
            // v3.mp3 asset is loaded and passed to fuSetup together with the auth package, and
            // faceunityReady then enables fuOnDeviceLost.
            streamingManager.setSurfaceTextureCallback(new SurfaceTextureCallback() {
                @Override
                public void onSurfaceCreated() {
                    InputStream v3Stream = null;
                    try {
                        v3Stream = activityHolder.getActivity().getAssets().open("v3.mp3");
                        byte[] v3Data = new byte[v3Stream.available()];
                        v3Stream.read(v3Data);
                        v3Stream.close();

                        faceunity.fuSetup(v3Data, null, AuthPack.getAuthPackage());
                        faceunityReady = true;
                    } catch (IOException e) {
                        Log.e(TAG, "IOException: " + e);
                    }
                }

                @Override
                public void onSurfaceChanged(int i, int i1) {

                }

                @Override
                public void onSurfaceDestroyed() {

                }

                @Override
                public int onDrawFrame(int texId, int width, int height, float[] floats) {

                    // Runs only while a push is requested; otherwise the camera texture is
                    // returned unchanged.
                    if (streaming) {
                        //load animation item
                        String _selectedShow = activityHolder
                                .getActivity().preferences.getString("select_show_video", "none");
                        if (!"none".equals(_selectedShow) && !"none.mp3".equals(_selectedShow)) {
                            // The effect item is destroyed and reloaded when the selected name
                            // changes, and also when slot 1 is still 0, so a failed load is
                            // retried on every frame.
                            if (!currentVideoItem.endsWith(videoItemName) || faceItems[1] == 0) {
                                faceunity.fuDestroyItem(faceItems[1]);
                                faceItems[1] = 0;
                                currentVideoItem = videoItemName;
                            }
                            if (faceItems[1] == 0) {
                                try {
                                    boolean done = false;

                                    // A file in the external storage videoItem folder takes
                                    // priority over an asset with the same name.
                                    String path = Environment.getExternalStorageDirectory() + "/werewolf/videoItem/" + videoItemName;
                                    File fileV3 = new File(path);
                                    if (fileV3.exists()) {
                                        InputStream stream = new FileInputStream(fileV3);
                                        byte[] data = new byte[stream.available()];
                                        stream.read(data);
                                        stream.close();

                                        faceItems[1] = faceunity.fuCreateItemFromPackage(data);
                                        done = true;
                                    }

                                    if (!done) {
                                        InputStream stream = activityHolder.getActivity().getAssets().open(videoItemName);
                                        byte[] data = new byte[stream.available()];
                                        stream.read(data);
                                        stream.close();

                                        faceItems[1] = faceunity.fuCreateItemFromPackage(data);
                                    }
                                } catch (IOException e) {
                                    Log.e(TAG, "IOException: " + e);
                                }
                            }

                            // Reports face tracking to the holder only when the value changes, so
                            // showCount is not called every frame.
                            int isTracking = faceunity.fuIsTracking();
                            if (isTracking != previewTrackingState) {
                                previewTrackingState = isTracking;
                                activityHolder.showCount(previewTrackingState);
                            }
                        }

                        // Loaded once, on the first streaming frame; its non-zero handle is what
                        // turns on processing in the preview callback.
                        if (faceItems[0] == 0) {
                            try {
                                InputStream stream = activityHolder.getActivity().getAssets().open("face_beautification.mp3");
                                byte[] data = new byte[stream.available()];
                                stream.read(data);
                                stream.close();

                                faceItems[0] = faceunity.fuCreateItemFromPackage(data);
                            } catch (IOException e) {
                                Log.e(TAG, "IOException: " + e);
                            }
                        }

                        faceunity.fuItemSetParam(faceItems[1], "isAndroid", 1.0);

                        // The beauty path returns the texture rendered by the preview callback, if
                        // there is one. The other path clears the filter, applies the colorLevel
                        // and blurLevel fields, and merges the latest NV21 frame with the camera
                        // texture. Without a stored frame, the camera texture is returned.
                        if (beautyEnabled) {
                            if (beautyFrameTexture >= 0) {
                                texId = beautyFrameTexture;
                            }
                        }  else {
                            if (latestFrame != null) {
                                faceunity.fuItemSetParam(faceItems[0], "filter_name", "");
                                faceunity.fuItemSetParam(faceItems[0], "blur_level", blurLevel);
                                faceunity.fuItemSetParam(faceItems[0], "color_level", colorLevel);
                                texId = faceunity.fuDualInputToTexture(latestFrame, texId, 0, width, height, frameIndex ++, faceItems);
                            }
                        }
                    }

                    return texId;
                }
            });
        } else {
            // Audio-only sessions never run fuSetup, so the flag stays false and onDeviceLost does
            // nothing.
            faceunityReady = false;
        }
    }


    /**
     * Fits the surface view over previewContainer by copying its measured size and using its
     * screen position as margins. The margins match the container only when the surface view's
     * FrameLayout parent starts at the screen's top-left. For example, a container at (0, 240)
     * sized 720x405 gives margins 0 and 240 and size 720x405.
     */
    Runnable previewAlignRunnable = new Runnable() {
        @Override
        public void run() {
            int[] loc = new int[2];
            activityHolder.getActivity().binding.previewContainer.getLocationOnScreen(loc);

            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) activityHolder.getActivity().binding.cameraSurfaceView.getLayoutParams();
            params.width = activityHolder.getActivity().binding.previewContainer.getMeasuredWidth();
            params.height = activityHolder.getActivity().binding.previewContainer.getMeasuredHeight();
            params.gravity = Gravity.TOP | Gravity.LEFT;
            params.leftMargin = loc[0];
            params.topMargin = loc[1];

            activityHolder.getActivity().binding.cameraSurfaceView.setLayoutParams(params);
            activityHolder.getActivity().binding.cameraSurfaceView.invalidate();

            if (activityHolder.getActivity().binding.previewContainer.getMeasuredWidth() != activityHolder.getActivity().binding.cameraSurfaceView.getMeasuredWidth()
                    && activityHolder.getActivity().binding.previewContainer.getMeasuredHeight() != activityHolder.getActivity().binding.cameraSurfaceView.getMeasuredHeight() ) {
            }
        }
    };

    /**
     * Uses cameraPreviewLayout's screen position but focusArea's measured size, so the surface
     * view takes the focus area's size anchored at the preview layout's corner.
     */
    Runnable focusAlignRunnable = new Runnable() {
        @Override
        public void run() {
            int[] loc = new int[2];
            activityHolder.getActivity().binding.cameraPreviewLayout.getLocationOnScreen(loc);

            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) activityHolder.getActivity().binding.cameraSurfaceView.getLayoutParams();
            params.width = activityHolder.getActivity().binding.focusArea.getMeasuredWidth();
            params.height = activityHolder.getActivity().binding.focusArea.getMeasuredHeight();
            params.gravity = Gravity.TOP | Gravity.LEFT;
            params.leftMargin = loc[0];
            params.topMargin = loc[1];

            activityHolder.getActivity().binding.cameraSurfaceView.setLayoutParams(params);
            activityHolder.getActivity().binding.cameraSurfaceView.invalidate();

            if ( activityHolder.getActivity().binding.focusArea.getMeasuredWidth() != activityHolder.getActivity().binding.cameraSurfaceView.getMeasuredWidth()
                    && activityHolder.getActivity().binding.focusArea.getMeasuredHeight() != activityHolder.getActivity().binding.cameraSurfaceView.getMeasuredHeight() ) {
            }
        }
    };

    /**
     * Pausing and then resuming makes the manager go through its preparation again.
     */
    private void restart() {
        if (streamingManager != null) {
            streamingManager.pause();
            streamingManager.resume();
        }
    }


    /**
     * Called on suspend, stop and release; it does nothing until fuSetup has run.
     */
    public void onDeviceLost() {
        if (faceunityReady) {
            faceunity.fuOnDeviceLost();
        }
    }

    /**
     * Bound to the main looper, so the view changes run on the UI thread wherever the messages
     * come from. MSG_START hides the beauty button and starts the push on a worker thread,
     * checking for null again because release can clear the manager in the meantime.
     */
    protected Handler streamHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_START:
                    setButtonVisibility(0);
                    if (showPreview) {
                        activityHolder.getActivity().binding.cameraPreviewLayout.setVisibility(View.VISIBLE);
                        activityHolder.getActivity().binding.cameraSurfaceView.setVisibility(View.VISIBLE);
                    }
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if (streamingManager != null) {
                                streamingManager.startStreaming();
                            }
                        }
                    }).start();
                    break;

                case MSG_STOP:
                    setButtonVisibility(2);
                    if (streamingManager != null) {
                        streamingManager.pause();
                        onDeviceLost();
                    }
                    activityHolder.getActivity().binding.cameraPreviewLayout.setVisibility(View.INVISIBLE);
                    activityHolder.getActivity().binding.cameraSurfaceView.setVisibility(View.INVISIBLE);
                    break;

                case MSG_STOP_ERROR:
                    if (streamingManager != null) {
                        streamingManager.pause();
                        onDeviceLost();
                    }
                    activityHolder.getActivity().binding.cameraPreviewLayout.setVisibility(View.INVISIBLE);
                    activityHolder.getActivity().binding.cameraSurfaceView.setVisibility(View.INVISIBLE);
                    break;

                case MSG_ZOOM:
                    streamingManager.setZoomValue(zoomValue);
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Builds the DNS resolver list used by the streaming profile: DnspodFree, then the Android
     * default resolver, then a resolver for a fixed address. The last entry is null if that
     * address cannot be parsed.
     */
    private static com.qiniu.android.dns.DnsManager createDnsManager() {
        com.qiniu.android.dns.http.DnspodFree primaryResolver = new com.qiniu.android.dns.http.DnspodFree();
        com.qiniu.android.dns.IResolver fallbackResolver = com.qiniu.android.dns.local.AndroidDnsServer.defaultResolver();
        com.qiniu.android.dns.local.Resolver ipResolver = null;
        try {
            ipResolver = new com.qiniu.android.dns.local.Resolver(InetAddress.getByName("119.29.29.29"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new com.qiniu.android.dns.DnsManager(com.qiniu.android.dns.NetworkInfo.normal, new com.qiniu.android.dns.IResolver[]{primaryResolver, fallbackResolver, ipResolver});
    }

    /**
     * A missing preference counts as false.
     */
    private boolean canUseBeauty()
    {
        return activityHolder.getActivity().preferences.getBoolean("isCanUseBeauty", false);
    }

    /**
     * 0 hides the beauty button, and 1 or any other value shows it; the stop path passes 2.
     */
    private void setButtonVisibility(int front)
    {
        if (front == 0)  //正在直播
        {
            activityHolder.getActivity().binding.beautyButton.setVisibility(View.INVISIBLE);
        } else if  (front == 1)
        {
            activityHolder.getActivity().binding.beautyButton.setVisibility(View.VISIBLE);
        } else
        {
            activityHolder.getActivity().binding.beautyButton.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Stats window used by uploadStats: the sample lists are filled by the setupStreaming status
     * callback, publishUrl by the start methods and streamId by setStreamId.
     */
    public String startTime;
    public String endTime;
    public List<String> audioFpsList;
    public List<String> videoFpsList;
    public List<String> bitrateList;
    public String publishUrl = "";
    public String streamId;

    /**
     * Starts a new stats window with empty lists. hh is the 12-hour field, so 15:05 formats as
     * 03:05.
     */
    public void initLists() {
        startTime = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss").format(new Date());
        audioFpsList = new ArrayList<>();
        videoFpsList = new ArrayList<>();
        bitrateList = new ArrayList<>();
    }

    public void setStreamId(String tmp) {
        streamId = tmp;
    }
    /**
     * Checks audio samples, video samples, bitrate samples and the URL in that order; the first
     * that is empty uploads that failure instead of the stats. Otherwise each list is joined with
     * commas, for example ["30","29","31"] becomes "30,29,31", and the stats are uploaded with
     * result "success".
     */
    public void uploadStats(String failReason) {
        endTime = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss").format(new Date());

        String audioFpsString = new String();
        String videoFpsString = new String();
        String bitrateString = new String();

        if (audioFpsList.size() == 0) {
            reportFailure("AudioFpsError");
        } else if (videoFpsList.size() == 0) {
            reportFailure("VideoFpsError");
        } else if (bitrateList.size() == 0) {
            reportFailure("TotalBitError");
        } else if (publishUrl.equals("")) {
            reportFailure("UrlIsNull");
        } else {
            for (int i = 0; i<audioFpsList.size(); i++) {
                if (i != audioFpsList.size()-1) {
                    String temp = audioFpsList.get(i);
                    audioFpsString += temp+",";
                } else {
                    audioFpsString += audioFpsList.get(i);
                }
            }
            for (int i = 0; i<videoFpsList.size(); i++) {
                if (i != videoFpsList.size()-1) {
                    String temp = videoFpsList.get(i);
                    videoFpsString += temp+",";
                } else {
                    videoFpsString += videoFpsList.get(i);
                }
            }
            for (int i = 0; i<bitrateList.size(); i++) {
                if (i != bitrateList.size()-1) {
                    String temp = bitrateList.get(i);
                    bitrateString += temp+",";
                } else {
                    bitrateString += bitrateList.get(i);
                }
            }

            String phoneModel = Build.MODEL;
            String osVersion = Build.VERSION.RELEASE;

            // The request runs on the io scheduler and its result is delivered on the main thread.
            // The userNo preference defaults to "none".
            MegaAvalonApplication.get(activityHolder.getContext()).getAppComponent()
                    .uploadAudioStats(activityHolder.getActivity().preferences.getString("userNo", "none"), phoneModel, osVersion, audioFpsString, videoFpsString, bitrateString, startTime,endTime,streamId, "push", "success", publishUrl+"AAAANNNN")
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new rx.functions.Action1() {
                        @Override
                        public void call(Object o) {
                            onUploaded((BaseBean) o);
                        }

                        public void onUploaded(BaseBean o) {

                        }
                    }, new rx.functions.Action1() {
                        @Override
                        public void call(Object o) {
                            onUploadFailed((Throwable) o);
                        }

                        public void onUploadFailed(Throwable o) {

                        }
                    });

        }
    }

    /**
     * Uploads a failure at once, with empty sample strings and the result "fail_" plus the reason,
     * for example "fail_AudioFps<0". The current time goes in the start-time slot and the end time
     * is empty. This local endTime leaves the field unchanged. The status callback calls this on
     * each status with zero frame rates, so each such status produces one upload.
     */
    public void reportFailure(String failReason) {
        String endTime = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss").format(new Date());
        String phoneModel = Build.MODEL;
        String osVersion = Build.VERSION.RELEASE;

        MegaAvalonApplication.get(activityHolder.getContext()).getAppComponent()
                .uploadAudioStats(activityHolder.getActivity().preferences.getString("userNo", "none"), phoneModel, osVersion, "", "", "", endTime, "", streamId, "push", "fail_"+failReason, publishUrl+"AAAANNNN")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        onUploaded((BaseBean) o);
                    }

                    public void onUploaded(BaseBean o) {

                    }
                }, new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        onUploadFailed((Throwable) o);
                    }

                    public void onUploadFailed(Throwable o) {

                    }
                });

    }
}
