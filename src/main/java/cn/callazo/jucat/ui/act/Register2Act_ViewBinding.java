/*
 * Binds the four fields of Register2Act to their views in the given root, and throws if any id is
 * missing or a view has the wrong type. Unlike the binding for Register1Act, it attaches no
 * listeners, because the activity sets its own in initView. unbind clears the fields and may run
 * only once.
 */
package cn.callazo.jucat.ui.act;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class Register2Act_ViewBinding implements Unbinder {
    private Register2Act target;

    public Register2Act_ViewBinding(Register2Act target) {
        this(target, target.getWindow().getDecorView());
    }

    public Register2Act_ViewBinding(Register2Act target, View source) {
        this.target = target;

        target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btnNext'", Button.class);
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edtPhone, "field 'edtPhone'", EditText.class);
        target.tvwUserGuide = Utils.findRequiredViewAsType(source, R.id.tvwUserGuide, "field 'tvwUserGuide'", TextView.class);
    }

    @Override
    public void unbind() {
        Register2Act target = this.target;
        // A second unbind call throws here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivClose = null;
        target.btnNext = null;
        target.edtPhone = null;
        target.tvwUserGuide = null;
    }
}
