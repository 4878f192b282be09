/*
 * Shows the new-user task list for one type, lets the user start a task or claim its reward, and
 * keeps the list in line with the server. The list loads through get_user_new on lazy init, on
 * every resume, on swipe refresh, and whenever ON_ORDER_REFLU_NUM arrives. The share log, the
 * reward claim and the wx update each post that event after they succeed. A tap on a task's state
 * button either claims the reward through get_user_new_task or opens the screen for that
 * score_type. For some tasks, positionS records the tapped row so that a later activity result or
 * ON_LOOK_YJ_R event can mark that row done locally.
 */
package cn.callazo.jucat.app.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import cn.callazo.jucat.app.EventMamager;
import cn.callazo.jucat.app.UtilsPopWindow;
import cn.callazo.jucat.app.activity.Html5Activity;
import cn.callazo.jucat.app.activity.MemberVipActivity;
import cn.callazo.jucat.app.activity.PrivacySettingActivity;
import cn.callazo.jucat.app.adapter.TaskNewPersonAdapter;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.entity.ActionBean;
import cn.callazo.jucat.app.entity.UserTaskBean;
import cn.callazo.jucat.app.errors.ApiError;
import cn.callazo.jucat.app.platform.bugly.BuglyExceptionManager;
import cn.callazo.jucat.app.utill.ActionUtil;
import cn.callazo.jucat.app.utill.NotificationsUtils;
import cn.callazo.jucat.app.utill.TaobaoUtil;
import cn.callazo.jucat.app.utill.ToastUtil;
import cn.callazo.jucat.app.utill.TxtUtil;
import cn.callazo.jucat.base.Lists;
import cn.callazo.jucat.entities.UserInfo;
import cn.callazo.jucat.response.BaseEntity;
import cn.callazo.jucat.response.UserInfoResponse;
import cn.callazo.jucat.store.UserManager;
import cn.callazo.jucat.ui.act.HighBackMoneyAct;
import cn.callazo.jucat.ui.act.LoginAct;
import cn.callazo.jucat.ui.act.PinkageAct;
import cn.callazo.jucat.ui.act.SettingInfoAct;
import cn.callazo.jucat.ui.act.SubTbAct;
import cn.callazo.jucat.ui.act.TICourseAct;
import cn.callazo.jucat.utils.LogUtils;
import cn.callazo.jucat.view.InputWxDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 新手引导
 */
public class CatCoinTaskNewPersonFragment extends BaseFragment {


    /**
     * Task list type taken from the arguments in onAttach (default 0) and sent with every
     * get_user_new request.
     */
    int type;

    @BindView(R.id.f_user_task_list)
    RecyclerView recyclerView;
    /**
     * Belongs to the hosting activity's layout, not this fragment's, so initView looks it up
     * through getActivity() and that layout must contain R.id.swipeRefresh.
     */
    SwipeRefreshLayout swipeRefresh;
    /**
     * Adapter index of the last task whose screen was opened, -1 until a tap sets it; the
     * ON_LOOK_YJ_R handler and request code 111 results read it to flag that row, so they rely on
     * a tap having set it first.
     */
    int positionS = -1;

    /**
     * Profile last received by requestUserInfo; null until that call succeeds with a userInfo.
     */
    UserInfo userInfo;

