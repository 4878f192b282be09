/*
 * Fragment shell that inflates f_community_layout and keeps the type passed through newInstance;
 * initLazyView does no further setup.
 */
package cn.callazo.jucat.app.fragment;

import android.content.Context;
import android.os.Bundle;

import cn.callazo.jucat.R;

public class CommunityFragmen extends BaseFragment {
    int type = 0;

    public static CommunityFragmen newInstance(int type) {

        Bundle args = new Bundle();
        args.putInt("type", type);
        CommunityFragmen fragment = new CommunityFragmen();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Falls back to 0 when the key is absent.
        type = getArguments().getInt("type", 0);
    }

    @Override
    public void initLazyView() {

    }

    @Override
    public int layoutId() {
        return R.layout.f_community_layout;
    }
}
