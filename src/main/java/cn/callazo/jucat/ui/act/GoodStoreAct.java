package cn.callazo.jucat.ui.act;

import androidx.fragment.app.Fragment;

import cn.callazo.jucat.R;
import cn.callazo.jucat.ui.frag.GoodStoreFrag;

/**
 * Brand-store screen: GoodStoreFrag with the stores of all categories (cid 0).
 */
public class GoodStoreAct extends FragHostAct {

    @Override
    protected Fragment page() {
        return new GoodStoreFrag();
    }

    @Override
    protected CharSequence pageTitle() {
        return getString(R.string.feature_gradview_pphd);
    }
}
