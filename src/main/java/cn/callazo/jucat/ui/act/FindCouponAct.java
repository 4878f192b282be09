package cn.callazo.jucat.ui.act;

import androidx.fragment.app.Fragment;

import cn.callazo.jucat.ui.frag.FindCouponFrag;

/**
 * Find-coupon screen: FindCouponFrag (hot search tags and coupon categories).
 */
public class FindCouponAct extends FragHostAct {

    @Override
    protected Fragment page() {
        return new FindCouponFrag();
    }

    @Override
    protected CharSequence pageTitle() {
        return "领券";
    }
}
