/*
 * Looks up the swipe-refresh layout and the task list inside a TaskCategoryFragment's root view
 * and stores them in its fields, then clears those fields again on unbind.
 */
package cn.callazo.jucat.app.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class TaskCategoryFragment_ViewBinding implements Unbinder {
  private TaskCategoryFragment target;

  public TaskCategoryFragment_ViewBinding(TaskCategoryFragment target, View source) {
    this.target = target;

    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.rlvTaskList = Utils.findRequiredViewAsType(source, R.id.rlvTaskList, "field 'rlvTaskList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TaskCategoryFragment target = this.target;
    // A second unbind throws here, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefresh = null;
    target.rlvTaskList = null;
  }
}
