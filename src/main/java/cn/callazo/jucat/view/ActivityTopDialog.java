/*
 * Shows a popup of string labels built directly on the platform PopupWindow and keeps the chosen
 * label in the app-wide field App.get().selectTopModel. The constructor inflates the layout, fills
 * the labels, preselects the one matching that field and then wires the tap handlers. Callbacks
 * carry only an action code, so callers read the shared field to learn which string was chosen.
 * setMsg and setChooseListener can be chained after construction.
 */
package cn.callazo.jucat.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;

import com.donkingliang.labels.LabelsView;

import java.util.List;

public class ActivityTopDialog extends PopupWindow implements View.OnClickListener {
    TextView mMsgTv;
    View mView;
    ImageView ivDel;
    LabelsView vg_sort;
    ChooseListener mListener;
    List<String> taskModelnews;

    public ActivityTopDialog(Context context, List<String> taskModels) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = mInflater.inflate(R.layout.dialog_activity_top, null);
        setContentView(mView);

        mMsgTv = mView.findViewById(R.id.dialog_msg_tv);
        ivDel = mView.findViewById(R.id.ivDel);
        vg_sort = mView.findViewById(R.id.vg_sort);
        ivDel.setOnClickListener(this);

        taskModelnews = taskModels;
        vg_sort.setLabels(taskModels, new LabelsView.LabelTextProvider<String>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, String data) {
                return data;
            }
        });
        // Preselects the first label that equals the stored choice ignoring case, e.g. a stored
        // "abc" matches "ABC" at index 1. With no stored value or no match, nothing is selected.
        if (App.get().selectTopModel != null) {
            int selectedIndex = -1;
            for (int i = 0; i < taskModelnews.size(); i++) {
                if (App.get().selectTopModel.equalsIgnoreCase(taskModels.get(i))) {
                    selectedIndex = i;
                    break;
                }
            }
            if (selectedIndex >= 0)
                vg_sort.setSelects(new int[]{selectedIndex});
        }

        vg_sort.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // Detaches this click handler and clears the compulsory selections before
                // recording the choice, so further taps in this popup do not run it again.
                vg_sort.setOnLabelClickListener(null);
                vg_sort.clearCompulsorys();

                // The shared field is written before the listener runs, so onChoose can read the
                // new value from it.
                App.get().selectTopModel = taskModels.get(position);
                dismiss();
                if (mListener != null) {
                    mListener.onChoose(ChooseListener.WHICH_SELECT);
                }
            }
        });
        // Runs on any selection change, whether the label became selected or deselected. It
        // records the label at that position, dismisses and notifies just as a tap does.
        vg_sort.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                App.get().selectTopModel = taskModels.get(position);
                dismiss();
                if (mListener != null) {
                    mListener.onChoose(ChooseListener.WHICH_SELECT);
                }
            }
        });
    }

    public ActivityTopDialog setMsg(String msg) {
        mMsgTv.setText(msg);
        return this;
    }

    public ActivityTopDialog setChooseListener(ChooseListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * The close icon reports WHICH_DEL without touching the shared selection.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivDel:
                dismiss();
                if (mListener != null) {
                    mListener.onChoose(ChooseListener.WHICH_DEL);
                }
                break;
        }
    }

    public interface ChooseListener {
        int WHICH_DEL = 1;
        int WHICH_SELECT = 2;

        void onChoose(int which);
    }
}
