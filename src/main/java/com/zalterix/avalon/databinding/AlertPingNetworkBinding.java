/*
 * Holds typed references to the network check layout's status image, its AspectFrameLayout and its
 * GLSurfaceView, all found by id in one walk of the tree at construction. The static inflate and
 * bind overloads lead to the constructor, either directly or through DataBindingUtil. The
 * constructor marks the binding dirty so that a rebind is scheduled. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under the binding's own lock. With no
 * variables, the rebind just resets the flags.
 */
package com.zalterix.avalon.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.opengl.GLSurfaceView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.qiniu.pili.droid.streaming.widget.AspectFrameLayout;

import com.zalterix.avalon.R;

/**
 * Binds the alert_ping_network layout, the network check dialog (utils/NetworkCheckDialog). The
 * dialog inflates the layout plainly and reads the same three views with findViewById; the
 * GLSurfaceView sits inside the AspectFrameLayout, both handed to the streaming manager as the
 * camera preview. It has 4 slots (0 is the root, 1 to 3 are found by id), no includes and no
 * variables.
 */
public class AlertPingNetworkBinding extends ViewDataBinding {

    private final RelativeLayout rootLayout;

    private long mDirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The constructor reads slots 1 to 3 by fixed index, so a slot changed here must be changed
     * there too.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.game_hall_network_state, 1);
        sViewsWithIds.put(R.id.test_cameraPreview_afl, 2);
        sViewsWithIds.put(R.id.test_cameraPreview_surfaceView, 3);
    }
    // views
    public final ImageView gameHallNetworkState;
    public final AspectFrameLayout testCameraPreviewAfl;
    public final GLSurfaceView testCameraPreviewSurfaceView;

    public AlertPingNetworkBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 4 is one above the highest slot, 3; a smaller size would leave no room for the surface
        // view.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.gameHallNetworkState = (ImageView) bindings[1];
        this.testCameraPreviewAfl = (AspectFrameLayout) bindings[2];
        // If the layout gives this id a view of a type other than GLSurfaceView, this cast throws
        // ClassCastException.
        this.testCameraPreviewSurfaceView = (GLSurfaceView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Slot 0 is the root view itself, so this clears the root's layout tag now that the
        // binding has consumed it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind defers executeBindings to a later pass, so the flags stay set until then
        // and hasPendingBindings reports true in the meantime.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The layout declares no variable, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The lock matches invalidateAll, so a flag set from another thread is not lost between
        // the read and the reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static AlertPingNetworkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AlertPingNetworkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.alert_ping_network, root, attachToRoot, bindingComponent);
    }
    public static AlertPingNetworkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static AlertPingNetworkBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.alert_ping_network, null, false), bindingComponent);
    }
    public static AlertPingNetworkBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AlertPingNetworkBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/alert_ping_network_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AlertPingNetworkBinding(bindingComponent, view);
    }
}
