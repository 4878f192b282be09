/*
 * Assigns the four view fields of a HotGoodsAdapter.TaskHolder from its item view when the binding
 * is built, and sets them back to null in unbind so the holder stops referencing those views.
 */
package cn.callazo.jucat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class HotGoodsAdapter$TaskHolder_ViewBinding implements Unbinder {
  private HotGoodsAdapter.TaskHolder target;

  @UiThread
  public HotGoodsAdapter$TaskHolder_ViewBinding(HotGoodsAdapter.TaskHolder target, View source) {
    this.target = target;

    // Each lookup finds the view by id and checks its type. A missing id or a view of the wrong
    // class throws at once, with the quoted field name in the message.
    target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.ivGoodsImg, "field 'ivGoodsImg'", ImageView.class);
    target.tvwCoupon = Utils.findRequiredViewAsType(source, R.id.tvwCoupon, "field 'tvwCoupon'", TextView.class);
    target.tvwTitle = Utils.findRequiredViewAsType(source, R.id.tvwTitle, "field 'tvwTitle'", TextView.class);
    target.tvwCouponPrice = Utils.findRequiredViewAsType(source, R.id.tvwCouponPrice, "field 'tvwCouponPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotGoodsAdapter.TaskHolder target = this.target;
    // Clearing the stored target before the fields are nulled means a second unbind call finds
    // null here and fails, rather than quietly running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoodsImg = null;
    target.tvwCoupon = null;
    target.tvwTitle = null;
    target.tvwCouponPrice = null;
  }
}
