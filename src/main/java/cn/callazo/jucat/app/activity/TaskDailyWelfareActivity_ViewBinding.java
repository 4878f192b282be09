/*
 * Connects the daily welfare screen's views to the activity. Most views are looked up by id and
 * stored in the activity's fields, and four of them also get click listeners that all call the
 * activity's onViewClicked with the clicked view. The constructor keeps those four views in its
 * own fields so that unbind can detach their listeners after it clears the activity's fields.
 * unbind works once and throws if it is called again.
 */
package cn.callazo.jucat.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class TaskDailyWelfareActivity_ViewBinding implements Unbinder {
  private TaskDailyWelfareActivity target;

  /**
   * Held only so that unbind can remove the click listener; the same holds for the next three
   * fields.
   */
  private View aDailyTvOtherTaskView;

  private View aDailyTaskTvStateView;

  private View aDailyTaskTvHyhView;

  /**
   * This view has no matching field in the activity and is bound for clicks only.
   */
  private View relayoutDhView;

  public TaskDailyWelfareActivity_ViewBinding(TaskDailyWelfareActivity target) {
    // Searches from the window's decor view, so the activity's layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners below capture it.
   */
  public TaskDailyWelfareActivity_ViewBinding(final TaskDailyWelfareActivity target,
      View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener: it is found once, cast
    // for the field, and then given the listener.
    View view;
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.f_daily_swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.tvXlDhFNum = Utils.findRequiredViewAsType(source, R.id.a_daily_tvFsNUm, "field 'tvXlDhFNum'", TextView.class);
    target.imvGif = Utils.findRequiredViewAsType(source, R.id.a_daily_imvGif, "field 'imvGif'", ImageView.class);
    target.aDailyTvTitle1 = Utils.findRequiredViewAsType(source, R.id.a_daily_tvTitle1, "field 'aDailyTvTitle1'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.a_daily_recycleView, "field 'recyclerView'", RecyclerView.class);
    target.imvG = Utils.findRequiredViewAsType(source, R.id.a_daily_imvG, "field 'imvG'", ImageView.class);
    target.layoutTask = Utils.findRequiredViewAsType(source, R.id.a_daily_layoutTask, "field 'layoutTask'", LinearLayout.class);
    target.aDailyTvTitle2 = Utils.findRequiredViewAsType(source, R.id.a_daily_tvTitle2, "field 'aDailyTvTitle2'", TextView.class);
    // The description names both the field and the method, so a missing view reports which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.a_daily_tvOtherTask, "field 'aDailyTvOtherTask' and method 'onViewClicked'");
    target.aDailyTvOtherTask = Utils.castView(view, R.id.a_daily_tvOtherTask, "field 'aDailyTvOtherTask'", TextView.class);
    aDailyTvOtherTaskView = view;
    // The debouncing listener drops repeated taps that arrive in quick succession. Every handler
    // forwards the clicked view, so onViewClicked receives the view it needs to tell the four
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.aDailyTaskImvHead = Utils.findRequiredViewAsType(source, R.id.a_daily_task_imvHead, "field 'aDailyTaskImvHead'", ImageView.class);
    target.aDailyTaskTvTitle = Utils.findRequiredViewAsType(source, R.id.a_daily_task_tvTitle, "field 'aDailyTaskTvTitle'", TextView.class);
    target.aDailyTaskTvDes = Utils.findRequiredViewAsType(source, R.id.a_daily_task_tvDes, "field 'aDailyTaskTvDes'", TextView.class);
    target.a_daily_task_layoutMoney = Utils.findRequiredViewAsType(source, R.id.a_daily_task_layoutMoney, "field 'a_daily_task_layoutMoney'", LinearLayout.class);
    target.aDailyTaskTvMoney = Utils.findRequiredViewAsType(source, R.id.a_daily_task_tvwMoney, "field 'aDailyTaskTvMoney'", TextView.class);
    target.aDailyTaskTvNUm = Utils.findRequiredViewAsType(source, R.id.a_daily_task_tvwCoin, "field 'aDailyTaskTvNUm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.a_daily_task_tvState, "field 'aDailyTaskTvState' and method 'onViewClicked'");
    target.aDailyTaskTvState = Utils.castView(view, R.id.a_daily_task_tvState, "field 'aDailyTaskTvState'", TextView.class);
    aDailyTaskTvStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.a_daily_task_tvHyh, "field 'aDailyTaskTvHyh' and method 'onViewClicked'");
    target.aDailyTaskTvHyh = Utils.castView(view, R.id.a_daily_task_tvHyh, "field 'aDailyTaskTvHyh'", TextView.class);
    aDailyTaskTvHyhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Only found and not cast, because nothing in the activity stores this view.
    view = Utils.findRequiredView(source, R.id.a_daily_relayoutDh, "method 'onViewClicked'");
    relayoutDhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TaskDailyWelfareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the views be released even if the activity outlives its layout.
    target.swipeRefresh = null;
    target.tvXlDhFNum = null;
    target.imvGif = null;
    target.aDailyTvTitle1 = null;
    target.recyclerView = null;
    target.imvG = null;
    target.layoutTask = null;
    target.aDailyTvTitle2 = null;
    target.aDailyTvOtherTask = null;
    target.aDailyTaskImvHead = null;
    target.aDailyTaskTvTitle = null;
    target.aDailyTaskTvDes = null;
    target.a_daily_task_layoutMoney = null;
    target.aDailyTaskTvMoney = null;
    target.aDailyTaskTvNUm = null;
    target.aDailyTaskTvState = null;
    target.aDailyTaskTvHyh = null;

    // Detaching the listeners after nulling the fields stops the views from keeping a reference to
    // the activity through the captured target.
    aDailyTvOtherTaskView.setOnClickListener(null);
    aDailyTvOtherTaskView = null;
    aDailyTaskTvStateView.setOnClickListener(null);
    aDailyTaskTvStateView = null;
    aDailyTaskTvHyhView.setOnClickListener(null);
    aDailyTaskTvHyhView = null;
    relayoutDhView.setOnClickListener(null);
    relayoutDhView = null;
  }
}
