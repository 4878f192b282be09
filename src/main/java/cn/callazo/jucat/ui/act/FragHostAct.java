/*
 * Shows a title bar with a back button over a single fragment. onCreate sets the host layout,
 * writes pageTitle into the bar, makes the back button finish the activity and adds page() into
 * the fragment container.
 */
package cn.callazo.jucat.ui.act;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.callazo.jucat.R;
import cn.callazo.jucat.ui.BaseAct;

/**
 * A title bar with back over one ui.frag page; subclasses name the page and its title.
 */
public abstract class FragHostAct extends BaseAct {

    protected abstract Fragment page();

    protected abstract CharSequence pageTitle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_frag_host);
        ((TextView) findViewById(R.id.tvwTitle)).setText(pageTitle());
        findViewById(R.id.btnBack).setOnClickListener(this);
        // After recreation the fragment manager restores the earlier fragment itself, so adding
        // page() again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fltFragHost, page()).commit();
        }
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
