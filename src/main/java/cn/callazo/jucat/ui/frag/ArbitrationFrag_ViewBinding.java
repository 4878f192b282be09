/*
 * Binds three views from the given layout root onto an ArbitrationFrag's fields in the
 * constructor, and nulls those fields again in unbind.
 */
package cn.callazo.jucat.ui.frag;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ArbitrationFrag_ViewBinding implements Unbinder {
  private ArbitrationFrag target;

  public ArbitrationFrag_ViewBinding(ArbitrationFrag target, View source) {
    this.target = target;

    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
    target.rlvTaskList = Utils.findRequiredViewAsType(source, R.id.rlvTaskList, "field 'rlvTaskList'", RecyclerView.class);
    target.rltNoGuessLike = Utils.findRequiredViewAsType(source, R.id.rltNoGuessLike, "field 'rltNoGuessLike'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ArbitrationFrag target = this.target;
    // unbind may run only once per binder; a second call finds target already null and throws, so
    // callers must drop this binder after unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefresh = null;
    target.rlvTaskList = null;
    target.rltNoGuessLike = null;
  }
}
