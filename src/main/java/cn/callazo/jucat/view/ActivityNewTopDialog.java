/*
 * Shows a popup of selectable labels, one per TopCate, with a close icon, and reports the user's
 * action through ChooseListener. The popup library builds the content from the layout in
 * onCreateContentView and then hands it to onViewCreated, which binds the view fields; setMsg and
 * setData use those fields, so they must run after that binding. setData stores the list and the
 * current position, and the close icon later reports that position back. Every action dismisses
 * the popup before calling the listener, and a null listener is skipped.
 */
package cn.callazo.jucat.view;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import cn.callazo.jucat.R;
import cn.callazo.jucat.entities.activity.TopCate;
import cn.callazo.jucat.utils.LogUtils;

import com.donkingliang.labels.LabelsView;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class ActivityNewTopDialog extends BasePopupWindow implements View.OnClickListener {
    TextView mMsgTv;
    ImageView ivDel;
    LabelsView vg_sort;
    ChooseListener mListener;
    /**
     * Position reported with WHICH_DEL; it stays 0 until setData supplies one.
     */
    int selectPos = 0;
    List<TopCate> taskModelnews;

    public ActivityNewTopDialog(Context context) {
        super(context);

    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_activity_top);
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


    public ActivityNewTopDialog setMsg(String msg) {
        mMsgTv.setText(msg);
        return this;
    }

    /**
     * Labels show each TopCate's name. Tapping one reports its position with WHICH_SELECT but does
     * not update selectPos, so the close icon still reports the value given here.
     */
    public ActivityNewTopDialog setData(List<TopCate> taskModels, int selectPos) {
        this.taskModelnews = taskModels;
        this.selectPos = selectPos;
        LogUtils.e(selectPos);
        vg_sort.setLabels(taskModelnews, new LabelsView.LabelTextProvider<TopCate>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, TopCate data) {
                return data.getName();
            }
        });
        vg_sort.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                dismiss();
                if (mListener != null) {
                    mListener.onChoose(ChooseListener.WHICH_SELECT, position);
                }
            }
        });
        // Marks the incoming position as selected, e.g. setData(list, 2) highlights the third
        // label.
        vg_sort.setSelects(new int[]{selectPos});
        return this;
    }

    public ActivityNewTopDialog setChooseListener(ChooseListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivDel:
                dismiss();
                if (mListener != null) {
                    mListener.onChoose(ChooseListener.WHICH_DEL, selectPos);
                }
                break;
        }
    }

    public interface ChooseListener {
        int WHICH_DEL = 1;
        int WHICH_SELECT = 2;

        void onChoose(int which, int pos);
    }
}
