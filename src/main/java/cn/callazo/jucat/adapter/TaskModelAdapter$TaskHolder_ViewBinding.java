/*
 * Connects the single tvwTag field of a TaskModelAdapter.TaskHolder to its view by id and clears
 * it on unbind; a second unbind throws IllegalStateException.
 */
package cn.callazo.jucat.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class TaskModelAdapter$TaskHolder_ViewBinding implements Unbinder {
  private TaskModelAdapter.TaskHolder target;

  public TaskModelAdapter$TaskHolder_ViewBinding(TaskModelAdapter.TaskHolder target, View source) {
    this.target = target;

    // Throws if the row has no view with this id or it is not a TextView.
    target.tvwTag = Utils.findRequiredViewAsType(source, R.id.tvwTag, "field 'tvwTag'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskModelAdapter.TaskHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvwTag = null;
  }
}
