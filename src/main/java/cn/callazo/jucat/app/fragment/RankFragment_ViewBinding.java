/*
 * Looks up RankFragment's text, image, list, marquee, layout, swipe-refresh and scroll views by
 * resource id, assigns them to its fields, and routes taps on three of them to the fragment's
 * onViewClicked. The constructor does every lookup at once and throws if an id is missing or has
 * the wrong view type. unbind reverses it by nulling each field and removing the three click
 * listeners, and it can run only once per binding.
 */
package cn.callazo.jucat.app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

import com.stx.xmarqueeview.XMarqueeView;

public class RankFragment_ViewBinding implements Unbinder {
  private RankFragment target;

  /**
   * The three clickable views are kept here only so unbind can detach their listeners, which
   * capture target.
   */
  private View fRankTvMoreView;

  private View itemRankTvMakeMbView;

  private View fRankTvGuizeView;

  /**
   * target is final because the click listeners below capture it and call back into it.
   */
  public RankFragment_ViewBinding(final RankFragment target, View source) {
    this.target = target;

    // view is reused for each clickable lookup: found untyped first, then cast for its field if it
    // has one, then given its listener.
    View view;
    // Each findRequiredViewAsType call finds the id under source and casts it, throwing with the
    // quoted field name if the view is absent or of another class.
    target.fRankTvLjffNum = Utils.findRequiredViewAsType(source, R.id.f_rank_tvLjffNum, "field 'fRankTvLjffNum'", TextView.class);
    target.fRankTvDjsDay1 = Utils.findRequiredViewAsType(source, R.id.f_rank_tvDjsDay1, "field 'fRankTvDjsDay1'", TextView.class);
    target.fRankTvDjsDay = Utils.findRequiredViewAsType(source, R.id.f_rank_tvDjsDay, "field 'fRankTvDjsDay'", TextView.class);
    target.fRankTvDjsT1 = Utils.findRequiredViewAsType(source, R.id.f_rank_tvDjsT1, "field 'fRankTvDjsT1'", TextView.class);
    target.fRankTvDjsT2 = Utils.findRequiredViewAsType(source, R.id.f_rank_tvDjsT2, "field 'fRankTvDjsT2'", TextView.class);
    target.fRankTvDjsM1 = Utils.findRequiredViewAsType(source, R.id.f_rank_tvDjsM1, "field 'fRankTvDjsM1'", TextView.class);
    target.fRankTvDjsM2 = Utils.findRequiredViewAsType(source, R.id.f_rank_tvDjsM2, "field 'fRankTvDjsM2'", TextView.class);
    target.fRankTvDjsS1 = Utils.findRequiredViewAsType(source, R.id.f_rank_tvDjsS1, "field 'fRankTvDjsS1'", TextView.class);
    target.fRankTvDjsS2 = Utils.findRequiredViewAsType(source, R.id.f_rank_tvDjsS2, "field 'fRankTvDjsS2'", TextView.class);
    // f_rank_pList backs mRecyclerView; RankPodiumFragment_ViewBinding looks up the same id.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.f_rank_pList, "field 'mRecyclerView'", RecyclerView.class);
    // The description names both the field and onViewClicked, so a missing-view error points at
    // both bindings.
    view = Utils.findRequiredView(source, R.id.f_rank_tvMore, "field 'fRankTvMore' and method 'onViewClicked'");
    target.fRankTvMore = Utils.castView(view, R.id.f_rank_tvMore, "field 'fRankTvMore'", TextView.class);
    fRankTvMoreView = view;
    // DebouncingOnClickListener ignores further taps on any debounced view until the main thread
    // re-enables them, so one tap yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemRankYouTvRankPosition = Utils.findRequiredViewAsType(source, R.id.item_rank_you_tvRankPosition, "field 'itemRankYouTvRankPosition'", TextView.class);
    target.itemRankYouImvHead = Utils.findRequiredViewAsType(source, R.id.item_rank_you_imvHead, "field 'itemRankYouImvHead'", ImageView.class);
    target.itemRankYouTvNickName = Utils.findRequiredViewAsType(source, R.id.item_rank_you_tvNickName, "field 'itemRankYouTvNickName'", TextView.class);
    target.itemRankYouTvMbNum = Utils.findRequiredViewAsType(source, R.id.item_rank_you_tvMbNum, "field 'itemRankYouTvMbNum'", TextView.class);
    target.itemRankYouTvLjsyNum = Utils.findRequiredViewAsType(source, R.id.item_rank_you_tvLjsyNum, "field 'itemRankYouTvLjsyNum'", TextView.class);
    target.xMarqueeView = Utils.findRequiredViewAsType(source, R.id.f_rank_marquee1, "field 'xMarqueeView'", XMarqueeView.class);
    view = Utils.findRequiredView(source, R.id.item_rank_tvMakeMb, "field 'itemRankTvMakeMb' and method 'onViewClicked'");
    target.itemRankTvMakeMb = Utils.castView(view, R.id.item_rank_tvMakeMb, "field 'itemRankTvMakeMb'", TextView.class);
    itemRankTvMakeMbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutList = Utils.findRequiredViewAsType(source, R.id.f_rank_layoutList, "field 'layoutList'", LinearLayout.class);
    target.layoutBg = Utils.findRequiredViewAsType(source, R.id.f_rank_layoutViewBg, "field 'layoutBg'", LinearLayout.class);
    target.f_rank_tvDAy = Utils.findRequiredViewAsType(source, R.id.f_rank_tvDAy, "field 'f_rank_tvDAy'", TextView.class);
    target.fRankLltPopBuyer = Utils.findRequiredViewAsType(source, R.id.f_rank_lltPopBuyer, "field 'fRankLltPopBuyer'", LinearLayout.class);
    target.fRankLayoutTop = Utils.findRequiredViewAsType(source, R.id.f_rank_layoutTop, "field 'fRankLayoutTop'", LinearLayout.class);
    target.itemRankTvLjsyNum = Utils.findRequiredViewAsType(source, R.id.item_rank_tvLjsyNum, "field 'itemRankTvLjsyNum'", TextView.class);
    // The swipe-refresh and scroll ids are the same ones RankPodiumFragment_ViewBinding looks up.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.f_rank_swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.f_rank_scrollView, "field 'scrollview'", NestedScrollView.class);
    // f_rank_tvGuize gets a click listener but no field; onViewClicked receives the tapped view p0
    // just as for the other two.
    view = Utils.findRequiredView(source, R.id.f_rank_tvGuize, "method 'onViewClicked'");
    fRankTvGuizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before touching fields makes a repeated unbind fail the check above
    // instead of running again.
    this.target = null;

    // Fields are nulled in the same order the constructor assigned them.
    target.fRankTvLjffNum = null;
    target.fRankTvDjsDay1 = null;
    target.fRankTvDjsDay = null;
    target.fRankTvDjsT1 = null;
    target.fRankTvDjsT2 = null;
    target.fRankTvDjsM1 = null;
    target.fRankTvDjsM2 = null;
    target.fRankTvDjsS1 = null;
    target.fRankTvDjsS2 = null;
    target.mRecyclerView = null;
    target.fRankTvMore = null;
    target.itemRankYouTvRankPosition = null;
    target.itemRankYouImvHead = null;
    target.itemRankYouTvNickName = null;
    target.itemRankYouTvMbNum = null;
    target.itemRankYouTvLjsyNum = null;
    target.xMarqueeView = null;
    target.itemRankTvMakeMb = null;
    target.layoutList = null;
    target.layoutBg = null;
    target.f_rank_tvDAy = null;
    target.fRankLltPopBuyer = null;
    target.fRankLayoutTop = null;
    target.itemRankTvLjsyNum = null;
    target.swipeRefresh = null;
    target.scrollview = null;

    // Removing the listeners drops the views' references to the captured target fragment.
    fRankTvMoreView.setOnClickListener(null);
    fRankTvMoreView = null;
    itemRankTvMakeMbView.setOnClickListener(null);
    itemRankTvMakeMbView = null;
    fRankTvGuizeView.setOnClickListener(null);
    fRankTvGuizeView = null;
  }
}
