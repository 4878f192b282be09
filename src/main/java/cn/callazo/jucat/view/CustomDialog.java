/*
 * Shows a dialog listing TaskModel items in a three-column grid with a close icon. The constructor
 * sets the content view, binds the views and installs the adapter, so the chainable setters can be
 * called straight away. The dialog itself reports only one action, the close icon, and it
 * dismisses before reporting it.
 */
package cn.callazo.jucat.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.callazo.jucat.R;
import cn.callazo.jucat.adapter.TaskModelAdapter;
import cn.callazo.jucat.entities.task.TaskModel;

import java.util.List;

public class CustomDialog extends Dialog implements View.OnClickListener {
    TextView mMsgTv;
    ImageView ivDel;
    MyRecyclerView rlvTaskList;
    ChooseListener mListener;
    List<TaskModel> taskModels;
    TaskModelAdapter taskModelAdapter;

    public CustomDialog(Context context, List<TaskModel> taskModels) {
        super(context, R.style.mDialog);
        setContentView(R.layout.dialog_custom);

        mMsgTv = findViewById(R.id.dialog_msg_tv);
        ivDel = findViewById(R.id.ivDel);
        rlvTaskList = findViewById(R.id.rlvTaskList);
        ivDel.setOnClickListener(this);

        this.taskModels = taskModels;
        taskModelAdapter = new TaskModelAdapter(context, taskModels);
        GridLayoutManager mShopGridLayoutManager = new GridLayoutManager(context, 3);
        rlvTaskList.setLayoutManager(mShopGridLayoutManager);
        // The decoration gets the same column count, 3, as the layout manager; keep the two in
        // step if the grid changes.
        rlvTaskList.addItemDecoration(new GridSpacingItemDecoration(3, 70, true));
        rlvTaskList.setAdapter(taskModelAdapter);
    }


    /**
     * Same effect as setIsCancelable; both forward to setCancelable and return this for chaining.
     */
    public CustomDialog isCancelable(boolean isCancelable) {
        setCancelable(isCancelable);
        return this;
    }

    public CustomDialog setMsg(String msg) {
        mMsgTv.setText(msg);
        return this;
    }

    public CustomDialog setIsCancelable(boolean isCancelable) {
        setCancelable(isCancelable);
        return this;
    }

    public CustomDialog setChooseListener(ChooseListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Dismisses before notifying, so the listener sees a closed dialog; a null listener is
            // skipped.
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

        void onChoose(int which);
    }
}
