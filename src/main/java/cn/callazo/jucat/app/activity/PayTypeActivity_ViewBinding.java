/*
 * Butter Knife view binding for PayTypeActivity, with the same ids and field set as the
 * PayType4_ZdActivity binding. The constructor resolves the total amount, remaining time and
 * balance texts, the three payment radio buttons and the layout around one of them. It also
 * attaches a debounced click on the know button that calls onViewClicked. Any missing id throws
 * during construction. unbind clears the fields and the listener and may run only once.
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

public class PayTypeActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run. This is the signal that the bindings are gone.
   */
  private PayTypeActivity target;

  /**
   * A separate reference to the button, so its listener can be removed independently of the
   * target's field.
   */
  private View aPaytypeBtnKnowView;

  public PayTypeActivity_ViewBinding(PayTypeActivity target) {
    // Uses the decor view as the search root, so setContentView must already have been called.
    this(target, target.getWindow().getDecorView());
  }

  public PayTypeActivity_ViewBinding(final PayTypeActivity target, View source) {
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
    // The same view object is cast into the field and given the click handler.
    view = Utils.findRequiredView(source, R.id.a_paytype_btnKnow, "field 'aPaytypeBtnKnow' and method 'onViewClicked'");
    target.aPaytypeBtnKnow = Utils.castView(view, R.id.a_paytype_btnKnow, "field 'aPaytypeBtnKnow'", TextView.class);
    aPaytypeBtnKnowView = view;
    // Debounced so that rapid repeat taps invoke onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PayTypeActivity target = this.target;
    // Precondition: unbind is valid only once per binding instance.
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

    // Removing the listener releases the captured activity reference from the view.
    aPaytypeBtnKnowView.setOnClickListener(null);
    aPaytypeBtnKnowView = null;
  }
}
