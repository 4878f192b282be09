/*
 * Connects the view fields of SchoolNewFrag to the views with matching ids inside a given root
 * view, and clears those fields again on unbind. The constructor looks up each required view by id
 * and expected type; the lookup fails with a message naming the field when a view is absent or has
 * the wrong type.
 */
package cn.callazo.jucat.ui.frag;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SchoolNewFrag_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields were set; it becomes null after unbind, which marks the binding as
   * cleared.
   */
  private SchoolNewFrag target;

  public SchoolNewFrag_ViewBinding(SchoolNewFrag target, View source) {
    this.target = target;

    target.tvwTitle = Utils.findRequiredViewAsType(source, R.id.tvwTitle, "field 'tvwTitle'", TextView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'swipeRefresh'", SmartRefreshLayout.class);
    target.lltSearch = Utils.findRequiredViewAsType(source, R.id.lltSearch, "field 'lltSearch'", LinearLayout.class);
    target.rlvCategoryList = Utils.findRequiredViewAsType(source, R.id.rlvCategoryList, "field 'rlvCategoryList'", RecyclerView.class);
    target.lltHotAll = Utils.findRequiredViewAsType(source, R.id.lltHotAll, "field 'lltHotAll'", LinearLayout.class);
    target.rlvHotGoodsList = Utils.findRequiredViewAsType(source, R.id.rlvHotGoodsList, "field 'rlvHotGoodsList'", RecyclerView.class);
    target.lltZhuanLan = Utils.findRequiredViewAsType(source, R.id.lltZhuanLan, "field 'lltZhuanLan'", LinearLayout.class);
    target.rlvZhuanLanList = Utils.findRequiredViewAsType(source, R.id.rlvZhuanLanList, "field 'rlvZhuanLanList'", RecyclerView.class);
    target.rlvGoodsList = Utils.findRequiredViewAsType(source, R.id.rlvGoodsList, "field 'rlvGoodsList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SchoolNewFrag target = this.target;
    // Because the first call nulls target, a second unbind throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the old view tree be collected while the fragment itself
    // stays alive.
    target.tvwTitle = null;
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
