/*
 * Binds each view field of GoodsDetailAct to a view found by id in a layout, and later clears
 * those fields. A constructor looks up every id under a root view with ButterKnife's required-view
 * helpers, which throw when an id is absent or, for typed lookups, when the view is not of the
 * expected class. The instance holds the activity until unbind nulls every field it set, so the
 * activity stops referencing its views. unbind may succeed only once per instance.
 */
package cn.callazo.jucat.ui.act;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;
import cn.callazo.jucat.view.MyRecyclerView;

public class GoodsDetailAct_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are written. It is non-null from construction until unbind, which
   * uses null to mark the bindings as cleared.
   */
  private GoodsDetailAct target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or every required lookup fails.
   */
  public GoodsDetailAct_ViewBinding(GoodsDetailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Writes straight into the activity's fields, so those fields must be visible within this
   * package. If any lookup throws, the constructor stops part way: fields assigned before the
   * failing id keep their views and the later ones stay unassigned.
   */
  public GoodsDetailAct_ViewBinding(GoodsDetailAct target, View source) {
    this.target = target;

    // The activity's root layout id goes into a field named view and is bound without a type
    // check.
    target.view = Utils.findRequiredView(source, R.id.a_goods_detail_main, "field 'view'");
    // Each typed lookup casts the found view to the given class. A view that is neither that class
    // nor a subclass fails binding, and the quoted field description appears in the exception
    // message to identify it.
    target.rltTop = Utils.findRequiredViewAsType(source, R.id.rltTop, "field 'rltTop'", RelativeLayout.class);
    target.rltVideo = Utils.findRequiredViewAsType(source, R.id.rltVideo, "field 'rltVideo'", RelativeLayout.class);
    target.videoImg = Utils.findRequiredViewAsType(source, R.id.videoImg, "field 'videoImg'", ImageView.class);
    target.videoImgLogo = Utils.findRequiredViewAsType(source, R.id.videoImgLogo, "field 'videoImgLogo'", ImageView.class);
    target.tvwIndicator = Utils.findRequiredViewAsType(source, R.id.tvwIndicator, "field 'tvwIndicator'", TextView.class);
    // This is the androidx ViewPager, so the layout must declare that class or a subclass under
    // this id for the cast to pass.
    target.vprRecoImage = Utils.findRequiredViewAsType(source, R.id.vprRecoImage, "field 'vprRecoImage'", ViewPager.class);
    target.rltTopBar = Utils.findRequiredViewAsType(source, R.id.rltTopBar, "field 'rltTopBar'", RelativeLayout.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btnShare, "field 'btnShare'", ImageButton.class);
    target.lltPopBuyer = Utils.findRequiredViewAsType(source, R.id.lltPopBuyer, "field 'lltPopBuyer'", LinearLayout.class);
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.ivUserAvatar, "field 'ivUserAvatar'", ImageView.class);
    target.tvwUserNickName = Utils.findRequiredViewAsType(source, R.id.tvwUserNickName, "field 'tvwUserNickName'", TextView.class);
    target.tvwUserDesc = Utils.findRequiredViewAsType(source, R.id.tvwUserDesc, "field 'tvwUserDesc'", TextView.class);
    target.rltCheck = Utils.findRequiredViewAsType(source, R.id.rltCheck, "field 'rltCheck'", RelativeLayout.class);
    // The radio group and its two buttons are each looked up by their own id, so every one of the
    // three needs an id in the layout, not only the group.
    target.rgTrade = Utils.findRequiredViewAsType(source, R.id.rgTrade, "field 'rgTrade'", RadioGroup.class);
    target.btnVideo = Utils.findRequiredViewAsType(source, R.id.btnVideo, "field 'btnVideo'", RadioButton.class);
    target.btnPic = Utils.findRequiredViewAsType(source, R.id.btnPic, "field 'btnPic'", RadioButton.class);
    target.lltInfo = Utils.findRequiredViewAsType(source, R.id.lltInfo, "field 'lltInfo'", LinearLayout.class);
    target.tvwCouponPrice = Utils.findRequiredViewAsType(source, R.id.tvwCouponPrice, "field 'tvwCouponPrice'", TextView.class);
    target.tvwOldPrice = Utils.findRequiredViewAsType(source, R.id.tvwOldPrice, "field 'tvwOldPrice'", TextView.class);
    target.tvwEstEarning = Utils.findRequiredViewAsType(source, R.id.tvwEstEarning, "field 'tvwEstEarning'", TextView.class);
    target.tvwSaleNumber = Utils.findRequiredViewAsType(source, R.id.tvwSaleNumber, "field 'tvwSaleNumber'", TextView.class);
    target.tvwMaxEarning = Utils.findRequiredViewAsType(source, R.id.tvwMaxEarning, "field 'tvwMaxEarning'", TextView.class);
    target.tvwUpgrade = Utils.findRequiredViewAsType(source, R.id.tvwUpgrade, "field 'tvwUpgrade'", TextView.class);
    target.tvwGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tvwGoodsTitle, "field 'tvwGoodsTitle'", TextView.class);
    target.tvwUpgradeDesc = Utils.findRequiredViewAsType(source, R.id.tvwUpgradeDesc, "field 'tvwUpgradeDesc'", TextView.class);
    // Every id in the coupon, store and service blocks is required, so a layout variant that
    // leaves out one of these sections fails binding rather than leaving the field null.
    target.rltGetCoupon = Utils.findRequiredViewAsType(source, R.id.rltGetCoupon, "field 'rltGetCoupon'", RelativeLayout.class);
    target.tvwCouponAmount = Utils.findRequiredViewAsType(source, R.id.tvwCouponAmount, "field 'tvwCouponAmount'", TextView.class);
    target.tvwCouponDate = Utils.findRequiredViewAsType(source, R.id.tvwCouponDate, "field 'tvwCouponDate'", TextView.class);
    target.lltGetCoupon = Utils.findRequiredViewAsType(source, R.id.lltGetCoupon, "field 'lltGetCoupon'", LinearLayout.class);
    // Bound as a plain View with no type check, as the field is declared View.
    target.vLine1 = Utils.findRequiredView(source, R.id.vLine1, "field 'vLine1'");
    target.lltStoreInfo = Utils.findRequiredViewAsType(source, R.id.lltStoreInfo, "field 'lltStoreInfo'", LinearLayout.class);
    target.ivStoreImg = Utils.findRequiredViewAsType(source, R.id.ivStoreImg, "field 'ivStoreImg'", ImageView.class);
    target.tvwStoreName = Utils.findRequiredViewAsType(source, R.id.tvwStoreName, "field 'tvwStoreName'", TextView.class);
    target.lltStore = Utils.findRequiredViewAsType(source, R.id.lltStore, "field 'lltStore'", LinearLayout.class);
    target.tvwGoodsDesc = Utils.findRequiredViewAsType(source, R.id.tvwGoodsDesc, "field 'tvwGoodsDesc'", TextView.class);
    target.tvwGoodsClass = Utils.findRequiredViewAsType(source, R.id.tvwGoodsClass, "field 'tvwGoodsClass'", TextView.class);
    target.tvwSaleService = Utils.findRequiredViewAsType(source, R.id.tvwSaleService, "field 'tvwSaleService'", TextView.class);
    target.tvwServiceClass = Utils.findRequiredViewAsType(source, R.id.tvwServiceClass, "field 'tvwServiceClass'", TextView.class);
    target.tvwDeliveryService = Utils.findRequiredViewAsType(source, R.id.tvwDeliveryService, "field 'tvwDeliveryService'", TextView.class);
    target.tvwDeliveryClass = Utils.findRequiredViewAsType(source, R.id.tvwDeliveryClass, "field 'tvwDeliveryClass'", TextView.class);
    target.lltRelatedGoods = Utils.findRequiredViewAsType(source, R.id.lltRelatedGoods, "field 'lltRelatedGoods'", LinearLayout.class);
    // Checked against the project's own MyRecyclerView class; a plain RecyclerView under this id
    // would fail the cast.
    target.rlvRelatedList = Utils.findRequiredViewAsType(source, R.id.rlvRelatedList, "field 'rlvRelatedList'", MyRecyclerView.class);
    target.lltGoodsDetailImg = Utils.findRequiredViewAsType(source, R.id.lltGoodsDetailImg, "field 'lltGoodsDetailImg'", LinearLayout.class);
    target.rltDetailInfo = Utils.findRequiredViewAsType(source, R.id.rltDetailInfo, "field 'rltDetailInfo'", RelativeLayout.class);
    target.ivDetailImgTag = Utils.findRequiredViewAsType(source, R.id.ivDetailImgTag, "field 'ivDetailImgTag'", ImageView.class);
    // Same rule as the other list: the layout must use MyRecyclerView or a subclass here.
    target.rlvGoodsImgList = Utils.findRequiredViewAsType(source, R.id.rlvGoodsImgList, "field 'rlvGoodsImgList'", MyRecyclerView.class);
    target.lltRecommendGoods = Utils.findRequiredViewAsType(source, R.id.lltRecommendGoods, "field 'lltRecommendGoods'", LinearLayout.class);
    target.rlvRecommendGoodsList = Utils.findRequiredViewAsType(source, R.id.rlvRecommendGoodsList, "field 'rlvRecommendGoodsList'", MyRecyclerView.class);
    target.lltBottom = Utils.findRequiredViewAsType(source, R.id.lltBottom, "field 'lltBottom'", LinearLayout.class);
    target.lltHome = Utils.findRequiredViewAsType(source, R.id.lltHome, "field 'lltHome'", LinearLayout.class);
    target.lltCollect = Utils.findRequiredViewAsType(source, R.id.lltCollect, "field 'lltCollect'", LinearLayout.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.ivCollect, "field 'ivCollect'", ImageView.class);
    target.tvwCollect = Utils.findRequiredViewAsType(source, R.id.tvwCollect, "field 'tvwCollect'", TextView.class);
    target.lltShare = Utils.findRequiredViewAsType(source, R.id.lltShare, "field 'lltShare'", LinearLayout.class);
    target.tvwShareEarning = Utils.findRequiredViewAsType(source, R.id.tvwShareEarning, "field 'tvwShareEarning'", TextView.class);
    target.lltBuy = Utils.findRequiredViewAsType(source, R.id.lltBuy, "field 'lltBuy'", LinearLayout.class);
    target.tvwBuyEarning = Utils.findRequiredViewAsType(source, R.id.tvwBuyEarning, "field 'tvwBuyEarning'", TextView.class);
    target.rltFounder = Utils.findRequiredViewAsType(source, R.id.rltFounder, "field 'rltFounder'", RelativeLayout.class);
    // A NestedScrollView under this id would fail, since it is not a subclass of ScrollView.
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ScrollView.class);
  }

  /**
   * Releases the views held by the activity's fields. The activity's fields stay null afterwards
   * until a new binding is made.
   */
  @Override
  public void unbind() {
    // Copied into a local before the field is cleared, so the nulling below can still reach the
    // activity.
    GoodsDetailAct target = this.target;
    // A second call finds null here and throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer refers to the activity even while the
    // rest runs.
    this.target = null;

    // Nulls every field the constructor set, in the same order. A field added to the constructor
    // needs a matching line here, or the activity keeps that view after unbinding.
    target.view = null;
    target.rltTop = null;
    target.rltVideo = null;
    target.videoImg = null;
    target.videoImgLogo = null;
    target.tvwIndicator = null;
    target.vprRecoImage = null;
    target.rltTopBar = null;
    target.btnBack = null;
    target.btnShare = null;
    target.lltPopBuyer = null;
    target.ivUserAvatar = null;
    target.tvwUserNickName = null;
    target.tvwUserDesc = null;
    target.rltCheck = null;
    target.rgTrade = null;
    target.btnVideo = null;
    target.btnPic = null;
    target.lltInfo = null;
    target.tvwCouponPrice = null;
    target.tvwOldPrice = null;
    target.tvwEstEarning = null;
    target.tvwSaleNumber = null;
    target.tvwMaxEarning = null;
    target.tvwUpgrade = null;
    target.tvwGoodsTitle = null;
    target.tvwUpgradeDesc = null;
    target.rltGetCoupon = null;
    target.tvwCouponAmount = null;
    target.tvwCouponDate = null;
    target.lltGetCoupon = null;
    target.vLine1 = null;
    target.lltStoreInfo = null;
    target.ivStoreImg = null;
    target.tvwStoreName = null;
    target.lltStore = null;
    target.tvwGoodsDesc = null;
    target.tvwGoodsClass = null;
    target.tvwSaleService = null;
    target.tvwServiceClass = null;
    target.tvwDeliveryService = null;
    target.tvwDeliveryClass = null;
    target.lltRelatedGoods = null;
    target.rlvRelatedList = null;
    target.lltGoodsDetailImg = null;
    target.rltDetailInfo = null;
    target.ivDetailImgTag = null;
    target.rlvGoodsImgList = null;
    target.lltRecommendGoods = null;
    target.rlvRecommendGoodsList = null;
    target.lltBottom = null;
    target.lltHome = null;
    target.lltCollect = null;
    target.ivCollect = null;
    target.tvwCollect = null;
    target.lltShare = null;
    target.tvwShareEarning = null;
    target.lltBuy = null;
    target.tvwBuyEarning = null;
    target.rltFounder = null;
    target.scroll_view = null;
  }
}
