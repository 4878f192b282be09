package cn.callazo.jucat.ui.act;

import androidx.fragment.app.Fragment;

import cn.callazo.jucat.ui.frag.CategoryFrag;

/**
 * The "美女" channel: the goods page of the first home category (CategoryFrag, cid 0).
 */
public class BeautyAct extends FragHostAct {

    @Override
    protected Fragment page() {
        return new CategoryFrag();
    }

    @Override
    protected CharSequence pageTitle() {
        return "美女";
    }
}
