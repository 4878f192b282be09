/*
 * Shows up to four daily task packages in a RecyclerView and turns a tap on a package into the
 * matching reward flow, chosen by the score type of one of its tasks. The list loads in onResume
 * and again whenever an ON_REFLU_DAT_TASK_NUM event arrives. Reward results from the video and
 * book endpoints go through getSee_video, which reports the reward and shows or reuses a
 * completion dialog. popupWindowList and tvNum are shared between those calls, so that one dialog
 * can be reused. Most network calls read the current user from App.get().getUser_2() and fall back
 * to uid "0" when no one is logged in.
 */
package cn.callazo.jucat.app.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.SimpleEvent;
import cn.callazo.jucat.SimpleEventType;
import cn.callazo.jucat.app.Contant;
import cn.callazo.jucat.app.EntityMannager;
import cn.callazo.jucat.app.EventMamager;
import cn.callazo.jucat.app.MiitHelper;
import cn.callazo.jucat.app.UtilsPopWindow;
import cn.callazo.jucat.app.activity.Html_AllBackActivity;
import cn.callazo.jucat.app.activity.TaskDetailActivity;
import cn.callazo.jucat.app.adapter.CommonAdapter;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.entity.ActionBean;
import cn.callazo.jucat.app.entity.GoldChangeBean;
import cn.callazo.jucat.app.entity.ShenshiModel;
import cn.callazo.jucat.app.entity.TaskDayBean;
import cn.callazo.jucat.app.entity.TaskPackageListBean;
import cn.callazo.jucat.app.entity.UserTaskBean;
import cn.callazo.jucat.app.errors.ApiError;
import cn.callazo.jucat.app.utill.ByteUtills;
import cn.callazo.jucat.app.utill.MD5Utils;
import cn.callazo.jucat.app.utill.TimeUtil;
import cn.callazo.jucat.app.view.CustomViewPager;
import cn.callazo.jucat.base.Lists;
import cn.callazo.jucat.entities.task.Task;
import cn.callazo.jucat.entities.task.TaskModel;
import cn.callazo.jucat.response.BaseEntity;
import cn.callazo.jucat.response.BaseResponse;
import cn.callazo.jucat.response.UserInfoResponse;
import cn.callazo.jucat.store.UserManager;
import cn.callazo.jucat.ui.BaseFrag;
import cn.callazo.jucat.ui.act.LoginAct;
import cn.callazo.jucat.utils.LogUtils;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xianwan.sdklibrary.helper.XWADPage;
import com.xianwan.sdklibrary.helper.XWADPageConfig;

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

public class FeaturedUserTaskDayFragment extends BaseFrag {
    @BindView(R.id.rlvTaskList)
    RecyclerView rlvTaskList;

    private View contentView;
    /**
     * Tab type taken from the fragment arguments in onAttach; defaults to 0 when the argument is
     * absent.
     */
    int type;

    /**
     * Category id; it starts at -1, and onAttach sets it to -1 again for type 1.
     */
    private int cid = -1;
    protected float gold = 0.0f;
    private List<Task> taskList;
    private String msaOAID;

