/*
 * Connects CatCoinActCenterActivity's fields to the views of its layout and undoes that link on
 * unbind(). The constructor looks up each id under the source view, failing fast through
 * ButterKnife's Utils if any is absent or of the wrong class, and assigns the results straight
 * into the activity's fields. Two views, the imvPre image and the tvMx view, get debounced click
 * listeners that both forward to the activity's single onViewClicked(View). unbind() must follow a
 * successful construction and runs once: it nulls every field it set and detaches both listeners.
 */
package cn.callazo.jucat.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class CatCoinActCenterActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null after unbind(), which is how a repeated unbind() is detected.
   */
  private CatCoinActCenterActivity target;

  /**
   * Held only so unbind() can remove the click listener set on the imvPre view.
   */
  private View imvPreView;

  /**
   * The tvMx view has no activity field, so this is the binding's only handle for clearing its
   * listener later.
   */
  private View tvMxView;

  /**
   * Binds against the whole window: the decor view is the root under which every id below is
   * searched.
   */
  @UiThread
  public CatCoinActCenterActivity_ViewBinding(CatCoinActCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners capture it; each listener keeps the
   * activity reachable until unbind() detaches it.
   */
  @UiThread
  public CatCoinActCenterActivity_ViewBinding(final CatCoinActCenterActivity target, View source) {
    this.target = target;

    // Reused for the two clickable views, which need a saved reference besides any field
    // assignment.
    View view;
    // Any id below missing from the layout makes construction throw IllegalStateException with the
    // quoted field description, so a layout edit that drops or retypes one of these views fails at
    // bind time, not on first use.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.a_catcoin_center_actionbar, "field 'mToolbar'", Toolbar.class);
    // Found untyped first so the same View can be cast for the field and also stored for listener
    // removal.
    view = Utils.findRequiredView(source, R.id.a_catcoin_center_imvPre, "field 'aCatcoinCenterImvPre' and method 'onViewClicked'");
    target.aCatcoinCenterImvPre = Utils.castView(view, R.id.a_catcoin_center_imvPre, "field 'aCatcoinCenterImvPre'", ImageView.class);
    imvPreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is forwarded, so one handler method serves both clickable views.
        target.onViewClicked(p0);
      }
    });
    // qdList and recyclerView are both required lists; the binding only finds them and sets no
    // adapter.
    target.qdList = Utils.findRequiredViewAsType(source, R.id.a_catcoin_center_qdList, "field 'qdList'", RecyclerView.class);
    // The after-sale ids below must exist in this activity's layout too, since every lookup is
    // required.
    target.a_order_after_sale_Layout = Utils.findRequiredViewAsType(source, R.id.a_order_after_sale_Layout, "field 'a_order_after_sale_Layout'", LinearLayout.class);
    target.aOrderListRbtAll = Utils.findRequiredViewAsType(source, R.id.a_order_after_sale_list_rbtAll, "field 'aOrderListRbtAll'", RadioButton.class);
    target.aOrderListRbtNoPay = Utils.findRequiredViewAsType(source, R.id.a_order_after_sale_list_rbtNoPay, "field 'aOrderListRbtNoPay'", RadioButton.class);
    target.aOrderListRb = Utils.findRequiredViewAsType(source, R.id.a_order_after_sale_list_rb, "field 'aOrderListRb'", RadioGroup.class);
    // viewItem is kept as a plain View, so no cast is done and any view type with this id is
    // accepted.
    target.viewItem = Utils.findRequiredView(source, R.id.a_order_after_sale_list_item, "field 'viewItem'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.a_catcion_center_tvTitle, "field 'tvTitle'", TextView.class);
    // The recyclerView field is looked up by the a_daily_recycleView id, separate from qdList
    // above.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.a_daily_recycleView, "field 'recyclerView'", RecyclerView.class);
    target.aCatcoinCenterTvMyCoinNum = Utils.findRequiredViewAsType(source, R.id.a_catcoin_center_tvMyCoinNum, "field 'aCatcoinCenterTvMyCoinNum'", TextView.class);
    target.aCatcoinCenterTvMyCoinTodayAddNum = Utils.findRequiredViewAsType(source, R.id.a_catcoin_center_tvMyCoinTodayAddNum, "field 'aCatcoinCenterTvMyCoinTodayAddNum'", TextView.class);
    target.tvQdDayNum = Utils.findRequiredViewAsType(source, R.id.a_catcoin_center_tvQdDayNum, "field 'tvQdDayNum'", TextView.class);
    // Day slots numbered 1 to 6 each bind six views in the same order: date text, state text,
    // image, number text, a RelativeLayout and a LinearLayout background, with the id suffix
    // matching the field suffix.
    target.itemConQdTvDT1 = Utils.findRequiredViewAsType(source, R.id.item_con_qd_tvDT1, "field 'itemConQdTvDT1'", TextView.class);
    target.itemConQdTvState1 = Utils.findRequiredViewAsType(source, R.id.item_con_qd_tvState1, "field 'itemConQdTvState1'", TextView.class);
    target.itemConQdImv1 = Utils.findRequiredViewAsType(source, R.id.item_con_qd_imv1, "field 'itemConQdImv1'", ImageView.class);
    target.itemConQdTvNUm1 = Utils.findRequiredViewAsType(source, R.id.item_con_qd_tvNUm1, "field 'itemConQdTvNUm1'", TextView.class);
    target.itemConQdRbt1 = Utils.findRequiredViewAsType(source, R.id.item_con_qd_rbt1, "field 'itemConQdRbt1'", RelativeLayout.class);
    target.itemConQdLayoutBg1 = Utils.findRequiredViewAsType(source, R.id.item_con_qd_layoutBg1, "field 'itemConQdLayoutBg1'", LinearLayout.class);
    target.itemConQdTvDT2 = Utils.findRequiredViewAsType(source, R.id.item_con_qd_tvDT2, "field 'itemConQdTvDT2'", TextView.class);
    target.itemConQdTvState2 = Utils.findRequiredViewAsType(source, R.id.item_con_qd_tvState2, "field 'itemConQdTvState2'", TextView.class);
    target.itemConQdImv2 = Utils.findRequiredViewAsType(source, R.id.item_con_qd_imv2, "field 'itemConQdImv2'", ImageView.class);
    target.itemConQdTvNUm2 = Utils.findRequiredViewAsType(source, R.id.item_con_qd_tvNUm2, "field 'itemConQdTvNUm2'", TextView.class);
    target.itemConQdRbt2 = Utils.findRequiredViewAsType(source, R.id.item_con_qd_rbt2, "field 'itemConQdRbt2'", RelativeLayout.class);
    target.itemConQdLayoutBg2 = Utils.findRequiredViewAsType(source, R.id.item_con_qd_layoutBg2, "field 'itemConQdLayoutBg2'", LinearLayout.class);
    target.itemConQdTvDT3 = Utils.findRequiredViewAsType(source, R.id.item_con_qd_tvDT3, "field 'itemConQdTvDT3'", TextView.class);
    target.itemConQdTvState3 = Utils.findRequiredViewAsType(source, R.id.item_con_qd_tvState3, "field 'itemConQdTvState3'", TextView.class);
    target.itemConQdImv3 = Utils.findRequiredViewAsType(source, R.id.item_con_qd_imv3, "field 'itemConQdImv3'", ImageView.class);
    target.itemConQdTvNUm3 = Utils.findRequiredViewAsType(source, R.id.item_con_qd_tvNUm3, "field 'itemConQdTvNUm3'", TextView.class);
    target.itemConQdRbt3 = Utils.findRequiredViewAsType(source, R.id.item_con_qd_rbt3, "field 'itemConQdRbt3'", RelativeLayout.class);
    target.itemConQdLayoutBg3 = Utils.findRequiredViewAsType(source, R.id.item_con_qd_layoutBg3, "field 'itemConQdLayoutBg3'", LinearLayout.class);
    target.itemConQdTvDT4 = Utils.findRequiredViewAsType(source, R.id.item_con_qd_tvDT4, "field 'itemConQdTvDT4'", TextView.class);
    target.itemConQdTvState4 = Utils.findRequiredViewAsType(source, R.id.item_con_qd_tvState4, "field 'itemConQdTvState4'", TextView.class);
    target.itemConQdImv4 = Utils.findRequiredViewAsType(source, R.id.item_con_qd_imv4, "field 'itemConQdImv4'", ImageView.class);
    target.itemConQdTvNUm4 = Utils.findRequiredViewAsType(source, R.id.item_con_qd_tvNUm4, "field 'itemConQdTvNUm4'", TextView.class);
    target.itemConQdRbt4 = Utils.findRequiredViewAsType(source, R.id.item_con_qd_rbt4, "field 'itemConQdRbt4'", RelativeLayout.class);
    target.itemConQdLayoutBg4 = Utils.findRequiredViewAsType(source, R.id.item_con_qd_layoutBg4, "field 'itemConQdLayoutBg4'", LinearLayout.class);
    target.itemConQdTvDT5 = Utils.findRequiredViewAsType(source, R.id.item_con_qd_tvDT5, "field 'itemConQdTvDT5'", TextView.class);
    target.itemConQdTvState5 = Utils.findRequiredViewAsType(source, R.id.item_con_qd_tvState5, "field 'itemConQdTvState5'", TextView.class);
    target.itemConQdImv5 = Utils.findRequiredViewAsType(source, R.id.item_con_qd_imv5, "field 'itemConQdImv5'", ImageView.class);
    target.itemConQdTvNUm5 = Utils.findRequiredViewAsType(source, R.id.item_con_qd_tvNUm5, "field 'itemConQdTvNUm5'", TextView.class);
    target.itemConQdRbt5 = Utils.findRequiredViewAsType(source, R.id.item_con_qd_rbt5, "field 'itemConQdRbt5'", RelativeLayout.class);
    target.itemConQdLayoutBg5 = Utils.findRequiredViewAsType(source, R.id.item_con_qd_layoutBg5, "field 'itemConQdLayoutBg5'", LinearLayout.class);
    target.itemConQdTvDT6 = Utils.findRequiredViewAsType(source, R.id.item_con_qd_tvDT6, "field 'itemConQdTvDT6'", TextView.class);
    target.itemConQdTvState6 = Utils.findRequiredViewAsType(source, R.id.item_con_qd_tvState6, "field 'itemConQdTvState6'", TextView.class);
    target.itemConQdImv6 = Utils.findRequiredViewAsType(source, R.id.item_con_qd_imv6, "field 'itemConQdImv6'", ImageView.class);
    target.itemConQdTvNUm6 = Utils.findRequiredViewAsType(source, R.id.item_con_qd_tvNUm6, "field 'itemConQdTvNUm6'", TextView.class);
    target.itemConQdRbt6 = Utils.findRequiredViewAsType(source, R.id.item_con_qd_rbt6, "field 'itemConQdRbt6'", RelativeLayout.class);
    target.itemConQdLayoutBg6 = Utils.findRequiredViewAsType(source, R.id.item_con_qd_layoutBg6, "field 'itemConQdLayoutBg6'", LinearLayout.class);
    target.itemConQdTvDT7 = Utils.findRequiredViewAsType(source, R.id.item_con_qd_tvDT7, "field 'itemConQdTvDT7'", TextView.class);
    // Slot 7 breaks the pattern: its second text view uses the tvS7 id and field instead of
    // tvState7, and it has no number text view.
    target.itemConQdTvS7 = Utils.findRequiredViewAsType(source, R.id.item_con_qd_tvS7, "field 'itemConQdTvS7'", TextView.class);
    target.itemConQdImv7 = Utils.findRequiredViewAsType(source, R.id.item_con_qd_imv7, "field 'itemConQdImv7'", ImageView.class);
    target.itemConQdRbt7 = Utils.findRequiredViewAsType(source, R.id.item_con_qd_rbt7, "field 'itemConQdRbt7'", RelativeLayout.class);
    target.itemConQdLayoutBg7 = Utils.findRequiredViewAsType(source, R.id.item_con_qd_layoutBg7, "field 'itemConQdLayoutBg7'", LinearLayout.class);
    // Bound for its click only; the description names just the method, and no activity field
    // receives this view.
    view = Utils.findRequiredView(source, R.id.a_catcoin_center_tvMx, "method 'onViewClicked'");
    tvMxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CatCoinActCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second call hits the check above instead of nulling the
    // activity's fields again.
    this.target = null;

    // Nulling each field lets the views be collected while the activity object lives on; code
    // reading these fields after unbind() gets null.
    target.mToolbar = null;
    target.aCatcoinCenterImvPre = null;
    target.qdList = null;
    target.a_order_after_sale_Layout = null;
    target.aOrderListRbtAll = null;
    target.aOrderListRbtNoPay = null;
    target.aOrderListRb = null;
    target.viewItem = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.aCatcoinCenterTvMyCoinNum = null;
    target.aCatcoinCenterTvMyCoinTodayAddNum = null;
    target.tvQdDayNum = null;
    target.itemConQdTvDT1 = null;
    target.itemConQdTvState1 = null;
    target.itemConQdImv1 = null;
    target.itemConQdTvNUm1 = null;
    target.itemConQdRbt1 = null;
    target.itemConQdLayoutBg1 = null;
    target.itemConQdTvDT2 = null;
    target.itemConQdTvState2 = null;
    target.itemConQdImv2 = null;
    target.itemConQdTvNUm2 = null;
    target.itemConQdRbt2 = null;
    target.itemConQdLayoutBg2 = null;
    target.itemConQdTvDT3 = null;
    target.itemConQdTvState3 = null;
    target.itemConQdImv3 = null;
    target.itemConQdTvNUm3 = null;
    target.itemConQdRbt3 = null;
    target.itemConQdLayoutBg3 = null;
    target.itemConQdTvDT4 = null;
    target.itemConQdTvState4 = null;
    target.itemConQdImv4 = null;
    target.itemConQdTvNUm4 = null;
    target.itemConQdRbt4 = null;
    target.itemConQdLayoutBg4 = null;
    target.itemConQdTvDT5 = null;
    target.itemConQdTvState5 = null;
    target.itemConQdImv5 = null;
    target.itemConQdTvNUm5 = null;
    target.itemConQdRbt5 = null;
    target.itemConQdLayoutBg5 = null;
    target.itemConQdTvDT6 = null;
    target.itemConQdTvState6 = null;
    target.itemConQdImv6 = null;
    target.itemConQdTvNUm6 = null;
    target.itemConQdRbt6 = null;
    target.itemConQdLayoutBg6 = null;
    target.itemConQdTvDT7 = null;
    target.itemConQdTvS7 = null;
    target.itemConQdImv7 = null;
    target.itemConQdRbt7 = null;
    target.itemConQdLayoutBg7 = null;

    // Removing the listener breaks the view's reference to the anonymous class, which holds the
    // activity.
    imvPreView.setOnClickListener(null);
    imvPreView = null;

    // Same release for tvMx; its saved reference is the only way to reach that view here.
    tvMxView.setOnClickListener(null);
    tvMxView = null;
  }
}
