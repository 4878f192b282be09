/*
 * Fills SchoolFrag's eight package-private view fields from the inflated layout when ButterKnife
 * binds, and nulls them again on unbind. The constructor is marked for the UI thread and runs on
 * an already inflated layout; each id must exist there with the declared type, or binding throws.
 */
package cn.callazo.jucat.ui.frag;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SchoolFrag_ViewBinding implements Unbinder {
  private SchoolFrag target;

  @UiThread
  public SchoolFrag_ViewBinding(SchoolFrag target, View source) {
    this.target = target;

    // Lookups are independent, so their order does not matter; a failure in any one aborts the
    // constructor with the fields before it already set.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
    target.lltSearch = Utils.findRequiredViewAsType(source, R.id.lltSearch, "field 'lltSearch'", LinearLayout.class);
    target.rlvCategoryList = Utils.findRequiredViewAsType(source, R.id.rlvCategoryList, "field 'rlvCategoryList'", RecyclerView.class);
    target.lltHotAll = Utils.findRequiredViewAsType(source, R.id.lltHotAll, "field 'lltHotAll'", LinearLayout.class);
    target.rlvHotGoodsList = Utils.findRequiredViewAsType(source, R.id.rlvHotGoodsList, "field 'rlvHotGoodsList'", RecyclerView.class);
    target.lltZhuanLan = Utils.findRequiredViewAsType(source, R.id.lltZhuanLan, "field 'lltZhuanLan'", LinearLayout.class);
    target.rlvZhuanLanList = Utils.findRequiredViewAsType(source, R.id.rlvZhuanLanList, "field 'rlvZhuanLanList'", RecyclerView.class);
    target.rlvGoodsList = Utils.findRequiredViewAsType(source, R.id.rlvGoodsList, "field 'rlvGoodsList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolFrag target = this.target;
    // target doubles as the bound flag: the first unbind clears it, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefresh = null;
    target.lltSearch = null;
    target.rlvCategoryList = null;
    target.lltHotAll = null;
    target.rlvHotGoodsList = null;
    target.lltZhuanLan = null;
    target.rlvZhuanLanList = null;
    target.rlvGoodsList = null;
  }
}
