/*
 * Shows a paged list of the signed-in user's fans, split into three levels ("ordinary", "vip",
 * "service") that the user switches between with three tabs, plus an optional mobile-number
 * search. Every load goes through getData, which sends the user's uid, token and login time, the
 * intent's type, a level and the page to the fan service. Its callback either passes the payload
 * to initGoodsDataToView or shows the empty view with all three counts at zero. The fields level,
 * page and search are shared state: tab taps, refresh and search reset page to 1, load-more raises
 * it, and the list is cleared only on page 1 so later pages append.
 */
package cn.callazo.jucat.ui.act;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.adapter.InDirectFansAdapter;
import cn.callazo.jucat.entities.DirectFans;
import cn.callazo.jucat.entities.EDirectUser;
import cn.callazo.jucat.response.DirectUserResponse;
import cn.callazo.jucat.ui.BaseAct;
import cn.callazo.jucat.utils.LogUtils;
import cn.callazo.jucat.utils.StatusBarUtil;
import cn.callazo.jucat.view.ListSpacingItemDecoration;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
   间推粉丝
 */
public class InDirectFansAct extends BaseAct implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.tvwTitle)
    TextView tvwTitle;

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


    @BindView(R.id.swipeRefresh)
    SmartRefreshLayout swipeRefresh;
    @BindView(R.id.rlvDataLst)
    RecyclerView rlvDataLst;
    @BindView(R.id.rltNoContent)
    RelativeLayout rltNoContent;
    @BindView(R.id.rltSearch)
    RelativeLayout rltSearch;

    // 缓存列表数据
    private List<DirectFans> directFansList;
    /**
     * Built in initCategory over directFansList; each change to that list is followed by
     * notifyDataSetChanged.
     */
    InDirectFansAdapter directFansAdapter;
    /**
     * Last response body, kept so onLoadMore can judge from the previous page whether another
     * exists; null before the first response and after a response with no body.
     */
    DirectUserResponse directUserResponse;

    /**
     * Read from the intent extra "type": 0 (absent) closes the screen, 1 and 2 pick the title, and
     * the value is also sent to the server as-is.
     */
    int type = 0;
    /**
     * One-based page number sent with each request.
     */
    int page = 1;

    /**
     * Trimmed search text, updated on every edit but sent only when a request is made.
     */
    String search = "";
    /**
     * Level key that chooses which group of the response fills the list.
     */
    String level = "";

    /**
     * Views are bound before the extra is read, and the first load is the ordinary level with no
     * search text.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.HideSystemStatusBar(this);
        StatusUtil.setSystemStatus(this, true, true);
        setContentView(R.layout.act_indirect_fans);
        ButterKnife.bind(this);

        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            App.toast(this, "参数错误");
            // Returning after finish keeps initView and the first request from running on a
            // closing screen.
            finish();
            return;
        }

        initView();
        level = "ordinary";
        getData("", "ordinary");
    }

    /**
     * Sets the title from type (no title is set for other values), routes clicks on the back
     * button and tabs to onClick, records search text, and builds the list through initCategory.
     */
    private void initView(){
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setImageResource(R.mipmap.ic_high_back);
        btnBack.setOnClickListener(this);

        if (type == 1) {
            tvwTitle.setText(getString(R.string.title_my_team_zsfs));
        } else if (type == 2) {
            tvwTitle.setText(getString(R.string.title_my_team_jsfs));
        }

        lltNormal.setOnClickListener(this);
        lltVip.setOnClickListener(this);
        lltFounder.setOnClickListener(this);

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Only records the text; no request is made while typing.
            @Override
            public void afterTextChanged(Editable s) {
                search = etPhone.getText().toString().trim();
            }
        });

        // 按下键盘的搜索
        etPhone.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Matches the IME search action, or an Enter key press.
                if(actionId == EditorInfo.IME_ACTION_SEARCH || (event != null
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // Hides the keyboard through the focused view's window token, then reloads
                    // from page 1 with the current text and level; returning true consumes the
                    // action.
                    InputMethodManager imm = (InputMethodManager)etPhone.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    page = 1;
                    getData(search, level);
                    return true;

                }
                // Any other action is left to default handling.
                return false;
            }
        });

        initCategory();
    }


    /**
     * Registers this activity as both refresh and load-more listener, so onRefresh and onLoadMore
     * drive paging.
     */
    private void initCategory(){
        directFansList = new ArrayList<>();
        directFansAdapter = new InDirectFansAdapter(this, directFansList);
        rlvDataLst.addItemDecoration(new ListSpacingItemDecoration(24));
        rlvDataLst.setLayoutManager(new LinearLayoutManager(this));
        rlvDataLst.setAdapter(directFansAdapter);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setOnLoadMoreListener(this);
    }

    /**
     * Adds the group matching level to the list, clearing first only on page 1: with level "vip"
     * on page 2, the rows already shown stay and the new vip rows follow. All three tab counts
     * come from each group's total whatever the level, with 0 for a missing group.
     */
    private void initGoodsDataToView(EDirectUser eDirectUser) {
        if (page == 1) {
            directFansList.clear();
        }

        if (level.equalsIgnoreCase("ordinary")) {
            if (eDirectUser.getOrdinary() != null) {
                directFansList.addAll(eDirectUser.getOrdinary().getList());
            }
        } else if (level.equalsIgnoreCase("vip")) {
            if (eDirectUser.getVip() != null) {
                directFansList.addAll(eDirectUser.getVip().getList());
            }
        } else if (level.equalsIgnoreCase("service")) {
            if (eDirectUser.getService() != null) {
                directFansList.addAll(eDirectUser.getService().getList());
            }
        }


        if (eDirectUser.getOrdinary() != null) {
            tvwNormalNum.setText("" + eDirectUser.getOrdinary().getTotal());
        } else {
            tvwNormalNum.setText("" + 0);
        }
        if (eDirectUser.getVip() != null) {
            tvwVIPNum.setText("" + eDirectUser.getVip().getTotal());
        } else {
            tvwVIPNum.setText("" + 0);
        }
        if (eDirectUser.getService() != null) {
            tvwFounderNum.setText("" + eDirectUser.getService().getTotal());
        } else {
            tvwFounderNum.setText("" + 0);
        }

        directFansAdapter.notifyDataSetChanged();
    }




    /**
     * Builds the request from the signed-in user, type, the given level and the field page;
     * "mobile" is added only for non-empty kw. The call is asynchronous, so the result arrives
     * later on the callback.
     */
    private void getData(String kw, String level) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", "" + App.get().getUser_2().getUid());
        params.put("type", "" + type);
        params.put("level", level);
        params.put("page", "" + page);
        if (!TextUtils.isEmpty(kw)) {
            params.put("mobile", kw);
        }
        params.put("token", App.get().getUser_2().getToken());
        params.put("loginTime", "" + App.get().getUser_2().getLogin_time());

        App.get().getJuCatService().user_get_request_user_fans(params).enqueue(new Callback<DirectUserResponse>() {
            @Override
            public void onResponse(Call<DirectUserResponse> call, Response<DirectUserResponse> response) {
                // Stored even when null, which makes onLoadMore stop paging.
                directUserResponse = response.body();
                if (directUserResponse != null) {
                    if (directUserResponse.geteDirectUser() != null) {
                        rltNoContent.setVisibility(View.GONE);
                        lltContent.setVisibility(View.VISIBLE);

                        initGoodsDataToView(directUserResponse.geteDirectUser());
                    } else {
                        // A body without a payload clears the list as well as the counts.
                        directFansList.clear();
                        directFansAdapter.notifyDataSetChanged();

                        rltNoContent.setVisibility(View.VISIBLE);
                        lltContent.setVisibility(View.GONE);

                        tvwNormalNum.setText("" + 0);
                        tvwVIPNum.setText("" + 0);
                        tvwFounderNum.setText("" + 0);
                    }
                } else {
                    // With no body at all, as Retrofit gives for an unsuccessful status, the
                    // counts are zeroed and the empty view shown, but the list itself is kept.
                    rltNoContent.setVisibility(View.VISIBLE);
                    lltContent.setVisibility(View.GONE);

                    tvwNormalNum.setText("" + 0);
                    tvwVIPNum.setText("" + 0);
                    tvwFounderNum.setText("" + 0);
                }

            }

            @Override
            public void onFailure(Call<DirectUserResponse> call, Throwable t) {
                // On failure the previous directUserResponse stays in place, so onLoadMore still
                // judges from the last response that did arrive.
                LogUtils.e(t.getMessage());
                App.toast(mActivity, getString(R.string.intenet_recived_des_sjhusb));

                rltNoContent.setVisibility(View.VISIBLE);
                lltContent.setVisibility(View.GONE);

                tvwNormalNum.setText("" + 0);
                tvwVIPNum.setText("" + 0);
                tvwFounderNum.setText("" + 0);
            }
        });
    }


    /**
     * These lifecycle overrides add nothing beyond the superclass.
     */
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
     * Highlights the ordinary tab and greys the other two, switches level, resets the page, and
     * re-enables load-more, which onLoadMore may have turned off, before reloading with the
     * current search text.
     */
    private void selectNormal(){
        lltNormal.setBackgroundResource(R.drawable.team_index_rect1);
        tvwNormalNum.setTextColor(Color.parseColor("#A97826"));

        lltVip.setBackgroundResource(R.drawable.team_index_rect2);
        tvwVIPNum.setTextColor(Color.parseColor("#999999"));

        lltFounder.setBackgroundResource(R.drawable.team_index_rect2);
        tvwFounderNum.setTextColor(Color.parseColor("#999999"));

        level = "ordinary";
        page = 1;
        swipeRefresh.setNoMoreData(false);
        swipeRefresh.setEnableLoadMore(true);
        getData(search, "ordinary");
    }

    /**
     * Same steps as selectNormal for the "vip" level.
     */
    private void selectVIP(){
        lltNormal.setBackgroundResource(R.drawable.team_index_rect2);
        tvwNormalNum.setTextColor(Color.parseColor("#999999"));

        lltVip.setBackgroundResource(R.drawable.team_index_rect1);
        tvwVIPNum.setTextColor(Color.parseColor("#A97826"));

        lltFounder.setBackgroundResource(R.drawable.team_index_rect2);
        tvwFounderNum.setTextColor(Color.parseColor("#999999"));

        level = "vip";
        page = 1;
        swipeRefresh.setNoMoreData(false);
        swipeRefresh.setEnableLoadMore(true);
        getData(search, "vip");
    }

    /**
     * Same steps; the founder tab maps to the "service" level.
     */
    private void selectFounder(){
        lltNormal.setBackgroundResource(R.drawable.team_index_rect2);
        tvwNormalNum.setTextColor(Color.parseColor("#999999"));

        lltVip.setBackgroundResource(R.drawable.team_index_rect2);
        tvwVIPNum.setTextColor(Color.parseColor("#999999"));

        lltFounder.setBackgroundResource(R.drawable.team_index_rect1);
        tvwFounderNum.setTextColor(Color.parseColor("#A97826"));

        level = "service";
        page = 1;
        swipeRefresh.setNoMoreData(false);
        swipeRefresh.setEnableLoadMore(true);
        getData(search, "service");
    }



    /**
     * Receives clicks from the back button and the three tabs, whose listeners initView set to
     * this activity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.lltNormal:
                selectNormal();
                break;
            case R.id.lltVip:
                selectVIP();
                break;
            case R.id.lltFounder:
                selectFounder();
                break;

        }
    }

    /**
     * Ends the loading animation at once, then raises page and requests it only if the previous
     * response held exactly 20 rows for the current level. For example, after 20 vip rows page
     * goes from 1 to 2 and a request is sent; after 13 rows page returns to 1, load-more is
     * disabled and a toast is shown.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore();
        page++;
        // No previous payload: undo the increment and request nothing.
        if (directUserResponse == null || directUserResponse.geteDirectUser() == null) {
            page--;
            return;
        }
        if (level.equalsIgnoreCase("ordinary")) {
            if (directUserResponse.geteDirectUser().getOrdinary() != null
                    && directUserResponse.geteDirectUser().getOrdinary().getList().size() == 20) {
                getData(search, level);
            } else {
                refreshLayout.setNoMoreData(true);
                refreshLayout.setEnableLoadMore(false);
                App.toast(this, "没有更多内容了！");
                page--;
            }
        } else if (level.equalsIgnoreCase("vip")) {
            if (directUserResponse.geteDirectUser().getVip() != null
                    && directUserResponse.geteDirectUser().getVip().getList().size() == 20) {
                getData(search, level);
            } else {
                refreshLayout.setNoMoreData(true);
                refreshLayout.setEnableLoadMore(false);
                App.toast(this, "没有更多内容了！");
                page--;
            }
        } else if (level.equalsIgnoreCase("service")) {
            if (directUserResponse.geteDirectUser().getService() != null
                    && directUserResponse.geteDirectUser().getService().getList().size() == 20) {
                getData(search, level);
            } else {
                refreshLayout.setNoMoreData(true);
                refreshLayout.setEnableLoadMore(false);
                App.toast(this, "没有更多内容了！");
                page--;
            }
        }
    }

    /**
     * Stops the indicator immediately, re-enables load-more and reloads page 1 of the current
     * level and search, which initGoodsDataToView then uses to replace the list.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        swipeRefresh.finishRefresh();
        swipeRefresh.setNoMoreData(false);
        swipeRefresh.setEnableLoadMore(true);
        page = 1;
        getData(search, level);
    }


}
