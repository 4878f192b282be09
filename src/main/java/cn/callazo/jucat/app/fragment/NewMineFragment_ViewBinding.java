/*
 * Binds the views of an inflated layout into the fields of NewMineFragment and sends clicks from
 * twenty-four of those views to its single onViewClicked method. The constructor does all lookups
 * at once. Plain fields are found and cast in one call. Clickable views are found, cast when the
 * target field is typed, stored in a private field of this binding and given a listener. unbind
 * reverses this: it clears the fragment's fields, then removes each stored listener and drops the
 * stored view. It must run at most once per binding.
 */
package cn.callazo.jucat.app.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

import com.stx.xhb.xbanner.XBanner;
import com.stx.xmarqueeview.XMarqueeView;

public class NewMineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding fills. unbind sets it to null, and that null is also the
   * sign that the bindings were already cleared, so a second unbind call throws.
   */
  private NewMineFragment target;

  /**
   * Each of these twenty-four fields holds one clickable view so unbind can remove its listener
   * later. They are separate from the fragment's fields, because some clickable views, such as the
   * invite-code copy view, have no fragment field at all.
   */
  private View ivVipView;
  private View tvIdView;
  private View tvSmrzView;
  private View tvwWithdrawView;
  private View tvDsView;
  private View f_new_layoutGxNumView;
  private View f_new_layoutHyNumView;
  private View rltMyReceiveView;
  private View tvwInviteCodeCopyView;
  private View tvTbView;
  private View layoutGMbView;
  private View layoutMbView;
  private View tvwMbJsDesViewView;
  private View tvwMbJsViewView;
  private View rltQianBaoView;
  private View rltMyTaskView;
  private View rltInviteTbView;
  private View layoutHelpCenterView;
  private View rltNoticeLayoutPublishView;
  private View rltServiceView;
  private View layoutSwdjViewView;
  private View tvUpdateVipView;
  private View layoutJlbjView;
  private View layoutMrflView;

  /**
   * The source layout must contain every id used below. Utils.findRequiredView throws
   * IllegalStateException when an id is missing, and the description string it receives names the
   * field or method that failed to bind.
   */
  public NewMineFragment_ViewBinding(NewMineFragment target, View source) {
    this.target = target;

    // Scratch variable reused for every clickable lookup. It is overwritten by each find and then
    // copied into its own stored field before the next lookup.
    View view;
    // findRequiredViewAsType finds the view and casts it to the given class in one step. It is
    // used for every field that needs no click handler.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.f_new_mine_swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.tvwTitle = Utils.findRequiredViewAsType(source, R.id.tvwTitle, "field 'tvwTitle'", TextView.class);
    target.btnMsg = Utils.findRequiredViewAsType(source, R.id.btnMsg, "field 'btnMsg'", ImageButton.class);
    target.btnSetting = Utils.findRequiredViewAsType(source, R.id.btnSetting, "field 'btnSetting'", ImageButton.class);
    target.ivLoginAvatar = Utils.findRequiredViewAsType(source, R.id.ivLoginAvatar, "field 'ivLoginAvatar'", ImageView.class);
    target.rltNotLogin = Utils.findRequiredViewAsType(source, R.id.rltNotLogin, "field 'rltNotLogin'", RelativeLayout.class);
    target.tvwLoginNotice = Utils.findRequiredViewAsType(source, R.id.tvwLoginNotice, "field 'tvwLoginNotice'", TextView.class);
    target.rltLogined = Utils.findRequiredViewAsType(source, R.id.rltLogined, "field 'rltLogined'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    // Clickable fields use a two-step pattern: find the raw view, cast it with castView, keep the
    // raw view in ivVipView, then attach the listener. The description mentions both the field and
    // onViewClicked, so an error identifies which binding failed.
    view = Utils.findRequiredView(source, R.id.f_new_mine_ivVip, "field 'ivVip' and method 'onViewClicked'");
    target.ivVip = Utils.castView(view, R.id.f_new_mine_ivVip, "field 'ivVip'", ImageView.class);
    ivVipView = view;
    // All twenty-four listeners forward to the same target.onViewClicked, so the fragment must
    // tell clicks apart by the view it receives. For example, a tap on the VIP image arrives with
    // v.getId() equal to R.id.f_new_mine_ivVip. DebouncingOnClickListener drops a rapid repeat tap
    // before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target here is the constructor parameter captured by the anonymous class, not
        // this.target. Clearing the binding's field in unbind therefore does not affect it; only
        // removing the listener stops these calls.
        target.onViewClicked(v);
      }
    });
    target.xMarqueeView = Utils.findRequiredViewAsType(source, R.id.f_new_mMrfl, "field 'xMarqueeView'", XMarqueeView.class);
    target.tvUserVip = Utils.findRequiredViewAsType(source, R.id.tvUserVip, "field 'tvUserVip'", TextView.class);
    target.tvwInviteCode = Utils.findRequiredViewAsType(source, R.id.tvwInviteCode, "field 'tvwInviteCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.f_new_mine_tvId, "field 'tvId' and method 'onViewClicked'");
    target.tvId = Utils.castView(view, R.id.f_new_mine_tvId, "field 'tvId'", TextView.class);
    tvIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This id is referenced exactly as it is spelled in the layout resources, so renaming the
    // resource means changing both this lookup and the cast on the next line.
    view = Utils.findRequiredView(source, R.id.a_new_main_tvSmrZ, "field 'tvSmrz' and method 'onViewClicked'");
    target.tvSmrz = Utils.castView(view, R.id.a_new_main_tvSmrZ, "field 'tvSmrz'", TextView.class);
    tvSmrzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.f_new_mine_imvSmrz = Utils.findRequiredViewAsType(source, R.id.f_new_mine_imvSmrz, "field 'f_new_mine_imvSmrz'", ImageView.class);
    target.tvwBalance = Utils.findRequiredViewAsType(source, R.id.f_new_main_tvwBalance, "field 'tvwBalance'", TextView.class);
    target.tvMbNum = Utils.findRequiredViewAsType(source, R.id.f_new_main_tvMbNum, "field 'tvMbNum'", TextView.class);
    // Same two-step clickable binding as above. castView throws if the view with this id is not a
    // TextView, and its message names tvwWithdraw.
    view = Utils.findRequiredView(source, R.id.f_new_maie_tvwWithdraw, "field 'tvwWithdraw' and method 'onViewClicked'");
    target.tvwWithdraw = Utils.castView(view, R.id.f_new_maie_tvwWithdraw, "field 'tvwWithdraw'", TextView.class);
    tvwWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_new_mine_tvdS, "field 'tvDs' and method 'onViewClicked'");
    target.tvDs = Utils.castView(view, R.id.f_new_mine_tvdS, "field 'tvDs'", TextView.class);
    tvDsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDsNNum = Utils.findRequiredViewAsType(source, R.id.f_new_mine_tvrDsNNum, "field 'tvDsNNum'", TextView.class);
    target.tvwCatCoinNum = Utils.findRequiredViewAsType(source, R.id.f_new_tvwCatCoinNum, "field 'tvwCatCoinNum'", TextView.class);
    // The fragment field is a plain View, so no castView step is needed. The raw view goes
    // straight into the field and into the stored reference used by unbind.
    view = Utils.findRequiredView(source, R.id.f_new_layoutGxNum, "field 'f_new_layoutGxNum' and method 'onViewClicked'");
    target.f_new_layoutGxNum = view;
    f_new_layoutGxNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvwGxNum = Utils.findRequiredViewAsType(source, R.id.f_new_tvwGxNum, "field 'tvwGxNum'", TextView.class);
    // Also a plain View, bound like f_new_layoutGxNum: the field, the stored reference and the
    // listener all point to the same object.
    view = Utils.findRequiredView(source, R.id.f_new_layoutHyNum, "field 'f_new_layoutHyNum' and method 'onViewClicked'");
    target.f_new_layoutHyNum = view;
    f_new_layoutHyNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvwHyNum = Utils.findRequiredViewAsType(source, R.id.f_new_tvwHyNum, "field 'tvwHyNum'", TextView.class);
    target.tvToday = Utils.findRequiredViewAsType(source, R.id.tvToday, "field 'tvToday'", TextView.class);
    target.tvYesterday = Utils.findRequiredViewAsType(source, R.id.tvYesterday, "field 'tvYesterday'", TextView.class);
    target.tvThisMonth = Utils.findRequiredViewAsType(source, R.id.tvThisMonth, "field 'tvThisMonth'", TextView.class);
    target.tvLastMonth = Utils.findRequiredViewAsType(source, R.id.tvLastMonth, "field 'tvLastMonth'", TextView.class);
    target.imvGif = Utils.findRequiredViewAsType(source, R.id.f_new_imvGif, "field 'imvGif'", ImageView.class);
    // The cast class comes from the field's declared type, here LinearLayout, not from its name.
    // If the layout element with this id is a different class, the lookup throws a cast error.
    target.rltQianDao = Utils.findRequiredViewAsType(source, R.id.rltQianDao, "field 'rltQianDao'", LinearLayout.class);
    target.rltEarning = Utils.findRequiredViewAsType(source, R.id.rltEarning, "field 'rltEarning'", RelativeLayout.class);
    target.rltMyOrder = Utils.findRequiredViewAsType(source, R.id.rltMyOrder, "field 'rltMyOrder'", RelativeLayout.class);
    target.rltTeam = Utils.findRequiredViewAsType(source, R.id.rltTeam, "field 'rltTeam'", RelativeLayout.class);
    target.rltInvite = Utils.findRequiredViewAsType(source, R.id.rltInvite, "field 'rltInvite'", RelativeLayout.class);
    target.xBanner = Utils.findRequiredViewAsType(source, R.id.f_new_banner, "field 'xBanner'", XBanner.class);
    target.rltPubTask = Utils.findRequiredViewAsType(source, R.id.f_new_rltPubTask, "field 'rltPubTask'", RelativeLayout.class);
    target.rltMogStar = Utils.findRequiredViewAsType(source, R.id.rltMogStar, "field 'rltMogStar'", LinearLayout.class);
    target.rltMakeMoney = Utils.findRequiredViewAsType(source, R.id.rltMakeMoney, "field 'rltMakeMoney'", LinearLayout.class);
    // rltMyReceive is the only RelativeLayout among the fields that also get a click handler, and
    // it follows the same find, cast, store and listen order.
    view = Utils.findRequiredView(source, R.id.rltMyReceive, "field 'rltMyReceive' and method 'onViewClicked'");
    target.rltMyReceive = Utils.castView(view, R.id.rltMyReceive, "field 'rltMyReceive'", RelativeLayout.class);
    rltMyReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivMyFootprint = Utils.findRequiredViewAsType(source, R.id.ivMyFootprint, "field 'ivMyFootprint'", ImageView.class);
    target.tvrltWaitSumbit = Utils.findRequiredViewAsType(source, R.id.f_new_tvrltWaitSumbit, "field 'tvrltWaitSumbit'", TextView.class);
    target.rltTaskMan = Utils.findRequiredViewAsType(source, R.id.rltTaskMan, "field 'rltTaskMan'", RelativeLayout.class);
    target.rltNotice = Utils.findRequiredViewAsType(source, R.id.rltNotice, "field 'rltNotice'", RelativeLayout.class);
    target.rltSchool = Utils.findRequiredViewAsType(source, R.id.rltSchool, "field 'rltSchool'", RelativeLayout.class);
    target.rltCollect = Utils.findRequiredViewAsType(source, R.id.rltCollect, "field 'rltCollect'", RelativeLayout.class);
    target.tvwUseGuide = Utils.findRequiredViewAsType(source, R.id.a_setting_tvwUseGuide, "field 'tvwUseGuide'", TextView.class);
    target.tvwPrivateGuide = Utils.findRequiredViewAsType(source, R.id.a_setting_tvwPrivateGuide, "field 'tvwPrivateGuide'", TextView.class);
    target.rltWithdraw = Utils.findRequiredViewAsType(source, R.id.rltWithdraw, "field 'rltWithdraw'", RelativeLayout.class);
    target.f_new_mine_layoutUpdateVip = Utils.findRequiredViewAsType(source, R.id.f_new_mine_layoutUpdateVip, "field 'f_new_mine_layoutUpdateVip'", LinearLayout.class);
    // The untyped findRequiredView is used because viewYj is a plain View. It gets no listener and
    // so has no stored reference for unbind.
    target.viewYj = Utils.findRequiredView(source, R.id.f_new_layoutYj, "field 'viewYj'");
    // From here to the end, views are bound only for clicks. The description names just the
    // method, and the stored field is the only reference this code keeps, which is why unbind can
    // still reach it.
    view = Utils.findRequiredView(source, R.id.f_new_tvwInviteCodeCopy, "method 'onViewClicked'");
    tvwInviteCodeCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_new_mine_tvTb, "method 'onViewClicked'");
    tvTbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_new_layoutGMb, "method 'onViewClicked'");
    layoutGMbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_new_layoutMb, "method 'onViewClicked'");
    layoutMbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Stored under tvwMbJsDesViewView. unbind uses this exact field to remove the listener, so a
    // rename must change both places.
    view = Utils.findRequiredView(source, R.id.f_new_tvwMbJsDes, "method 'onViewClicked'");
    tvwMbJsDesViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_new_tvwMbJs, "method 'onViewClicked'");
    tvwMbJsViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_new_mine_rltQianBao, "method 'onViewClicked'");
    rltQianBaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_new_mine_rltMyTask, "method 'onViewClicked'");
    rltMyTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_new_rltInviteTb, "method 'onViewClicked'");
    rltInviteTbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_new_mine_layoutHelpCenter, "method 'onViewClicked'");
    layoutHelpCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_new_rltNotice_layouytPublish, "method 'onViewClicked'");
    rltNoticeLayoutPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_new_rltService, "method 'onViewClicked'");
    rltServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Stored under layoutSwdjViewView, which unbind also references by this name.
    view = Utils.findRequiredView(source, R.id.f_new_mine_layoutSwdj, "method 'onViewClicked'");
    layoutSwdjViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_new_mine_tvUpdateVip, "method 'onViewClicked'");
    tvUpdateVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_new_layoutJlbj, "method 'onViewClicked'");
    layoutJlbjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last binding. When the constructor returns, every fragment field and all twenty-four stored
    // click views are non-null.
    view = Utils.findRequiredView(source, R.id.f_new_layoutMrfl, "method 'onViewClicked'");
    layoutMrflView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    NewMineFragment target = this.target;
    // Reached only on a second unbind call for the same binding, because the first call left
    // this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the fragment stop referencing views after its view is gone. Any
    // later fragment code that reads these fields without a null check would throw
    // NullPointerException.
    target.swipeRefresh = null;
    target.tvwTitle = null;
    target.btnMsg = null;
    target.btnSetting = null;
    target.ivLoginAvatar = null;
    target.rltNotLogin = null;
    target.tvwLoginNotice = null;
    target.rltLogined = null;
    target.tvName = null;
    target.ivVip = null;
    target.xMarqueeView = null;
    target.tvUserVip = null;
    target.tvwInviteCode = null;
    target.tvId = null;
    target.tvSmrz = null;
    target.f_new_mine_imvSmrz = null;
    target.tvwBalance = null;
    target.tvMbNum = null;
    target.tvwWithdraw = null;
    target.tvDs = null;
    target.tvDsNNum = null;
    target.tvwCatCoinNum = null;
    target.f_new_layoutGxNum = null;
    target.tvwGxNum = null;
    target.f_new_layoutHyNum = null;
    target.tvwHyNum = null;
    target.tvToday = null;
    target.tvYesterday = null;
    target.tvThisMonth = null;
    target.tvLastMonth = null;
    target.imvGif = null;
    target.rltQianDao = null;
    target.rltEarning = null;
    target.rltMyOrder = null;
    target.rltTeam = null;
    target.rltInvite = null;
    target.xBanner = null;
    target.rltPubTask = null;
    target.rltMogStar = null;
    target.rltMakeMoney = null;
    target.rltMyReceive = null;
    target.ivMyFootprint = null;
    target.tvrltWaitSumbit = null;
    target.rltTaskMan = null;
    target.rltNotice = null;
    target.rltSchool = null;
    target.rltCollect = null;
    target.tvwUseGuide = null;
    target.tvwPrivateGuide = null;
    target.rltWithdraw = null;
    target.f_new_mine_layoutUpdateVip = null;
    target.viewYj = null;

    // Each anonymous listener holds the fragment through the captured target. Setting the listener
    // to null and dropping the stored view removes both links between the views and the fragment
    // and this binding.
    ivVipView.setOnClickListener(null);
    ivVipView = null;
    tvIdView.setOnClickListener(null);
    tvIdView = null;
    tvSmrzView.setOnClickListener(null);
    tvSmrzView = null;
    tvwWithdrawView.setOnClickListener(null);
    tvwWithdrawView = null;
    tvDsView.setOnClickListener(null);
    tvDsView = null;
    f_new_layoutGxNumView.setOnClickListener(null);
    f_new_layoutGxNumView = null;
    f_new_layoutHyNumView.setOnClickListener(null);
    f_new_layoutHyNumView = null;
    rltMyReceiveView.setOnClickListener(null);
    rltMyReceiveView = null;
    // Views bound only for clicks have no fragment field to null above, so this pair is the only
    // cleanup they get.
    tvwInviteCodeCopyView.setOnClickListener(null);
    tvwInviteCodeCopyView = null;
    tvTbView.setOnClickListener(null);
    tvTbView = null;
    layoutGMbView.setOnClickListener(null);
    layoutGMbView = null;
    layoutMbView.setOnClickListener(null);
    layoutMbView = null;
    tvwMbJsDesViewView.setOnClickListener(null);
    tvwMbJsDesViewView = null;
    tvwMbJsViewView.setOnClickListener(null);
    tvwMbJsViewView = null;
    rltQianBaoView.setOnClickListener(null);
    rltQianBaoView = null;
    rltMyTaskView.setOnClickListener(null);
    rltMyTaskView = null;
    rltInviteTbView.setOnClickListener(null);
    rltInviteTbView = null;
    layoutHelpCenterView.setOnClickListener(null);
    layoutHelpCenterView = null;
    rltNoticeLayoutPublishView.setOnClickListener(null);
    rltNoticeLayoutPublishView = null;
    rltServiceView.setOnClickListener(null);
    rltServiceView = null;
    layoutSwdjViewView.setOnClickListener(null);
    layoutSwdjViewView = null;
    tvUpdateVipView.setOnClickListener(null);
    tvUpdateVipView = null;
    layoutJlbjView.setOnClickListener(null);
    layoutJlbjView = null;
    // Final pair. Each of the twenty-four stored views is detached and cleared exactly once here,
    // matching the twenty-four listeners set in the constructor.
    layoutMrflView.setOnClickListener(null);
    layoutMrflView = null;
  }
}
