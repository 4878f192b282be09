/*
 * Shows a paged list of the current user's fans, filtered by type, level tab, time and an optional
 * mobile search, and keeps three per-tier counters. init reads the intent extras, sets up the
 * views and loads level "0". Two request paths fill the same list. getFans_new calls Api with
 * nextPage and sort. getData calls a map-based service and is used by pull-to-refresh and the
 * filter popup. Both paths feed initGoodsDataToView, which clears the list on page 1 and tags
 * items by level. Tab clicks, search and refresh reset nextPage to 1 before requesting, so the
 * response replaces the list rather than extending it.
 */
package cn.callazo.jucat.ui.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.adapter.FansAdapter;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.entity.TeamFansBean;
import cn.callazo.jucat.base.BaseActivity;
import cn.callazo.jucat.entities.FansBean;
import cn.callazo.jucat.response.FansResponse;
import cn.callazo.jucat.utils.LogUtils;
import cn.callazo.jucat.view.ListSpacingItemDecoration;
import cn.callazo.jucat.view.PopupArrow;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import razerdp.basepopup.BasePopupWindow;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 直推粉丝
 */
public class DirectFansAddNewActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.rltSearch)
    RelativeLayout rltSearch;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.lltContent)
    LinearLayout lltContent;
    @BindView(R.id.lltNormal)
    LinearLayout lltNormal;
    @BindView(R.id.tvwNormalNum)
    TextView tvwNormalNum;
    @BindView(R.id.lltVip)
    LinearLayout lltVip;
    @BindView(R.id.lltFilter)
    LinearLayout lltFilter;
    @BindView(R.id.tvwVIPNum)
    TextView tvwVIPNum;
    @BindView(R.id.lltFounder)
    LinearLayout lltFounder;
    @BindView(R.id.tvwFounderNum)
    TextView tvwFounderNum;
    @BindView(R.id.tvwFilter)
    TextView tvwFilter;

    @BindView(R.id.ivAdd)
    ImageView ivAdd;
    @BindView(R.id.swipeRefresh)
    SmartRefreshLayout swipeRefresh;
    @BindView(R.id.rlvDataLst)
    RecyclerView rlvDataLst;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.lltTab)
    LinearLayout lltTab;

    /**
     * Receives the fansBeans list through setNewData, so later appends to fansBeans show up after
     * notifyDataSetChanged.
     */
    FansAdapter mAdapter;
    /**
     * Shared by initGoodsDataToView and the append loop in onSuccess. initCategory replaces this
     * initial instance before any request runs.
     */
    private List<FansBean> fansBeans = new ArrayList<>();

    /**
     * type comes from the intent extra: 1 and 2 pick the title, and it is sent as a string by both
     * request paths. uid is read only by getData, which sends it when it is above 0 and otherwise
     * sends the logged-in user's uid.
     */
    int type = 0, uid;
    int typeZ = 0;
    /**
     * Sent as a string in both request paths. It is 0 when the extra is absent.
     */
    int time = 0;
    /**
     * The page number to request. 1 means the next result replaces the
     * list, and each successful non-empty page moves it up by one.
     */
    int nextPage = 1;
    /**
     * Holds the trimmed search text. afterTextChanged updates it on every edit, so a tab click or
     * refresh also uses whatever is typed, even without pressing search.
     */
    String mobial = "";
    /**
     * Holds "0", "1" or "2" for the normal, VIP and founder tabs. initGoodsDataToView maps these
     * to item types 1, 2 and 3 and to the matching counter.
     */
    String level = "";
    /**
     * Passed to getFans_new. Nothing in this class assigns it, so it stays an empty string.
     */
    String sort = "";
    /**
     * Holds the last body returned by getData, or null if the call had no body.
     */
    FansResponse fansResponse;

    @Override
    public void init() {
        // getIntExtra returns the default 0 when an extra is missing, so type 0 means no usable
        // type was passed.
        type = getIntent().getIntExtra("type", 0);
        uid = getIntent().getIntExtra("uid", 0);
        time = getIntent().getIntExtra("time", 0);
        typeZ = getIntent().getIntExtra("FANS_Z", 0);
        if (type == 0) {
            App.toast(this, "参数错误");
            finish();
        }
        if (type == 1) {
            setTitle(getString(R.string.title_my_team_zsfs));
        } else if (type == 2) {
            setTitle(getString(R.string.title_my_team_jsfs));
        }
        // Must run before the first request, because onSuccess and initGoodsDataToView use
        // mAdapter, which is created in initCategory.
        initView();
        // Starting on "0" matches the normal tab, so the first batch is tagged type 1 and counted
        // in tvwNormalNum.
        level = "0";
        getFans_new(type + "", level, time + "", mobial);
    }

    private void initView() {
        // Only afterTextChanged does work. It copies the field's trimmed text into mobial; the
        // other two callbacks are empty.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable sequence) {
                mobial = etPhone.getText().toString().trim();
            }
        });
        etPhone.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the IME search action or an enter key press. Returning true consumes the
                // event so the editor does not act on it as well.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // Hides the keyboard before the search request so the results are not covered.
                    InputMethodManager imm = (InputMethodManager) etPhone.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // Resetting to page 1 makes the search result replace the current list instead
                    // of being appended.
                    nextPage = 1;
                    getFans_new(type + "", level, time + "", mobial);
                    return true;
                }
                return false;
            }
        });
        initCategory();
    }
    /**
     * Sets up the list, its empty state and the refresh listeners. It is called once, from
     * initView.
     */
    private void initCategory() {
        fansBeans = new ArrayList<>();
        mAdapter = new FansAdapter(this);
        // Adds a 24-unit gap between rows. The unit is whatever ListSpacingItemDecoration uses.
        rlvDataLst.addItemDecoration(new ListSpacingItemDecoration(24));
        rlvDataLst.setLayoutManager(new LinearLayoutManager(this));
        // The adapter shows this view while the list is empty. Its btnInvite button opens
        // InviteFriendAct.
        View emptyView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_empty, null, false);
        mAdapter.setEmptyView(emptyView);
        TextView tvNull = emptyView.findViewById(R.id.btnInvite);
        tvNull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mActivity, InviteFriendAct.class));
            }
        });
        // The activity is both the refresh and the load-more listener; see onRefresh and
        // onLoadMore below.
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setOnLoadMoreListener(this);
    }

    /**
     * Clears fansBeans only when nextPage is 1; otherwise the batch is appended. Each item gets a
     * type from level, and the matching counter shows this batch's size, not the list total. For
     * example, level "1" with 5 items tags all 5 as type 2 and sets tvwVIPNum to "5". A level
     * outside "0" to "2" adds nothing.
     */
    private void initGoodsDataToView(List<FansBean> lst) {
        if (nextPage == 1) {
            fansBeans.clear();
        }
        if (level.equalsIgnoreCase("0")) {
            for (FansBean fansBean : lst) {
                fansBean.setType(1);
                fansBeans.add(fansBean);
            }
            tvwNormalNum.setText(lst.size() + "");
        } else if (level.equalsIgnoreCase("1")){
            for (FansBean fansBean : lst) {
                fansBean.setType(2);
                fansBeans.add(fansBean);
            }
            tvwVIPNum.setText(lst.size() + "");
        } else if (level.equalsIgnoreCase("2")){
            for (FansBean fansBean : lst) {
                fansBean.setType(3);
                fansBeans.add(fansBean);
            }
            tvwFounderNum.setText(lst.size() + "");
        }
        // Hands the adapter the same fansBeans instance that the append loop in onSuccess later
        // extends.
        mAdapter.setNewData(fansBeans);
    }

    /**
     * The type, level and time parameters shadow the fields. The uid sent is always the logged-in
     * user's, not the uid extra. The page comes from the nextPage field and the sort from the sort
     * field. The loading dialog opens in onStart and closes in onFinish.
     */
    private void getFans_new(String type, String level, String time, String mobile) {
        Api.api().getFans_new(App.get().getUser_2().getUid(), type, level, time, nextPage, mobile, sort, new SimpleRequestListener<TeamFansBean>() {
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

            @Override
            public void onSuccess(TeamFansBean teamFansBean) {
                // The first page goes through initGoodsDataToView and then moves nextPage to 2.
                // Later pages are appended.
                if (nextPage == 1) {
                    initGoodsDataToView(teamFansBean.getList());
                    nextPage++;
                } else {
                    // Appended items are tagged type 4 whatever the level, and none of the
                    // counters is updated. Trace: page 1 returns 20 items and nextPage becomes 2.
                    // Page 2 returns 20 more, they are appended, and nextPage becomes 3. Page 3
                    // returns none, so loadMoreEnd runs and nextPage stays 3.
                    for (FansBean item : teamFansBean.getList()) {
                        item.setType(4);
                        fansBeans.add(item);
                    }
                    mAdapter.notifyDataSetChanged();
                    // A non-empty page advances the page number. An empty page ends load-more and
                    // leaves nextPage where it is.
                    if (teamFansBean.getList().size() > 0) {
                        mAdapter.loadMoreComplete();
                        nextPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                }
            }
        });
    }

    /**
     * Builds the query map from the fields and the arguments. sort and mobile are left out of the
     * map when they are empty, and the uid extra is preferred when it is positive.
     */
    private void getData(String mobile, String level, String sort) {
        Map<String, String> map = new HashMap<>();
        if (uid > 0) {
            map.put("uid", uid + "");
        } else {
            map.put("uid", App.get().getUser_2().getUid() + "");
        }
        map.put("type", type + "");
        map.put("time", time + "");
        map.put("level", level);
        if (!TextUtils.isEmpty(sort)) {
            map.put("sort", sort);
        }
        if (!TextUtils.isEmpty(mobile)) {
            map.put("mobile", mobile);
        }
        // The call is asynchronous. Retrofit on Android delivers onResponse and onFailure on the
        // main thread, which is why they can touch views directly.
        App.get().getJuCatService().user_get_request_user_team_new(map).enqueue(new Callback<FansResponse>() {

            @Override
            public void onResponse(Call<FansResponse> call, Response<FansResponse> response) {
                fansResponse = response.body();
                if (null != fansResponse) {
                    // Non-null data goes through initGoodsDataToView, so whether the list is
                    // replaced depends on nextPage. Null data empties the list and zeroes all
                    // three counters.
                    if (null != fansResponse.getData()) {
                        initGoodsDataToView(fansResponse.getData());
                    } else {
                        fansBeans.clear();
                        mAdapter.notifyDataSetChanged();
                        tvwNormalNum.setText("0");
                        tvwVIPNum.setText("0");
                        tvwFounderNum.setText("0");
                    }
                } else {
                    // A null body zeroes the counters but leaves the current list in place.
                    tvwNormalNum.setText("0");
                    tvwVIPNum.setText("0");
                    tvwFounderNum.setText("0");
                }
            }

            @Override
            public void onFailure(Call<FansResponse> call, Throwable t) {
                // On failure the list is kept, the error is logged and toasted, and all three
                // counters are set to "0".
                LogUtils.e(t.getMessage());
                App.toast(mActivity, getString(R.string.intenet_recived_des_sjhusb));
                tvwNormalNum.setText("0");
                tvwVIPNum.setText("0");
                tvwFounderNum.setText("0");
            }
        });
    }

    @Override
    public int layoutId() {
        return R.layout.act_direct_fans;
    }

    @Override
    public boolean supportActionbar() {
        return true;
    }

    /**
     * The binding class wires the four views to this method through debouncing click listeners.
     */
    @OnClick({R.id.lltNormal, R.id.lltVip, R.id.lltFounder, R.id.lltFilter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lltNormal:
                selectNormal();
                break;
            case R.id.lltVip:
                selectVIP();
                break;
            case R.id.lltFounder:
                selectFounder();
                break;
            case R.id.lltFilter:
                popFilter();
                break;
        }
    }

    /**
     * Highlights the chosen tab with rect1 and gold text and greys the other two with rect2. It
     * then shows the filter, sets level, resets to page 1 and reloads. selectVIP and selectFounder
     * follow the same steps.
     */
    private void selectNormal() {
        lltNormal.setBackgroundResource(R.drawable.team_index_rect1);
        tvwNormalNum.setTextColor(Color.parseColor("#A97826"));
        lltVip.setBackgroundResource(R.drawable.team_index_rect2);
        tvwVIPNum.setTextColor(Color.parseColor("#999999"));
        lltFounder.setBackgroundResource(R.drawable.team_index_rect2);
        tvwFounderNum.setTextColor(Color.parseColor("#999999"));
        lltFilter.setVisibility(View.VISIBLE);
        level = "0";
        nextPage = 1;
        getFans_new(type + "", level, time + "", mobial);
    }

    private void selectVIP() {
        lltNormal.setBackgroundResource(R.drawable.team_index_rect2);
        tvwNormalNum.setTextColor(Color.parseColor("#999999"));
        lltVip.setBackgroundResource(R.drawable.team_index_rect1);
        tvwVIPNum.setTextColor(Color.parseColor("#A97826"));
        lltFounder.setBackgroundResource(R.drawable.team_index_rect2);
        tvwFounderNum.setTextColor(Color.parseColor("#999999"));
        lltFilter.setVisibility(View.VISIBLE);
        level = "1";
        nextPage = 1;
        getFans_new(type + "", level, time + "", mobial);
    }

    private void selectFounder() {
        lltNormal.setBackgroundResource(R.drawable.team_index_rect2);
        tvwNormalNum.setTextColor(Color.parseColor("#999999"));
        lltVip.setBackgroundResource(R.drawable.team_index_rect2);
        tvwVIPNum.setTextColor(Color.parseColor("#999999"));
        lltFounder.setBackgroundResource(R.drawable.team_index_rect1);
        tvwFounderNum.setTextColor(Color.parseColor("#A97826"));
        // The founder tab hides the filter row, unlike the other two tabs.
        lltFilter.setVisibility(View.GONE);
        level = "2";
        nextPage = 1;
        getFans_new(type + "", level, time + "", mobial);
    }

    /**
     * Shows the popup below tvwFilter and attaches the choice listener after showing it. Both
     * choices set the label, reset to page 1 and reload through getData with an empty sort, so
     * they differ only in the label text.
     */
    private void popFilter() {
        PopupArrow arrow = new PopupArrow(this);
        arrow.setBlurBackgroundEnable(false);
        arrow.setBackground(null);
        arrow.setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM);
        arrow.showPopupWindow(tvwFilter);
        arrow.setChooseListener(new PopupArrow.ChooseListener() {
            @Override
            public void onChoose(int index) {
                switch (index) {
                    case PopupArrow.ChooseListener.WHICH_YJ:
                        tvwFilter.setText("贡献佣金");
                        nextPage = 1;
                        getData(mobial, level, "");
                        break;
                    case PopupArrow.ChooseListener.WHICH_RT:
                        tvwFilter.setText("注册时间");
                        nextPage = 1;
                        getData(mobial, level, "");
                        break;
                }
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Ends the load-more indicator immediately and advances nextPage.
        refreshLayout.finishLoadMore();
        nextPage++;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Stops the refresh spinner at once, clears the no-more-data flag and re-enables
        // load-more. It then resets to page 1 so the getData result replaces the list.
        swipeRefresh.finishRefresh();
        swipeRefresh.setNoMoreData(false);
        swipeRefresh.setEnableLoadMore(true);
        nextPage = 1;
        getData(mobial, level, "");
    }
}
