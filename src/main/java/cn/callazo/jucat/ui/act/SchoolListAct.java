/*
 * Shows a paged list of business-school items for the category in the "cid" extra, titled with the
 * "name" extra. getSchoolListData fetches each page asynchronously: page 1 replaces the list,
 * later pages append to it, and empty results switch between the content layout and the empty
 * view. The page field is shared by the refresh and load-more handlers and the request callbacks.
 * Refresh resets it to 1, while load-more advances it and steps it back when nothing is requested
 * or the request fails. The last response body decides whether load-more asks for another page.
 */
package cn.callazo.jucat.ui.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import cn.callazo.jucat.adapter.SchoolContentAdapter;
import cn.callazo.jucat.entities.StudyClass;
import cn.callazo.jucat.response.SchoolListResponse;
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

public class SchoolListAct extends BaseAct implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.tvwTitle)
    TextView tvwTitle;
    @BindView(R.id.swipe_refresh)
    SmartRefreshLayout swipeRefresh;
    @BindView(R.id.rlvDataLst)
    RecyclerView rlvDataLst;
    @BindView(R.id.lltContent)
    LinearLayout lltContent;
    @BindView(R.id.rltNoGuessLike)
    RelativeLayout rltNoGuessLike;

    /**
     * Owned by this activity and shared with the adapter, so it is cleared and appended in place
     * and followed by notifyDataSetChanged rather than replaced.
     */
    private List<StudyClass> schoolContents;
    SchoolContentAdapter schoolContentAdapter;
    /**
     * Number of the page most recently requested, starting at 1.
     */
    private int page = 1;
    /**
     * Body of the most recent successful response, whichever page it was for; onLoadMore reads its
     * item count.
     */
    SchoolListResponse schoolListResponse;
    private int cid = 0;
    private String name = "";
    String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.HideSystemStatusBar(this);
        StatusUtil.setSystemStatus(this, true, true);
        setContentView(R.layout.act_school_list);
        ButterKnife.bind(this);
        // cid defaults to 0 when the extra is absent, so a missing cid and an explicit 0 both take
        // the error branch.
        cid = getIntent().getIntExtra("cid", 0);
        name = getIntent().getStringExtra("name");
        if (cid == 0 || TextUtils.isEmpty(name)) {
            App.toast(this, "参数错误");
            finish();
        }
        initView();
    }

    private void initView() {
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setImageResource(R.mipmap.ic_back);
        btnBack.setOnClickListener(this);
        tvwTitle.setText(name);

        schoolContents = new ArrayList<>();
        schoolContentAdapter = new SchoolContentAdapter(this, schoolContents);
        rlvDataLst.addItemDecoration(new ListSpacingItemDecoration(0));

        rlvDataLst.setLayoutManager(new LinearLayoutManager(this));
        rlvDataLst.setAdapter(schoolContentAdapter);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setOnLoadMoreListener(this);
        page = 1;
        getSchoolListData(cid, page);
    }

    private void initGoodsDataToView(List<StudyClass> studyClasses) {
        // This reads the page field, not the page of the finished request, so it relies on the
        // field still matching the page whose items arrived.
        if (page == 1) {
            schoolContents.clear();
        }
        schoolContents.addAll(studyClasses);
        schoolContentAdapter.notifyDataSetChanged();
    }

    private void getSchoolListData(int cid, int page) {
        Map<String, String> params = new HashMap<>();
        // Both values are sent as strings; for example, cid 5 and page 2 become id "5" and page
        // "2".
        params.put("id", cid + "");
        params.put("page", page + "");
        // Retrofit on Android delivers these callbacks on the main thread, so they update views
        // directly. Inside them, page means the method parameter, which shadows the field.
        App.get().getJuCatService().business_school_get_request_article_list(params).enqueue(new Callback<SchoolListResponse>() {
            @Override
            public void onResponse(Call<SchoolListResponse> call, Response<SchoolListResponse> response) {
                // The body is stored even when it holds no items, so a later load-more sees a
                // short page and stops.
                SchoolListAct.this.schoolListResponse = response.body();
                if (SchoolListAct.this.schoolListResponse != null) {
                    if (SchoolListAct.this.schoolListResponse.geteStudySchool() != null
                            && SchoolListAct.this.schoolListResponse.geteStudySchool().getStudySchools() != null
                            && SchoolListAct.this.schoolListResponse.geteStudySchool().getStudySchools().size() > 0) {
                        SchoolListAct.this.rltNoGuessLike.setVisibility(View.GONE);
                        SchoolListAct.this.lltContent.setVisibility(View.VISIBLE);
                        initGoodsDataToView(SchoolListAct.this.schoolListResponse.geteStudySchool().getStudySchools());
                    } else if (page > 1) {
                        swipeRefresh.setNoMoreData(true);
                        swipeRefresh.setEnableLoadMore(false);
                    } else {
                        // An empty or missing first page clears everything shown.
                        schoolContents.clear();
                        schoolContentAdapter.notifyDataSetChanged();
                        SchoolListAct.this.rltNoGuessLike.setVisibility(View.VISIBLE);
                        SchoolListAct.this.lltContent.setVisibility(View.GONE);
                    }
                } else {
                    // A missing body switches to the empty view but leaves both the list and the
                    // page field as they were.
                    SchoolListAct.this.rltNoGuessLike.setVisibility(View.VISIBLE);
                    SchoolListAct.this.lltContent.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(Call<SchoolListResponse> call, Throwable t) {
                // On network failure of page 1 the empty view replaces the content, and the list
                // is left unchanged. A failed later page keeps the content and steps page back.
                LogUtils.e( t.getMessage());
                if (page == 1) {
                    SchoolListAct.this.rltNoGuessLike.setVisibility(View.VISIBLE);
                    SchoolListAct.this.lltContent.setVisibility(View.GONE);
                } else if (SchoolListAct.this.page == page) {
                    SchoolListAct.this.page = page - 1;
                }
            }
        });
    }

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
            default:
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The load-more indicator is dismissed at once; the request itself finishes later in its
        // callback.
        refreshLayout.finishLoadMore();
        page++;
        if (schoolListResponse != null && schoolListResponse.geteStudySchool() != null
                && schoolListResponse.geteStudySchool().getStudySchools() != null) {
            // A full page means exactly 20 items, and only then is the next page requested. After
            // a 20-item response, page goes from 1 to 2 and page 2 is fetched. After a 7-item
            // response, page returns to 1, load-more is disabled and a toast says there is no
            // more.
            if (schoolListResponse.geteStudySchool().getStudySchools().size() == 20) {
                getSchoolListData(cid, page);
            } else {
                refreshLayout.setNoMoreData(true);
                refreshLayout.setEnableLoadMore(false);
                App.toast(this, "没有更多内容了！");
                page--;
            }
        } else {
            // With no usable last response, the increment is undone and nothing is requested.
            page--;
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh clears the no-more state left by load-more and re-enables it before asking again
        // for page 1, which then replaces the list.
        swipeRefresh.finishRefresh();
        swipeRefresh.setNoMoreData(false);
        swipeRefresh.setEnableLoadMore(true);
        page = 1;

        getSchoolListData(cid, page);
    }
}
