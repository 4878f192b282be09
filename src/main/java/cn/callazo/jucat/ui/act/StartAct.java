/*
 * Runs the splash screen that decides how the app starts. After the runtime permissions are
 * granted, it prepares local directories, records the start time, fetches task models in the
 * background, and asks the server whether a newer version exists. A newer version opens an upgrade
 * dialog. Every other outcome goes to autoLogin, which replays the stored account or third-party
 * login. Each of those login paths ends by posting message 1 to mHandler, delayed by calculate(),
 * so doEnter opens the main screen no sooner than WAIT_TIME after startup began.
 */
package cn.callazo.jucat.ui.act;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.app.Contant;
import cn.callazo.jucat.app.UtilsPopWindow;
import cn.callazo.jucat.app.utill.TxtUtil;
import cn.callazo.jucat.entities.VersionNetworkBean;
import cn.callazo.jucat.entities.body.ThirdLoginBody;
import cn.callazo.jucat.response.UserResponse;
import cn.callazo.jucat.response.task.TaskModelResponse;
import cn.callazo.jucat.store.UserManager;
import cn.callazo.jucat.ui.BaseAct;
import cn.callazo.jucat.utils.LogUtils;
import cn.callazo.jucat.utils.PrefsManager;
import cn.callazo.jucat.utils.SDUtils;
import cn.callazo.jucat.utils.StatusBarUtil;

import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/***
 * 启动页
 */
public class StartAct extends BaseAct {
    /**
     * Minimum splash duration in milliseconds, measured from lastTimeMillis by calculate().
     */
    private final long WAIT_TIME = 4000;
    /**
     * Set once permissions are granted, just before the network requests start, so their latency
     * counts toward the wait instead of adding to it.
     */
    private long lastTimeMillis;
    /**
     * The no-argument Handler uses the looper of the thread that creates the activity, so doEnter
     * runs on the main thread. The field is set to null in onDestroy, and every post site checks
     * for null first.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 is the only message used; it means "leave the splash".
            if (msg.what == 1) {
                doEnter();
            }
        }
    };
    /**
     * Installed version name, compared against the server's version in checkVersionCode.
     */
    private String versionName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the intent brings an already running task to the front, this new instance closes at
        // once instead of running the startup sequence a second time.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        StatusBarUtil.HideSystemStatusBar(this);
        setContentView(R.layout.act_start);
        // onGranted runs the whole startup sequence; onDenied shows a toast and closes the screen,
        // so no request or navigation happens.
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        //创建文件夹
                        SDUtils.initAppDirectory();
                        //清除过期缓存文件
                        SDUtils.deleteExpiredCacheFile();
                        //计时
                        lastTimeMillis = System.currentTimeMillis();
                        //获取首页任务类型数据
                        getData();

