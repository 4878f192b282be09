/*
 * Lists the task packages page by page, under a bottom bar that shows the user's nickname, score
 * and active value. loadData resets paging, then fetches both the first page and the score data.
 * Load-more fetches the next page through the shared page counter, which loadData resets and only
 * the list callback advances. Tapping a package's state button passes that package to toTask,
 * which opens either the detail of its first unfinished task or a web page.
 */
package cn.callazo.jucat.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.app.adapter.CommonAdapter;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.entity.ActionBean;
import cn.callazo.jucat.app.entity.TaskPackageListBean;
import cn.callazo.jucat.app.entity.TaskRandBean;
import cn.callazo.jucat.app.fragment.BaseFragment;
import cn.callazo.jucat.base.Lists;
import cn.callazo.jucat.store.UserManager;

import java.util.List;

/**
 * Task packages page (hosted by TaskJlbjActivity): the packages with their progress, paged, and a
 * bottom bar with the user's coins and active value. A package's button opens its first unfinished
 * task.
 */
public class TaskJlbjFragment extends BaseFragment {
    @BindView(R.id.f_task_toobar)
    Toolbar mToolbar;
    @BindView(R.id.f_task_bj_swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.f_task_bj_pList)
    RecyclerView recyclerView;
    @BindView(R.id.a_task_bj_layoutBottom)
    LinearLayout a_task_bj_layoutBottom;
    @BindView(R.id.a_task_bj_tvName)
    TextView aTaskBjTvName;
    @BindView(R.id.a_task_bj_tvScore)
    TextView aTaskBjTvScore;
    @BindView(R.id.a_task_bj_tvHyz)
    TextView aTaskBjTvHyz;

    /**
     * Next page to request. loadData sets it to 1; each successful page, an empty first page
     * included, moves it on by one, while an empty later page leaves it unchanged.
     */
    int page = 1;

    /**
     * Puts type in the arguments bundle, which Android keeps when it recreates the fragment.
     */
    public static TaskJlbjFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        TaskJlbjFragment fragment = new TaskJlbjFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int layoutId() {
        return R.layout.f_task_jlbj_layout;
    }

