/*
 * Wraps the inflated shop purchase confirmation popup so its views are reachable as typed fields.
 * A static table places fifteen view ids in slots 1 to 15. The constructor maps the tree into a
 * 16-slot array with the root at slot 0 and casts each slot into a final field, one of them an
 * EditText for typed input. Instances come from inflate or bind, which checks the root tag first.
 * invalidateAll marks a rebind as pending and executeBindings clears that mark, with both steps
 * locked on the instance.
 */
package com.zalterix.avalon.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalterix.avalon.R;

public class ShopConfirmPopviewBinding extends ViewDataBinding {
  @SuppressWarnings("ALL")
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @SuppressWarnings("ALL")
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot order: title 1, background 2, name 3, buy-count text 4, then left button 5, input 6 and
    // right button 7. Then come need-pay 8, diamond 9, x 10, price 11, props count 12, current
    // count 13, cancel 14 and sure 15. Adding the root at 0 gives 16 slots.
    sViewsWithIds.put(R.id.shop_confirm_title_pic, 1);
    sViewsWithIds.put(R.id.shop_confirm_bg, 2);
    sViewsWithIds.put(R.id.shop_confirm_props_name, 3);
    sViewsWithIds.put(R.id.shop_confirm_buycount_text, 4);
    sViewsWithIds.put(R.id.shop_confirm_left_btn, 5);
    sViewsWithIds.put(R.id.shop_confirm_input_text, 6);
    sViewsWithIds.put(R.id.shop_confirm_right_btn, 7);
    sViewsWithIds.put(R.id.shop_confirm_needpay_text, 8);
    sViewsWithIds.put(R.id.shop_confirm_diamond, 9);
    sViewsWithIds.put(R.id.shop_confirm_x_text, 10);
    sViewsWithIds.put(R.id.shop_confirm_price_text, 11);
    sViewsWithIds.put(R.id.shop_confirm_propscount_text, 12);
    sViewsWithIds.put(R.id.shop_confirm_currentcount_text, 13);
    sViewsWithIds.put(R.id.shop_confirm_cancle_btn, 14);
    sViewsWithIds.put(R.id.shop_confirm_sure_btn, 15);
  }

  public final TextView buyCountText;

  public final ImageView cancelButton;

  public final TextView currentCountText;

  public final ImageView diamondImage;

  /**
   * The layout view with id shop_confirm_input_text must be an EditText or a subclass of it, or
   * the constructor's cast throws.
   */
  public final EditText inputText;

  public final ImageView leftButton;

  public final TextView needPayText;

  public final TextView priceText;

  public final TextView propsCountText;

  public final TextView propsNameText;

  private final RelativeLayout rootLayout;

  public final ImageView rightButton;

  public final ImageView shopConfirmBgImage;

  public final ImageView sureButton;

  public final ImageView titleImage;

  public final TextView xText;

  /**
   * Nonzero means a rebind is pending. The constructor's invalidateAll replaces the initial -1,
   * and every access is inside synchronized(this).
   */
  private long dirtyFlags = -1L;
  public ShopConfirmPopviewBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
    this.buyCountText = (TextView) bindings[4];
    this.cancelButton = (ImageView) bindings[14];
    this.currentCountText = (TextView) bindings[13];
    this.diamondImage = (ImageView) bindings[9];
    this.inputText = (EditText) bindings[6];
    this.leftButton = (ImageView) bindings[5];
    this.needPayText = (TextView) bindings[8];
    this.priceText = (TextView) bindings[11];
    this.propsCountText = (TextView) bindings[12];
    this.propsNameText = (TextView) bindings[3];
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clearing the plain tag that bind compared against means the same view cannot be bound a
    // second time.
    this.rootLayout.setTag(null);
    this.rightButton = (ImageView) bindings[7];
    this.shopConfirmBgImage = (ImageView) bindings[2];
    this.sureButton = (ImageView) bindings[15];
    this.titleImage = (ImageView) bindings[1];
    this.xText = (TextView) bindings[10];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Uses 1 where the other bindings use 2. Only zero versus nonzero matters to
      // hasPendingBindings.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This binding accepts no variables. Every id, for example setVariable(1, x), gets false.
    boolean variableSet = false;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so nothing here ever requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      // Clearing the flags under the lock makes hasPendingBindings return false. No view is
      // updated.
      this.dirtyFlags = 0;
    }
  }
  public static ShopConfirmPopviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ShopConfirmPopviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return DataBindingUtil.inflate(inflater, R.layout.shop_confirm_popview, root, attachToRoot, bindingComponent);
  }
  public static ShopConfirmPopviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ShopConfirmPopviewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.shop_confirm_popview, null, false), bindingComponent);
  }
  public static ShopConfirmPopviewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ShopConfirmPopviewBinding bind(View view, DataBindingComponent bindingComponent) {
    // The root must carry exactly this tag. A view inflated from another layout, or one already
    // bound and so tagged null, throws a RuntimeException that names the tag it found.
    if (!"layout/shop_confirm_popview_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ShopConfirmPopviewBinding(bindingComponent, view);
  }
}
