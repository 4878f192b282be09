/*
 * Connects a TaskZdPayActivity to its layout. Each field is filled by finding its view by id under
 * source and checking its class. The top-placement button both fills a field and forwards clicks
 * to onViewClicked(). unbind nulls every bound field, removes the button's listener, and may be
 * called only once.
 */
package cn.callazo.jucat.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class TaskZdPayActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind sees this and throws.
   */
  private TaskZdPayActivity target;

  private View aTaskZdBtnZdView;

  /**
   * With only the activity given, lookups search its whole window through the decor view.
   */
  public TaskZdPayActivity_ViewBinding(TaskZdPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskZdPayActivity_ViewBinding(final TaskZdPayActivity target, View source) {
    this.target = target;

    target.aTaskZdIvHead = Utils.findRequiredViewAsType(source, R.id.a_task_zd_ivHead, "field 'aTaskZdIvHead'", ImageView.class);
    target.aTaskZdTvTaskTitle = Utils.findRequiredViewAsType(source, R.id.a_task_zd_tvTaskTitle, "field 'aTaskZdTvTaskTitle'", TextView.class);
    target.aTaskZdTvwTaskID = Utils.findRequiredViewAsType(source, R.id.a_task_zd_tvwTaskID, "field 'aTaskZdTvwTaskID'", TextView.class);
    target.aTaskZdEtWithdraw = Utils.findRequiredViewAsType(source, R.id.a_task_zd_etWithdraw, "field 'aTaskZdEtWithdraw'", EditText.class);
    target.aTaskZdTvTime = Utils.findRequiredViewAsType(source, R.id.a_task_zd_tvTime, "field 'aTaskZdTvTime'", TextView.class);
    target.aTaskZdTvwDayNum = Utils.findRequiredViewAsType(source, R.id.a_task_zd_tvwDayNum, "field 'aTaskZdTvwDayNum'", TextView.class);
    View view;
    // One lookup serves both the field and the click listener; castView then checks that the view
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.a_task_zd_btnZd, "field 'aTaskZdBtnZd' and method 'onViewClicked'");
    target.aTaskZdBtnZd = Utils.castView(view, R.id.a_task_zd_btnZd, "field 'aTaskZdBtnZd'", TextView.class);
    aTaskZdBtnZdView = view;
    // Debouncing drops a click that follows another before the main thread has caught up, so one
    // fast double tap starts one payment screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no arguments, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.layout = Utils.findRequiredViewAsType(source, R.id.a_task_zd_layout, "field 'layout'", LinearLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.a_task_zd_swflaupu, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.a_task_zd_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TaskZdPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aTaskZdIvHead = null;
    target.aTaskZdTvTaskTitle = null;
    target.aTaskZdTvwTaskID = null;
    target.aTaskZdEtWithdraw = null;
    target.aTaskZdTvTime = null;
    target.aTaskZdTvwDayNum = null;
    target.aTaskZdBtnZd = null;
    target.layout = null;
    target.swipeRefresh = null;
    target.mRecyclerView = null;

    // Clearing the listener removes its hold on the old target.
    aTaskZdBtnZdView.setOnClickListener(null);
    aTaskZdBtnZdView = null;
  }
}
