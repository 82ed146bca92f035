/*
 * Binds the activity_show_video layout to typed view references: a camera preview surface inside
 * an aspect frame, text options, seek bars and buttons for beauty, face-shape and filter settings,
 * recycler views, and top and bottom bars. The static inflate and bind methods get a view tree,
 * check its root tag and pass it to the constructor. The constructor has mapBindings fill a
 * 53-slot array from the id-to-slot table built in the static block, then casts each slot into a
 * final field. mDirtyFlags is raised at construction and by invalidateAll, and executeBindings
 * clears it, all under the instance lock.
 */
package com.zalterix.avalon.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.opengl.GLSurfaceView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qiniu.pili.droid.streaming.widget.AspectFrameLayout;
import com.zalterix.avalon.R;
import com.zalterix.avalon.viewmodel.BeautyEffectPresenter;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Holds one reference per identified view. The references are final and set once in the
 * constructor, so each newly inflated tree needs its own binding.
 */
public class ActivityShowVideoBinding extends ViewDataBinding {

    /**
     * There are no included sub-layouts, so mapBindings gets null here and fills every slot from
     * this layout's own views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each R.id to its slot in the bindings array; the static block fills it once at class
     * load. Slots 0 and 1 have no entry: slot 0 is the root, and slot 1, the camera preview frame,
     * is found through its view tag instead of an id.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView blurLevel0Text;
    public final TextView blurLevel1Text;
    public final TextView blurLevel2Text;
    public final TextView blurLevel3Text;
    public final TextView blurLevel4Text;
    public final TextView blurLevel5Text;
    public final TextView blurLevel6Text;
    public final LinearLayout blurLevelSelectBlock;
    public final RelativeLayout bottomLeftLayout;
    public final LinearLayout bottomRightLayout;
    public final Button btnChooseBlurLevel;
    public final Button btnChooseColorLevel;
    public final Button btnChooseFaceShape;
    public final Button btnChooseFilter;
    public final Button btnChooseRedLevel;
    public final AspectFrameLayout cameraPreviewLayout;
    public final GLSurfaceView cameraPreviewSurfaceView;
    public final DiscreteSeekBar cheekthinLevelSeekbar;
    public final LinearLayout cheekthinLevelSelectBlock;
    public final DiscreteSeekBar colorLevelSeekbar;
    public final LinearLayout colorLevelSelectBlock;
    public final FrameLayout effectBeautySelect;
    public final ImageView effectGuide;
    public final DiscreteSeekBar enlargeEyeLevelSeekbar;
    public final LinearLayout enlargeEyeLevelSelectBlock;
    public final TextView faceShape0Nvshen;
    public final TextView faceShape1Wanghong;
    public final TextView faceShape2Ziran;
    public final TextView faceShape3Default;
    public final DiscreteSeekBar faceShapeSeekbar;
    public final RecyclerView filterRecycleView;
    public final RecyclerView inRecyclerView;
    public final TextView initToast;
    public final LinearLayout linFaceShape;
    public final ImageView menuBg;
    public final ImageView noFaceToast;
    public final RecyclerView outRecyclerView;
    public final DiscreteSeekBar redLevelSeekbar;
    public final LinearLayout redLevelSelectBlock;
    public final ImageView showVideoBeautyBtn;
    public final TextView showVideoBeautyText;
    /**
     * Holds the view whose id is show_video_beauty_deep (slot 32), not an id spelled like this
     * field.
     */
    public final TextView showVideoBigEye;
    public final TextView showVideoFaceShape;
    public final ImageView showVideoPleaseDownloadImg;
    public final LinearLayout showVideoPleaseDownloadLayout;
    public final ImageView showVideoPropBtn;
    public final ImageView showVideoReturnBtn;
    public final ImageView showVideoShareBtn;
    public final TextView showVideoTinyFace;
    public final ImageView showVideoTopBg;
    public final RelativeLayout topLayout;
    public final ImageView useItemBtn;
    private final RelativeLayout rootLayout;
    /**
     * Nonzero while a rebind is pending; invalidateAll, hasPendingBindings and executeBindings
     * read or write it under the instance lock.
     */
    private long mDirtyFlags;

