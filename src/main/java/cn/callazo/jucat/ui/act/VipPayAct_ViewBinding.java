/*
 * Wires the eight view fields of VipPayAct to views in its layout and clears them again. The
 * one-argument constructor searches the activity window's decor view, and the two-argument one
 * searches a given root. unbind nulls every field and the stored target, so a second call fails at
 * its null check.
 */
package cn.callazo.jucat.ui.act;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class VipPayAct_ViewBinding implements Unbinder {
  private VipPayAct target;

  @UiThread
  public VipPayAct_ViewBinding(VipPayAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipPayAct_ViewBinding(VipPayAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, using the field description given here,
    // when the id is absent or the view has another class.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvwAuto = Utils.findRequiredViewAsType(source, R.id.tvwAuto, "field 'tvwAuto'", TextView.class);
    target.tvwScore = Utils.findRequiredViewAsType(source, R.id.tvwScore, "field 'tvwScore'", TextView.class);
    target.tvwPrice = Utils.findRequiredViewAsType(source, R.id.tvwPrice, "field 'tvwPrice'", TextView.class);
    target.tvwNotice = Utils.findRequiredViewAsType(source, R.id.tvwNotice, "field 'tvwNotice'", TextView.class);
    target.tvwBottomPrice = Utils.findRequiredViewAsType(source, R.id.tvwBottomPrice, "field 'tvwBottomPrice'", TextView.class);
    target.btnPay = Utils.findRequiredViewAsType(source, R.id.btnPay, "field 'btnPay'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipPayAct target = this.target;
    // The target is cleared just below, so a repeated unbind stops here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.ivLogo = null;
    target.tvwAuto = null;
    target.tvwScore = null;
    target.tvwPrice = null;
    target.tvwNotice = null;
    target.tvwBottomPrice = null;
    target.btnPay = null;
  }
}
