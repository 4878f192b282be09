/*
 * Connects TaskFrag's banner, tab indicator, filter button and pager fields to views under a root
 * view, and later releases them. Each lookup throws if the id is missing or the view has another
 * type, so the layout must contain all four views.
 */
package cn.callazo.jucat.ui.frag;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;
import cn.callazo.jucat.view.NotConflictViewPager;

import com.stx.xhb.xbanner.XBanner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TaskFrag_ViewBinding implements Unbinder {
  private TaskFrag target;

  public TaskFrag_ViewBinding(TaskFrag target, View source) {
    this.target = target;

    target.aTaskBanner = Utils.findRequiredViewAsType(source, R.id.f_task_banner, "field 'aTaskBanner'", XBanner.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.Indicator, "field 'indicator'", MagicIndicator.class);
    target.vFilter = Utils.findRequiredViewAsType(source, R.id.vFilter, "field 'vFilter'", ImageButton.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mPager'", NotConflictViewPager.class);
  }

  @Override
  public void unbind() {
    TaskFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail at the check above.
    this.target = null;

    target.aTaskBanner = null;
    target.indicator = null;
    target.vFilter = null;
    target.mPager = null;
  }
}
