package cn.callazo.jucat.view;

import android.content.Context;
import android.view.View;

/**
 * Reason for rejecting a submitted task: the text step dialog with only its explanation field,
 * read through getEtStepInfo.
 */
public class TaskRefuseDialog extends TaskTextDialog {

    public TaskRefuseDialog(Context context) {
        super(context);
        setMsg("驳回缘由");
        setStepInfoHint("请输入驳回缘由，50字以内");
        tvwNotice.setVisibility(View.GONE);
        etStepContent.setVisibility(View.GONE);
    }
}
