/*
 * Connects the views of one arbitration row layout to the fields of Atbitrationdapter.TaskHolder,
 * and later releases them. ButterKnife.bind runs the constructor from inside the holder's
 * constructor. It finds this class by the holder's binary name plus the _ViewBinding suffix.
 * unbind then drops every reference. The two steps must pair up, because the constructor sets
 * target and unbind both needs it and clears it.
 */
package cn.callazo.jucat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class Atbitrationdapter$TaskHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled. It becomes null after unbind, and that null is how a second
     * unbind is detected.
     */
    private Atbitrationdapter.TaskHolder target;

    public Atbitrationdapter$TaskHolder_ViewBinding(Atbitrationdapter.TaskHolder target, View source) {
        this.target = target;

        // Each lookup searches source by id and casts the view to the given class. ButterKnife
        // throws if the view is absent or of another type, and names the quoted field in the
        // message. A layout missing any of these ids therefore fails when the holder is built, not
        // on first use.
        target.ivTasksImg = Utils.findRequiredViewAsType(source, R.id.ivTasksImg, "field 'ivTasksImg'", ImageView.class);
        target.tvwTaskTitle = Utils.findRequiredViewAsType(source, R.id.tvwTaskTitle, "field 'tvwTaskTitle'", TextView.class);
        target.tvwCoin = Utils.findRequiredViewAsType(source, R.id.tvwCoin, "field 'tvwCoin'", TextView.class);
        target.tvwStatus = Utils.findRequiredViewAsType(source, R.id.tvwStatus, "field 'tvwStatus'", TextView.class);
        target.tvwTaskID = Utils.findRequiredViewAsType(source, R.id.tvwTaskID, "field 'tvwTaskID'", TextView.class);
        target.tv_task_detail_task_id_no = Utils.findRequiredViewAsType(source, R.id.tv_task_detail_task_id_no, "field 'tv_task_detail_task_id_no'", TextView.class);
        target.tvwModify = Utils.findRequiredViewAsType(source, R.id.tvwModify, "field 'tvwModify'", TextView.class);
        target.tvwGiveUp = Utils.findRequiredViewAsType(source, R.id.tvwGiveUp, "field 'tvwGiveUp'", TextView.class);
        target.tvwGetList = Utils.findRequiredViewAsType(source, R.id.tvwGetList, "field 'tvwGetList'", TextView.class);
        target.tv_task_detail_task_pub_time = Utils.findRequiredViewAsType(source, R.id.tv_task_detail_task_pub_time, "field 'tv_task_detail_task_pub_time'", TextView.class);
        target.llt3 = Utils.findRequiredViewAsType(source, R.id.llt3, "field 'llt3'", LinearLayout.class);
        target.tv_task_detail_task_complete_time = Utils.findRequiredViewAsType(source, R.id.tv_task_detail_task_complete_time, "field 'tv_task_detail_task_complete_time'", TextView.class);
        target.tvwVerify = Utils.findRequiredViewAsType(source, R.id.tvwVerify, "field 'tvwVerify'", TextView.class);
        target.rltBottom = Utils.findRequiredViewAsType(source, R.id.rltBottom, "field 'rltBottom'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        Atbitrationdapter.TaskHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields means a repeated call hits the check above and throws,
        // instead of running again.
        this.target = null;

        // Nulling each field lets the views be collected even if the holder object stays
        // reachable.
        target.ivTasksImg = null;
        target.tvwTaskTitle = null;
        target.tvwCoin = null;
        target.tvwStatus = null;
        target.tvwTaskID = null;
        target.tv_task_detail_task_id_no = null;
        target.tvwModify = null;
        target.tvwGiveUp = null;
        target.tvwGetList = null;
        target.tv_task_detail_task_pub_time = null;
        target.llt3 = null;
        target.tv_task_detail_task_complete_time = null;
        target.tvwVerify = null;
        target.rltBottom = null;
    }
}
