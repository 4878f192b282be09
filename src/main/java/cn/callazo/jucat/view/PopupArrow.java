/*
 * Shows a popup with two text entries. ButterKnife binds them once the content view exists. Each
 * tap dismisses the popup and reports WHICH_YJ for the service entry or WHICH_RT for the register
 * entry to the ChooseListener. Show and dismiss use the library's default fade animations.
 */
package cn.callazo.jucat.view;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.R;

import razerdp.basepopup.BasePopupWindow;

public class PopupArrow extends BasePopupWindow implements View.OnClickListener {
    /**
     * These fields are package-private so that the generated PopupArrow_ViewBinding can assign
     * them directly.
     */
    @BindView(R.id.tvwService)
    TextView tvwService;
    @BindView(R.id.tvwRegister)
    TextView tvwRegister;
    ChooseListener mListener;

    public PopupArrow(Context context) {
        super(context);
    }

    public PopupArrow setChooseListener(ChooseListener listener) {
        this.mListener = listener;
return this;
    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_pop_arrow);
    }

    @Override
    public void onViewCreated(View contentView) {
        // Binding has to come before the listeners are set, because both fields stay null until it
        // runs.
        ButterKnife.bind(this, contentView);
        tvwService.setOnClickListener(this);
        tvwRegister.setOnClickListener(this);
    }

    @Override
    protected Animation onCreateShowAnimation(int width, int height) {
        return getDefaultAlphaAnimation(true);
    }

    @Override
    protected Animation onCreateDismissAnimation(int width, int height) {
        return getDefaultAlphaAnimation(false);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvwService:
                dismiss();
                if (mListener != null)
                    mListener.onChoose(ChooseListener.WHICH_YJ);
                break;
            case R.id.tvwRegister:
                dismiss();
                if (mListener != null)
                    mListener.onChoose(ChooseListener.WHICH_RT);
                break;
        }
    }

    /**
     * The codes 1 and 2 tell the callback which of the two entries was tapped.
     */
    public interface ChooseListener {
        int WHICH_YJ = 1;
        int WHICH_RT = 2;

        void onChoose(int which);
    }
}
