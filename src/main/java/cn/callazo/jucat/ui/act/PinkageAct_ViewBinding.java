/*
 * Binds each view field of PinkageAct to the view with the matching id and clears those fields
 * again on unbind. The one-argument constructor searches the activity's window decor view, and the
 * two-argument one searches any root it is given. Each lookup goes through findRequiredViewAsType,
 * so a missing id or a wrong view type fails when binding, with a message that names the field.
 * unbind nulls the same fields and the stored target, so a second call throws.
 */
package cn.callazo.jucat.ui.act;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PinkageAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the binding as already released.
   */
  private PinkageAct target;

  public PinkageAct_ViewBinding(PinkageAct target) {
    // The decor view contains the whole content view set by setContentView, so each id in the
    // activity's layout can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public PinkageAct_ViewBinding(PinkageAct target, View source) {
    this.target = target;

    // The generated code assigns the fields directly, so none of the bound fields in PinkageAct
    // may be private.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    target.main_drawer_layout = Utils.findRequiredViewAsType(source, R.id.main_drawer_layout, "field 'main_drawer_layout'", DrawerLayout.class);
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", RelativeLayout.class);
    target.main_right_drawer_layout = Utils.findRequiredViewAsType(source, R.id.main_right_drawer_layout, "field 'main_right_drawer_layout'", RelativeLayout.class);
    target.lltAll = Utils.findRequiredViewAsType(source, R.id.lltAll, "field 'lltAll'", LinearLayout.class);
    target.tvwAll = Utils.findRequiredViewAsType(source, R.id.tvwAll, "field 'tvwAll'", TextView.class);
    target.lltJiangli = Utils.findRequiredViewAsType(source, R.id.lltJiangli, "field 'lltJiangli'", LinearLayout.class);
    target.tvwJiangli = Utils.findRequiredViewAsType(source, R.id.tvwJiangli, "field 'tvwJiangli'", TextView.class);
    target.lltSaleNum = Utils.findRequiredViewAsType(source, R.id.lltSaleNum, "field 'lltSaleNum'", LinearLayout.class);
    target.tvwSaleNum = Utils.findRequiredViewAsType(source, R.id.tvwSaleNum, "field 'tvwSaleNum'", TextView.class);
    target.lltPrice = Utils.findRequiredViewAsType(source, R.id.lltPrice, "field 'lltPrice'", LinearLayout.class);
    target.tvwPrice = Utils.findRequiredViewAsType(source, R.id.tvwPrice, "field 'tvwPrice'", TextView.class);
    target.ivPrice = Utils.findRequiredViewAsType(source, R.id.ivPrice, "field 'ivPrice'", ImageView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
    target.rlvCategoryList = Utils.findRequiredViewAsType(source, R.id.rlvCategoryList, "field 'rlvCategoryList'", RecyclerView.class);
    target.lltClose = Utils.findRequiredViewAsType(source, R.id.lltClose, "field 'lltClose'", LinearLayout.class);
    target.etPriceLow = Utils.findRequiredViewAsType(source, R.id.etPriceLow, "field 'etPriceLow'", EditText.class);
    target.etPriceHigh = Utils.findRequiredViewAsType(source, R.id.etPriceHigh, "field 'etPriceHigh'", EditText.class);
    target.btnReset = Utils.findRequiredViewAsType(source, R.id.btnReset, "field 'btnReset'", Button.class);
    target.btnFilter = Utils.findRequiredViewAsType(source, R.id.btnFilter, "field 'btnFilter'", Button.class);
  }

  @Override
  public void unbind() {
    PinkageAct target = this.target;
    // A second unbind is treated as an error rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the view references held in the activity's fields, mirroring the binding order above.
    target.btnBack = null;
    target.main_drawer_layout = null;
    target.main = null;
    target.main_right_drawer_layout = null;
    target.lltAll = null;
    target.tvwAll = null;
    target.lltJiangli = null;
    target.tvwJiangli = null;
    target.lltSaleNum = null;
    target.tvwSaleNum = null;
    target.lltPrice = null;
    target.tvwPrice = null;
    target.ivPrice = null;
    target.swipeRefresh = null;
    target.rlvCategoryList = null;
    target.lltClose = null;
    target.etPriceLow = null;
    target.etPriceHigh = null;
    target.btnReset = null;
    target.btnFilter = null;
  }
}