    public ActivityShowVideoBinding(DataBindingComponent bindingComponent, View root) {
        // The third argument is the number of observed local fields. With 0, nothing is registered
        // for change callbacks, which matches onFieldChange never reporting a change.
        super(bindingComponent, root, 0);
        // Starts nonzero; invalidateAll at the end of the constructor replaces it with 2, so
        // hasPendingBindings is true from the start.
        this.mDirtyFlags = -1;
        // Walks the tree once and returns 53 entries, indexed 0 to 52. Example: R.id.init_toast
        // maps to 2, so that view lands in bindings[2] and becomes initToast below. If a view's
        // type doesn't match its cast below, the constructor throws ClassCastException.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds);
        this.blurLevel0Text = (TextView) bindings[15];
        this.blurLevel1Text = (TextView) bindings[16];
        this.blurLevel2Text = (TextView) bindings[17];
        this.blurLevel3Text = (TextView) bindings[18];
        this.blurLevel4Text = (TextView) bindings[19];
        this.blurLevel5Text = (TextView) bindings[20];
        this.blurLevel6Text = (TextView) bindings[21];
        this.blurLevelSelectBlock = (LinearLayout) bindings[14];
        this.bottomLeftLayout = (RelativeLayout) bindings[6];
        this.bottomRightLayout = (LinearLayout) bindings[11];
        this.btnChooseBlurLevel = (Button) bindings[41];
        this.btnChooseColorLevel = (Button) bindings[42];
        this.btnChooseFaceShape = (Button) bindings[44];
        this.btnChooseFilter = (Button) bindings[40];
        this.btnChooseRedLevel = (Button) bindings[43];
        this.cameraPreviewLayout = (AspectFrameLayout) bindings[1];
        // Clears the tag through which mapBindings located this view in slot 1.
        this.cameraPreviewLayout.setTag(null);
        this.cameraPreviewSurfaceView = (GLSurfaceView) bindings[3];
        this.cheekthinLevelSeekbar = (DiscreteSeekBar) bindings[39];
        this.cheekthinLevelSelectBlock = (LinearLayout) bindings[37];
        this.colorLevelSeekbar = (DiscreteSeekBar) bindings[23];
        this.colorLevelSelectBlock = (LinearLayout) bindings[22];
        this.effectBeautySelect = (FrameLayout) bindings[12];
        this.effectGuide = (ImageView) bindings[52];
        this.enlargeEyeLevelSeekbar = (DiscreteSeekBar) bindings[36];
        this.enlargeEyeLevelSelectBlock = (LinearLayout) bindings[34];
        this.faceShape0Nvshen = (TextView) bindings[29];
        this.faceShape1Wanghong = (TextView) bindings[30];
        this.faceShape2Ziran = (TextView) bindings[31];
        this.faceShape3Default = (TextView) bindings[28];
        this.faceShapeSeekbar = (DiscreteSeekBar) bindings[33];
        this.filterRecycleView = (RecyclerView) bindings[13];
        this.inRecyclerView = (RecyclerView) bindings[9];
        this.initToast = (TextView) bindings[2];
        this.linFaceShape = (LinearLayout) bindings[26];
        // bindings[0] is the root view that was passed in. Clearing its plain tag removes the
        // layout marker that bind checks, so a later bind on this same view throws.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.menuBg = (ImageView) bindings[7];
        this.noFaceToast = (ImageView) bindings[47];
        this.outRecyclerView = (RecyclerView) bindings[8];
        this.redLevelSeekbar = (DiscreteSeekBar) bindings[25];
        this.redLevelSelectBlock = (LinearLayout) bindings[24];
        this.showVideoBeautyBtn = (ImageView) bindings[46];
        this.showVideoBeautyText = (TextView) bindings[32];
        this.showVideoBigEye = (TextView) bindings[35];
        this.showVideoFaceShape = (TextView) bindings[27];
        this.showVideoPleaseDownloadImg = (ImageView) bindings[5];
        this.showVideoPleaseDownloadLayout = (LinearLayout) bindings[4];
        this.showVideoPropBtn = (ImageView) bindings[45];
        this.showVideoReturnBtn = (ImageView) bindings[50];
        this.showVideoShareBtn = (ImageView) bindings[51];
        this.showVideoTinyFace = (TextView) bindings[38];
        this.showVideoTopBg = (ImageView) bindings[49];
        this.topLayout = (RelativeLayout) bindings[48];
        this.useItemBtn = (ImageView) bindings[10];
        // Stores this binding on the root so that DataBindingUtil.getBinding can later return it
        // for that view.
        this.setRootTag(root);
        // Must run last, after every field is assigned, because it schedules the first
        // executeBindings pass.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting the flag under the lock keeps it from interleaving with executeBindings reading
        // and zeroing it.
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // Schedules executeBindings for the next frame instead of running it now; several calls
        // before that frame lead to a single pass.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True after construction or invalidateAll, until executeBindings sets the flags back
            // to 0.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // For id 91 the switch only breaks, so variableSet stays true. Any other id falls to
        // default and returns false, which tells the caller the variable is not declared for this
        // layout.
        boolean variableSet = true;
        switch (variableId) {
            // the only variable id this layout accepts
            case 91:
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(BeautyEffectPresenter ViewModel) {
    }

    public BeautyEffectPresenter getViewModel() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields (see the 0 in the constructor), no field change is ever reported
        // and none triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reading and zeroing in one synchronized block makes the clear atomic against
            // invalidateAll; afterwards hasPendingBindings returns false until the next
            // invalidation.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityShowVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component that was set app-wide through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityShowVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                   DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root, attaching it only when attachToRoot is
        // true. Root still supplies the layout params, and the typed binding comes back.
        return DataBindingUtil.inflate(inflater, R.layout.activity_show_video, root, attachToRoot, bindingComponent);
    }

    public static ActivityShowVideoBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are not resolved against any
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityShowVideoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with a null parent returns the layout's own root view, which is the view whose
        // tag bind checks.
        return bind(inflater.inflate(R.layout.activity_show_video, null, false), bindingComponent);
    }

