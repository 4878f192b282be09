/*
 * Binds the views of PayType2_SmActivity's layout to its @BindView fields and wires the confirm
 * button to onViewClicked, then undoes all of it in unbind. The constructor looks up each id under
 * a root view and fails if a required view is missing or has the wrong type. It keeps the button
 * view so unbind can detach the listener. unbind works once: it clears the target reference first,
 * so a second call throws.
 */
package cn.callazo.jucat.app.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class PayType2_SmActivity_ViewBinding implements Unbinder {
  private PayType2_SmActivity target;

  private View aPaytypeBtnKnowView;

  /**
   * With no root given, lookups start from the window's decor view, so the activity's content view
   * must already be set.
   */
  public PayType2_SmActivity_ViewBinding(PayType2_SmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayType2_SmActivity_ViewBinding(final PayType2_SmActivity target, View source) {
    this.target = target;

    View view;
    target.aPaytypeTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.a_paytype_tvTotalMoney, "field 'aPaytypeTvTotalPrice'", TextView.class);
    target.aPaytypeTvTotalPriceF = Utils.findRequiredViewAsType(source, R.id.a_paytype_tvTotalMoneyF, "field 'aPaytypeTvTotalPriceF'", TextView.class);
    target.aPaytypeTvTime = Utils.findRequiredViewAsType(source, R.id.a_paytype_tvShernyuTime, "field 'aPaytypeTvTime'", TextView.class);
    target.aPaytypeLayoutPayZfb = Utils.findRequiredViewAsType(source, R.id.a_paytype_rbAiPay, "field 'aPaytypeLayoutPayZfb'", RadioButton.class);
    target.aPaytypeLayoutPayWx = Utils.findRequiredViewAsType(source, R.id.a_paytype_rbPayWeichat, "field 'aPaytypeLayoutPayWx'", RadioButton.class);
    target.aPaytypeLayoutPayBlan = Utils.findRequiredViewAsType(source, R.id.a_paytype_rbBlance, "field 'aPaytypeLayoutPayBlan'", RadioButton.class);
    target.a_paytype_tvYebz = Utils.findRequiredViewAsType(source, R.id.a_paytype_tvYebz, "field 'a_paytype_tvYebz'", TextView.class);
    target.layoutWetChat = Utils.findRequiredViewAsType(source, R.id.a_paytype_layoutWetchat, "field 'layoutWetChat'", LinearLayout.class);
    // The button is both a bound field and a click target, so it is looked up once, cast for the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.a_paytype_btnKnow, "field 'aPaytypeBtnKnow' and method 'onViewClicked'");
    target.aPaytypeBtnKnow = Utils.castView(view, R.id.a_paytype_btnKnow, "field 'aPaytypeBtnKnow'", TextView.class);
    aPaytypeBtnKnowView = view;
    // The debouncing listener drops a rapid repeat tap, so a quick double tap requests one order
    // rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PayType2_SmActivity target = this.target;
    // Guards against a second unbind, after which every field would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aPaytypeTvTotalPrice = null;
    target.aPaytypeTvTotalPriceF = null;
    target.aPaytypeTvTime = null;
    target.aPaytypeLayoutPayZfb = null;
    target.aPaytypeLayoutPayWx = null;
    target.aPaytypeLayoutPayBlan = null;
    target.a_paytype_tvYebz = null;
    target.layoutWetChat = null;
    target.aPaytypeBtnKnow = null;

    // Removing the listener releases its reference to the activity along with the stored view.
    aPaytypeBtnKnowView.setOnClickListener(null);
    aPaytypeBtnKnowView = null;
  }
}
