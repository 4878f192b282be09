/*
 * Connects each row view of AddressAdapter.TaskHolder to its layout id and clears it again.
 * ButterKnife.bind in the holder's constructor creates this binding, and the constructor assigns
 * all seven fields from the inflated row. unbind nulls them and releases the holder, and it may
 * run only once.
 */
package cn.callazo.jucat.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class AddressAdapter$TaskHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is nulled by unbind so that a second unbind is caught.
   */
  private AddressAdapter.TaskHolder target;

  @UiThread
  public AddressAdapter$TaskHolder_ViewBinding(AddressAdapter.TaskHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or has another view class. The quoted
    // field name appears only in that error.
    target.tvwTaskTitle = Utils.findRequiredViewAsType(source, R.id.tvwTaskTitle, "field 'tvwTaskTitle'", TextView.class);
    target.tvwPhone = Utils.findRequiredViewAsType(source, R.id.tvwPhone, "field 'tvwPhone'", TextView.class);
    target.tvwAddress = Utils.findRequiredViewAsType(source, R.id.tvwAddress, "field 'tvwAddress'", TextView.class);
    target.cbDefault = Utils.findRequiredViewAsType(source, R.id.cbDefault, "field 'cbDefault'", CheckBox.class);
    target.lltCheck = Utils.findRequiredViewAsType(source, R.id.lltCheck, "field 'lltCheck'", LinearLayout.class);
    target.tvwModify = Utils.findRequiredViewAsType(source, R.id.tvwModify, "field 'tvwModify'", TextView.class);
    target.tvwDel = Utils.findRequiredViewAsType(source, R.id.tvwDel, "field 'tvwDel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressAdapter.TaskHolder target = this.target;
    // This check runs before any field is cleared, so a repeated unbind changes nothing and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvwTaskTitle = null;
    target.tvwPhone = null;
    target.tvwAddress = null;
    target.cbDefault = null;
    target.lltCheck = null;
    target.tvwModify = null;
    target.tvwDel = null;
  }
}
