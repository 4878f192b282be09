/*
 * Keeps the process-wide state in one instance stored in a static field by onCreate and reached
 * through get() or getApplication(). onCreate has to run before anything calls appComponent():
 * EventMamager, UtilsManager and ThirdPartyManaer inject themselves from that graph in their
 * constructors. The user, task models and selected task are public fields that screens read and
 * write directly. The Room database is built lazily on the first getAppDatabase call and then
 * reused.
 */
package cn.callazo.jucat;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.room.Room;

import cn.callazo.jucat.app.activitymanager.TheActivityManager;
import cn.callazo.jucat.app.di.AppComponent;
import cn.callazo.jucat.app.di.AppModule;
import cn.callazo.jucat.app.di.DaggerAppComponent;
import cn.callazo.jucat.app.utill.ResourcesUtil;
import cn.callazo.jucat.core.JuCatService;
import cn.callazo.jucat.core.RetrofitClient;
import cn.callazo.jucat.dao.AppDatabase;
import cn.callazo.jucat.entities.User;
import cn.callazo.jucat.entities.task.TaskModel;
import cn.callazo.jucat.store.UserManager;

import java.util.List;

/**
 * The application: app-wide state (logged-in user, task models, dialogs), the Dagger graph, the
 * server service and the search database.
 */
public class App extends Application {

    /**
     * Stays null until onCreate runs, so get() returns null before that point.
     */
    private static App app;
    public static Context mContext;

    /** The older screens' copy of the user; the login lives in UserManager (getUser_2). */
    public User user;
    public List<TaskModel> taskModels;
    public TaskModel selectTaskModel;
    public String selectTopModel;
    public String oaidString = "";
    public SharedPreferences editorInfo;
    /**
     * One editor shared app-wide, made once from the "info" preferences; callers must apply or
     * commit their own changes.
     */
    public SharedPreferences.Editor editor;

    private AppComponent appComponent;
    private AppDatabase appDatabase;
    private Dialog currentDialog;

    public static App get() {
        return app;
    }

    public static Application getApplication() {
        return app;
    }

    public static void toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        mContext = this;
        ResourcesUtil.initResources(getResources());
        editorInfo = getSharedPreferences("info", MODE_PRIVATE);
        editor = editorInfo.edit();
        // Built before the lifecycle callbacks are registered, so any singleton created from an
        // activity can already inject from it.
        appComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        registerActivityLifecycleCallbacks(TheActivityManager.getInstance());
    }

    public AppComponent appComponent() {
        return appComponent;
    }

    public JuCatService getJuCatService() {
        return RetrofitClient.getService_(this);
    }

    public User getUser_2() {
        return UserManager.getInstance().getUser();
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * Synchronized so that two threads making the first call still end up with one database
     * instance.
     */
    public synchronized AppDatabase getAppDatabase() {
        if (appDatabase == null) {
            // allowMainThreadQueries lets DAO calls run on the UI thread without Room rejecting
            // them.
            appDatabase = Room.databaseBuilder(this, AppDatabase.class, "jucat.db").allowMainThreadQueries().build();
        }
        return appDatabase;
    }

    /** The dialog still showing from the last addDialog, or null. */
    public Dialog getCurrentDialog() {
        // A dialog that was dismissed or cancelled counts as gone, so callers get null and can
        // show a new one.
        return currentDialog != null && currentDialog.isShowing() ? currentDialog : null;
    }

    public void addDialog(Dialog dialog) {
        currentDialog = dialog;
    }
}
