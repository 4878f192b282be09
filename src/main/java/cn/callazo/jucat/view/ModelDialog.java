/*
 * Shows a dialog that lists TaskModel names as labels, with the label whose id matches
 * App.get().selectTaskModel preselected. Tapping a label stores that model in
 * App.get().selectTaskModel, dismisses the dialog and reports WHICH_SELECT, while the close icon
 * dismisses it and reports WHICH_DEL. The listener receives only the which code, so the chosen
 * model is available through App.get().selectTaskModel. initDate swaps in a new list using the
 * same label and preselect steps as the constructor.
 */
package cn.callazo.jucat.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.entities.task.TaskModel;

import com.donkingliang.labels.LabelsView;

import java.util.List;

public class ModelDialog extends Dialog implements View.OnClickListener {
    TextView mMsgTv;
    ChooseListener mListener;
    ImageView ivDel;
    LabelsView vg_sort;
    List<TaskModel> taskModelnews;
    public ModelDialog(Context context, List<TaskModel> taskModelnews) {
        super(context, R.style.mDialog);
        setContentView(R.layout.dialog_model);
        mMsgTv = (TextView)findViewById(R.id.dialog_msg_tv);
        ivDel = (ImageView) findViewById(R.id.ivDel);
        vg_sort = (LabelsView) findViewById(R.id.vg_sort);
        ivDel.setOnClickListener(this);
        this.taskModelnews = taskModelnews;
        vg_sort.setLabels(taskModelnews, new LabelsView.LabelTextProvider<TaskModel>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, TaskModel data) {
                return data.getName();
            }
        });
        // The search is linear by id. With models of ids 7, 9 and 12 and a selected id of 9,
        // number becomes 1 and label 1 is preselected. An id not in the list leaves number at -1,
        // and nothing is selected.
        if (App.get().selectTaskModel != null) {
            int number = -1;
            for (int i = 0; i < this.taskModelnews.size(); i++) {
                if (App.get().selectTaskModel.getId() == this.taskModelnews.get(i).getId()) {
                    number = i;
                    break;
                }
            }
            if (number >= 0) {
                vg_sort.setSelects(number);
            }
        }

        vg_sort.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                vg_sort.clearCompulsorys();
                // The click position indexes the current taskModelnews, which initDate may have
                // replaced, so the field and the shown labels must always be set together.
                App.get().selectTaskModel = ModelDialog.this.taskModelnews.get(position);

                dismiss();
                if (mListener != null) {
                    mListener.onChoose(ChooseListener.WHICH_SELECT);
                }
            }
        });
    }

    /**
     * Replaces the list and its labels. When App.get().selectTaskModel is null, it returns without
     * selecting any label.
     */
    public ModelDialog initDate(List<TaskModel> taskModelnewslist) {
        this.taskModelnews = taskModelnewslist;
        vg_sort.setLabels(taskModelnews, new LabelsView.LabelTextProvider<TaskModel>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, TaskModel data) {
                return data.getName();
            }
        });
        if (App.get().selectTaskModel == null) {
            return this;
        } else {
            int number = -1;
            for (int i = 0; i < taskModelnews.size(); i++) {
                if (App.get().selectTaskModel.getId() == taskModelnews.get(i).getId()) {
                    number = i;
                    break;
                }
            }
            if (number >= 0) {
                vg_sort.setSelects(number);
            }
            return this;
        }

    }

    public ModelDialog isCancelable(boolean isCancelable) {
        setCancelable(isCancelable);
        return this;
    }

    public ModelDialog setMsg(String msg) {
        mMsgTv.setText(msg);
        return this;
    }

    public ModelDialog setIsCancelable(boolean isCancelable) {
        setCancelable(isCancelable);
        return this;
    }

    public ModelDialog setChooseListener(ChooseListener listener) {
        mListener = listener;
        return this;
    }

    public interface ChooseListener {
        public static final int WHICH_DEL = 1;
        public static final int WHICH_SELECT = 2;
        public void onChoose(int which);
    }


    /**
     * Only the close icon is registered with this listener. Label taps go through the
     * OnLabelClickListener set in the constructor.
     */
    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivDel:
                dismiss();
                if (mListener != null) {
                    mListener.onChoose(ChooseListener.WHICH_DEL);
                }
                break;
            default:
                break;
        }

    }
}
