/*
 * Fills TaskCheckFragment's swipeRefresh and rlvTaskList fields from the f_task_check views in its
 * root view, and nulls them on unbind so the fragment keeps no views after that.
 */
package cn.callazo.jucat.app.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class TaskCheckFragment_ViewBinding implements Unbinder {
  private TaskCheckFragment target;

  public TaskCheckFragment_ViewBinding(TaskCheckFragment target, View source) {
    this.target = target;

    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.f_task_check_swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.rlvTaskList = Utils.findRequiredViewAsType(source, R.id.f_task_check_rlvTaskList, "field 'rlvTaskList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TaskCheckFragment target = this.target;
    // Unbinding twice throws here, since target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefresh = null;
    target.rlvTaskList = null;
  }
}
