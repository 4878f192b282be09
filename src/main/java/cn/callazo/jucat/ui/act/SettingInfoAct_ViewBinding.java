/*
 * Binds SettingInfoAct's five view fields to the views with matching ids, and clears them again on
 * unbind. ButterKnife.bind in the activity leads here. The one-argument constructor searches the
 * window's decor view. findRequiredViewAsType throws when an id is missing or its view has a
 * different type.
 */
package cn.callazo.jucat.ui.act;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class SettingInfoAct_ViewBinding implements Unbinder {
    private SettingInfoAct target;

    public SettingInfoAct_ViewBinding(SettingInfoAct target) {
        this(target, target.getWindow().getDecorView());
    }

    public SettingInfoAct_ViewBinding(SettingInfoAct target, View source) {
        this.target = target;

        target.tvwTitle = Utils.findRequiredViewAsType(source, R.id.tvwTitle, "field 'tvwTitle'", TextView.class);
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageButton.class);
        target.tvwDesc = Utils.findRequiredViewAsType(source, R.id.tvwDesc, "field 'tvwDesc'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
        target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
    }

    @Override
    public void unbind() {
        // target is set to null first, so a second unbind throws instead of clearing twice. The
        // view fields are then set to null so the activity no longer holds its views.
        SettingInfoAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvwTitle = null;
        target.btnBack = null;
        target.tvwDesc = null;
        target.etName = null;
        target.btnSave = null;
    }
}
