/*
 * Shows a paged goods list for one time window of the current day, with a horizontal row of slot
 * entries above it. onCreate binds the views, and initView picks the window holding the current
 * time and fetches page 1. A slot tap arrives through mHandler, sets a new window and reloads page
 * 1. Pull-to-refresh reloads page 1, and load-more asks for the next page only while earlier pages
 * came back full. The fields page, start_time, end_time and categoryGoodsList are shared by all
 * these paths, and the list also backs the adapter.
 */
package cn.callazo.jucat.ui.act;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.adapter.SecKillAdapter;
import cn.callazo.jucat.adapter.TimeTopAdapter;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.utill.ToastUtil;
import cn.callazo.jucat.base.Lists;
import cn.callazo.jucat.entities.Miaosha;
import cn.callazo.jucat.entities.TimeEntity;
import cn.callazo.jucat.ui.BaseAct;
import cn.callazo.jucat.utils.AppUtil;
import cn.callazo.jucat.utils.StatusBarUtil;
import cn.callazo.jucat.view.ListSpacingItemDecoration;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SeckillAct extends BaseAct implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.rlvTimeList)
    RecyclerView rlvTimeList;
    @BindView(R.id.swipeRefresh)
    SmartRefreshLayout swipeRefresh;
    @BindView(R.id.rlvRecommendGoodsList)
    RecyclerView rlvRecommendGoodsList;

    /**
     * Bounds of the selected window, stored already divided by 1000; refresh and load-more resend
     * them unchanged, so they must not be scaled again there.
     */
    long start_time = 0;
    long end_time = 0;
    private TimeTopAdapter timeAdapter;
    private List<TimeEntity> timeEntities;
    /**
     * Shares the categoryGoodsList instance, so changes to that list appear once
     * notifyDataSetChanged is called.
     */
    SecKillAdapter guessLikeAdapter;
    private List<Miaosha> categoryGoodsList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.HideSystemStatusBar(this);
        // The layout must be set before ButterKnife.bind, and initView runs after binding because
        // it uses the bound views.
        setContentView(R.layout.act_seckill);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        btnBack.setVisibility(View.VISIBLE);
        // The activity is the listener; onClick finishes it when this button is tapped.
        btnBack.setOnClickListener(this);

        categoryGoodsList = new ArrayList<>();
        guessLikeAdapter = new SecKillAdapter(this, categoryGoodsList);
        rlvRecommendGoodsList.addItemDecoration(new ListSpacingItemDecoration(20));
        rlvRecommendGoodsList.setLayoutManager(new LinearLayoutManager(this));
        rlvRecommendGoodsList.setAdapter(guessLikeAdapter);

        // The slot row is built before the first fetch, and its adapter receives mHandler to
        // report slot taps.
        initTime();
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setOnLoadMoreListener(this);
        // page is 0 as a field default; setting 1 here makes the first response replace the list
        // rather than append to it.
        page = 1;
        // Picks the band holding the current time: 00:00-10:00, 10:00-12:00, 12:00-15:00,
        // 15:00-20:00 or 20:00-24:00, with each start inclusive and each end exclusive. At 13:30,
        // for example, the third branch sets today 12:00 to today 15:00. If no branch matches,
        // both bounds keep their prior values, which are 0 on the first run.
        if (AppUtil.getCurrentTime() >= AppUtil.getFormatTime("00:00") &&
                AppUtil.getCurrentTime() < AppUtil.getFormatTime("10:00")){
            start_time = AppUtil.formatStringToDate(AppUtil.getCurrentDay() + " 00:00", "yyyy-MM-dd HH:mm");
            end_time =  AppUtil.formatStringToDate(AppUtil.getCurrentDay() + " 10:00", "yyyy-MM-dd HH:mm");
        }
        else if (AppUtil.getCurrentTime() >= AppUtil.getFormatTime("10:00") &&
                AppUtil.getCurrentTime() < AppUtil.getFormatTime("12:00")){
            start_time = AppUtil.formatStringToDate(AppUtil.getCurrentDay() + " 10:00", "yyyy-MM-dd HH:mm");
            end_time =  AppUtil.formatStringToDate(AppUtil.getCurrentDay() + " 12:00", "yyyy-MM-dd HH:mm");
        }
        else if (AppUtil.getCurrentTime() >= AppUtil.getFormatTime("12:00") &&
                AppUtil.getCurrentTime() < AppUtil.getFormatTime("15:00")){
            start_time = AppUtil.formatStringToDate(AppUtil.getCurrentDay() + " 12:00", "yyyy-MM-dd HH:mm");
            end_time =  AppUtil.formatStringToDate(AppUtil.getCurrentDay() + " 15:00", "yyyy-MM-dd HH:mm");
        }
        else if (AppUtil.getCurrentTime() >= AppUtil.getFormatTime("15:00") &&
                AppUtil.getCurrentTime() < AppUtil.getFormatTime("20:00")){
            start_time = AppUtil.formatStringToDate(AppUtil.getCurrentDay() + " 15:00", "yyyy-MM-dd HH:mm");
            end_time =  AppUtil.formatStringToDate(AppUtil.getCurrentDay() + " 20:00", "yyyy-MM-dd HH:mm");
        }
        else if (AppUtil.getCurrentTime() >= AppUtil.getFormatTime("20:00") &&
                AppUtil.getCurrentTime() < AppUtil.getFormatTime("24:00")){
            start_time = AppUtil.formatStringToDate(AppUtil.getCurrentDay() + " 20:00", "yyyy-MM-dd HH:mm");
            end_time =  AppUtil.formatStringToDate(AppUtil.getCurrentDay() + " 24:00", "yyyy-MM-dd HH:mm");
        }
        // Integer division by 1000 drops any remainder, so 12345 would be sent as 12.
        start_time = start_time/1000;
        end_time =  end_time/1000;
        getMiaoshaGoodsData(page, start_time, end_time);
    }

    /**
     * Fills the slot row from TimeEntity.getTimeData() and lays it out horizontally; the adapter
     * posts taps to mHandler, which changes the window.
     */
    private void initTime () {
        timeEntities = new ArrayList<>();
        timeEntities.addAll(TimeEntity.getTimeData());
        timeAdapter = new TimeTopAdapter(this, timeEntities, mHandler);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlvTimeList.setLayoutManager(manager);
        rlvTimeList.setAdapter(timeAdapter);
    }
    /**
     * Reads the field page, not the request's argument: on page 1 the list is cleared, so a
     * refresh or slot change replaces the goods, while later pages append.
     */
    private void initGoodsDataToView(List<Miaosha> goodsList) {
        if (page == 1) {
            categoryGoodsList.clear();
        }

        categoryGoodsList.addAll(goodsList);
        guessLikeAdapter.notifyDataSetChanged();
    }

    /**
     * Sends page as p along with both bounds and uid, using "0" when App has no user. The loading
     * dialog shows from onStart until onFinish, and a successful result goes to
     * initGoodsDataToView.
     */
    private void getMiaoshaGoodsData(int page, long start_time, long end_time) {
        Map<String, String> options = new HashMap<>();
        options.put("p", page + "");
        options.put("start_time", "" + start_time);
        options.put("end_time","" + end_time);
        if (App.get().getUser_2() != null) {
            options.put("uid", App.get().getUser_2().getUid());
        } else {
            options.put("uid", "0");
        }
        Api.api().tb_buying_goods_get_request_index(options, new SimpleRequestListener<List<Miaosha>>() {
            @Override
            public void onSuccess(List<Miaosha> miaoshaList) {
                // When Lists.isNotEmpty reports false, the result becomes an empty list with a
                // toast, so initGoodsDataToView still runs and on page 1 clears the old goods.
                if (!Lists.isNotEmpty(miaoshaList)) {
                    miaoshaList = new ArrayList<>();
                    ToastUtil.makeToast("数据为空！");
                }
                initGoodsDataToView(miaoshaList);
            }

            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog(mActivity, false);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Built when the activity is constructed, so the no-argument Handler uses that thread's
     * Looper; only what == 1 is handled, with msg.obj cast to TimeEntity.
     */
    private Handler mHandler = new Handler () {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                final TimeEntity timeEntity = (TimeEntity) msg.obj;
                page = 1;
                // Slot labels are matched case-insensitively against the five band starts and map
                // to the same windows that initView uses.
                if (timeEntity.getTime().equalsIgnoreCase("00:00")) {
                    start_time = AppUtil.formatStringToDate(AppUtil.getCurrentDay() + " 00:00", "yyyy-MM-dd HH:mm");
                    end_time =  AppUtil.formatStringToDate(AppUtil.getCurrentDay() + " 10:00", "yyyy-MM-dd HH:mm");
                }
                else if (timeEntity.getTime().equalsIgnoreCase("10:00")){
                    start_time = AppUtil.formatStringToDate(AppUtil.getCurrentDay() + " 10:00", "yyyy-MM-dd HH:mm");
                    end_time =  AppUtil.formatStringToDate(AppUtil.getCurrentDay() + " 12:00", "yyyy-MM-dd HH:mm");
                }
                else if (timeEntity.getTime().equalsIgnoreCase("12:00")){
                    start_time = AppUtil.formatStringToDate(AppUtil.getCurrentDay() + " 12:00", "yyyy-MM-dd HH:mm");
                    end_time =  AppUtil.formatStringToDate(AppUtil.getCurrentDay() + " 15:00", "yyyy-MM-dd HH:mm");
                } else if (timeEntity.getTime().equalsIgnoreCase("15:00")) {
                    start_time = AppUtil.formatStringToDate(AppUtil.getCurrentDay() + " 15:00", "yyyy-MM-dd HH:mm");
                    end_time =  AppUtil.formatStringToDate(AppUtil.getCurrentDay() + " 20:00", "yyyy-MM-dd HH:mm");
                } else if (timeEntity.getTime().equalsIgnoreCase("20:00")) {
                    start_time = AppUtil.formatStringToDate(AppUtil.getCurrentDay() + " 20:00", "yyyy-MM-dd HH:mm");
                    end_time =  AppUtil.formatStringToDate(AppUtil.getCurrentDay() + " 24:00", "yyyy-MM-dd HH:mm");
                }
                start_time = start_time/1000;
                end_time =  end_time/1000;
                getMiaoshaGoodsData(page, start_time, end_time);
            }
        };
    };
    /**
     * Current page number, shared by the fetch, the list merge and the refresh and load-more
     * handlers.
     */
    private int page;
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                finish();
                break;
        }

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The load-more indicator is closed at once rather than when the request ends.
        refreshLayout.finishLoadMore();
        page++;
        if (!categoryGoodsList.isEmpty()) {
            // The next page is requested only while every earlier page came back full at 20 items.
            // With 20 goods shown, page becomes 2 and 20 == (2 - 1) * 20, so page 2 is fetched.
            // With 15 goods the check fails, load-more is turned off and page goes back to 1.
            if (categoryGoodsList.size() == (page - 1) * 20) {
                getMiaoshaGoodsData(page, start_time, end_time);
            } else {
                refreshLayout.setNoMoreData(true);
                refreshLayout.setEnableLoadMore(false);
                App.toast(this, "没有更多内容了！");
                page--;
            }
        } else {
            // With nothing loaded, page is restored and no request is made.
            page--;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clears the no-more state and re-enables the load-more that onLoadMore may have turned
        // off, then reloads page 1 with the current window.
        swipeRefresh.finishRefresh();
        swipeRefresh.setNoMoreData(false);
        swipeRefresh.setEnableLoadMore(true);
        page = 1;
        getMiaoshaGoodsData(1, start_time, end_time);
    }
}
