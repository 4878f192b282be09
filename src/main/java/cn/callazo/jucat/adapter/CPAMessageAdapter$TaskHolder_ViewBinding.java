/*
 * Binds the six views of a message row to CPAMessageAdapter.TaskHolder when ButterKnife.bind runs
 * from the holder's constructor, and nulls them again on unbind. Lookups fail fast on a missing or
 * mistyped id. A second unbind throws because target is cleared first.
 */
package cn.callazo.jucat.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class CPAMessageAdapter$TaskHolder_ViewBinding implements Unbinder {
    private CPAMessageAdapter.TaskHolder target;

    public CPAMessageAdapter$TaskHolder_ViewBinding(CPAMessageAdapter.TaskHolder target, View source) {
        this.target = target;

        // Each id must exist in the inflated row layout with this view type, or building the
        // holder throws.
        target.tvwMsgTime = Utils.findRequiredViewAsType(source, R.id.tvwMsgTime, "field 'tvwMsgTime'", TextView.class);
        target.tvwTitle = Utils.findRequiredViewAsType(source, R.id.tvwTitle, "field 'tvwTitle'", TextView.class);
        target.tvwState = Utils.findRequiredViewAsType(source, R.id.tvwState, "field 'tvwState'", TextView.class);
        target.tvwMsg = Utils.findRequiredViewAsType(source, R.id.tvwMsg, "field 'tvwMsg'", TextView.class);
        target.tvwMore = Utils.findRequiredViewAsType(source, R.id.tvwMore, "field 'tvwMore'", TextView.class);
        target.rltMore = Utils.findRequiredViewAsType(source, R.id.rltMore, "field 'rltMore'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        CPAMessageAdapter.TaskHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvwMsgTime = null;
        target.tvwTitle = null;
        target.tvwState = null;
        target.tvwMsg = null;
        target.tvwMore = null;
        target.rltMore = null;
    }
}
