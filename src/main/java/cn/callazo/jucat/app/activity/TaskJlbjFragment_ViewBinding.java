/*
 * Connects a TaskJlbjFragment to the views of its layout. The constructor finds each required view
 * under source by id, stores it in a fragment field, and hooks three clickable views to the
 * fragment's onViewClicked(View). unbind reverses this and may run only once after construction,
 * because it clears target and a second call throws. A missing view, or one of the wrong class,
 * makes the lookup throw, naming the field or method given in the quoted text.
 */
package cn.callazo.jucat.app.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class TaskJlbjFragment_ViewBinding implements Unbinder {
  /**
   * Set for the life of the binding and null after unbind, which is how a repeated unbind is
   * detected.
   */
  private TaskJlbjFragment target;

  /**
   * The three clickable views are kept here only so unbind can remove their listeners.
   */
  private View aTaskBjImvGzView;

  private View aTaskBjTvLookView;

  private View fTaskTvRwjlView;

  public TaskJlbjFragment_ViewBinding(final TaskJlbjFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.f_task_toobar, "field 'mToolbar'", Toolbar.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.f_task_bj_swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.f_task_bj_pList, "field 'recyclerView'", RecyclerView.class);
    target.a_task_bj_layoutBottom = Utils.findRequiredViewAsType(source, R.id.a_task_bj_layoutBottom, "field 'a_task_bj_layoutBottom'", LinearLayout.class);
    target.aTaskBjTvName = Utils.findRequiredViewAsType(source, R.id.a_task_bj_tvName, "field 'aTaskBjTvName'", TextView.class);
    target.aTaskBjTvScore = Utils.findRequiredViewAsType(source, R.id.a_task_bj_tvScore, "field 'aTaskBjTvScore'", TextView.class);
    target.aTaskBjTvHyz = Utils.findRequiredViewAsType(source, R.id.a_task_bj_tvHyz, "field 'aTaskBjTvHyz'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.a_task_bj_ImvGz, "method 'onViewClicked'");
    aTaskBjImvGzView = view;
    // DebouncingOnClickListener drops a click that comes right after another, before the main
    // thread has processed the previous one, so a fast double tap reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the fragment's single handler can tell the three views
        // apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.a_task_bj_tvLook, "method 'onViewClicked'");
    aTaskBjTvLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_task_tvRwjl, "method 'onViewClicked'");
    fTaskTvRwjlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TaskJlbjFragment target = this.target;
    // Unbinding twice is treated as a usage error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.swipeRefresh = null;
    target.recyclerView = null;
    target.a_task_bj_layoutBottom = null;
    target.aTaskBjTvName = null;
    target.aTaskBjTvScore = null;
    target.aTaskBjTvHyz = null;

    // Removing the listeners drops their hold on the old target, whose fields were nulled above.
    aTaskBjImvGzView.setOnClickListener(null);
    aTaskBjImvGzView = null;
    aTaskBjTvLookView.setOnClickListener(null);
    aTaskBjTvLookView = null;
    fTaskTvRwjlView.setOnClickListener(null);
    fTaskTvRwjlView = null;
  }
}
