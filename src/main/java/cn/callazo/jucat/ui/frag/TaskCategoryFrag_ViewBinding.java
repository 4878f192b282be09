/*
 * Binds TaskCategoryFrag's view fields to views under a root view, and clears them again later.
 * The constructor looks up each id in source, requires the view to exist and have the stated type,
 * and assigns it to the fragment. unbind drops the fragment reference first and then nulls each
 * field, so it can run only once per binding.
 */
package cn.callazo.jucat.ui.frag;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TaskCategoryFrag_ViewBinding implements Unbinder {
  private TaskCategoryFrag target;

  public TaskCategoryFrag_ViewBinding(TaskCategoryFrag target, View source) {
    this.target = target;

    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
    target.rlvTaskList = Utils.findRequiredViewAsType(source, R.id.rlvTaskList, "field 'rlvTaskList'", RecyclerView.class);
    target.rltPublish = Utils.findRequiredViewAsType(source, R.id.rltPublish, "field 'rltPublish'", RelativeLayout.class);
    target.rltWaitSumbit = Utils.findRequiredViewAsType(source, R.id.rltWaitSumbit, "field 'rltWaitSumbit'", RelativeLayout.class);
    target.tvrltWaitSumbit = Utils.findRequiredViewAsType(source, R.id.tvrltWaitSumbit, "field 'tvrltWaitSumbit'", TextView.class);
    target.rltNoGuessLike = Utils.findRequiredViewAsType(source, R.id.rltNoGuessLike, "field 'rltNoGuessLike'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TaskCategoryFrag target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefresh = null;
    target.rlvTaskList = null;
    target.rltPublish = null;
    target.rltWaitSumbit = null;
    target.tvrltWaitSumbit = null;
    target.rltNoGuessLike = null;
  }
}
