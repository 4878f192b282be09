/*
 * Connects RewardActivity's layout to nine of its fields, as ButterKnife's generated binding
 * would, with no click handling. The constructor looks each view up by id and casts it to the
 * field's type; the required-view helpers throw if an id is missing or has the wrong type. unbind
 * clears the same fields in reverse order and drops the target. It can run only once per binding.
 */
package cn.callazo.jucat.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import cn.callazo.jucat.R;

/**
 * Binds RewardActivity's views, as ButterKnife's generated binding would.
 */
public class RewardActivity_ViewBinding implements Unbinder {
  private RewardActivity target;

  public RewardActivity_ViewBinding(RewardActivity target) {
    // Binding against the decor view lets the lookups find any view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public RewardActivity_ViewBinding(final RewardActivity target, View source) {
    this.target = target;

    target.edtCont = Utils.findRequiredViewAsType(source, R.id.a_reward_etCont, "field 'edtCont'", EditText.class);
    // The header views (viewTop through tvDS) come from the included header layout ids, while the
    // remaining fields come from the activity's own ids.
    target.viewTop = Utils.findRequiredViewAsType(source, R.id.layout_head_fans_layoutTop, "field 'viewTop'", View.class);
    target.imvHead = Utils.findRequiredViewAsType(source, R.id.layout_head_ds_ivUserImg, "field 'imvHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.layout_head_ds_tvwUserName, "field 'tvName'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.layout_head_ds_tvId, "field 'tvId'", TextView.class);
    target.tvDS = Utils.findRequiredViewAsType(source, R.id.layout_head_ds_tvDS, "field 'tvDS'", TextView.class);
    target.tvDos = Utils.findRequiredViewAsType(source, R.id.a_reward_tvDos, "field 'tvDos'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.a_reward_list, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.a_reward__swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RewardActivity target = this.target;
    // Clearing target before the fields makes a second unbind call throw instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefresh = null;
    target.recyclerView = null;
    target.tvDos = null;
    target.tvDS = null;
    target.tvId = null;
    target.tvName = null;
    target.imvHead = null;
    target.viewTop = null;
    target.edtCont = null;
  }
}
