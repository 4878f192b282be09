/*
 * Hosts two ranking pages in a pager and switches between them through a radio group of four
 * buttons and through EventBus events, and shares a web link that matches the checked button.
 * onViewCreated first builds the pager's two child pages, then wires the group listener and shows
 * page 0. The event handler and the group listener both write the shared position field before
 * they move the pager. The share button reads which button is checked to pick the link's redirect
 * path and description.
 */
package cn.callazo.jucat.app.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.SimpleEvent;
import cn.callazo.jucat.SimpleEventType;
import cn.callazo.jucat.app.adapter.MyFragmentPagerAdapter;
import cn.callazo.jucat.app.view.NoScrollViewPager;
import cn.callazo.jucat.utils.LogUtils;

import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RankTypeFragment extends BaseFragment  {
    /**
     * These views are filled by RankTypeFragment_ViewBinding and set back to null by its unbind,
     * so they are only usable between those two calls.
     */
    @BindView(R.id.f_rank_type_rbtHb)
    RadioButton fRankTypeRbtHb;
    @BindView(R.id.f_rank_type_rbtYx)
    RadioButton fRankTypeRbtYx;
    @BindView(R.id.f_rank_type_rbtRank)
    RadioButton fRankTypeRbtRank;
    @BindView(R.id.f_rank_type_rbtRankLjt)
    RadioButton fRankTypeRbtRankLjt;
    @BindView(R.id.f_rank_type_rb)
    RadioGroup fRankTypeRb;
    @BindView(R.id.f_rank_type_ibtShare)
    ImageButton fRankTypeIbtShare;
    @BindView(R.id.f_rank_type_vp)
    NoScrollViewPager fRankTypeVp;
    private View contentView;
    /**
     * Page index last chosen, 0 or 1; only the event handler and the group listener write it.
     */
    int position;
    /**
     * Child pages in pager order: index 0 is RankFragment, index 1 is RankPodiumFragment.
     */
    List<Fragment> mFragmentList;


    /**
     * Stores type in the arguments bundle under the key "type".
     */
    public static RankTypeFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        RankTypeFragment frag = new RankTypeFragment();
        frag.setArguments(bundle);
        return frag;
    }
    /**
     * Runs on the main thread because it touches views. Each event maps to a fixed page:
     * ON_RANK_RED to 0, ON_RANK_YX to 1, ON_RANK to 0. Checking the button also fires the group
     * listener, so position and the pager end up set twice to the same index.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSimpleEventSubscribe(SimpleEvent event) {
        int eventType = event.type;
        if (eventType == SimpleEventType.ON_RANK) {
            fRankTypeRbtRank.setChecked(true);
            position=0;
            fRankTypeVp.setCurrentItem(0);
        }
        if (eventType == SimpleEventType.ON_RANK_YX) {
            fRankTypeRbtYx.setChecked(true);
            position=1;
            fRankTypeVp.setCurrentItem(1);
        }
        if (eventType == SimpleEventType.ON_RANK_RED) {
            fRankTypeRbtHb.setChecked(true);
            position=0;
            fRankTypeVp.setCurrentItem(0);
        }

    }

    @Override
    public int layoutId() {
        return R.layout.f_rank_type_layout;
    }
    @Override
    public void initLazyView() {
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // initFragments must run before initView, so the pager already has its adapter when
        // initView calls setCurrentItem(0).
        super.onViewCreated(view, savedInstanceState);
        initFragments(savedInstanceState);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e("UPGRADE Resume");
    }
    /**
     * Works on the application's clipboard service. It sets the primary clip to its current value,
     * then sets the text to null. Any exception thrown along the way is dropped, and nothing
     * happens if the service is absent.
     */
    public static void clearClipboard() {
        ClipboardManager clip = (ClipboardManager) App.get().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clip != null) {
            try {
                ClipData clipData = clip.getPrimaryClip();
                clip.setPrimaryClip(clipData);
                clip.setText(null);
            } catch (Exception e) {

            }
        }
    }
    private void initView() {
        // Maps the checked button to a page index: Hb 0, Yx 1, Rank 0, RankLjt 1. An id that
        // matches none leaves position unchanged, so the pager reselects the current page.
        fRankTypeRb.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == fRankTypeRbtHb.getId()) {
                    position=0;
                }
                if (checkedId == fRankTypeRbtYx.getId()) {
                    position=1;
                }
                if (checkedId == fRankTypeRbtRank.getId()) {
                    position=0;
                } else if (checkedId == fRankTypeRbtRankLjt.getId()) {
                    position=1;
                }
                // Runs on every checked change, including those made by the event handler.
                fRankTypeVp.setCurrentItem(position);
            }
        });
        // Shows page 0 at start; this code checks no button, so the group keeps its layout state.
        fRankTypeVp.setCurrentItem(0);

    }

    private void initFragments(Bundle savedInstanceState){
        mFragmentList=new ArrayList<>();
        mFragmentList.add(RankFragment.newInstance(0));
        mFragmentList.add(RankPodiumFragment.newInstance(1));
        // The adapter gets the child fragment manager because the pages are nested inside this
        // fragment.
        fRankTypeVp.setAdapter(new MyFragmentPagerAdapter(getChildFragmentManager(), mFragmentList));
        // A limit equal to the page count (2) keeps both pages alive while the other one is
        // showing.
        fRankTypeVp.setOffscreenPageLimit(mFragmentList.size());
        fRankTypeVp.setCanScroll(false);
    }

    @OnClick(R.id.f_rank_type_ibtShare)
    public void onViewClicked() {
        UMWeb web=null;
        // Checks run in the order Hb, Yx, else; the last branch covers Rank, RankLjt, or no button
        // checked at all.
        if (fRankTypeRbtHb.isChecked()){//红包
            // The current user's inviter fills both the channel and uid parameters, and both are
            // empty strings when there is no user. Only the redirect path differs across the three
            // branches.
            String url = "https://api.share-host.example/m/user/wxLogin?channel=" + (App.get().getUser_2() != null ? App.get().getUser_2().getInviter() : "") + "&redirect_url=/m/activity/bonus?uid=" + (App.get().getUser_2() != null ? App.get().getUser_2().getInviter() : "") + "&view=android";
            web= new UMWeb(url);
            web.setTitle(getString(R.string.app_name));
            web.setDescription(getString(R.string.tab_lhb));
            web.setThumb(new UMImage(mActivity, R.drawable.ic_logo_share));
        }else if (fRankTypeRbtYx.isChecked()){//邀请


            String url = "https://api.share-host.example/m/user/wxLogin?channel=" + (App.get().getUser_2() != null ? App.get().getUser_2().getInviter() : "") + "&redirect_url=/m/activity/invite_new?uid=" + (App.get().getUser_2() != null ? App.get().getUser_2().getInviter() : "") + "&view=android";
            web= new UMWeb(url);
            web.setTitle(getString(R.string.app_name));
            web.setDescription(getString(R.string.tab_yxb));
            web.setThumb(new UMImage(mActivity, R.drawable.ic_logo_share));
        }else{//排行
            String url = "https://api.share-host.example/m/user/wxLogin?channel=" + (App.get().getUser_2() != null ? App.get().getUser_2().getInviter() : "") + "&redirect_url=/m/activity/ranking?uid=" + (App.get().getUser_2() != null ? App.get().getUser_2().getInviter() : "") + "&view=android";
            web= new UMWeb(url);
            web.setTitle(getString(R.string.app_name));
            // The ranking share joins two label strings with a slash.
            web.setDescription(getString(R.string.rank_txt)+"/"+getString(R.string.rank_txt_bjt));
            web.setThumb(new UMImage(mActivity, R.drawable.ic_logo_share));
        }
        // web is non-null here, since each of the three branches assigns it.
        popShareDialog(web);
    }
    @Override
    public boolean autoBindEvent() {
        return true;
    }
}
