/*
 * ButterKnife's generated binder for WithdrawRecordAct. It finds the refresh layout, the list, the
 * content container and the two no-content views by id, assigning each with its expected type and
 * failing when one is missing. unbind nulls all five fields and refuses to run twice.
 */
package cn.callazo.jucat.ui.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class WithdrawRecordAct_ViewBinding implements Unbinder {
    private WithdrawRecordAct target;

    public WithdrawRecordAct_ViewBinding(WithdrawRecordAct target) {
        // The decor view is the lookup root, so this only works once the activity's layout has
        // been set.
        this(target, target.getWindow().getDecorView());
    }

    public WithdrawRecordAct_ViewBinding(WithdrawRecordAct target, View source) {
        this.target = target;

        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.rlvDataLst = Utils.findRequiredViewAsType(source, R.id.rlvDataLst, "field 'rlvDataLst'", RecyclerView.class);
        target.lltContent = Utils.findRequiredViewAsType(source, R.id.lltContent, "field 'lltContent'", LinearLayout.class);
        target.rltNoContent = Utils.findRequiredViewAsType(source, R.id.rltNoContent, "field 'rltNoContent'", RelativeLayout.class);
        target.ivNoContent = Utils.findRequiredViewAsType(source, R.id.ivNoContent, "field 'ivNoContent'", ImageView.class);
    }

    @Override
    public void unbind() {
        WithdrawRecordAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes any later unbind hit the exception above.
        this.target = null;

        target.swipeRefresh = null;
        target.rlvDataLst = null;
        target.lltContent = null;
        target.rltNoContent = null;
        target.ivNoContent = null;
    }
}
