/*
 * Connects BanlanceInviteDetailActivity's annotated fields and click handler to its layout. The
 * constructor looks up each id under the given root view and stores it in the matching activity
 * field. For the two tab buttons and the withdraw text it also installs a debounced listener that
 * forwards to onViewClicked. unbind reverses this: it nulls the fields, removes those three
 * listeners, and may run only once.
 */
package cn.callazo.jucat.app.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class BanlanceInviteDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target is how a second unbind is detected.
   */
  private BanlanceInviteDetailActivity target;

  /**
   * The clickable views are kept here so unbind can still remove their listeners after the
   * activity's fields are nulled.
   */
  private View rbtYyqView;

  private View rbtYtxView;

  private View tvTxView;

  public BanlanceInviteDetailActivity_ViewBinding(BanlanceInviteDetailActivity target) {
    // Uses the window's decor view as the root, so every id must be found in the activity's view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  public BanlanceInviteDetailActivity_ViewBinding(final BanlanceInviteDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The required lookups throw if an id is missing or has the wrong type, naming the field in
    // the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.a_b_i_d_pList, "field 'mRecyclerView'", RecyclerView.class);
    target.aBIDTvYdzsy = Utils.findRequiredViewAsType(source, R.id.a_b_i_d_tvYdzsy, "field 'aBIDTvYdzsy'", TextView.class);
    target.aBIDTvMcjl = Utils.findRequiredViewAsType(source, R.id.a_b_i_d_tvMcjl, "field 'aBIDTvMcjl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.a_b_i_d_rbtYyq, "field 'aBIDRbtYyq' and method 'onViewClicked'");
    target.aBIDRbtYyq = Utils.castView(view, R.id.a_b_i_d_rbtYyq, "field 'aBIDRbtYyq'", RadioButton.class);
    rbtYyqView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's handling
    // has been posted back, so a double tap starts only one load.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.a_b_i_d_rbtYtx, "field 'aBIDRbtYtx' and method 'onViewClicked'");
    target.aBIDRbtYtx = Utils.castView(view, R.id.a_b_i_d_rbtYtx, "field 'aBIDRbtYtx'", RadioButton.class);
    rbtYtxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fRIPLayoutList = Utils.findRequiredViewAsType(source, R.id.f_r_i_p_layoutList, "field 'fRIPLayoutList'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.a_b_i_d_tvTx, "field 'aBIDTvTx' and method 'onViewClicked'");
    target.aBIDTvTx = Utils.castView(view, R.id.a_b_i_d_tvTx, "field 'aBIDTvTx'", TextView.class);
    tvTxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.a_b_i_d_swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BanlanceInviteDetailActivity target = this.target;
    // A second call throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.aBIDTvYdzsy = null;
    target.aBIDTvMcjl = null;
    target.aBIDRbtYyq = null;
    target.aBIDRbtYtx = null;
    target.fRIPLayoutList = null;
    target.aBIDTvTx = null;
    target.swipeRefresh = null;

    // Listeners are removed so the views no longer refer to the activity.
    rbtYyqView.setOnClickListener(null);
    rbtYyqView = null;
    rbtYtxView.setOnClickListener(null);
    rbtYtxView = null;
    tvTxView.setOnClickListener(null);
    tvTxView = null;
  }
}
