/*
 * Binds RankPodiumFragment's views by resource id: imvHead, tvName, tvMoney and tvScroe views
 * numbered 1 to 3, plus the f_rank_tvDjs*, item_rank_you_*, list, swipe-refresh and scroll ids
 * that RankFragment_ViewBinding also looks up. Taps on three views are passed to the fragment's
 * onViewClicked through debounced listeners. The constructor throws on the first missing or
 * mistyped view; unbind nulls every field, detaches the three listeners and can run only once.
 */
package cn.callazo.jucat.app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class RankPodiumFragment_ViewBinding implements Unbinder {
  private RankPodiumFragment target;

  /**
   * Kept so unbind can remove the three click listeners, each of which holds target.
   */
  private View itemRankPTvGoGrzxView;

  private View fRankTvMoreView;

  private View tvXuanyaoView;

  /**
   * target is final so the anonymous listeners can capture it.
   */
  public RankPodiumFragment_ViewBinding(final RankPodiumFragment target, View source) {
    this.target = target;

    View view;
    // Each numbered field takes the id with the same number; the 2, 1, 3 order of lookups only
    // affects which missing view is reported first.
    target.fRankPImvHead2 = Utils.findRequiredViewAsType(source, R.id.f_rank_p_imvHead2, "field 'fRankPImvHead2'", ImageView.class);
    target.fRankPTvName2 = Utils.findRequiredViewAsType(source, R.id.f_rank_p_tvName2, "field 'fRankPTvName2'", TextView.class);
    target.fRankPTvMoney2 = Utils.findRequiredViewAsType(source, R.id.f_rank_p_tvMoney2, "field 'fRankPTvMoney2'", TextView.class);
    target.fRankPImvHead1 = Utils.findRequiredViewAsType(source, R.id.f_rank_p_imvHead1, "field 'fRankPImvHead1'", ImageView.class);
    target.fRankPTvName1 = Utils.findRequiredViewAsType(source, R.id.f_rank_p_tvName1, "field 'fRankPTvName1'", TextView.class);
    target.fRankPTvMoney1 = Utils.findRequiredViewAsType(source, R.id.f_rank_p_tvMoney1, "field 'fRankPTvMoney1'", TextView.class);
    target.fRankPImvHead3 = Utils.findRequiredViewAsType(source, R.id.f_rank_p_imvHead3, "field 'fRankPImvHead3'", ImageView.class);
    target.fRankPTvName3 = Utils.findRequiredViewAsType(source, R.id.f_rank_p_tvName3, "field 'fRankPTvName3'", TextView.class);
    target.fRankPTvMoney3 = Utils.findRequiredViewAsType(source, R.id.f_rank_p_tvMoney3, "field 'fRankPTvMoney3'", TextView.class);
    target.fRankPTvScroe2 = Utils.findRequiredViewAsType(source, R.id.f_rank_p_tvScroe2, "field 'fRankPTvScroe2'", TextView.class);
    target.fRankPTvScroe1 = Utils.findRequiredViewAsType(source, R.id.f_rank_p_tvScroe1, "field 'fRankPTvScroe1'", TextView.class);
    target.fRankPTvScroe3 = Utils.findRequiredViewAsType(source, R.id.f_rank_p_tvScroe3, "field 'fRankPTvScroe3'", TextView.class);
    // itemRankPTvGoGrzx is both a field and a click source, so it is found untyped, cast for the
    // field, and kept in itemRankPTvGoGrzxView for unbind.
    view = Utils.findRequiredView(source, R.id.item_rank_p_tvGoGrzx, "field 'itemRankPTvGoGrzx' and method 'onViewClicked'");
    target.itemRankPTvGoGrzx = Utils.castView(view, R.id.item_rank_p_tvGoGrzx, "field 'itemRankPTvGoGrzx'", TextView.class);
    itemRankPTvGoGrzxView = view;
    // The debounced listener ignores taps until the main thread re-enables debounced clicks, then
    // passes the tapped view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These ids are shared with RankFragment_ViewBinding, so both layouts must define them with
    // the same view types.
    target.fRankTvDjsDay1 = Utils.findRequiredViewAsType(source, R.id.f_rank_tvDjsDay1, "field 'fRankTvDjsDay1'", TextView.class);
    target.fRankTvDjsDay = Utils.findRequiredViewAsType(source, R.id.f_rank_tvDjsDay, "field 'fRankTvDjsDay'", TextView.class);
    target.fRankTvDjsT1 = Utils.findRequiredViewAsType(source, R.id.f_rank_tvDjsT1, "field 'fRankTvDjsT1'", TextView.class);
    target.fRankTvDjsT2 = Utils.findRequiredViewAsType(source, R.id.f_rank_tvDjsT2, "field 'fRankTvDjsT2'", TextView.class);
    target.fRankTvDjsM1 = Utils.findRequiredViewAsType(source, R.id.f_rank_tvDjsM1, "field 'fRankTvDjsM1'", TextView.class);
    target.fRankTvDjsM2 = Utils.findRequiredViewAsType(source, R.id.f_rank_tvDjsM2, "field 'fRankTvDjsM2'", TextView.class);
    target.fRankTvDjsS1 = Utils.findRequiredViewAsType(source, R.id.f_rank_tvDjsS1, "field 'fRankTvDjsS1'", TextView.class);
    target.fRankTvDjsS2 = Utils.findRequiredViewAsType(source, R.id.f_rank_tvDjsS2, "field 'fRankTvDjsS2'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.f_rank_pList, "field 'mRecyclerView'", RecyclerView.class);
    // fRankTvMore here comes from f_rank_p_tvMore, not the f_rank_tvMore id
    // RankFragment_ViewBinding uses for its field of the same name.
    view = Utils.findRequiredView(source, R.id.f_rank_p_tvMore, "field 'fRankTvMore' and method 'onViewClicked'");
    // castView throws if the view at that id is not a TextView, naming the field in the message.
    target.fRankTvMore = Utils.castView(view, R.id.f_rank_p_tvMore, "field 'fRankTvMore'", TextView.class);
    fRankTvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The item_rank_you_* views are plain display fields with no listeners.
    target.itemRankYouTvRankPosition = Utils.findRequiredViewAsType(source, R.id.item_rank_you_tvRankPosition, "field 'itemRankYouTvRankPosition'", TextView.class);
    target.itemRankYouImvHead = Utils.findRequiredViewAsType(source, R.id.item_rank_you_imvHead, "field 'itemRankYouImvHead'", ImageView.class);
    target.itemRankYouTvNickName = Utils.findRequiredViewAsType(source, R.id.item_rank_you_tvNickName, "field 'itemRankYouTvNickName'", TextView.class);
    target.itemRankYouTvMbNum = Utils.findRequiredViewAsType(source, R.id.item_rank_you_tvMbNum, "field 'itemRankYouTvMbNum'", TextView.class);
    target.itemRankYouTvLjsyNum = Utils.findRequiredViewAsType(source, R.id.item_rank_you_tvLjsyNum, "field 'itemRankYouTvLjsyNum'", TextView.class);
    target.tvSbyf = Utils.findRequiredViewAsType(source, R.id.f_rank_p_tvSbyf, "field 'tvSbyf'", TextView.class);
    // The description names the field and onViewClicked, so a missing id reports both bindings.
    view = Utils.findRequiredView(source, R.id.f_rank_p_tvXuanyao, "field 'tvXuanyao' and method 'onViewClicked'");
    target.tvXuanyao = Utils.castView(view, R.id.f_rank_p_tvXuanyao, "field 'tvXuanyao'", TextView.class);
    tvXuanyaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.f_rank_swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    // The scroll view is the last lookup, so its absence is reported only if every earlier view
    // was found.
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.f_rank_scrollView, "field 'scrollview'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    RankPodiumFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before nulling fields makes any repeated unbind fail the check above.
    this.target = null;

    // The podium fields are released in the same order the constructor assigned them.
    target.fRankPImvHead2 = null;
    target.fRankPTvName2 = null;
    target.fRankPTvMoney2 = null;
    target.fRankPImvHead1 = null;
    target.fRankPTvName1 = null;
    target.fRankPTvMoney1 = null;
    target.fRankPImvHead3 = null;
    target.fRankPTvName3 = null;
    target.fRankPTvMoney3 = null;
    target.fRankPTvScroe2 = null;
    target.fRankPTvScroe1 = null;
    target.fRankPTvScroe3 = null;
    target.itemRankPTvGoGrzx = null;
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
    target.tvSbyf = null;
    target.tvXuanyao = null;
    target.swipeRefresh = null;
    target.scrollview = null;

    // Detaching the listeners removes the views' references to target held through the anonymous
    // listeners.
    itemRankPTvGoGrzxView.setOnClickListener(null);
    itemRankPTvGoGrzxView = null;
    fRankTvMoreView.setOnClickListener(null);
    fRankTvMoreView = null;
    tvXuanyaoView.setOnClickListener(null);
    tvXuanyaoView = null;
  }
}
