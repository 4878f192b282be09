/*
 * Fills each view field of a fan row holder, including the two row sections whose visibility the
 * adapter toggles, from the row's view tree, and empties them on unbind. The constructor resolves
 * every field up front, and unbind releases them once.
 */
package cn.callazo.jucat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

@SuppressWarnings("ALL")
public class DirectFansAdapter$TaskHolder_ViewBinding implements Unbinder {
  private DirectFansAdapter.TaskHolder target;

  @UiThread
  public DirectFansAdapter$TaskHolder_ViewBinding(DirectFansAdapter.TaskHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the stated type,
    // naming the field in the message.
    target.ivUserImg = Utils.findRequiredViewAsType(source, R.id.ivUserImg, "field 'ivUserImg'", ImageView.class);
    target.tvwUserName = Utils.findRequiredViewAsType(source, R.id.tvwUserName, "field 'tvwUserName'", TextView.class);
    // lltService and lltBtn are bound as LinearLayout because the adapter shows or hides these
    // whole sections per fan type.
    target.lltService = Utils.findRequiredViewAsType(source, R.id.lltService, "field 'lltService'", LinearLayout.class);
    target.tvwService = Utils.findRequiredViewAsType(source, R.id.tvwService, "field 'tvwService'", TextView.class);
    target.tvwUserTime = Utils.findRequiredViewAsType(source, R.id.tvwUserTime, "field 'tvwUserTime'", TextView.class);
    target.lltBtn = Utils.findRequiredViewAsType(source, R.id.lltBtn, "field 'lltBtn'", LinearLayout.class);
    target.tvwUpgrade = Utils.findRequiredViewAsType(source, R.id.tvwUpgrade, "field 'tvwUpgrade'", TextView.class);
    target.tvwUpgradeDesc = Utils.findRequiredViewAsType(source, R.id.tvwUpgradeDesc, "field 'tvwUpgradeDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DirectFansAdapter.TaskHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind sees null above and throws.
    this.target = null;

    target.ivUserImg = null;
    target.tvwUserName = null;
    target.lltService = null;
    target.tvwService = null;
    target.tvwUserTime = null;
    target.lltBtn = null;
    target.tvwUpgrade = null;
    target.tvwUpgradeDesc = null;
  }
}
