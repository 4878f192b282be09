/*
 * Binds the views of the goods-sharing screen into GoodsShareAct's fields and clears them again.
 * The constructors look up each view by id under a root view and assign it to the matching field,
 * and unbind later nulls those same fields. Binding must happen after the layout is inflated, and
 * unbind may run only once per instance.
 */
package cn.callazo.jucat.ui.act;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class GoodsShareAct_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private GoodsShareAct target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or every lookup below fails.
   */
  public GoodsShareAct_ViewBinding(GoodsShareAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws an exception naming the field when the id is absent under source or the
   * view has another type. A layout edit that drops or retypes one of these views therefore stops
   * the screen at bind time rather than later through a null field. Lookups run in order, so a
   * failure leaves the fields after it unset.
   */
  public GoodsShareAct_ViewBinding(GoodsShareAct target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    target.tvwEarning = Utils.findRequiredViewAsType(source, R.id.tvwEarning, "field 'tvwEarning'", TextView.class);
    target.rlvImgs = Utils.findRequiredViewAsType(source, R.id.rlvImgs, "field 'rlvImgs'", RecyclerView.class);
    target.cbShareBar = Utils.findRequiredViewAsType(source, R.id.cbShareBar, "field 'cbShareBar'", CheckBox.class);
    target.lltDownloadImg = Utils.findRequiredViewAsType(source, R.id.lltDownloadImg, "field 'lltDownloadImg'", LinearLayout.class);
    target.lltIntro = Utils.findRequiredViewAsType(source, R.id.lltIntro, "field 'lltIntro'", LinearLayout.class);
    target.tvwIntro = Utils.findRequiredViewAsType(source, R.id.tvwIntro, "field 'tvwIntro'", TextView.class);
    target.rltCopy = Utils.findRequiredViewAsType(source, R.id.rltCopy, "field 'rltCopy'", RelativeLayout.class);
    target.tvwTitle = Utils.findRequiredViewAsType(source, R.id.tvwTitle, "field 'tvwTitle'", TextView.class);
    target.tvwSaleIn = Utils.findRequiredViewAsType(source, R.id.tvwSaleIn, "field 'tvwSaleIn'", TextView.class);
    target.tvwCouponPrice = Utils.findRequiredViewAsType(source, R.id.tvwCouponPrice, "field 'tvwCouponPrice'", TextView.class);
    target.tvwUseCat = Utils.findRequiredViewAsType(source, R.id.tvwUseCat, "field 'tvwUseCat'", TextView.class);
    target.lltCode = Utils.findRequiredViewAsType(source, R.id.lltCode, "field 'lltCode'", LinearLayout.class);
    target.tvwInviteCode = Utils.findRequiredViewAsType(source, R.id.tvwInviteCode, "field 'tvwInviteCode'", TextView.class);
    target.tvwTbCode = Utils.findRequiredViewAsType(source, R.id.tvwTbCode, "field 'tvwTbCode'", TextView.class);
    target.cbTbCode = Utils.findRequiredViewAsType(source, R.id.cbTbCode, "field 'cbTbCode'", CheckBox.class);
    target.cbShowBack = Utils.findRequiredViewAsType(source, R.id.cbShowBack, "field 'cbShowBack'", CheckBox.class);
    target.cbInviteCode = Utils.findRequiredViewAsType(source, R.id.cbInviteCode, "field 'cbInviteCode'", CheckBox.class);
    target.tvwCopyTbCode = Utils.findRequiredViewAsType(source, R.id.tvwCopyTbCode, "field 'tvwCopyTbCode'", TextView.class);
    target.lltSave = Utils.findRequiredViewAsType(source, R.id.lltSave, "field 'lltSave'", LinearLayout.class);
    target.lltWechat = Utils.findRequiredViewAsType(source, R.id.lltWechat, "field 'lltWechat'", LinearLayout.class);
    target.lltFriend = Utils.findRequiredViewAsType(source, R.id.lltFriend, "field 'lltFriend'", LinearLayout.class);
    target.lltQQ = Utils.findRequiredViewAsType(source, R.id.lltQQ, "field 'lltQQ'", LinearLayout.class);
    target.lltQQZoon = Utils.findRequiredViewAsType(source, R.id.lltQQZoon, "field 'lltQQZoon'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GoodsShareAct target = this.target;
    // A second unbind throws instead of passing silently, so each binding object allows exactly
    // one bind and one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views. A field added to the
    // constructor needs a matching line here.
    target.btnBack = null;
    target.tvwEarning = null;
    target.rlvImgs = null;
    target.cbShareBar = null;
    target.lltDownloadImg = null;
    target.lltIntro = null;
    target.tvwIntro = null;
    target.rltCopy = null;
    target.tvwTitle = null;
    target.tvwSaleIn = null;
    target.tvwCouponPrice = null;
    target.tvwUseCat = null;
    target.lltCode = null;
    target.tvwInviteCode = null;
    target.tvwTbCode = null;
    target.cbTbCode = null;
    target.cbShowBack = null;
    target.cbInviteCode = null;
    target.tvwCopyTbCode = null;
    target.lltSave = null;
    target.lltWechat = null;
    target.lltFriend = null;
    target.lltQQ = null;
    target.lltQQZoon = null;
  }
}
