/*
 * Binds the goods-detail screen's views into fields of a GoodsDetailActivity and wires its
 * clickable views to that activity's single onViewClicked method. The constructor looks up each
 * view by resource id under a root view, casts it to the field's declared type, and for clickable
 * views attaches a debouncing listener and keeps the view in a private field of this binder.
 * unbind later nulls every activity field and detaches every kept listener, and it can run only
 * once. The layout must already be in the window before construction, because each required lookup
 * throws when its id is absent.
 */
package cn.callazo.jucat.app.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;
import cn.callazo.jucat.view.MyRecyclerView;

import com.stx.xhb.xbanner.XBanner;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null and uses that to reject a
   * second call.
   */
  private GoodsDetailActivity target;

  /**
   * Each clickable view is held here so unbind can remove its listener, even for views with no
   * matching activity field.
   */
  private View aGoodDetailIbtBackView;

  private View aGoodDetailIbtShareView;

  private View aGoodDetailTvwUpgradeView;

  private View aGoodDetailTvGuiGslView;

  private View aGoodDetailLayoutFwView;

  private View aGoodDetailLayoutHomeView;

  private View aGoodDetailLayoutCusSercviceView;

  private View aGoodDetailLayoutAddCartView;

  private View aGoodDetailLayouttShareView;

  private View aGoodDetailLayouBuyView;

  private View aGoodDetailLayoutDetailImgTagView;

  private View aGoodDetailRltPublishView;

  private View aGoodDetailLayoutAddView;

  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's content
    // are found; calling this before the content view is set makes the first required lookup
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view is not a
    // RecyclerView; the quoted text only names the field in that error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.a_good_detail_rlvRelatedList, "field 'mRecyclerView'", RecyclerView.class);
    target.aDetauilBanner = Utils.findRequiredViewAsType(source, R.id.a_detauil_banner, "field 'aDetauilBanner'", XBanner.class);
    // One local is reused for every clickable view; the lookup, the cast to the field, the saved
    // reference and the listener each take the current value in turn.
    View view;
    // The lookup happens before the cast so the same untyped View can be both stored for unbind
    // and assigned, cast, to the activity field.
    view = Utils.findRequiredView(source, R.id.a_good_detail_ibtBack, "field 'aGoodDetailIbtBack' and method 'onViewClicked'");
    target.aGoodDetailIbtBack = Utils.castView(view, R.id.a_good_detail_ibtBack, "field 'aGoodDetailIbtBack'", ImageButton.class);
    aGoodDetailIbtBackView = view;
    // The debouncing listener suppresses rapid repeat clicks, then hands the clicked view to
    // onViewClicked, where the activity must tell the sources apart, presumably by view id, since
    // every listener here calls the same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.a_good_detail_ibtShare, "field 'aGoodDetailIbtShare' and method 'onViewClicked'");
    target.aGoodDetailIbtShare = Utils.castView(view, R.id.a_good_detail_ibtShare, "field 'aGoodDetailIbtShare'", ImageButton.class);
    aGoodDetailIbtShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain fields such as these get no listener, so unbind only nulls them and never touches
    // their click state.
    target.aGoodDetailTvwCouponPrice = Utils.findRequiredViewAsType(source, R.id.a_good_detail_tvwCouponPrice, "field 'aGoodDetailTvwCouponPrice'", TextView.class);
    target.aGoodDetailTvDlpi = Utils.findRequiredViewAsType(source, R.id.a_good_detail_tvDlpi, "field 'aGoodDetailTvDlpi'", TextView.class);
    target.aGoodDetailTvFlBfb = Utils.findRequiredViewAsType(source, R.id.a_good_detail_tvFlBfb, "field 'aGoodDetailTvFlBfb'", TextView.class);
    target.aGoodDetailTvwSaleNumber = Utils.findRequiredViewAsType(source, R.id.a_good_detail_tvwSaleNumber, "field 'aGoodDetailTvwSaleNumber'", TextView.class);
    target.rltFounder = Utils.findRequiredViewAsType(source, R.id.rltFounder, "field 'rltFounder'", RelativeLayout.class);
    target.aGoodDetailTvwUpgradeDesc = Utils.findRequiredViewAsType(source, R.id.a_good_detail_tvwUpgradeDesc, "field 'aGoodDetailTvwUpgradeDesc'", TextView.class);
    target.aGoodDetailTvwMaxEarning = Utils.findRequiredViewAsType(source, R.id.a_good_detail_tvwMaxEarning, "field 'aGoodDetailTvwMaxEarning'", TextView.class);
    view = Utils.findRequiredView(source, R.id.a_good_detail_tvwUpgrade, "field 'aGoodDetailTvwUpgrade' and method 'onViewClicked'");
    target.aGoodDetailTvwUpgrade = Utils.castView(view, R.id.a_good_detail_tvwUpgrade, "field 'aGoodDetailTvwUpgrade'", TextView.class);
    aGoodDetailTvwUpgradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.a_good_detail_tvwLabel, "field 'tvLabel'", TextView.class);
    target.aGoodDetailTvwGoodsTitle = Utils.findRequiredViewAsType(source, R.id.a_good_detail_tvwGoodsTitle, "field 'aGoodDetailTvwGoodsTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.a_good_detail_tvGuiGsl, "field 'aGoodDetailTvGuiGsl' and method 'onViewClicked'");
    target.aGoodDetailTvGuiGsl = Utils.castView(view, R.id.a_good_detail_tvGuiGsl, "field 'aGoodDetailTvGuiGsl'", TextView.class);
    aGoodDetailTvGuiGslView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.a_good_detail_layoutFw, "field 'aGoodDetailLayoutFw' and method 'onViewClicked'");
    target.aGoodDetailLayoutFw = Utils.castView(view, R.id.a_good_detail_layoutFw, "field 'aGoodDetailLayoutFw'", LinearLayout.class);
    aGoodDetailLayoutFwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.a_good_detail_tvwXgNum = Utils.findRequiredViewAsType(source, R.id.a_good_detail_tvwXgNum, "field 'a_good_detail_tvwXgNum'", TextView.class);
    // The field name does not follow the id's name; renaming either the id or the field must keep
    // the string and the id in this call in step.
    target.aGoodDetailLayoutTuijian = Utils.findRequiredViewAsType(source, R.id.a_good_detail_layoutRelatedGoods, "field 'aGoodDetailLayoutTuijian'", LinearLayout.class);
    target.aGoodDetailIvDetailImgTag = Utils.findRequiredViewAsType(source, R.id.a_good_detail_ivDetailImgTag, "field 'aGoodDetailIvDetailImgTag'", ImageView.class);
    // The cast is to MyRecyclerView, so the layout must declare that exact class or a subclass at
    // this id, not a plain RecyclerView.
    target.aGoodDetailRlvGoodsImgList = Utils.findRequiredViewAsType(source, R.id.a_good_detail_rlvGoodsImgList, "field 'aGoodDetailRlvGoodsImgList'", MyRecyclerView.class);
    target.aGoodDetailLltGoodsDetailImg = Utils.findRequiredViewAsType(source, R.id.a_good_detail_lltGoodsDetailImg, "field 'aGoodDetailLltGoodsDetailImg'", LinearLayout.class);
    target.aGoodDetailScrollView = Utils.findRequiredViewAsType(source, R.id.a_good_detail_scroll_view, "field 'aGoodDetailScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.a_good_detail_layoutHome, "field 'aGoodDetailLayoutHome' and method 'onViewClicked'");
    target.aGoodDetailLayoutHome = Utils.castView(view, R.id.a_good_detail_layoutHome, "field 'aGoodDetailLayoutHome'", LinearLayout.class);
    aGoodDetailLayoutHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.a_good_detail_layoutCusSercvice, "field 'aGoodDetailLayoutCusSercvice' and method 'onViewClicked'");
    target.aGoodDetailLayoutCusSercvice = Utils.castView(view, R.id.a_good_detail_layoutCusSercvice, "field 'aGoodDetailLayoutCusSercvice'", LinearLayout.class);
    aGoodDetailLayoutCusSercviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.a_good_detail_layoutAddCart, "field 'aGoodDetailLayoutAddCart' and method 'onViewClicked'");
    target.aGoodDetailLayoutAddCart = Utils.castView(view, R.id.a_good_detail_layoutAddCart, "field 'aGoodDetailLayoutAddCart'", LinearLayout.class);
    aGoodDetailLayoutAddCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.aGoodDetailTvwShareEarning = Utils.findRequiredViewAsType(source, R.id.a_good_detail_tvwShareEarning, "field 'aGoodDetailTvwShareEarning'", TextView.class);
    view = Utils.findRequiredView(source, R.id.a_good_detail_layouttShare, "field 'aGoodDetailLayouttShare' and method 'onViewClicked'");
    target.aGoodDetailLayouttShare = Utils.castView(view, R.id.a_good_detail_layouttShare, "field 'aGoodDetailLayouttShare'", LinearLayout.class);
    aGoodDetailLayouttShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.aGoodDetailTvwBuyEarning = Utils.findRequiredViewAsType(source, R.id.a_good_detail_tvwBuyEarning, "field 'aGoodDetailTvwBuyEarning'", TextView.class);
    view = Utils.findRequiredView(source, R.id.a_good_detail_layouBuy, "field 'aGoodDetailLayouBuy' and method 'onViewClicked'");
    target.aGoodDetailLayouBuy = Utils.castView(view, R.id.a_good_detail_layouBuy, "field 'aGoodDetailLayouBuy'", LinearLayout.class);
    aGoodDetailLayouBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.aGoodDetailLltBottom = Utils.findRequiredViewAsType(source, R.id.a_good_detail_lltBottom, "field 'aGoodDetailLltBottom'", LinearLayout.class);
    target.layoutDetail = Utils.findRequiredViewAsType(source, R.id.layoutDetail, "field 'layoutDetail'", RelativeLayout.class);
    // This id lacks the a_good_detail prefix but is still searched under the same source root, so
    // it must be inflated into the same view hierarchy.
    target.tvCNu = Utils.findRequiredViewAsType(source, R.id.layout_card_tvcNu, "field 'tvCNu'", TextView.class);
    target.tvXj = Utils.findRequiredViewAsType(source, R.id.a_good_detail_tvXj, "field 'tvXj'", TextView.class);
    target.layouttZs = Utils.findRequiredViewAsType(source, R.id.a_good_detail_layouttZs, "field 'layouttZs'", LinearLayout.class);
    target.a_good_detail_tvRemark = Utils.findRequiredViewAsType(source, R.id.a_good_detail_tvRemark, "field 'a_good_detail_tvRemark'", TextView.class);
    // Bound for its click only: no activity field receives this view, and the only reference kept
    // is the binder's private field used by unbind.
    view = Utils.findRequiredView(source, R.id.a_good_detail_LayoutDetailImgTag, "method 'onViewClicked'");
    aGoodDetailLayoutDetailImgTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.a_good_detail_rltPublish, "method 'onViewClicked'");
    aGoodDetailRltPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.a_good_detail_layoutAdd, "method 'onViewClicked'");
    aGoodDetailLayoutAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and cleared before any other work, so a second unbind call
    // fails at the null check instead of clearing twice.
    GoodsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops the activity from holding the old view tree after
    // unbind; any later use of these fields in the activity will see null.
    target.mRecyclerView = null;
    target.aDetauilBanner = null;
    target.aGoodDetailIbtBack = null;
    target.aGoodDetailIbtShare = null;
    target.aGoodDetailTvwCouponPrice = null;
    target.aGoodDetailTvDlpi = null;
    target.aGoodDetailTvFlBfb = null;
    target.aGoodDetailTvwSaleNumber = null;
    target.rltFounder = null;
    target.aGoodDetailTvwUpgradeDesc = null;
    target.aGoodDetailTvwMaxEarning = null;
    target.aGoodDetailTvwUpgrade = null;
    target.tvLabel = null;
    target.aGoodDetailTvwGoodsTitle = null;
    target.aGoodDetailTvGuiGsl = null;
    target.aGoodDetailLayoutFw = null;
    target.a_good_detail_tvwXgNum = null;
    target.aGoodDetailLayoutTuijian = null;
    target.aGoodDetailIvDetailImgTag = null;
    target.aGoodDetailRlvGoodsImgList = null;
    target.aGoodDetailLltGoodsDetailImg = null;
    target.aGoodDetailScrollView = null;
    target.aGoodDetailLayoutHome = null;
    target.aGoodDetailLayoutCusSercvice = null;
    target.aGoodDetailLayoutAddCart = null;
    target.aGoodDetailTvwShareEarning = null;
    target.aGoodDetailLayouttShare = null;
    target.aGoodDetailTvwBuyEarning = null;
    target.aGoodDetailLayouBuy = null;
    target.aGoodDetailLltBottom = null;
    target.layoutDetail = null;
    target.tvCNu = null;
    target.tvXj = null;
    target.layouttZs = null;
    target.a_good_detail_tvRemark = null;

    // Each saved view is non-null here because findRequiredView throws rather than returning null,
    // so removing listeners cannot fail on a first unbind; clearing them stops clicks from
    // reaching onViewClicked after unbinding.
    aGoodDetailIbtBackView.setOnClickListener(null);
    aGoodDetailIbtBackView = null;
    aGoodDetailIbtShareView.setOnClickListener(null);
    aGoodDetailIbtShareView = null;
    aGoodDetailTvwUpgradeView.setOnClickListener(null);
    aGoodDetailTvwUpgradeView = null;
    aGoodDetailTvGuiGslView.setOnClickListener(null);
    aGoodDetailTvGuiGslView = null;
    aGoodDetailLayoutFwView.setOnClickListener(null);
    aGoodDetailLayoutFwView = null;
    aGoodDetailLayoutHomeView.setOnClickListener(null);
    aGoodDetailLayoutHomeView = null;
    aGoodDetailLayoutCusSercviceView.setOnClickListener(null);
    aGoodDetailLayoutCusSercviceView = null;
    aGoodDetailLayoutAddCartView.setOnClickListener(null);
    aGoodDetailLayoutAddCartView = null;
    aGoodDetailLayouttShareView.setOnClickListener(null);
    aGoodDetailLayouttShareView = null;
    aGoodDetailLayouBuyView.setOnClickListener(null);
    aGoodDetailLayouBuyView = null;
    aGoodDetailLayoutDetailImgTagView.setOnClickListener(null);
    aGoodDetailLayoutDetailImgTagView = null;
    aGoodDetailRltPublishView.setOnClickListener(null);
    aGoodDetailRltPublishView = null;
    aGoodDetailLayoutAddView.setOnClickListener(null);
    aGoodDetailLayoutAddView = null;
  }
}
