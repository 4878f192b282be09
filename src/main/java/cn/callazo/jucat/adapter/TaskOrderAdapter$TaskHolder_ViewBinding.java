/*
 * Connects the ten view fields of TaskOrderAdapter.TaskHolder to the views with matching ids in an
 * inflated row, and nulls them on unbind. The constructor does every lookup at once, and each
 * lookup fails if its id is missing or the view is of another type.
 */
package cn.callazo.jucat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class TaskOrderAdapter$TaskHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields unbind clears; it is set to null on the first unbind, which marks this
   * binding as used up.
   */
  private TaskOrderAdapter.TaskHolder target;

  public TaskOrderAdapter$TaskHolder_ViewBinding(TaskOrderAdapter.TaskHolder target, View source) {
    this.target = target;

    target.ivTasksImg = Utils.findRequiredViewAsType(source, R.id.ivTasksImg, "field 'ivTasksImg'", ImageView.class);
    target.tvwTaskTitle = Utils.findRequiredViewAsType(source, R.id.tvwTaskTitle, "field 'tvwTaskTitle'", TextView.class);
    target.tvwCoin = Utils.findRequiredViewAsType(source, R.id.tvwCoin, "field 'tvwCoin'", TextView.class);
    target.tvwGuanzhu = Utils.findRequiredViewAsType(source, R.id.tvwGuanzhu, "field 'tvwGuanzhu'", TextView.class);
    target.tvwType = Utils.findRequiredViewAsType(source, R.id.tvwType, "field 'tvwType'", TextView.class);
    target.tv_task_detail_task_id_no = Utils.findRequiredViewAsType(source, R.id.tv_task_detail_task_id_no, "field 'tv_task_detail_task_id_no'", TextView.class);
    target.tv_task_detail_review = Utils.findRequiredViewAsType(source, R.id.tv_task_detail_review, "field 'tv_task_detail_review'", TextView.class);
    target.tv_task_detail_fail = Utils.findRequiredViewAsType(source, R.id.tv_task_detail_fail, "field 'tv_task_detail_fail'", TextView.class);
    // The ids and field names differ here: the money layout and its text are found by the
    // item_my_task ids.
    target.a_task_detail_layoutMoney = Utils.findRequiredViewAsType(source, R.id.item_my_task_layoutMoney, "field 'a_task_detail_layoutMoney'", LinearLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.item_my_task_tvwMoney, "field 'tvMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskOrderAdapter.TaskHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind call hits the check above and throws instead
    // of clearing again.
    this.target = null;

    target.ivTasksImg = null;
    target.tvwTaskTitle = null;
    target.tvwCoin = null;
    target.tvwGuanzhu = null;
    target.tvwType = null;
    target.tv_task_detail_task_id_no = null;
    target.tv_task_detail_review = null;
    target.tv_task_detail_fail = null;
    target.a_task_detail_layoutMoney = null;
    target.tvMoney = null;
  }
}
