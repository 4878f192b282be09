/*
 * Looks up five views by id in the given layout root and assigns them to a CategoryFrag's fields,
 * then nulls the same fields when unbind is called.
 */
package cn.callazo.jucat.ui.frag;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;
import cn.callazo.jucat.view.MyRecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CategoryFrag_ViewBinding implements Unbinder {
  private CategoryFrag target;

  public CategoryFrag_ViewBinding(CategoryFrag target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws when the id is absent from source or the view
    // has another type, so the layout must contain all five ids.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
    target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.ivGoodsImg, "field 'ivGoodsImg'", ImageView.class);
    target.rlvCategoryList = Utils.findRequiredViewAsType(source, R.id.rlvCategoryList, "field 'rlvCategoryList'", MyRecyclerView.class);
    target.rlvRecommendList = Utils.findRequiredViewAsType(source, R.id.rlvRecommendList, "field 'rlvRecommendList'", MyRecyclerView.class);
    target.rlvGoodsList = Utils.findRequiredViewAsType(source, R.id.rlvGoodsList, "field 'rlvGoodsList'", MyRecyclerView.class);
  }

  @Override
  public void unbind() {
    CategoryFrag target = this.target;
    // A second unbind finds target null and throws; the binder is single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefresh = null;
    target.ivGoodsImg = null;
    target.rlvCategoryList = null;
    target.rlvRecommendList = null;
    target.rlvGoodsList = null;
  }
}
