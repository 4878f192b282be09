/*
 * Connects RankTypeFragment's annotated fields and click handler to views found under a given
 * root. The constructor looks up each id, casts it and assigns the field, and routes share-button
 * clicks to onViewClicked. unbind reverses this by nulling the fields and detaching the click
 * listener, and it may be called only once per binding.
 */
package cn.callazo.jucat.app.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;
import cn.callazo.jucat.app.view.NoScrollViewPager;

public class RankTypeFragment_ViewBinding implements Unbinder {
  private RankTypeFragment target;

  /**
   * Kept so that unbind can remove the listener set on it.
   */
  private View ibtShareView;

  public RankTypeFragment_ViewBinding(final RankTypeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // so the layout must hold all seven views.
    target.fRankTypeRbtHb = Utils.findRequiredViewAsType(source, R.id.f_rank_type_rbtHb, "field 'fRankTypeRbtHb'", RadioButton.class);
    target.fRankTypeRbtYx = Utils.findRequiredViewAsType(source, R.id.f_rank_type_rbtYx, "field 'fRankTypeRbtYx'", RadioButton.class);
    target.fRankTypeRbtRank = Utils.findRequiredViewAsType(source, R.id.f_rank_type_rbtRank, "field 'fRankTypeRbtRank'", RadioButton.class);
    target.fRankTypeRbtRankLjt = Utils.findRequiredViewAsType(source, R.id.f_rank_type_rbtRankLjt, "field 'fRankTypeRbtRankLjt'", RadioButton.class);
    target.fRankTypeRb = Utils.findRequiredViewAsType(source, R.id.f_rank_type_rb, "field 'fRankTypeRb'", RadioGroup.class);
    View view = Utils.findRequiredView(source, R.id.f_rank_type_ibtShare, "field 'fRankTypeIbtShare' and method 'onViewClicked'");
    target.fRankTypeIbtShare = Utils.castView(view, R.id.f_rank_type_ibtShare, "field 'fRankTypeIbtShare'", ImageButton.class);
    ibtShareView = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a quick
    // double tap opens one share dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.fRankTypeVp = Utils.findRequiredViewAsType(source, R.id.f_rank_type_vp, "field 'fRankTypeVp'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    RankTypeFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fRankTypeRbtHb = null;
    target.fRankTypeRbtYx = null;
    target.fRankTypeRbtRank = null;
    target.fRankTypeRbtRankLjt = null;
    target.fRankTypeRb = null;
    target.fRankTypeIbtShare = null;
    target.fRankTypeVp = null;

    ibtShareView.setOnClickListener(null);
    ibtShareView = null;
  }
}
