/*
 * Fills PlatformJDFrag's two view fields from the inflated layout when ButterKnife.bind creates
 * this binder, and nulls them on unbind. findRequiredViewAsType throws if an id is missing or the
 * view has another type.
 */
package cn.callazo.jucat.ui.frag;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PlatformJDFrag_ViewBinding implements Unbinder {
  private PlatformJDFrag target;

  public PlatformJDFrag_ViewBinding(PlatformJDFrag target, View source) {
    this.target = target;

    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
    target.rlvGoodsList = Utils.findRequiredViewAsType(source, R.id.rlvGoodsList, "field 'rlvGoodsList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PlatformJDFrag target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefresh = null;
    target.rlvGoodsList = null;
  }
}
