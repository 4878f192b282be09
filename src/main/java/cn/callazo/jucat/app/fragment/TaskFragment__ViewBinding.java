/*
 * Binds a TaskFragment_ to its layout. It uses the same ids, field names and click wiring as the
 * TaskFragment binding. Every field is filled from a required view, and the lookup throws when an
 * id is missing or the view has the wrong class. The clickable views are tvRight, fTaskVFilter,
 * rltPublish and rltWaitSumbit, and all four route their debounced clicks to onViewClicked with
 * the clicked view. unbind clears the fields first, then detaches those listeners through
 * references the binding keeps, and it may run only once.
 */
package cn.callazo.jucat.app.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;
import cn.callazo.jucat.view.MyRecyclerView;
import cn.callazo.jucat.view.NotConflictViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.stx.xhb.xbanner.XBanner;

public class TaskFragment__ViewBinding implements Unbinder {
  private TaskFragment_ target;

  /**
   * The binding holds these views itself so it can still reach them during unbind after the
   * fragment's fields are gone.
   */
  private View tvRightClickable;
  private View vFilterClickable;
  private View rltPublishClickable;
  private View rltWaitSumbitClickable;

  public TaskFragment__ViewBinding(final TaskFragment_ target, View source) {
    this.target = target;

    View view;
    // The untyped view is kept so it can serve both as the tvRight field and as a listener host;
    // the id f_task_tvMx is read into tvRight.
    view = Utils.findRequiredView(source, R.id.f_task_tvMx, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.f_task_tvMx, "field 'tvRight'", TextView.class);
    tvRightClickable = view;
    // The view passed to onViewClicked is the one that was clicked, and quick repeat taps are
    // debounced.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The five radio buttons and their group are bound by type only and get no listeners here.
    target.rbtTjTask = Utils.findRequiredViewAsType(source, R.id.f_task_rbtTjTask, "field 'rbtTjTask'", RadioButton.class);
    target.fTaskListRbtZh = Utils.findRequiredViewAsType(source, R.id.f_task_list_rbtZh, "field 'fTaskListRbtZh'", RadioButton.class);
    target.fTaskListRbtZx = Utils.findRequiredViewAsType(source, R.id.f_task_list_rbtZx, "field 'fTaskListRbtZx'", RadioButton.class);
    target.fTaskListRbtGj = Utils.findRequiredViewAsType(source, R.id.f_task_list_rbtGj, "field 'fTaskListRbtGj'", RadioButton.class);
    target.fTaskListRbtRq = Utils.findRequiredViewAsType(source, R.id.f_task_list_rbtRq, "field 'fTaskListRbtRq'", RadioButton.class);
    target.fTaskListRg = Utils.findRequiredViewAsType(source, R.id.f_task_list_rg, "field 'fTaskListRg'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.f_task_vFilter, "field 'fTaskVFilter' and method 'onViewClicked'");
    target.fTaskVFilter = Utils.castView(view, R.id.f_task_vFilter, "field 'fTaskVFilter'", ImageButton.class);
    vFilterClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.f_task_appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.aTaskBanner = Utils.findRequiredViewAsType(source, R.id.f_task_banner, "field 'aTaskBanner'", XBanner.class);
    // These typed lookups require MyRecyclerView and NotConflictViewPager in the layout; any other
    // class throws.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.f_task_pList, "field 'recyclerView'", MyRecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.f_task_toobar, "field 'mToolbar'", Toolbar.class);
    target.rvTab = Utils.findRequiredViewAsType(source, R.id.f_task_layoutTab, "field 'rvTab'", RelativeLayout.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.f_task_vp, "field 'mPager'", NotConflictViewPager.class);
    view = Utils.findRequiredView(source, R.id.f_task_rltPublish, "field 'rltPublish' and method 'onViewClicked'");
    target.rltPublish = Utils.castView(view, R.id.f_task_rltPublish, "field 'rltPublish'", RelativeLayout.class);
    rltPublishClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the other clickable views: a single untyped lookup, a cast into the field,
    // and a stored reference for unbind.
    view = Utils.findRequiredView(source, R.id.f_task_rltWaitSumbit, "field 'rltWaitSumbit' and method 'onViewClicked'");
    target.rltWaitSumbit = Utils.castView(view, R.id.f_task_rltWaitSumbit, "field 'rltWaitSumbit'", RelativeLayout.class);
    rltWaitSumbitClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvrltWaitSumbit = Utils.findRequiredViewAsType(source, R.id.f_task_tvrltWaitSumbit, "field 'tvrltWaitSumbit'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskFragment_ target = this.target;
    // A repeated unbind throws, since target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.rbtTjTask = null;
    target.fTaskListRbtZh = null;
    target.fTaskListRbtZx = null;
    target.fTaskListRbtGj = null;
    target.fTaskListRbtRq = null;
    target.fTaskListRg = null;
    target.fTaskVFilter = null;
    target.appBarLayout = null;
    target.aTaskBanner = null;
    target.recyclerView = null;
    target.mToolbar = null;
    target.rvTab = null;
    target.mPager = null;
    target.rltPublish = null;
    target.rltWaitSumbit = null;
    target.tvrltWaitSumbit = null;

    // The stored views are used for detaching because every fragment field was nulled just above.
    tvRightClickable.setOnClickListener(null);
    tvRightClickable = null;
    vFilterClickable.setOnClickListener(null);
    vFilterClickable = null;
    rltPublishClickable.setOnClickListener(null);
    rltPublishClickable = null;
    rltWaitSumbitClickable.setOnClickListener(null);
    rltWaitSumbitClickable = null;
  }
}
