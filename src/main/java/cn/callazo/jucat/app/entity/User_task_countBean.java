/*
 * Holds two counts that arrive as strings and hands them out as ints.
 */
package cn.callazo.jucat.app.entity;

import android.text.TextUtils;

public class User_task_countBean extends Entity {

    private String task_count;
    private String admin_count;

    /**
     * Parses the stored string. Null or "" yields 0, "12" yields 12, and a non-numeric value such
     * as "1.5" throws NumberFormatException.
     */
    public int getTask_count() {
        return TextUtils.isEmpty(task_count) ? 0 :Integer.parseInt(task_count)  ;
    }

    public void setTask_count(String task_count) {
        this.task_count = task_count;
    }

    /**
     * Same parsing as getTask_count, including the exception on non-numeric text.
     */
    public int getAdmin_count() {
        return TextUtils.isEmpty(admin_count) ? 0 :Integer.parseInt(admin_count);
    }

    public void setAdmin_count(String admin_count) {
        this.admin_count = admin_count;
    }


}
