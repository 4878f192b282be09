/*
 * Connects Register1Act to its layout. The constructor looks up each required view, assigns the
 * three fields and attaches a debouncing click listener to four views, each of which forwards to
 * onViewClicked. The clickable views are also kept here so that unbind can detach their listeners.
 * unbind may run only once; a second call throws.
 */
package cn.callazo.jucat.ui.act;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class Register1Act_ViewBinding implements Unbinder {
    private Register1Act target;

    /**
     * Held only so that unbind can remove their listeners. The invite-code link and the scan icon
     * have no field on the activity, so this class holds their only reference.
     */
    private View btnGetCodeView;
    private View btnNextView;
    private View yqmView;
    private View scanView;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set; otherwise the required-view lookups throw.
     */
    public Register1Act_ViewBinding(Register1Act target) {
        this(target, target.getWindow().getDecorView());
    }

    public Register1Act_ViewBinding(final Register1Act target, View source) {
        this.target = target;

        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.a_r_s_edtPhone, "field 'edtPhone'", EditText.class);
        // findRequiredView throws if the id is missing, naming the field and method in its
        // message. castView then checks the type before the field is assigned.
        View view = Utils.findRequiredView(source, R.id.a_r_s_btnGetCode, "field 'btnGetCode' and method 'onViewClicked'");
        target.btnGetCode = Utils.castView(view, R.id.a_r_s_btnGetCode, "field 'btnGetCode'", TextView.class);
        btnGetCodeView = view;
        // DebouncingOnClickListener drops taps that arrive before the previous tap has been
        // handled, so a quick double tap on Next does not send two invite checks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.a_r_s_btnNext, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.a_r_s_btnNext, "field 'btnNext'", Button.class);
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.a_regs_step1_tvYqm, "method 'onViewClicked'");
        yqmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.a_r_s_ivScan, "method 'onViewClicked'");
        scanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        Register1Act target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target marks the binding as spent, so a second unbind hits the exception above
        // instead of touching views that are already null.
        this.target = null;

        target.edtPhone = null;
        target.btnGetCode = null;
        target.btnNext = null;

        // Listeners are removed from the views stored here, not from target's fields, which were
        // set to null just above.
        btnGetCodeView.setOnClickListener(null);
        btnGetCodeView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
        yqmView.setOnClickListener(null);
        yqmView = null;
        scanView.setOnClickListener(null);
        scanView = null;
    }
}
