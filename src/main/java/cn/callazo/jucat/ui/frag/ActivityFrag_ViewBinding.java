/*
 * Binds each of ActivityFrag's seven annotated view fields to the matching view in source by id
 * when ButterKnife.bind runs, and sets all seven back to null on unbind.
 */
package cn.callazo.jucat.ui.frag;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityFrag_ViewBinding implements Unbinder {
    private ActivityFrag target;

    public ActivityFrag_ViewBinding(ActivityFrag target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type; the quoted field name appears in that error.
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
        target.rlvActivitiesList = Utils.findRequiredViewAsType(source, R.id.rlvActivitiesList, "field 'rlvActivitiesList'", RecyclerView.class);
        target.rgMenu = Utils.findRequiredViewAsType(source, R.id.rgMenu, "field 'rgMenu'", RadioGroup.class);
        target.ivDown = Utils.findRequiredViewAsType(source, R.id.ivDown, "field 'ivDown'", ImageView.class);
        // Bound as a plain View, so no type check or cast is made.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.a_publish_swipe, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.a_publish_qfg, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ActivityFrag target = this.target;
        // A second unbind throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any later unbind fails at the check above.
        this.target = null;

        target.swipeRefresh = null;
        target.rlvActivitiesList = null;
        target.rgMenu = null;
        target.ivDown = null;
        target.view = null;
        target.swipeRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
