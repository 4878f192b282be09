/*
 * Connects OrderDetailActivity's fields to views in its layout by id, and routes clicks on ten of
 * those views to the activity's onViewClicked. The constructor looks up each view and fails if an
 * id is missing or has the wrong type. For each clickable view it also keeps the view in a private
 * field and attaches a debouncing listener that calls back into the activity. unbind reverses
 * this: it clears the activity's view fields, then removes each listener and drops the kept view.
 * It may run only once per binding.
 */
package cn.callazo.jucat.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind; a null value here is how a repeated
   * unbind is detected.
   */
  private OrderDetailActivity target;

  /**
   * Each of these ten fields keeps a clickable view only so unbind can detach its listener. Some
   * of these views have no matching field on the activity.
   */
  private View tvGoPayView;
  private View tvTuiKuanView;
  private View tvCopyOrderNoView;
  private View tvTuiKuanAView;
  private View tvShouhuoView;
  private View tvCancelView;
  private View tvSumbitView;
  private View tvLookQuliuView;
  private View tvDeleView;
  private View tvPayAgainView;

  /**
   * Searches the activity's whole window. The layout must already be set on the activity, or every
   * required lookup below fails.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view: found first, then cast into the activity field
    // where one exists, kept, and given a listener.
    View view;
    target.layout = Utils.findRequiredViewAsType(source, R.id.a_order_detail_layout, "field 'layout'", RelativeLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.a_order_detail_actionbar, "field 'mToolbar'", Toolbar.class);
    target.aOrderDetailImvOrderState = Utils.findRequiredViewAsType(source, R.id.a_order_detail_imvOrderState, "field 'aOrderDetailImvOrderState'", ImageView.class);
    target.aOrderDetailTvOrderState = Utils.findRequiredViewAsType(source, R.id.a_order_detail_tvOrderState, "field 'aOrderDetailTvOrderState'", TextView.class);
    target.aOrderDetailTvOrderStateDes = Utils.findRequiredViewAsType(source, R.id.a_order_detail_tvOrderStateDes, "field 'aOrderDetailTvOrderStateDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.a_order_detail_tvGoPay, "field 'aOrderDetailTvGoPay' and method 'onViewClicked'");
    target.aOrderDetailTvGoPay = Utils.castView(view, R.id.a_order_detail_tvGoPay, "field 'aOrderDetailTvGoPay'", TextView.class);
    tvGoPayView = view;
    // The debouncing listener drops rapid repeat taps, so a button does not call onViewClicked
    // again for each extra tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so one activity method serves all ten clickable
        // views and must tell them apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.aOrderDetailTvKuaiDes = Utils.findRequiredViewAsType(source, R.id.a_order_detail_tvKuaiDes, "field 'aOrderDetailTvKuaiDes'", TextView.class);
    target.aOrderDetailTvKuaidiTime = Utils.findRequiredViewAsType(source, R.id.a_order_detail_tvKuaidiTime, "field 'aOrderDetailTvKuaidiTime'", TextView.class);
    target.aOrderDetailLayoutKuaidi = Utils.findRequiredViewAsType(source, R.id.a_order_detail_layoutKuaidi, "field 'aOrderDetailLayoutKuaidi'", LinearLayout.class);
    target.aOrderDetailTvName = Utils.findRequiredViewAsType(source, R.id.a_order_detail_tvName, "field 'aOrderDetailTvName'", TextView.class);
    target.aOrderDetailTvAdr = Utils.findRequiredViewAsType(source, R.id.a_order_detail_tvAdr, "field 'aOrderDetailTvAdr'", TextView.class);
    target.aOrderDetailLayoutLookAddress = Utils.findRequiredViewAsType(source, R.id.a_order_detail_layoutLookAddress, "field 'aOrderDetailLayoutLookAddress'", LinearLayout.class);
    target.aOrderDetailLayoutAdress = Utils.findRequiredViewAsType(source, R.id.a_order_detail_layoutAdress, "field 'aOrderDetailLayoutAdress'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.a_order_detail_list, "field 'mRecyclerView'", RecyclerView.class);
    // The same find, cast, keep and listen sequence as the first clickable view.
    view = Utils.findRequiredView(source, R.id.a_order_detail_tvTuiKuan, "field 'aOrderDetailTvTuiKuan' and method 'onViewClicked'");
    target.aOrderDetailTvTuiKuan = Utils.castView(view, R.id.a_order_detail_tvTuiKuan, "field 'aOrderDetailTvTuiKuan'", TextView.class);
    tvTuiKuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.aOrderDetailTvTotalGoodSMoney = Utils.findRequiredViewAsType(source, R.id.a_order_detail_tvTotalGoodSMoney, "field 'aOrderDetailTvTotalGoodSMoney'", TextView.class);
    target.a_order_detail_layoutMaobidkMoney = Utils.findRequiredViewAsType(source, R.id.a_order_detail_layoutMaobidkMoney, "field 'a_order_detail_layoutMaobidkMoney'", LinearLayout.class);
    target.aOrderDetailTvMaobidkMoney = Utils.findRequiredViewAsType(source, R.id.a_order_detail_tvMaobidkMoney, "field 'aOrderDetailTvMaobidkMoney'", TextView.class);
    target.aOrderDetailTvYunfeiMoney = Utils.findRequiredViewAsType(source, R.id.a_order_detail_tvYunfeiMoney, "field 'aOrderDetailTvYunfeiMoney'", TextView.class);
    target.aOrderDetailTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.a_order_detail_tvTotalMoney, "field 'aOrderDetailTvTotalMoney'", TextView.class);
    target.aOrderDetailTvOrderNo = Utils.findRequiredViewAsType(source, R.id.a_order_detail_tvOrderNo, "field 'aOrderDetailTvOrderNo'", TextView.class);
    // The copy button follows the same pattern, and its click also arrives at the shared
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.a_order_detail_tvCopyOrderNo, "field 'aOrderDetailTvCopyOrderNo' and method 'onViewClicked'");
    target.aOrderDetailTvCopyOrderNo = Utils.castView(view, R.id.a_order_detail_tvCopyOrderNo, "field 'aOrderDetailTvCopyOrderNo'", TextView.class);
    tvCopyOrderNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.aOrderDetailTvOrderTime = Utils.findRequiredViewAsType(source, R.id.a_order_detail_tvOrderTime, "field 'aOrderDetailTvOrderTime'", TextView.class);
    target.aOrderDetailLayoutHBottom = Utils.findRequiredViewAsType(source, R.id.a_order_detail_layoutHBottom, "field 'aOrderDetailLayoutHBottom'", RelativeLayout.class);
    target.a_order_detail_layoutWuliu = Utils.findRequiredViewAsType(source, R.id.a_order_detail_layoutWuliu, "field 'a_order_detail_layoutWuliu'", LinearLayout.class);
    // The activity field for this view uses the underscored naming form, but it is bound the same
    // way as the camel-case fields.
    view = Utils.findRequiredView(source, R.id.a_order_detail_tvTuiKuanA, "field 'a_order_detail_tvTuiKuanA' and method 'onViewClicked'");
    target.a_order_detail_tvTuiKuanA = Utils.castView(view, R.id.a_order_detail_tvTuiKuanA, "field 'a_order_detail_tvTuiKuanA'", TextView.class);
    tvTuiKuanAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.a_order_detail_tvShouhuo, "field 'a_order_detail_tvShouhuo' and method 'onViewClicked'");
    target.a_order_detail_tvShouhuo = Utils.castView(view, R.id.a_order_detail_tvShouhuo, "field 'a_order_detail_tvShouhuo'", TextView.class);
    tvShouhuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.a_order_detail_layoutOrder = Utils.findRequiredViewAsType(source, R.id.a_order_detail_layoutOrder, "field 'a_order_detail_layoutOrder'", LinearLayout.class);
    target.a_order_detail_layoutDele = Utils.findRequiredViewAsType(source, R.id.a_order_detail_layoutDele, "field 'a_order_detail_layoutDele'", LinearLayout.class);
    // From here on the clickable views are looked up only for their listener. The activity gets no
    // field for them, so the private fields below hold the only reference.
    view = Utils.findRequiredView(source, R.id.a_order_detail_tvCancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.a_order_detail_tvSumbit, "method 'onViewClicked'");
    tvSumbitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.a_order_detail_tvLookQuliu, "method 'onViewClicked'");
    tvLookQuliuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.a_order_detail_tvDele, "method 'onViewClicked'");
    tvDeleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last of the ten listener views; unbind detaches them in the same order in which
    // they are attached here.
    view = Utils.findRequiredView(source, R.id.a_order_detail_tvPayAgain, "method 'onViewClicked'");
    tvPayAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // The target is read and cleared before any field is touched, so a second call fails at once
    // instead of working on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be released independently of the activity,
    // and any later use of them reads null.
    target.layout = null;
    target.mToolbar = null;
    target.aOrderDetailImvOrderState = null;
    target.aOrderDetailTvOrderState = null;
    target.aOrderDetailTvOrderStateDes = null;
    target.aOrderDetailTvGoPay = null;
    target.aOrderDetailTvKuaiDes = null;
    target.aOrderDetailTvKuaidiTime = null;
    target.aOrderDetailLayoutKuaidi = null;
    target.aOrderDetailTvName = null;
    target.aOrderDetailTvAdr = null;
    target.aOrderDetailLayoutLookAddress = null;
    target.aOrderDetailLayoutAdress = null;
    target.mRecyclerView = null;
    target.aOrderDetailTvTuiKuan = null;
    target.aOrderDetailTvTotalGoodSMoney = null;
    target.a_order_detail_layoutMaobidkMoney = null;
    target.aOrderDetailTvMaobidkMoney = null;
    target.aOrderDetailTvYunfeiMoney = null;
    target.aOrderDetailTvTotalMoney = null;
    target.aOrderDetailTvOrderNo = null;
    target.aOrderDetailTvCopyOrderNo = null;
    target.aOrderDetailTvOrderTime = null;
    target.aOrderDetailLayoutHBottom = null;
    target.a_order_detail_layoutWuliu = null;
    target.a_order_detail_tvTuiKuanA = null;
    target.a_order_detail_tvShouhuo = null;
    target.a_order_detail_layoutOrder = null;
    target.a_order_detail_layoutDele = null;

    // Each listener captures the activity, so clearing it stops a view that outlives the binding
    // from holding the activity or delivering clicks to it.
    tvGoPayView.setOnClickListener(null);
    tvGoPayView = null;
    tvTuiKuanView.setOnClickListener(null);
    tvTuiKuanView = null;
    tvCopyOrderNoView.setOnClickListener(null);
    tvCopyOrderNoView = null;
    tvTuiKuanAView.setOnClickListener(null);
    tvTuiKuanAView = null;
    tvShouhuoView.setOnClickListener(null);
    tvShouhuoView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSumbitView.setOnClickListener(null);
    tvSumbitView = null;
    tvLookQuliuView.setOnClickListener(null);
    tvLookQuliuView = null;
    tvDeleView.setOnClickListener(null);
    tvDeleView = null;
    // The kept views are all non-null here because the constructor set each of them or threw;
    // unbind must therefore follow a completed constructor.
    tvPayAgainView.setOnClickListener(null);
    tvPayAgainView = null;
  }
}
