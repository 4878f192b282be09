/*
 * Connects a FeaturedFrag's fields to views in its layout and routes taps on seven views to the
 * fragment's onClickView. The constructor looks up each view by id and assigns it, and for each
 * clickable view it also keeps the view in a private field and attaches a debouncing listener.
 * unbind can run only once after construction: it nulls the fragment's fields, then removes each
 * saved listener so the views no longer reach the fragment through them.
 */
package cn.callazo.jucat.ui.frag;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;
import cn.callazo.jucat.view.MyRecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.youth.banner.Banner;

public class FeaturedFrag_ViewBinding implements Unbinder {
  private FeaturedFrag target;

  /**
   * These are kept apart from the fragment's fields because one clickable view has no field, and
   * because the fields are nulled before the listeners are removed.
   */
  private View hotAllClickView;
  private View iv9ClickView;
  private View ivBackMoneyClickView;
  private View ivSchoolClickView;
  private View ivTaskClickView;
  private View layoutNewPersonClickView;
  private View newPesonZxClickView;

  public FeaturedFrag_ViewBinding(final FeaturedFrag target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so each such view is looked up
    // only once.
    View view;
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
    target.rlvCategoryList = Utils.findRequiredViewAsType(source, R.id.rlvCategoryList, "field 'rlvCategoryList'", MyRecyclerView.class);
    target.banner2 = Utils.findRequiredViewAsType(source, R.id.banner2, "field 'banner2'", Banner.class);
    // The untyped view from findRequiredView gets the listener, and the cast copy fills the field;
    // the description names both uses so a lookup error can say which binding failed.
    view = Utils.findRequiredView(source, R.id.lltHotAll, "field 'lltHotAll' and method 'onClickView'");
    target.lltHotAll = Utils.castView(view, R.id.lltHotAll, "field 'lltHotAll'", LinearLayout.class);
    hotAllClickView = view;
    // ButterKnife's debouncing listener drops taps that arrive before the previous one has been
    // handled. Every listener passes the tapped view, so onClickView must tell the seven sources
    // apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.rlvHotGoodsList = Utils.findRequiredViewAsType(source, R.id.rlvHotGoodsList, "field 'rlvHotGoodsList'", RecyclerView.class);
    target.rlvTimeTitle = Utils.findRequiredViewAsType(source, R.id.rlvTimeTitle, "field 'rlvTimeTitle'", RecyclerView.class);
    target.rlvGuessLikeGoodsList = Utils.findRequiredViewAsType(source, R.id.rlvGuessLikeGoodsList, "field 'rlvGuessLikeGoodsList'", RecyclerView.class);
    target.rlvRecommendGoodsList = Utils.findRequiredViewAsType(source, R.id.rlvRecommendGoodsList, "field 'rlvRecommendGoodsList'", MyRecyclerView.class);
    target.vprRecoImage = Utils.findRequiredViewAsType(source, R.id.vprRecoImage, "field 'vprRecoImage'", ViewPager.class);
    target.lltSmallDots = Utils.findRequiredViewAsType(source, R.id.lltSmallDots, "field 'lltSmallDots'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv9, "field 'iv9' and method 'onClickView'");
    target.iv9 = Utils.castView(view, R.id.iv9, "field 'iv9'", ImageView.class);
    iv9ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBackMoney, "field 'ivBackMoney' and method 'onClickView'");
    target.ivBackMoney = Utils.castView(view, R.id.ivBackMoney, "field 'ivBackMoney'", ImageView.class);
    ivBackMoneyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSchool, "field 'ivSchool' and method 'onClickView'");
    target.ivSchool = Utils.castView(view, R.id.ivSchool, "field 'ivSchool'", ImageView.class);
    ivSchoolClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.rltTopBg = Utils.findRequiredViewAsType(source, R.id.rltTopBg, "field 'rltTopBg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ivTask, "field 'ivTask' and method 'onClickView'");
    target.ivTask = Utils.castView(view, R.id.ivTask, "field 'ivTask'", ImageView.class);
    ivTaskClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // These two fields are assigned as plain View with no cast, so any view type under these ids
    // fits.
    target.f_featured_layoutOldAction = Utils.findRequiredView(source, R.id.f_featured_layoutOldAction, "field 'f_featured_layoutOldAction'");
    target.f_featured_layoutNewAction = Utils.findRequiredView(source, R.id.f_featured_layoutNewAction, "field 'f_featured_layoutNewAction'");
    // The field name differs from the id here: xActionBanner comes from f_featured_actionBanner,
    // and xBanner below comes from f_featured_shopBanner.
    target.xActionBanner = Utils.findRequiredViewAsType(source, R.id.f_featured_actionBanner, "field 'xActionBanner'", XBanner.class);
    target.f_featured_layoutBg = Utils.findRequiredViewAsType(source, R.id.f_featured_layoutBg, "field 'f_featured_layoutBg'", LinearLayout.class);
    target.f_featured_acttonList = Utils.findRequiredViewAsType(source, R.id.f_featured_acttonList, "field 'f_featured_acttonList'", RecyclerView.class);
    target.xBanner = Utils.findRequiredViewAsType(source, R.id.f_featured_shopBanner, "field 'xBanner'", XBanner.class);
    // The id is spelled f_feature_layoutNewPeson, while the field is layoutNewPerson.
    view = Utils.findRequiredView(source, R.id.f_feature_layoutNewPeson, "field 'layoutNewPerson' and method 'onClickView'");
    target.layoutNewPerson = Utils.castView(view, R.id.f_feature_layoutNewPeson, "field 'layoutNewPerson'", RelativeLayout.class);
    layoutNewPersonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // This is a click-only binding: the view fills no fragment field, so newPesonZxClickView is
    // the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.f_feature_layoutNewPesonZx, "method 'onClickView'");
    newPesonZxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    FeaturedFrag target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefresh = null;
    target.rlvCategoryList = null;
    target.banner2 = null;
    target.lltHotAll = null;
    target.rlvHotGoodsList = null;
    target.rlvTimeTitle = null;
    target.rlvGuessLikeGoodsList = null;
    target.rlvRecommendGoodsList = null;
    target.vprRecoImage = null;
    target.lltSmallDots = null;
    target.iv9 = null;
    target.ivBackMoney = null;
    target.ivSchool = null;
    target.rltTopBg = null;
    target.ivTask = null;
    target.f_featured_layoutOldAction = null;
    target.f_featured_layoutNewAction = null;
    target.xActionBanner = null;
    target.f_featured_layoutBg = null;
    target.f_featured_acttonList = null;
    target.xBanner = null;
    target.layoutNewPerson = null;

    // Clearing each listener drops the anonymous class that captured the fragment, so the views
    // can no longer call onClickView or keep the fragment reachable after unbinding.
    hotAllClickView.setOnClickListener(null);
    hotAllClickView = null;
    iv9ClickView.setOnClickListener(null);
    iv9ClickView = null;
    ivBackMoneyClickView.setOnClickListener(null);
    ivBackMoneyClickView = null;
    ivSchoolClickView.setOnClickListener(null);
    ivSchoolClickView = null;
    ivTaskClickView.setOnClickListener(null);
    ivTaskClickView = null;
    layoutNewPersonClickView.setOnClickListener(null);
    layoutNewPersonClickView = null;
    newPesonZxClickView.setOnClickListener(null);
    newPesonZxClickView = null;
  }
}