    /**
     * Stores type in the arguments Bundle rather than a field, so Android can restore it when it
     * re-creates the fragment; onAttach reads it back.
     */
    public static FeaturedUserTaskDayFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        FeaturedUserTaskDayFragment fragment = new FeaturedUserTaskDayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Pager found in the hosting activity, not in this fragment's layout, so the activity must
     * contain f_feature_vp before initTaskView runs.
     */
    CustomViewPager mPager;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Arguments must have been set, normally through newInstance; the default of 0 only covers
        // a missing key.
        type = getArguments().getInt("type", 0);
        if (type == 1) {
            cid = -1;
        }
    }

    /**
     * Runs on the main thread, so getTask_package_list can update the adapter directly when the
     * refresh event is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSimpleEventSubscribe(SimpleEvent event) {
        if (event.type == SimpleEventType.ON_REFLU_DAT_TASK_NUM) {
            getTask_package_list();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached, so a re-created view hierarchy reuses it and skips binding
        // and adapter setup a second time.
        if (contentView == null) {
            contentView = inflater.inflate(layoutId(), container, false);
            ButterKnife.bind(this, contentView);
            initTaskView();
        }
        // A cached view may still be attached to the container it had before, and Android refuses
        // to add a view that already has a parent, so it is detached first.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tags the root view with the type as text, for example "1" for type 1, so code holding
        // the view can tell the tabs apart.
        view.setTag(type + "");
    }

    private void initTaskView() {
        taskList = new ArrayList<>();
        mPager = getActivity().findViewById(R.id.f_feature_vp);
        // The binder runs once for each visible row: it fills the icon, score, title and the
        // "done/total" line, then sets the button state from the package status.
        mAdapter = new CommonAdapter<TaskPackageListBean>(R.layout.item_user_task_layout, (BaseViewHolder helper, TaskPackageListBean item) -> {
            ImageView imvHead = helper.getView(R.id.item_user_task_imvHead);
            TextView tvNUm = helper.getView(R.id.item_user_task_tvNUm);
            TextView tvTitle = helper.getView(R.id.item_user_task_tvTitle);
            TextView tvDes = helper.getView(R.id.item_user_task_tvDes);
            TextView tvState = helper.getView(R.id.item_user_task_tvState);
            // Registered before the null check, so the state button reports child clicks even when
            // the row has no item.
            helper.addOnClickListener(R.id.item_user_task_tvState);
            if (item == null) {
                return;
            }
            UserManager.getInstance().loadHeadImage(mActivity, imvHead, item.getImg());
            tvNUm.setText("+" + item.getScore());
            tvTitle.setText(Html.fromHtml(item.getName()));
            // The progress line is built as HTML: grey label, then the finished count, then
            // "/total". The count turns red only when at least one task is done, so 2 of 5 shows a
            // red "2" followed by a grey "/5".
            String strDes = "<font color=\"#999999\">" + getString(R.string.mrfl_rwbj_rwjl_wc) + "</font>";
            if (item.getFinish_num() > 0) {
                strDes += ("<font color=\"#ef1d33\">" + item.getFinish_num() + "</font>" + "<font color=\"#999999\">/" + item.getTotal() + "</font>");
            } else {
                strDes += ("<font color=\"#999999\">" + item.getFinish_num() + "</font>" + "<font color=\"#999999\">/" + item.getTotal() + "</font>");
            }
            tvDes.setText(Html.fromHtml(strDes));

            // Any status above zero counts as completed: the button shows the done text and is
            // disabled, so the click listener below only fires for packages that are still open.
            if (item.getStatus() > 0) {
                tvState.setText(getString(R.string.coin_center_my_coin_ywc));
                tvState.setBackgroundResource(R.drawable.shape_bg_qd_t_yw);
                tvState.setEnabled(false);
            } else {
                tvState.setText(getString(R.string.coin_center_my_coin_qwc));
                tvState.setBackgroundResource(R.drawable.shape_bg_qd_t_w);
                tvState.setEnabled(true);
            }
            tvState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logged-out users go to the login screen, because every branch below needs a
                    // uid.
                    if (App.get().getUser_2() == null) {
                        startActivity(new Intent(mActivity, LoginAct.class));
                        return;
                    }
                    TaskPackageListBean.TaskBean entityTB = null;
                    // Takes the first task whose is_finish is not 1, so list order decides which
                    // unfinished task is launched.
                    for (TaskPackageListBean.TaskBean taskBean : item.getTask()) {
                        if (taskBean.getIs_finish() != 1) {// 未完成的
                            entityTB = taskBean;
                            break;
                        }

                    }
                    if (entityTB == null) { //任务包里面任务都完成了，随机取一个
                        // When every task is finished one is picked at random: Math.random() is in
                        // [0, 1), so for 3 tasks a value of 0.7 gives 2.1, cast to index 2. The
                        // index always stays between 0 and size-1.
                        entityTB = item.getTask().get((int) (Math.random() * item.getTask().size()));
                    }
                    // Only this rate gate guards the launch; the task selection above runs on
                    // every tap.
                    if (TimeUtil.isClickAllowed()) {
                        if (TextUtils.equals(entityTB.getScore_type(), "task")) {
                            int uid = 0;
                            if (App.get().getUser_2() != null) {
                                // The uid is stored as a string and parsed to int, because
                                // TaskDetailActivity receives it as an int extra.
                                uid = Integer.parseInt(App.get().getUser_2().getUid());
                            }
                            mActivity.startActivity(new Intent(mActivity, TaskDetailActivity.class)
                                    .putExtra("uid", uid)
                                    .putExtra("taskId", entityTB.getT_id()));
                        } else if (TextUtils.equals(entityTB.getScore_type(), "taole_share")) { //淘乐赚
                            // The user id is appended directly to the end of the task URL, so the
                            // URL from the server must end where the uid value belongs.
                            String url = entityTB.getUrl() + App.get().getUser_2().getUid();
                            ActionBean bean = new ActionBean();
                            bean.setH5_url(url);
                            bean.setName(entityTB.getTask_title());
                            mActivity.startActivity(new Intent(mActivity, Html_AllBackActivity.class)
                                    .putExtra("bean", bean).putExtra("type", 1));
                        } else if (TextUtils.equals(entityTB.getScore_type(), "funeng_video")) {
                            showLoadingDialog(mActivity, true);
                            loadFunRewardVideo();
                        } else if (TextUtils.equals(entityTB.getScore_type(), "xianwan")) { //   闲玩游戏
                            // The OAID is obtained asynchronously; the game page opens only inside
                            // the callback, once the id is available.
                            MdidSdkHelper.InitSdk(mActivity, true, new MiitHelper(new MiitHelper.AppIdsUpdater() {
                                @Override
                                public void OnIdsAvalid(@NonNull String oaid) {
                                    XWADPageConfig config = new XWADPageConfig.Builder(App.get().getUser_2().getUid())
                                            .pageType(0)
                                            .actionBarBgColor("#FA6B24")
                                            .actionBarBackImageRes(R.mipmap.ic_back_w)
                                            .actionBarTitle(getString(R.string.app_name_game))
                                            .actionBarTitleColor("#FFFFFF")
                                            .msaOAID(oaid)
                                            .build();
                                    XWADPage.jumpToAD(config);
                                }
                            }));
                        } else if (TextUtils.equals(entityTB.getScore_type(), "xuanniao")) { // 炫鸟
                            // entityTB is assigned more than once above, so it is not effectively
                            // final and cannot be captured by the anonymous callback; this final
                            // copy is captured instead.
                            final TaskPackageListBean.TaskBean finalEntityTB = entityTB;
                            MdidSdkHelper.InitSdk(mActivity, true, new MiitHelper(new MiitHelper.AppIdsUpdater() {
                                @Override
                                public void OnIdsAvalid(@NonNull String oaid) {
                                    Log.d("h5游戏", "OAID:" + oaid);
                                    // The sign is the MD5 of channel, app id, OAID, uid and app
                                    // secret joined in exactly this order; changing the order or
                                    // any part changes the signature.
                                    String toMD5 = "YS-FENBAO" + "YOUR_XUANNIAO_APP_ID" + oaid + App.get().getUser_2().getUid() + "YOUR_XUANNIAO_APP_SECRET";
                                    String sign = MD5Utils.MD5(toMD5);
                                    // The imei parameter is filled from App.get().oaidString, not
                                    // from the oaid passed to this callback, while the sign is
                                    // computed from the callback's oaid.
                                    String url = "http://nfxuanniao.cn/index.html#/?" +
                                            "channel=" + "YS-FENBAO" +
                                            "&appId=" + "YOUR_XUANNIAO_APP_ID" +
                                            "&imei=" + App.get().oaidString +
                                            "&userId=" + App.get().getUser_2().getUid()+
                                            "&sign=" + sign;
                                    ActionBean bean = new ActionBean();
                                    bean.setH5_url(url);
                                    bean.setName(finalEntityTB.getTask_title());
                                    mActivity.startActivity(new Intent(mActivity, Html_AllBackActivity.class)
                                            .putExtra("bean", bean));
                                }
                            }));
                        } else if (TextUtils.equals(entityTB.getScore_type(), "shenshi_video")) {
                            showRewardVideo();
                        } else if (TextUtils.equals(entityTB.getScore_type(), "shenshi_video2")) {
                            showEntry();
                        }
                    }
                }
            });
        });
        rlvTaskList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rlvTaskList.setAdapter(mAdapter);
    }


    /**
     * Reads the total and the count already watched from the first saved ShenshiModel, or keeps
     * both at 0 when nothing is saved; the counter comes from getSee_video and is cleared by its
     * error handler.
     */
    final void showEntry() {
        List<ShenshiModel> upDownList = EntityMannager.getUpDownList();
        int total = 0;
        int seeCount = 0;
        if (Lists.isNotEmpty(upDownList)) {
            ShenshiModel entity = upDownList.get(0);
            total = entity.getNumToall();
            seeCount = entity.getNumF();
        }
    }

    @Override
    public void onClick(View v) {

    }



    /**
     * Checks a reward code with the remote service. A response code of 0 reports the reward as
     * "shenshi_video" when type is 0 or "shenshi_video2" when type is 1, and any other type does
     * nothing. A missing body shows a toast.
     */
    public void getGoldChange_(String code, int type) {
        String url = "http://open-set-api.shenshiads.com/reward/check/" + code;
        App.get().getJuCatService()
                .getGoldChange_(url)
                .enqueue(new Callback<BaseEntity>() {
                    @Override
                    public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                        BaseEntity entity = response.body();
                        if (entity != null) {
                            if (entity.getCode() == 0) {
                                if (type == 0) {
                                    getSee_video("shenshi_video", "0");
                                } else if (type == 1) {
                                    getSee_video("shenshi_video2", "0");
                                }
                            }
                        } else {
                            App.toast(mActivity, App.get().getString(R.string.intenet_recived_des_sjhuyc));
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseEntity> call, Throwable t) {
                        LogUtils.e(t.getMessage());
                        App.toast(mActivity, App.get().getString(R.string.intenet_recived_des_sjhusb));
                    }
                });
    }

    /**
     * Asks the book service for the reward. When the status is 200, the number it returns is
     * reported as a "seeBook" reward; other statuses are ignored without a message.
     */
    public void getGoldChange(String appId, String requestId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("app_id", appId);
        params.put("request_id", requestId);
        App.get().getJuCatService()
                .getGoldChange("https://book.beiyinapp.com/sdk/open/goldChange", appId, requestId)
                .enqueue(new Callback<GoldChangeBean>() {
                    @Override
                    public void onResponse(Call<GoldChangeBean> call, Response<GoldChangeBean> response) {
                        GoldChangeBean entity = response.body();
                        if (entity != null) {
                            if (entity.getStatus() == 200) {
                                getSee_video("seeBook", entity.getData().getNumber());
                            }
                        } else {
                            App.toast(mActivity, App.get().getString(R.string.intenet_recived_des_sjhuyc));
                        }
                    }

                    @Override
                    public void onFailure(Call<GoldChangeBean> call, Throwable t) {
                        LogUtils.e(t.getMessage());
                        App.toast(mActivity, App.get().getString(R.string.intenet_recived_des_sjhusb));
                    }
                });
    }

    /**
     * Kept across calls to getSee_video, so that later rewards can reuse the first dialog and its
     * number view instead of creating a new one.
     */
    List<Dialog> popupWindowList = new ArrayList<>();
    TextView tvNum;

    /**
     * The parameter type hides the fragment's type field, so every check inside refers to the
     * reward type string.
     */
    public void getSee_video(String type, String gold) {
        Api.api().getSee_video(
                App.get().getUser_2().getUid(),
                type,
                gold,
                new SimpleRequestListener<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // For book rewards the amount shown is the one from the book service, not
                        // the string the reward API returns.
                        if (TextUtils.equals(type, "seeBook")) {
                            data = gold;
                        }
                        // Keeps a running count of "shenshi_video2" rewards in the first saved
                        // model. If that model is keyed "F" its numF goes up by one. Otherwise a
                        // new "F" model is saved with the old numF plus one, or with 1 when
                        // nothing is saved.
                        if (TextUtils.equals(type, "shenshi_video2")) {
                            List<ShenshiModel> upDownList = EntityMannager.getUpDownList();
                            if (Lists.isNotEmpty(upDownList) && TextUtils.equals(upDownList.get(0).getKeywords(), "F")) {
                                upDownList.get(0).setNumF(upDownList.get(0).getNumF() + 1);
                                EntityMannager.saveShenshi(upDownList.get(0));
                            } else {
                                ShenshiModel entity = new ShenshiModel();
                                entity.setKeywords("F");
                                entity.setNumF((Lists.isNotEmpty(upDownList) ? upDownList.get(0).getNumF() : 0) + 1);
                                EntityMannager.saveShenshi(entity);
                            }
                        }
                        DecimalFormat df = new DecimalFormat("0.00");//格式化小数
                        df.setRoundingMode(RoundingMode.HALF_UP);//默认RoundingMode.HALF_EVEN
                        // data must be a decimal string. It is formatted to two places with
                        // half-up rounding, so "3" shows as "3.00" and "1.005" as "1.01", where
                        // the default HALF_EVEN would give "1.00".
                        String finalCaiDianValue = df.format(new BigDecimal(data));

                        // Once a dialog exists it is dismissed and shown again so it comes back to
                        // the front with the new amount.
                        if (Lists.isNotEmpty(popupWindowList)) {
                            popupWindowList.get(0).dismiss();
                            popupWindowList.get(0).show();
                            tvNum.setText("" + finalCaiDianValue);
                        } else {
                            // The new list is passed to UtilsPopWindow, and tvNum is kept so later
                            // rewards can update the same dialog.
                            popupWindowList = new ArrayList<>();
                            View view = UtilsPopWindow.showUserTaskPopUpWindow(getActivity(), popupWindowList);
                            TextView tvDes = view.findViewById(R.id.tvDes);
                            tvNum = view.findViewById(R.id.tvNum);
                            tvDes.setText(getString(R.string.coin_center_my_coin_rwwc));
                            tvNum.setText("" + finalCaiDianValue);
                        }
                    }

                    @Override
                    public void onError(ApiError error) {
                        // Only this exact server message clears the saved counters, which resets
                        // the counts showEntry reads.
                        if (TextUtils.equals(error.errorMsg, "今日已达上限")) {
                            EntityMannager.deleteUpDownList();
                        }
                    }
                }
        );
    }

    /**
     * Requests type 1 packages for the current user, or for uid "0" when logged out, and replaces
     * the adapter data on success. Errors leave the current list unchanged.
     */
    public void getTask_package_list() {
        Api.api().getTask_package_list(1, App.get().getUser_2() == null ? "0" : App.get().getUser_2().getUid(), new SimpleRequestListener<List<TaskPackageListBean>>() {
            @Override
            public void onSuccess(List<TaskPackageListBean> data) {
                List<TaskPackageListBean> tpList;
                // A null or empty list, or one with at most four items, is shown as it is; longer
                // lists are cut to the first four, so seven packages show items 0 to 3. subList
                // returns a view backed by the original list.
                if (!Lists.isNotEmpty(data) || data.size() <= 4) {
                    tpList = data;
                } else {
                    tpList = data.subList(0, 4);
                }
                mAdapter.setNewData(tpList);
            }

            @Override
            public void onError(ApiError error) {
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    private void getPddGoodsDetailData(String url) {
    }

    /**
     * Loads the new-user task list for type 0 and swaps it into the adapter. The loading dialog is
     * dismissed in onFinish whether the call succeeded or not.
     */
    private void get_user_new() {
        Api
                .api()
                .get_user_new(
                        App.get().getUser_2() == null ? "0" : App.get().getUser_2().getUid(),
                        0,
                        new SimpleRequestListener<List<UserTaskBean>>() {
                            @Override
                            public void onSuccess(List<UserTaskBean> data) {
                                mAdapter.setNewData(data);
                            }

                            @Override
                            public void onStart() {
                                super.onStart();
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                dismissLoadingDialog();
                            }
                        }
                );
    }

    /**
     * Claims the reward for one new-user task, showing a loading dialog for the length of the
     * call.
     */
    private void get_user_new_task(UserTaskBean item) {
        Api
                .api()
                .get_user_new_task(App.get().getUser_2().getUid(),
                        item.getUrl(),
                        new SimpleRequestListener<String>() {
                            @Override
                            public void onStart() {
                                super.onStart();
                                showLoadingDialog(mActivity, false);
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                dismissLoadingDialog();
                            }

                            @Override
                            public void onSuccess(String data) {
                                // A successful claim refreshes the saved user info and posts
                                // ON_ORDER_REFLU_NUM so other screens can update their counts.
                                requestUserInfo(App.get().getUser_2().getUid());
                                // This local list hides the field of the same name, so this dialog
                                // is never reused by getSee_video.
                                List<Dialog> popupWindowList = new ArrayList<>();
                                EventMamager.getInstance().postEvent(SimpleEventType.ON_ORDER_REFLU_NUM);
                                View view = UtilsPopWindow.showUserTaskPopUpWindow(getActivity(), popupWindowList);
                                TextView tvDes = view.findViewById(R.id.tvDes);
                                TextView tvNum = view.findViewById(R.id.tvNum);
                                tvDes.setText(getString(R.string.coin_center_my_coin_rwwc));
                                // The amount shown is the sum of both scores, so a score of 10
                                // with score_t 5 shows 15.
                                tvNum.setText("" + (item.getScore() + item.getScore_t()));
                            }

                            @Override
                            public void onError(ApiError error) {
                            }
                        }
                );
    }

    /**
     * Same four-item limit as getTask_package_list, but for daily tasks. Errors are only logged
     * with their code and message.
     */
    public void get_daily_tasks() {
        Api
                .api()
                .get_daily_tasks(App.get().getUser_2() == null ? "0" : App.get().getUser_2().getUid(),
                        1, new SimpleRequestListener<List<TaskDayBean>>() {
                            @Override
                            public void onSuccess(List<TaskDayBean> data) {
                                List<TaskDayBean> tpList;
                                if (!Lists.isNotEmpty(data) || data.size() <= 4) {
                                    tpList = data;
                                } else {
                                    tpList = data.subList(0, 4);
                                }
                                mAdapter.setNewData(tpList);
                            }

                            @Override
                            public void onError(ApiError error) {
                                Log.e("onApiError", error.errorCode + "==api/task/get_daily_tasks==" + error.errorMsg);
                            }


                        });
    }

    @Override
    public String getTName(Task task) {
        if (App.get().taskModels != null && App.get().taskModels.size() > 0) {
            for (TaskModel item : App.get().taskModels) {
                if (Integer.parseInt(task.getTy_id()) == item.getId()) {
                    return item.getName();
                }
            }
        }
        return "";
    }

    /**
     * Claims a task, then opens its detail screen once the server reports Contant.SUCCESS. The
     * loading dialog is dismissed on every path, including network failure.
     */
    private void task_receive_task(int taskId) {
        showLoadingDialog(mActivity, false);
        HashMap<String, String> params = new HashMap<>();
        params.put("t_id", taskId + "");
        if (App.get().getUser_2() != null) {
            // Logged-out users are sent as uid "0", the same fallback the list requests use.
            params.put("uid", App.get().getUser_2().getUid() + "");
        } else {
            params.put("uid", "0");
        }
        // The params are converted by ByteUtills before sending. If that throws an encoding error,
        // the map built above is sent unchanged.
        try {
            params = ByteUtills.getMapFromGet(params);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        App.get().getJuCatService().task_receive_task(params)
                .enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        dismissLoadingDialog();
                        BaseResponse entity = response.body();
                        if (entity != null) {
                            if (entity.code == Contant.SUCCESS) {
                                int uid = 0;
                                if (App.get().getUser_2() != null) {
                                    uid = Integer.parseInt(App.get().getUser_2().getUid());
                                }
                                startActivity(new Intent(mActivity, TaskDetailActivity.class)
                                        .putExtra("uid", uid)
                                        .putExtra("taskId", taskId));
                            } else {
                                // Shows the server's taskMsg when it has one, and the fixed
                                // failure text otherwise.
                                App.toast(mActivity, TextUtils.isEmpty(entity.taskMsg) ? "领取失败" : entity.taskMsg);
                            }
                        } else {
                            App.toast(mActivity, "领取失败");
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        dismissLoadingDialog();
                        LogUtils.e(t.getMessage());
                        App.toast(mActivity, "领取失败");
                    }
                });
    }

    /**
     * Layout inflated once by onCreateView; it must contain rlvTaskList for the ButterKnife
     * binding.
     */
    public int layoutId() {
        return R.layout.f_task_user_d_layout;
    }

    @Override
    public boolean autoBindEvent() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The package list is reloaded on every resume, so status changes made on other screens
        // show up when the user returns.
        getTask_package_list();
        // User info is refreshed only when someone is logged in; the package list above loads
        // either way.
        if (App.get().getUser_2() != null) {

            requestUserInfo(App.get().getUser_2().getUid());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * After layout, sets the pager's width and height to the measured size of this fragment's root
     * view. It needs both contentView and mPager to be set.
     */
    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            int height = contentView.getMeasuredHeight();
            int width = contentView.getMeasuredWidth();
            ViewGroup.LayoutParams layoutParams = mPager.getLayoutParams();
            layoutParams.height = height;
            layoutParams.width = width;
            mPager.setLayoutParams(layoutParams);
        }
    };

    /**
     * Fetches the user's profile and saves it through UserManager only when both the body and its
     * userInfo are present. Failures are only logged.
     */
    private void requestUserInfo(String uid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", uid);
        App.get().getJuCatService()
                .user_get_request_index(params)
                .enqueue(new Callback<UserInfoResponse>() {
                    @Override
                    public void onResponse(Call<UserInfoResponse> call, Response<UserInfoResponse> response) {
                        UserInfoResponse body = response.body();
                        if (body != null && body.userInfo != null) {
                            UserManager.getInstance().setSaveUser(body.userInfo);
                        }
                    }

                    @Override
                    public void onFailure(Call<UserInfoResponse> call, Throwable t) {
                        LogUtils.e(t.getMessage());
                    }
                });
    }


    //激励视频广告
    final void loadFunRewardVideo() {

    }

    final void showRewardVideo() {

    }
}
