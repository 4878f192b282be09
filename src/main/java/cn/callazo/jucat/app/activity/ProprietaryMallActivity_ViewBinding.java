/*
 * Binds ProprietaryMallActivity's view fields to the views in its layout and routes six clickable
 * views to the activity's single onViewClicked method. The constructor looks up each view by id
 * under a root view and assigns it to the activity. Binding fails at once if a required id is
 * missing or has the wrong type. unbind reverses this by nulling every activity field and then
 * detaching the six listeners through the click-view fields kept here. A binding can be unbound
 * only once; a second call throws.
 */
package cn.callazo.jucat.app.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;
import cn.callazo.jucat.view.NotConflictViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.stx.xhb.xbanner.XBanner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ProprietaryMallActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private ProprietaryMallActivity target;

  /**
   * This field and the five ...ClickView fields below keep the clickable views so unbind can still
   * reach them after the activity's own fields are nulled.
   */
  private View btnBackClickView;

  private View rltSearchClickView;

  private View rltSearchToolClickView;

  private View aProTvAllClickView;

  private View aProHhyxTvGoDetailClickView;

  private View layoutCardLayoutClickView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public ProprietaryMallActivity_ViewBinding(ProprietaryMallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException naming the field when the id is absent.
   * castView throws when the view is not of the expected class. So a layout change that drops or
   * retypes one of these ids fails here at bind time, not at first use.
   */
  public ProprietaryMallActivity_ViewBinding(final ProprietaryMallActivity target, View source) {
    this.target = target;

    // Reused for each clickable view so the same found view can be cast into the activity field
    // and kept for unbind.
    View view;
    target.coordinator_layout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinator_layout'", CoordinatorLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    btnBackClickView = view;
    // All six click handlers forward to the same onViewClicked, which must tell the source apart
    // by the view it receives. The debouncing listener filters out rapid repeated clicks before
    // doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rltSearch, "field 'rltSearch' and method 'onViewClicked'");
    target.rltSearch = Utils.castView(view, R.id.rltSearch, "field 'rltSearch'", RelativeLayout.class);
    rltSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    target.tlbToolBar = Utils.findRequiredViewAsType(source, R.id.tlbToolBar, "field 'tlbToolBar'", Toolbar.class);
    target.rltToolSearch = Utils.findRequiredViewAsType(source, R.id.rltToolSearch, "field 'rltToolSearch'", RelativeLayout.class);
    target.btnBackTool = Utils.findRequiredViewAsType(source, R.id.btnBackTool, "field 'btnBackTool'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.rltSearchTool, "field 'rltSearchTool' and method 'onViewClicked'");
    target.rltSearchTool = Utils.castView(view, R.id.rltSearchTool, "field 'rltSearchTool'", RelativeLayout.class);
    rltSearchToolClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSearchTool = Utils.findRequiredViewAsType(source, R.id.tvSearchTool, "field 'tvSearchTool'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // The field name and the id differ here; the layout must contain the id, not the field name.
    target.mPager = Utils.findRequiredViewAsType(source, R.id.a_proprietary_vp, "field 'mPager'", NotConflictViewPager.class);
    target.layout_card_tvcNu = Utils.findRequiredViewAsType(source, R.id.layout_card_tvcNu, "field 'layout_card_tvcNu'", TextView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.Indicator, "field 'indicator'", MagicIndicator.class);
    target.vFilter = Utils.findRequiredViewAsType(source, R.id.vFilter, "field 'vFilter'", ImageButton.class);
    target.rltIndicator = Utils.findRequiredViewAsType(source, R.id.rltIndicator, "field 'rltIndicator'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.a_pro_tvAll, "field 'aProTvAll' and method 'onViewClicked'");
    target.aProTvAll = Utils.castView(view, R.id.a_pro_tvAll, "field 'aProTvAll'", TextView.class);
    aProTvAllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.aProHhyxImvPiccture = Utils.findRequiredViewAsType(source, R.id.a_pro_hhyx_imvPiccture, "field 'aProHhyxImvPiccture'", ImageView.class);
    target.aProHhyxTvName = Utils.findRequiredViewAsType(source, R.id.a_pro_hhyx_tvName, "field 'aProHhyxTvName'", TextView.class);
    target.aProHhyxTvDes = Utils.findRequiredViewAsType(source, R.id.a_pro_hhyx_tvDes, "field 'aProHhyxTvDes'", TextView.class);
    target.aProHhyxTvPrice = Utils.findRequiredViewAsType(source, R.id.a_pro_hhyx_tvPrice, "field 'aProHhyxTvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.a_pro_hhyx_tvGoDetail, "field 'aProHhyxTvGoDetail' and method 'onViewClicked'");
    target.aProHhyxTvGoDetail = Utils.castView(view, R.id.a_pro_hhyx_tvGoDetail, "field 'aProHhyxTvGoDetail'", TextView.class);
    aProHhyxTvGoDetailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutShop = Utils.findRequiredViewAsType(source, R.id.layoutShop, "field 'layoutShop'", LinearLayout.class);
    target.aProprietaryLinearLayout = Utils.findRequiredViewAsType(source, R.id.a_proprietary_linearLayout, "field 'aProprietaryLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_card_layout, "field 'layoutCardLayout' and method 'onViewClicked'");
    target.layoutCardLayout = Utils.castView(view, R.id.layout_card_layout, "field 'layoutCardLayout'", RelativeLayout.class);
    layoutCardLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View without a type check, so a view of any class with this id is accepted.
    target.rltPublish = Utils.findRequiredView(source, R.id.rltPublish, "field 'rltPublish'");
    target.xBanner = Utils.findRequiredViewAsType(source, R.id.a_proprietary_banner, "field 'xBanner'", XBanner.class);
    target.xBannerShop = Utils.findRequiredViewAsType(source, R.id.a_proprietary_shopBanner, "field 'xBannerShop'", XBanner.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.a_pro_cvShop, "field 'cardView'", CardView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared. The rest of the method can still reach the
    // activity, while the binding already counts as unbound.
    ProprietaryMallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coordinator_layout = null;
    target.appBarLayout = null;
    target.collapsingToolbarLayout = null;
    target.btnBack = null;
    target.rltSearch = null;
    target.tvSearch = null;
    target.tlbToolBar = null;
    target.rltToolSearch = null;
    target.btnBackTool = null;
    target.rltSearchTool = null;
    target.tvSearchTool = null;
    target.tabLayout = null;
    target.mPager = null;
    target.layout_card_tvcNu = null;
    target.indicator = null;
    target.vFilter = null;
    target.rltIndicator = null;
    target.aProTvAll = null;
    target.aProHhyxImvPiccture = null;
    target.aProHhyxTvName = null;
    target.aProHhyxTvDes = null;
    target.aProHhyxTvPrice = null;
    target.aProHhyxTvGoDetail = null;
    target.layoutShop = null;
    target.aProprietaryLinearLayout = null;
    target.layoutCardLayout = null;
    target.rltPublish = null;
    target.xBanner = null;
    target.xBannerShop = null;
    target.cardView = null;

    // These listeners are anonymous classes that capture the activity. Clearing them on the views,
    // which these fields still reference, keeps the views from holding the activity after unbind.
    btnBackClickView.setOnClickListener(null);
    btnBackClickView = null;
    rltSearchClickView.setOnClickListener(null);
    rltSearchClickView = null;
    rltSearchToolClickView.setOnClickListener(null);
    rltSearchToolClickView = null;
    aProTvAllClickView.setOnClickListener(null);
    aProTvAllClickView = null;
    aProHhyxTvGoDetailClickView.setOnClickListener(null);
    aProHhyxTvGoDetailClickView = null;
    layoutCardLayoutClickView.setOnClickListener(null);
    layoutCardLayoutClickView = null;
  }
}
