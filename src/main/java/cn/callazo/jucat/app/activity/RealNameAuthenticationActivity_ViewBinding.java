/*
 * Connects RealNameAuthenticationActivity's annotated fields to views under a root view. Taps on
 * the photo and submit views go to onViewClicked(View), which tells them apart by id. The
 * one-argument constructor uses the window's decor view as root. unbind nulls every bound field,
 * detaches both click listeners and marks the binding used.
 */
package cn.callazo.jucat.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class RealNameAuthenticationActivity_ViewBinding implements Unbinder {
    private RealNameAuthenticationActivity target;
    private View viewImvPhoto;
    private View viewTvSubmit;

    public RealNameAuthenticationActivity_ViewBinding(RealNameAuthenticationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequired lookup fails during construction, with a message naming the field, when
     * the id is missing or the view has the wrong type.
     */
    public RealNameAuthenticationActivity_ViewBinding(final RealNameAuthenticationActivity target, View source) {
        this.target = target;

        View view;
        target.aSfrzEdtName = Utils.findRequiredViewAsType(source, R.id.a_sfrz_edtName, "field 'aSfrzEdtName'", EditText.class);
        target.aSfrzEdtSfzNum = Utils.findRequiredViewAsType(source, R.id.a_sfrz_edtSfzNum, "field 'aSfrzEdtSfzNum'", EditText.class);
        // The photo and submit views are fetched once, cast to their field types and kept here so
        // unbind can clear their listeners.
        view = Utils.findRequiredView(source, R.id.a_sfrz_imvPhoto, "field 'aSfrzImvPhoto' and method 'onViewClicked'");
        target.aSfrzImvPhoto = Utils.castView(view, R.id.a_sfrz_imvPhoto, "field 'aSfrzImvPhoto'", ImageView.class);
        this.viewImvPhoto = view;
        // Debounced so a rapid second tap is dropped. p0 is forwarded so the activity can switch
        // on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                  target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.a_sfrz_tvSumbit, "field 'aSfrzTvSumbit' and method 'onViewClicked'");
        target.aSfrzTvSumbit = Utils.castView(view, R.id.a_sfrz_tvSumbit, "field 'aSfrzTvSumbit'", TextView.class);
        this.viewTvSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                  target.onViewClicked(p0);
            }
        });
        
        // These result-panel views are the ones initRz toggles and fills in.
        target.viewRedes = Utils.findRequiredView(source, R.id.a_sfre_layout, "field 'viewRedes'");
        target.viewRezj = Utils.findRequiredView(source, R.id.a_sfre_layoutRzjg, "field 'viewRezj'");
        target.aSfreTvDes = Utils.findRequiredViewAsType(source, R.id.a_sfre_tvDes, "field 'aSfreTvDes'", TextView.class);
        target.aSfreTvXm = Utils.findRequiredViewAsType(source, R.id.a_sfre_tvXm, "field 'aSfreTvXm'", TextView.class);
        target.aSfreTvBack = Utils.findRequiredViewAsType(source, R.id.a_sfre_tvBack, "field 'aSfreTvBack'", TextView.class);
        target.aSfreTvDes_ = Utils.findRequiredViewAsType(source, R.id.a_sfre_tvDes_, "field 'aSfreTvDes_'", TextView.class);
    }

    @Override
    public void unbind() {
        RealNameAuthenticationActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.aSfrzEdtName = null;
        target.aSfrzEdtSfzNum = null;
        target.aSfrzImvPhoto = null;
        target.aSfrzTvSumbit = null;
        target.viewRedes = null;
        target.viewRezj = null;
        target.aSfreTvDes = null;
        target.aSfreTvXm = null;
        target.aSfreTvBack = null;
        target.aSfreTvDes_ = null;

        this.viewImvPhoto.setOnClickListener(null);
        this.viewImvPhoto = null;
        this.viewTvSubmit.setOnClickListener(null);
        this.viewTvSubmit = null;
    }
}
