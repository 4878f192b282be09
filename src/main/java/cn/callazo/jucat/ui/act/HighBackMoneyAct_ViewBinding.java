/*
 * Binds the views of HighBackMoneyAct into that activity's fields: the drawer, sort tabs, platform
 * radio group, refresh layout, goods list and filter inputs. unbind nulls them again. Each field
 * is looked up by the id its @BindView annotation names and cast to the declared field type, so
 * ids and types here must stay in step with both the layout and the activity.
 */
package cn.callazo.jucat.ui.act;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HighBackMoneyAct_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets this to null so a repeated unbind can be detected.
   */
  private HighBackMoneyAct target;

  /**
   * Looks up views under the window's decor view, so it works only after setContentView, which
   * HighBackMoneyAct.onCreate calls before ButterKnife.bind.
   */
  public HighBackMoneyAct_ViewBinding(HighBackMoneyAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups throw at the first id that is missing under source or whose view has another type,
   * with a message naming the field. Views inside the right drawer and in the main content are all
   * searched under this one root, so both must be part of the inflated layout.
   */
  public HighBackMoneyAct_ViewBinding(HighBackMoneyAct target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    // The activity uses main_drawer_layout and main_right_drawer_layout together in its drawer
    // open and close calls, so these ids must name the drawer layout and its right-hand drawer
    // child.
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
    target.rgTrade = Utils.findRequiredViewAsType(source, R.id.rgTrade, "field 'rgTrade'", RadioGroup.class);
    target.btnTaoBao = Utils.findRequiredViewAsType(source, R.id.btnTaoBao, "field 'btnTaoBao'", RadioButton.class);
    target.btnJD = Utils.findRequiredViewAsType(source, R.id.btnJD, "field 'btnJD'", RadioButton.class);
    target.btnPDD = Utils.findRequiredViewAsType(source, R.id.btnPDD, "field 'btnPDD'", RadioButton.class);
    // Must be a SmartRefreshLayout, since the activity registers its refresh and load-more
    // listeners on this type.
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
    HighBackMoneyAct target = this.target;
    // Calling unbind twice throws, so one binding object supports only one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here. Code that reads these fields after
    // unbind gets null.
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
    target.rgTrade = null;
    target.btnTaoBao = null;
    target.btnJD = null;
    target.btnPDD = null;
    target.swipeRefresh = null;
    target.rlvCategoryList = null;
    target.lltClose = null;
    target.etPriceLow = null;
    target.etPriceHigh = null;
    target.btnReset = null;
    target.btnFilter = null;
  }
}
