/*
 * Binds eight view fields of PreviewTaskAct to views found by resource id, and clears them again
 * on unbind. The one-argument constructor searches from the activity's window decor view, and the
 * two-argument constructor does the lookups. unbind may run only once, because a second call finds
 * no target and throws.
 */
package cn.callazo.jucat.ui.act;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;
import cn.callazo.jucat.view.MyRecyclerView;

public class PreviewTaskAct_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null so that a repeated call can be detected.
   */
  private PreviewTaskAct target;

  public PreviewTaskAct_ViewBinding(PreviewTaskAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public PreviewTaskAct_ViewBinding(PreviewTaskAct target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class.
    // The quoted text names the field in that error.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    target.tvwNotice = Utils.findRequiredViewAsType(source, R.id.tvwNotice, "field 'tvwNotice'", TextView.class);
    target.ivTasksImg = Utils.findRequiredViewAsType(source, R.id.ivTasksImg, "field 'ivTasksImg'", ImageView.class);
    target.tvwVip = Utils.findRequiredViewAsType(source, R.id.tvwVip, "field 'tvwVip'", TextView.class);
    target.tvwTaskTitle = Utils.findRequiredViewAsType(source, R.id.tvwTaskTitle, "field 'tvwTaskTitle'", TextView.class);
    target.tvwCoin = Utils.findRequiredViewAsType(source, R.id.tvwCoin, "field 'tvwCoin'", TextView.class);
    target.tv_task_intro = Utils.findRequiredViewAsType(source, R.id.tv_task_intro, "field 'tv_task_intro'", TextView.class);
    target.rlvTaskList = Utils.findRequiredViewAsType(source, R.id.rlvTaskList, "field 'rlvTaskList'", MyRecyclerView.class);
  }

  @Override
  public void unbind() {
    PreviewTaskAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvwNotice = null;
    target.ivTasksImg = null;
    target.tvwVip = null;
    target.tvwTaskTitle = null;
    target.tvwCoin = null;
    target.tv_task_intro = null;
    target.rlvTaskList = null;
  }
}
