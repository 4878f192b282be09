/*
 * Finds the fragment's refresh layout and list by id in the given root view and stores them in the
 * fragment's fields. unbind clears both fields and the target. A second unbind throws
 * IllegalStateException.
 */
package cn.callazo.jucat.app.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class MyTaskOrderFragment_ViewBinding implements Unbinder {
  private MyTaskOrderFragment target;

  public MyTaskOrderFragment_ViewBinding(MyTaskOrderFragment target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view has another type, and the quoted text
    // names the field in the message.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.f_my_task_swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.rlvTaskList = Utils.findRequiredViewAsType(source, R.id.f_my_task_rlvTaskList, "field 'rlvTaskList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyTaskOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefresh = null;
    target.rlvTaskList = null;
  }
}
