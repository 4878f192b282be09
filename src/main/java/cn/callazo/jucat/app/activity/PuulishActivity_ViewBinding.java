/*
 * Binds PuulishActivity's indicator and pager views and routes taps on the back button to its
 * onViewClicked(). unbind reverses all of it.
 */
package cn.callazo.jucat.app.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;
import cn.callazo.jucat.view.NotConflictViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PuulishActivity_ViewBinding implements Unbinder {
    private PuulishActivity target;
    private View viewBtnBack;

    /**
     * Uses the window's decor view as the root, so the lookups search the whole activity layout.
     */
    public PuulishActivity_ViewBinding(PuulishActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PuulishActivity_ViewBinding(final PuulishActivity target, View source) {
        this.target = target;

        View view;
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
        target.mPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mPager'", NotConflictViewPager.class);
        view = Utils.findRequiredView(source, R.id.a_public_btnBack, "method 'onViewClicked'");
        this.viewBtnBack = view;
        // Debounced, so a rapid repeated tap is dropped instead of calling onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                  target.onViewClicked();
            }
        });
        
    }

    @Override
    public void unbind() {
        PuulishActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.indicator = null;
        target.mPager = null;

        this.viewBtnBack.setOnClickListener(null);
        this.viewBtnBack = null;
    }
}
