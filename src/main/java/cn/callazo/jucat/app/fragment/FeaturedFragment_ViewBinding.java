/*
 * Wires FeaturedFragment to its inflated layout. The constructor looks up each view by id and
 * stores it in the fragment's fields, then gives three views debounced click listeners that all
 * pass the clicked view to target.onClickView. It keeps its own references to those three views so
 * unbind can still detach their listeners after it has nulled the fragment's fields. Every lookup
 * is required, so the constructor fails at once on a layout that lacks any of these ids, and
 * unbind may run only once.
 */
package cn.callazo.jucat.app.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.callazo.jucat.R;
import cn.callazo.jucat.app.view.CustomViewPager;
import cn.callazo.jucat.view.MyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.youth.banner.Banner;

/**
 * Binds FeaturedFragment's views and clicks, as ButterKnife's generated binding would. Of the
 * views onClickView has a case for, f_featured_layout holds 查看全部 and the two balls.
 */
public class FeaturedFragment_ViewBinding implements Unbinder {
  private FeaturedFragment target;
  /**
   * The same view as the fragment's fFeaturedTvHotTaskAll, kept here because unbind nulls that
   * field before it removes the listener.
   */
  private View viewf_featured_tvHotTaskAll;
  /**
   * low_coupon_ball and high_backing_money_ball have no field in the fragment; they are bound only
   * as click sources.
   */
  private View viewlow_coupon_ball;
  private View viewhigh_backing_money_ball;

  public FeaturedFragment_ViewBinding(final FeaturedFragment target, View source) {
    this.target = target;

    // Reused for each of the three click targets in turn; the private fields above keep each one
    // for unbind.
    View view;
    target.vprRecoImage = Utils.findRequiredViewAsType(source, R.id.vprRecoImage, "field 'vprRecoImage'", ViewPager.class);
    target.lltSmallDots = Utils.findRequiredViewAsType(source, R.id.lltSmallDots, "field 'lltSmallDots'", LinearLayout.class);
    target.rlvCategoryList = Utils.findRequiredViewAsType(source, R.id.rlvCategoryList, "field 'rlvCategoryList'", MyRecyclerView.class);
    target.rlvHotGoodsList = Utils.findRequiredViewAsType(source, R.id.rlvHotGoodsList, "field 'rlvHotGoodsList'", RecyclerView.class);
    target.rlvTimeTitle = Utils.findRequiredViewAsType(source, R.id.rlvTimeTitle, "field 'rlvTimeTitle'", RecyclerView.class);
    target.rlvRecommendGoodsList = Utils.findRequiredViewAsType(source, R.id.rlvRecommendGoodsList, "field 'rlvRecommendGoodsList'", MyRecyclerView.class);
    target.rlvGuessLikeGoodsList = Utils.findRequiredViewAsType(source, R.id.rlvGuessLikeGoodsList, "field 'rlvGuessLikeGoodsList'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
    target.rltTopBg = Utils.findRequiredViewAsType(source, R.id.rltTopBg, "field 'rltTopBg'", RelativeLayout.class);
    target.banner2 = Utils.findRequiredViewAsType(source, R.id.banner2, "field 'banner2'", Banner.class);
    // Some field names differ from their ids, e.g. rList is bound from f_featured_rList; the
    // quoted text only names the field in the error thrown for a missing view.
    target.rList = Utils.findRequiredViewAsType(source, R.id.f_featured_rList, "field 'rList'", RecyclerView.class);
    target.hotTaskList = Utils.findRequiredViewAsType(source, R.id.f_featured_hotTaskList, "field 'hotTaskList'", RecyclerView.class);
    target.xBanner = Utils.findRequiredViewAsType(source, R.id.f_featured_shopBanner, "field 'xBanner'", XBanner.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.f_feature_vp, "field 'mPager'", CustomViewPager.class);
    target.rgTrade = Utils.findRequiredViewAsType(source, R.id.f_feature_rgTrade, "field 'rgTrade'", RadioGroup.class);
    target.fFeatureRvtDayTask = Utils.findRequiredViewAsType(source, R.id.f_feature_rvtDayTask, "field 'fFeatureRvtDayTask'", RadioButton.class);
    target.fFeatureRvtHotTask = Utils.findRequiredViewAsType(source, R.id.f_feature_rvtHotTask, "field 'fFeatureRvtHotTask'", RadioButton.class);
    target.fFeatureRvtNewPersonTask = Utils.findRequiredViewAsType(source, R.id.f_feature_rvtNewPersonTask, "field 'fFeatureRvtNewPersonTask'", RadioButton.class);
    target.f_feature_layoutTask = Utils.findRequiredViewAsType(source, R.id.f_feature_layoutTask, "field 'f_feature_layoutTask'", LinearLayout.class);
    target.fFeaturedTvHotTaskAll = Utils.findRequiredViewAsType(source, R.id.f_featured_tvHotTaskAll, "field 'fFeaturedTvHotTaskAll'", TextView.class);
    // Looked up a second time without a type check, since only setOnClickListener is needed; the
    // text names the method for the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.f_featured_tvHotTaskAll, "method 'onClickView'");
    viewf_featured_tvHotTaskAll = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // released on the main thread, so a fast double tap reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the constructor's final target parameter rather than this.target, so the call does
        // not depend on unbind's nulling; removing the listener in unbind is what stops it.
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.low_coupon_ball, "method 'onClickView'");
    viewlow_coupon_ball = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.high_backing_money_ball, "method 'onClickView'");
    viewhigh_backing_money_ball = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeaturedFragment target = this.target;
    // The first unbind nulls target, so any later call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Cleared in reverse order of binding; each is a plain assignment, so the order has no other
    // effect.
    target.fFeaturedTvHotTaskAll = null;
    target.f_feature_layoutTask = null;
    target.fFeatureRvtNewPersonTask = null;
    target.fFeatureRvtHotTask = null;
    target.fFeatureRvtDayTask = null;
    target.rgTrade = null;
    target.mPager = null;
    target.xBanner = null;
    target.hotTaskList = null;
    target.rList = null;
    target.banner2 = null;
    target.rltTopBg = null;
    target.swipeRefresh = null;
    target.scrollView = null;
    target.rlvGuessLikeGoodsList = null;
    target.rlvRecommendGoodsList = null;
    target.rlvTimeTitle = null;
    target.rlvHotGoodsList = null;
    target.rlvCategoryList = null;
    target.lltSmallDots = null;
    target.vprRecoImage = null;
    // Removing the listeners drops the anonymous classes, so the views stop holding a reference to
    // the fragment through them.
    viewf_featured_tvHotTaskAll.setOnClickListener(null);
    viewf_featured_tvHotTaskAll = null;
    viewlow_coupon_ball.setOnClickListener(null);
    viewlow_coupon_ball = null;
    viewhigh_backing_money_ball.setOnClickListener(null);
    viewhigh_backing_money_ball = null;
  }
}
