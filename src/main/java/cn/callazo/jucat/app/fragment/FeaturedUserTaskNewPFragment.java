/*
 * Builds the task list page once and reuses it. onCreateView inflates the layout, binds it and
 * sets up the adapter only on its first call, then hands back the same detached view each time the
 * fragment's view is recreated. Each onResume fetches the list again and replaces the adapter's
 * rows with the reply. A tap on a row's child view checks login at that moment and opens either
 * LoginAct or the activity center.
 */
package cn.callazo.jucat.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.app.activity.CatCoinActCenterActivity;
import cn.callazo.jucat.app.adapter.TaskNewPersonAdapter;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.entity.UserTaskBean;
import cn.callazo.jucat.ui.BaseFrag;
import cn.callazo.jucat.ui.act.LoginAct;

import java.util.List;

/**
 * Newcomer-task page of the featured task tabs (list id 0 of get_user_new). A row's button opens
 * the newcomer tab of CatCoinActCenterActivity, where the tasks are done and claimed.
 */
public class FeaturedUserTaskNewPFragment extends BaseFrag {
    @BindView(R.id.rlvTaskList)
    RecyclerView rlvTaskList;

    /**
     * The inflated page, kept for the fragment's lifetime so a later onCreateView returns it
     * instead of inflating again.
     */
    private View contentView;

    /**
     * The type goes into the arguments Bundle, which Android restores when it recreates the
     * fragment.
     */
    public static FeaturedUserTaskNewPFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        FeaturedUserTaskNewPFragment fragment = new FeaturedUserTaskNewPFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first call inflates, binds and creates the adapter; later calls skip to the
        // detach step below with the same view and adapter.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.f_task_user_d_layout, container, false);
            ButterKnife.bind(this, contentView);
            mAdapter = new TaskNewPersonAdapter(mActivity);
            // Login is checked when the row is tapped, not when the listener is set, so logging in
            // later takes effect without rebuilding the adapter.
            mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (App.get().getUser_2() == null) {
                    startActivity(new Intent(mActivity, LoginAct.class));
                } else {
                    startActivity(new Intent(mActivity, CatCoinActCenterActivity.class).putExtra("type", 0));
                }
            });
            rlvTaskList.setLayoutManager(new LinearLayoutManager(getActivity()));
            rlvTaskList.setAdapter(mAdapter);
        }
        // A kept view may still sit in its previous container; adding a view that has a parent
        // throws IllegalStateException, so it is detached first.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from login or from the activity center reloads the
        // list; with no user the request is sent with uid "0".
        Api.api().get_user_new(App.get().getUser_2() == null ? "0" : App.get().getUser_2().getUid(), 0,
                new SimpleRequestListener<List<UserTaskBean>>() {
                    @Override
                    public void onSuccess(List<UserTaskBean> data) {
                        // Replaces the adapter's rows with the reply; only onSuccess is overridden
                        // here, so the rows from the last success stay on screen when a request
                        // does not succeed.
                        mAdapter.setNewData(data);
                    }
                });
    }

    @Override
    public void onClick(View v) {
    }
}
