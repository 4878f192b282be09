/*
 * Links UserTaskHotFragment to its view: the constructor finds rlvTaskList in the source view and
 * assigns it to the target, and unbind clears that field and the target reference.
 */
package cn.callazo.jucat.app.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class UserTaskHotFragment_ViewBinding implements Unbinder {
  private UserTaskHotFragment target;

  public UserTaskHotFragment_ViewBinding(UserTaskHotFragment target, View source) {
    this.target = target;

    target.rlvTaskList = Utils.findRequiredViewAsType(source, R.id.rlvTaskList, "field 'rlvTaskList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserTaskHotFragment target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvTaskList = null;
  }
}
