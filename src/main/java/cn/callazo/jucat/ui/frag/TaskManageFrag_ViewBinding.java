/*
 * Connects TaskManageFrag's four view fields to its layout and releases them. The constructor, run
 * by ButterKnife.bind, looks up each view by id and assigns it to the fragment's package-private
 * field; unbind nulls them again.
 */
package cn.callazo.jucat.ui.frag;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TaskManageFrag_ViewBinding implements Unbinder {
  private TaskManageFrag target;

  @UiThread
  public TaskManageFrag_ViewBinding(TaskManageFrag target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so the
    // layout must hold all four views.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
    target.rlvTaskList = Utils.findRequiredViewAsType(source, R.id.rlvTaskList, "field 'rlvTaskList'", RecyclerView.class);
    target.rltNoGuessLike = Utils.findRequiredViewAsType(source, R.id.rltNoGuessLike, "field 'rltNoGuessLike'", RelativeLayout.class);
    target.rltPublish = Utils.findRequiredViewAsType(source, R.id.rltPublish, "field 'rltPublish'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskManageFrag target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefresh = null;
    target.rlvTaskList = null;
    target.rltNoGuessLike = null;
    target.rltPublish = null;
  }
}
