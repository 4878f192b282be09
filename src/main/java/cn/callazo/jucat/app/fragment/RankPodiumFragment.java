/*
 * Shows a ranking screen: a three-place podium, a list of further entries, the current user's own
 * row and a countdown to the ranking's end time. get_awards fetches a RankDetailbean for the
 * logged-in user, and initData spreads it over the podium views, the adapter, the user row and a
 * fresh TimeCount. Both onResume and pull-to-refresh trigger that fetch. The fields user and list
 * hold the last response and are shared by the share pop-up, createShareImage and the show-more
 * toggle. The share pop-up for the user's own entry renders that data into an image that can be
 * saved or passed to ShareUtill.
 */
package cn.callazo.jucat.app.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import cn.callazo.jucat.SimpleEventType;
import cn.callazo.jucat.app.EventMamager;
import cn.callazo.jucat.app.UtilsPopWindow;
import cn.callazo.jucat.app.adapter.CommonAdapter;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.entity.RankDetailbean;
import cn.callazo.jucat.app.entity.RankinBean;
import cn.callazo.jucat.app.errors.ApiError;
import cn.callazo.jucat.app.utill.ShareUtill;
import cn.callazo.jucat.app.utill.StringUtils;
import cn.callazo.jucat.app.utill.ToastUtil;
import cn.callazo.jucat.app.view.ShareRankRyView;
import cn.callazo.jucat.base.Lists;
import cn.callazo.jucat.entities.UserInfo;
import cn.callazo.jucat.store.UserManager;
import cn.callazo.jucat.ui.BaseFrag;
import cn.callazo.jucat.utils.BitmapUtils;
import cn.callazo.jucat.utils.LogUtils;

import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;

public class RankPodiumFragment extends BaseFrag {

    @BindView(R.id.f_rank_swipeRefresh)
    SwipeRefreshLayout swipeRefresh;


    @BindView(R.id.f_rank_scrollView)
    NestedScrollView scrollview;
    @BindView(R.id.f_rank_p_imvHead2)
    ImageView fRankPImvHead2;
    @BindView(R.id.f_rank_p_tvName2)
    TextView fRankPTvName2;
    @BindView(R.id.f_rank_p_tvScroe2)
    TextView fRankPTvScroe2;
    @BindView(R.id.f_rank_p_tvMoney2)
    TextView fRankPTvMoney2;
    @BindView(R.id.f_rank_p_tvScroe1)
    TextView fRankPTvScroe1;
    @BindView(R.id.f_rank_p_tvMoney1)
    TextView fRankPTvMoney1;
    @BindView(R.id.f_rank_p_tvName1)
    TextView fRankPTvName1;
    @BindView(R.id.f_rank_p_imvHead1)
    ImageView fRankPImvHead1;
    @BindView(R.id.f_rank_p_tvScroe3)
    TextView fRankPTvScroe3;
    @BindView(R.id.f_rank_p_tvMoney3)
    TextView fRankPTvMoney3;
    @BindView(R.id.f_rank_p_tvName3)
    TextView fRankPTvName3;
    @BindView(R.id.f_rank_p_imvHead3)
    ImageView fRankPImvHead3;
    @BindView(R.id.item_rank_you_tvRankPosition)
    TextView itemRankYouTvRankPosition;
    @BindView(R.id.item_rank_you_imvHead)
    ImageView itemRankYouImvHead;
    @BindView(R.id.item_rank_you_tvNickName)
    TextView itemRankYouTvNickName;
    @BindView(R.id.item_rank_you_tvMbNum)
    TextView itemRankYouTvMbNum;
    @BindView(R.id.item_rank_you_tvLjsyNum)
    TextView itemRankYouTvLjsyNum;
    @BindView(R.id.f_rank_p_tvXuanyao)
    TextView tvXuanyao;
    @BindView(R.id.f_rank_p_tvSbyf)
    TextView tvSbyf;
    @BindView(R.id.item_rank_p_tvGoGrzx)
    TextView itemRankPTvGoGrzx;

