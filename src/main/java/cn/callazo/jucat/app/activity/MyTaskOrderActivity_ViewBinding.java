/*
 * Looks up the order activity's indicator and pager in a source view, defaulting to the window's
 * decor view, and assigns them to its fields; this screen binds no click handlers. unbind() clears
 * both fields and the stored target once, and a second call throws IllegalStateException.
 */
package cn.callazo.jucat.app.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;
import cn.callazo.jucat.view.NotConflictViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyTaskOrderActivity_ViewBinding implements Unbinder {
  private MyTaskOrderActivity target;

  public MyTaskOrderActivity_ViewBinding(MyTaskOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyTaskOrderActivity_ViewBinding(MyTaskOrderActivity target, View source) {
    this.target = target;

    target.indicator = Utils.findRequiredViewAsType(source, R.id.Indicator, "field 'indicator'", MagicIndicator.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mPager'", NotConflictViewPager.class);
  }

  @Override
  public void unbind() {
    MyTaskOrderActivity target = this.target;
    // Reached on a repeat unbind(), because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.mPager = null;
  }
}
