/*
 * Butter Knife view binding for PayType4_ZdActivity. The constructor finds each required view by
 * id under a root view and assigns it to the activity's fields. It also gives the know button a
 * debounced click that calls onViewClicked. unbind undoes this: it nulls every field and removes
 * the listener. A second unbind throws. The constructor throws if any id is missing, so the
 * activity's layout must already be set when it runs.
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

public class PayType4_ZdActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs. A null value here means the bindings are already
   * cleared, which is what the guard in unbind checks.
   */
  private PayType4_ZdActivity target;

  /**
   * The button is also kept here so that unbind can still remove its listener after the activity's
   * own field has been nulled.
   */
  private View aPaytypeBtnKnowView;

  public PayType4_ZdActivity_ViewBinding(PayType4_ZdActivity target) {
    // Searches from the window's decor view, so this only works after the activity's content view
    // has been inflated.
    this(target, target.getWindow().getDecorView());
  }

  public PayType4_ZdActivity_ViewBinding(final PayType4_ZdActivity target, View source) {
    this.target = target;

    target.aPaytypeTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.a_paytype_tvTotalMoney, "field 'aPaytypeTvTotalPrice'", TextView.class);
    target.aPaytypeTvTotalPriceF = Utils.findRequiredViewAsType(source, R.id.a_paytype_tvTotalMoneyF, "field 'aPaytypeTvTotalPriceF'", TextView.class);
    target.aPaytypeTvTime = Utils.findRequiredViewAsType(source, R.id.a_paytype_tvShernyuTime, "field 'aPaytypeTvTime'", TextView.class);
    target.aPaytypeLayoutPayZfb = Utils.findRequiredViewAsType(source, R.id.a_paytype_rbAiPay, "field 'aPaytypeLayoutPayZfb'", RadioButton.class);
    target.aPaytypeLayoutPayWx = Utils.findRequiredViewAsType(source, R.id.a_paytype_rbPayWeichat, "field 'aPaytypeLayoutPayWx'", RadioButton.class);
    target.aPaytypeLayoutPayBlan = Utils.findRequiredViewAsType(source, R.id.a_paytype_rbBlance, "field 'aPaytypeLayoutPayBlan'", RadioButton.class);
    target.a_paytype_tvYebz = Utils.findRequiredViewAsType(source, R.id.a_paytype_tvYebz, "field 'a_paytype_tvYebz'", TextView.class);
    target.layoutWetChat = Utils.findRequiredViewAsType(source, R.id.a_paytype_layoutWetchat, "field 'layoutWetChat'", LinearLayout.class);
    View view;
    // One lookup serves both the field assignment and the click listener. The description string
    // only appears in the exception thrown when the id is absent.
    view = Utils.findRequiredView(source, R.id.a_paytype_btnKnow, "field 'aPaytypeBtnKnow' and method 'onViewClicked'");
    target.aPaytypeBtnKnow = Utils.castView(view, R.id.a_paytype_btnKnow, "field 'aPaytypeBtnKnow'", TextView.class);
    aPaytypeBtnKnowView = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so a fast
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PayType4_ZdActivity target = this.target;
    // Guards against a double unbind. Without it, the second call would dereference a null target.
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

    // Detaching the listener drops the anonymous class's reference to the activity held by the
    // view.
    aPaytypeBtnKnowView.setOnClickListener(null);
    aPaytypeBtnKnowView = null;
  }
}
