/*
 * Connects ApplyForRefundActivity's bound fields to views in its layout, and routes clicks on the
 * goods-state label, the reason label and the submit button to onViewClicked. The one-argument
 * constructor searches the activity's decor view; the two-argument one searches the given root.
 * Each lookup fails if its id is missing or its view has the wrong type, and the error names the
 * field. unbind clears the fields and the three click listeners, and may run only once.
 */
package cn.callazo.jucat.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class ApplyForRefundActivity_ViewBinding implements Unbinder {
  private ApplyForRefundActivity target;

  /**
   * Clickable views are kept here so unbind can remove their click listeners.
   */
  private View viewHwState;

  private View viewSumbit;

  private View viewTkYy;

  public ApplyForRefundActivity_ViewBinding(ApplyForRefundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The three clickable views get butterknife's DebouncingOnClickListener, which passes each
   * accepted click on to onViewClicked with the clicked view, so the switch there can match its
   * id.
   */
  public ApplyForRefundActivity_ViewBinding(final ApplyForRefundActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.a_apply_refund_tvHwState, "field 'aApplyRefundTvHwState' and method 'onViewClicked'");
    target.aApplyRefundTvHwState = Utils.castView(view, R.id.a_apply_refund_tvHwState, "field 'aApplyRefundTvHwState'", TextView.class);
    viewHwState = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });

    target.aApplyRefundLayoutHwState = Utils.findRequiredViewAsType(source, R.id.a_apply_refund_layoutHwState, "field 'aApplyRefundLayoutHwState'", LinearLayout.class);

    view = Utils.findRequiredView(source, R.id.a_apply_refund_tvTkYy, "field 'aApplyRefundTvTkYy' and method 'onViewClicked'");
    target.aApplyRefundTvTkYy = Utils.castView(view, R.id.a_apply_refund_tvTkYy, "field 'aApplyRefundTvTkYy'", TextView.class);
    viewTkYy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });

    target.aApplyRefundTvMonryTk = Utils.findRequiredViewAsType(source, R.id.a_apply_refund_tvMonryTk, "field 'aApplyRefundTvMonryTk'", TextView.class);

    target.aApplyRefundTvMaobiNum = Utils.findRequiredViewAsType(source, R.id.a_apply_refund_tvMaobiNum, "field 'aApplyRefundTvMaobiNum'", TextView.class);

    target.aApplyRefundEdtCont = Utils.findRequiredViewAsType(source, R.id.a_apply_refund_edtCont, "field 'aApplyRefundEdtCont'", EditText.class);

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.a_apply_refund_listDate, "field 'mRecyclerView'", RecyclerView.class);

    target.layoutList = Utils.findRequiredViewAsType(source, R.id.a_apply_refund_layoutList, "field 'layoutList'", LinearLayout.class);

    target.aApplyRefundList = Utils.findRequiredViewAsType(source, R.id.a_apply_refund_list, "field 'aApplyRefundList'", RecyclerView.class);

    view = Utils.findRequiredView(source, R.id.a_apply_refund_tvSumbit, "field 'aApplyRefundTvSumbit' and method 'onViewClicked'");
    target.aApplyRefundTvSumbit = Utils.castView(view, R.id.a_apply_refund_tvSumbit, "field 'aApplyRefundTvSumbit'", TextView.class);
    viewSumbit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
  }

  @Override
  public void unbind() {
    ApplyForRefundActivity target = this.target;
    // A second call throws, because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aApplyRefundTvHwState = null;
    target.aApplyRefundLayoutHwState = null;
    target.aApplyRefundTvTkYy = null;
    target.aApplyRefundTvMonryTk = null;
    target.aApplyRefundTvMaobiNum = null;
    target.aApplyRefundEdtCont = null;
    target.mRecyclerView = null;
    target.layoutList = null;
    target.aApplyRefundList = null;
    target.aApplyRefundTvSumbit = null;

    // Removing the listeners stops these views from calling back into the activity after
    // unbinding.
    viewHwState.setOnClickListener(null);
    viewHwState = null;
    viewSumbit.setOnClickListener(null);
    viewSumbit = null;
    viewTkYy.setOnClickListener(null);
    viewTkYy = null;
  }
}
