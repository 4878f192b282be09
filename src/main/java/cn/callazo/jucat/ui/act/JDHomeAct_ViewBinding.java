/*
 * Fills the eight view fields of JDHomeAct by looking each one up by id in a root view, and unbind
 * clears them again. The two steps must be used in that order, and unbind works only once per
 * binding.
 */
package cn.callazo.jucat.ui.act;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;
import cn.callazo.jucat.view.NotConflictViewPager;

import com.google.android.material.appbar.AppBarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class JDHomeAct_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null here means the bindings are already cleared.
   */
  private JDHomeAct target;

  public JDHomeAct_ViewBinding(JDHomeAct target) {
    // With no explicit root, the search starts from the activity window's decor view, so the
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public JDHomeAct_ViewBinding(JDHomeAct target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws, and the string names
    // the field in that error.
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
  public void unbind() {
    JDHomeAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so a second unbind call hits the
    // check above and throws.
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
