/*
 * Connects each view field of a TaskManageAdapter.TaskHolder to the matching child of an inflated
 * row, and later clears those fields again. The constructor looks up every id in the source view
 * and casts it to the field's widget type. unbind may succeed only once: a second call finds the
 * target already null and throws IllegalStateException.
 */
package cn.callazo.jucat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class TaskManageAdapter$TaskHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets it to null, which marks the bindings as
   * cleared.
   */
  private TaskManageAdapter.TaskHolder target;

  public TaskManageAdapter$TaskHolder_ViewBinding(TaskManageAdapter.TaskHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type;
    // the quoted text names the field in that error.
    target.ivTasksImg = Utils.findRequiredViewAsType(source, R.id.ivTasksImg, "field 'ivTasksImg'", ImageView.class);
    target.tvwTaskTitle = Utils.findRequiredViewAsType(source, R.id.tvwTaskTitle, "field 'tvwTaskTitle'", TextView.class);
    target.tvwCoin = Utils.findRequiredViewAsType(source, R.id.tvwCoin, "field 'tvwCoin'", TextView.class);
    target.tvwStatus = Utils.findRequiredViewAsType(source, R.id.tvwStatus, "field 'tvwStatus'", TextView.class);
    target.tvwTaskID = Utils.findRequiredViewAsType(source, R.id.tvwTaskID, "field 'tvwTaskID'", TextView.class);
    target.tv_task_detail_task_id_no = Utils.findRequiredViewAsType(source, R.id.tv_task_detail_task_id_no, "field 'tv_task_detail_task_id_no'", TextView.class);
    target.tvwModify = Utils.findRequiredViewAsType(source, R.id.tvwModify, "field 'tvwModify'", TextView.class);
    target.tv_task_detail_task_pub_time = Utils.findRequiredViewAsType(source, R.id.tv_task_detail_task_pub_time, "field 'tv_task_detail_task_pub_time'", TextView.class);
    target.tvwVerify = Utils.findRequiredViewAsType(source, R.id.tvwVerify, "field 'tvwVerify'", TextView.class);
    target.rltBottom = Utils.findRequiredViewAsType(source, R.id.rltBottom, "field 'rltBottom'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TaskManageAdapter.TaskHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call hits the guard above.
    this.target = null;

    target.ivTasksImg = null;
    target.tvwTaskTitle = null;
    target.tvwCoin = null;
    target.tvwStatus = null;
    target.tvwTaskID = null;
    target.tv_task_detail_task_id_no = null;
    target.tvwModify = null;
    target.tv_task_detail_task_pub_time = null;
    target.tvwVerify = null;
    target.rltBottom = null;
  }
}
