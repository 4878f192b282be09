/*
 * Shows a ranking screen. On resume, when a user is present, it requests the ranking detail and
 * the scrolling reward list; pull-to-refresh reloads only the ranking. initData then fills the
 * RecyclerView with up to 20 entries (expandable to all), fills the current user's own row and the
 * total-paid label, and restarts a countdown to the ranking's end time. The detail's time value
 * decides whether scores, money and rank show as "**" and whether the host activity's ranking
 * radio buttons are enabled. The list, the detail bean and the timer are fields shared by
 * initData, the row binder and the "more" click handler.
 */
package cn.callazo.jucat.app.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.app.UtilsPopWindow;
import cn.callazo.jucat.app.activity.Html5Activity;
import cn.callazo.jucat.app.adapter.CommonAdapter;
import cn.callazo.jucat.app.adapter.MarqueeViewAdapter;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.entity.ActionBean;
import cn.callazo.jucat.app.entity.MemberVipBean;
import cn.callazo.jucat.app.entity.RankDetailbean;
import cn.callazo.jucat.app.entity.RankinBean;
import cn.callazo.jucat.app.entity.RewardUserBean;
import cn.callazo.jucat.app.errors.ApiError;
import cn.callazo.jucat.app.platform.bugly.BuglyExceptionManager;
import cn.callazo.jucat.app.utill.StringUtils;
import cn.callazo.jucat.base.Lists;
import cn.callazo.jucat.entities.UserInfo;
import cn.callazo.jucat.store.UserManager;
import cn.callazo.jucat.ui.BaseFrag;
import cn.callazo.jucat.utils.LogUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.stx.xmarqueeview.XMarqueeView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class RankFragment extends BaseFrag {

    @BindView(R.id.f_rank_tvMore)
    TextView fRankTvMore;
    @BindView(R.id.f_rank_tvLjffNum)
    TextView fRankTvLjffNum;
    @BindView(R.id.f_rank_layoutTop)
    LinearLayout fRankLayoutTop;
    @BindView(R.id.f_rank_lltPopBuyer)
    LinearLayout fRankLltPopBuyer;
    //滚动排行
    @BindView(R.id.f_rank_marquee1)
    XMarqueeView xMarqueeView;
    @BindView(R.id.f_rank_pList)
    RecyclerView mRecyclerView;
    @BindView(R.id.f_rank_scrollView)
    NestedScrollView scrollview;
    @BindView(R.id.f_rank_swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    @BindView(R.id.item_rank_you_imvHead)
    ImageView itemRankYouImvHead;
    @BindView(R.id.item_rank_you_tvNickName)
    TextView itemRankYouTvNickName;
    @BindView(R.id.item_rank_you_tvRankPosition)
    TextView itemRankYouTvRankPosition;
    @BindView(R.id.item_rank_you_tvMbNum)
    TextView itemRankYouTvMbNum;
    @BindView(R.id.item_rank_you_tvLjsyNum)
    TextView itemRankYouTvLjsyNum;
    @BindView(R.id.item_rank_tvLjsyNum)
    TextView itemRankTvLjsyNum;
    @BindView(R.id.item_rank_tvMakeMb)
    TextView itemRankTvMakeMb;
    @BindView(R.id.f_rank_tvDjsDay1)
    TextView fRankTvDjsDay1;
    @BindView(R.id.f_rank_tvDjsDay)
    TextView fRankTvDjsDay;
    @BindView(R.id.f_rank_tvDjsT1)
    TextView fRankTvDjsT1;
    @BindView(R.id.f_rank_tvDjsT2)
    TextView fRankTvDjsT2;
    @BindView(R.id.f_rank_tvDjsM1)
    TextView fRankTvDjsM1;
    @BindView(R.id.f_rank_tvDjsM2)
    TextView fRankTvDjsM2;
    @BindView(R.id.f_rank_tvDjsS1)
    TextView fRankTvDjsS1;
    @BindView(R.id.f_rank_tvDjsS2)
    TextView fRankTvDjsS2;
    @BindView(R.id.f_rank_tvDAy)
    TextView f_rank_tvDAy;
    //背景面板
    @BindView(R.id.f_rank_layoutViewBg)
    LinearLayout layoutBg;
    @BindView(R.id.f_rank_layoutList)
    LinearLayout layoutList;

    /**
     * Set from the "type" argument in onAttach; 0 when the argument is absent.
     */
    int type = 0;
    /**
     * These three controls are found in the hosting activity's view tree, not this fragment's
     * layout, and are enabled or disabled by initData.
     */
    RadioButton fRankTypeRbtRank;
    RadioButton fRankTypeRbtRankLjt;
    RadioGroup fRankTypeRb;
    /**
     * Cached root view, so inflation, binding and initView happen once per fragment instance even
     * if the view is recreated.
     */
    private View contentView;
    /**
     * Full ranking from the latest response, or an empty list when the response had none; the
     * adapter shows either this list or its first 20 entries.
     */
    List<RankinBean> list;
    /**
     * True while every entry is shown, false while the list is cut to 20; flipped by the "more"
     * toggle.
     */
    boolean isPre;
    /**
     * Latest ranking detail; the row binder reads its time, so rows should only be bound after
     * initData has set it.
     */
    RankDetailbean bean;

    /**
     * Replaced on every initData; the previous timer is cancelled first, and the current one is
     * cancelled in onDestroy.
     */
    private TimeCount timeCount;//倒计时
    long nowTime;
    /**
     * While false, the layout listener resizes the background panel on every layout pass.
     */
    private boolean isCompletedDraw = false;//获取宽高用
    UserInfo userInfo;
    /**
     * Reset to 0 on resume, on refresh and after a successful top-VIP result call.
     */
    int isFirst=0;

    /**
     * The id is stored under "type" in the arguments, which onAttach reads back.
     */
    public static RankFragment newInstance(int typeId) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", typeId);
        RankFragment fragment = new RankFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getArguments() is null if the fragment was created without newInstance, so the arguments
        // must be set before attach.
        type = getArguments().getInt("type", 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates, binds the views and runs initView; later calls reuse the
        // same view and its bound fields.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.f_rank_layout, container, false);
            ButterKnife.bind(this, contentView);
            this.initView();
        }
        // A reused view may still be attached to the previous container; detaching it first avoids
        // the platform's "child already has a parent" error when it is returned.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
        return contentView;
    }
    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e("UPGRADE Resume");
        // Both requests read the uid from getUser_2(), so they only run when a user object exists.
        if(App.get().getUser_2()!=null){
            isFirst=0;
            get_rankin();
            get_reward_user_list();
        }
    }

    private void initView() {

        // findViewById on the activity returns null if these ids are not in the activity's layout,
        // which would make the setEnabled calls in initData fail.
        fRankTypeRbtRank = getActivity().findViewById(R.id.f_rank_type_rbtRank);
        fRankTypeRb = getActivity().findViewById(R.id.f_rank_type_rb);
        fRankTypeRbtRankLjt = getActivity().findViewById(R.id.f_rank_type_rbtRankLjt);

        // After each layout, the background panel is sized to the list container's measured width
        // and height so the two stay the same size.
        layoutList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() { //渲染结束会调用
                if (!isCompletedDraw) {
                    int height = layoutList.getMeasuredHeight();
                    int width = layoutList.getMeasuredWidth();
                    ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) layoutBg.getLayoutParams();
                    mp.height = height;
                    mp.width = width;
                    layoutBg.setLayoutParams(mp);
                }
            }
        });
        itemRankTvLjsyNum.setText(getString(R.string.rank_txt_yjsy));
        // Binds one ranking row: the avatar style and medal depend on the entry's rank, and the
        // amounts are masked or shown depending on the detail's time.
        mAdapter = new CommonAdapter<RankinBean>(R.layout.item_rank_layout, (BaseViewHolder holder, RankinBean bean1) -> {
            ImageView imvHead = holder.getView(R.id.item_rank_imvHead);//头像
            ImageView imvHeadTop = holder.getView(R.id.item_rank_imvHead_);//头像
            RelativeLayout layoutHead = holder.getView(R.id.item_rank_layoutHead);//头像框
            ImageView imvRankPosition = holder.getView(R.id.item_rank_imvRankPosition);//排名奖牌
            TextView tvRankPosition = holder.getView(R.id.item_rank_tvRankPosition);//名次数字
            TextView tvNickName = holder.getView(R.id.item_rank_tvNickName);
            TextView tvMbNum = holder.getView(R.id.item_rank_tvMbNum);
            TextView tvLjsyNum = holder.getView(R.id.item_rank_tvLjsyNum);
            // The number is set from the adapter position before the null check, so even a null
            // entry shows a position; rank 4 and below overwrite it with the entry's own rank.
            tvRankPosition.setText(holder.getAdapterPosition() + 1 + "");
            if (bean1 == null) return;
            tvMbNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  // Each listener captures this row's entry, so a tapped row passes its own score
                  // or money.
                  inintUpWindow_(getString(R.string.rank_txt_ljmb), bean1.getScore(),1);
                }
            });
            tvLjsyNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    inintUpWindow_(getString(R.string.rank_txt_yjsy), "￥"+bean1.getMoney(),2);
                }
            });
            // Ranks 1 to 3 use the large avatar, a framed background and a medal image; any other
            // rank uses the small avatar and a plain number.
            int rankin = bean1.getRankin();
            if (rankin == 1) {
                imvHead.setVisibility(View.GONE);
                imvHeadTop.setVisibility(View.VISIBLE);
                layoutHead.setBackgroundResource(R.mipmap.ic_first_name);
                UserManager.getInstance().loadHeadImage(mActivity, imvHeadTop, bean1.getAvatar());
                tvRankPosition.setVisibility(View.GONE);
                imvRankPosition.setVisibility(View.VISIBLE);
                imvRankPosition.setImageResource(R.mipmap.ic_bank_first1);
            } else if (rankin == 2) {
                imvHead.setVisibility(View.GONE);
                imvHeadTop.setVisibility(View.VISIBLE);
                layoutHead.setBackgroundResource(R.mipmap.ic_second);
                UserManager.getInstance().loadHeadImage(mActivity, imvHeadTop, bean1.getAvatar());
                tvRankPosition.setVisibility(View.GONE);
                imvRankPosition.setVisibility(View.VISIBLE);
                imvRankPosition.setImageResource(R.mipmap.ic_bank_second21);
            } else if (rankin == 3) {
                imvHead.setVisibility(View.GONE);
                imvHeadTop.setVisibility(View.VISIBLE);
                layoutHead.setBackgroundResource(R.mipmap.ic_third);
                UserManager.getInstance().loadHeadImage(mActivity, imvHeadTop, bean1.getAvatar());
                tvRankPosition.setVisibility(View.GONE);
                imvRankPosition.setVisibility(View.VISIBLE);
                imvRankPosition.setImageResource(R.mipmap.ic_bank_third3);
            } else {
                // Every view is reset here because recycled holders may come from a top-three row
                // with the large avatar, frame and medal still set.
                imvHead.setVisibility(View.VISIBLE);
                imvHeadTop.setVisibility(View.GONE);
                layoutHead.setBackground(null);
                UserManager.getInstance().loadHeadImage(mActivity, imvHead, bean1.getAvatar());
                tvRankPosition.setVisibility(View.VISIBLE);
                imvRankPosition.setVisibility(View.GONE);
                tvRankPosition.setText(rankin + "");
            }
            tvNickName.setText(bean1.getNickname());

            nowTime = System.currentTimeMillis();
            // Inside the lambda "this" is the fragment, so this is the detail from the last
            // initData; a time above 10, for example 86400, masks both amounts as "**".
            if (this.bean.getTime() > 10) {//排行榜显示**
                tvMbNum.setText("**");//累计贡献
                tvLjsyNum.setText("**");//累计收益
            } else {
                tvMbNum.setText(StringUtils.getStringFromBigDecimal(bean1.getScore()));
                tvLjsyNum.setText("￥"+StringUtils.getStringFromBigDecimal(bean1.getMoney()));
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);
        // Refresh is only allowed at the top of the scroll view, so a downward swipe while
        // scrolled moves the content instead of reloading.
        scrollview.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {

            @Override
            public void onScrollChanged() {
                swipeRefresh.setEnabled(scrollview.getScrollY() == 0);
            }
        });
        // A refresh reloads only the ranking, and get_rankin's onFinish stops the spinner; without
        // a user, the spinner is stopped right away with a posted call.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if(App.get().getUser_2()!=null){
                    isFirst=0;
                    get_rankin();
                }else{
                    swipeRefresh.post(() -> swipeRefresh.setRefreshing(false));
                }
            }
        });
    }

    private void initData(RankDetailbean detailbean) {
        // A null ranking becomes an empty list, so the size check and setNewData below have a list
        // to work with.
        list = detailbean.getRankin() != null ? detailbean.getRankin() : new ArrayList<>();
        bean = detailbean;

        // With more than 20 entries, the first 20 are shown as a subList view of the full list,
        // the toggle appears and the state is set to collapsed; with 20 or fewer, everything is
        // shown and the toggle is hidden.
        if (list.size() > 20) {
            fRankTvMore.setVisibility(View.VISIBLE);
            fRankTvMore.setText(getString(R.string.rank_txt_ckgd));
            isPre = false;
            mAdapter.setNewData(list.subList(0, 20));
        } else {
            fRankTvMore.setVisibility(View.GONE);
            mAdapter.setNewData(list);
        }
        // 累计发放
        String html = "<font color=\"#ffffff\">" + getString(R.string.rank_txt_rang_yljfaxj) + "</font><font color=\"#FBDD6C\">￥</font><font color=\"#FBDD6C\">" + StringUtils.getStringFromBigDecimal(detailbean.getMoney_all()) + "</font>";
        fRankTvLjffNum.setText(Html.fromHtml(html));
        long millis = System.currentTimeMillis();//毫秒
        // end_time is in seconds and is turned into milliseconds so it can be compared with
        // currentTimeMillis.
        long endTime = detailbean.getEnd_time() * 1000L;//结束时间
        // Stops the previous timer so that two timers do not write the same digit views.
        cancelTimeCount();
        timeCount = new TimeCount(endTime - millis, 1000);
        timeCount.start();
        RankinBean bean1 = detailbean.getUser();
        if (bean1 != null) {//item_rank_you_
            UserManager.getInstance().loadHeadImage(mActivity, itemRankYouImvHead, bean1.getAvatar());
            itemRankYouTvNickName.setText(bean1.getNickname());
            nowTime = System.currentTimeMillis();
            long time = detailbean.getTime();//距离开始的时间秒
            if (detailbean.getTime() > 10) {//排行榜显示**
                // Seconds are turned into whole days, rounding up: 90000 s / 86400 = 1.04, which
                // shows as 2 days.
                BigDecimal bigDecimal = new BigDecimal(detailbean.getTime()).divide(new BigDecimal(60 * 60 * 24), 0, BigDecimal.ROUND_UP);
                layoutBg.setVisibility(View.VISIBLE);
                f_rank_tvDAy.setText("首周排行榜" + bigDecimal.intValue() + "天后揭晓");
                // While the ranking is masked, the ranking type controls in the activity cannot be
                // used.
                fRankTypeRbtRank.setEnabled(false);
                fRankTypeRbtRankLjt.setEnabled(false);
                fRankTypeRb.setEnabled(false);
                // The user's own rank and earnings are masked in the same way as the list rows.
                itemRankYouTvRankPosition.setText("**");//排名
                itemRankYouTvLjsyNum.setText("**");//累计收益
            } else {
                layoutBg.setVisibility(View.GONE);
                fRankTypeRbtRank.setEnabled(true);
                fRankTypeRbtRankLjt.setEnabled(true);
                fRankTypeRb.setEnabled(true);
                // A rank of 0 is shown as "--".
                itemRankYouTvRankPosition.setText(bean1.getRankin() == 0 ? "--" : bean1.getRankin() + "");//排名
                String stringFromBigDecimal = StringUtils.getStringFromBigDecimal(bean1.getMoney());
                itemRankYouTvLjsyNum.setText("￥"+stringFromBigDecimal);//累计收益
            }
            // The user's score is shown whether or not the ranking is masked.
            String stringFromBigDecimal = StringUtils.getStringFromBigDecimal(bean1.getScore());
            itemRankYouTvMbNum.setText(stringFromBigDecimal);//累计贡献
        } else {
            // With no user entry in the response, every field of the user row shows "--".
            itemRankYouTvRankPosition.setText("--");//排名
            itemRankYouTvNickName.setText("--");//昵称
            itemRankYouTvMbNum.setText("--");//累计贡献
            itemRankYouTvLjsyNum.setText("--");//累计收益
        }
    }

    //滚动弹幕排名
    public void get_reward_user_list() {
        // Requests the first page of the reward user list for the current uid, with "0" as the
        // second argument.
        Api.api().get_reward_user_list(App.get().getUser_2().getUid(), "0", 1, new SimpleRequestListener<List<RewardUserBean>>() {

            @Override
            public void onSuccess(List<RewardUserBean> bean) {

                // An empty or null result hides the banner with INVISIBLE, so its space in the
                // layout is kept.
                if (Lists.isNotEmpty(bean)) {
                    fRankLltPopBuyer.setVisibility(View.VISIBLE);
                    xMarqueeView.setAdapter(new MarqueeViewAdapter(bean, mActivity));
                } else {
                    fRankLltPopBuyer.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Posted so the spinner is stopped once this request ends.
                swipeRefresh.post(() -> swipeRefresh.setRefreshing(false));
            }

            @Override
            public void onError(ApiError e) {
                // The report reads the user again because it may be gone by the time the error
                // arrives; it then uses "0" as the uid.
                BuglyExceptionManager.defaultRequestError("api/reward/reward_user_list", "uid=" + (App.get().getUser_2() != null ? App.get().getUser_2().getUid() : "0") + "page=" + 1, e.errorMsg, e.errorMsg);
                Log.e("onApiError", e.errorCode + "==" + "api/reward/reward_user_list" + "==" + e.errorMsg);

            }
        });
    }

    //获取排行
    public void get_rankin() {
        // A successful response goes straight to initData, which redraws the list, the user row
        // and the countdown.
        Api.api().get_rankin(App.get().getUser_2().getUid(), new SimpleRequestListener<RankDetailbean>() {
            @Override
            public void onSuccess(RankDetailbean bean) {
                initData(bean);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                swipeRefresh.post(() -> swipeRefresh.setRefreshing(false));
            }

            @Override
            public void onError(ApiError e) {
                BuglyExceptionManager.defaultRequestError("api/rankin/get_rankin", "uid=" + (App.get().getUser_2() != null ? App.get().getUser_2().getUid() : "0") + "page=" + 1, e.errorMsg, e.errorMsg);
                Log.e("onApiError", e.errorCode + "==" + "api/rankin/get_rankin" + "==" + e.errorMsg);
            }
        });
    }

    /**
     * Sends the top-VIP result for the current user; success resets isFirst, and errors are not
     * handled.
     */
    public void getTopVipResult(int id) {

        Api.api().getTopVipResult(App.get().getUser_2().getUid(), new SimpleRequestListener<String>() {

            @Override
            public void onSuccess(String s) {

                isFirst=0;
            }

            @Override
            public void onError(ApiError e) {

            }
        });
    }

    /**
     * Does nothing when up_status is 0; otherwise shows the top-VIP dialog with its close button
     * hidden, so tapping the image is how it gets dismissed.
     */
    private void inintTopUpWindow(MemberVipBean bean) {

        if (bean.getUp_status() == 0) return;
        List<Dialog> popupWindowList = new ArrayList<>();
        View dialog = UtilsPopWindow.showTopVipPopUpWindow(getActivity(), popupWindowList);
        ImageView dialog_index_pop_imvBg = dialog.findViewById(R.id.dialog_index_pop_imvBg);
        ImageView dialog_imvClose = dialog.findViewById(R.id.dialog_imvClose);

        dialog_imvClose.setVisibility(View.GONE);
        UserManager.getInstance().loadImage(getActivity(), dialog_index_pop_imvBg, bean.getPop_up(), 20);
        dialog_index_pop_imvBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the first dialog held in the list that showTopVipPopUpWindow was
                // given, then sends the result.
                popupWindowList.get(0).dismiss();
               getTopVipResult(1);
            }
        });

    }

    /**
     * One handler for the rules link, the make-money button and the list's more/less toggle.
     */
    @OnClick({R.id.f_rank_tvGuize, R.id.f_rank_tvMore, R.id.item_rank_tvMakeMb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.f_rank_tvGuize:
                ActionBean bean = new ActionBean();
                bean.setH5_url("https://api.rank-site.example/m/activity/ranking_rule");
                bean.setName(getString(R.string.title_hdgz));
                startActivity(new Intent(mActivity, Html5Activity.class).putExtra("bean", bean));
                break;
            case R.id.item_rank_tvMakeMb:
                inintMakeMoneyWindow();
                break;
            case R.id.f_rank_tvMore:
                // With 35 entries, the first tap shows all 35 and the label changes to collapse;
                // the next tap returns to the first 20.
                if (!isPre) {//展开全部
                    fRankTvMore.setText(getString(R.string.rank_txt_sq));
                    mAdapter.setNewData(list);
                } else {
                    fRankTvMore.setText(getString(R.string.rank_txt_ckgd));
                    mAdapter.setNewData(list.subList(0, 20));
                }
                isPre = !isPre;
                break;

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is cancelled here rather than in onDestroyView because the cached view, and
        // the digits the timer writes, live as long as the fragment.
        cancelTimeCount();
    }

    public void cancelTimeCount() {
        if (timeCount != null) timeCount.cancel();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * 倒计时
     */
    class TimeCount extends CountDownTimer {
        /**
         * millisInFuture is the end time minus now, and ticks arrive once per second.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // When the countdown ends, every digit shows 0.
            fRankTvDjsDay1.setText("0");
            fRankTvDjsDay.setText("0");
            fRankTvDjsT1.setText("0");
            fRankTvDjsT2.setText("0");
            fRankTvDjsM1.setText("0");
            fRankTvDjsM2.setText("0");
            fRankTvDjsS1.setText("0");
            fRankTvDjsS2.setText("0");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The remaining seconds are split into days, hours, minutes and seconds: 93784 s gives
            // d=1, h=7384/3600=2, m=184/60=3 and s=4.
            long second = millisUntilFinished / 1000;//剩余秒数
            long d = second / (60 * 60 * 24);
            long h = second % (60 * 60 * 24) / 3600;
            long m = second % 3600 / 60;
            long s = second % 60;

            int isd0 = d < 10 ? -1 : d == 10 ? 0 : 1;
            int ish0 = h < 10 ? -1 : h == 10 ? 0 : 1;
            int ism0 = m < 10 ? -1 : m == 10 ? 0 : 1;
            int iss0 = s < 10 ? -1 : s == 10 ? 0 : 1;

            // Each unit becomes a tens digit and a units digit: 7 gives 0 and 7, 42 gives 4 and 2;
            // for 100 days or more the hundreds are dropped, so 123 gives 2 and 3.
            int d01 = d < 10 ? 0 : (int) (d / 10 % 10);
            int d02 = d < 10 ? (int) d : (int) (d % 10);
            int h01 = h < 10 ? 0 : (int) (h / 10 % 10);
            int h02 = h < 10 ? (int) h : (int) (h % 10);
            int m01 = m < 10 ? 0 : (int) (m / 10 % 10);
            int m02 = m < 10 ? (int) m : (int) (m % 10);
            int s01 = s < 10 ? 0 : (int) (s / 10 % 10);
            int s02 = s < 10 ? (int) s : (int) (s % 10);

            // Every digit is first reset to 0, and the digits computed above are then written over
            // it.
            fRankTvDjsDay1.setText("0");
            fRankTvDjsDay.setText("0");
            fRankTvDjsT1.setText("0");
            fRankTvDjsT2.setText("0");
            fRankTvDjsM1.setText("0");
            fRankTvDjsM2.setText("0");
            fRankTvDjsS1.setText("0");
            fRankTvDjsS2.setText("0");
            if (d > 0) {
                fRankTvDjsDay1.setText(d01 + "");
                fRankTvDjsDay.setText(d02 + "");
                fRankTvDjsT1.setText(h01 + "");
                fRankTvDjsT2.setText(h02 + "");
                fRankTvDjsM1.setText(m01 + "");
                fRankTvDjsM2.setText(m02 + "");
                fRankTvDjsS1.setText(s01 + "");
                fRankTvDjsS2.setText(s02 + "");
            }
            if (h > 0) {
                fRankTvDjsDay1.setText(d01 + "");
                fRankTvDjsDay.setText(d02 + "");
                fRankTvDjsT1.setText(h01 + "");
                fRankTvDjsT2.setText(h02 + "");
                fRankTvDjsM1.setText(m01 + "");
                fRankTvDjsM2.setText(m02 + "");
                fRankTvDjsS1.setText(s01 + "");
                fRankTvDjsS2.setText(s02 + "");

            }
            // Both branches write the same eight digits, so after this step every field shows the
            // computed value whatever m is.
            if (m > 0) {
                fRankTvDjsDay1.setText(d01 + "");
                fRankTvDjsDay.setText(d02 + "");
                fRankTvDjsT1.setText(h01 + "");
                fRankTvDjsT2.setText(h02 + "");
                fRankTvDjsM1.setText(m01 + "");
                fRankTvDjsM2.setText(m02 + "");
                fRankTvDjsS1.setText(s01 + "");
                fRankTvDjsS2.setText(s02 + "");
            } else {
                fRankTvDjsDay1.setText(d01 + "");
                fRankTvDjsDay.setText(d02 + "");
                fRankTvDjsT1.setText(h01 + "");
                fRankTvDjsT2.setText(h02 + "");
                fRankTvDjsM1.setText(m01 + "");
                fRankTvDjsM2.setText(m02 + "");
                fRankTvDjsS1.setText(s01 + "");
                fRankTvDjsS2.setText(s02 + "");
            }
        }
    }
}
