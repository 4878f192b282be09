/*
 * Binds MemberVipFragment's views by id into the fragment's fields when its layout is ready, and
 * nulls those fields again in unbind. No click listeners are set, so binding is only a series of
 * required lookups. unbind may run only once.
 */
package cn.callazo.jucat.app.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;
import cn.callazo.jucat.app.view.VpSwipeRefreshLayout;
import cn.jzvd.JZVideoPlayerStandard;

import com.stx.xhb.xbanner.XBanner;

public class MemberVipFragment_ViewBinding implements Unbinder {
  private MemberVipFragment target;

  /**
   * Every field is filled from source by id. If a view is absent or has the wrong type, the lookup
   * throws, naming the field, and binding stops there.
   */
  public MemberVipFragment_ViewBinding(MemberVipFragment target, View source) {
    this.target = target;

    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.f_vip_swipeRefresh, "field 'swipeRefresh'", VpSwipeRefreshLayout.class);
    target.xBanner = Utils.findRequiredViewAsType(source, R.id.f_vip_actionBanner, "field 'xBanner'", XBanner.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    target.recyclerViewPro = Utils.findRequiredViewAsType(source, R.id.f_vip_pList, "field 'recyclerViewPro'", RecyclerView.class);
    target.layoutHyzxqy = Utils.findRequiredViewAsType(source, R.id.f_vip_layoutHyzxqy, "field 'layoutHyzxqy'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.f_vip_grivedList, "field 'recyclerView'", RecyclerView.class);
    target.jcVideoPlayerStandard = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'jcVideoPlayerStandard'", JZVideoPlayerStandard.class);
    target.f_vip_tvExplain = Utils.findRequiredViewAsType(source, R.id.f_vip_tvExplain, "field 'f_vip_tvExplain'", TextView.class);
    target.layoutProprietary = Utils.findRequiredViewAsType(source, R.id.a_vip_layoutProprietary, "field 'layoutProprietary'", RelativeLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.f_vip_toobar, "field 'mToolbar'", Toolbar.class);
    target.tvPre = Utils.findRequiredViewAsType(source, R.id.f_vip_tvPre, "field 'tvPre'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads target once so that the null check and the clearing use the same reference; a second
    // call throws because the first one set target to null.
    MemberVipFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fragment's fields are cleared here, since no listeners were attached that would
    // need removing.
    target.swipeRefresh = null;
    target.xBanner = null;
    target.scrollview = null;
    target.recyclerViewPro = null;
    target.layoutHyzxqy = null;
    target.recyclerView = null;
    target.jcVideoPlayerStandard = null;
    target.f_vip_tvExplain = null;
    target.layoutProprietary = null;
    target.mToolbar = null;
    target.tvPre = null;
  }
}
