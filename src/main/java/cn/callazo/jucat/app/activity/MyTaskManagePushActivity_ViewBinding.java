/*
 * Binds the task-management activity's indicator, pager and publish row from a source view, and
 * sends debounced taps on the publish row to the activity's onViewClicked. The one-argument form
 * searches the window's decor view. unbind() may run once: it clears the three fields, removes the
 * listener from the kept view and throws if called again.
 */
package cn.callazo.jucat.app.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;
import cn.callazo.jucat.view.NotConflictViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyTaskManagePushActivity_ViewBinding implements Unbinder {
  private MyTaskManagePushActivity target;

  /**
   * Held separately because unbind() nulls target.rltPublish before it removes the listener from
   * this view.
   */
  private View rltPublishView;

  public MyTaskManagePushActivity_ViewBinding(MyTaskManagePushActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyTaskManagePushActivity_ViewBinding(final MyTaskManagePushActivity target, View source) {
    this.target = target;

    View view;
    target.indicator = Utils.findRequiredViewAsType(source, R.id.Indicator, "field 'indicator'", MagicIndicator.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mPager'", NotConflictViewPager.class);
    view = Utils.findRequiredView(source, R.id.a_my_task_mannage_rltPublish, "field 'rltPublish' and method 'onViewClicked'");
    target.rltPublish = Utils.castView(view, R.id.a_my_task_mannage_rltPublish, "field 'rltPublish'", RelativeLayout.class);
    rltPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyTaskManagePushActivity target = this.target;
    // A second unbind() stops here, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.mPager = null;
    target.rltPublish = null;

    rltPublishView.setOnClickListener(null);
    rltPublishView = null;
  }
}
