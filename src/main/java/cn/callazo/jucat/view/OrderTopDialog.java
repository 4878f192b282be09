/*
 * Shows a popup that lists string labels in a LabelsView with one label preselected. Tapping a
 * label dismisses the popup and reports WHICH_SELECT with the tapped index. The close icon
 * dismisses it and reports WHICH_DEL with the index given to setData. setMsg and setData use views
 * found in onViewCreated, so they must run after that callback. Show and dismiss use the library's
 * default fade animations.
 */
package cn.callazo.jucat.view;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import cn.callazo.jucat.R;
import cn.callazo.jucat.utils.LogUtils;

import com.donkingliang.labels.LabelsView;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class OrderTopDialog extends BasePopupWindow implements View.OnClickListener {

    LabelsView vg_sort;
    TextView mMsgTv;
    ImageView ivDel;

    ChooseListener mListener;
    List<String> taskModelnews;
    /**
     * Holds the index passed to setData, so that closing can report the earlier choice unchanged.
     */
    int selectPos = 0;

    public OrderTopDialog(Context context) {
        super(context);
    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_order_top);
    }

    @Override
    public void onViewCreated(View contentView) {
        mMsgTv = findViewById(R.id.dialog_msg_tv);
        ivDel = findViewById(R.id.ivDel);
        vg_sort = findViewById(R.id.vg_sort);
        ivDel.setOnClickListener(this);

    }

    @Override
    protected Animation onCreateShowAnimation(int width, int height) {
        return getDefaultAlphaAnimation(true);
    }

    @Override
    protected Animation onCreateDismissAnimation(int width, int height) {
        return getDefaultAlphaAnimation(false);
    }

    public OrderTopDialog setMsg(String msg) {
        mMsgTv.setText(msg);
        return this;
    }

    /**
     * eg: 分类标签数据
     */
    public OrderTopDialog setData(List<String> taskModelnews, int selectPos) {
        // The label text is the string itself, so the list order sets each label's position index.
        this.taskModelnews = taskModelnews;
        this.selectPos = selectPos;
        LogUtils.e(selectPos);
        //分类标签
        vg_sort.setLabels(this.taskModelnews, new LabelsView.LabelTextProvider<String>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, String taskModelnews) {
                return taskModelnews;
            }
        });
        //分类监听
        vg_sort.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                //分类选择
                dismiss();
                // The tapped position is sent to the listener without being stored in selectPos.
                if (mListener != null) mListener.onChoose(ChooseListener.WHICH_SELECT, position);
            }
        });
        // This highlights the preselected label after the listeners are in place. For example,
        // setData(list of three, 2) marks the third label.
        vg_sort.setSelects(new int[]{selectPos});
        return this;
    }


    public OrderTopDialog setChooseListener(ChooseListener listener) {
        this.mListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivDel:
                dismiss();
                // Reports the stored index, for example 2 from the call above, so the caller can
                // keep its current choice.
                if (mListener != null) mListener.onChoose(ChooseListener.WHICH_DEL, selectPos);
                break;
        }
    }

    public interface ChooseListener {
        int WHICH_DEL = 1;
        int WHICH_SELECT = 2;

        void onChoose(int which, int selectPos);
    }
}
