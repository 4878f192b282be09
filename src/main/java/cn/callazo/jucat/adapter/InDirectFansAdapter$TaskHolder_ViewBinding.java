/*
 * Assigns the four view fields of an InDirectFansAdapter.TaskHolder from its item view when the
 * binding is built, and sets them back to null in unbind so the holder stops referencing those
 * views.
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

public class InDirectFansAdapter$TaskHolder_ViewBinding implements Unbinder {
  private InDirectFansAdapter.TaskHolder target;

  @UiThread
  public InDirectFansAdapter$TaskHolder_ViewBinding(InDirectFansAdapter.TaskHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id and checks its type. A missing id or a view of the wrong
    // class throws at once, naming the quoted field in the message.
    target.ivUserImg = Utils.findRequiredViewAsType(source, R.id.ivUserImg, "field 'ivUserImg'", ImageView.class);
    target.tvwUserName = Utils.findRequiredViewAsType(source, R.id.tvwUserName, "field 'tvwUserName'", TextView.class);
    target.tvwUserPhone = Utils.findRequiredViewAsType(source, R.id.tvwUserPhone, "field 'tvwUserPhone'", TextView.class);
    target.tvwUserTime = Utils.findRequiredViewAsType(source, R.id.tvwUserTime, "field 'tvwUserTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InDirectFansAdapter.TaskHolder target = this.target;
    // Because the target is cleared before the fields are nulled, a repeated unbind call finds
    // null here and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserImg = null;
    target.tvwUserName = null;
    target.tvwUserPhone = null;
    target.tvwUserTime = null;
  }
}
