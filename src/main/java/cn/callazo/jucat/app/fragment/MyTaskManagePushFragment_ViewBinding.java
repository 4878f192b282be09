/*
 * Binds MyTaskManagePushFragment's swipe-refresh layout and task list by id, and clears both
 * fields in unbind, which throws if called a second time.
 */
package cn.callazo.jucat.app.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class MyTaskManagePushFragment_ViewBinding implements Unbinder {
    private MyTaskManagePushFragment target;

    public MyTaskManagePushFragment_ViewBinding(MyTaskManagePushFragment target, View source) {
        this.target = target;

        // Both lookups throw, naming the field, if the id is missing or the view has another type.
        // initView uses both fields.
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.f_my_task_manager_swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.rlvTaskList = Utils.findRequiredViewAsType(source, R.id.f_my_task_manager_rlvTaskList, "field 'rlvTaskList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MyTaskManagePushFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefresh = null;
        target.rlvTaskList = null;
    }
}
