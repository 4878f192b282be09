/*
 * Binds the fragment's view fields from an inflated layout and clears them again. The constructor
 * looks up each view by id and type and fails when a required view is missing or has the wrong
 * type. unbind nulls the fields so the fragment stops referencing the views. It may run only once:
 * a second call finds target null and throws IllegalStateException.
 */
package cn.callazo.jucat.ui.frag;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;
import cn.callazo.jucat.view.MyRecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JDFeaturedFrag_ViewBinding implements Unbinder {
  private JDFeaturedFrag target;

  public JDFeaturedFrag_ViewBinding(JDFeaturedFrag target, View source) {
    this.target = target;

    // The field name in each message identifies which binding failed.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, 2131299525, "field 'swipeRefresh'", SmartRefreshLayout.class);
    target.lltHotAll = Utils.findRequiredViewAsType(source, R.id.lltHotAll, "field 'lltHotAll'", LinearLayout.class);
    target.rlvHotGoodsList = Utils.findRequiredViewAsType(source, R.id.rlvHotGoodsList, "field 'rlvHotGoodsList'", MyRecyclerView.class);
    target.rlvRecommendGoodsList = Utils.findRequiredViewAsType(source, 2131299397, "field 'rlvRecommendGoodsList'", MyRecyclerView.class);
    target.vprRecoImage = Utils.findRequiredViewAsType(source, R.id.vprRecoImage, "field 'vprRecoImage'", ViewPager.class);
    target.lltSmallDots = Utils.findRequiredViewAsType(source, R.id.lltSmallDots, "field 'lltSmallDots'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    JDFeaturedFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefresh = null;
    target.lltHotAll = null;
    target.rlvHotGoodsList = null;
    target.rlvRecommendGoodsList = null;
    target.vprRecoImage = null;
    target.lltSmallDots = null;
  }
}