    public static ActivityShowVideoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityShowVideoBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must equal this layout's marker string exactly. A root from another layout
        // fails, and so does a root this class already bound, since the constructor cleared its
        // tag. The exception message shows the tag that was found.
        if (!"layout/activity_show_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShowVideoBinding(bindingComponent, view);
    }

    static {
        // Runs once at class load, before any constructor uses the table. The slots run from 2 to
        // 52 and must stay below the 53 given to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.init_toast, 2);
        sViewsWithIds.put(R.id.cameraPreview_surfaceView, 3);
        sViewsWithIds.put(R.id.show_video_please_download_layout, 4);
        sViewsWithIds.put(R.id.show_video_please_download_img, 5);
        sViewsWithIds.put(R.id.bottom_left_layout, 6);
        sViewsWithIds.put(R.id.menu_bg, 7);
        sViewsWithIds.put(R.id.out_recycler_view, 8);
        sViewsWithIds.put(R.id.in_recycler_view, 9);
        sViewsWithIds.put(R.id.use_item_btn, 10);
        sViewsWithIds.put(R.id.bottom_right_layout, 11);
        sViewsWithIds.put(R.id.effect_beauty_select, 12);
        sViewsWithIds.put(R.id.filter_recycle_view, 13);
        sViewsWithIds.put(R.id.blur_level_select_block, 14);
        sViewsWithIds.put(R.id.blur_level0, 15);
        sViewsWithIds.put(R.id.blur_level1, 16);
        sViewsWithIds.put(R.id.blur_level2, 17);
        sViewsWithIds.put(R.id.blur_level3, 18);
        sViewsWithIds.put(R.id.blur_level4, 19);
        sViewsWithIds.put(R.id.blur_level5, 20);
        sViewsWithIds.put(R.id.blur_level6, 21);
        sViewsWithIds.put(R.id.color_level_select_block, 22);
        sViewsWithIds.put(R.id.color_level_seekbar, 23);
        sViewsWithIds.put(R.id.red_level_select_block, 24);
        sViewsWithIds.put(R.id.red_level_seekbar, 25);
        sViewsWithIds.put(R.id.lin_face_shape, 26);
        sViewsWithIds.put(R.id.show_video_face_shape, 27);
        sViewsWithIds.put(R.id.face_shape_3_default, 28);
        sViewsWithIds.put(R.id.face_shape_0_nvshen, 29);
        sViewsWithIds.put(R.id.face_shape_1_wanghong, 30);
        sViewsWithIds.put(R.id.face_shape_2_ziran, 31);
        sViewsWithIds.put(R.id.show_video_beauty_deep, 32);
        sViewsWithIds.put(R.id.face_shape_seekbar, 33);
        sViewsWithIds.put(R.id.enlarge_eye_level_select_block, 34);
        sViewsWithIds.put(R.id.show_video_big_eye, 35);
        sViewsWithIds.put(R.id.enlarge_eye_level_seekbar, 36);
        sViewsWithIds.put(R.id.cheekthin_level_select_block, 37);
        sViewsWithIds.put(R.id.show_video_tiny_face, 38);
        sViewsWithIds.put(R.id.cheekthin_level_seekbar, 39);
        sViewsWithIds.put(R.id.btn_choose_filter, 40);
        sViewsWithIds.put(R.id.btn_choose_blur_level, 41);
        sViewsWithIds.put(R.id.btn_choose_color_level, 42);
        sViewsWithIds.put(R.id.btn_choose_red_level, 43);
        sViewsWithIds.put(R.id.btn_choose_face_shape, 44);
        sViewsWithIds.put(R.id.show_video_prop_btn, 45);
        sViewsWithIds.put(R.id.show_video_beauty_btn, 46);
        sViewsWithIds.put(R.id.no_face_toast, 47);
        sViewsWithIds.put(R.id.top_layout, 48);
        sViewsWithIds.put(R.id.show_video_top_bg, 49);
        sViewsWithIds.put(R.id.show_video_return_btn, 50);
        sViewsWithIds.put(R.id.show_video_share_btn, 51);
        sViewsWithIds.put(R.id.effect_guide, 52);
    }

}
