/*
 * Runs a camera preview screen that passes each camera frame through native face-effect items and
 * draws the result with OpenGL ES 2. Camera frames arrive on the main thread, the GLSurfaceView
 * thread renders them, and a background HandlerThread loads or downloads the selected video item,
 * mostly through shared flags and the static itemHandles array. The presenter and the adapters
 * drive the view-contract methods, which store beauty settings in fields and preferences for the
 * renderer to read on the next frame. The renderer can also capture one frame to a PNG and then
 * start sharing.
 */
package com.zalterix.avalon.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES20;
import android.opengl.GLException;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.faceunity.wrapper.faceunity;
import com.qiniu.pili.droid.streaming.widget.AspectFrameLayout;
import com.zalterix.avalon.adapter.EffectAndFilterSelectAdapter;
import com.zalterix.avalon.adapter.ShowVideoAdapter;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.contract.ShowVideoContract;
import com.zalterix.avalon.databinding.ActivityShowVideoBinding;
import com.zalterix.avalon.model.MenuItemBean;
import com.zalterix.avalon.model.ShowVideoPropsInfoBean;
import com.zalterix.avalon.utils.AppUtils;
import com.zalterix.avalon.utils.AuthPack;
import com.zalterix.avalon.utils.CameraUtils;
import com.zalterix.avalon.utils.render.FrameDrawer;
import com.zalterix.avalon.utils.customlayoutmanager.CenterScrollListener;
import com.zalterix.avalon.utils.customlayoutmanager.CircleLayoutManager;
import com.zalterix.avalon.utils.customlayoutmanager.CircleZoomLayoutManager;
import com.zalterix.avalon.utils.gles.GlTextureHolder;
import com.zalterix.avalon.utils.gles.TextureTarget;
import com.zalterix.avalon.viewmodel.BeautyEffectPresenter;

import rx.Subscriber;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.nio.IntBuffer;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.spongycastle.jce.exception.ExtIOException;

/**
 * The resume order matters: onResume opens the camera before glSurfaceView.onResume, and surface
 * creation posts the new SurfaceTexture back to the main thread, where startPreview binds it to
 * the camera.
 */
public class ShowVideoActivity extends BaseAcivity implements SurfaceTexture.OnFrameAvailableListener, Camera.PreviewCallback, View.OnClickListener, ShowVideoContract.View2 {
    /**
     * The static handles are shared with the static ItemLoadHandler, which has no activity
     * reference. A value of 0 means that no item is loaded.
     */
    static int fuBeautyItemHandle = 0;
    static int videoItemHandle = 0;
    static int heartItemHandle = 0;
    /**
     * Holds the item slots handed to fuDualInputToTexture each frame: 0 for the beauty item, 1 for
     * the video item and 2 for the heart item.
     */
    static int[] itemHandles = new int[3];
    /**
     * Names the video item file chosen for loading. "none.mp3" makes the loader empty slot 1
     * instead of reading a file.
     */
    static String currentVideoName = "none.mp3";
    /**
     * These are only the requested preview size; onResume overwrites them with the size the camera
     * actually chose.
     */
    int previewWidth = 1280;
    int previewHeight = 720;
    /**
     * Frame index passed to the native render call; it rises by one for each rendered frame and is
     * reset to 0 in onPause.
     */
    int frameCounter = 0;
    boolean awaitingFirstFrame;
    long startTime;
    long firstFrameTime;
    boolean debugEnabled = true;
    float colorLevel = 0;
    float blurLevel = 0;
    float cheekThinning = 0;
    float eyeEnlarging = 0;
    float redLevel = 0;
    int faceShape = 0;
    float faceShapeLevel = 0;
    String filterName = EffectAndFilterSelectAdapter.filterNames[0];
    private ActivityShowVideoBinding binding;
    Camera camera;
    int cameraFacing;
    /**
     * Latest preview buffer from onPreviewFrame. The renderer draws nothing until it is non-null
     * and non-empty.
     */
    byte[] previewFrame;
    /**
     * Starts true, so the first drawn frame asks the item thread to load the current video item;
     * every later selection change sets it again.
     */
    boolean pendingVideoLoad = true;
    HandlerThread itemThread;
    /**
     * itemHandler runs on itemThread's looper, while activityHandler runs on the main thread where
     * onCreate builds it.
     */
    Handler itemHandler, activityHandler;
    boolean beautifyEnabled = true;
    ShowVideoActivity.VideoRenderer renderer;
    boolean renderingPaused = false;
    GLSurfaceView glSurfaceView;
    private BeautyEffectPresenter viewModel;

    public List<ShowVideoPropsInfoBean.PropsInfoBean> getPropsInfoList() {
        return propsInfoList;
    }

    public void setPropsInfoList(List<ShowVideoPropsInfoBean.PropsInfoBean> propsInfoList) {
        this.propsInfoList = propsInfoList;
    }

    /**
     * Set through setPropsInfoList; insertItem indexes into it by category position, so it must be
     * filled before insertItem is called.
     */
    private List<ShowVideoPropsInfoBean.PropsInfoBean>  propsInfoList;

    private CircleLayoutManager circleLayout;
    private CircleZoomLayoutManager zoomLayout;