    @BindView(R.id.f_rank_pList)
    RecyclerView mRecyclerView;
    /**
     * Inflated layout, kept across onCreateView calls so that the bindings, adapter and listeners
     * are created only once per fragment instance.
     */
    private View contentView;
    /**
     * The user's own entry from the last response. It is null until initData runs, or when the
     * response has no entry. createShareImage reads it without a check.
     */
    RankinBean user;
    /**
     * Ranking type from the arguments, filled in onAttach.
     */
    int type = 0;
    UserInfo userInfo;

    int isFirst = 0;
    int isF = 0;
    int positionF = 0;
    @BindView(R.id.f_rank_tvDjsM2)
    TextView fRankTvDjsM2;
    @BindView(R.id.f_rank_tvDjsM1)
    TextView fRankTvDjsM1;
    @BindView(R.id.f_rank_tvDjsT2)
    TextView fRankTvDjsT2;
    @BindView(R.id.f_rank_tvDjsT1)
    TextView fRankTvDjsT1;
    @BindView(R.id.f_rank_tvDjsDay)
    TextView fRankTvDjsDay;
    @BindView(R.id.f_rank_tvDjsDay1)
    TextView fRankTvDjsDay1;
    @BindView(R.id.f_rank_tvDjsS1)
    TextView fRankTvDjsS1;
    @BindView(R.id.f_rank_tvDjsS2)
    TextView fRankTvDjsS2;
    @BindView(R.id.f_rank_p_tvMore)
    TextView fRankTvMore;

