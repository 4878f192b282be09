/*
 * Looks up the earnings-detail activity's views in a source view and assigns them to its fields,
 * and sends taps on the go text to the activity's onViewClicked. The one-argument constructor
 * searches the window's decor view, so it has to run after the activity's content view is set.
 * unbind() undoes this once: it nulls the same fields, removes the click listener from the kept
 * view and forgets the target, and a second call throws.
 */
package cn.callazo.jucat.app.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class MyEarningsDetailActvity_ViewBinding implements Unbinder {
  private MyEarningsDetailActvity target;

  /**
   * Kept apart from the target's field so unbind() can still reach the view and remove its
   * listener after that field is nulled.
   */
  private View tvGoView;

  public MyEarningsDetailActvity_ViewBinding(MyEarningsDetailActvity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyEarningsDetailActvity_ViewBinding(final MyEarningsDetailActvity target, View source) {
    this.target = target;

    View view;
    target.rlvDataLst = Utils.findRequiredViewAsType(source, R.id.a_earn_detail_rlvDataLst, "field 'rlvDataLst'", RecyclerView.class);
    target.aEarnDetailLltNotice = Utils.findRequiredViewAsType(source, R.id.a_earn_detail_lltNotice, "field 'aEarnDetailLltNotice'", LinearLayout.class);
    target.aEarnDetailTvZsyYe = Utils.findRequiredViewAsType(source, R.id.a_earn_detail_tvZsyYe, "field 'aEarnDetailTvZsyYe'", TextView.class);
    target.aEarnDetailTvZsyMb = Utils.findRequiredViewAsType(source, R.id.a_earn_detail_tvZsyMb, "field 'aEarnDetailTvZsyMb'", TextView.class);
    // Each lookup fails with an error naming the field and method if the id is absent from the
    // source view.
    view = Utils.findRequiredView(source, R.id.a_earn_detail_tvGo, "field 'aEarnDetailTvGo' and method 'onViewClicked'");
    target.aEarnDetailTvGo = Utils.castView(view, R.id.a_earn_detail_tvGo, "field 'aEarnDetailTvGo'", TextView.class);
    tvGoView = view;
    // A debouncing listener is used, so rapid repeat taps do not each reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.a_earn_detail_swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyEarningsDetailActvity target = this.target;
    // Clearing target first marks the binding as spent, so a repeat unbind() stops here and does
    // not touch the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvDataLst = null;
    target.aEarnDetailLltNotice = null;
    target.aEarnDetailTvZsyYe = null;
    target.aEarnDetailTvZsyMb = null;
    target.aEarnDetailTvGo = null;
    target.swipeRefresh = null;

    tvGoView.setOnClickListener(null);
    tvGoView = null;
  }
}
