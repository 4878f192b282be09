/*
 * Wires a CatCoinAdapter.TaskHolder to the views inside one list row, and later detaches them. The
 * constructor looks up four TextViews in the source view by resource id and stores them directly
 * in the holder's fields. unbind nulls those fields and the stored target, so the holder no longer
 * keeps the views alive.
 */
package cn.callazo.jucat.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class CatCoinAdapter$TaskHolder_ViewBinding implements Unbinder {
  private CatCoinAdapter.TaskHolder target;

  @UiThread
  public CatCoinAdapter$TaskHolder_ViewBinding(CatCoinAdapter.TaskHolder target, View source) {
    this.target = target;

    // Each lookup is required. If the id is absent or the view is not a TextView, the call throws,
    // and the quoted field name appears in that error message.
    target.tvwName = Utils.findRequiredViewAsType(source, R.id.tvwName, "field 'tvwName'", TextView.class);
    target.tvwTime = Utils.findRequiredViewAsType(source, R.id.tvwTime, "field 'tvwTime'", TextView.class);
    target.tvwAmount = Utils.findRequiredViewAsType(source, R.id.tvwAmount, "field 'tvwAmount'", TextView.class);
    target.tvwCurrentAmount = Utils.findRequiredViewAsType(source, R.id.tvwCurrentAmount, "field 'tvwCurrentAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CatCoinAdapter.TaskHolder target = this.target;
    // Because target is cleared on the first call, a second unbind throws here instead of being
    // silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvwName = null;
    target.tvwTime = null;
    target.tvwAmount = null;
    target.tvwCurrentAmount = null;
  }
}
