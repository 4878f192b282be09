/*
 * Binds GuessLikeFrag's refresh layout, list and empty-state view to its fields by id, and sets
 * them back to null on unbind.
 */
package cn.callazo.jucat.ui.frag;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GuessLikeFrag_ViewBinding implements Unbinder {
  private GuessLikeFrag target;

  @UiThread
  public GuessLikeFrag_ViewBinding(GuessLikeFrag target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given type,
    // and the field name appears in the message.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
    target.guessLikeList = Utils.findRequiredViewAsType(source, R.id.guessLikeList, "field 'guessLikeList'", RecyclerView.class);
    target.rltNoGuessLike = Utils.findRequiredViewAsType(source, R.id.rltNoGuessLike, "field 'rltNoGuessLike'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuessLikeFrag target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefresh = null;
    target.guessLikeList = null;
    target.rltNoGuessLike = null;
  }
}
