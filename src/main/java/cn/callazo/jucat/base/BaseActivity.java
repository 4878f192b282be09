/*
 * Base for the app's screens: onCreate applies the theme and window features before
 * super.onCreate, then builds a root layout from an optional toolbar plus the subclass layout,
 * wires the toolbar, binds views, restores bundle fields, registers for events and finally calls
 * the subclass's init. Subclasses supply layoutId and init and switch behaviour by overriding
 * boolean hooks such as supportActionbar, autoBindViews, autoBindBundle, autoBindEvent and
 * handleActivityResult. onDestroy clears pending delayed posts, closes the loading HUD and then
 * runs gc, which undoes the bindings and drops held references. The class also offers toolbar menu
 * slots, a loading dialog, login persistence and the real-name verification prompts.
 */
package cn.callazo.jucat.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.app.UtilsPopWindow;
import cn.callazo.jucat.app.activity.RealNameAuthenticationActivity;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.errors.ApiError;
import cn.callazo.jucat.app.utill.DensityUtil;
import cn.callazo.jucat.app.utill.ToastUtil;
import cn.callazo.jucat.entities.LoginInfo;
import cn.callazo.jucat.entities.User;
import cn.callazo.jucat.store.UserManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.yatatsu.autobundle.AutoBundle;

import crossoverone.statuslib.StatusUtil;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

