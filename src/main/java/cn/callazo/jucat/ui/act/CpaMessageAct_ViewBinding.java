/*
 * Butter Knife view binding for CpaMessageAct: the constructor finds eleven views by id, including
 * the btnShouyi tab button, and assigns them to the activity's fields, and unbind sets them back
 * to null. It must run after setContentView, and each binding can be unbound only once.
 */
package cn.callazo.jucat.ui.act;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CpaMessageAct_ViewBinding implements Unbinder {
  private CpaMessageAct target;

  /**
   * Uses the window's decor view as the search root, which holds these views only once the layout
   * is set.
   */
  public CpaMessageAct_ViewBinding(CpaMessageAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id missing from source, or bound to a view of another class, makes the lookup throw and
   * name the quoted field in the message.
   */
  public CpaMessageAct_ViewBinding(CpaMessageAct target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    target.rgTrade = Utils.findRequiredViewAsType(source, R.id.rgTrade, "field 'rgTrade'", RadioGroup.class);
    target.btnAll = Utils.findRequiredViewAsType(source, R.id.btnAll, "field 'btnAll'", RadioButton.class);
    target.btnSettled = Utils.findRequiredViewAsType(source, R.id.btnSettled, "field 'btnSettled'", RadioButton.class);
    target.btnShouyi = Utils.findRequiredViewAsType(source, R.id.btnShouyi, "field 'btnShouyi'", RadioButton.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
    target.rlvDataLst = Utils.findRequiredViewAsType(source, R.id.rlvDataLst, "field 'rlvDataLst'", RecyclerView.class);
    target.lltContent = Utils.findRequiredViewAsType(source, R.id.lltContent, "field 'lltContent'", LinearLayout.class);
    target.rltNoContent = Utils.findRequiredViewAsType(source, R.id.rltNoContent, "field 'rltNoContent'", RelativeLayout.class);
    target.ivNoContent = Utils.findRequiredViewAsType(source, R.id.ivNoContent, "field 'ivNoContent'", ImageView.class);
    target.tvwMsg = Utils.findRequiredViewAsType(source, R.id.tvwMsg, "field 'tvwMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    CpaMessageAct target = this.target;
    // Guards against a second unbind, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity keeps no references to the bound views.
    target.btnBack = null;
    target.rgTrade = null;
    target.btnAll = null;
    target.btnSettled = null;
    target.btnShouyi = null;
    target.swipeRefresh = null;
    target.rlvDataLst = null;
    target.lltContent = null;
    target.rltNoContent = null;
    target.ivNoContent = null;
    target.tvwMsg = null;
  }
}
