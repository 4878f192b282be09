/*
 * Looks up the three views TaskCheckFrag needs under the given root and stores them in its fields:
 * the refresh layout, the task list and the empty-state layout. A missing id or wrong class throws
 * during binding. unbind nulls the three fields and then refuses any further call.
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

public class TaskCheckFrag_ViewBinding implements Unbinder {
  private TaskCheckFrag target;

  @UiThread
  public TaskCheckFrag_ViewBinding(TaskCheckFrag target, View source) {
    this.target = target;

    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
    target.rlvTaskList = Utils.findRequiredViewAsType(source, R.id.rlvTaskList, "field 'rlvTaskList'", RecyclerView.class);
    target.rltNoGuessLike = Utils.findRequiredViewAsType(source, R.id.rltNoGuessLike, "field 'rltNoGuessLike'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskCheckFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first is what makes the null check above fail on a repeated unbind.
    this.target = null;

    target.swipeRefresh = null;
    target.rlvTaskList = null;
    target.rltNoGuessLike = null;
  }
}
