/*
 * Binds the task-check screen's indicator and pager from the layout into the activity and nulls
 * them again on unbind, which throws if it is called a second time.
 */
package cn.callazo.jucat.app.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;
import cn.callazo.jucat.view.NotConflictViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TaskCheckActivity_ViewBinding implements Unbinder {
  private TaskCheckActivity target;

  public TaskCheckActivity_ViewBinding(TaskCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing from the source view or if the view is not of the
   * named type.
   */
  public TaskCheckActivity_ViewBinding(TaskCheckActivity target, View source) {
    this.target = target;

    target.indicator = Utils.findRequiredViewAsType(source, R.id.Indicator, "field 'indicator'", MagicIndicator.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mPager'", NotConflictViewPager.class);
  }

  @Override
  public void unbind() {
    TaskCheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.mPager = null;
  }
}