                        //有版本更新检测
                        PackageManager packageManager = getPackageManager();
                        PackageInfo pi = null;
                        try {
                            pi = packageManager.getPackageInfo(getPackageName(), 0);
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                        // The installed version name feeds the upgrade check, which in turn leads
                        // to either the upgrade dialog or autoLogin.
                        versionName = pi.versionName;
                        checkVersionCode(versionName);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        App.toast(StartAct.this, "授权失败");
                        finish();
                    }
                })
                .start();

    }

    /**
     * Stores the task models on the App object only when the list is non-empty, so an empty, null
     * or failed response leaves any earlier value untouched; failures are just logged.
     */
    private void getData() {
        App.get().getJuCatService().task_task_model().enqueue(new Callback<TaskModelResponse>() {
            @Override
            public void onResponse(Call<TaskModelResponse> call, Response<TaskModelResponse> response) {
                TaskModelResponse taskModelRespons = response.body();
                if (taskModelRespons != null && taskModelRespons.taskModels != null && taskModelRespons.taskModels.size() > 0) {
                    //首页任务类型数据存储
                    App.get().taskModels = taskModelRespons.taskModels;
                }
            }

            @Override
            public void onFailure(Call<TaskModelResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
            }
        });
    }

    /**
     * Finishing after toMain keeps the splash out of the back stack.
     */
    private void doEnter() {
        UserManager.getInstance().toMain(mActivity);
        finish();
    }

    /**
     * Returns the delay still needed to reach WAIT_TIME, never negative. With lastTimeMillis 1000
     * and now 2500, duration is 1500 and the result is 2500; with now 6000, duration 5000 exceeds
     * 4000 and the result is 0.
     */
    private long calculate() {
        long current_time = System.currentTimeMillis();
        long duration = current_time - lastTimeMillis;
        if (duration > WAIT_TIME) {

            return 0;
        } else {

            return WAIT_TIME - duration;
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Removes a pending entry message and nulls the handler, so login callbacks that arrive after
     * destruction skip their post and doEnter cannot run on a dead activity.
     */
    @Override
    public void onDestroy() {
        if (mHandler != null) {
            if (mHandler.hasMessages(1))
                mHandler.removeMessages(1);

            mHandler = null;
        }
        super.onDestroy();
    }

    /**
     * Page and session statistics; onPause closes the same page name.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //友盟页面和用户操作统计
        MobclickAgent.onPageStart("StartAct");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟页面和用户操作统计
        MobclickAgent.onPageEnd("StartAct");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // When the activity is finishing, pending messages are dropped already at stop time,
        // before onDestroy.
        if (isFinishing()) {
            if (mHandler != null) {
                mHandler.removeCallbacksAndMessages(null);
            }


        }
    }

    /**
     * Opens the trimmed URL with ACTION_VIEW. The splash is not finished and no entry message is
     * posted, so the app stays on this screen.
     */
    private void toUri(String url) {
        Intent dt = new Intent();
        dt.setAction(Intent.ACTION_VIEW);
        dt.setData(Uri.parse(url.trim()));
        startActivity(dt);
    }
    /**
     * Requests upgrade info for channel "app_version". Only a successful body whose list version
     * makes compareVersion return -1 leads to dealUpgrade. A null body, a non-success code, a null
     * list, any other comparison result, an exception or a network failure all fall through to
     * autoLogin.
     */
    public void checkVersionCode(String version) {

        final HashMap<String, String> params = new HashMap<>();
        params.put("channel", "app_version");
        App.get().getJuCatService().get_upgrade(params).enqueue(new Callback<VersionNetworkBean>() {
            @Override
            public void onResponse(Call<VersionNetworkBean> call, Response<VersionNetworkBean> response) {
                // Any exception while reading the body, such as a missing field, still continues
                // to autoLogin, so startup is not left stuck.
                try {

                    VersionNetworkBean networkBean = response.body();
                    if (networkBean != null) {
                        if (networkBean.getCode() == Contant.SUCCESS) {
                            if (networkBean.getList() != null) {
                                if (TxtUtil.compareVersion(version, networkBean.getList().getVersion() + "") == -1) {
                                    dealUpgrade(networkBean.getList().getVersion(), networkBean.getList().getUrl());
                                } else {
                                    autoLogin();
                                }
                            } else {
                                autoLogin();
                            }
                        } else {
                            autoLogin();
                        }
                    } else {
                        autoLogin();
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    autoLogin();
                }
            }

            @Override
            public void onFailure(Call<VersionNetworkBean> call, Throwable e) {
                LogUtils.e(e.getMessage());
                autoLogin();
            }
        });
    }

    /**
     * Shows the upgrade dialog with the server's version in the message. Confirm opens the
     * download URL; cancel continues the normal startup through autoLogin.
     */
    private void dealUpgrade(String version, String url) {
        ArrayList<String> listPasss = new ArrayList<>();
        View views = UtilsPopWindow.showDialogViewWindow(mActivity, "", "检测到新版本V" + version + "，<br/>确定要升级吗?", listPasss);
        Button dialog_btnSumbit = views.findViewById(R.id.dialog_btnSumbit);
        Button dialog_btnCancel = views.findViewById(R.id.dialog_btnCancel);
        dialog_btnSumbit.setTextColor(getResources().getColor(R.color.c_ffef1d33));
        dialog_btnSumbit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toUri(url);
            }
        });
        dialog_btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                autoLogin();
            }
        });

    }

    /**
     * Flattens the top level of a JSON object into a string map; nested objects or arrays become
     * their JSON text through getString. Any parse error returns null, which autoLogin treats as
     * "no saved login".
     */
    public static HashMap<String, String> getMapForJson(String jsonStr) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsonStr);

            Iterator<String> keyIter = jsonObject.keys();
            String key;
            String value;
            HashMap<String, String> valueMap = new HashMap<String, String>();
            while (keyIter.hasNext()) {
                key = keyIter.next();
                value = jsonObject.getString(key);
                valueMap.put(key, value);
            }
            return valueMap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Picks a login path from the stored "loginType". An empty type waits and enters. "account"
     * (any case) with both username and password calls accountLogin. Any other type parses
     * "loginData" and calls thirdLogin, using that map's "thirdLogin" entry as the type. Missing
     * or unparsable data falls back to waiting and entering.
     */
    private void autoLogin() {
        //判断是否是自动登录

        if (TextUtils.isEmpty(PrefsManager.get().getString("loginType"))) {

            if (mHandler != null) {
                mHandler.sendEmptyMessageDelayed(1, calculate());
            }
        } else {
            if (!TextUtils.isEmpty(PrefsManager.get().getString("loginType")) && PrefsManager.get().getString("loginType").equalsIgnoreCase("account")) {
                String uname = PrefsManager.get().getString("username");
                String upass = PrefsManager.get().getString("password");
                if (TextUtils.isEmpty(uname) || TextUtils.isEmpty(upass)) {

                    if (mHandler != null) {
                        mHandler.sendEmptyMessageDelayed(1, calculate());
                    }
                } else {
                    accountLogin(uname, upass);
                }
            } else {
                String loginData = PrefsManager.get().getString("loginData");
                if (TextUtils.isEmpty(loginData)) {
                    if (mHandler != null) {
                        mHandler.sendEmptyMessageDelayed(1, calculate());
                    }
                } else {
                    HashMap<String, String> userLoginInfo = getMapForJson(loginData);
                    if (userLoginInfo != null) {
                        thirdLogin(userLoginInfo, userLoginInfo.get("thirdLogin"));
                    } else {
                        if (mHandler != null) {
                            mHandler.sendEmptyMessageDelayed(1, calculate());
                        }
                    }

                }

            }
        }
    }

    /**
     * Replays an account login with the saved credentials. The alias is cut to its first 38
     * characters, so a 45-character alias is sent as 38. Success, an empty user, a null body and a
     * failure all post the same entry message, so a failed login still enters the app, just
     * without a saved user.
     */
    private void accountLogin(final String uname, final String upass) {
        final HashMap<String, String> params = new HashMap<>();
        params.put("username", uname);
        params.put("password", upass);
        String alisName = PrefsManager.get().getString("alias");
        params.put("alias", alisName.length() > 38 ? alisName.substring(0, 38) : alisName);
        params.put("device", "android");
        App.get().getJuCatService().user_get_request_login(params).enqueue(new Callback<UserResponse>() {
            @Override
            public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                UserResponse userResponse = response.body();

                if (userResponse != null) {

                    if (userResponse.user != null) {
                        // Only a response carrying a user refreshes the stored login type,
                        // credentials, user object and token for the next start.
                        PrefsManager.get().save("loginType", "account");
                        PrefsManager.get().save("username", uname);
                        PrefsManager.get().save("password", upass);
                        setSaveUser(userResponse.user);
                        PrefsManager.get().save("user", userResponse.user.getToken());
                        if (mHandler != null) {
                            mHandler.sendEmptyMessageDelayed(1, calculate());
                        }
                    } else {
                        if (mHandler != null) {
                            mHandler.sendEmptyMessageDelayed(1, calculate());
                        }
                    }
                } else {
                    if (mHandler != null) {
                        mHandler.sendEmptyMessageDelayed(1, calculate());
                    }
                }
            }

            @Override
            public void onFailure(Call<UserResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
                if (mHandler != null) {
                    mHandler.sendEmptyMessageDelayed(1, calculate());
                }
            }
        });
    }

    /**
     * Replays a third-party login from the saved map, using its keys "name", "iconurl", "gender"
     * and "uid". The status is fixed to "1" and the mobile number is left empty.
     */
    private void thirdLogin(final Map<String, String> map, String loginType) {

        ThirdLoginBody thirdLoginBody = new ThirdLoginBody();
        thirdLoginBody.setUsername(map.get("name"));
        thirdLoginBody.setAvatar(map.get("iconurl"));
        thirdLoginBody.setSex(map.get("gender"));
        thirdLoginBody.setUnionid(map.get("uid"));
        thirdLoginBody.setType(loginType);
        thirdLoginBody.setStatus("1");
        thirdLoginBody.setMobile("");
        String alisName = PrefsManager.get().getString("alias");
        // An empty alias becomes "1", and a longer one is cut to 38 characters. The value is
        // written back into the map, so it is saved with loginData on success.
        map.put("alias", TextUtils.isEmpty(alisName) ? "1" : (alisName.length() > 38 ? alisName.substring(0, 38) : alisName));

        thirdLoginBody.setAlias(map.get("alias"));
        thirdLoginBody.setDevice("android");
        App.get().getJuCatService().user_bind_get_request_bind(thirdLoginBody).enqueue(new Callback<UserResponse>() {
            @Override
            public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {

                UserResponse userResponse = response.body();
                if (userResponse != null) {
                    if (userResponse.user != null) {
                        // Saves the whole map, including the adjusted alias, as the new loginData,
                        // and keeps its "thirdLogin" type for the next autoLogin.
                        PrefsManager.get().save("loginType", map.get("thirdLogin"));
                        JSONObject jsonObject = new JSONObject(map);
                        PrefsManager.get().save("loginData", jsonObject.toString());
                        setSaveUser(userResponse.user);
                        PrefsManager.get().save("user", userResponse.user.getToken());
                        if (mHandler != null) {
                            mHandler.sendEmptyMessageDelayed(1, calculate());
                        }
                    } else {
                        if (mHandler != null) {
                            mHandler.sendEmptyMessageDelayed(1, calculate());
                        }
                    }
                } else {
                    if (mHandler != null) {
                        mHandler.sendEmptyMessageDelayed(1, calculate());
                    }
                }
            }

            @Override
            public void onFailure(Call<UserResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
                // As in accountLogin, a failed request still enters the app once the minimum wait
                // has passed.
                if (mHandler != null) {
                    mHandler.sendEmptyMessageDelayed(1, calculate());
                }
            }
        });
    }
}
