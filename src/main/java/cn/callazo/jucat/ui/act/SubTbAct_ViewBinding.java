/*
 * Binds SubTbAct's four view fields by id, searching the window's decor view by default;
 * findRequiredViewAsType fails if a view is missing or has another type. unbind clears the fields
 * and the target.
 */
package cn.callazo.jucat.ui.act;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SubTbAct_ViewBinding implements Unbinder {
  private SubTbAct target;

  public SubTbAct_ViewBinding(SubTbAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubTbAct_ViewBinding(SubTbAct target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    target.rltSearch = Utils.findRequiredViewAsType(source, R.id.rltSearch, "field 'rltSearch'", RelativeLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
    target.rlvRecommendGoodsList = Utils.findRequiredViewAsType(source, R.id.rlv_recommend_goods_list, "field 'rlvRecommendGoodsList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SubTbAct target = this.target;
    // A second unbind call throws, because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.rltSearch = null;
    target.swipeRefresh = null;
    target.rlvRecommendGoodsList = null;
  }
}
