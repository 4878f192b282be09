/*
 * Lazily opens the greenDAO database "jucat_data.db" once and keeps one session on it, which
 * getDao uses to look up DAOs by entity class. destory closes the helper and clears the instance,
 * so the next getInstance opens it again.
 */
package cn.callazo.jucat.app;

import android.content.Context;

import cn.callazo.jucat.app.entity.DaoMaster;
import cn.callazo.jucat.app.entity.DaoSession;

import org.greenrobot.greendao.AbstractDao;

/**
 * Holds the one greenDAO session of the app's local database; destory() closes it.
 */
public class DBManager {
    private static DBManager instance;
    private final DaoMaster.DevOpenHelper helper;
    private final DaoSession daoSession;

    private DBManager(Context context) {
        // The application context is used, so the singleton does not hold on to an activity.
        helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), "jucat_data.db");
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static synchronized DBManager getInstance(Context context) {
        if (instance == null) {
            instance = new DBManager(context);
        }
        return instance;
    }

    public AbstractDao<?, ?> getDao(Class<?> entityClass) {
        return daoSession.getDao(entityClass);
    }

    public static synchronized void destory() {
        if (instance != null) {
            instance.helper.close();
            instance = null;
        }
    }
}
