/*
 * Binds the activity_small_video layout to typed view references: a list area with a swipe-refresh
 * container, its recycler view and an empty-state image and layout, plus title-bar images and
 * their start and back containers. The static inflate and bind methods check the root's layout
 * tag, then construct the binding. The constructor has mapBindings fill a 16-slot array from the
 * id table in the static block and casts each slot into a final field. mDirtyFlags is shared under
 * the instance lock: construction and invalidateAll raise it, and executeBindings clears it.
 */
package com.zalterix.avalon.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalterix.avalon.R;
import com.zalterix.avalon.viewmodel.VideoListPresenter;

public class ActivitySmallVideoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for slots 1 through 15; slot 0 is the root and needs no entry.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ImageView smallVideoDetailTitleUploadImg;
    public final ImageView smallVideoNoRecyclerImg;
    public final LinearLayout smallVideoNoRecyclerLayout;
    public final LinearLayout smallVideoRecyclerLayout;
    public final SwipeRefreshLayout smallVideoRefreshLayout;
    public final RecyclerView smallVideoRefreshRecycler;
    public final ImageView smallVideoTitleBackBtn;
    public final LinearLayout smallVideoTitleBackLayout;
    public final ImageView smallVideoTitleBg;
    public final ImageView smallVideoTitleBgImg;
    public final ImageView smallVideoTitleCommendImg;
    public final ImageView smallVideoTitleLogoBg;
    public final ImageView smallVideoTitleMyShareImg;
    public final ImageView smallVideoTitleStartBtn;
    public final LinearLayout smallVideoTitleStartLayout;
    private final RelativeLayout rootLayout;
    /**
     * Nonzero while a rebind is pending; the overridden methods read and write it under the
     * instance lock.
     */
    private long mDirtyFlags;

    public ActivitySmallVideoBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observed fields, so onFieldChange never sees a registered change.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 16 covers slots 0 to 15. Example: R.id.small_video_refresh_recycler maps to 3, so that
        // view becomes bindings[3] and then smallVideoRefreshRecycler.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the root's layout marker means a second bind on this view fails the tag check
        // and throws.
        this.rootLayout.setTag(null);
        this.smallVideoDetailTitleUploadImg = (ImageView) bindings[15];
        this.smallVideoNoRecyclerImg = (ImageView) bindings[5];
        this.smallVideoNoRecyclerLayout = (LinearLayout) bindings[4];
        this.smallVideoRecyclerLayout = (LinearLayout) bindings[1];
        this.smallVideoRefreshLayout = (SwipeRefreshLayout) bindings[2];
        this.smallVideoRefreshRecycler = (RecyclerView) bindings[3];
        this.smallVideoTitleBackBtn = (ImageView) bindings[12];
        this.smallVideoTitleBackLayout = (LinearLayout) bindings[10];
        this.smallVideoTitleBg = (ImageView) bindings[7];
        this.smallVideoTitleBgImg = (ImageView) bindings[11];
        this.smallVideoTitleCommendImg = (ImageView) bindings[13];
        this.smallVideoTitleLogoBg = (ImageView) bindings[8];
        this.smallVideoTitleMyShareImg = (ImageView) bindings[14];
        this.smallVideoTitleStartBtn = (ImageView) bindings[9];
        this.smallVideoTitleStartLayout = (LinearLayout) bindings[6];
        // Stores this binding on the root so that DataBindingUtil.getBinding can return it later.
        this.setRootTag(root);
        // Raises the flags and schedules the first executeBindings only after every field is set.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the lock so that it does not interleave with executeBindings reading
            // and zeroing the flags.
            this.mDirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction or invalidateAll until executeBindings runs.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 94 keeps this true; any other id reaches default and the method reports false.
        boolean variableSet = true;
        switch (variableId) {
            // the only variable id this layout accepts
            case 94:
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(VideoListPresenter ViewModel) {
    }

    public VideoListPresenter getViewModel() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The read and the reset happen together under the lock, so hasPendingBindings turns
            // false right after this pass.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivitySmallVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySmallVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                    DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_small_video, root, attachToRoot, bindingComponent);
    }

    public static ActivitySmallVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySmallVideoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A null parent returns the layout's own root, whose tag bind then checks; the root's
        // layout_ attributes are not resolved.
        return bind(inflater.inflate(R.layout.activity_small_video, null, false), bindingComponent);
    }

    public static ActivitySmallVideoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySmallVideoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view whose tag is not exactly this layout's marker throws, including a root already
        // bound by this class.
        if (!"layout/activity_small_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySmallVideoBinding(bindingComponent, view);
    }

    static {
        // Built once at class load; every slot must stay below the 16 given to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.small_video_recycler_layout, 1);
        sViewsWithIds.put(R.id.small_video_refresh_layout, 2);
        sViewsWithIds.put(R.id.small_video_refresh_recycler, 3);
        sViewsWithIds.put(R.id.small_video_no_recycler_layout, 4);
        sViewsWithIds.put(R.id.small_video_no_recycler_img, 5);
        sViewsWithIds.put(R.id.small_video_title_start_layout, 6);
        sViewsWithIds.put(R.id.small_video_title_bg, 7);
        sViewsWithIds.put(R.id.small_video_title_logo_bg, 8);
        sViewsWithIds.put(R.id.small_video_title_start_btn, 9);
        sViewsWithIds.put(R.id.small_video_title_back_layout, 10);
        sViewsWithIds.put(R.id.small_video_title_bg_img, 11);
        sViewsWithIds.put(R.id.small_video_title_back_btn, 12);
        sViewsWithIds.put(R.id.small_video_title_commend_img, 13);
        sViewsWithIds.put(R.id.small_video_title_my_share_img, 14);
        sViewsWithIds.put(R.id.small_video_detail_title_upload_img, 15);
    }

}