import onactivityresult.ActivityResult;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends SupportActivity implements IUI {

    /**
     * Set to this in onCreate and nulled by gc after onDestroy, so a network callback arriving
     * after destruction can detect it.
     */
    public Activity mActivity;

    /**
     * Not assigned in this class; a subclass sets it before displayInfo writes to it.
     */
    protected EditText editText;

    private Unbinder unbinder;
    /**
     * Container inflated from root_layout in setUpView; it stays null when layoutId() returns 0
     * and is nulled again in gc.
     */
    private LinearLayout mRootView;

    /**
     * Set true on resume but reset only when onPause finds no foreground process for the package,
     * so it tracks the app going to background, not this screen pausing.
     */
    public boolean isActive = false;

    private TextView mTitleTV;
    public Toolbar mToolbar;
    public KProgressHUD mLoadingDialog;

    private RxPermissions mRxPermission;

    public App mApp;
    public BaseQuickAdapter mAdapter;

    /**
     * Created with the no-argument constructor while the activity is built, so it posts to the
     * main thread's looper.
     */
    private Handler handler = new Handler();

    /**
     * The delay is in milliseconds, as Handler.postDelayed takes it.
     */
    public void runOnUiThreadDelayed(Runnable runnable, int Delayed) {
        // Pending runnables are removed in onDestroy.
        handler.postDelayed(runnable, Delayed);
    }

    public Handler getUIHandler() {
        return handler;
    }

    public void log(String s) {
        // The tag is the runtime subclass's simple name, so each screen's log lines are told
        // apart.
        Log.d(BaseActivity.this.getClass().getSimpleName(), s);
    }

    /**
     * Appends info on a new line, or sets it alone when the box is empty so no leading newline
     * appears; for example "a" then "b" gives "a\nb", and the cursor moves to the end so the
     * newest line is visible.
     */
    public void displayInfo(String info) {
        String msgTemp = editText.getText().toString();
        if (msgTemp.isEmpty()) {
            editText.setText(info);
        } else {
            editText.setText(msgTemp + "\n" + info);
        }
        editText.setSelection(editText.length());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mApp = (App) getApplication();
        // Theme and window features must be applied before super.onCreate and before any content
        // view exists, since requestWindowFeature is only accepted before content is set.
        setTheme();
        setWindowsFeature();
        super.onCreate(savedInstanceState);

        mActivity = this;
        //设置有色，导航设置阴影。
        StatusUtil.setUseStatusBarColor(this, this.getResources().getColor(R.color.nor_white), Color.parseColor("#33000000"));
        StatusUtil.setSystemStatus(this, false, true);
        // Layout must exist before setSupportActionBar looks up the toolbar by id and before
        // bindView lets ButterKnife find views; init runs last so subclasses see everything
        // prepared.
        setUpView(layoutId());
        setSupportActionBar();
        bindView();
        bindBundle(savedInstanceState);
        bindEvent();
        init();
    }

    /**
     * Parses exactly one value with a strict reader and returns true only when the document ends
     * right after it; "{}" gives true, while "{} {}" or malformed text gives false through a peek
     * that is not END_DOCUMENT or a caught exception, and null or "" return false up front.
     */
    public boolean isGoodJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return false;
        }
        try {
            JsonReader reader = new JsonReader(new StringReader(json));
            reader.setLenient(false);
            new Gson().getAdapter(JsonElement.class).read(reader);
            return reader.peek() == JsonToken.END_DOCUMENT;
        } catch (JsonParseException | IOException e) {
            return false;
        }
    }

    /**
     * On API 21 and above switches from a translucent status bar to a drawn one in colorAccent; it
     * reads mRootView, so it belongs after setUpView has run.
     */
    public void setStatusColor(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mRootView.setFitsSystemWindows(true);
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorAccent));
        }
    }

    /**
     * Works only when the built-in toolbar was added in setUpView; any view already in the right
     * slot is replaced.
     */
    public void addRightMenu(View addView) {
        if (supportActionbar()) {
            LinearLayout mRightContainer = (LinearLayout) findViewById(R.id.menuView_right);
            mRightContainer.setVisibility(View.VISIBLE);
            mRightContainer.removeAllViews();
            mRightContainer.addView(addView);
        }
    }

    public void addLeftMenu(View addView) {
        if (supportActionbar()) {
            LinearLayout mLeftContainer = (LinearLayout) findViewById(R.id.menuView_left);
            mLeftContainer.setVisibility(View.VISIBLE);
            mLeftContainer.removeAllViews();
            // Wrap width and full toolbar height, so the left item is as tall as the bar.
            LinearLayout.LayoutParams leftContainerParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            mLeftContainer.addView(addView, leftContainerParam);
        }
    }

    /**
     * 设置toolbar中间显示menu
     *
     * @param addView
     */
    public void addCenterMenu(View addView) {
        if (supportActionbar()) {
            LinearLayout mCenterContainer = (LinearLayout) findViewById(R.id.menuView_center);
            mCenterContainer.removeAllViews();
            LinearLayout.LayoutParams centerContainerParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // Integer division happens first: a 1080-pixel screen gives 1080 / 3 * 2 = 720, and
            // 1081 also gives 360 * 2 = 720.
            centerContainerParam.width = DensityUtil.getScreenW(mActivity) / 3 * 2;
            mCenterContainer.addView(addView, centerContainerParam);
        }
    }

    public void getAttestationPayStatus(int type) {
        // Only type 1 shows the prompt; any other value does nothing.
        if(type == 1) {
            List<Dialog> mDialogsList = new ArrayList<>();
            String message = getResources().getString(R.string.title_smrz_wsmrz_des);
            View view = UtilsPopWindow.showDialogViewWindow(mActivity,"", message,mDialogsList);
            Button dialog_btnSumbit = (Button) view.findViewById(R.id.dialog_btnSumbit);
            Button dialog_btnCancel = (Button) view.findViewById(R.id.dialog_btnCancel);
            dialog_btnCancel.setText(getResources().getString(R.string.title_smrz_qx));
            dialog_btnSumbit.setText(getResources().getString(R.string.title_smrz_qrz));
            dialog_btnSumbit.setTextColor(getResources().getColor(R.color.c_ffef1d33));
            dialog_btnSumbit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both buttons dismiss the first entry of the list that was passed to
                    // UtilsPopWindow.showDialogViewWindow.
                    mDialogsList.get(0).dismiss();
                    startActivity(new Intent(mActivity, RealNameAuthenticationActivity.class));
                }
            });
            dialog_btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialogsList.get(0).dismiss();
                }
            });

        }
    }

    public void getAttestationPayStatus_() {
        // Queries the current user's status by uid; success opens the real-name screen, while an
        // error shows the message as a toast and then a pop-up.
        Api.api().getAttestationPayStatus(App.get().getUser_2().getUid(), new SimpleRequestListener<String>() {

            @Override
            public void onSuccess(String result) {
                // The response can arrive after gc has cleared mActivity, in which case nothing is
                // started.
                if (mActivity == null) {
                    return;
                }
                startActivity(new Intent(mActivity, RealNameAuthenticationActivity.class));
            }

            @Override
            public void onError(ApiError error) {
                super.onError(error);
                ToastUtil.makeToast("" + error.errorMsg);
                ArrayList<Dialog> mDialogsList = new ArrayList<>();
                UtilsPopWindow.showSmrzPopUpWindow(mActivity,mDialogsList);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onStart() {
            }
        });
    }

    /**
     * Default off; when a subclass returns true, bindBundle restores AutoBundle fields and
     * onSaveInstanceState packs them, both gated by this same flag.
     */
    protected boolean autoBindBundle() {
        return false;
    }

    @Override
    public void bindBundle(Bundle bundle) {
        if (autoBindBundle()) {
            // With no saved state the fields are bound from the activity itself; after recreation
            // they come from the saved bundle.
            if (bundle == null) {
                AutoBundle.bind(this);
            } else {
                AutoBundle.bind(this, bundle);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (autoBindBundle()) {
            AutoBundle.pack(this, outState);
        }
    }

    /**
     * 是否使用自带的actionbar
     * 如果true 则在setUpView 时把actionbar布局添加到根布局上
     */
    public boolean supportActionbar() {
        return true;
    }

    public void setSupportActionBar() {
        if (supportActionbar()) {
            // Missing when the layout had no toolbar, for example when layoutId() returned 0, and
            // then setup stops quietly.
            mToolbar = (Toolbar) this.findViewById(R.id.actionbar);
            if (mToolbar == null) {
                return;
            }
            mTitleTV = (TextView) mToolbar.findViewById(R.id.toolbarTitleTV);
            mTitleTV.getPaint().setFakeBoldText(true);
            setSupportActionBar(mToolbar);
            // The title is drawn by the custom TextView, so the built-in title is hidden and
            // onTitleChanged routes text there.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            setBackNavication();
        }
    }

    /**
     * 方便调用加载动画
     *
     * @param activity
     */
    public void showLoadingDialog(Activity activity, boolean cancelable) {
        // Skipped while finishing; otherwise any current HUD is closed first so mLoadingDialog
        // only ever holds the one just shown, a 72-by-72 spinner with no dimming.
        if (!activity.isFinishing()) {
            dismissLoadingDialog();
            mLoadingDialog = KProgressHUD.create(activity)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(cancelable)
                    .setSize(72, 72)
                    .setAnimationSpeed(2)
                    .setDimAmount(0f)
                    .show();
        }
    }

    /**
     * Stores only phone and password; the three-argument setSaveUser below also stores the user's
     * token and the user object.
     */
    public void saveLoginInfo(String account, String password) {
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.setPhoneNum(account);
        loginInfo.setPassWord(password);
        UserManager.getInstance().saveLoginInfo(loginInfo);
    }

    public void setSaveUser(String phone, String pw, User user) {
        LoginInfo info = new LoginInfo();
        info.setPhoneNum(phone);
        info.setPassWord(pw);
        info.setToken(user.getToken());
        UserManager.getInstance().saveLoginResult(info, user);
    }

    public void setSaveUser(User user) {
        UserManager.getInstance().saveLoginUser(user);
    }

    public RxPermissions getRxPermission() {
        if (mRxPermission == null) {
            mRxPermission = new RxPermissions(this);
        }
        return mRxPermission;
    }

    public void dismissLoadingDialog() {
        // Closes only a visible HUD; the field keeps its reference afterwards.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * An 11-character value keeps its first three and last four characters around four asterisks,
     * so "12345678901" becomes "123****8901"; null, empty or any other length comes back
     * unchanged.
     */
    public String getHidePhone(String arg) {
        if (TextUtils.isEmpty(arg)) {
            return arg;
        }
        if (arg != null && arg.length() == 11) {
            return arg.substring(0, 3) + "****" + arg.substring(7, 11);
        }
        return arg;
    }

    protected void setToolbarNavigationIconHidden() {
        // Removing both the icon and the listener leaves no navigation button to tap.
        if (mToolbar != null) {
            mToolbar.setNavigationIcon(null);
            mToolbar.setNavigationOnClickListener(null);
        }
    }

    public void setNavigationIcon(int resId) {
        mToolbar.setNavigationIcon(resId);
    }

    public void setTooBarBackground(int resId) {
        // resId is a color resource id resolved through getResources, not a color value;
        // setTitileColor below works the same way.
        mToolbar.setBackgroundColor(getResources().getColor(resId));
    }

    public void setTitileColor(int resId) {
        mTitleTV.setTextColor(getResources().getColor(resId));
    }

    public void setTitile(String title) {
        if (mTitleTV != null) {
            mTitleTV.setText(title);
        }
    }

    public boolean showBackNavication() {
        return true;
    }

    public void setBackNavication() {
        // Runs from setSupportActionBar once mToolbar is set; when enabled the navigation button
        // calls onBackPressed.
        if (showBackNavication()) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            mToolbar.setNavigationContentDescription("返回");
            mToolbar.setNavigationOnClickListener(v -> onBackPressed());
        } else {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
    }

    /**
     * 修改toolbar标题
     *
     * @param title
     * @param color
     */
    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (supportActionbar()) {
            if (mTitleTV != null) {
                // A color of 0 keeps the current text color while the new title is still applied.
                if (color != 0) {
                    mTitleTV.setTextColor(color);
                }
                mTitleTV.setText(title);
            }
        }
    }

    private void setTheme() {
        // Returning 0 from getThemeId leaves the theme declared for the activity untouched.
        if (getThemeId() != 0) {
            setTheme(getThemeId());
        }
    }

    /**
     * 自定义theme的id 继承appTheme
     * onCreate之前调用
     */
    public int getThemeId() {
        return R.style.AppTheme;
    }

    @Override
    public void setUpView(int layoutResID) {
        // A layout id of 0 sets no content at all, leaving mRootView null.
        if (layoutResID != 0) {
            mRootView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.root_layout, null, false);
            if (supportActionbar()) {
                View toolbarView = LayoutInflater.from(this).inflate(R.layout.actionbar, null, false);
                // Added before the content, so the toolbar sits above the subclass layout, which
                // takes the remaining space.
                mRootView.addView(toolbarView);
            }
            View contentView = LayoutInflater.from(this).inflate(layoutResID, null, false);
            LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mRootView.addView(contentView, contentParams);

            setContentView(mRootView);
        }
    }

    public boolean autoBindViews() {
        return true;
    }

    @Override
    public void bindView() {
        if (autoBindViews()) {
            // The Unbinder is kept so unBindView can release the bindings during gc.
            unbinder = ButterKnife.bind(this);
        }
    }

    public boolean autoBindEvent() {
        return false;
    }

    @Override
    public void bindEvent() {
        if (autoBindEvent()) {
            // EventBus rejects registering the same subscriber twice, hence the check first.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
    }

    @Override
    public void unBindView() {
        if (autoBindViews()) {
            if (unbinder != null) {
                unbinder.unbind();
            }
        }
    }

    @Override
    public void unBindEvent() {
        if (autoBindEvent()) {
            // Gated by the same flag as bindEvent, so only screens that registered unregister.
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onDestroy() {
        // A null token matches every pending message and runnable, so no delayed post runs after
        // destruction; the HUD is closed so no window outlives the activity.
        handler.removeCallbacksAndMessages(null);
        dismissLoadingDialog();
        super.onDestroy();
        gc();
    }

    /**
     * 设置fragmentActivity一些属性
     */
    public void setWindowsFeature() {
        // Locks every screen to portrait; the no-title request must precede setContentView, which
        // is why onCreate calls this first.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    protected boolean handleActivityResult() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Opt-in; forwards results to the onactivityresult library's handlers for this instance.
        if (handleActivityResult()) {
            ActivityResult.onResult(requestCode, resultCode, data).into(BaseActivity.this);
        }
    }

    public View getRootView() {
        return mRootView;
    }

    @Override
    public void gc() {
        // Bindings are released before the references they need are nulled.
        unBindView();
        unBindEvent();
        mActivity = null;
        unbinder = null;
        mRootView = null;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isActive) {
            isActive = true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Checks the whole package's processes, so moving between this app's own screens does not
        // clear isActive.
        if (!isAppOnForeground()) {
            //app 进入后台
            isActive = false;//记录当前已经进入后台
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 程序是否在前台运行
     */
    public boolean isAppOnForeground() {
        // Returns a list of application processes that are running on the
        // device

        ActivityManager activityManager = (ActivityManager) getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        // A running process counts only if its name equals the package name and its importance is
        // IMPORTANCE_FOREGROUND; a null process list gives false.
        String packageName = getApplicationContext().getPackageName();

        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        if (appProcesses == null)
            return false;

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }

        return false;
    }

    /**
     * 4.4以上版本开启状态栏透明
     */
    public void initState() {
        // On API 19 and above makes both status and navigation bars translucent, the opposite of
        // setStatusColor, which clears the translucent status flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    /**
     * Called last in onCreate, after views, bundle fields and events are bound.
     */
    public abstract void init();

    /**
     * Returning 0 skips building any layout or toolbar.
     */
    public abstract int layoutId();

}
