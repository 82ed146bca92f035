/*
 * Binds the activity_small_video_detail layout to typed view references: a PLVideoTextureView
 * player inside a frame, an audio-play area, a play image and play count, and names, circular
 * avatars and frames for the uploader and the current speaker. It also binds a barrage recycler
 * and two DanmuContainerView overlays. The inflate and bind methods verify the root's layout tag.
 * The constructor has mapBindings fill an 18-slot array from the static id table and casts each
 * entry into a final field. mDirtyFlags, guarded by the instance lock, is raised at construction
 * and by invalidateAll and cleared in executeBindings.
 */
package com.zalterix.avalon.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.orzangleli.xdanmuku.DanmuContainerView;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.zalterix.avalon.R;
import com.zalterix.avalon.viewmodel.VideoDetailPresenter;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivitySmallVideoDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Slot 16; vipBarrageView below is a second container of the same type in slot 17.
     */
    public final DanmuContainerView barrageView;
    public final RecyclerView smallVideoDetailBarrageRecycler;
    public final TextView smallVideoDetailCurrentSpeaker;
    public final FrameLayout smallVideoDetailFrameLayout;
    public final ImageView smallVideoDetailPlayAudioBg;
    public final RelativeLayout smallVideoDetailPlayAudioLayout;
    public final ImageView smallVideoDetailPlayImg;
    public final TextView smallVideoDetailPlayTimes;
    /**
     * Slot 2, nested under smallVideoDetailFrameLayout's id in slot 1 of the table.
     */
    public final PLVideoTextureView smallVideoDetailPlayer;
    public final ImageView smallVideoDetailSpeakUserFrame;
    public final CircleImageView smallVideoDetailSpeakUserIcon;
    public final TextView smallVideoDetailSpeakUserName;
    public final ImageView smallVideoDetailTitleBack;
    public final ImageView smallVideoDetailUploadUserFrame;
    public final CircleImageView smallVideoDetailUploadUserIcon;
    public final TextView smallVideoDetailUploadUserName;
    public final DanmuContainerView vipBarrageView;
    private final RelativeLayout rootLayout;
    /**
     * Nonzero while a rebind is pending; invalidateAll, hasPendingBindings and executeBindings
     * access it under the instance lock.
     */
    private long mDirtyFlags;

    public ActivitySmallVideoDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observed local fields, which matches onFieldChange never reporting a change.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 18 covers slots 0 to 17. Example: R.id.barrage_view maps to 16, so that view lands in
        // bindings[16] and is cast to DanmuContainerView. If the layout held another type there,
        // construction would throw ClassCastException.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.barrageView = (DanmuContainerView) bindings[16];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root sits in bindings[0]; clearing its plain tag makes any later bind on this view
        // fail the tag check.
        this.rootLayout.setTag(null);
        this.smallVideoDetailBarrageRecycler = (RecyclerView) bindings[11];
        this.smallVideoDetailCurrentSpeaker = (TextView) bindings[9];
        this.smallVideoDetailFrameLayout = (FrameLayout) bindings[1];
        this.smallVideoDetailPlayAudioBg = (ImageView) bindings[4];
        this.smallVideoDetailPlayAudioLayout = (RelativeLayout) bindings[3];
        this.smallVideoDetailPlayImg = (ImageView) bindings[6];
        this.smallVideoDetailPlayTimes = (TextView) bindings[7];
        this.smallVideoDetailPlayer = (PLVideoTextureView) bindings[2];
        this.smallVideoDetailSpeakUserFrame = (ImageView) bindings[15];
        this.smallVideoDetailSpeakUserIcon = (CircleImageView) bindings[14];
        this.smallVideoDetailSpeakUserName = (TextView) bindings[10];
        this.smallVideoDetailTitleBack = (ImageView) bindings[8];
        this.smallVideoDetailUploadUserFrame = (ImageView) bindings[13];
        this.smallVideoDetailUploadUserIcon = (CircleImageView) bindings[12];
        this.smallVideoDetailUploadUserName = (TextView) bindings[5];
        this.vipBarrageView = (DanmuContainerView) bindings[17];
        // Stores this binding on the root so that DataBindingUtil.getBinding can find it.
        this.setRootTag(root);
        // Placed after all assignments, because it schedules the first executeBindings.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The lock keeps this write from interleaving with the read-and-reset in
            // executeBindings.
            this.mDirtyFlags = 2;
        }
        // Scheduled for the next frame; repeated invalidations before then lead to one pass.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 93 leaves this true; other ids fall to default and return false.
        boolean variableSet = true;
        switch (variableId) {
            // the only variable id this layout accepts
            case 93:
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(VideoDetailPresenter ViewModel) {
    }

    public VideoDetailPresenter getViewModel() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With nothing observed, no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Zeroing under the lock makes hasPendingBindings false until the next invalidateAll.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivitySmallVideoDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySmallVideoDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                          DataBindingComponent bindingComponent) {
        // Inflates under root, attaching only when attachToRoot is true; root still supplies the
        // layout params.
        return DataBindingUtil.inflate(inflater, R.layout.activity_small_video_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivitySmallVideoDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySmallVideoDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A null parent returns the layout's root view itself, which bind then checks.
        return bind(inflater.inflate(R.layout.activity_small_video_detail, null, false), bindingComponent);
    }

    public static ActivitySmallVideoDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySmallVideoDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view carrying exactly this layout's marker tag passes. A view from another layout
        // throws, and so does a root already bound, since its tag was cleared.
        if (!"layout/activity_small_video_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySmallVideoDetailBinding(bindingComponent, view);
    }

    static {
        // Filled once at class load with slots 1 to 17, all below the 18 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.small_video_detail_frame_layout, 1);
        sViewsWithIds.put(R.id.small_video_detail_player, 2);
        sViewsWithIds.put(R.id.small_video_detail_play_audio_layout, 3);
        sViewsWithIds.put(R.id.small_video_detail_play_audio_bg, 4);
        sViewsWithIds.put(R.id.small_video_detail_upload_user_name, 5);
        sViewsWithIds.put(R.id.small_video_detail_play_img, 6);
        sViewsWithIds.put(R.id.small_video_detail_play_times, 7);
        sViewsWithIds.put(R.id.small_video_detail_title_back, 8);
        sViewsWithIds.put(R.id.small_video_detail_current_speaker, 9);
        sViewsWithIds.put(R.id.small_video_detail_speak_user_name, 10);
        sViewsWithIds.put(R.id.small_video_detail_barrage_recycler, 11);
        sViewsWithIds.put(R.id.small_video_detail_upload_user_icon, 12);
        sViewsWithIds.put(R.id.small_video_detail_upload_user_frame, 13);
        sViewsWithIds.put(R.id.small_video_detail_speak_user_icon, 14);
        sViewsWithIds.put(R.id.small_video_detail_speak_user_frame, 15);
        sViewsWithIds.put(R.id.barrage_view, 16);
        sViewsWithIds.put(R.id.vip_barrage_view, 17);
    }

}
