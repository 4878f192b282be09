/*
 * Lazily built singleton that fills its public Application and Resources fields from App's Dagger
 * graph in its constructor, so the first getInstance must come after App.onCreate.
 */
package cn.callazo.jucat.app;

import android.app.Application;
import android.content.res.Resources;

import cn.callazo.jucat.App;

import javax.inject.Inject;

/**
 * The application and its resources, for code without a context.
 */
public class UtilsManager {

    private static UtilsManager instance;

    @Inject
    public Application application;
    @Inject
    public Resources resources;

    private UtilsManager() {
        App.get().appComponent().inject(this);
    }

    public static synchronized UtilsManager getInstance() {
        if (instance == null) {
            instance = new UtilsManager();
        }
        return instance;
    }
}
