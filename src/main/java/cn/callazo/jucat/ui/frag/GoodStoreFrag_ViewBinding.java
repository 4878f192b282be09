/*
 * Binds GoodStoreFrag's refresh layout and grid to its fields by id, and sets them back to null on
 * unbind.
 */
package cn.callazo.jucat.ui.frag;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodStoreFrag_ViewBinding implements Unbinder {
  private GoodStoreFrag target;

  @UiThread
  public GoodStoreFrag_ViewBinding(GoodStoreFrag target, View source) {
    this.target = target;

    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
    // The field rvGoodStoreList maps to the id goodStoreList. A missing view or a wrong type
    // throws, and the field name appears in the message.
    target.rvGoodStoreList = Utils.findRequiredViewAsType(source, R.id.goodStoreList, "field 'rvGoodStoreList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodStoreFrag target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefresh = null;
    target.rvGoodStoreList = null;
  }
}
