/*
 * Binds TaskDbjLogActivity's list and refresh views from its layout and clears them again on
 * unbind. Each lookup throws if the id is missing or the view is of another class; the
 * one-argument constructor searches from the window's decor view.
 */
package cn.callazo.jucat.app.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class TaskDbjLogActivity_ViewBinding implements Unbinder {
  private TaskDbjLogActivity target;

  public TaskDbjLogActivity_ViewBinding(TaskDbjLogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskDbjLogActivity_ViewBinding(TaskDbjLogActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.s_task_log_pList, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.s_task_log_swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TaskDbjLogActivity target = this.target;
    // A second unbind finds target null and throws, so unbinding can happen only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.swipeRefresh = null;
  }
}