    /**
     * Passes type through the arguments Bundle, which the platform keeps across fragment
     * re-creation; onAttach reads it back.
     */
    public static CatCoinTaskNewPersonFragment newInstance(int type) {

        Bundle args = new Bundle();
        args.putInt("type", type);
        CatCoinTaskNewPersonFragment fragment = new CatCoinTaskNewPersonFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean autoBindEvent() {
        return true;
    }

    @Override
    public int layoutId() {
        return R.layout.f_user_task_layout;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Needs the arguments set by newInstance; no other path shown sets them.
        type = getArguments().getInt("type", 0);
    }


    /**
     * Runs on the main thread because each branch either touches the adapter or starts requests
     * whose callbacks update views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSimpleEventSubscribe(SimpleEvent event) {
        if (event.type == SimpleEventType.ON_COMPANY_CHOOSE) {
        } else if (event.type == SimpleEventType.ON_SHARE_NUM) {
            // A successful share log posts ON_ORDER_REFLU_NUM, which comes back into this handler
            // and reloads the list.
            get_share_log(share_type);
        } else if (event.type == SimpleEventType.ON_ORDER_REFLU_NUM) {
            get_user_new();
        } else if (event.type == SimpleEventType.ON_LOOK_YJ_R) {
            // Flags the positionS row complete with receive 0, so a tap on it is not ignored as
            // already claimed and isComplete routes it to the claim.
            if (mAdapter != null) {
                UserTaskBean userTaskBean = (UserTaskBean) mAdapter.getItem(positionS);
                userTaskBean.setComplete(true);
                userTaskBean.setReceive(0);
                mAdapter.notifyDataSetChanged();
            }
        }

    }


    int share_type;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request 101 is the SettingInfoAct screen opened for setWx; on success the list is
            // fetched again so the task state comes from the server.
            case 101:
                //设置微信号返回
                if (resultCode == Activity.RESULT_OK) {
                    get_user_new();
                }
                break;
            // Request 111 covers the course page, HighBackMoneyAct, PinkageAct and TICourseAct.
            // onActivityResult runs before onResume, so the get_user_new in onResume then replaces
            // this local flag with the server's list.
            case 111:
                if (resultCode == Activity.RESULT_OK) {
                    UserTaskBean userTaskBean = (UserTaskBean) mAdapter.getItem(positionS);
                    userTaskBean.setComplete(true);
                    userTaskBean.setReceive(0);
                    mAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }


    }

    @Override
    public void initLazyView() {
        // The adapter and swipeRefresh must exist before the first load, because get_user_new's
        // callbacks use both.
        initView();

        get_user_new();
    }

    private void initView() {
        swipeRefresh = getActivity().findViewById(R.id.swipeRefresh);
        mAdapter = new TaskNewPersonAdapter(mActivity);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                UserTaskBean item = (UserTaskBean) adapter.getItem(position);
                // Only the state button reacts; taps on other child views of the row do nothing.
                if (view.getId() == R.id.item_user_task_tvState) {
                    // A positive receive means the reward was already taken, so the tap is
                    // ignored.
                    if (item.getReceive() > 0) {
                        return;
                    }
                    if (item.isComplete()) {//领取
                        get_user_new_task(item);
                    } else {//去完成
                        // First chain picks the action by score_type; the id checks at its end run
                        // only when no score_type in this chain matched.
                        if (TextUtils.equals(item.getScore_type(), "setWx")) {
                            startActivityForResult(new Intent(mActivity, SettingInfoAct.class).putExtra("type", "4"), 101);
                        } else if (TextUtils.equals(item.getScore_type(), "setTaobao")) {
                            TaobaoUtil.authTb(mActivity);
                        } else if (TextUtils.equals(item.getScore_type(), "new_play")) {
                            //教程
                            ActionBean actionBean = new ActionBean();
                            // The uid parameter is empty when no user is cached; returning with
                            // RESULT_OK under request 111 flags this row through positionS.
                            actionBean.setH5_url("https://api.taskhost.example/m/task/course?view=android&uid=" + (App.get().getUser_2() != null ? App.get().getUser_2().getUid() : ""));
                            actionBean.setName(getString(R.string.title_task_jc));
                            startActivityForResult(new Intent(mActivity, Html5Activity.class).putExtra("bean", actionBean), 111);
                            positionS = position;
                        } else if (TextUtils.equals(item.getScore_type(), "mobile_show")) {
                            //个人隐私
                            startActivity(new Intent(mActivity, PrivacySettingActivity.class));
                        } else if (TextUtils.equals(item.getScore_type(), "order_new")) {
                            startActivityForResult(new Intent(getActivity(), HighBackMoneyAct.class), 111);
                            positionS = position;
                        } else if (TextUtils.equals(item.getScore_type(), "task_new")) {
                            //做任务
                            positionS = position;
                            ActionUtil.toJuCatTask(mActivity);
                        } else if (TextUtils.equals(item.getScore_type(), "fenxiang")) {
                            //分享

                            startActivity(new Intent(getActivity(), HighBackMoneyAct.class));
                        } else if (TextUtils.equals(item.getScore_type(), "lingfenxiang")) {

                            //新人专区
                            ActionBean actionBean = new ActionBean();
                            actionBean.setH5_url("https://api.taskhost.example/m/activity/newborn_zone?view=android&uid=" + (App.get().getUser_2() != null ? App.get().getUser_2().getUid() : ""));
                            actionBean.setName(getString(R.string.title_task_xrzq));
                            startActivity(new Intent(mActivity, Html5Activity.class).putExtra("bean", actionBean));

                        } else if (TextUtils.equals(item.getScore_type(), "seeGoodsDay")) {
                            startActivityForResult(new Intent(getActivity(), PinkageAct.class), 111);
                            positionS = position;
                        } else if (TextUtils.equals(item.getScore_type(), "searchDay")) {
                            startActivityForResult(new Intent(mActivity, TICourseAct.class), 111);
                            positionS = position;
                        } else if (TextUtils.equals(item.getScore_type(), "taskDay")) {
                            positionS = position;
                            // Closes the host activity instead of opening a task screen; positionS
                            // was set just before.
                            getActivity().finish();
                        } else if (TextUtils.equals(item.getScore_type(), "seeShopping")) {

                            // Posted before the host activity finishes so subscribers elsewhere
                            // see it first.
                            EventMamager.getInstance().postEvent(SimpleEventType.ON_LOOK_YJ);
                            positionS = position;
                            getActivity().finish();
                        } else if (item.getId() == 12) {
                            //消息推送
                            if (!NotificationsUtils.isNotificationEnabled(mActivity)) {
                                NotificationsUtils.requestNotify(mActivity);
                            }

                        } else if (item.getId() == 13) {
                            positionS = position;
                            ActionUtil.toJuCatTask(mActivity);
                        }
                        // Second chain, checked after the first for every incomplete task, so an
                        // item that matches in both chains (for example id 12 with one of these
                        // score_types) triggers both actions.
                        if (TextUtils.equals(item.getScore_type(), "seeBack")) {
                            startActivity(new Intent(mActivity, SubTbAct.class).putExtra("type", 1));
                        } else if (TextUtils.equals(item.getScore_type(), "seeTask")) {
                            ActionUtil.toJuCatTask(mActivity);
                            positionS = position;
                        } else if (TextUtils.equals(item.getScore_type(), "seeLevel")) {
                            if (App.get().getUser_2() == null) {
                                // Request 100 has no case in onActivityResult, so returning from
                                // login only triggers the reload in onResume.
                                startActivityForResult(new Intent(getActivity(), LoginAct.class), 100);
                            } else {
                                startActivity(new Intent(mActivity, MemberVipActivity.class).putExtra("type", 1));
                            }

                        } else if (TextUtils.equals(item.getScore_type(), "subscribe")) {
                            // The text is copied and the app launched only when the package is
                            // found; otherwise openWx would have no activity to start.
                            if (isWeixinAvilible(mActivity)) {
                                TxtUtil.copy(getActivity(), getString(R.string.app_name_jmyxsh));
                                openWx();
                            } else {
                                ToastUtil.makeToast(getString(R.string.title_dzf_qxazwx));
                            }

                        } else if (TextUtils.equals(item.getScore_type(), "real_name")) {
                            // Argument 2 is passed through unchanged; getAttestationPayStatus is
                            // not declared in this class.
                            getAttestationPayStatus(2);
                        }
                    }
                }
            }
        });

        // Inflated without a parent; the adapter shows it whenever the list is empty, and its
        // invite button is hidden.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.layout_empty_no_order, null, false);
        mAdapter.setEmptyView(view);

        TextView tvRecond = view.findViewById(R.id.btnInvite);
        tvRecond.setVisibility(View.GONE);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                get_user_new();
            }
        });

    }

    /**
     * Starts the launcher activity of com.tencent.mm by explicit component, with NEW_TASK so it
     * opens in its own task. Starting a component that is not installed throws, which is why the
     * caller checks isWeixinAvilible first.
     */
    private void openWx() {
        Intent intent = new Intent();
        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        intent.setAction("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.LAUNCHER");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(cmp);
        startActivity(intent);
    }


    //	判断微信是否安装
    public static boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        // Linear scan of the package list for com.tencent.mm; what the list holds depends on the
        // platform's package visibility rules for this app.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Logs a share of the given type for the cached uid, or for an empty uid when no user is
     * cached; success posts ON_ORDER_REFLU_NUM so the list reloads.
     */
    private void get_share_log(int share_type) {
        String id = "";
        if (App.get().getUser_2() != null) {
            id = App.get().getUser_2().getUid();
        }
        Api.api().get_share_log(id, share_type, new SimpleRequestListener<String>() {
            @Override
            public void onSuccess(String data) {
                EventMamager.getInstance().postEvent(SimpleEventType.ON_ORDER_REFLU_NUM);
            }
        });
    }


    /**
     * Acts only for a cached user with an empty alias: it shows a centred, full-width
     * InputWxDialog that cannot be cancelled, and the value chosen there is sent to
     * get_request_set_user_wx after the dialog is dismissed.
     */
    private void initWxDialog() {
        if (App.get().getUser_2() == null) {
            return;
        }
        if (TextUtils.isEmpty(App.get().getUser_2().getAlias())) {
            InputWxDialog modelDialog = new InputWxDialog(getActivity());
            Window window = modelDialog.getWindow();
            window.setGravity(Gravity.CENTER);
            // Clearing the decor padding lets the MATCH_PARENT width reach the screen edges.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            modelDialog.setIsCancelable(false).setChooseListener(new InputWxDialog.ChooseListener() {
                @Override
                public void onChoose(String name) {
                    modelDialog.dismiss();
                    get_request_set_user_wx(name);
                }
            }).show();
        }

    }


    /**
     * 设置微信
     */
    private void get_request_set_user_wx(String wx) {
        // Needs a cached user, since the uid is read without a null check.
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", "" + App.get().getUser_2().getUid());
        map.put("wx", wx);


        App.get().getJuCatService().get_request_set_user_wx(map.get("uid"),
                map.get("wx")).enqueue(new Callback<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                BaseEntity result = response.body();
                if (result != null) {
                    // On Contant.SUCCESS the cached user is updated and saved before
                    // ON_ORDER_REFLU_NUM triggers a list reload.
                    if (result.code == Contant.SUCCESS) {
                        App.get().getUser_2().setWechatPay(wx);
                        App.get().getUser_2().setIs_login(1);
                        UserManager.getInstance().saveLoginUser(App.get().getUser_2());
                        App.toast(getActivity(), result.msg);
                        EventMamager.getInstance().postEvent(SimpleEventType.ON_ORDER_REFLU_NUM);
                    } else {
                        // Uses the generic failure string when the server message is empty; a null
                        // body gets the same string.
                        App.toast(getActivity(), TextUtils.isEmpty(result.msg) ? App.get().getString(R.string.intenet_recived_des_hqxisb) : result.msg);
                    }
                } else {
                    App.toast(getActivity(), App.get().getString(R.string.intenet_recived_des_hqxisb));
                }
            }

            @Override
            public void onFailure(Call<BaseEntity> call, Throwable t) {
                LogUtils.e(t.getMessage());
                App.toast(getActivity(), "接口异常");
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        App.get().getUser_2();
        // Reloads on every resume, including the return from any task screen, so task states
        // follow the server.
        get_user_new();
    }

    private void get_user_new() {
        // Reads the uid without a null check, so a cached user is a precondition.
        Api.api().get_user_new(App.get().getUser_2().getUid(), type, new SimpleRequestListener<List<UserTaskBean>>() {
            @Override
            public void onSuccess(List<UserTaskBean> data) {
                if (Lists.isNotEmpty(data)) {

                }
                // An empty list makes the adapter show the empty view installed in initView.
                mAdapter.setNewData(data);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after both success and error; posting to the view's queue stops
                // the refresh spinner on the UI thread.
                swipeRefresh.post(() -> swipeRefresh.setRefreshing(false));
                dismissLoadingDialog();
            }

            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog(mActivity, true);
            }

            @Override
            public void onError(ApiError e) {
                // Reports the failed call with its path and parameters, using 0 as the uid when no
                // user is cached; the user sees no message.
                BuglyExceptionManager.defaultRequestError("api/welfare/get_user_new", "uid=" + (App.get().getUser_2() != null ? App.get().getUser_2().getUid() : "0") + "type=" + type, e.errorMsg, e.errorMsg);
            }
        });
    }

    private void get_user_new_task(UserTaskBean userTaskBean) {
        // Claims a completed task's reward, sending the task's url as its key.
        Api.api().get_user_new_task(App.get().getUser_2().getUid(), userTaskBean.getUrl(), new SimpleRequestListener<String>() {
            @Override
            public void onSuccess(String data) {
                EventMamager.getInstance().postEvent(SimpleEventType.ON_RUSE_GEREN);
                ArrayList<Dialog> dialogs = new ArrayList<>();
                // This fragment reloads on ON_ORDER_REFLU_NUM, so the claimed row's receive value
                // then comes from the server.
                EventMamager.getInstance().postEvent(SimpleEventType.ON_ORDER_REFLU_NUM);
                View view = UtilsPopWindow.showUserTaskPopUpWindow(getActivity(), dialogs);
                TextView tvDes = view.findViewById(R.id.tvDes);
                TextView tvNum = view.findViewById(R.id.tvNum);
                tvDes.setText(getString(R.string.coin_center_my_coin_rwwc));
                // Java evaluates left to right, so if both getters return numbers they are added
                // before the empty string turns the result into text: 10 and 5 show "15".
                tvNum.setText(userTaskBean.getScore() + userTaskBean.getScore_t() + "");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoadingDialog();
            }

            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog(mActivity, false);
            }

            @Override
            public void onError(ApiError e) {
                // Shows the server message, or the generic failure string when that message is
                // empty.
                App.toast(getActivity(), TextUtils.isEmpty(e.errorMsg) ? App.get().getString(R.string.intenet_recived_des_hqxisb) : e.errorMsg);
            }
        });
    }


    /**
     * Fetches the profile for uid. When the body carries userInfo, it is kept in the field and
     * passed to UserManager; failures are only logged.
     */
    private void requestUserInfo(String uid) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", uid);
        App.get().getJuCatService().user_get_request_index(map)
                .enqueue(new Callback<UserInfoResponse>() {
                    @Override
                    public void onResponse(Call<UserInfoResponse> call, Response<UserInfoResponse> response) {
                        UserInfoResponse body = response.body();
                        if (body != null) {

                            if (body.userInfo != null) {
                                userInfo = body.userInfo;

                                UserManager.getInstance().setSaveUser(body.userInfo);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<UserInfoResponse> call, Throwable t) {
                        LogUtils.e(t.getMessage());
                    }
                });
    }

}
