/*
 * Holds a target class plus an ordered list of string key/value extras, built up by chaining
 * addExtra calls on one instance.
 */
package cn.callazo.jucat.app.activitymanager;

import java.util.ArrayList;

public class ActivityTransporter {
    private Class<?>                  toClazz;
    private ArrayList<ActivityExtra> extras;

    public ActivityTransporter(Class<?> toClazz) {
        this.toClazz = toClazz;
    }
    /**
     * Creates the list on first use and returns this so calls can chain.
     */
    public ActivityTransporter addExtra(String key, String value){
        if (extras == null){
            extras=new ArrayList<>();
        }
        extras.add(new ActivityExtra(key, value));
        return this;
    }

    public Class<?> toClazz() {
        return toClazz;
    }

    /**
     * Returns the live list, or null if addExtra was never called.
     */
    public ArrayList<ActivityExtra> getExtras(){
        return extras;
    }
}
