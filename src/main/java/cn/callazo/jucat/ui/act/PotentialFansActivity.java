/*
 * Lists fans in pages, with pull-to-refresh, load-more at the bottom, and a button that flips the
 * loaded rows between descending and ascending registration time. init reads the list type, uid
 * and time window from the intent and sends the first getFans_new request. Its callback either
 * replaces the list on page 1 or appends later pages, with nextPage tracking where load-more
 * resumes. initGoodsDataToView and the sort button share fansBeans and nextPage, so the sort sets
 * nextPage to 1 for a moment to force a full replace. The adapter's timers are cancelled when a
 * first page replaces the list and when the activity is destroyed.
 */
package cn.callazo.jucat.ui.act;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.adapter.FansAdapter;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.entity.TeamFansBean;
import cn.callazo.jucat.base.BaseActivity;
import cn.callazo.jucat.base.GsonUtil;
import cn.callazo.jucat.base.Lists;
import cn.callazo.jucat.entities.FansBean;
import cn.callazo.jucat.response.FansResponse;
import cn.callazo.jucat.utils.LogUtils;
import cn.callazo.jucat.view.ListSpacingItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PotentialFansActivity extends BaseActivity {
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.rlvDataLst)
    RecyclerView rlvDataLst;
    @BindView(R.id.a_potential_fans_tvJc)
    TextView tvJc;
    @BindView(R.id.a_protential_fans_tvPx)
    TextView tvPx;
    FansResponse fansResponse;
    FansAdapter mAdapter;
    private List<FansBean> fansBeans = new ArrayList<>();
    /**
     * type selects the request and the title: 3 and 2 have their own titles, and 0 makes init
     * finish the screen.
     */
    int type = 0;
    int typeZ = 0;
    int uid;//查询用户的id
    int time = 0;
    int nextPage = 1;
    String mobial = "";//手机号
    String level = "3";
    /**
     * isDown picks the next sort direction: false sorts by descending reg_time with the up icon,
     * true by ascending with the down icon, and each tap flips it.
     */
    boolean isDown=false;

    @Override
    public void init() {

        // Missing extras default to type 3, uid 0, time 0 and FANS_Z 0.
        type = getIntent().getIntExtra("type", 3);
        uid = getIntent().getIntExtra("uid", 0);
        time = getIntent().getIntExtra("time", 0);
        typeZ = getIntent().getIntExtra("FANS_Z", 0);
        // finish() does not return from init, so initView and the first request below still run
        // for type 0.
        if (type == 0) {
            App.toast(this, "参数错误");
            finish();
        }
        initView();
        // time is the int window from the intent sent as a string; level stays "3" and mobial
        // stays empty for every request from this screen.
        getFans_new(type+"",level,time+"",mobial,nextPage);
    }
    private void initView() {
        tvJc.setVisibility(View.GONE);
        tvJc.setSelected(true);
        initCategory();

        // Any other type keeps the layout's default title.
        if (type == 3) {
            setTitle(getString(R.string.title_my_team_qzfs));
        } else if (type == 2) {
            setTitle(getString(R.string.title_my_team_jsfs));
        }

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the callback take the replace path, which clears fansBeans
                // and cancels timers before the fresh rows go in.
                nextPage=1;
                getFans_new(type+"",level,time+"",mobial,nextPage);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // nextPage already points past the last loaded page, because onSuccess advanced
                // it.
                getFans_new(type+"",level,time+"",mobial,nextPage);
            }
        }, rlvDataLst);
    }

    private void initCategory() {
        // initCategory must run before setOnLoadMoreListener in initView, because mAdapter is
        // created here.
        fansBeans = new ArrayList<>();
        mAdapter = new FansAdapter(this);
        rlvDataLst.addItemDecoration(new ListSpacingItemDecoration(24));
        rlvDataLst.setLayoutManager(new LinearLayoutManager(this));
        rlvDataLst.setAdapter(mAdapter);
        // The empty view is inflated without a parent and shown by the adapter when it has no
        // rows; its invite button opens InviteFriendAct.
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_empty, null, false);
        mAdapter.setEmptyView(view);
        view.findViewById(R.id.btnInvite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mActivity, InviteFriendAct.class));
            }
        });
    }

    private void initGoodsDataToView(List<FansBean> datas) {
        // Only a first-page load clears the kept rows and stops running timers; with nextPage
        // above 1 the new rows are appended to fansBeans.
        if (nextPage == 1) {
            fansBeans.clear();
            if (mAdapter != null) {
                mAdapter.cancelAllTimers();
            }
        }
        for (FansBean fansBean : datas) {
            fansBean.setType(4);
            fansBean.setAgent_type(3);
            fansBeans.add(fansBean);
        }
        // The adapter receives datas itself, not the accumulated fansBeans, so it shows exactly
        // this batch.
        mAdapter.setNewData(datas);
    }


    private void getFans_new(String type, String level, String time, String mobial, int pageNum) {
        // The uid sent is always the logged-in user's, not the uid extra; the empty string fills
        // the last filter argument.
        Api.api().getFans_new(App.get().getUser_2().getUid(), type, level, time, pageNum, mobial, "", new SimpleRequestListener<TeamFansBean>() {
            @Override
            public void onSuccess(TeamFansBean result) {
                // nextPage takes the page actually requested and is then advanced by one when rows
                // arrive. For example, after page 1 loads, nextPage is 2 and the next load-more
                // asks for page 2. An empty later page ends load-more and leaves nextPage
                // unchanged.
                nextPage=pageNum;
                LogUtils.e("Befoire_pageSize:==" + nextPage+"==>Count="+ result.getList().size() + "==>list=" + GsonUtil.toJson(result.getList()));
                List<FansBean> list = result.getList();
                // A first page replaces the adapter contents without calling loadMoreComplete, and
                // the next page to fetch becomes 2.
                if(nextPage == 1){
                    initGoodsDataToView(list);
                    nextPage++;
                }else{
                    // Example: with nextPage 2 and 10 rows returned, the rows are tagged, appended
                    // to fansBeans and the adapter, and nextPage becomes 3.
                    if (result.getList().size() > 0) {
                        for (FansBean fansBean : list) {
                            fansBean.setType(4);
                            fansBean.setAgent_type(3);
                            fansBeans.add(fansBean);
                        }
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        nextPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                }
                LogUtils.e("nextPage:==" + nextPage + "==>Count=" + mAdapter.getData().size()+"==>CountF="+fansBeans.size() + "list=" + GsonUtil.toJson(result.getList()));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoadingDialog();
                // Stopping the refresh spinner is posted to the view's message queue rather than
                // done directly in the callback.
                swipeRefresh.post(() -> {
                    swipeRefresh.setRefreshing(false);
                });
            }

            @Override
            public void onStart() {
                super.onStart();
                // The loading dialog is shown at the start of every request, including refreshes
                // and load-more.
                showLoadingDialog(mActivity, false);
            }
        });

    }
    /**
     * Builds the team query: uid falls back to the logged-in user when the extra is 0 or less, the
     * time argument is sent as sort, this.time as time, and mobile only when non-empty.
     */
    private void getData(String mobial, String level, String time) {
        HashMap<String, String> params = new HashMap<>();
        if (uid > 0) {
            params.put("uid", "" + uid);
        } else {
            params.put("uid", "" + App.get().getUser_2().getUid());
        }
        params.put("type", "" + type);
        params.put("time", "" + this.time);
        params.put("level", level);
        if (!TextUtils.isEmpty(time)) {
            params.put("sort", time);
        }
        if (!TextUtils.isEmpty(mobial)) {
            params.put("mobile", mobial);
        }
        App.get().getJuCatService().user_get_request_user_team_new(params).enqueue(new Callback<FansResponse>() {
            @Override
            public void onResponse(Call<FansResponse> call, Response<FansResponse> response) {
                fansResponse = response.body();
                if (fansResponse != null) {
                    if (Lists.isNotEmpty(fansResponse.getData())) {
                        initGoodsDataToView(fansResponse.getData());
                    } else {
                        //集合为空时，清空显示内容
                        fansBeans.clear();
                        // Only fansBeans is emptied here; the adapter is asked to redraw from its
                        // own data list.
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Retrofit gives a null body for a non-success HTTP status, which shows this
                    // toast; onFailure covers transport failures with a different toast.
                    App.toast(mActivity, getString(R.string.intenet_recived_des_sjhuyc));
                }
            }


            @Override
            public void onFailure(Call<FansResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
                App.toast(mActivity, getString(R.string.intenet_recived_des_sjhusb));

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any timers the adapter still runs so they do not outlive the screen.
        if (mAdapter != null) {
            mAdapter.cancelAllTimers();
        }
    }

    @Override
    public int layoutId() {
        return R.layout.a_potential_fans;
    }



    @OnClick({R.id.a_potential_fans_tvJc, R.id.a_protential_fans_tvPx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.a_potential_fans_tvJc:
                startActivity(new Intent(this, PubGuideDetailAct.class).putExtra("type", 4));
                break;
            case R.id.a_protential_fans_tvPx:
                /**
                 * 获取所有数据按时间排序
                 */
                int loadedPage=nextPage;
                // nextPage 1 makes initGoodsDataToView clear fansBeans and cancel timers; the
                // saved value is restored afterwards so load-more resumes at the same page.
                nextPage=1;
                // Rows are copied into a new list so the sort and the later clearing of fansBeans
                // act on separate lists and no loaded row is dropped.
                List<FansBean> list=Lists.newArrayList();
                fansBeans=mAdapter.getData();
                if(fansBeans!=null){
                    for (FansBean f:fansBeans){
                        f.setType(4);
                        list.add(f);
                    }
                }
                List<FansBean> sortedFans = null;
                Drawable drawable;
                if(isDown){
                   drawable=getResources().getDrawable(R.mipmap.ic_category_filter_down);
                    sortedFans=sortBy(list,1);
                }else{
                    drawable=getResources().getDrawable(R.mipmap.ic_category_filter_up);
                    sortedFans=sortBy(list,0);
                }
                initGoodsDataToView(sortedFans);
                nextPage=loadedPage;
                isDown=!isDown;
                tvPx.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                break;
        }
    }

    private List<FansBean> sortBy(List<FansBean> list,int type) {
        // Sorts in place and returns the same list. For type 1, times 100 and 250 give -150, so
        // 100 comes first; any other type reverses the sign. An exception while reading the times
        // makes the pair compare equal.
        Collections.sort(list, new Comparator<FansBean>() {
            @Override
            public int compare(FansBean o1, FansBean o2) {
                try {
                    long regTime1 = o1.getReg_time();
                    long regTime2 = o2.getReg_time();
                    //注册时间升序
                    if(type==1)
                        return (int)(regTime1-regTime2);
                    else
                    //注册时间降序
                        return (int)(regTime2-regTime1);
                } catch (Exception e) {
                    return 0;
                }
            }
        });
        return list;
    }
}