    /**
     * Capture states read by onDrawFrame: statePreparing triggers one screenshot, stateSharing
     * becomes stateDone in the same frame, and stateIdle hands frames to filterDrawer.
     */
    final int stateIdle = 1;
    final int statePreparing = 2;
    final int stateSharing = 3;
    final int stateDone = 4;
    public int currentState = stateDone;

    /**
     * When true, onSurfaceCreated also loads the heart asset into slot 2.
     */
    boolean heartEnabled = false;
    long fpsStartTime = 0;
    int frameCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        // SurfaceHandler is created here on the main thread, so startPreview later runs on the
        // main thread even though the GL thread sends the message.
        activityHandler = new SurfaceHandler(this);
        glSurfaceView = binding.cameraPreviewSurfaceView;
        // The client version must be set before setRenderer. RENDERMODE_WHEN_DIRTY makes frames
        // draw only when onFrameAvailable calls requestRender.
        glSurfaceView.setEGLContextClientVersion(2);
        renderer = new VideoRenderer();
        glSurfaceView.setRenderer(renderer);
        glSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        // The item thread keeps file reading, hashing and native item creation off both the UI
        // thread and the GL thread.
        itemThread = new HandlerThread("CreateItemThread");
        itemThread.start();
        itemHandler = new ItemLoadHandler(itemThread.getLooper(), getContext(), this);
        binding.cameraPreviewLayout.setShowMode(AspectFrameLayout.SHOW_MODE.FULL);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * startTime and awaitingFirstFrame are reset before the camera opens, so onFrameAvailable
     * records the first frame after each resume.
     */
    @Override
    protected void onResume() {
        startTime = System.currentTimeMillis();
        awaitingFirstFrame = true;
        super.onResume();
        try {
            // openCamera throws RuntimeException if no front camera opens. The catch below then
            // shows the failure text and skips glSurfaceView.onResume, so no rendering starts.
            openCamera(Camera.CameraInfo.CAMERA_FACING_FRONT, previewWidth, previewHeight);
            Camera.Size size = camera.getParameters().getPreviewSize();
            previewWidth = size.width;
            previewHeight = size.height;
            // The layout ratio is height over width because the preview is shown rotated by 90
            // degrees; for 1280x720 it is 720/1280 = 0.5625.
            binding.cameraPreviewLayout.setAspectRatio((float) previewHeight / (float) previewWidth);
            glSurfaceView.onResume();
        } catch (RuntimeException e) {
            binding.initToast.setText("开启摄像头失败！");
        }
        com.umeng.analytics.MobclickAgent.onResume(this);
    }

    /**
     * Teardown runs in reverse order of onResume: first the camera, then pending messages, then
     * the native and GL resources on the GL thread, then the surface itself.
     */
    @Override
    protected void onPause() {
        super.onPause();
        releaseCamera();
        frameCounter = 0;
        // Pending load and surface messages are dropped, so none of them runs against the released
        // camera or the torn-down GL state.
        itemHandler.removeMessages(ItemLoadHandler.MSG_LOAD_VIDEO);
        activityHandler.removeMessages(SurfaceHandler.MSG_SET_SURFACE);
        // This native and GL cleanup is queued before glSurfaceView.onPause, so it runs on the GL
        // thread while the context still exists. Slots 0 and 1 are zeroed so that later frames
        // pass no destroyed handles.
        glSurfaceView.queueEvent(new Runnable() {
            @Override
            public void run() {
                faceunity.fuDestroyItem(videoItemHandle);
                videoItemHandle = itemHandles[1] = 0;
                faceunity.fuDestroyItem(fuBeautyItemHandle);
                fuBeautyItemHandle = itemHandles[0] = 0;
                faceunity.fuOnDeviceLost();
                // Setting the flag makes the first frame after the next resume load the video item
                // again, because its handle was destroyed above.
                pendingVideoLoad = true;
                renderer.releaseGl();
            }
        });
        glSurfaceView.onPause();
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    //视频初始化
    private void initViews() {

        // Restores the beauty settings saved by the setter methods below. The keys must match the
        // ones those methods write.
        colorLevel = preferences.getFloat("color_level", 0);
        blurLevel = preferences.getFloat("blur_level", 0);
        cheekThinning = preferences.getFloat("cheek_thinning", 0);
        eyeEnlarging = preferences.getFloat("eye_enlarging", 0);
        faceShape = preferences.getInt("face_shape", 0);
        faceShapeLevel = preferences.getFloat("face_shape_level", 0);
        redLevel = preferences.getFloat("red_level", 0);
        filterName = preferences.getString("filter_name", filterName);

        // The binding may already have been created by getViewModelSource, which the presenter
        // constructor can call, so it is only inflated when missing.
        if (binding == null) {
            binding = DataBindingUtil.setContentView(this, com.zalterix.avalon.R.layout.activity_show_video);
        }
        if (viewModel == null) {
            viewModel = new BeautyEffectPresenter(this);
        }
        binding.blurLevel0Text.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        binding.blurLevel1Text.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        binding.blurLevel2Text.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        binding.blurLevel3Text.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        binding.blurLevel4Text.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        binding.blurLevel5Text.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        binding.blurLevel6Text.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        binding.showVideoFaceShape.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        binding.faceShape3Default.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        binding.faceShape0Nvshen.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        binding.faceShape1Wanghong.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        binding.faceShape2Ziran.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        binding.showVideoBeautyText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        binding.showVideoBigEye.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        binding.showVideoTinyFace.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());

        // The download hint is shown until the preference reads false. bindViewHolder and
        // showHolder also hide it at run time.
        if(preferences.getBoolean("isFirstShowVideo", true)){
            binding.showVideoPleaseDownloadLayout.setVisibility(View.VISIBLE);
        }else {
            binding.showVideoPleaseDownloadLayout.setVisibility(View.GONE);
        }

        // The inner list uses a circle layout and the outer list a zooming circle layout; each has
        // a CenterScrollListener.
        circleLayout = new CircleLayoutManager(this, true);
        zoomLayout = new CircleZoomLayoutManager(this, true);
        binding.inRecyclerView.setOnScrollListener(new CenterScrollListener(this));
        binding.inRecyclerView.setLayoutManager(circleLayout);
        binding.outRecyclerView.setOnScrollListener(new CenterScrollListener(this));
        binding.outRecyclerView.setLayoutManager(zoomLayout);

        // The presenter loads the prop categories here; it is expected to fill the adapters and
        // call back into the contract methods.
        viewModel.loadVideoProps();

    }

