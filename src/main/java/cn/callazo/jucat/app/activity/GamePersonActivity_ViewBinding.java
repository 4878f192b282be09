/*
 * Links GamePersonActivity's annotated fields to views found under a given root and sends the edit
 * label's clicks to onViewClicked. The constructor does every lookup, and each lookup fails at
 * once if its id is missing or the view has the wrong type. unbind undoes this by setting every
 * field to null and detaching the click listener.
 */
package cn.callazo.jucat.app.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class GamePersonActivity_ViewBinding implements Unbinder {
  private GamePersonActivity target;

  private View tvEditView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * window.
   */
  public GamePersonActivity_ViewBinding(GamePersonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GamePersonActivity_ViewBinding(final GamePersonActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.a_g_p_actionbar, "field 'mToolbar'", Toolbar.class);
    target.aGPImvT = Utils.findRequiredViewAsType(source, R.id.a_g_p_imvT, "field 'aGPImvT'", ImageView.class);
    target.fGameTvGameTime = Utils.findRequiredViewAsType(source, R.id.f_game_tvGameTime, "field 'fGameTvGameTime'", TextView.class);
    target.fGameRbtCheck = Utils.findRequiredViewAsType(source, R.id.f_game_rbtCheck, "field 'fGameRbtCheck'", CheckBox.class);
    target.aGPImvHead = Utils.findRequiredViewAsType(source, R.id.a_g_p_imvHead, "field 'aGPImvHead'", ImageView.class);
    target.aGPTvName = Utils.findRequiredViewAsType(source, R.id.a_g_p_tvName, "field 'aGPTvName'", TextView.class);
    target.aGPIvVip = Utils.findRequiredViewAsType(source, R.id.a_g_p_ivVip, "field 'aGPIvVip'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.a_game_person_list, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    // This view is looked up without a type cast because only its click listener is needed. The
    // reference is kept so that unbind can remove that listener.
    view = Utils.findRequiredView(source, R.id.a_g_p_tvEdit, "method 'onViewClicked'");
    tvEditView = view;
    // The debouncing listener drops a repeat click that arrives before the main thread has handled
    // the previous one, so a quick double tap does not open the edit screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GamePersonActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.aGPImvT = null;
    target.fGameTvGameTime = null;
    target.fGameRbtCheck = null;
    target.aGPImvHead = null;
    target.aGPTvName = null;
    target.aGPIvVip = null;
    target.mRecyclerView = null;
    target.swipeRefresh = null;

    // The listener is removed before the reference is dropped, so the view no longer holds a
    // callback into the activity.
    tvEditView.setOnClickListener(null);
    tvEditView = null;
  }
}
