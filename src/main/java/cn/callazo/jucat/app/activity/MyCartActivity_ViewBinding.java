/*
 * Binds the views of the cart screen's layout into fields of MyCartActivity and connects five of
 * them to the activity's single onViewClicked(View) handler. The constructor looks each id up
 * under the given root. ButterKnife's required-view lookups throw an IllegalStateException that
 * names the field when an id is absent or has the wrong type. The five clickable views are also
 * kept in fields of this binding, so unbind can detach their listeners after it has nulled the
 * activity's fields. unbind may run only once, because the second call throws.
 */
package cn.callazo.jucat.app.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class MyCartActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is set to null on unbind, and that null is what marks the
     * bindings as cleared.
     */
    private MyCartActivity target;

    /**
     * Kept apart from the activity's fields because a_cart_btnInvite has no field on the target.
     * This binding is the only place that holds it for removing its listener later.
     */
    private View aCatTvEditView;
    private View aCartGqiTvCleanView;
    private View aCartTvSumbitView;
    private View tvDelView;
    private View btnInviteView;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set when this runs.
     */
    public MyCartActivity_ViewBinding(MyCartActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyCartActivity_ViewBinding(final MyCartActivity target, View source) {
        this.target = target;

        View view;
        target.imvTop = Utils.findRequiredViewAsType(source, R.id.a_cat_imvTop, "field 'imvTop'", ImageView.class);
        target.a_cart_layout = Utils.findRequiredViewAsType(source, R.id.a_cart_layout, "field 'a_cart_layout'", LinearLayout.class);
        target.layoutNoContent = Utils.findRequiredViewAsType(source, R.id.a_cart_rltNoContent, "field 'layoutNoContent'", RelativeLayout.class);
        target.toolbarTitleTV = Utils.findRequiredViewAsType(source, R.id.toolbarTitleTV, "field 'toolbarTitleTV'", TextView.class);
        // One lookup serves both as the target's field and as the click source. The description
        // string names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.a_cat_tvEdit, "field 'aCatTvEdit' and method 'onViewClicked'");
        target.aCatTvEdit = Utils.castView(view, R.id.a_cat_tvEdit, "field 'aCatTvEdit'", TextView.class);
        aCatTvEditView = view;
        // ButterKnife's debouncing listener filters rapid repeat taps before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view p0 is passed through, and it is the only thing that tells the
                // five listeners apart in the shared handler.
                target.onViewClicked(p0);
            }
        });
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.a_cat_actionbar, "field 'mToolbar'", Toolbar.class);
        target.aCartCheckBox = Utils.findRequiredViewAsType(source, R.id.a_cart_CheckBox, "field 'aCartCheckBox'", CheckBox.class);
        target.aCartTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.a_cart_tvTotalMoney, "field 'aCartTvTotalMoney'", TextView.class);
        target.layoutList = Utils.findRequiredViewAsType(source, R.id.a_cart_layoutList, "field 'layoutList'", LinearLayout.class);
        target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.a_cart_layoutHBottom, "field 'layoutBottom'", LinearLayout.class);
        target.menuViewLeft = Utils.findRequiredViewAsType(source, R.id.menuView_left, "field 'menuViewLeft'", LinearLayout.class);
        target.layoutZiyinList = Utils.findRequiredViewAsType(source, R.id.layoutZiyinList, "field 'layoutZiyinList'", LinearLayout.class);
        target.aCartGqiTvNumDes = Utils.findRequiredViewAsType(source, R.id.a_cart_gqi_tvNumDes, "field 'aCartGqiTvNumDes'", TextView.class);
        view = Utils.findRequiredView(source, R.id.a_cart_gqi_tvClean, "field 'aCartGqiTvClean' and method 'onViewClicked'");
        target.aCartGqiTvClean = Utils.castView(view, R.id.a_cart_gqi_tvClean, "field 'aCartGqiTvClean'", TextView.class);
        aCartGqiTvCleanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.aCartGqilist = Utils.findRequiredViewAsType(source, R.id.a_cart_gqilist, "field 'aCartGqilist'", RecyclerView.class);
        target.layoutShixiaoList = Utils.findRequiredViewAsType(source, R.id.layoutShixiaoList, "field 'layoutShixiaoList'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.a_cart_tvSumbit, "field 'aCartTvSumbit' and method 'onViewClicked'");
        target.aCartTvSumbit = Utils.castView(view, R.id.a_cart_tvSumbit, "field 'aCartTvSumbit'", TextView.class);
        aCartTvSumbitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layoutSumbit = Utils.findRequiredViewAsType(source, R.id.a_cart_layoutSumbit, "field 'layoutSumbit'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.a_cart_tvDele, "field 'tvDel' and method 'onViewClicked'");
        target.tvDel = Utils.castView(view, R.id.a_cart_tvDele, "field 'tvDel'", TextView.class);
        tvDelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound for its click only, with no field assigned on the activity.
        view = Utils.findRequiredView(source, R.id.a_cart_btnInvite, "method 'onViewClicked'");
        btnInviteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyCartActivity target = this.target;
        // A second unbind, or one after the target was cleared, fails here instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the activity is detached even if a later step
        // throws.
        this.target = null;

        target.imvTop = null;
        target.a_cart_layout = null;
        target.layoutNoContent = null;
        target.toolbarTitleTV = null;
        target.aCatTvEdit = null;
        target.mToolbar = null;
        target.aCartCheckBox = null;
        target.aCartTvTotalMoney = null;
        target.layoutList = null;
        target.layoutBottom = null;
        target.menuViewLeft = null;
        target.layoutZiyinList = null;
        target.aCartGqiTvNumDes = null;
        target.aCartGqiTvClean = null;
        target.aCartGqilist = null;
        target.layoutShixiaoList = null;
        target.aCartTvSumbit = null;
        target.layoutSumbit = null;
        target.tvDel = null;

        // Each anonymous listener captures the final target. Removing the listeners stops these
        // views from keeping the activity reachable after unbinding.
        aCatTvEditView.setOnClickListener(null);
        aCatTvEditView = null;
        aCartGqiTvCleanView.setOnClickListener(null);
        aCartGqiTvCleanView = null;
        aCartTvSumbitView.setOnClickListener(null);
        aCartTvSumbitView = null;
        tvDelView.setOnClickListener(null);
        tvDelView = null;
        btnInviteView.setOnClickListener(null);
        btnInviteView = null;
    }
}
