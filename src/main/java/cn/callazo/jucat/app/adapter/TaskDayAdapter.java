/*
 * Shows daily tasks in the item_user_task_layout list and opens a different screen when the state
 * button on a row is tapped, depending on the task's type. convert fills in the reward badge,
 * title, description and button text from a TaskDayBean. It puts the bean on the button as its tag
 * and adds a click listener. The listener first needs a logged-in user whose newbie task is
 * finished. Type 4 opens the XWADPage offer wall, types 1, 2 and 6 open web pages, and type 0
 * either claims the task through task_receive_task or opens TaskDetailActivity, which
 * task_receive_task also opens after a successful claim.
 */
package cn.callazo.jucat.app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.app.Contant;
import cn.callazo.jucat.app.MiitHelper;
import cn.callazo.jucat.app.activity.Html5Activity;
import cn.callazo.jucat.app.activity.Html_AllBackActivity;
import cn.callazo.jucat.app.activity.TaskDetailActivity;
import cn.callazo.jucat.app.entity.ActionBean;
import cn.callazo.jucat.app.entity.TaskDayBean;
import cn.callazo.jucat.app.utill.ByteUtills;
import cn.callazo.jucat.app.utill.MD5Utils;
import cn.callazo.jucat.app.utill.TimeUtil;
import cn.callazo.jucat.app.utill.ToastUtil;
import cn.callazo.jucat.response.BaseResponse;
import cn.callazo.jucat.ui.act.LoginAct;
import cn.callazo.jucat.utils.LogUtils;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xianwan.sdklibrary.helper.XWADPage;
import com.xianwan.sdklibrary.helper.XWADPageConfig;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskDayAdapter extends BaseQuickAdapter<TaskDayBean, BaseViewHolder> {
    /**
     * Row index kept by setCheck; it starts at -1.
     */
    int position = -1;
    /**
     * Activity used to start every screen and show every toast, from the click listener and from
     * the network callback.
     */
    Activity mActivity;

    public TaskDayAdapter(Activity activity) {
        // Passing null as the data starts the adapter with no rows.
        super(R.layout.item_user_task_layout, null);
        mActivity = activity;
    }

    /**
     * Stores the index and redraws every row through notifyDataSetChanged.
     */
    public void setCheck(int p) {
        position = p;
        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder helper, final TaskDayBean item) {
        ImageView item_imvHead = helper.getView(R.id.item_user_task_imvHead);
        TextView item_tvNUm = helper.getView(R.id.item_user_task_tvNUm);
        TextView item_tvTitle = helper.getView(R.id.item_user_task_tvTitle);
        TextView item_tvDes = helper.getView(R.id.item_user_task_tvDes);
        TextView item_tvState = helper.getView(R.id.item_user_task_tvState);
        helper.addOnClickListener(R.id.item_user_task_tvState);//添加事件
        // The views are looked up before this check, so a null bean leaves the recycled row
        // showing whatever it showed last.
        if (item == null) {
            return;
        }
        // Only the exact string "0" hides the badge; any other score is shown after a plus sign,
        // so "5" becomes "+5".
        if (TextUtils.equals(item.getScore(), "0")) {
            item_tvNUm.setVisibility(View.GONE);
        } else {
            item_tvNUm.setVisibility(View.VISIBLE);
            item_tvNUm.setText("+" + item.getScore());
        }
        item_tvTitle.setText(item.getTitle());
        item_tvDes.setText(item.getText());
        item_tvState.setText(item.getBtn());
        // The background is set on every bind because holders are recycled between rows.
        item_tvState.setBackgroundResource(R.drawable.shape_bg_qd_t_w);
        // The listener reads the task from the clicked view's tag, so task and the captured item
        // are the same bean at bind time.
        item_tvState.setTag(item);
        item_tvState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final TaskDayBean task = (TaskDayBean) view.getTag();
                // The tap acts only when TimeUtil.isClickAllowed() returns true; otherwise it is
                // dropped.
                if (TimeUtil.isClickAllowed()) {
                    // With no logged-in user, the tap only opens the login screen with request
                    // code 100, which the host Activity receives in onActivityResult.
                    if (App.get().getUser_2() == null) {
                        mActivity.startActivityForResult(new Intent(mActivity, LoginAct.class), 100);
                        return;
                    } else {
                        // A value of 0 blocks every task type with a toast until the newbie task
                        // is done.
                        if (App.get().getUser_2().getIs_new_task() == 0) {
                            //先去完成新手任务
                            ToastUtil.makeToast("请先完成新手任务！");
                            return;
                        }
                        if (item.getType() == 4) {
                            // Type 4 opens the offer-wall page keyed by the user's uid, with an
                            // orange action bar, a white back icon and the app_name_game title.
                            XWADPage.jumpToAD(new XWADPageConfig.Builder(App.get().getUser_2().getUid())
                                    .pageType(0)
                                    .actionBarBgColor("#FA6B24")
                                    .actionBarBackImageRes(R.mipmap.ic_back_w)
                                    .actionBarTitle(mActivity.getResources().getString(R.string.app_name_game))//自定义标题
                                    .actionBarTitleColor("#FFFFFF")//自定义标题颜色
                                    .build());
                        } else {
                            if (item.getType() == 1) {
                                //查看H5
                                String url =item.getUrl() + App.get().getUser_2().getUid();
                                ActionBean h5ActionBean=new ActionBean();
                                h5ActionBean.setH5_url(url);
                                h5ActionBean.setName(item.getTitle());
                                h5ActionBean.setAlias(item.getText());
                                // Html_AllBackActivity gets the bean (name from the title, alias
                                // from the description) and an int extra "type" of 1.
                                mActivity.startActivity(new Intent(mActivity, Html_AllBackActivity.class).putExtra("bean", h5ActionBean).putExtra("type",1));
                            } else if (item.getType() == 2) {
                                ActionBean h5ActionBean=new ActionBean();
                                h5ActionBean.setH5_url(item.getUrl());
                                h5ActionBean.setName(item.getTitle());
                                // Type 2 uses the task URL unchanged, with no uid, and opens
                                // Html5Activity.
                                mActivity.startActivity(new Intent(mActivity, Html5Activity.class).putExtra("bean", h5ActionBean));
                            } else if (item.getType() == 6) {
                            // Type 6 first asks the device-ID SDK for the OAID. The page opens
                            // only inside OnIdsAvalid, which can run after the tap has returned.
                            MdidSdkHelper.InitSdk(mActivity, true, new MiitHelper(new MiitHelper.AppIdsUpdater() {
                                @Override
                                public void OnIdsAvalid(String oaid) {
                                    // The user may be gone by the time the callback runs; if so,
                                    // nothing opens.
                                    if (App.get().getUser_2() == null) {
                                        return;
                                    }
                                    Log.d("h5游戏", "OAID:" + oaid);
                                    String pigkey = "YOUR_SIGN_KEY";
                                    String channel = "YS-FENBAO";
                                    String appid = "YOUR_APP_ID";
                                    // The sign is the MD5 of channel, app id, OAID, uid and key
                                    // joined in that order, so reordering them changes the sign.
                                    String accountId = MD5Utils.MD5(channel + appid + oaid + App.get().getUser_2().getUid() + pigkey);
                                    // The imei parameter is filled from App.get().oaidString,
                                    // while the sign above uses the oaid handed to this callback.
                                    String url = "http://nfxuanniao.cn/index.html#/?channel=" + channel + "" +
                                            "&appId=" + appid + "" +
                                            "&imei=" + App.get().oaidString + "" +
                                            "&userId=" + App.get().getUser_2().getUid() + "&" + "sign=" + accountId;
                                    ActionBean h5ActionBean=new ActionBean();
                                    h5ActionBean.setH5_url(url);
                                    h5ActionBean.setName(item.getTitle());
                                     mActivity.startActivity(new Intent(mActivity, Html_AllBackActivity.class).putExtra("bean",h5ActionBean));
                                }
                            }));
                            } else if (item.getType() == 0) {
                                //获取，领取
                                if (task.getState() == -1) {
                                    // A state of -1 sends the claim request first; any other state
                                    // opens the detail screen directly.
                                    task_receive_task(task.getT_id());
                                } else {
                                    // The uid falls back to 0 without a user; Integer.parseInt
                                    // throws NumberFormatException if the stored uid is not
                                    // numeric.
                                    int uid = 0;
                                    if (App.get().getUser_2() != null) {
                                        uid = Integer.parseInt(App.get().getUser_2().getUid());
                                    }
                                    mActivity.startActivity(new Intent(mActivity, TaskDetailActivity.class)
                                            .putExtra("uid", uid)
                                            .putExtra("taskId", task.getT_id()));
                                }

                            }

                        }

                    }


                }

            }
        });

    }

    /**
     * Claims task tId on the server asynchronously. A response with code Contant.SUCCESS opens
     * TaskDetailActivity for that task; any other outcome shows a toast.
     */
    private void task_receive_task(int tId) {
        HashMap map = new HashMap<String, String>();
        map.put("t_id", "" + tId);
        if (App.get().getUser_2() != null) map.put("uid", "" + App.get().getUser_2().getUid());
        else map.put("uid", "" + 0);
        try {
            // If getMapFromGet throws, map keeps its earlier value, so the request still goes out
            // with just t_id and uid.
            map = ByteUtills.getMapFromGet(map);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // On Android, Retrofit delivers these callbacks on the main thread, so they can start
        // activities and show toasts directly.
        App.get().getJuCatService().task_receive_task(map).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // body() is null for unsuccessful HTTP responses, which leads to the default
                // failure toast below.
                final BaseResponse baseResponse = response.body();
                String msg = "领取失败";
                if (baseResponse != null) {
                    if (baseResponse.code == Contant.SUCCESS) {
                        //跳转到任务详情
                        int uid = 0;
                        if (App.get().getUser_2() != null) {
                            uid = Integer.parseInt(App.get().getUser_2().getUid());
                        }
                        mActivity.startActivity(new Intent(mActivity, TaskDetailActivity.class)
                                .putExtra("uid", uid)
                                .putExtra("taskId", tId));
                    } else {
                        // The server's taskMsg replaces the default text only when it is not
                        // empty.
                        msg = TextUtils.isEmpty(baseResponse.taskMsg) ? msg : baseResponse.taskMsg;
                        App.toast(mActivity, msg);
                    }
                } else {
                    msg = "领取失败";
                    App.toast(mActivity, msg);
                }

            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // A network or conversion failure is logged and shows the same default failure
                // text.
                LogUtils.e(t.getMessage());
                App.toast(mActivity, "领取失败");
            }
        });
    }
}
