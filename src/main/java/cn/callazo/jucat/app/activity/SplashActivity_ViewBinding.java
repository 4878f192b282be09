/*
 * Looks up the splash screen's guide pager, dot row and two layout containers by id and stores
 * them in the activity's fields, then clears those fields again on unbind. The one-argument
 * constructor searches the window's decor view, and unbind may run only once.
 */
package cn.callazo.jucat.app.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  /**
   * Uses the whole window as the search root, so the activity's content view must already be set
   * or the required lookups throw.
   */
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.vpGuide = Utils.findRequiredViewAsType(source, R.id.vp_guide, "field 'vpGuide'", ViewPager.class);
    target.layoutBootmDot = Utils.findRequiredViewAsType(source, R.id.layoutBottomDot, "field 'layoutBootmDot'", LinearLayout.class);
    target.relayout = Utils.findRequiredViewAsType(source, R.id.relayout, "field 'relayout'", RelativeLayout.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.a_logo_fl, "field 'fl'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpGuide = null;
    target.layoutBootmDot = null;
    target.relayout = null;
    target.fl = null;
  }
}
