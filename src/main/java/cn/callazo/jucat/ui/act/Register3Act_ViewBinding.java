/*
 * Binds the five fields of Register3Act to their views in the given root; each lookup throws if
 * the id is missing or the view has the wrong type. No listeners are attached here, because
 * initView sets them. unbind sets the fields to null and may run only once.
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

public class Register3Act_ViewBinding implements Unbinder {
    private Register3Act target;

    /**
     * Searches the window's decor view, so the layout must already be set when this runs.
     */
    public Register3Act_ViewBinding(Register3Act target) {
        this(target, target.getWindow().getDecorView());
    }

    public Register3Act_ViewBinding(Register3Act target, View source) {
        this.target = target;

        target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
        target.tvwNote2 = Utils.findRequiredViewAsType(source, R.id.tvwNote2, "field 'tvwNote2'", TextView.class);
        target.edtCode = Utils.findRequiredViewAsType(source, R.id.edtCode, "field 'edtCode'", EditText.class);
        target.edtPass = Utils.findRequiredViewAsType(source, R.id.edtPass, "field 'edtPass'", EditText.class);
        target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
    }

    @Override
    public void unbind() {
        Register3Act target = this.target;
        // A second unbind call throws here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivClose = null;
        target.tvwNote2 = null;
        target.edtCode = null;
        target.edtPass = null;
        target.btnSave = null;
    }
}
