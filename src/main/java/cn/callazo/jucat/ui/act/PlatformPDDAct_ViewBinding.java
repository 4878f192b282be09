/*
 * Copies the thirteen views of PlatformPDDAct's layout into that activity's package-visible
 * fields, and nulls them again in unbind. Each view is found by resource id under a source view.
 * After unbind the binding keeps no target, so calling unbind a second time throws.
 */
package cn.callazo.jucat.ui.act;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;
import cn.callazo.jucat.view.NotConflictViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public class PlatformPDDAct_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are set. unbind clears it, and a later unbind detects the cleared
     * value.
     */
    private PlatformPDDAct target;

    public PlatformPDDAct_ViewBinding(PlatformPDDAct target) {
        // Searches from the window's decor view, which holds the layout only after setContentView
        // has run.
        this(target, target.getWindow().getDecorView());
    }

    public PlatformPDDAct_ViewBinding(PlatformPDDAct target, View source) {
        this.target = target;
        // Each lookup throws when the id is missing under source or the view cannot be cast to the
        // class given. The quoted string names the field in that error.
        target.coordinator_layout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinator_layout'", CoordinatorLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageButton.class);
        target.rltSearch = Utils.findRequiredViewAsType(source, R.id.rltSearch, "field 'rltSearch'", RelativeLayout.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
        target.tlbToolBar = Utils.findRequiredViewAsType(source, R.id.tlbToolBar, "field 'tlbToolBar'", Toolbar.class);
        target.rltToolSearch = Utils.findRequiredViewAsType(source, R.id.rltToolSearch, "field 'rltToolSearch'", RelativeLayout.class);
        target.btnBackTool = Utils.findRequiredViewAsType(source, R.id.btnBackTool, "field 'btnBackTool'", ImageButton.class);
        target.rltSearchTool = Utils.findRequiredViewAsType(source, R.id.rltSearchTool, "field 'rltSearchTool'", RelativeLayout.class);
        target.tvSearchTool = Utils.findRequiredViewAsType(source, R.id.tvSearchTool, "field 'tvSearchTool'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        // Filled from the view with id vp, even though the field is called mPager.
        target.mPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mPager'", NotConflictViewPager.class);
    }

    @Override
    public void unbind() {
        PlatformPDDAct target = this.target;
        // Any unbind after the first arrives here, because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the binding counts as used even if a later line fails.
        this.target = null;
        // Drops each view reference, matching the assignments made in the constructor.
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
    }
}
