/*
 * ButterKnife binding for RefundGoodsChooseActivity. It finds the RecyclerView, CheckBox and
 * submit TextView under the source view and stores them in the activity's fields. Clicks on the
 * CheckBox and the submit view go through DebouncingOnClickListener to onViewClicked. The two
 * clicked views are also kept here, so unbind can detach their listeners after clearing the
 * activity fields; unbind may run only once.
 */
package cn.callazo.jucat.app.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class RefundGoodsChooseActivity_ViewBinding implements Unbinder {
  private RefundGoodsChooseActivity target;

  /**
   * Kept here so unbind can still reach the view to remove its listener after the activity field
   * is nulled.
   */
  private View aRefundChooseGoodsCheckBoxView;

  private View aRefundChooseGoodsTvSumbitView;

  public RefundGoodsChooseActivity_ViewBinding(RefundGoodsChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RefundGoodsChooseActivity_ViewBinding(final RefundGoodsChooseActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.a_refund_choose_goods_gqilist, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.a_refund_choose_goods_CheckBox, "field 'aRefundChooseGoodsCheckBox' and method 'onViewClicked'");
    // castView checks that the found view is a CheckBox and throws with the quoted field name
    // otherwise.
    target.aRefundChooseGoodsCheckBox = Utils.castView(view, R.id.a_refund_choose_goods_CheckBox, "field 'aRefundChooseGoodsCheckBox'", CheckBox.class);
    aRefundChooseGoodsCheckBoxView = view;
    // The debouncing listener drops a click that follows another too closely, so one tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.a_refund_choose_goods_tvSumbit, "field 'aRefundChooseGoodsTvSumbit' and method 'onViewClicked'");
    target.aRefundChooseGoodsTvSumbit = Utils.castView(view, R.id.a_refund_choose_goods_tvSumbit, "field 'aRefundChooseGoodsTvSumbit'", TextView.class);
    aRefundChooseGoodsTvSumbitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RefundGoodsChooseActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.aRefundChooseGoodsCheckBox = null;
    target.aRefundChooseGoodsTvSumbit = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    aRefundChooseGoodsCheckBoxView.setOnClickListener(null);
    aRefundChooseGoodsCheckBoxView = null;
    aRefundChooseGoodsTvSumbitView.setOnClickListener(null);
    aRefundChooseGoodsTvSumbitView = null;
  }
}
