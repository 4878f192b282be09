/*
 * ButterKnife's generated binder for WithdrawFinishAct. It finds the back button and the confirm
 * label by id, assigns them with their expected types, and clears both again in unbind. A second
 * unbind throws.
 */
package cn.callazo.jucat.ui.act;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class WithdrawFinishAct_ViewBinding implements Unbinder {
    private WithdrawFinishAct target;

    public WithdrawFinishAct_ViewBinding(WithdrawFinishAct target) {
        // Relies on the activity's content view already being set, because lookup starts at the
        // decor view.
        this(target, target.getWindow().getDecorView());
    }

    public WithdrawFinishAct_ViewBinding(WithdrawFinishAct target, View source) {
        this.target = target;

        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageButton.class);
        target.tvwConfirm = Utils.findRequiredViewAsType(source, R.id.tvwConfirm, "field 'tvwConfirm'", TextView.class);
    }

    @Override
    public void unbind() {
        WithdrawFinishAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.tvwConfirm = null;
    }
}
