/*
 * Fills the view fields of SecKillAdapter.TaskHolder from a row view when ButterKnife.bind is
 * called on a holder, and clears them again on unbind. The constructor looks up each field by id
 * and by expected type, and fails at once if a view is missing or of the wrong class. unbind can
 * run only once per binding.
 */
package cn.callazo.jucat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class SecKillAdapter$TaskHolder_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can null the holder's fields. Setting it to null marks this binding as
   * already cleared.
   */
  private SecKillAdapter.TaskHolder target;

  @UiThread
  public SecKillAdapter$TaskHolder_ViewBinding(SecKillAdapter.TaskHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // given class. The quoted field name is used in that error message.
    target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.ivGoodsImg, "field 'ivGoodsImg'", ImageView.class);
    target.tvwTitle = Utils.findRequiredViewAsType(source, R.id.tvwTitle, "field 'tvwTitle'", TextView.class);
    target.tvwDesc = Utils.findRequiredViewAsType(source, R.id.tvwDesc, "field 'tvwDesc'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvwProgressTitle = Utils.findRequiredViewAsType(source, R.id.tvwProgressTitle, "field 'tvwProgressTitle'", TextView.class);
    target.tvwCouponPrice = Utils.findRequiredViewAsType(source, R.id.tvwCouponPrice, "field 'tvwCouponPrice'", TextView.class);
    target.tvwOldPrice = Utils.findRequiredViewAsType(source, R.id.tvwOldPrice, "field 'tvwOldPrice'", TextView.class);
    target.tvwCoupon = Utils.findRequiredViewAsType(source, R.id.tvwCoupon, "field 'tvwCoupon'", TextView.class);
    target.tvwCouponBack = Utils.findRequiredViewAsType(source, R.id.tvwCouponBack, "field 'tvwCouponBack'", TextView.class);
    target.tvwBuy = Utils.findRequiredViewAsType(source, R.id.tvwBuy, "field 'tvwBuy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecKillAdapter.TaskHolder target = this.target;
    // A second unbind call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.ivGoodsImg = null;
    target.tvwTitle = null;
    target.tvwDesc = null;
    target.progressBar = null;
    target.tvwProgressTitle = null;
    target.tvwCouponPrice = null;
    target.tvwOldPrice = null;
    target.tvwCoupon = null;
    target.tvwCouponBack = null;
    target.tvwBuy = null;
  }
}
