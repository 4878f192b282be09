/** Stand-in for Fragmentation (not served): an androidx Fragment that keeps its host activity in _mActivity. */
package me.yokeyword.fragmentation;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class SupportFragment extends Fragment implements ISupportFragment {
    protected FragmentActivity _mActivity;

    @Override
    public void onAttach(Context context) {
        // Set first, so it is ready in the onAttach(Activity) that super calls.
        _mActivity = (FragmentActivity) context;
        super.onAttach(context);
    }
}
