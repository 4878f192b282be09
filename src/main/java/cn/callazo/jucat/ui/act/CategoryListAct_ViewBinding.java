/*
 * Binds each view field of CategoryListAct by looking up its id under a root view and checking its
 * class, and sets those fields back to null on unbind. The one-argument constructor uses the
 * activity window's decor view as the root, so it only finds views once the activity's content
 * view has been set. The bound views cover the title bar, a drawer layout with a right-hand
 * drawer, three sort tabs (all, sale count and price, the last two with arrow icons), a refresh
 * wrapper around the list, and a price-range filter panel with reset and filter buttons. Unbinding
 * works once; a second call throws.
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

public class CategoryListAct_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets this to null, and that null is how a
   * repeated unbind is detected.
   */
  private CategoryListAct target;

  public CategoryListAct_ViewBinding(CategoryListAct target) {
    // The decor view covers the whole window, so any id inside the activity's content layout can
    // be found under it.
    this(target, target.getWindow().getDecorView());
  }

  public CategoryListAct_ViewBinding(CategoryListAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class, naming the quoted field in the message. Removing or retyping any of these views
    // in the layout therefore fails here at bind time.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    target.tvwTitle = Utils.findRequiredViewAsType(source, R.id.tvwTitle, "field 'tvwTitle'", TextView.class);
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btnAction, "field 'btnAction'", ImageButton.class);
    target.main_drawer_layout = Utils.findRequiredViewAsType(source, R.id.main_drawer_layout, "field 'main_drawer_layout'", DrawerLayout.class);
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", RelativeLayout.class);
    target.main_right_drawer_layout = Utils.findRequiredViewAsType(source, R.id.main_right_drawer_layout, "field 'main_right_drawer_layout'", RelativeLayout.class);
    target.lltAll = Utils.findRequiredViewAsType(source, R.id.lltAll, "field 'lltAll'", LinearLayout.class);
    target.tvwAll = Utils.findRequiredViewAsType(source, R.id.tvwAll, "field 'tvwAll'", TextView.class);
    target.lltSaleNum = Utils.findRequiredViewAsType(source, R.id.lltSaleNum, "field 'lltSaleNum'", LinearLayout.class);
    target.tvwSaleNum = Utils.findRequiredViewAsType(source, R.id.tvwSaleNum, "field 'tvwSaleNum'", TextView.class);
    target.ivSaleNum = Utils.findRequiredViewAsType(source, R.id.ivSaleNum, "field 'ivSaleNum'", ImageView.class);
    target.lltPrice = Utils.findRequiredViewAsType(source, R.id.lltPrice, "field 'lltPrice'", LinearLayout.class);
    target.tvwPrice = Utils.findRequiredViewAsType(source, R.id.tvwPrice, "field 'tvwPrice'", TextView.class);
    target.ivPrice = Utils.findRequiredViewAsType(source, R.id.ivPrice, "field 'ivPrice'", ImageView.class);
    target.lltFilter1 = Utils.findRequiredViewAsType(source, R.id.lltFilter1, "field 'lltFilter1'", LinearLayout.class);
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
    // A local copy keeps the activity reachable for clearing its fields after this.target is
    // nulled.
    CategoryListAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views.
    target.btnBack = null;
    target.tvwTitle = null;
    target.btnAction = null;
    target.main_drawer_layout = null;
    target.main = null;
    target.main_right_drawer_layout = null;
    target.lltAll = null;
    target.tvwAll = null;
    target.lltSaleNum = null;
    target.tvwSaleNum = null;
    target.ivSaleNum = null;
    target.lltPrice = null;
    target.tvwPrice = null;
    target.ivPrice = null;
    target.lltFilter1 = null;
    target.swipeRefresh = null;
    target.rlvCategoryList = null;
    target.lltClose = null;
    target.etPriceLow = null;
    target.etPriceHigh = null;
    target.btnReset = null;
    target.btnFilter = null;
  }
}
