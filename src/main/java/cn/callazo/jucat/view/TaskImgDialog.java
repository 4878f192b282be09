/*
 * Task step dialog with a message, a notice, an editable step text field, a step image and left
 * and right buttons. ButterKnife binds the annotated fields once the layout is set. The left
 * button dismisses the dialog and reports WHICH_LEFT. The right button and the image report
 * WHICH_RIGHT and WHICH_IMG but leave the dialog open, so the caller decides when to close it, for
 * example after reading getEtStepInfo.
 */
package cn.callazo.jucat.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.GlideApp;
import cn.callazo.jucat.R;

/**
 * 通用对话框
 * 两个按钮->左侧：取消/右侧：确定
 */
public class TaskImgDialog extends Dialog implements View.OnClickListener {

    @BindView(R.id.dialog_msg_tv)
    TextView mMsgTv;
    @BindView(R.id.etStepInfo)
    EditText etStepInfo;
    @BindView(R.id.ivStepContent)
    ImageView ivStepContent;
    @BindView(R.id.dialog_left_bt)
    Button mLeftBt;
    @BindView(R.id.dialog_right_bt)
    Button mRightBt;
    @BindView(R.id.tvwNotice)
    TextView tvwNotice;
    /**
     * 按钮点击监听器
     */
    ChooseListener mListener;
    /**
     * Kept for the Glide request in setStepContent.
     */
    private Context context;

    /**
     * 按钮点击类型
     */
    public interface ChooseListener {
        int WHICH_LEFT = 1;
        int WHICH_RIGHT = 2;
        /**
         * Sent when ivStepContent is tapped.
         */
        int WHICH_IMG = 3;

        void onChoose(int which);
    }

    /**
     * 初始化控件
     *
     * @param context
     */
    public TaskImgDialog(Context context) {
        super(context, R.style.mDialog);
        setContentView(R.layout.dialog_task_img);
        // Binding must follow setContentView, because ButterKnife finds the ids in the content
        // view; until then every annotated field is null.
        ButterKnife.bind(this);
        this.context = context;
        mLeftBt.setOnClickListener(this);
        mRightBt.setOnClickListener(this);
        ivStepContent.setOnClickListener(this);
    }

    /**
     * 设置是否可取消
     *
     * @param isCancelable
     * @return
     */
    public TaskImgDialog isCancelable(boolean isCancelable) {
        setCancelable(isCancelable);
        return this;
    }

    /**
     * 设置提示文字
     *
     * @param msg
     * @return
     */
    public TaskImgDialog setMsg(String msg) {
        mMsgTv.setText(msg);
        return this;
    }

    public TaskImgDialog setNotice(String msg) {
        tvwNotice.setText(msg);
        return this;
    }

    public TaskImgDialog setStepInfoHint(String info) {
        etStepInfo.setHint(info);
        return this;
    }

    public TaskImgDialog setStepInfo(String info) {
        etStepInfo.setText(info);
        return this;
    }

    public TaskImgDialog setStepContent(String url) {
        // The upload icon is shown as a placeholder while url loads into ivStepContent.
        GlideApp.with(context).load(url).placeholder(R.mipmap.ic_task_upload).into(ivStepContent);
        return this;
    }

    /**
     * 设置右侧按钮文字
     *
     * @param right
     * @return
     */
    public TaskImgDialog setMRightBt(String right) {
        mRightBt.setText(right);
        return this;
    }

    /**
     * 设置左侧按钮文字
     *
     * @param left
     * @return
     */
    public TaskImgDialog setMLeftBtt(String left) {
        // Sets the left button label; setMRightBt does the same for the right one.
        mLeftBt.setText(left);
        return this;
    }

    /**
     * 设置是否可取消
     *
     * @param isCancelable
     * @return
     */
    public TaskImgDialog setIsCancelable(boolean isCancelable) {
        setCancelable(isCancelable);
        return this;
    }

    /**
     * 设置对话框按钮点击监听
     *
     * @param mListener
     * @return
     */
    public TaskImgDialog setChooseListener(ChooseListener mListener) {
        this.mListener = mListener;
        return this;
    }

    /**
     * Returns the bound field so the caller can read what the user typed.
     */
    public EditText getEtStepInfo() {
        return etStepInfo;
    }

    /**
     * Replaces only the field, not the view in the layout; setStepInfo and setStepInfoHint then
     * write to the new view, while the original one stays on screen.
     */
    public void setEtStepInfo(EditText etStepInfo) {
        this.etStepInfo = etStepInfo;
    }

    public ImageView getIvStepContent() {
        return ivStepContent;
    }

    public void setIvStepContent(ImageView ivStepContent) {
        this.ivStepContent = ivStepContent;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_left_bt:
                dismiss();
                if (mListener != null) {
                    mListener.onChoose(ChooseListener.WHICH_LEFT);
                }
                break;
            // No dismiss here: the dialog stays open after the right button until the caller
            // closes it.
            case R.id.dialog_right_bt:
                if (mListener != null) {
                    mListener.onChoose(ChooseListener.WHICH_RIGHT);
                }
                break;
            // This case also leaves the dialog open, so a new image can be shown through
            // setStepContent while it is still up.
            case R.id.ivStepContent:
                if (mListener != null) {
                    mListener.onChoose(ChooseListener.WHICH_IMG);
                }
                break;
            default:
                break;
        }
    }
}
