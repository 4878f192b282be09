/*
 * Looks up ArbitrationManageActivity's indicator and mPager in the activity's decor view or in a
 * given root, failing when an id is missing or a view has the wrong type. unbind sets both fields
 * to null and throws if it is called a second time.
 */
package cn.callazo.jucat.app.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;
import cn.callazo.jucat.view.NotConflictViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ArbitrationManageActivity_ViewBinding implements Unbinder {
  private ArbitrationManageActivity target;

  public ArbitrationManageActivity_ViewBinding(ArbitrationManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ArbitrationManageActivity_ViewBinding(ArbitrationManageActivity target, View source) {
    this.target = target;

    target.indicator = Utils.findRequiredViewAsType(source, R.id.Indicator, "field 'indicator'", MagicIndicator.class);

    target.mPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mPager'", NotConflictViewPager.class);
  }

  @Override
  public void unbind() {
    ArbitrationManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.mPager = null;
  }
}
