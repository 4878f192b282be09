/*
 * Connects a WithDrawAdapter.TaskHolder to its row views and later releases them. The constructor
 * looks up six ids in source and assigns each to the matching holder field. unbind sets those
 * fields back to null.
 */
package cn.callazo.jucat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class WithDrawAdapter$TaskHolder_ViewBinding implements Unbinder {
  private WithDrawAdapter.TaskHolder target;

  public WithDrawAdapter$TaskHolder_ViewBinding(WithDrawAdapter.TaskHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.tvwName = Utils.findRequiredViewAsType(source, R.id.tvwName, "field 'tvwName'", TextView.class);
    target.tvwEmail = Utils.findRequiredViewAsType(source, R.id.tvwEmail, "field 'tvwEmail'", TextView.class);
    target.tvwStatus = Utils.findRequiredViewAsType(source, R.id.tvwStatus, "field 'tvwStatus'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvwTime = Utils.findRequiredViewAsType(source, R.id.tvwTime, "field 'tvwTime'", TextView.class);
    target.tvwMoney = Utils.findRequiredViewAsType(source, R.id.tvwMoney, "field 'tvwMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    WithDrawAdapter.TaskHolder target = this.target;
    // target is cleared before the fields, so a second unbind on the same binding throws instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvwName = null;
    target.tvwEmail = null;
    target.tvwStatus = null;
    target.ivLogo = null;
    target.tvwTime = null;
    target.tvwMoney = null;
  }
}
