/*
 * Connects UpgradeVipFrag's eleven view fields to its layout and releases them. The constructor,
 * run by ButterKnife.bind, looks up every id in the inflated view and assigns it to the matching
 * package-private field. unbind nulls the same fields and clears target, so the binder no longer
 * refers to the fragment.
 */
package cn.callazo.jucat.ui.frag;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class UpgradeVipFrag_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private UpgradeVipFrag target;

  @UiThread
  public UpgradeVipFrag_ViewBinding(UpgradeVipFrag target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is of another class; the
    // quoted field name is used in that error's message.
    target.ivLoginAvatar = Utils.findRequiredViewAsType(source, R.id.ivLoginAvatar, "field 'ivLoginAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvwNum = Utils.findRequiredViewAsType(source, R.id.tvwNum, "field 'tvwNum'", TextView.class);
    target.lltOpen = Utils.findRequiredViewAsType(source, R.id.lltOpen, "field 'lltOpen'", LinearLayout.class);
    target.tvwMyCatCoin = Utils.findRequiredViewAsType(source, R.id.tvwMyCatCoin, "field 'tvwMyCatCoin'", TextView.class);
    target.btnGetCoin = Utils.findRequiredViewAsType(source, R.id.btnGetCoin, "field 'btnGetCoin'", ImageButton.class);
    target.btnOpen = Utils.findRequiredViewAsType(source, R.id.btnOpen, "field 'btnOpen'", ImageButton.class);
    // Only the lookup happens here; UpgradeVipFrag sets the layout manager and adapter later, in
    // initView.
    target.rlvGoodsList = Utils.findRequiredViewAsType(source, R.id.rlvGoodsList, "field 'rlvGoodsList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpgradeVipFrag target = this.target;
    // Calling unbind twice throws rather than silently returning.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view reference that the constructor set, so the fragment's fields no longer
    // hold the views.
    target.ivLoginAvatar = null;
    target.tvName = null;
    target.tvStatus = null;
    target.tvDesc = null;
    target.progressBar = null;
    target.tvwNum = null;
    target.lltOpen = null;
    target.tvwMyCatCoin = null;
    target.btnGetCoin = null;
    target.btnOpen = null;
    target.rlvGoodsList = null;
  }
}
