/*
 * Process-wide holder of the logged-in user. It keeps the current User in memory, mirrors it into
 * a StoreBox preference file through UserPreference, and keeps the login token in a LoginInfo
 * object persisted by PreferenceManager. Saving a login sets the session flags, stores the data
 * and posts the User on EventBus; getUser falls back to the preference file when memory is empty.
 * onLoginOut wipes the stored credentials, histories and user data, then destory drops the
 * singleton so the next getInstance starts fresh. Static helpers open the login or main screen,
 * and several methods load images through Glide.
 */
package cn.callazo.jucat.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.callazo.jucat.App;
import cn.callazo.jucat.GlideApp;
import cn.callazo.jucat.R;
import cn.callazo.jucat.app.EntityMannager;
import cn.callazo.jucat.app.activity.MainActivity;
import cn.callazo.jucat.entities.LoginInfo;
import cn.callazo.jucat.entities.User;
import cn.callazo.jucat.entities.UserInfo;
import cn.callazo.jucat.ui.act.LoginAct;
import cn.callazo.jucat.utils.PrefsManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import net.orange_box.storebox.StoreBox;

import org.greenrobot.eventbus.EventBus;

public class UserManager {

    /**
     * Created lazily by getInstance without synchronization, and reset to null by destory.
     */
    private static UserManager userManager;
    /**
     * Set true by both save paths and false by destory; needAsyncLogin reads it together with
     * lastLoginTime.
     */
    private boolean hasLogin = false;
    private UserPreference preference;
    /**
     * In-memory copy of the current user, filled by updateUserInfo or lazily from the preference
     * file by getUser.
     */
    private User userInfo;
    public Context context;


    /**
     * Epoch milliseconds of the last save; 0 means nothing was saved since this instance was
     * created.
     */
    private long lastLoginTime = 0;

    public static UserManager getInstance() {
        if (userManager == null) {

            userManager = new UserManager();
        }
        return userManager;
    }

    /**
     * Private so instances come only from getInstance; the preference proxy is built at once,
     * which needs App.get() to return the application.
     */
    private UserManager() {

        createUserInfoPreference();

    }

    private void createUserInfoPreference() {
        // Keeps an existing proxy; a manager created after destory builds its own.
        if (preference == null) {
            preference = StoreBox.create(App.get(), UserPreference.class);
        }
    }

    /***
     * 保存登录信息
     */
    public void saveLoginResult(LoginInfo loginInfo, User user) {
        // Marks the session active and stamps the time before persisting, so needAsyncLogin
        // measures from this call.
        hasLogin = true;
        lastLoginTime = System.currentTimeMillis();
        saveLoginInfo(loginInfo);
        updateUserInfo(user);
    }
    /**
     * Copies each field of the server's UserInfo onto the App's current User and persists it
     * through saveLoginUser; nothing happens unless both are non-null. The token is also stored in
     * PrefsManager under user, which onLoginOut later blanks, and the nickname is filled from
     * getUsername.
     */
    public void setSaveUser(UserInfo user) {
        if(App.get().getUser_2()!=null&&user!=null){
            App.get().getUser_2().setRelation_id(user.getRelation_id());
            App.get().getUser_2().setSpecial_id(user.getSpecial_id());
            PrefsManager.get().save("user",user.getToken());
            App.get().getUser_2().setScore(user.getScore());
            App.get().getUser_2().setToken(user.getToken());
            App.get().getUser_2().setLogin_time(user.getLogin_time());
            App.get().getUser_2().setAvatar(user.getAvatar());
            App.get().getUser_2().setNickname(user.getUsername());
            App.get().getUser_2().setAgent_type(user.getAgent_type());
            App.get().getUser_2().setAgent(user.getAgent());
            App.get().getUser_2().setLevel_lcon(user.getLevel_lcon());
            App.get().getUser_2().setIs_new_task(user.getIs_new_task());
            App.get().getUser_2().setWechatPay(user.getWechatPay());
            App.get().getUser_2().setWx(user.getWx());
            App.get().getUser_2().setIs_attestation(user.getIs_attestation());
            App.get().getUser_2().setIs_task(user.getIs_task());
            App.get().getUser_2().setIncome(user.getIncome());
            App.get().getUser_2().setMoney(user.getMoney());
            App.get().getUser_2().setInviter(user.getInviter());
            App.get().getUser_2().setPay_pass(user.getPay_pass());
            App.get().getUser_2().setQq_group(user.getQq_group());
            App.get().getUser_2().setMail(user.getMail());
            App.get().getUser_2().setReward_coin(user.getReward_coin());
            App.get().getUser_2().setProportion(user.getProportion());
            App.get().getUser_2().setMoney_ratio(user.getMoney_ratio());
            App.get().getUser_2().setReal_name(user.getReal_name());
            App.get().getUser_2().setAlipay(user.getAlipay());
            App.get().getUser_2().setSubscribe(user.getSubscribe());
            App.get().getUser_2().setBalance(user.getBalance());
            App.get().getUser_2().setRz_score(user.getRz_score());
            saveLoginUser(App.get().getUser_2());
        }

    }
    /**
     * 不需要登陆信息直接保存用户信息
     * @param user
     */
    public void saveLoginUser(User user) {
        // Same as saveLoginResult but leaves the stored LoginInfo and its token untouched.
        hasLogin = true;
        lastLoginTime = System.currentTimeMillis();
        updateUserInfo(user);
    }