    /**
     * Factory that stores type in the arguments bundle, which the framework keeps when the
     * fragment is recreated; onAttach reads it back.
     */
    public static RankPodiumFragment newInstance(int type) {
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        RankPodiumFragment fragment = new RankPodiumFragment();
        fragment.setArguments(arguments);
        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Defaults to 0 when the key is absent, but it expects arguments set by newInstance:
        // without any, getArguments() returns null and this line throws.
        type = getArguments().getInt("type", 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate and bind only on first creation; later calls reuse the cached view.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.f_rank_podium_layout, container, false);
            ButterKnife.bind(this, contentView);
            initView();
        }
        // A reused view may still be attached to the container of an earlier view hierarchy, and a
        // View that has a parent cannot be added again, so it is detached first.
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
        // get_awards reads getUser_2() without a null check, so each caller checks it first; with
        // no user the screen keeps its previous data.
        if (App.get().getUser_2() != null) {
            isFirst = 0;
            get_awards();
        }
    }

    private void initView() {
        // Row binder. Each row gets new listeners that capture that row's entry, so a tap opens
        // the pop-up for the right item even after row views are recycled.
        mAdapter = new CommonAdapter<RankinBean>(R.layout.item_rank_p_layout, (h, ri) -> {
            ImageView mImv_head = h.getView(R.id.item_rank_imvHead);
            RelativeLayout mLayout_head = h.getView(R.id.item_rank_layoutHead);
            TextView mTv_position = h.getView(R.id.item_rank_tvRankPosition);
            TextView mTv_nick = h.getView(R.id.item_rank_tvNickName);
            TextView mTv_mbNum = h.getView(R.id.item_rank_tvMbNum);
            TextView mTv_ljsyNum = h.getView(R.id.item_rank_tvLjsyNum);
            // Set before the null check so a null entry still shows its 1-based list position; a
            // real entry overwrites it with the server's rankin.
            mTv_position.setText((h.getAdapterPosition() + 1) + "");
            if (ri == null) {
                return;
            }
            mTv_mbNum.setOnClickListener(new ScoreClickListener(this, ri));
            mTv_ljsyNum.setOnClickListener(new MoneyClickListener(this, ri));
            int rankin = ri.getRankin();
            // Recycled rows are reset explicitly so they show no visibility or background left
            // over from an earlier binding.
            mImv_head.setVisibility(View.VISIBLE);
            mLayout_head.setBackground(null);
            UserManager.getInstance().loadHeadImage(mActivity, mImv_head, ri.getAvatar());
            mTv_position.setVisibility(View.VISIBLE);
            mTv_position.setText(rankin + "");
            mTv_nick.setText(ri.getNickname());
            mTv_mbNum.setText(StringUtils.getStringFromBigDecimal(ri.getScore()));
            // Money gets a "￥" prefix, the same way as on the podium and the user row.
            mTv_ljsyNum.setText("￥" + StringUtils.getStringFromBigDecimal(ri.getMoney()));
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);
        //给滚动视图添加滚动监听事件
        scrollview.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                //scrollview.getScrollY()，获取当前滚动条距离顶部的距离
                //当滚动到顶端的时候允许下拉刷新，不然的话就禁止下拉刷新
                if (scrollview.getScrollY() == 0) {
                    swipeRefresh.setEnabled(true);
                } else {
                    swipeRefresh.setEnabled(false);
                }
            }
        });
        //设置刷新监听事件，当下拉刷新的时候会触发这个事件
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            //刷新方法
            @Override
            public void onRefresh() {
                if (App.get().getUser_2() != null) {
                    isFirst = 0;
                    get_awards();
                } else {
                    // No user means no fetch, so the spinner started by the pull gesture is
                    // stopped here; the call is posted to the view's message queue.
                    swipeRefresh.post(() -> swipeRefresh.setRefreshing(false));
                }

            }
        });
    }


    /**
     * Entries 0..2 go to the podium only when there are more than four; otherwise the podium keeps
     * its old content and every entry goes to the list. Example: 25 entries fill the podium and
     * leave 22, so the first 20 show with the more button; 4 entries all go to the list.
     */
    private void initData(RankDetailbean bean) {
        List<RankinBean> list = bean.getRankin();
        if (Lists.isNotEmpty(list) && list.size() > 4) {
            RankinBean rankinBean = list.get(0);
            UserManager.getInstance().loadHeadImage(mActivity, fRankPImvHead1, rankinBean.getAvatar());
            fRankPTvName1.setText(rankinBean.getNickname());
            fRankPTvMoney1.setText("￥" + StringUtils.getStringFromBigDecimal(rankinBean.getMoney()));
            fRankPTvScroe1.setText(StringUtils.getStringFromBigDecimal(rankinBean.getScore()));
            RankinBean rankinBean2 = list.get(1);
            UserManager.getInstance().loadHeadImage(mActivity, fRankPImvHead2, rankinBean2.getAvatar());
            fRankPTvName2.setText(rankinBean2.getNickname());
            fRankPTvMoney2.setText("￥" + StringUtils.getStringFromBigDecimal(rankinBean2.getMoney()));
            fRankPTvScroe2.setText(StringUtils.getStringFromBigDecimal(rankinBean2.getScore()));
            RankinBean rankinBean3 = list.get(2);
            UserManager.getInstance().loadHeadImage(mActivity, fRankPImvHead3, rankinBean3.getAvatar());
            fRankPTvName3.setText(rankinBean3.getNickname());
            fRankPTvMoney3.setText("￥" + StringUtils.getStringFromBigDecimal(rankinBean3.getMoney()));
            fRankPTvScroe3.setText(StringUtils.getStringFromBigDecimal(rankinBean3.getScore()));
            // subList is a view over the response list, so the three podium entries are left out
            // without copying.
            list = list.subList(3, list.size());
            this.list = list;
        } else {
            // A null list becomes empty, so the size check below and the more toggle never see
            // null.
            this.list = list != null ? list : new ArrayList<>();
        }
        // More than 20 remaining entries start collapsed to 20. isPre false marks this truncated
        // state, which onViewClicked toggles.
        if(this.list.size()>20){
            fRankTvMore.setVisibility(View.VISIBLE);
            fRankTvMore.setText(getString(R.string.rank_txt_ckgd));
            isPre = false;
            mAdapter.setNewData(this.list.subList(0,20));
        }else {
            // With 20 or fewer entries the full list shows and the more button is hidden, so the
            // toggle cannot be reached.
            fRankTvMore.setVisibility(View.GONE);
            mAdapter.setNewData(this.list);
        }

        long time = System.currentTimeMillis();
        // end_time is in seconds and is scaled to milliseconds to compare with the clock; the
        // 1000L makes the product long so it cannot overflow int.
        long end_time = bean.getEnd_time() * 1000L;

        // Cancel the previous timer first; otherwise each refresh would leave another timer
        // writing to the same digit views.
        cancelTimeCount();
        // Remaining milliseconds with one-second ticks. A deadline that has already passed gives a
        // non-positive duration, which CountDownTimer finishes at once, so onFinish shows all
        // zeros.
        timeCount = new TimeCount(end_time - time, 1000);
        timeCount.start();

        user = bean.getUser();
        if (user != null) {
            // A positive rankin shows tvXuanyao, which opens the share pop-up, and hides tvSbyf;
            // otherwise the reverse.
            if (user.getRankin() > 0) {
                tvSbyf.setVisibility(View.GONE);
                tvXuanyao.setVisibility(View.VISIBLE);
            } else {
                tvSbyf.setVisibility(View.VISIBLE);
                tvXuanyao.setVisibility(View.GONE);
            }
            // Rank 0 counts as unranked and shows "--".
            itemRankYouTvRankPosition.setText(user.getRankin() != 0 ? user.getRankin() + "" : "--");
            UserManager.getInstance().loadHeadImage(mActivity, itemRankYouImvHead, user.getAvatar());
            itemRankYouTvNickName.setText(user.getNickname());
            String score = StringUtils.getStringFromBigDecimal(user.getScore());
            itemRankYouTvMbNum.setText(score);
            String money = StringUtils.getStringFromBigDecimal(user.getMoney());
            itemRankYouTvLjsyNum.setText("￥" + money);
        } else {
            // No user entry: every field of the own row shows "--", and only tvSbyf is visible.
            tvSbyf.setVisibility(View.VISIBLE);
            tvXuanyao.setVisibility(View.GONE);
            itemRankYouTvRankPosition.setText("--");
            itemRankYouTvNickName.setText("--");
            itemRankYouTvMbNum.setText("--");
            itemRankYouTvLjsyNum.setText("--");
        }

    }

    private TimeCount timeCount;

    /**
     * Fetches the ranking for the current uid. Success feeds initData, and onFinish stops any
     * refresh spinner. Callers must make sure getUser_2() is non-null.
     */
    public void get_awards() {
        Api.api().get_awards(App.get().getUser_2().getUid(), new SimpleRequestListener<RankDetailbean>() {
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
            public void onError(ApiError apiError) {
                super.onError(apiError);

            }
        });
    }

    public void getTopVipResult(int state) {
        Api.api().getTopVipResult(App.get().getUser_2().getUid(), new SimpleRequestListener<String>() {
            @Override
            public void onSuccess(String bean) {


            }

            @Override
            public void onError(ApiError apiError) {

            }
        });
    }

    /**
     * Builds the share pop-up for the given entry. The list is handed to the pop-up helper, and
     * the WeChat and friend handlers dismiss list.get(0), so they rely on the helper having put
     * its dialog there.
     */
    private void inintTopUpWindow(RankinBean bean) {
        List<Dialog> list = new ArrayList<>();

        View pw = UtilsPopWindow.showRankPbjtPopUpWindow(getActivity(), list);
        ImageView imvHead = pw.findViewById(R.id.dialog_index_rank_p_imvHead);
        TextView tvRank = pw.findViewById(R.id.dialog_index_rank_p_tvRank);
        TextView tvMoney = pw.findViewById(R.id.dialog_index_rank_p_tvMoney);
        LinearLayout lltSave = pw.findViewById(R.id.lltSave);
        LinearLayout lltWechat = pw.findViewById(R.id.lltWechat);
        LinearLayout lltFriend = pw.findViewById(R.id.lltFriend);
        UserManager.getInstance().loadHeadImage(getActivity(), imvHead, bean.getAvatar());
        tvRank.setText("No." + bean.getRankin());
        tvMoney.setText("￥" + bean.getMoney());
        lltSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // createShareImage already saves the bitmap, so this handler only reports success;
                // a null bitmap shows no message.
                Bitmap bitmap = createShareImage();
                if (bitmap != null) {
                    ToastUtil.makeToast("保存成功");
                }
            }
        });
        lltWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close the pop-up before handing the image to the share flow. This button passes
                // type 1 and the friend button passes type 2.
                list.get(0).dismiss();
                share(1);
            }
        });
        lltFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list.get(0).dismiss();
                share(2);
            }
        });
    }

    /**
     * Renders the share image fresh, which also saves it. The same bitmap is wrapped as both the
     * full image and its thumbnail, each with scale compression, and is handed to ShareUtill with
     * the given type.
     */
    public void share(int type) {
        //创建图片对象：
        Bitmap bitmap = createShareImage();
        //创建umeng图片对象：
        UMImage image = new UMImage(mActivity, bitmap);
        UMImage thumb = new UMImage(mActivity, bitmap);
        //缩略图压缩
        thumb.compressStyle = UMImage.CompressStyle.SCALE;
        //设置缩略图
        image.setThumb(thumb);
        //大图压缩
        image.compressStyle = UMImage.CompressStyle.SCALE;
        ShareUtill.newInstance(mActivity.getApplication()).getShapeTypeIMG(type, image, mActivity);
    }


    /**
     * Draws the share card from the stored user entry plus a link whose channel parameter is the
     * logged-in user's inviter, or empty when there is no user. It needs user to be non-null, so
     * it depends on initData having run with a user entry, and every call also saves the bitmap.
     */
    public Bitmap createShareImage() {
        String url = "https://api.rankshare.example/m/user/wxLogin?channel=" + (App.get().getUser_2() != null ? App.get().getUser_2().getInviter() : "");
        Bitmap shareIamge = new ShareRankRyView(mActivity, user.getAvatar(), user.getRankin() + "", user.getMoney(), url)
                .createImage();
        BitmapUtils.saveBitmap_(shareIamge, mActivity.getApplicationContext());
        return shareIamge;
    }


    @Override
    public void onClick(View v) {
        v.getId();
    }

    boolean isPre;
    List<RankinBean> list;

    /**
     * ButterKnife-bound handler for three views: tvXuanyao opens the share pop-up, tvGoGrzx posts
     * ON_LOOK_P_CENTER, and tvMore toggles the list length.
     */
    @OnClick({R.id.f_rank_p_tvXuanyao, R.id.item_rank_p_tvGoGrzx, R.id.f_rank_p_tvMore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.f_rank_p_tvXuanyao:
                // user is null before the first successful load, or when the response had no user
                // entry.
                if (user == null) {
                    ToastUtil.makeToast("数据异常！");
                    return;
                }
                inintTopUpWindow(user);
                break;
            case R.id.item_rank_p_tvGoGrzx:
                EventMamager.getInstance().postEvent(SimpleEventType.ON_LOOK_P_CENTER);
                break;
            case R.id.f_rank_p_tvMore:
                // When isPre is false the list is cut to 20, so a tap expands it to the full list
                // and switches the label; when true it collapses back. The button shows only when
                // there are more than 20 entries, so subList(0,20) stays in range.
                if (!isPre) {
                    fRankTvMore.setText(getString(R.string.rank_txt_sq));
                    mAdapter.setNewData(list);
                } else {
                    fRankTvMore.setText(getString(R.string.rank_txt_ckgd));
                    mAdapter.setNewData(list.subList(0,20));
                }
                isPre = !isPre;

                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stop the ticks so the timer no longer writes to this fragment's views after it is
        // destroyed.
        cancelTimeCount();
    }

    /**
     * Does nothing before initData has created a timer.
     */
    public void cancelTimeCount() {
        if (timeCount != null) {
            timeCount.cancel();
        }
    }

    /**
     * Inner (non-static) timer, so each tick can write to the fragment's eight digit views, two
     * each for days, hours, minutes and seconds.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // 一天的秒数
            long mDay = (1 * 3600 * 24);
            long ONE_HOUR = (1 * 3600);
            long ONE_MINUTE = (1 * 60);
            //计算总共剩余多少秒
            long totalSecond = millisUntilFinished / 1000;
            // 剩余天数
            long day = totalSecond / mDay;
            long hours = (totalSecond % mDay) / ONE_HOUR;
            long minutes = (totalSecond % ONE_HOUR) / ONE_MINUTE;
            long second = totalSecond % ONE_MINUTE;
            boolean day_ = day < 10;
            boolean day_10 = day == 10;
            boolean hours_ = hours < 10;
            boolean hours_10 = hours == 10;
            boolean minutes_ = minutes < 10;
            boolean minutes_10 = minutes == 10;
            boolean second_ = second < 10;
            boolean second_10 = second == 10;
            int d_ = (day_ ? -1 : day_10 ? 0 : 1);
            int h_ = (hours_ ? -1 : hours_10 ? 0 : 1);
            int m_ = (minutes_ ? -1 : minutes_10 ? 0 : 1);
            int s_ = (second_ ? -1 : second_10 ? 0 : 1);
            int d_1 = 0;
            int d = 0;
            int h_1 = 0;
            int h = 0;
            int m_1 = 0;
            int m = 0;
            int s_1 = 0;
            int s = 0;
            // Each unit is split into a tens digit and a units digit. Days are taken modulo 100,
            // so only two digits show: 123 days displays as 23.
            if (day < 10) {
                d_1 = 0;
                d = (int) day;
            } else {
                d_1 = (int) (day / 10%10);
                d = (int) (day < 10?day:day%10);
            }
            if (hours < 10) {
                h_1 = 0;
                h = (int) hours;
            } else {
                h_1 = (int) (hours / 10%10);
                h = (int) (hours < 10?hours:hours%10);
            }
            if (minutes < 10) {
                m_1 = 0;
                m = (int) minutes;
            } else {
                m_1 = (int) (minutes / 10%10);
                m = (int) (minutes < 10?minutes:minutes%10);

            }
            if (second < 10) {
                s_1 = 0;
                s = (int) second;
            } else {
                s_1 = (int) (second / 10%10);
                s = (int) (second < 10?second:second%10);
            }

            // Every digit is reset to 0 before the computed values are written.
            fRankTvDjsDay1.setText("0");
            fRankTvDjsDay.setText("0");

            fRankTvDjsT1.setText("0");
            fRankTvDjsT2.setText("0");

            fRankTvDjsM1.setText("0");
            fRankTvDjsM2.setText("0");

            fRankTvDjsS1.setText("0");
            fRankTvDjsS2.setText("0");


            if (day > 0) {
                fRankTvDjsDay1.setText(d_1 + "");
                fRankTvDjsDay.setText(d + "");
                fRankTvDjsT1.setText(h_1 + "");
                fRankTvDjsT2.setText(h + "");
                fRankTvDjsM1.setText(m_1 + "");
                fRankTvDjsM2.setText(m + "");
                fRankTvDjsS1.setText(s_1 + "");
                fRankTvDjsS2.setText(s + "");
            }

            if (hours > 0) {
                fRankTvDjsDay1.setText(d_1 + "");
                fRankTvDjsDay.setText(d + "");
                fRankTvDjsT1.setText(h_1 + "");
                fRankTvDjsT2.setText(h + "");
                fRankTvDjsM1.setText(m_1 + "");
                fRankTvDjsM2.setText(m + "");
                fRankTvDjsS1.setText(s_1 + "");
                fRankTvDjsS2.setText(s + "");
            }

            // Both branches of this last check write the same split digits, so whatever the
            // earlier checks did, each tick ends up showing the values computed above.
            if (minutes > 0) {
                fRankTvDjsDay1.setText(d_1 + "");
                fRankTvDjsDay.setText(d + "");
                fRankTvDjsT1.setText(h_1 + "");
                fRankTvDjsT2.setText(h + "");
                fRankTvDjsM1.setText(m_1 + "");
                fRankTvDjsM2.setText(m + "");
                fRankTvDjsS1.setText(s_1 + "");
                fRankTvDjsS2.setText(s + "");
            } else {
                fRankTvDjsDay1.setText(d_1 + "");
                fRankTvDjsDay.setText(d + "");
                fRankTvDjsT1.setText(h_1 + "");
                fRankTvDjsT2.setText(h + "");
                fRankTvDjsM1.setText(m_1 + "");
                fRankTvDjsM2.setText(m + "");
                fRankTvDjsS1.setText(s_1 + "");
                fRankTvDjsS2.setText(s + "");
            }

        }

        @Override
        public void onFinish() {//计时完毕时触发
            // When the countdown ends, every digit is left at 0.
            fRankTvDjsDay1.setText("0");
            fRankTvDjsDay.setText("0");
            fRankTvDjsT1.setText("0");
            fRankTvDjsT2.setText("0");
            fRankTvDjsM1.setText("0");
            fRankTvDjsM2.setText("0");
            fRankTvDjsS1.setText("0");
            fRankTvDjsS2.setText("0");
        }
    }


}
