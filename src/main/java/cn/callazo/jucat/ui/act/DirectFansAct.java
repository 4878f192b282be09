/*
 * Shows a paged list of fans for one user, split into the levels ordinary, vip and service,
 * fetched from the server and narrowed by an optional mobile search. init reads the intent extras,
 * wires the list and refresh callbacks, then requests page 1 of level ordinary. Level tabs, the
 * search action, filter choices and pull-to-refresh reset page to 1 and call getData, while
 * load-more advances page first. getData's callback hands the body to initGoodsDataToView, which
 * fills the shared list and the three count labels. The fields page, level, search and
 * directUserResponse are shared state: getData sends page and level, and onLoadMore reads the last
 * stored response to decide whether another page exists.
 */
package cn.callazo.jucat.ui.act;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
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
import cn.callazo.jucat.adapter.DirectFansAdapter;
import cn.callazo.jucat.base.BaseActivity;
import cn.callazo.jucat.entities.DirectFans;
import cn.callazo.jucat.entities.EDirectUser;
import cn.callazo.jucat.response.DirectUserResponse;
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
 * Receives pull-to-refresh and load-more callbacks itself; the view fields below are filled by
 * DirectFansAct_ViewBinding before init runs.
 */
public class DirectFansAct extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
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
    @BindView(R.id.tvwVIPNum)
    TextView tvwVIPNum;
    @BindView(R.id.lltFounder)
    LinearLayout lltFounder;
    @BindView(R.id.tvwFounderNum)
    TextView tvwFounderNum;
    @BindView(R.id.lltFilter)
    LinearLayout lltFilter;
    @BindView(R.id.tvwFilter)
    TextView tvwFilter;
    @BindView(R.id.ivAdd)
    ImageView ivAdd;
    @BindView(R.id.swipeRefresh)
    SmartRefreshLayout swipeRefresh;
    @BindView(R.id.rlvDataLst)
    RecyclerView rlvDataLst;
    @BindView(R.id.rltNoContent)
    RelativeLayout rltNoContent;

    /**
     * Taken from the intent: 1 and 2 pick different titles and filter visibility, 0 makes init
     * close the screen, and the value is sent as the request's type.
     */
    int type = 0;
    /**
     * When above 0 the request is made for this uid, otherwise for the logged-in user held by App.
     */
    int uid;
    /**
     * Read from the FANS_Z extra and passed unchanged to the adapter.
     */
    int typeZ = 0;
    DirectFansAdapter directFansAdapter;
    /**
     * Backing list shared with the adapter; it is only cleared and refilled in place after
     * initCategory creates it, so the adapter always sees the same list.
     */
    private List<DirectFans> directFansList;
    /**
     * 1-based page sent to the server; when it is 1 the next result replaces the list instead of
     * appending to it.
     */
    int page = 1;
    /**
     * Kept in step with the trimmed text of etPhone by the text watcher, so every reload reuses
     * the current search text.
     */
    String search = "";
    /**
     * Current tab, one of ordinary, vip or service; it picks both the request's level and which
     * group of the response is shown.
     */
    String level = "";
    /**
     * Body of the latest response, stored even when null; onLoadMore reads it to judge whether
     * another page may exist.
     */
    DirectUserResponse directUserResponse;

    @Override
    public int layoutId() {
        return R.layout.act_direct_fans;
    }

    @Override
    public void init() {
        type = getIntent().getIntExtra("type", 0);
        uid = getIntent().getIntExtra("uid", 0);
        typeZ = getIntent().getIntExtra("FANS_Z", 0);
        // Without a type extra there is nothing valid to query, so a toast is shown and the screen
        // closes before any view or list setup.
        if (type == 0) {
            App.toast(this, "参数错误");
            finish();
            return;
        }
        initView();
        // level must be set before the first request because the callback reads it to choose the
        // ordinary group.
        level = "ordinary";
        getData("", "ordinary", "");
    }

    private void initView() {
        if (type == 1) {// 直属粉丝
            setTitle(getString(R.string.title_my_team_zsfs));
            lltFilter.setVisibility(View.VISIBLE);
        } else if (type == 2) { // 间属粉丝
            setTitle(getString(R.string.title_my_team_jsfs));
            lltFilter.setVisibility(View.GONE);
        }

        // Only afterTextChanged does work: it copies the trimmed text into search, so a later
        // reload does not reread the field.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                search = etPhone.getText().toString().trim();
            }
        });

        etPhone.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts either the keyboard's search action or a hardware Enter key-down; the
                // key-up of the same press falls through and returns false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    InputMethodManager imm = (InputMethodManager)
                            etPhone.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(
                            getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // A new search restarts at page 1 so the result replaces the list rather than
                    // being appended.
                    page = 1;
                    getData(search, level, "");
                    return true;
                }
                return false;
            }
        });

        initCategory();
    }

    /**
     * Must run before any response arrives, since initGoodsDataToView and the callback both use
     * directFansList and directFansAdapter.
     */
    private void initCategory() {
        directFansList = new ArrayList<>();
        directFansAdapter = new DirectFansAdapter(this, directFansList, typeZ);
        rlvDataLst.addItemDecoration(new ListSpacingItemDecoration(24));
        rlvDataLst.setLayoutManager(new LinearLayoutManager(this));
        rlvDataLst.setAdapter(directFansAdapter);

        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setOnLoadMoreListener(this);
    }

    /**
     * Merges one response into the list: page 1 clears it first, later pages append. Only the
     * group matching level is read, and each entry is tagged 1, 2 or 3 for ordinary, vip or
     * service before being added. For example, page 2 of vip with 20 entries grows the list by 20,
     * each new entry with type 2.
     */
    private void initGoodsDataToView(EDirectUser eDirectUser) {
        if (page == 1) {
            directFansList.clear();
        }
        if (level.equalsIgnoreCase("ordinary")) {
            if (eDirectUser.getOrdinary() != null) {
                // This local list shadows the field; this.directFansList is the adapter's list
                // that receives the entries.
                List<DirectFans> directFansList = eDirectUser.getOrdinary().getList();
                for (DirectFans directFans : directFansList) {
                    directFans.setType(1);
                    this.directFansList.add(directFans);
                }
            }
        } else if (level.equalsIgnoreCase("vip")) {
            if (eDirectUser.getVip() != null) {
                List<DirectFans> directFansList = eDirectUser.getVip().getList();
                for (DirectFans directFans : directFansList) {
                    directFans.setType(2);
                    this.directFansList.add(directFans);
                }
            }
        } else if (level.equalsIgnoreCase("service")) {
            if (eDirectUser.getService() != null) {
                List<DirectFans> directFansList = eDirectUser.getService().getList();
                for (DirectFans directFans : directFansList) {
                    directFans.setType(3);
                    this.directFansList.add(directFans);
                }
            }
        }

        // All three totals are shown whatever tab is active; a group absent from the response
        // shows 0.
        if (eDirectUser.getOrdinary() != null) {
            tvwNormalNum.setText("" + eDirectUser.getOrdinary().getTotal());
        } else {
            tvwNormalNum.setText("0");
        }
        if (eDirectUser.getVip() != null) {
            tvwVIPNum.setText("" + eDirectUser.getVip().getTotal());
        } else {
            tvwVIPNum.setText("0");
        }
        if (eDirectUser.getService() != null) {
            tvwFounderNum.setText("" + eDirectUser.getService().getTotal());
        } else {
            tvwFounderNum.setText("0");
        }
        // A full notify is used because entries may have been cleared as well as added.
        directFansAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the form map and enqueues the fans request; key is sent as mobile and sort only when
     * non-empty. It returns at once and the result is handled in the callback.
     */
    private void getData(String key, String cat, String sort) {
        Map<String, String> postMap = new HashMap<>();
        if (uid > 0) {
            postMap.put("uid", "" + uid);
        } else {
            // uid of 0 or below falls back to the logged-in user.
            postMap.put("uid", "" + App.get().getUser_2().getUid());
        }
        postMap.put("type", "" + type);
        postMap.put("level", cat);
        postMap.put("page", "" + page);
        if (!TextUtils.isEmpty(key)) {
            postMap.put("mobile", key);
        }
        if (!TextUtils.isEmpty(sort)) {
            postMap.put("sort", sort);
        }
        // The logged-in user's token and login time go with every request, whichever uid is
        // queried.
        postMap.put("token", App.get().getUser_2().getToken());
        postMap.put("loginTime", App.get().getUser_2().getLogin_time() + "");

        App.get().getJuCatService().user_get_request_user_fans(postMap).enqueue(new Callback<DirectUserResponse>() {
            @Override
            public void onResponse(Call<DirectUserResponse> call, Response<DirectUserResponse> response) {
                // Stored before any check so onLoadMore sees the latest outcome, including a null
                // body.
                directUserResponse = response.body();
                if (directUserResponse != null) {
                    if (directUserResponse.geteDirectUser() != null) {
                        rltNoContent.setVisibility(View.GONE);
                        lltContent.setVisibility(View.VISIBLE);
                        initGoodsDataToView(directUserResponse.geteDirectUser());
                    } else {
                        directFansList.clear();
                        directFansAdapter.notifyDataSetChanged();
                        rltNoContent.setVisibility(View.VISIBLE);
                        lltContent.setVisibility(View.GONE);
                        tvwNormalNum.setText("0");
                        tvwVIPNum.setText("0");
                        tvwFounderNum.setText("0");
                    }
                } else {
                    // With a null body the list is not cleared, only hidden behind the empty view.
                    rltNoContent.setVisibility(View.VISIBLE);
                    lltContent.setVisibility(View.GONE);
                    tvwNormalNum.setText("0");
                    tvwVIPNum.setText("0");
                    tvwFounderNum.setText("0");
                }
            }

            @Override
            public void onFailure(Call<DirectUserResponse> call, Throwable t) {
                // A failed call logs the message, shows a toast, hides the content and zeroes the
                // counts, leaving the list entries in place.
                LogUtils.e(t.getMessage());
                App.toast(mActivity, getString(R.string.intenet_recived_des_sjhusb));
                rltNoContent.setVisibility(View.VISIBLE);
                lltContent.setVisibility(View.GONE);
                tvwNormalNum.setText("0");
                tvwVIPNum.setText("0");
                tvwFounderNum.setText("0");
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Each of the three select methods highlights its tab, greys the other two, sets filter
     * visibility, resets paging and load-more state, sets level and reloads page 1.
     */
    private void selectNormal() {
        lltNormal.setBackgroundResource(R.drawable.team_index_rect1);
        tvwNormalNum.setTextColor(Color.parseColor("#A97826"));
        lltVip.setBackgroundResource(R.drawable.team_index_rect2);
        tvwVIPNum.setTextColor(Color.parseColor("#999999"));
        lltFounder.setBackgroundResource(R.drawable.team_index_rect2);
        tvwFounderNum.setTextColor(Color.parseColor("#999999"));

        lltFilter.setVisibility(View.VISIBLE);
        page = 1;
        // Clears the no-more-data state that onLoadMore may have set while another tab was active.
        swipeRefresh.setNoMoreData(false);
        swipeRefresh.setEnableLoadMore(true);
        level = "ordinary";
        getData(search, level, "");
    }

    private void selectVIP() {
        lltNormal.setBackgroundResource(R.drawable.team_index_rect2);
        tvwNormalNum.setTextColor(Color.parseColor("#999999"));
        lltVip.setBackgroundResource(R.drawable.team_index_rect1);
        tvwVIPNum.setTextColor(Color.parseColor("#A97826"));
        lltFounder.setBackgroundResource(R.drawable.team_index_rect2);
        tvwFounderNum.setTextColor(Color.parseColor("#999999"));

        lltFilter.setVisibility(View.VISIBLE);
        page = 1;
        swipeRefresh.setNoMoreData(false);
        swipeRefresh.setEnableLoadMore(true);
        level = "vip";
        getData(search, level, "");
    }

    private void selectFounder() {
        lltNormal.setBackgroundResource(R.drawable.team_index_rect2);
        tvwNormalNum.setTextColor(Color.parseColor("#999999"));
        lltVip.setBackgroundResource(R.drawable.team_index_rect2);
        tvwVIPNum.setTextColor(Color.parseColor("#999999"));
        lltFounder.setBackgroundResource(R.drawable.team_index_rect1);
        tvwFounderNum.setTextColor(Color.parseColor("#A97826"));

        // The filter is hidden only on the service tab.
        lltFilter.setVisibility(View.GONE);
        page = 1;
        swipeRefresh.setNoMoreData(false);
        swipeRefresh.setEnableLoadMore(true);
        level = "service";
        getData(search, level, "");
    }

    /**
     * Bound to these four views by DirectFansAct_ViewBinding; each id routes to its own handler.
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
     * Shows the filter popup under tvwFilter. Either choice updates the label and reloads page 1
     * with the current search and level; the sort argument passed is empty.
     */
    private void popFilter() {
        PopupArrow pm = new PopupArrow(this);
        pm.setBlurBackgroundEnable(false);
        pm.setBackground(null);
        pm.setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM);
        pm.showPopupWindow(tvwFilter);

        pm.setChooseListener(new PopupArrow.ChooseListener() {
            @Override
            public void onChoose(int pos) {
                switch (pos) {
                    case PopupArrow.ChooseListener.WHICH_YJ:
                        tvwFilter.setText("贡献佣金");
                        page = 1;
                        getData(search, level, "");
                        break;
                    case PopupArrow.ChooseListener.WHICH_RT:
                        tvwFilter.setText("注册时间");
                        page = 1;
                        getData(search, level, "");
                        break;
                }
            }
        });
    }

    /**
     * Advances page, then requests it only if the last response's group for the current level held
     * exactly 20 entries; otherwise it turns load-more off, shows a toast and steps page back.
     * Example: page 1 gave 20 vip entries, so page becomes 2 and is fetched; if page 2 gives 7,
     * the next pull raises page to 3, sees 7, stops, and page returns to 2.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The loading indicator is stopped at once; it does not wait for the request that may
        // follow.
        refreshlayout.finishLoadMore();
        page++;
        if (directUserResponse != null && directUserResponse.geteDirectUser() != null) {
            if (level.equalsIgnoreCase("ordinary")) {
                if (directUserResponse.geteDirectUser().getOrdinary() != null
                        && directUserResponse.geteDirectUser().getOrdinary().getList().size() == 20) {
                    getData(search, level, "");
                } else {
                    refreshlayout.setNoMoreData(true);
                    refreshlayout.setEnableLoadMore(false);
                    App.toast(this, "没有更多内容了！");
                    page--;
                }
            } else if (level.equalsIgnoreCase("vip")) {
                if (directUserResponse.geteDirectUser().getVip() != null
                        && directUserResponse.geteDirectUser().getVip().getList().size() == 20) {
                    getData(search, level, "");
                } else {
                    refreshlayout.setNoMoreData(true);
                    refreshlayout.setEnableLoadMore(false);
                    App.toast(this, "没有更多内容了！");
                    page--;
                }
            } else if (level.equalsIgnoreCase("service")) {
                if (directUserResponse.geteDirectUser().getService() != null
                        && directUserResponse.geteDirectUser().getService().getList().size() == 20) {
                    getData(search, level, "");
                } else {
                    refreshlayout.setNoMoreData(true);
                    refreshlayout.setEnableLoadMore(false);
                    App.toast(this, "没有更多内容了！");
                    page--;
                }
            }
        } else {
            // Without a usable last response nothing is requested and page is restored.
            page--;
        }

    }

    /**
     * Re-enables load-more and reloads page 1, so the list is replaced when the result arrives.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        swipeRefresh.finishRefresh();
        swipeRefresh.setNoMoreData(false);
        swipeRefresh.setEnableLoadMore(true);
        page = 1;
        getData(search, level, "");
    }
}
