/*
 * Connects the featured fragment to six views of its layout. The constructor finds each view by
 * id, casts it to the field's type and assigns it, and unbind clears the same six fields. unbind
 * may run only once per binding.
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

public class PDDFeaturedFrag_ViewBinding implements Unbinder {
  private PDDFeaturedFrag target;

  public PDDFeaturedFrag_ViewBinding(final PDDFeaturedFrag target, View source) {
    // target stays set until unbind, which uses it to tell a first call from a repeat.
    this.target = target;

    // A missing id or a wrong widget type makes the lookup fail with an exception. swipeRefresh is
    // bound to the id swipe_refresh.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
    target.lltHotAll = Utils.findRequiredViewAsType(source, R.id.lltHotAll, "field 'lltHotAll'", LinearLayout.class);
    target.rlvHotGoodsList = Utils.findRequiredViewAsType(source, R.id.rlvHotGoodsList, "field 'rlvHotGoodsList'", MyRecyclerView.class);
    target.rlvRecommendGoodsList = Utils.findRequiredViewAsType(source, R.id.rlvRecommendGoodsList, "field 'rlvRecommendGoodsList'", MyRecyclerView.class);
    target.vprRecoImage = Utils.findRequiredViewAsType(source, R.id.vprRecoImage, "field 'vprRecoImage'", ViewPager.class);
    target.lltSmallDots = Utils.findRequiredViewAsType(source, R.id.lltSmallDots, "field 'lltSmallDots'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PDDFeaturedFrag target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the fragment's references to the old views.
    target.swipeRefresh = null;
    target.lltHotAll = null;
    target.rlvHotGoodsList = null;
    target.rlvRecommendGoodsList = null;
    target.vprRecoImage = null;
    target.lltSmallDots = null;
  }
}
