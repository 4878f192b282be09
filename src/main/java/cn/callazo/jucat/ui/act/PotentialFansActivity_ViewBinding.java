/*
 * Connects PotentialFansActivity's refresh layout, list and two text views to views found by id,
 * and routes clicks on both text views to onViewClicked. unbind nulls the fields, removes the
 * click listeners and drops the kept views, and it throws if called twice.
 */
package cn.callazo.jucat.ui.act;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class PotentialFansActivity_ViewBinding implements Unbinder {
  private PotentialFansActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the target's
   * fields are nulled.
   */
  private View tvJcClickView;

  private View tvPxClickView;

  public PotentialFansActivity_ViewBinding(PotentialFansActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PotentialFansActivity_ViewBinding(final PotentialFansActivity target, View source) {
    this.target = target;

    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.rlvDataLst = Utils.findRequiredViewAsType(source, R.id.rlvDataLst, "field 'rlvDataLst'", RecyclerView.class);
    View view;
    // findRequiredView fails with the quoted description if the id is absent, and castView then
    // checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.a_potential_fans_tvJc, "field 'tvJc' and method 'onViewClicked'");
    target.tvJc = Utils.castView(view, R.id.a_potential_fans_tvJc, "field 'tvJc'", TextView.class);
    tvJcClickView = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a burst of taps
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.a_protential_fans_tvPx, "field 'tvPx' and method 'onViewClicked'");
    target.tvPx = Utils.castView(view, R.id.a_protential_fans_tvPx, "field 'tvPx'", TextView.class);
    tvPxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PotentialFansActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefresh = null;
    target.rlvDataLst = null;
    target.tvJc = null;
    target.tvPx = null;

    // Listeners are removed before the references are dropped so the views no longer call into a
    // cleared target.
    tvJcClickView.setOnClickListener(null);
    tvJcClickView = null;
    tvPxClickView.setOnClickListener(null);
    tvPxClickView = null;
  }
}
