/*
 * Keeps direct references to the root and the four id-tagged child views of the item_share_video
 * layout; no variables or expressions are bound. Every inflate and bind overload ends in the
 * constructor, either through DataBindingUtil or through bind, which first checks the root's
 * layout tag. The constructor looks the views up once, marks the binding dirty and asks for a
 * rebind. executeBindings then only clears the pending flags, because nothing in this layout is
 * tied to data.
 */
package com.zalterix.avalon.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalterix.avalon.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShareVideoItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 holds the root, so
     * these slots run from 1 to 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.share_video_item_bg, 1);
        sViewsWithIds.put(R.id.share_video_item_user_icon, 2);
        sViewsWithIds.put(R.id.share_video_item_user_frame, 3);
        sViewsWithIds.put(R.id.share_video_item_user_name, 4);
    }

    // views
    public final ImageView bg;
    public final ImageView frame;
    public final CircleImageView userIcon;
    public final TextView userName;

    private final RelativeLayout rootLayout;

    // pending rebind flags
    private long dirtyFlags = -1;

    public ShareVideoItemBinding(DataBindingComponent bindingComponent, View root) {
        // The third argument is the number of observable fields this binding listens to, and this
        // layout has none.
        super(bindingComponent, root, 0);

        // 5 is the slot count: the root plus the four views listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, sViewsWithIds);

        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind checked; setRootTag below then records this binding on
        // the root instead.
        this.rootLayout.setTag(null);

        this.bg = (ImageView) bindings[1];
        this.frame = (ImageView) bindings[3];
        this.userIcon = (CircleImageView) bindings[2];
        this.userName = (TextView) bindings[4];


        setRootTag(root);
        // Starts with the binding marked dirty, so the first frame runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Here 0x1 is the only flag and means a full rebind; it replaces the pending bits
            // rather than adding to them.
            dirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero from construction, because the field starts at -1 and invalidateAll then
            // sets 0x1, until executeBindings zeroes it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                // No observed fields exist, so a change notice never causes a rebind.
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change that arrives during a
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static ShareVideoItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ShareVideoItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding for it; when attachToRoot is
        // false the parent only supplies layout params.
        return DataBindingUtil.inflate(inflater, R.layout.item_share_video, root, attachToRoot, bindingComponent);
    }

    public static ShareVideoItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ShareVideoItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the layout tag check runs.
        return bind(inflater.inflate(R.layout.item_share_video, null, false), bindingComponent);
    }

    public static ShareVideoItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ShareVideoItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // only a root inflated from this layout carries the expected tag
        if (!"layout/item_share_video_0".equals(view.getTag())) {
            // A view with no tag fails too, since equals on null returns false; the message shows
            // the tag that was found.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShareVideoItemBinding(bindingComponent, view);
    }
}
