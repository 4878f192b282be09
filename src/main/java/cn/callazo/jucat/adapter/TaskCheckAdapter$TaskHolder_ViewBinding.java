/*
 * Looks up the row's views by id inside a given view and stores them on a
 * TaskCheckAdapter.TaskHolder, then clears them again on request. The constructor fills all nine
 * holder fields, and unbind() nulls those same fields and drops the holder reference.
 */
package cn.callazo.jucat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class TaskCheckAdapter$TaskHolder_ViewBinding implements Unbinder {
  private TaskCheckAdapter.TaskHolder target;

  public TaskCheckAdapter$TaskHolder_ViewBinding(TaskCheckAdapter.TaskHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is absent from source
    // or the view is not of the given class.
    target.ivTasksImg = Utils.findRequiredViewAsType(source, R.id.ivTasksImg, "field 'ivTasksImg'", ImageView.class);
    target.tvwTaskTitle = Utils.findRequiredViewAsType(source, R.id.tvwTaskTitle, "field 'tvwTaskTitle'", TextView.class);
    target.tvwCoin = Utils.findRequiredViewAsType(source, R.id.tvwCoin, "field 'tvwCoin'", TextView.class);
    target.tvwTaskID = Utils.findRequiredViewAsType(source, R.id.tvwTaskID, "field 'tvwTaskID'", TextView.class);
    target.tvwTime = Utils.findRequiredViewAsType(source, R.id.tvwTime, "field 'tvwTime'", TextView.class);
    target.tvwCheck = Utils.findRequiredViewAsType(source, R.id.tvwCheck, "field 'tvwCheck'", TextView.class);
    target.tvwHour = Utils.findRequiredViewAsType(source, R.id.tvwHour, "field 'tvwHour'", TextView.class);
    target.rltBottom = Utils.findRequiredViewAsType(source, R.id.item_task_check_rltBottom, "field 'rltBottom'", RelativeLayout.class);
    target.tvReview = Utils.findRequiredViewAsType(source, R.id.item_task_check_tvReview, "field 'tvReview'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskCheckAdapter.TaskHolder target = this.target;
    // A second unbind() call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so any later unbind() reaches the
    // check above.
    this.target = null;

    target.ivTasksImg = null;
    target.tvwTaskTitle = null;
    target.tvwCoin = null;
    target.tvwTaskID = null;
    target.tvwTime = null;
    target.tvwCheck = null;
    target.tvwHour = null;
    target.rltBottom = null;
    target.tvReview = null;
  }
}
