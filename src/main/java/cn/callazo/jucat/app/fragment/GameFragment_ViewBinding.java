/*
 * Connects GameFragment's fields to the views in its layout and routes clicks on six views to
 * onViewClicked. Each view is looked up by id, and those that have a field are also cast to the
 * field's type. Each clickable view is kept in a field of its own so unbind can detach its
 * listener. unbind nulls the fragment's eleven view fields and the six listeners, and the cleared
 * target makes a second call throw.
 */
package cn.callazo.jucat.app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;
import cn.callazo.jucat.app.view.VpSwipeRefreshLayout;

public class GameFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which checks it to detect a repeated call.
   */
  private GameFragment target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners.
   */
  private View menuViewRightView;

  private View khView;

  private View rcqView;

  private View imvPankView;

  private View imvGView;

  private View layoutUsetInfoView;

  public GameFragment_ViewBinding(final GameFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source. The description string names the
    // field and the method for that failure message.
    view = Utils.findRequiredView(source, R.id.f_game_menuView_right, "field 'fGameMenuViewRight' and method 'onViewClicked'");
    target.fGameMenuViewRight = Utils.castView(view, R.id.f_game_menuView_right, "field 'fGameMenuViewRight'", LinearLayout.class);
    menuViewRightView = view;
    // DebouncingOnClickListener passes a click on to doClick only when no other click from these
    // listeners was just handled, which filters rapid double taps. The handler forwards the tapped
    // view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fGameIvAvatar = Utils.findRequiredViewAsType(source, R.id.f_game_ivAvatar, "field 'fGameIvAvatar'", ImageView.class);
    target.fGameTvYxzcs = Utils.findRequiredViewAsType(source, R.id.f_game_tvYxzcs, "field 'fGameTvYxzcs'", TextView.class);
    target.fGameTvLjjbNum = Utils.findRequiredViewAsType(source, R.id.f_game_tvLjjbNum, "field 'fGameTvLjjbNum'", TextView.class);
    target.fGameTvGameTime = Utils.findRequiredViewAsType(source, R.id.f_game_tvGameTime, "field 'fGameTvGameTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.f_game_tvKh, "field 'fGameTvKh' and method 'onViewClicked'");
    target.fGameTvKh = Utils.castView(view, R.id.f_game_tvKh, "field 'fGameTvKh'", TextView.class);
    khView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_game_tvRcq, "field 'fGameTvRcq' and method 'onViewClicked'");
    target.fGameTvRcq = Utils.castView(view, R.id.f_game_tvRcq, "field 'fGameTvRcq'", TextView.class);
    rcqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPlayGame = Utils.findRequiredViewAsType(source, R.id.f_game_tvPlayGame, "field 'tvPlayGame'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.f_game_list, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.f_game_imvPank, "field 'fGameImvPank' and method 'onViewClicked'");
    target.fGameImvPank = Utils.castView(view, R.id.f_game_imvPank, "field 'fGameImvPank'", ImageView.class);
    imvPankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.f_game_swipeRefresh, "field 'swipeRefresh'", VpSwipeRefreshLayout.class);
    // f_game_imvG and f_game_layoutUsetInfo have no fragment field, so they are only found and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.f_game_imvG, "method 'onViewClicked'");
    imvGView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_game_layoutUsetInfo, "method 'onViewClicked'");
    layoutUsetInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment holds no views once its layout is gone.
    target.fGameMenuViewRight = null;
    target.fGameIvAvatar = null;
    target.fGameTvYxzcs = null;
    target.fGameTvLjjbNum = null;
    target.fGameTvGameTime = null;
    target.fGameTvKh = null;
    target.fGameTvRcq = null;
    target.tvPlayGame = null;
    target.mRecyclerView = null;
    target.fGameImvPank = null;
    target.swipeRefresh = null;

    // Listeners are removed before the references are dropped, so a late tap cannot reach the
    // fragment through onViewClicked.
    menuViewRightView.setOnClickListener(null);
    menuViewRightView = null;
    khView.setOnClickListener(null);
    khView = null;
    rcqView.setOnClickListener(null);
    rcqView = null;
    imvPankView.setOnClickListener(null);
    imvPankView = null;
    imvGView.setOnClickListener(null);
    imvGView = null;
    layoutUsetInfoView.setOnClickListener(null);
    layoutUsetInfoView = null;
  }
}
