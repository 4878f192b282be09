/*
 * Binds TeamFansListFragment's recyclerView and swipeRefresh fields from a source view and clears
 * them again on unbind.
 */
package cn.callazo.jucat.app.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class TeamFansListFragment_ViewBinding implements Unbinder {
    private TeamFansListFragment target;

    /**
     * findRequiredViewAsType throws, naming the field, if either id is missing or holds another
     * view type.
     */
    public TeamFansListFragment_ViewBinding(TeamFansListFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.f_order_list, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.f_order_swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        TeamFansListFragment target = this.target;
        // Unbinding can happen only once: the target is cleared first, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swipeRefresh = null;
    }
}