    public void saveLoginInfo(LoginInfo loginInfo) {
        // Stored as a Java-serialized object keyed by LoginInfo's lowercased class name, replacing
        // any earlier one.
        PreferenceManager.save(App.get().getApplicationContext(), loginInfo);
    }

    public LoginInfo getLoginInfo() {
        // Null when nothing was saved or the stored bytes cannot be read back.
        LoginInfo mLoginInfo = (LoginInfo) PreferenceManager.get(
                App.get().getApplicationContext(), LoginInfo.class);
        return mLoginInfo;
    }

    public String getToken() {
        LoginInfo mLoginInfo = getLoginInfo();
        // An empty string, not null, signals that no LoginInfo is stored.
        if (mLoginInfo != null) {
            return mLoginInfo.getToken();
        }
        return "";
    }

    /**
     * 更新用户信息
     *
     * @param user
     */
    public void updateUserInfo(User user) {
        // Memory is set first, so getUser returns the new value even when preference is null.
        this.userInfo = user;

        if (preference != null) {
            preference.setUser(user);
        }
        // Every save path ends here, so EventBus subscribers for User see each update.
        EventBus.getDefault().post(user);

    }

    public void loadSplashImage(Object activity, ImageView iv, String avatar) {




    }
    public void loadAdapterHeadImage(Activity activity, ImageView imageView, String url) {




    }
    /**
     * Reads memory first, then the preference file, caching whatever it returns; the result is
     * null only when both are empty or preference was dropped.
     */
    public User getUser() {
        if (userInfo != null) {
            return userInfo;
        } else {
            if (preference != null) {
                userInfo = preference.getUser();
                return userInfo;
            }

        }

        return null;

    }

    public void clearUserInfo() {
        // Removes only the user key from login_user; the in-memory userInfo stays until destory.
        if (preference != null) {
            preference.removeUser();
        }
    }

    /**
     * Clears this instance and the static reference, so the next getInstance builds a new manager
     * and proxy; code still holding the old instance sees a null preference.
     */
    public void destory() {
        hasLogin = false;
        lastLoginTime = 0;
        userManager = null;
        userInfo = null;
        preference = null;
    }


    public static void toLogin(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, LoginAct.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // NEW_TASK lets this start from a non-Activity context, CLEAR_TOP drops screens above an
        // existing LoginAct, and reLogin marks the ended session.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("reLogin", true);
        context.startActivity(intent);
    }

