/*
 * Fills each view field of a commission row holder from the row's view tree, and empties those
 * fields again on unbind. The constructor resolves every field before the holder is used, and
 * unbind releases them, after which the binding cannot be reused.
 */
package cn.callazo.jucat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

@SuppressWarnings("ALL")
public class CommissionAdapter$TaskHolder_ViewBinding implements Unbinder {
  private CommissionAdapter.TaskHolder target;

  @UiThread
  public CommissionAdapter$TaskHolder_ViewBinding(CommissionAdapter.TaskHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has a different type; the
    // quoted field name goes into that error message.
    target.ivUserImg = Utils.findRequiredViewAsType(source, R.id.ivUserImg, "field 'ivUserImg'", ImageView.class);
    target.tvwTitle = Utils.findRequiredViewAsType(source, R.id.tvwTitle, "field 'tvwTitle'", TextView.class);
    target.tvwOrderID = Utils.findRequiredViewAsType(source, R.id.tvwOrderID, "field 'tvwOrderID'", TextView.class);
    target.tvwOrderType = Utils.findRequiredViewAsType(source, R.id.tvwOrderType, "field 'tvwOrderType'", TextView.class);
    target.tvwOrderPrice = Utils.findRequiredViewAsType(source, R.id.tvwOrderPrice, "field 'tvwOrderPrice'", TextView.class);
    target.tvwCommissionMoney = Utils.findRequiredViewAsType(source, R.id.tvwCommissionMoney, "field 'tvwCommissionMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommissionAdapter.TaskHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first means any later unbind call reaches the null check above
    // and throws instead of clearing twice.
    this.target = null;

    target.ivUserImg = null;
    target.tvwTitle = null;
    target.tvwOrderID = null;
    target.tvwOrderType = null;
    target.tvwOrderPrice = null;
    target.tvwCommissionMoney = null;
  }
}
