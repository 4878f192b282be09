/*
 * Hosts a short-video content fragment supplied by the OSETVideoContent library inside this
 * fragment's layout. Once the view exists it shows a loading dialog and asks the library for
 * content. A successful load puts the returned fragment in the R.id.a_viedo_content_vierdo
 * container as a child and keeps it in mFragment. After that, onResume shows it and onPause hides
 * it, so it follows this fragment's visibility. A failed load is logged and reported through
 * BuglyExceptionManager with the current uid.
 */
package cn.callazo.jucat.app.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.SimpleEvent;
import cn.callazo.jucat.app.platform.bugly.BuglyExceptionManager;
import cn.callazo.jucat.utils.LogUtils;

import com.kc.openset.OSETVideoContent;
import com.kc.openset.listener.OSETVideoContentFragmentListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ViedoFragment extends BaseFragment {
    private View contentView;
    int position;
    List<Fragment> mFragmentList;
    /**
     * Null until loadSuccess stores the content fragment, and while it is null resume and pause
     * skip their transactions.
     */
    Fragment mFragment;

    public static ViedoFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        ViedoFragment totalFrag = new ViedoFragment();
        totalFrag.setArguments(args);
        return totalFrag;
    }

    @Override
    public boolean autoBindEvent() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSimpleEventSubscribe(SimpleEvent event) {
        int type = event.type;
    }

    @Override
    public void initLazyView() {

    }

    @Override
    public int layoutId() {
        return R.layout.f_viedo_layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs every time a view is created, so a recreated view asks for the content again.
        showFragmentEntry();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e("UPGRADE Resume");
        if (mFragment != null) {
            // Each show and hide is a separate transaction on the child fragment manager, so it
            // affects only the hosted content fragment.
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.show(mFragment);
            transaction.commit();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mFragment != null) {
            FragmentTransaction mTransaction = getChildFragmentManager().beginTransaction();
            mTransaction.hide(mFragment);
            mTransaction.commit();
        }
    }

    /**
     * 展示短视频
     */
    private void showFragmentEntry() {
        // Both onError and loadSuccess dismiss this dialog, so the load ends with the dialog
        // closed whether it fails or succeeds.
        showLoadingDialog(mActivity, true);
        OSETVideoContent.getInstance().showVideoContentForFragment(mActivity, "YOUR_OPENSET_VIDEO_POS_ID", new OSETVideoContentFragmentListener() {
            @Override
            public void onError(String code, String message) {
                Log.e("openseterror1", "code:" + code + "----message:" + message);
                // The uid is reported as "0" when no user is present.
                BuglyExceptionManager.defaultRequestError("openseterror1=短视频shenshi_video2", "uid=" + (App.get().getUser_2() != null ? App.get().getUser_2().getUid() : "0"), "code=" + code, "msg=" + message);
                dismissLoadingDialog();
            }

            @Override
            public void loadSuccess(Fragment fragment) {
                // The dismissal comes before the view check so the dialog closes even when the
                // content is dropped.
                dismissLoadingDialog();
                // Content that arrives after this fragment's view is gone is dropped.
                if (getView() == null) {
                    return;
                }
                // Stored before the replace so that later onResume and onPause calls can show and
                // hide this same fragment.
                mFragment = fragment;
                // The callback can arrive after the state has been saved, and in that state
                // commit() would throw IllegalStateException while commitAllowingStateLoss() still
                // applies the replace.
                getChildFragmentManager().beginTransaction().replace(R.id.a_viedo_content_vierdo, fragment).commitAllowingStateLoss();
            }

            @Override
            public void startVideo(int index, boolean b) {
                // These playback callbacks only log the index of the video they report on.
                Log.e("videocontent", "startVideo--开始播放视频第" + index + "个");
            }

            @Override
            public void pauseVideo(int index, boolean b) {
                Log.e("videocontent", "pauseVideo--暂停播放视频第" + index + "个");
            }

            @Override
            public void resumeVideo(int index, boolean b) {
                Log.e("videocontent", "resumeVideo--继续播放视频第" + index + "个");
            }

            @Override
            public void endVideo(int index, boolean b) {
                Log.e("videocontent", "endVideo--完成播放视频第" + index + "个");
            }
        });
    }
}
