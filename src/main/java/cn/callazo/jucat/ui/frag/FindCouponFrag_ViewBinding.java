/*
 * Binds the five views of FindCouponFrag's layout to its fields by id, and sets those fields back
 * to null on unbind.
 */
package cn.callazo.jucat.ui.frag;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;
import cn.callazo.jucat.view.MyRecyclerView;

public class FindCouponFrag_ViewBinding implements Unbinder {
  private FindCouponFrag target;

  @UiThread
  public FindCouponFrag_ViewBinding(FindCouponFrag target, View source) {
    this.target = target;

    // Each lookup finds the view by id inside source and casts it to the given type. A missing
    // view or a wrong type throws, and the quoted field name appears in the message.
    target.tvwGetCouponNum = Utils.findRequiredViewAsType(source, R.id.tvwGetCouponNum, "field 'tvwGetCouponNum'", TextView.class);
    target.tvwWithdraw = Utils.findRequiredViewAsType(source, R.id.tvwWithdraw, "field 'tvwWithdraw'", TextView.class);
    target.lltSearch = Utils.findRequiredViewAsType(source, R.id.lltSearch, "field 'lltSearch'", LinearLayout.class);
    target.rlvHotList = Utils.findRequiredViewAsType(source, R.id.rlvHotList, "field 'rlvHotList'", MyRecyclerView.class);
    target.rlvCategoryList = Utils.findRequiredViewAsType(source, R.id.rlvCategoryList, "field 'rlvCategoryList'", MyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindCouponFrag target = this.target;
    // unbind can run only once: target is cleared first, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvwGetCouponNum = null;
    target.tvwWithdraw = null;
    target.lltSearch = null;
    target.rlvHotList = null;
    target.rlvCategoryList = null;
  }
}
