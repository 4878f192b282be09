/*
 * ButterKnife's generated binder for WithDrawIndexAct. It finds each of the seven views by id in
 * the given root and assigns it to the activity's package-visible field with the expected type,
 * failing when a view is missing. unbind nulls the same fields so the views are no longer
 * referenced once the activity is gone.
 */
package cn.callazo.jucat.ui.act;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class WithDrawIndexAct_ViewBinding implements Unbinder {
    private WithDrawIndexAct target;

    public WithDrawIndexAct_ViewBinding(WithDrawIndexAct target) {
        // Uses the window's decor view as root, so the layout must be set before this constructor
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public WithDrawIndexAct_ViewBinding(WithDrawIndexAct target, View source) {
        this.target = target;

        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageButton.class);
        target.tvwTitle = Utils.findRequiredViewAsType(source, R.id.tvwTitle, "field 'tvwTitle'", TextView.class);
        target.tvwWithdrawCPS = Utils.findRequiredViewAsType(source, R.id.tvwWithdrawCPS, "field 'tvwWithdrawCPS'", TextView.class);
        target.tvwCPSNow = Utils.findRequiredViewAsType(source, R.id.tvwCPSNow, "field 'tvwCPSNow'", TextView.class);
        target.tvwWithdrawCPA = Utils.findRequiredViewAsType(source, R.id.tvwWithdrawCPA, "field 'tvwWithdrawCPA'", TextView.class);
        target.tvwCPANow = Utils.findRequiredViewAsType(source, R.id.tvwCPANow, "field 'tvwCPANow'", TextView.class);
        target.tvwNotice = Utils.findRequiredViewAsType(source, R.id.tvwNotice, "field 'tvwNotice'", TextView.class);
    }

    @Override
    public void unbind() {
        WithDrawIndexAct target = this.target;
        // A second unbind is refused with an exception rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so the check above catches any repeat call.
        this.target = null;

        target.btnBack = null;
        target.tvwTitle = null;
        target.tvwWithdrawCPS = null;
        target.tvwCPSNow = null;
        target.tvwWithdrawCPA = null;
        target.tvwCPANow = null;
        target.tvwNotice = null;
    }
}
