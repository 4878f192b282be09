/*
 * Looks up the thirteen views of a TaskAdapter.TaskHolder, from the red marker and content layout
 * to the coin and money labels, and stores them in the holder's fields. unbind nulls the same
 * fields and throws if the bindings were already cleared.
 */
package cn.callazo.jucat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class TaskAdapter$TaskHolder_ViewBinding implements Unbinder {
  private TaskAdapter.TaskHolder target;

  public TaskAdapter$TaskHolder_ViewBinding(TaskAdapter.TaskHolder target, View source) {
    this.target = target;

    // redView is fetched as a plain View with findRequiredView, so any view type fits there. Every
    // other lookup also checks the class and throws on a mismatch or a missing id.
    target.redView = Utils.findRequiredView(source, R.id.item_task_redView, "field 'redView'");
    target.rltContent = Utils.findRequiredViewAsType(source, R.id.item_task_rltContent, "field 'rltContent'", RelativeLayout.class);
    target.ivTasksImg = Utils.findRequiredViewAsType(source, R.id.item_task_ivTasksImg, "field 'ivTasksImg'", ImageView.class);
    target.tvwGuanzhu = Utils.findRequiredViewAsType(source, R.id.item_task_tvwGuanzhu, "field 'tvwGuanzhu'", TextView.class);
    target.tvwSbxz = Utils.findRequiredViewAsType(source, R.id.item_task_tvwSbxz, "field 'tvwSbxz'", TextView.class);
    target.tvwVip = Utils.findRequiredViewAsType(source, R.id.item_task_tvwVip, "field 'tvwVip'", TextView.class);
    target.tvwTitle = Utils.findRequiredViewAsType(source, R.id.item_task_tvwTitle, "field 'tvwTitle'", TextView.class);
    target.tvwEarning = Utils.findRequiredViewAsType(source, R.id.item_task_tvwEarning, "field 'tvwEarning'", TextView.class);
    target.tvwPart = Utils.findRequiredViewAsType(source, R.id.item_task_tvwPart, "field 'tvwPart'", TextView.class);
    target.ivRecommend = Utils.findRequiredViewAsType(source, R.id.item_task_ivRecommend, "field 'ivRecommend'", ImageView.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.item_task_tvTop, "field 'tvTop'", TextView.class);
    target.tvwCoin = Utils.findRequiredViewAsType(source, R.id.item_task_tvwCoin, "field 'tvwCoin'", TextView.class);
    // The field tvMoney is bound to the item_task_tvwMoney id, so the field name and the id suffix
    // differ.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.item_task_tvwMoney, "field 'tvMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskAdapter.TaskHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind hits the null check and throws
    // instead of nulling the fields again.
    this.target = null;

    target.redView = null;
    target.rltContent = null;
    target.ivTasksImg = null;
    target.tvwGuanzhu = null;
    target.tvwSbxz = null;
    target.tvwVip = null;
    target.tvwTitle = null;
    target.tvwEarning = null;
    target.tvwPart = null;
    target.ivRecommend = null;
    target.tvTop = null;
    target.tvwCoin = null;
    target.tvMoney = null;
  }
}