    /**
     * currentVideoName is static, so it is reset here; otherwise the next instance would start
     * with the old selection. Quitting itemThread stops its looper.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        currentVideoName = "none.mp3";
        itemHandler.removeMessages(ItemLoadHandler.MSG_LOAD_VIDEO);
        activityHandler.removeMessages(SurfaceHandler.MSG_SET_SURFACE);
        itemThread.quit();
    }
    @Override
    public ShowVideoActivity getActivity() {
        return this;
    }

    /**
     * Lazily inflates the layout, so callers get a valid binding even before initViews runs.
     */
    @Override
    public ActivityShowVideoBinding getViewModelSource() {
        if (binding == null)
            binding = DataBindingUtil.setContentView(this, com.zalterix.avalon.R.layout.activity_show_video);
        return binding;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Context getViewContext() {
        return getApplicationContext();
    }

    /**
     * Also lazily creates the presenter, so the item thread can reach it through the View2
     * interface.
     */
    @Override
    public BeautyEffectPresenter getViewModel() {
        if (viewModel == null)
            viewModel = new BeautyEffectPresenter(this);
        return viewModel;
    }

    /**
     * Switches the video item only if it is usable. Since && binds tighter than ||, the test
     * reads: (file present and MD5 matches, or the name is "none.mp3") and the name differs from
     * the current one.
     */
    @Override
    public void showItem(int position) {
        final ShowVideoAdapter adapter = (ShowVideoAdapter) binding.inRecyclerView.getAdapter();
        final MenuItemBean bean = adapter.getMenuItems().get(position);
        // Example: a props remark of "sparkle" gives "sparkle.mp3" under the external storage's
        // werewolf/videoItem folder.
        String name = String.format("%s.mp3", bean.getPropsRemark());
        String fullFileName = Environment.getExternalStorageDirectory() + "/werewolf/videoItem/"
                + name;
        File file = new File(fullFileName);
        if ((file.exists() && AppUtils.checkFileMd5(fullFileName, bean.getPropsMD5()) || name.equals("none.mp3"))
                && !name.equals(currentVideoName)) {
            // Dropping any queued load first means that only the load requested by the next frame
            // sees the new name.
            itemHandler.removeMessages(ItemLoadHandler.MSG_LOAD_VIDEO);
            currentVideoName = name;
            pendingVideoLoad = true;
        }
    }

    /**
     * Unlike showItem, this switches to the item even when its file is missing. The loader then
     * starts a download for it.
     */
    @Override
    public void selectItem(final int position) {
        final ShowVideoAdapter adapter = (ShowVideoAdapter) binding.inRecyclerView.getAdapter();
        final MenuItemBean bean = adapter.getMenuItems().get(position);
        final String name = String.format("%s.mp3", bean.getPropsRemark());
        if (!name.equals(currentVideoName)) {
            itemHandler.removeMessages(ItemLoadHandler.MSG_LOAD_VIDEO);
            // The adapter refresh and scroll must run on the UI thread. The caller then waits 300
            // ms before changing the name the loader reads.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyDataSetChanged();
                    binding.inRecyclerView.scrollToPosition(position);
                }
            });
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                e.printStackTrace();
            } finally {
                // Placed in finally, so the name and the flag are set even if the sleep is
                // interrupted.
                currentVideoName = name;
                pendingVideoLoad = true;
            }
        }
    }

    /**
     * Runs for each preview buffer and keeps only the newest one for the renderer to read.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (debugEnabled) {
        }
        previewFrame = data;
    }

    /**
     * The SurfaceTexture calls this when a camera frame is ready; requestRender then schedules one
     * onDrawFrame under RENDERMODE_WHEN_DIRTY.
     */
    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        if (awaitingFirstFrame) {
            firstFrameTime = System.currentTimeMillis();
            awaitingFirstFrame = false;
        }
        if (debugEnabled) {
        }
        glSurfaceView.requestRender();
    }

    /**
     * Called from SurfaceHandler once the renderer has made its SurfaceTexture. Without a camera
     * (for example after an open failure) it does nothing.
     */
    private void startPreview(SurfaceTexture surfaceTexture) {
        if (camera == null) {
            return;
        }
        // Setting both the buffer callback and the texture feeds every frame twice: as raw bytes
        // to onPreviewFrame and as an external texture to the renderer.
        camera.setPreviewCallback(this);
        try {
            camera.setPreviewTexture(surfaceTexture);
        } catch (IOException e) {
            e.printStackTrace();
        }
        surfaceTexture.setOnFrameAvailableListener(this);
        camera.startPreview();
    }

    /**
     * Rebuilds the inner list for category position: first a "none" entry, then that category's
     * items, with entry 0 selected.
     */
    @Override
    public void insertItem(final int position) {
        final ShowVideoAdapter adapter = (ShowVideoAdapter) binding.inRecyclerView.getAdapter();
        itemHandler.removeMessages(ItemLoadHandler.MSG_LOAD_VIDEO);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.clear();//清空所有数据
                adapter.addItem(new MenuItemBean("-1", "none"));
                adapter.addItems(propsInfoList.get(position).getList());//增加新的数据list
                adapter.setSelectedIndex(0);
                binding.inRecyclerView.scrollToPosition(0);
            }
        });
        // After the pause, showItem(0) reads entry 0 of the adapter; when called from the UI
        // thread, the runnable above has already run directly.
        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            pendingVideoLoad = true;
            showItem(0);
        }
    }

    /**
     * The download code calls this after saving a file, or when no item view is visible. Setting
     * the flag makes the next frame run the loader again.
     */
    @Override
    public void notifyDataChanged() {
        itemHandler.removeMessages(ItemLoadHandler.MSG_LOAD_VIDEO);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {//adapter的数据刷新
                ShowVideoAdapter adapter = (ShowVideoAdapter) binding.inRecyclerView.getAdapter();
                adapter.notifyDataSetChanged();
                binding.inRecyclerView.scrollToPosition(adapter.getSelectedIndex());
            }
        });
        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            pendingVideoLoad = true;
        }
    }

    /**
     * Called from the item thread when a download starts; it shows the progress view at 0 percent
     * on that item.
     */
    @Override
    public void bindViewHolder(final ShowVideoAdapter.ShowVideoViewHolder holder) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.showVideoPleaseDownloadLayout.setVisibility(View.GONE);
                holder.getDownloadBg().setVisibility(View.VISIBLE);
                holder.getDownloadAnim().setPercent(0);
                holder.getDownloadAnim().setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Called after a download passes its MD5 check; it hides the progress view and the background.
     */
    @Override
    public void showHolder(final ShowVideoAdapter.ShowVideoViewHolder holder) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.showVideoPleaseDownloadLayout.setVisibility(View.GONE);
                holder.getDownloadAnim().setVisibility(View.INVISIBLE);
                holder.getDownloadBg().setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Called after a failed download; it shows the hint layout and the background again and hides
     * the progress view.
     */
    @Override
    public void recycleHolder(final ShowVideoAdapter.ShowVideoViewHolder holder) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.showVideoPleaseDownloadLayout.setVisibility(View.VISIBLE);
                holder.getDownloadAnim().setVisibility(View.INVISIBLE);
                holder.getDownloadBg().setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * This opens the first camera with the wanted facing. It throws if a camera is already open or
     * none matches, so releaseCamera must run between two calls.
     */
    private void openCamera(int facing, int desiredWidth, int desiredHeight) {
        if (camera != null) {
            throw new RuntimeException("camera already initialized");
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        int numCameras = Camera.getNumberOfCameras();
        int selected = 0;
        for (int i = 0; i < numCameras; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                selected = i;
                camera = Camera.open(i);
                cameraFacing = facing;
                break;
            }
        }
        // The index from the loop is needed because the display-orientation helper takes the
        // camera id, not the camera object.
        if (camera == null) {
            throw new RuntimeException("unable to open camera");
        }
        CameraUtils.setCameraDisplayOrientation(this, selected, camera);
        Camera.Parameters parameters = camera.getParameters();
        // Continuous video focus is set only when the device lists it as supported.
        if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        }
        camera.setDisplayOrientation(90);
        // choosePreviewSize writes its choice into the parameters. The size it picks is read back
        // in onResume after setParameters.
        CameraUtils.choosePreviewSize(parameters, desiredWidth, desiredHeight);
        camera.setParameters(parameters);
    }

    /**
     * Stops the preview and detaches the callback and texture before release. Setting camera to
     * null lets openCamera run again on the next resume.
     */
    private void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.setPreviewCallback(null);
            try {
                camera.setPreviewTexture(null);
            } catch (IOException e) {
                e.printStackTrace();
            }
            camera.release();
            camera = null;
        }
    }

    /**
     * Maps positions 0 to 6 to the same blur level. Any other position leaves blurLevel unchanged,
     * though the value is still saved.
     */
    @Override
    public void removeItem(int position) {

        switch (position) {
            case 0:
                blurLevel = 0;
                break;
            case 1:
                blurLevel = 1;
                break;
            case 2:
                blurLevel = 2;
                break;
            case 3:
                blurLevel = 3;
                break;
            case 4:
                blurLevel = 4;
                break;
            case 5:
                blurLevel = 5;
                break;
            case 6:
                blurLevel = 6;
                break;
        }
        editor.putFloat("blur_level", blurLevel);
        editor.commit();
    }

    /**
     * Sets cheekThinning to newVal/max as a float; for example, 30 of 100 gives 0.3. The renderer
     * pushes it to the beauty item on its next frame.
     */
    @Override
    public void removeRange(int newVal, int max) {
        // The division is in float, so max 0 gives Infinity, or NaN when newVal is also 0, instead
        // of throwing.
        cheekThinning = 1.0F * newVal / max;
        editor.putFloat("cheek_thinning", cheekThinning);
        editor.commit();
    }

    @Override
    public void updateRange(int newVal, int max) {
        colorLevel = 1.0F * newVal / max;
        editor.putFloat("color_level", colorLevel);
        editor.commit();
    }

    @Override
    public void insertRange(int newVal, int max) {
        eyeEnlarging = 1.0F * newVal / max;
        editor.putFloat("eye_enlarging", eyeEnlarging);
        editor.commit();
    }

    /**
     * Stores the filter name; the renderer passes it to the beauty item as "filter_name" on every
     * frame.
     */
    @Override
    public void showMessage(String name) {
        filterName = name;
        editor.putString("filter_name", filterName);
        editor.commit();


    }

    @Override
    public void changeRange(int newVal, int max) {
        redLevel = 1.0F * newVal / max;
        editor.putFloat("red_level", redLevel);
        editor.commit();
    }

    /**
     * Same float division as the other range setters, saved under "face_shape_level".
     */
    @Override
    public void moveItem(int level, int max) {
        faceShapeLevel = 1.0F * level / max;
        editor.putFloat("face_shape_level", faceShapeLevel);
        editor.commit();
    }

    /**
     * Stores the whole-number face shape choice, which is saved as an int, not as a fraction.
     */
    @Override
    public void playVideo(int level) {
        faceShape = level;
        editor.putInt("face_shape", faceShape);
        editor.commit();
    }

    @Override
    public void onClick(View v) {
        if (null != viewModel)
            viewModel.onClick(v);
    }

    /**
     * Holds the activity weakly, so a queued message does not keep a finished activity alive.
     */
    static class SurfaceHandler extends Handler {
        static final int MSG_SET_SURFACE = 1;
        private WeakReference<ShowVideoActivity> activityRef;

        SurfaceHandler(ShowVideoActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        /**
         * MSG_SET_SURFACE carries the renderer's SurfaceTexture in msg.obj and starts the camera
         * preview on it.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ShowVideoActivity activity = activityRef.get();
            switch (msg.what) {
                case MSG_SET_SURFACE:
                    if (activityRef != null && activityRef.get() != null) {
                        activity.startPreview((SurfaceTexture) msg.obj);
                    }
                    break;
            }
        }
    }

    /**
     * Runs on itemThread. It reaches the UI only through the View2 interface and keeps the context
     * weakly.
     */
    static class ItemLoadHandler extends Handler {
        static final int MSG_LOAD_VIDEO = 1;
        WeakReference<Context> contextRef;
        ShowVideoContract.View2 view;
        /**
         * Stops a second download from starting while one is running. The download callbacks clear
         * it on success, failure or error.
         */
        private boolean downloading = false;

        ItemLoadHandler(Looper looper, Context context, ShowVideoContract.View2 view) {
            super(looper);
            contextRef = new WeakReference<>(context);
            this.view = view;
        }

        /**
         * Handles one load request: empty slot 1 for "none.mp3", load the local file if its MD5
         * matches, or else start a download and empty the slot.
         */
        @Override
        public void handleMessage(Message msg) {
            Context context = contextRef.get();
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_LOAD_VIDEO:
                    try {
                        if (currentVideoName.equals("none.mp3")) {
                            int oldVideoItem = itemHandles[1];
                            videoItemHandle = itemHandles[1] = 0;
                            if (oldVideoItem != 0) {
                                faceunity.fuDestroyItem(oldVideoItem);
                            }
                            break;
                        }

                        boolean isExist;
                        // The MD5 comes from the adapter's currently selected entry, so the
                        // selection must match currentVideoName when the message runs.
                        ShowVideoAdapter adapter = view.getViewModel().getVideoAdapter();
                        final MenuItemBean bean = adapter.getMenuItems().get(adapter.getSelectedIndex());
                        String fullFileName = Environment.getExternalStorageDirectory() + "/werewolf/videoItem/"
                                + currentVideoName;
                        File file = new File(fullFileName);
                        if (file.exists() && AppUtils.checkFileMd5(fullFileName, bean.getPropsMD5())) {
                            isExist = true;
                            FileInputStream fis = new FileInputStream(file);
                            byte[] data;
                            try {
                                // available() on a file stream gives the bytes left to read, and
                                // the whole package is read into one array for
                                // fuCreateItemFromPackage.
                                data = new byte[fis.available()];
                                fis.read(data);
                            } finally {
                                fis.close();
                            }
                            // The slot is pointed at the new item before the old handle is
                            // destroyed.
                            int oldVideoItem = itemHandles[1];
                            videoItemHandle = itemHandles[1] = faceunity.fuCreateItemFromPackage(data);
                            faceunity.fuItemSetParam(videoItemHandle, "isAndroid", 1.0);
                            if (oldVideoItem != 0) {
                                faceunity.fuDestroyItem(oldVideoItem);
                            }

                        } else {
                            isExist = false;
                        }
                        // the item is missing or damaged: download it again
                        if (!isExist && !downloading) {
                            // The progress view can only be shown for an item row that is
                            // currently laid out; findViewByPosition returns null for rows
                            // scrolled out of view.
                            View childView = view.getViewModelSource().inRecyclerView.getLayoutManager().findViewByPosition(adapter.getSelectedIndex());
                            if (childView != null && childView.getParent() != null && view.getViewModelSource().inRecyclerView.getChildViewHolder(childView) != null) {
                                final ShowVideoAdapter.ShowVideoViewHolder holder = (ShowVideoAdapter.ShowVideoViewHolder) view.getViewModelSource().inRecyclerView.getChildViewHolder(childView);
                                view.bindViewHolder(holder);
                                downloading = true;
                                // The name is copied now, so the file is saved under the item that
                                // was selected when the download began, even if the selection
                                // changes meanwhile.
                                final String videoName = currentVideoName;
                                // The download runs on the io scheduler, so saveDownloadedVideo
                                // and its progress updates run on an io thread.
                                MegaAvalonApplication.get(view.getContext()).getAppComponent().downloadFile(bean.getPropsDownloads())
                                        .subscribeOn(rx.schedulers.Schedulers.io()).subscribe(new Subscriber() {
                                    @Override
                                    public void onNext(Object o) {
                                        saveDownloadedVideo((okhttp3.ResponseBody) o);
                                    }

                                    @Override
                                    public void onCompleted() {
                                    }

                                    public void saveDownloadedVideo(okhttp3.ResponseBody body) {
                                        File videoFile = null;
                                        FileOutputStream fos = null;
                                        try {
                                            long total;
                                            InputStream is = null;
                                            byte[] buf = new byte[1024];
                                            int len = 0;
                                            // contentLength is -1 when the length is unknown;
                                            // progress is then not reported.
                                            long count = body.contentLength();
                                            total = 0;
                                            is = body.byteStream();
                                            if (is != null) {
                                                File videoDir = new File(Environment.getExternalStorageDirectory() + "/werewolf/videoItem/");
                                                if (!videoDir.exists()) {
                                                    videoDir.mkdirs();
                                                }
                                                videoFile = new File(Environment.getExternalStorageDirectory() + "/werewolf/videoItem/" + videoName);
                                                // Any old or damaged copy is deleted first, so the
                                                // new bytes are not appended to old ones.
                                                if (videoFile.exists()) {
                                                    videoFile.delete();
                                                }
                                                videoFile.createNewFile();
                                                fos = new FileOutputStream(videoFile);
                                                while ((len = is.read(buf)) != -1) {
                                                    fos.write(buf, 0, len);
                                                    total += len;
                                                    // Example: 512000 bytes written out of 2048000 gives
                                                    // (int)(512000 * 100.0 / 2048000) = 25 percent.
                                                    if (count > 0) {
                                                        holder.getDownloadAnim().setPercent((int) (total * 100.0 / count));
                                                    }
                                                }
                                                downloading = false;
                                                String path = Environment.getExternalStorageDirectory() + "/werewolf/videoItem/" + videoName;
                                                // The saved file is checked against the expected
                                                // MD5. On a mismatch the file is deleted, so the
                                                // loader never opens a bad copy.
                                                if (AppUtils.checkFileMd5(path, bean.getPropsMD5())) {
                                                    view.showHolder(holder);
                                                } else {
                                                    view.recycleHolder(holder);
                                                    downloading = false;
                                                    if (videoFile.exists()) {
                                                        videoFile.delete();
                                                    }
                                                }
                                                // Either way the list refreshes and pendingVideoLoad
                                                // is set, so the next frame runs the loader again:
                                                // it loads the file after a success, or starts a new
                                                // download after a failure.
                                                view.notifyDataChanged();
                                            }
                                            fos.flush();
                                            if (fos != null)
                                                fos.close();
                                        } catch (ExtIOException e) {
                                            e.printStackTrace();
                                            downloading = false;
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                            downloading = false;
                                        } finally {
                                            body.close();
                                            AppUtils.closeStream(fos);
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        e.printStackTrace();
                                        view.recycleHolder(holder);
                                        downloading = false;
                                    }

                                });

                            } else {
                                // Without a visible row the download does not start; this refresh
                                // sets pendingVideoLoad so a later frame tries again.
                                view.notifyDataChanged();
                            }
                            // While the file is missing, slot 1 is emptied and the old item
                            // destroyed, so no stale video item stays on screen.
                            int oldVideoItem = itemHandles[1];
                            videoItemHandle = itemHandles[1] = 0;
                            if (oldVideoItem != 0) {
                                faceunity.fuDestroyItem(oldVideoItem);
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    /**
     * Runs on the GL thread. It creates the camera texture and native items on surface creation,
     * then renders each frame through the native call and draws the result.
     */
    class VideoRenderer implements GLSurfaceView.Renderer {
        GlTextureHolder texture2d;
        GlTextureHolder textureExternal;
        SurfaceTexture cameraSurface;
        int externalTextureId;
        boolean surfaceReady;
        int viewWidth;
        int viewHeight;
        FrameDrawer filterDrawer;
        String lastFilter;
        int lastTrackingState = 0;

        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            texture2d = new GlTextureHolder(new com.zalterix.avalon.utils.gles.TextureTarget(com.zalterix.avalon.utils.gles.TextureTarget.TextureTargetType.TEXTURE_2D));
            textureExternal = new GlTextureHolder(new TextureTarget(TextureTarget.TextureTargetType.TEXTURE_EXT));
            externalTextureId = textureExternal.createTextureObject();
            // The SurfaceTexture wraps the external texture, so updateTexImage in onDrawFrame
            // loads the latest camera image into externalTextureId.
            cameraSurface = new SurfaceTexture(externalTextureId);
            // startPreview must run on the main thread where the camera was opened, so the surface
            // is posted there instead of bound here.
            activityHandler.sendMessage(activityHandler.obtainMessage(SurfaceHandler.MSG_SET_SURFACE, cameraSurface));
            try {
                InputStream is = getAssets().open("v3.mp3");
                byte[] v3Data = new byte[is.available()];
                is.read(v3Data);
                is.close();
                // fuSetup runs on each surface creation, before any item is created. The v3 asset
                // and the auth data are its inputs.
                faceunity.fuSetup(v3Data, null, AuthPack.getAuthData());
                if (beautifyEnabled) {
                    is = getAssets().open("face_beautification.mp3");
                    byte[] itemData = new byte[is.available()];
                    is.read(itemData);
                    is.close();
                    // The beauty item fills slot 0, which onDrawFrame updates with the current
                    // settings on every frame.
                    fuBeautyItemHandle = faceunity.fuCreateItemFromPackage(itemData);
                    itemHandles[0] = fuBeautyItemHandle;
                }
                if (heartEnabled) {
                    is = getAssets().open("heart.mp3");
                    byte[] itemData = new byte[is.available()];
                    is.read(itemData);
                    is.close();
                    heartItemHandle = faceunity.fuCreateItemFromPackage(itemData);
                    itemHandles[2] = heartItemHandle;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // This is set even if an asset failed to load; onDrawFrame clears it on its first
            // frame.
            surfaceReady = true;
        }

        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {
            viewWidth = width;
            viewHeight = height;
        }

        /**
         * Each frame: latch the camera image, report face tracking, ask for a pending item load,
         * push beauty settings, render through the native call, draw, then run any screenshot
         * step.
         */
        @Override
        public void onDrawFrame(GL10 gl) {
            if (debugEnabled) {
            }
            if (surfaceReady) {
                surfaceReady = false;
            }
            if (renderingPaused)
                return;
            // frameCount wraps every 100 frames and records fpsStartTime at each wrap.
            if (++frameCount == 100) {
                frameCount = 0;
                final long newTime = System.currentTimeMillis();
                fpsStartTime = newTime;
            }
            float[] mtx = new float[16];
            // updateTexImage must run on the GL thread that owns the texture. The transform matrix
            // is read after it, for the frame just latched.
            cameraSurface.updateTexImage();
            cameraSurface.getTransformMatrix(mtx);
            final int tracking = faceunity.fuIsTracking();
            // The toast is only updated when tracking changes, so the UI thread is not flooded
            // with one post per frame.
            if (tracking != lastTrackingState) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (tracking == 0) {
                            binding.noFaceToast.setVisibility(View.VISIBLE);
                        } else {
                            binding.noFaceToast.setVisibility(View.INVISIBLE);
                        }
                    }
                });
                lastTrackingState = tracking;
            }
            if (debugEnabled) {
            }
            // Clearing the flag before sending means each request leads to exactly one load
            // message.
            if (pendingVideoLoad) {
                pendingVideoLoad = false;
                itemHandler.sendEmptyMessage(ItemLoadHandler.MSG_LOAD_VIDEO);
            }
            // The settings are sent again on every frame, so a setter's change shows on the next
            // frame without any direct call into the native code.
            faceunity.fuItemSetParam(fuBeautyItemHandle, "color_level", colorLevel);
            faceunity.fuItemSetParam(fuBeautyItemHandle, "blur_level", blurLevel);
            faceunity.fuItemSetParam(fuBeautyItemHandle, "filter_name", filterName);
            faceunity.fuItemSetParam(fuBeautyItemHandle, "cheek_thinning", cheekThinning);
            faceunity.fuItemSetParam(fuBeautyItemHandle, "eye_enlarging", eyeEnlarging);
            faceunity.fuItemSetParam(fuBeautyItemHandle, "face_shape", faceShape);
            faceunity.fuItemSetParam(fuBeautyItemHandle, "face_shape_level", faceShapeLevel);
            faceunity.fuItemSetParam(fuBeautyItemHandle, "red_level", redLevel);
            // Until the first preview buffer arrives there is nothing to render, and the frame is
            // left undrawn.
            if (previewFrame == null || previewFrame.length == 0)
                return;
            // Flag 32 is ORed into the base value 1 only for a camera that is not front-facing.
            int flags = 1;
            flags |= cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT ? 0 : 32;
            // The raw preview bytes and the camera texture both go into the native call, together
            // with all three slots in itemHandles; zeros stand for empty slots.
            int tex = faceunity.fuDualInputToTexture(previewFrame, externalTextureId, flags, previewWidth, previewHeight,
                    frameCounter++, itemHandles);
            // The returned texture id is drawn with the SurfaceTexture transform, so the camera's
            // orientation and cropping apply.
            texture2d.drawFrame(tex, mtx);

            //保存截图
            if (currentState == statePreparing) {
                // Moving to stateSharing first means the capture runs for only one frame, even if
                // saving takes a while.
                currentState = stateSharing;
                // The capture reads the whole view size recorded in onSurfaceChanged, from the
                // frame just drawn.
                Bitmap bmp = captureBitmap(0, 0, viewWidth, viewHeight);
                BufferedOutputStream bos = null;
                try {
                    if (Environment.getExternalStorageState().equals(
                            Environment.MEDIA_MOUNTED)) {
                        File videoDir = new File(Environment.getExternalStorageDirectory() + "/werewolf/videoItem/");

                        if (!videoDir.exists()) {
                            videoDir.mkdirs();
                        }
                        // The image always goes to one fixed path. Any older file is deleted
                        // first, so the new PNG replaces it.
                        File file = new File(Environment.getExternalStorageDirectory() + "/werewolf/videoItem/werewolf_share_pic.png");
                        if (file.exists()) {
                            file.delete();
                        }
                        try {
                            bos = new BufferedOutputStream(new FileOutputStream(file));
                            bmp.compress(Bitmap.CompressFormat.PNG, 90, bos);
                            bmp.recycle();
                        } finally {
                            if (bos != null) bos.close();
                        }
                        // Sharing has to start on the UI thread, so shareToWeChat is posted there
                        // after the PNG is written.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                getViewModel().shareToWeChat();
                            }
                        });
                    }

                } catch (
                        IOException e
                        )

                {
                    e.printStackTrace();
                }
            }

            // Only in stateIdle does filterDrawer get the output texture and the SurfaceTexture
            // for each frame.
            if (currentState == stateIdle) {
                filterDrawer.setTextureId(tex);
                filterDrawer.frameAvailable(cameraSurface);
            }
            // stateSharing, set above in the same frame, is closed here, so one capture runs per
            // statePreparing.
            if (currentState == stateSharing)

            {
                currentState = stateDone;
            }
        }


        /**
         * Reads the framebuffer into an ARGB Bitmap. It returns null if glReadPixels throws
         * GLException.
         */
        private Bitmap captureBitmap(int x, int y, int width, int height) {
            Bitmap bitmap = null;
            int ss[] = new int[width * height];
            int sb[] = new int[width * height];
            IntBuffer ib = IntBuffer.wrap(ss);
            ib.position(0);

            try {
                System.currentTimeMillis();
                // Pixels come back as RGBA bytes with the first row at the bottom of the
                // framebuffer.
                GLES20.glReadPixels(x, y, width, height, GLES20.GL_RGBA,
                        GLES20.GL_UNSIGNED_BYTE, ib);
                System.currentTimeMillis();
                // flip the rows vertically and swap red and blue (RGBA read back -> ARGB bitmap)
                for (int offset1 = 0, k, i; offset1 < height; offset1++) {
                    // Rows are mirrored: source row r goes to row height-1-r. With height 720, row
                    // 0 becomes row 719.
                    k = offset1 * width;
                    i = (height - offset1 - 1) * width;
                    for (int offset2 = 0; offset2 < width; offset2++) {
                        int texturePixel = ss[k + offset2];
                        // On a little-endian device each int reads as 0xAABBGGRR, and the blue and
                        // red bytes are swapped to give 0xAARRGGBB.
                        int blue = (texturePixel >> 16) & 0xff;
                        int red  = (texturePixel << 16) & 0x00ff0000;
                        // Example: 0xFF0000FF gives blue 0x00 and red 0x00FF0000, so the pixel is
                        // 0xFF000000 | 0x00FF0000 = 0xFFFF0000, opaque red.
                        int pixel = (texturePixel & 0xff00ff00) | red | blue;
                        sb[i + offset2] = pixel;
                    }
                }
                System.currentTimeMillis();
            } catch (GLException e) {
                return bitmap;
            }
            // ARGB_4444 keeps 4 bits per channel, so the saved image has less colour depth than
            // the capture.
            bitmap = Bitmap.createBitmap(sb, width, height, Bitmap.Config.ARGB_4444);
            return bitmap;
        }

        /**
         * onPause queues this on the GL thread. It frees what onSurfaceCreated made, and
         * onSurfaceCreated builds it again on resume.
         */
        public void releaseGl() {
            if (currentState == stateIdle) {
                filterDrawer.release();
                currentState = stateDone;
            }
            // Resetting to 0 means the next nonzero tracking value counts as a change and updates
            // the toast again.
            lastTrackingState = 0;
            if (texture2d != null) {
                texture2d.release(false);
            }
            if (textureExternal != null) {
                textureExternal.release(false);
            }
            // The camera has already been released in onPause, so this SurfaceTexture has no
            // producer left when it is released.
            if (cameraSurface != null) {
                cameraSurface.release();
            }
        }
    }
}
