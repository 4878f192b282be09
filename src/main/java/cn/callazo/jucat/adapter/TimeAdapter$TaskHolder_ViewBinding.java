/*
 * Binds the two TextView fields of a TimeAdapter row holder to views found by id in the row
 * layout, and nulls them again on unbind. Each binding object can be unbound only once.
 */
package cn.callazo.jucat.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class TimeAdapter$TaskHolder_ViewBinding implements Unbinder {
  private TimeAdapter.TaskHolder target;

  public TimeAdapter$TaskHolder_ViewBinding(TimeAdapter.TaskHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, so a bad
    // layout fails when the holder is created.
    target.tvwTime = Utils.findRequiredViewAsType(source, R.id.tvwTime, "field 'tvwTime'", TextView.class);
    target.tvwDesc = Utils.findRequiredViewAsType(source, R.id.tvwDesc, "field 'tvwDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    TimeAdapter.TaskHolder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvwTime = null;
    target.tvwDesc = null;
  }
}