    public static void toMain(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MainActivity.class);
        // CLEAR_TOP returns to an existing MainActivity and removes the screens above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);


    }

    /**
     * 跳转到首页并携带tab_id
     * @param context
     * @param tabid
     */
    public static void toMain_(Context context, String tabid) {
        Intent intent = new Intent();
        intent.setClass(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Passes tabid as the tab_id extra for MainActivity to read.
        intent.putExtra("tab_id", tabid);
        context.startActivity(intent);


    }

    /**
     * 判断是否需要自动登陆
     *
     * @return
     */
    private boolean needAsyncLogin() {
        /***
         * 判断是否超过2个小时
         */
        if (lastLoginTime != 0) {
            long detTime = System.currentTimeMillis() - lastLoginTime;
            // Elapsed time is truncated to whole hours: 7,300,000 ms gives 2 and returns true,
            // while 7,100,000 ms gives 1 and falls through to the hasLogin check.
            if (detTime / (1000 * 60 * 60) >= 2) {
                return true;
            }
        }

        // Without an expired timestamp, an auto login is needed only when no save has happened
        // yet.
        if (hasLogin) {
            return false;
        } else {
            return true;
        }
    }

    public void asyncLogin() {

    }

    private void clearToken() {
        // Keeps the stored LoginInfo but blanks its token, so getToken then returns an empty
        // string.
        LoginInfo mLoginInfo = getLoginInfo();
        if (mLoginInfo != null) {
            mLoginInfo.setToken("");
            saveLoginInfo(mLoginInfo);
        }
    }

    /**
     * 注销账号
     */
    public void onLoginOut() {
        // clearUserInfo needs preference, which destory sets to null, so destory must stay last.
        App.get().taskModels = null;

        App.get().setUser(null);

        PrefsManager.get().save("user", "");
        //清空记录的账号和密码
        PrefsManager.get().save("isRemember", false);
        PrefsManager.get().save("phone", "");
        PrefsManager.get().save("password", "");
        //清空用户信息
        PrefsManager.get().save("userinfo", "");
        //清空搜索的历史记录
        EntityMannager.deleteKeyWordHistoryList();
        EntityMannager.deleteUpDownList();
        clearUserInfo();
        clearToken();
        destory();
    }

    public void loadHeadImage(Activity activity, ImageView imageView) {
        Glide.with(activity).load("").into(imageView);
    }

    public void loadGoodsHeadImage(Context context, View imageView, String url) {
        if (!TextUtils.isEmpty(url)) {
            if (!url.startsWith("http")) {
                url = "http://" + url;
            }

        }

        // With no disk cache the image is fetched again on each load, and corners are rounded by
        // 20 pixels. The View must be an ImageView, or the cast throws ClassCastException.
        GlideApp.with(context).load(url).fitCenter().diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.img_loding).error
                (R.drawable.img_loding).apply(new RequestOptions().transform(new RoundedCorners(20))).into((ImageView) imageView);
    }

    /**
     * 加载商品图片
     */
    public void loadImage(Object context, ImageView imageView, String url, int cornerRadius) {
        // The context argument is cast to Context, so passing anything else throws
        // ClassCastException; cornerRadius is in pixels.
        GlideApp.with((Context) context).load(url).fitCenter().diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.img_loding).error
                (R.drawable.img_loding).apply(new RequestOptions().transform(new RoundedCorners(cornerRadius))).into(imageView);
    }

    public void loadTaskImage(Activity activity, ImageView imageView, String url) {
        // Caches on disk, unlike the goods loaders, and shows the upload icon while loading.
        GlideApp.with(activity).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R
                .mipmap.ic_task_upload).into(imageView);
    }
    public void loadHeadImage(Context context, ImageView imageView, String url) {
        // Same scheme prefixing as loadGoodsHeadImage.
        if (!TextUtils.isEmpty(url)) {
            if (!url.startsWith("http")) {
                url = "http://" + url;
            }

        }
        // Circle-crops the image and shows the default avatar while loading; no error drawable is
        // set.
        GlideApp.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R
                .mipmap.ic_avatar).apply(new RequestOptions().circleCrop()).into(imageView);

    }

    public void loadBannerHeadImage(Activity activity, ImageView imageView, int resId, int placeholderResId, int errorResId) {
        // Loads a bundled drawable by resource id with 20-pixel rounded corners.
        GlideApp.with(activity).load(resId).placeholder(placeholderResId).error(errorResId).apply(new RequestOptions().transform(new RoundedCorners(20)))
                .into(imageView);
    }

    public void loadMinHeadImage(Context context, ImageView imageView, int resId, int placeholderResId, int errorResId) {
        // Same resource-id load, without any transform.
        GlideApp.with(context).load(resId).placeholder(placeholderResId).error(errorResId).into(imageView);
    }

}
