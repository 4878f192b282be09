/*
 * Shows the signed-in user's daily tasks in a paged RecyclerView and handles coin rewards. A swipe
 * refresh, each onResume and a matching bus event all reset the shared page counter to 1 and call
 * get_daily_tasks. Scrolling to the end requests the next page. The counter moves forward only
 * after a successful load. Separately, getGoldChange asks a remote endpoint for a reward amount
 * and passes it to getSee_video, which reports the reward and shows it to two decimals in one
 * reward dialog that is reused. task_receive_task claims a task and opens TaskDetailActivity when
 * the server reports success.
 */
package cn.callazo.jucat.app.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.SimpleEvent;
import cn.callazo.jucat.SimpleEventType;
import cn.callazo.jucat.app.Contant;
import cn.callazo.jucat.app.UtilsPopWindow;
import cn.callazo.jucat.app.activity.TaskDetailActivity;
import cn.callazo.jucat.app.adapter.TaskDayAdapter;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.entity.GoldChangeBean;
import cn.callazo.jucat.app.entity.TaskBannerBean;
import cn.callazo.jucat.app.errors.ApiError;
import cn.callazo.jucat.app.platform.bugly.BuglyExceptionManager;
import cn.callazo.jucat.app.utill.ByteUtills;
import cn.callazo.jucat.base.Lists;
import cn.callazo.jucat.entities.task.Task;
import cn.callazo.jucat.entities.task.TaskModel;
import cn.callazo.jucat.response.BaseResponse;
import cn.callazo.jucat.response.task.TaskListResponse;
import cn.callazo.jucat.utils.LogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CatCoinTaskDayFragment extends BaseFragment {

    @BindView(R.id.rlvTaskList)
    RecyclerView rlvTaskList;
    SwipeRefreshLayout swipeRefresh;
    private View contentView;

    /**
     * Defaults to -1. It is set only by the int constructor and is forced back to -1 in onAttach
     * when type is 1.
     */
    private int cid = -1;

    private List<Task> taskList;

    TaskListResponse taskListResponse;

    /**
     * Holds the next page to request. It is 1 after any reset and goes up by one per successful
     * non-empty load.
     */
    private int page = 1;


    public CatCoinTaskDayFragment() {
    }

    public CatCoinTaskDayFragment(int cid) {
        this.page = 1;
        this.cid = cid;
    }

    int type;


    /**
     * The type is stored in the arguments Bundle so the system can restore it when it recreates
     * the fragment; onAttach reads it back.
     */
    public static CatCoinTaskDayFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);

        CatCoinTaskDayFragment fragment = new CatCoinTaskDayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // With no arguments, or no "type" key, type stays 0.
        if (getArguments() != null)
            type = getArguments().getInt("type", 0);
        if (type == 1)
            cid = -1;

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSimpleEventSubscribe(SimpleEvent event) {
        // Other event types are ignored; this one reloads from page 1 on the main thread.
        if (event.type == SimpleEventType.ON_REFLU_DAT_TASK_NUM) {
            page = 1;
            get_daily_tasks(page);
        }
    }

    @Override
    public void initLazyView() {
        initTaskView();
    }

    private void initTaskView() {

        // The refresh layout is looked up in the host activity, not in this fragment's view. The
        // activity layout must contain R.id.swipeRefresh, or setting the listener below fails on
        // null.
        swipeRefresh = getActivity().findViewById(R.id.swipeRefresh);
        taskList = new ArrayList<>();
        mAdapter = new TaskDayAdapter(mActivity);
        rlvTaskList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rlvTaskList.setAdapter(mAdapter);
        // The adapter shows this view while its data list is empty.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.layout_empty_no_task, null);
        mAdapter.setEmptyView(view);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                get_daily_tasks(page);
            }
        });

        // Requests whatever page the counter holds; the success path has already moved it past the
        // last loaded page.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                get_daily_tasks(page);
            }
        }, rlvTaskList);
    }


    /**
     * Stays empty until the first reward dialog is built. After that, element 0 is reused and
     * tvNum points into that dialog.
     */
    List<Dialog> popupWindowList = new ArrayList<>();
    TextView tvNum;
    protected float gold = 0;

    public void getGoldChange(String appId, String requestId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("app_id", appId);
        params.put("request_id", requestId);
        // Only a 200 status continues, forwarding the returned number as a "seeBook" reward. A
        // null body shows a toast, and other statuses do nothing.
        App.get().getJuCatService().getGoldChange("https://book.beiyinapp.com/sdk/open/goldChange", appId, requestId).enqueue(new Callback<GoldChangeBean>() {
            @Override
            public void onResponse(Call<GoldChangeBean> call, Response<GoldChangeBean> response) {
                GoldChangeBean body = response.body();
                if (body != null) {
                    if (body.getStatus() == 200) {
                        getSee_video("seeBook", body.getData().getNumber());
                    }
                } else
                    App.toast(mActivity, App.get().getString(R.string.intenet_recived_des_sjhuyc));
            }

            @Override
            public void onFailure(Call<GoldChangeBean> call, Throwable t) {
                LogUtils.e(t.getMessage());
                App.toast(mActivity, App.get().getString(R.string.intenet_recived_des_sjhusb));
            }
        });
    }

    public void getSee_video(String type, String number) {
        Api.api().getSee_video(App.get().getUser_2().getUid(), type, number, new SimpleRequestListener<String>() {
            @Override
            public void onSuccess(String value) {
                // book rewards show the number passed in for this reward
                if (TextUtils.equals(type, "seeBook"))
                    value = number;
                // The value is rounded half-up to two places. For example "1.005" becomes "1.01"
                // and "3" becomes "3.00". A value that is not numeric makes BigDecimal throw.
                DecimalFormat df = new DecimalFormat("0.00");
                df.setRoundingMode(RoundingMode.HALF_UP);
                String format = df.format(new BigDecimal(value));
                // Dismissing and then showing again brings the existing dialog back to the front.
                // Only the amount text is updated.
                if (Lists.isNotEmpty(popupWindowList)) {
                    popupWindowList.get(0).dismiss();
                    popupWindowList.get(0).show();
                    tvNum.setText("" + format);
                } else {
                    // The popup helper is given the list, and the next call relies on it holding
                    // the new dialog at index 0.
                    View view = UtilsPopWindow.showUserTaskPopUpWindow(getActivity(), popupWindowList);
                    TextView tvDes = view.findViewById(R.id.tvDes);
                    tvNum = view.findViewById(R.id.tvNum);
                    tvDes.setText(getString(R.string.coin_center_my_coin_rwwc));
                    tvNum.setText("" + format);
                }
            }

            @Override
            public void onError(ApiError error) {
                Log.e("onApiError", error.errorCode + "==getSee_video==" + error.errorMsg);
                App.toast(mActivity, App.get().getString(R.string.intenet_recived_des_sjhusb));
            }
        });


    }

    @Override
    public String getTName(Task task) {
        // Linear search of the app-wide task models by id. A ty_id that is not numeric throws
        // NumberFormatException.
        if (App.get().taskModels != null && App.get().taskModels.size() > 0) {
            for (TaskModel model : App.get().taskModels) {
                if (Integer.parseInt(task.getTy_id()) == model.getId()) {
                    return model.getName();
                }
            }
        }

        // Empty when there are no models or none matches.
        return "";
    }


    /**
     * Shows a non-cancelable loading dialog that each callback dismisses before handling the
     * result.
     */
    private void task_receive_task(int tID) {
        showLoadingDialog(mActivity, false);

        HashMap<String, String> map = new HashMap<>();
        map.put("t_id", tID + "");
        if (App.get().getUser_2() != null)
            map.put("uid", App.get().getUser_2().getUid() + "");
        else {
            map.put("uid", "0");
        }
        // If the conversion throws, the unconverted map is sent.
        try {
            map = ByteUtills.getMapFromGet(map);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        App.get().getJuCatService().task_receive_task(
                map).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call,
                                   Response<BaseResponse> response) {
                dismissLoadingDialog();
                BaseResponse baseResponse = response.body();
                if (baseResponse != null) {
                    if (baseResponse.code == Contant.SUCCESS) {
                        // The activity gets uid 0 when no user is signed in.
                        int uid =0;
                        if (App.get().getUser_2() != null)
                           uid= Integer.parseInt(App.get().getUser_2().getUid());

                        startActivity(new Intent(mActivity, TaskDetailActivity.class).putExtra("uid", uid).putExtra("taskId", tID));
                    } else
                        App.toast(mActivity, !TextUtils.isEmpty(baseResponse.taskMsg) ? baseResponse.taskMsg : "领取失败");
                } else {
                    App.toast(mActivity, "领取失败");
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call,
                                  Throwable t) {
                dismissLoadingDialog();
                LogUtils.e(t.getMessage());
                App.toast(mActivity, "领取失败");
            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();

        // Every resume reloads the first page, so returning to the screen always replaces the
        // list.
        page = 1;
        get_daily_tasks(page);
    }

    @Override
    public boolean autoBindEvent() {
        return true;
    }

    @Override
    public int layoutId() {
        return R.layout.f_task_user_d_layout;
    }

    /**
     * Clears the cached list only on page 1, so a refresh replaces it while later pages append.
     */
    private void initGoodsDataToView(List<Task> goods) {
        if (page == 1) {
            taskList.clear();
        }
        taskList.addAll(goods);
        mAdapter.setNewData(taskList);
    }

    private void get_daily_tasks(int page) {

        Api.api().get_daily_tasks(App.get().getUser_2() != null ? App.get().getUser_2().getUid() : "0", page, new SimpleRequestListener<List<TaskBannerBean>>() {
            @Override
            public void onSuccess(List<TaskBannerBean> value) {

                // This is the page that was requested. Example: a refresh requests 1, sets the
                // data and moves the counter to 2. Load-more requests 2: a non-empty result
                // appends and moves it to 3, while an empty one calls loadMoreEnd and leaves it at
                // 2.
                CatCoinTaskDayFragment.this.page = page;
                if (CatCoinTaskDayFragment.this.page == 1) {
                    mAdapter.setNewData(value);
                    CatCoinTaskDayFragment.this.page ++;
                } else {
                    if (Lists.isNotEmpty(value)) {
                        mAdapter.addData(value);
                        mAdapter.loadMoreComplete();
                        CatCoinTaskDayFragment.this.page ++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Posted to the view's queue, this stops the refresh spinner after success or
                // error alike.
                swipeRefresh.post(() -> {
                    swipeRefresh.setRefreshing(false);
                });
            }

            @Override
            public void onError(final ApiError error) {
                BuglyExceptionManager.defaultRequestError("api/task/get_daily_tasks",
                        "uid=" + (App.get().getUser_2() != null ? App.get().getUser_2().getUid() : "0") + "page=" + page, error.errorMsg, error.errorMsg);
                Log.e("onApiError", error.errorCode + "==api/task/get_daily_tasks==" + error.errorMsg);
                // Checks the requested page, so a failed first-page load leaves the load-more
                // footer untouched.
                if (page > 1)
                    mAdapter.loadMoreFail();
            }
        });
    }

}
