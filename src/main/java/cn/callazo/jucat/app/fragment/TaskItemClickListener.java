/*
 * Opens TaskDetailActivity for the task behind a clicked grid cell, passing the current uid (0 for
 * guests) and the task id.
 */
package cn.callazo.jucat.app.fragment;

import android.content.Intent;
import android.view.View;

import cn.callazo.jucat.App;
import cn.callazo.jucat.app.activity.TaskDetailActivity;
import cn.callazo.jucat.entities.task.Task;

class TaskItemClickListener implements View.OnClickListener {

    final TaskFragment taskFragment;

    TaskItemClickListener(TaskFragment taskFragment) {
        this.taskFragment = taskFragment;
    }

    @Override
    public void onClick(View v) {
        // TaskFragment's binder sets this tag to the cell's Task before attaching the listener.
        final Task task = (Task) v.getTag();
        int uid = 0;
        if (App.get().getUser_2() != null) {
            uid = Integer.parseInt(App.get().getUser_2().getUid());
        }
        taskFragment.startActivity(new Intent(taskFragment.mActivity, TaskDetailActivity.class)
                .putExtra("uid", uid).putExtra("taskId", task.getId()));
    }
}
