/*
 * Finds the title, state, description and time TextViews of a SystemMsgAdapter.TaskHolder in the
 * item view and assigns them to the holder, then nulls them on unbind. Unbinding twice throws
 * because target is already null.
 */
package cn.callazo.jucat.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class SystemMsgAdapter$TaskHolder_ViewBinding implements Unbinder {
  private SystemMsgAdapter.TaskHolder target;

  public SystemMsgAdapter$TaskHolder_ViewBinding(SystemMsgAdapter.TaskHolder target,
      View source) {
    this.target = target;

    // A missing id or a view that is not a TextView makes the lookup throw, naming the quoted
    // field.
    target.tvwTitle = Utils.findRequiredViewAsType(source, R.id.tvwTitle, "field 'tvwTitle'", TextView.class);
    target.tvwState = Utils.findRequiredViewAsType(source, R.id.tvwState, "field 'tvwState'", TextView.class);
    target.tvwDesc = Utils.findRequiredViewAsType(source, R.id.tvwDesc, "field 'tvwDesc'", TextView.class);
    target.tvwTime = Utils.findRequiredViewAsType(source, R.id.tvwTime, "field 'tvwTime'", TextView.class);
  }

  @Override
  public void unbind() {
    SystemMsgAdapter.TaskHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvwTitle = null;
    target.tvwState = null;
    target.tvwDesc = null;
    target.tvwTime = null;
  }
}
