package cn.callazo.jucat.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;

import cn.callazo.jucat.R;

/**
 * Bottom list of task step types. Choosing one closes the dialog and sends its number (1 to 6) to
 * the handler, which opens that step's editor.
 */
public class TaskTypeDialog extends Dialog {

    private static final int[] TYPE_IDS = {R.id.dlg_task_type_tv1, R.id.dlg_task_type_tv2, R.id.dlg_task_type_tv3,
            R.id.dlg_task_type_tv4, R.id.dlg_task_type_tv5, R.id.dlg_task_type_tv6};

    public TaskTypeDialog(Context context, Handler handler) {
        super(context, R.style.mDialog);
        setContentView(R.layout.dlg_task_type);
        for (int i = 0; i < TYPE_IDS.length; i++) {
            final int what = i + 1;
            findViewById(TYPE_IDS[i]).setOnClickListener(v -> {
                dismiss();
                handler.sendEmptyMessage(what);
            });
        }
        findViewById(R.id.dlg_task_type_tvCancel).setOnClickListener(v -> dismiss());
    }

    public TaskTypeDialog isCancelable(boolean isCancelable) {
        setCancelable(isCancelable);
        return this;
    }
}
