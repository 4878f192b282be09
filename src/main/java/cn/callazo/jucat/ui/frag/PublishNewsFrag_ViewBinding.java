/*
 * Finds the three views by id in the inflated layout and assigns them to the fragment's bound
 * fields, failing with a message that names the field when a view is missing or has the wrong
 * type; unbind clears them again.
 */
package cn.callazo.jucat.ui.frag;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;
import cn.callazo.jucat.view.NotConflictViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PublishNewsFrag_ViewBinding implements Unbinder {
    private PublishNewsFrag target;

    public PublishNewsFrag_ViewBinding(PublishNewsFrag target, View source) {
        this.target = target;

        target.tvwTitle = Utils.findRequiredViewAsType(source, R.id.tvwTitle, "field 'tvwTitle'", TextView.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
        target.mPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mPager'", NotConflictViewPager.class);
    }

    @Override
    public void unbind() {
        PublishNewsFrag target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first means a second unbind throws instead of clearing the fields twice.
        this.target = null;

        target.tvwTitle = null;
        target.indicator = null;
        target.mPager = null;
    }
}
