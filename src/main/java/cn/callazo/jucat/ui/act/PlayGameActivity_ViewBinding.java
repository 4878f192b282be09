/*
 * Binds PlayGameActivity's list, refresh layout and banner fields to views found by id, and clears
 * those fields on unbind.
 */
package cn.callazo.jucat.ui.act;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

import com.kelin.banner.view.BannerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PlayGameActivity_ViewBinding implements Unbinder {
  private PlayGameActivity target;

  public PlayGameActivity_ViewBinding(PlayGameActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public PlayGameActivity_ViewBinding(PlayGameActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.rlvDataLst = Utils.findRequiredViewAsType(source, R.id.rlvDataLst, "field 'rlvDataLst'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.vp_view_pager, "field 'bannerView'", BannerView.class);
  }

  @Override
  public void unbind() {
    PlayGameActivity target = this.target;
    // Because the first unbind nulls target, a second call throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvDataLst = null;
    target.swipeRefresh = null;
    target.bannerView = null;
  }
}
