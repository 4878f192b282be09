/*
 * Connects WithDrawActivity's fields to the views in its layout and routes clicks back to the
 * activity. The constructor looks up each required view by resource ID, casts it to the field's
 * type and assigns it. Eight of these views also get a debounced listener that passes the clicked
 * view to the single target.onViewClicked(View), which has to tell them apart by ID. The eight are
 * also kept in fields here, so unbind can still reach them after it has nulled the activity's
 * fields. unbind may run only once.
 */
package cn.callazo.jucat.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class WithDrawActivity_ViewBinding implements Unbinder {
  private WithDrawActivity target;

  private View tvwAllClickView;

  private View rltUserInfoClickView;

  private View rbAiPayClickView;

  private View rbWetChatClickView;

  private View tvwModifyClickView;

  private View rltUserNoClickView;

  private View btnSaveClickView;

  private View tvTipsClickView;

  /**
   * Uses the activity window's decor view as the search root; if the content layout is not set
   * yet, the first required lookup throws.
   */
  public WithDrawActivity_ViewBinding(WithDrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithDrawActivity_ViewBinding(final WithDrawActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the looked-up view long enough to cast it, save it
    // and attach the listener.
    View view;
    // These four views are for display and input only and get no listener.
    target.tvwAmount = Utils.findRequiredViewAsType(source, R.id.a_withdraw_tvwAmount, "field 'tvwAmount'", TextView.class);
    target.tvwDesc = Utils.findRequiredViewAsType(source, R.id.a_wtd_tvwDesc, "field 'tvwDesc'", TextView.class);
    target.etWithdraw = Utils.findRequiredViewAsType(source, R.id.etWithdraw, "field 'etWithdraw'", EditText.class);
    target.tvwServiceFee = Utils.findRequiredViewAsType(source, R.id.tvwServiceFee, "field 'tvwServiceFee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.a_withdraw_tvwAll, "field 'tvwAll' and method 'onViewClicked'");
    target.tvwAll = Utils.castView(view, R.id.a_withdraw_tvwAll, "field 'tvwAll'", TextView.class);
    tvwAllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.a_withdraw_rltUserInfo, "field 'rltUserInfo' and method 'onViewClicked'");
    target.rltUserInfo = Utils.castView(view, R.id.a_withdraw_rltUserInfo, "field 'rltUserInfo'", RelativeLayout.class);
    rltUserInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no cast, so any view type under this ID is accepted.
    target.a_wd_layoutAlipay = Utils.findRequiredView(source, R.id.a_wd_layoutAlipay, "field 'a_wd_layoutAlipay'");
    // Both radio buttons are clickable; any choice between them is made in onViewClicked, not
    // here.
    view = Utils.findRequiredView(source, R.id.a_wd_rbAiPay, "field 'rbAiPay' and method 'onViewClicked'");
    target.rbAiPay = Utils.castView(view, R.id.a_wd_rbAiPay, "field 'rbAiPay'", RadioButton.class);
    rbAiPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.a_wd_rbWetChat, "field 'rbWetChat' and method 'onViewClicked'");
    target.rbWetChat = Utils.castView(view, R.id.a_wd_rbWetChat, "field 'rbWetChat'", RadioButton.class);
    rbWetChatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvwUserInfo = Utils.findRequiredViewAsType(source, R.id.a_withdraw_tvwUserInfo, "field 'tvwUserInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.a_withdraw_tvwModify, "field 'tvwModify' and method 'onViewClicked'");
    target.tvwModify = Utils.castView(view, R.id.a_withdraw_tvwModify, "field 'tvwModify'", TextView.class);
    tvwModifyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.a_withdraw_rltUserNo, "field 'rltUserNo' and method 'onViewClicked'");
    target.rltUserNo = Utils.castView(view, R.id.a_withdraw_rltUserNo, "field 'rltUserNo'", RelativeLayout.class);
    rltUserNoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name and the resource ID differ here: tvwNotice is filled from tvwNotice1.
    target.tvwNotice = Utils.findRequiredViewAsType(source, R.id.tvwNotice1, "field 'tvwNotice'", TextView.class);
    // btnSave is bound to the withdraw button ID and typed as TextView, so that layout view must
    // be a TextView or a subclass.
    view = Utils.findRequiredView(source, R.id.f_withdrwa_btnWithdraw, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.f_withdrwa_btnWithdraw, "field 'btnSave'", TextView.class);
    btnSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvTips is also clickable and shares the same handler as the other seven.
    view = Utils.findRequiredView(source, R.id.a_withdraw_tvTips, "field 'tvTips' and method 'onViewClicked'");
    target.tvTips = Utils.castView(view, R.id.a_withdraw_tvTips, "field 'tvTips'", TextView.class);
    tvTipsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithDrawActivity target = this.target;
    // Guards against a second unbind, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field drops the activity's references to its views.
    target.tvwAmount = null;
    target.tvwDesc = null;
    target.etWithdraw = null;
    target.tvwServiceFee = null;
    target.tvwAll = null;
    target.rltUserInfo = null;
    target.a_wd_layoutAlipay = null;
    target.rbAiPay = null;
    target.rbWetChat = null;
    target.tvwUserInfo = null;
    target.tvwModify = null;
    target.rltUserNo = null;
    target.tvwNotice = null;
    target.btnSave = null;
    target.tvTips = null;

    // Listeners are removed through this object's saved views because the activity's fields were
    // nulled above; each saved view is then cleared too.
    tvwAllClickView.setOnClickListener(null);
    tvwAllClickView = null;
    rltUserInfoClickView.setOnClickListener(null);
    rltUserInfoClickView = null;
    rbAiPayClickView.setOnClickListener(null);
    rbAiPayClickView = null;
    rbWetChatClickView.setOnClickListener(null);
    rbWetChatClickView = null;
    tvwModifyClickView.setOnClickListener(null);
    tvwModifyClickView = null;
    rltUserNoClickView.setOnClickListener(null);
    rltUserNoClickView = null;
    btnSaveClickView.setOnClickListener(null);
    btnSaveClickView = null;
    tvTipsClickView.setOnClickListener(null);
    tvTipsClickView = null;
  }
}
