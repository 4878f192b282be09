package cn.callazo.jucat.app.activitymanager;

/**
 * One extra (key and value) that an ActivityTransporter passes to its activity.
 */
public class ActivityExtra {
    public final String key;
    public final String value;

    public ActivityExtra(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
