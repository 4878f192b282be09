/*
 * Tracks the most recent activity through lifecycle callbacks: both creation and resume record it,
 * and destroying that activity clears it. The callbacks run only after the shared instance has
 * been registered with the Application. Until then, and whenever nothing is tracked,
 * getCurrentActivity returns null.
 */
package cn.callazo.jucat.app.activitymanager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Keeps the activity in front, for code that has no context of its own (server errors, dialogs).
 */
public class TheActivityManager implements Application.ActivityLifecycleCallbacks {

    private static final TheActivityManager instance = new TheActivityManager();
    private Activity currentActivity;

    public static TheActivityManager getInstance() {
        return instance;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    /**
     * Resume updates the record when the user comes back to an activity that was already created.
     */
    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Comparing first keeps a newer activity from being cleared when an older one is destroyed
        // later.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
