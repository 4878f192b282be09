/*
 * Binds 41 views of a MineFrag to its fields by resource id, all looked up under one source view,
 * and sets the same 41 fields to null on unbind. The constructor stores the target first. unbind
 * then uses that reference to clear every field and nulls it, so the fragment's fields hold views
 * only between binding and unbinding. The caller passes the inflated root of the fragment's
 * layout, since there is no constructor that finds a root on its own.
 */
package cn.callazo.jucat.ui.frag;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class MineFrag_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only while bound. A null value means unbind has already run.
   */
  private MineFrag target;

  @UiThread
  public MineFrag_ViewBinding(MineFrag target, View source) {
    // The target is stored before any lookup. If a lookup throws partway through, the fields
    // assigned before it keep their views and the exception leaves the constructor.
    this.target = target;

    // Each lookup searches under source for the id and casts the result to the given class. The
    // quoted text names the field in the exception thrown when the id is absent or the view has
    // another type.
    target.btnScan = Utils.findRequiredViewAsType(source, R.id.btnScan, "field 'btnScan'", ImageButton.class);
    target.tvwTitle = Utils.findRequiredViewAsType(source, R.id.tvwTitle, "field 'tvwTitle'", TextView.class);
    target.btnMsg = Utils.findRequiredViewAsType(source, R.id.btnMsg, "field 'btnMsg'", ImageButton.class);
    target.btnSetting = Utils.findRequiredViewAsType(source, R.id.btnSetting, "field 'btnSetting'", ImageButton.class);
    // ivLoginAvatar and the two layouts rltNotLogin and rltLogined are all required, so the layout
    // must contain every one of them even if only one is shown at a time.
    target.ivLoginAvatar = Utils.findRequiredViewAsType(source, R.id.ivLoginAvatar, "field 'ivLoginAvatar'", ImageView.class);
    target.rltNotLogin = Utils.findRequiredViewAsType(source, R.id.rltNotLogin, "field 'rltNotLogin'", RelativeLayout.class);
    target.tvwLoginNotice = Utils.findRequiredViewAsType(source, R.id.tvwLoginNotice, "field 'tvwLoginNotice'", TextView.class);
    target.rltLogined = Utils.findRequiredViewAsType(source, R.id.rltLogined, "field 'rltLogined'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvUserVip = Utils.findRequiredViewAsType(source, R.id.tvUserVip, "field 'tvUserVip'", TextView.class);
    target.tvwInviteCode = Utils.findRequiredViewAsType(source, R.id.tvwInviteCode, "field 'tvwInviteCode'", TextView.class);
    // The invite code and its copy control are separate views, each needing its own id in the
    // layout.
    target.tvwInviteCodeCopy = Utils.findRequiredViewAsType(source, R.id.tvwInviteCodeCopy, "field 'tvwInviteCodeCopy'", TextView.class);
    target.tvwUpgrade = Utils.findRequiredViewAsType(source, R.id.tvwUpgrade, "field 'tvwUpgrade'", TextView.class);
    target.tvwCatCoinNum = Utils.findRequiredViewAsType(source, R.id.tvwCatCoinNum, "field 'tvwCatCoinNum'", TextView.class);
    target.tvwCoinMarket = Utils.findRequiredViewAsType(source, R.id.tvwCoinMarket, "field 'tvwCoinMarket'", TextView.class);
    target.tvToday = Utils.findRequiredViewAsType(source, R.id.tvToday, "field 'tvToday'", TextView.class);
    target.tvThisMonth = Utils.findRequiredViewAsType(source, R.id.tvThisMonth, "field 'tvThisMonth'", TextView.class);
    target.tvLastMonth = Utils.findRequiredViewAsType(source, R.id.tvLastMonth, "field 'tvLastMonth'", TextView.class);
    target.tvwBalance = Utils.findRequiredViewAsType(source, R.id.tvwBalance, "field 'tvwBalance'", TextView.class);
    target.tvwWithdraw = Utils.findRequiredViewAsType(source, R.id.tvwWithdraw, "field 'tvwWithdraw'", TextView.class);
    target.tvwAll = Utils.findRequiredViewAsType(source, R.id.tvwAll, "field 'tvwAll'", TextView.class);
    // These RelativeLayout rows are bound by type only. The cast accepts a RelativeLayout subclass
    // but fails for any other layout class.
    target.rltPaid = Utils.findRequiredViewAsType(source, R.id.rltPaid, "field 'rltPaid'", RelativeLayout.class);
    target.rltCompleted = Utils.findRequiredViewAsType(source, R.id.rltCompleted, "field 'rltCompleted'", RelativeLayout.class);
    target.rltService = Utils.findRequiredViewAsType(source, R.id.rltService, "field 'rltService'", RelativeLayout.class);
    target.rltFindOrder = Utils.findRequiredViewAsType(source, R.id.rltFindOrder, "field 'rltFindOrder'", RelativeLayout.class);
    // This is the androidx ViewPager class. A view declared under this id as another pager type
    // fails the cast and throws.
    target.vprRecoImage = Utils.findRequiredViewAsType(source, R.id.vprRecoImage, "field 'vprRecoImage'", ViewPager.class);
    // lltSmallDots must be a LinearLayout or a subclass of it.
    target.lltSmallDots = Utils.findRequiredViewAsType(source, R.id.lltSmallDots, "field 'lltSmallDots'", LinearLayout.class);
    target.rltMyCollect = Utils.findRequiredViewAsType(source, R.id.rltMyCollect, "field 'rltMyCollect'", RelativeLayout.class);
    target.rltMyFootprint = Utils.findRequiredViewAsType(source, R.id.rltMyFootprint, "field 'rltMyFootprint'", RelativeLayout.class);
    target.rltAddress = Utils.findRequiredViewAsType(source, R.id.rltAddress, "field 'rltAddress'", RelativeLayout.class);
    target.rltMyEarning = Utils.findRequiredViewAsType(source, R.id.rltMyEarning, "field 'rltMyEarning'", RelativeLayout.class);
    target.rltHelpCenter = Utils.findRequiredViewAsType(source, R.id.rltHelpCenter, "field 'rltHelpCenter'", RelativeLayout.class);
    target.rltFeedback = Utils.findRequiredViewAsType(source, R.id.rltFeedback, "field 'rltFeedback'", RelativeLayout.class);
    target.rltTaskManage = Utils.findRequiredViewAsType(source, R.id.rltTaskManage, "field 'rltTaskManage'", RelativeLayout.class);
    target.rltTaskOrder = Utils.findRequiredViewAsType(source, R.id.rltTaskOrder, "field 'rltTaskOrder'", RelativeLayout.class);
    target.rltTaskPublish = Utils.findRequiredViewAsType(source, R.id.rltTaskPublish, "field 'rltTaskPublish'", RelativeLayout.class);
    target.rltTaskCenter = Utils.findRequiredViewAsType(source, R.id.rltTaskCenter, "field 'rltTaskCenter'", RelativeLayout.class);
    // lltAboutUs and lltSetting are LinearLayouts, unlike the RelativeLayout rows above, so
    // changing either in the layout means changing the class named here.
    target.lltAboutUs = Utils.findRequiredViewAsType(source, R.id.lltAboutUs, "field 'lltAboutUs'", LinearLayout.class);
    target.lltSetting = Utils.findRequiredViewAsType(source, R.id.lltSetting, "field 'lltSetting'", LinearLayout.class);
    target.tvwUseGuide = Utils.findRequiredViewAsType(source, R.id.tvwUseGuide, "field 'tvwUseGuide'", TextView.class);
    // This is the last required view. A field added to the constructor must also be nulled in
    // unbind, or the fragment keeps that view after unbinding.
    target.tvwPrivateGuide = Utils.findRequiredViewAsType(source, R.id.tvwPrivateGuide, "field 'tvwPrivateGuide'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFrag target = this.target;
    // A second unbind finds the reference already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared in the same order they were bound, one for one, so the two lists can
    // be checked side by side.
    target.btnScan = null;
    target.tvwTitle = null;
    target.btnMsg = null;
    target.btnSetting = null;
    target.ivLoginAvatar = null;
    target.rltNotLogin = null;
    target.tvwLoginNotice = null;
    target.rltLogined = null;
    target.tvName = null;
    target.tvUserVip = null;
    target.tvwInviteCode = null;
    target.tvwInviteCodeCopy = null;
    target.tvwUpgrade = null;
    target.tvwCatCoinNum = null;
    target.tvwCoinMarket = null;
    target.tvToday = null;
    target.tvThisMonth = null;
    target.tvLastMonth = null;
    target.tvwBalance = null;
    target.tvwWithdraw = null;
    target.tvwAll = null;
    target.rltPaid = null;
    target.rltCompleted = null;
    target.rltService = null;
    target.rltFindOrder = null;
    // Only the field reference to the pager is dropped. Its adapter and any listeners set
    // elsewhere are not touched here.
    target.vprRecoImage = null;
    target.lltSmallDots = null;
    target.rltMyCollect = null;
    target.rltMyFootprint = null;
    target.rltAddress = null;
    target.rltMyEarning = null;
    target.rltHelpCenter = null;
    target.rltFeedback = null;
    target.rltTaskManage = null;
    target.rltTaskOrder = null;
    target.rltTaskPublish = null;
    target.rltTaskCenter = null;
    target.lltAboutUs = null;
    target.lltSetting = null;
    target.tvwUseGuide = null;
    // After this line the fragment holds none of the 41 views.
    target.tvwPrivateGuide = null;
  }
}