    @Override
    public void initLazyView() {
        mToolbar.setNavigationOnClickListener(v -> getActivity().finish());
        mAdapter = new CommonAdapter<TaskPackageListBean>(R.layout.item_user_task_layout, (helper, item) -> {
            // The click is registered before the null check, so even a row with a null item is
            // clickable; toTask then ignores it.
            helper.addOnClickListener(R.id.item_user_task_tvState);
            if (item == null) return;
            UserManager.getInstance().loadHeadImage(mActivity, helper.getView(R.id.item_user_task_imvHead), item.getImg());
            helper.setText(R.id.item_user_task_tvNUm, "+" + item.getScore());
            helper.setText(R.id.item_user_task_tvTitle, item.getName());
            // Progress reads as the prefix string followed by finished/total, for example 2/5.
            helper.setText(R.id.item_user_task_tvDes, getString(R.string.mrfl_rwbj_rwjl_wc) + item.getFinish_num() + "/" + item.getTotal());
            TextView tvState = helper.getView(R.id.item_user_task_tvState);
            // A status above 0 shows the finished text and background and disables the button; a
            // status of 0 or below keeps the button enabled, with the other text and background.
            tvState.setText(item.getStatus() > 0 ? R.string.coin_center_my_coin_ywc : R.string.coin_center_my_coin_qwc);
            tvState.setBackgroundResource(item.getStatus() > 0 ? R.drawable.shape_bg_qd_t_yw : R.drawable.shape_bg_qd_t_w);
            tvState.setEnabled(item.getStatus() <= 0);
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> toTask((TaskPackageListBean) adapter.getItem(position)));
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(LayoutInflater.from(mActivity).inflate(R.layout.layout_empty_no_task, null, false));
        // Scrolling to the end requests whatever page number page currently holds.
        mAdapter.setOnLoadMoreListener(this::getTask_package_list, recyclerView);
        swipeRefresh.setOnRefreshListener(this::loadData);
        // Set once here from the stored user; unlike score and active value, it is not refreshed
        // on resume.
        aTaskBjTvName.setText(App.get().getUser_2().getNickname());
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    private void loadData() {
        // Reset before the request so that the callback replaces the list instead of appending to
        // it.
        page = 1;
        getTask_package_list();
        // Only score and active are read from the random-task answer here; a null answer leaves
        // the bar as it was.
        Api.api().getTask_package_rand_task(App.get().getUser_2().getUid(), new SimpleRequestListener<TaskRandBean>() {
            @Override
            public void onSuccess(TaskRandBean data) {
                if (data == null) return;
                aTaskBjTvScore.setText(data.getScore());
                aTaskBjTvHyz.setText(data.getActive());
            }
        });
    }

    private void getTask_package_list() {
        Api.api().getTask_package_list(page, App.get().getUser_2().getUid(), new SimpleRequestListener<List<TaskPackageListBean>>() {
            @Override
            public void onSuccess(List<TaskPackageListBean> data) {
                // Paging trace: a refresh sets page to 1, the answer replaces the list and page
                // becomes 2. A scroll then fetches page 2, its ten items are appended and page
                // becomes 3. Page 3 answers empty, and loadMoreEnd stops further loading with page
                // still 3.
                if (page == 1) {
                    mAdapter.setNewData(data);
                    page++;
                } else if (Lists.isNotEmpty(data)) {
                    mAdapter.addData(data);
                    mAdapter.loadMoreComplete();
                    page++;
                } else {
                    mAdapter.loadMoreEnd();
                }
            }

            @Override
            public void onFinish() {
                swipeRefresh.post(() -> swipeRefresh.setRefreshing(false));
            }
        });
    }

    /**
     * Own tasks ("task") open their detail; the others open their page (url + uid) as a counted task.
     */
    private void toTask(TaskPackageListBean item) {
        // A null package, or one with no tasks, opens nothing.
        if (item == null || !Lists.isNotEmpty(item.getTask())) return;
        // The first task is a fallback for when every task has is_finish equal to 1; otherwise the
        // loop picks the first task that does not, so [1, 0, 0] picks the second.
        TaskPackageListBean.TaskBean task = item.getTask().get(0);
        for (TaskPackageListBean.TaskBean t : item.getTask()) {
            if (t.getIs_finish() != 1) {
                task = t;
                break;
            }
        }
        String uid = App.get().getUser_2().getUid();
        // The detail screen takes uid as an int, so Integer.parseInt needs a numeric uid.
        if (TextUtils.equals(task.getScore_type(), "task")) {
            startActivity(new Intent(mActivity, TaskDetailActivity.class).putExtra("uid", Integer.parseInt(uid)).putExtra("taskId", task.getT_id()));
        } else if (!TextUtils.isEmpty(task.getUrl())) {
            ActionBean bean = new ActionBean();
            // uid is appended to url directly, with no separator added; a task whose score_type is
            // not "task" and that has no url opens nothing.
            bean.setH5_url(task.getUrl() + uid);
            bean.setName(task.getTask_title());
            startActivity(new Intent(mActivity, Html_AllBackActivity.class).putExtra("bean", bean).putExtra("type", 1));
        }
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.a_task_bj_ImvGz) {
            inintUpWindow("规则说明", "领取任务包后完成包内全部任务，即可获得猫币和活跃值奖励。");
        } else if (id == R.id.a_task_bj_tvLook) {
            startActivity(new Intent(mActivity, TaskDailyWelfareActivity.class));
        } else if (id == R.id.f_task_tvRwjl) {
            startActivity(new Intent(mActivity, TaskDbjLogActivity.class));
        }
    }
}
