/*
 * Binds the time and description TextViews of a TimeTopAdapter row holder to views found by id in
 * the row, failing if either is missing or of the wrong type. unbind nulls those fields, and it
 * works only once per binding object.
 */
package cn.callazo.jucat.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class TimeTopAdapter$TaskHolder_ViewBinding implements Unbinder {
  private TimeTopAdapter.TaskHolder target;

  public TimeTopAdapter$TaskHolder_ViewBinding(TimeTopAdapter.TaskHolder target, View source) {
    this.target = target;

    target.tvwTime = Utils.findRequiredViewAsType(source, R.id.tvwTime, "field 'tvwTime'", TextView.class);
    target.tvwDesc = Utils.findRequiredViewAsType(source, R.id.tvwDesc, "field 'tvwDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    TimeTopAdapter.TaskHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail at the check above.
    this.target = null;

    target.tvwTime = null;
    target.tvwDesc = null;
  }
}
