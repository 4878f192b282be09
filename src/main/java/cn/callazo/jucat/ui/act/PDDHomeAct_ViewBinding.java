/*
 * Looks up each PDDHomeAct view field by its layout id and assigns it into the activity, then
 * clears those fields again in unbind. Construction must happen after the layout is set, and
 * unbind may run only once.
 */
package cn.callazo.jucat.ui.act;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;
import cn.callazo.jucat.view.NotConflictViewPager;

import com.google.android.material.appbar.AppBarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PDDHomeAct_ViewBinding implements Unbinder {
  private PDDHomeAct target;

  @UiThread
  public PDDHomeAct_ViewBinding(PDDHomeAct target) {
    // Uses the window's decor view as the root, so ids are searched across the activity's whole
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PDDHomeAct_ViewBinding(PDDHomeAct target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so layout and field types must agree.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.rltChange = Utils.findRequiredViewAsType(source, R.id.rltChange, "field 'rltChange'", RelativeLayout.class);
    target.vScan = Utils.findRequiredViewAsType(source, R.id.vScan, "field 'vScan'", ImageButton.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    target.vBar = Utils.findRequiredViewAsType(source, R.id.vBar, "field 'vBar'", ImageButton.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.Indicator, "field 'indicator'", MagicIndicator.class);
    target.vFilter = Utils.findRequiredViewAsType(source, R.id.vFilter, "field 'vFilter'", ImageButton.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mPager'", NotConflictViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PDDHomeAct target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.rltChange = null;
    target.vScan = null;
    target.tvSearch = null;
    target.vBar = null;
    target.indicator = null;
    target.vFilter = null;
    target.mPager = null;
  }
}
