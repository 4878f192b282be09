/*
 * Looks up the RecyclerView with id rlvTaskList in the given root view, stores it in the
 * fragment's rlvTaskList field and clears that field again on unbind.
 */
package cn.callazo.jucat.app.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class FeaturedUserTaskNewPFragment_ViewBinding implements Unbinder {
  private FeaturedUserTaskNewPFragment target;

  public FeaturedUserTaskNewPFragment_ViewBinding(FeaturedUserTaskNewPFragment target, View source) {
    this.target = target;

    target.rlvTaskList = Utils.findRequiredViewAsType(source, R.id.rlvTaskList, "field 'rlvTaskList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FeaturedUserTaskNewPFragment target = this.target;
    // A second unbind call throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvTaskList = null;
  }
}
