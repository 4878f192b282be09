/*
 * Binds BlanceDetailActvity's swipeRefresh and rlvDataLst fields to their views by id and clears
 * them on unbind(). The one-argument constructor searches the window's decor view. A missing or
 * wrongly typed view makes either constructor throw, and unbind() nulls both fields and works only
 * once.
 */
package cn.callazo.jucat.app.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class BlanceDetailActvity_ViewBinding implements Unbinder {
  private BlanceDetailActvity target;

  @UiThread
  public BlanceDetailActvity_ViewBinding(BlanceDetailActvity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlanceDetailActvity_ViewBinding(BlanceDetailActvity target, View source) {
    this.target = target;

    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.a_balnce_detail_swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.rlvDataLst = Utils.findRequiredViewAsType(source, R.id.a_balnce_detail_rlvDataLst, "field 'rlvDataLst'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlanceDetailActvity target = this.target;
    // target doubles as the bound flag, so a second unbind() throws here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefresh = null;
    target.rlvDataLst = null;
  }
}
