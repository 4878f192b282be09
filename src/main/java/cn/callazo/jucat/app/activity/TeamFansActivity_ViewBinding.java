/*
 * Binds TeamFansActivity's views from a root view. Each required view is looked up by resource ID,
 * cast to its field's type and stored on the activity. The three clickable layouts also get a
 * debounced listener that passes the clicked view to target.onViewClicked. Those click views are
 * kept in this object's own fields, so unbind can still detach their listeners after the
 * activity's fields are cleared. unbind may run only once; a second call throws.
 */
package cn.callazo.jucat.app.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class TeamFansActivity_ViewBinding implements Unbinder {
  private TeamFansActivity target;

  private View lltNormalClickView;

  private View lltVipClickView;

  private View lltFounderClickView;

  /**
   * Uses the window's decor view as the search root, so the activity's content layout must already
   * be set or the required-view lookups throw.
   */
  public TeamFansActivity_ViewBinding(TeamFansActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeamFansActivity_ViewBinding(final TeamFansActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the lookup's error message when this ID is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.lltNormal, "field 'lltNormal' and method 'onViewClicked'");
    target.lltNormal = Utils.castView(view, R.id.lltNormal, "field 'lltNormal'", LinearLayout.class);
    lltNormalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three layouts share one handler, so it gets the clicked view and can tell them apart
        // by ID.
        target.onViewClicked(p0);
      }
    });
    target.tvwNormalNum = Utils.findRequiredViewAsType(source, R.id.tvwNormalNum, "field 'tvwNormalNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lltVip, "field 'lltVip' and method 'onViewClicked'");
    target.lltVip = Utils.castView(view, R.id.lltVip, "field 'lltVip'", LinearLayout.class);
    lltVipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvwVIPNum = Utils.findRequiredViewAsType(source, R.id.tvwVIPNum, "field 'tvwVIPNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lltFounder, "field 'lltFounder' and method 'onViewClicked'");
    target.lltFounder = Utils.castView(view, R.id.lltFounder, "field 'lltFounder'", LinearLayout.class);
    lltFounderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvwFounderNum = Utils.findRequiredViewAsType(source, R.id.tvwFounderNum, "field 'tvwFounderNum'", TextView.class);
    target.lltFilter = Utils.findRequiredViewAsType(source, R.id.lltFilter, "field 'lltFilter'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TeamFansActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lltNormal = null;
    target.tvwNormalNum = null;
    target.lltVip = null;
    target.tvwVIPNum = null;
    target.lltFounder = null;
    target.tvwFounderNum = null;
    target.lltFilter = null;

    lltNormalClickView.setOnClickListener(null);
    lltNormalClickView = null;
    lltVipClickView.setOnClickListener(null);
    lltVipClickView = null;
    lltFounderClickView.setOnClickListener(null);
    lltFounderClickView = null;
  }
}
