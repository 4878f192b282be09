/*
 * Binds SchoolListAct's view fields to the views with the same IDs and clears them again. The
 * single-argument constructor looks under the activity's window decor view, the other under any
 * given root. Each lookup is required and checked against the field's type, so a missing or
 * mismatched view throws during binding.
 */
package cn.callazo.jucat.ui.act;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SchoolListAct_ViewBinding implements Unbinder {
  private SchoolListAct target;

  public SchoolListAct_ViewBinding(SchoolListAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public SchoolListAct_ViewBinding(SchoolListAct target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    target.tvwTitle = Utils.findRequiredViewAsType(source, R.id.tvwTitle, "field 'tvwTitle'", TextView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
    target.rlvDataLst = Utils.findRequiredViewAsType(source, R.id.rlvDataLst, "field 'rlvDataLst'", RecyclerView.class);
    target.lltContent = Utils.findRequiredViewAsType(source, R.id.lltContent, "field 'lltContent'", LinearLayout.class);
    target.rltNoGuessLike = Utils.findRequiredViewAsType(source, R.id.rltNoGuessLike, "field 'rltNoGuessLike'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SchoolListAct target = this.target;
    // Clearing target before the six fields marks this binding as spent, so only the first unbind
    // succeeds and any later call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvwTitle = null;
    target.swipeRefresh = null;
    target.rlvDataLst = null;
    target.lltContent = null;
    target.rltNoGuessLike = null;
  }
}
