/*
 * Connects TaskCheckAct's back button, title strip and pager fields to their layout views, and
 * clears them again. Lookups use the decor view unless a root is given. Each is a required,
 * type-checked find, and unbind nulls the three fields once, throwing on a second call.
 */
package cn.callazo.jucat.ui.act;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;
import cn.callazo.jucat.view.NotConflictViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TaskCheckAct_ViewBinding implements Unbinder {
  private TaskCheckAct target;

  @UiThread
  public TaskCheckAct_ViewBinding(TaskCheckAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskCheckAct_ViewBinding(TaskCheckAct target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is not of the
    // expected type.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.Indicator, "field 'indicator'", MagicIndicator.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mPager'", NotConflictViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskCheckAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail with the exception above.
    this.target = null;

    target.btnBack = null;
    target.indicator = null;
    target.mPager = null;
  }
}
