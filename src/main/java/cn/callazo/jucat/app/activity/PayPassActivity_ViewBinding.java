/*
 * Connects PayPassActivity's annotated fields to views in its layout and routes clicks on the
 * get-code and submit buttons to onViewClicked. The one-argument constructor binds against the
 * window's decor view. unbind clears every field and listener, and it may run only once.
 */
package cn.callazo.jucat.app.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class PayPassActivity_ViewBinding implements Unbinder {
    private PayPassActivity target;

    private View view7f090095;
    private View view7f090096;

    public PayPassActivity_ViewBinding(PayPassActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if the id is missing or the view has the wrong type, and the
     * quoted text names the field in the error. The two button views are kept in view7f090095 and
     * view7f090096 so that unbind can detach their listeners.
     */
    public PayPassActivity_ViewBinding(final PayPassActivity target, View source) {
        this.target = target;

        View view;
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.a_f_p_edtPhone, "field 'edtPhone'", EditText.class);
        target.edtCode = Utils.findRequiredViewAsType(source, R.id.a_f_p_edtCode, "field 'edtCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.a_f_p_btnGetCode, "field 'btnGetCode' and method 'onViewClicked'");
        target.btnGetCode = Utils.castView(view, R.id.a_f_p_btnGetCode, "field 'btnGetCode'", Button.class);
        view7f090095 = view;
        // DebouncingOnClickListener drops a click that arrives right after another one, which
        // stops a quick double tap from firing two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edtPass = Utils.findRequiredViewAsType(source, R.id.a_f_p_edtUPassword, "field 'edtPass'", EditText.class);
        target.edtPassConfirm = Utils.findRequiredViewAsType(source, R.id.a_f_p_edtUPassword2, "field 'edtPassConfirm'", EditText.class);
        view = Utils.findRequiredView(source, R.id.a_f_p_btnSumbit, "field 'btnSave' and method 'onViewClicked'");
        target.btnSave = Utils.castView(view, R.id.a_f_p_btnSumbit, "field 'btnSave'", Button.class);
        view7f090096 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PayPassActivity target = this.target;
        // target is set to null first, so a second unbind throws instead of touching views that
        // were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtPhone = null;
        target.edtCode = null;
        target.btnGetCode = null;
        target.edtPass = null;
        target.edtPassConfirm = null;
        target.btnSave = null;

        view7f090095.setOnClickListener(null);
        view7f090095 = null;
        view7f090096.setOnClickListener(null);
        view7f090096 = null;
    }
}
