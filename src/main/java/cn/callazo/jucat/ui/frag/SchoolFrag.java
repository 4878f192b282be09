/*
 * Shows a grid of school categories, a horizontal list taken from the second category, and a paged
 * vertical list, with pull-to-refresh and load-more. onCreateView inflates once and calls
 * initView, which wires the adapters and asynchronously requests the category menu and page 1 of
 * the list. Menu responses go through initGoodsDataToView, list responses through
 * initGoodsListToView, and onRefresh and onLoadMore re-enter the same requests. The page field and
 * the last list response are shared between the paging callbacks and the network callbacks, and
 * onStart sends the user to the login screen whenever no user is stored.
 */
package cn.callazo.jucat.ui.frag;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.adapter.SchoolMenuAdapter;
import cn.callazo.jucat.adapter.StudyClassAdapter;
import cn.callazo.jucat.adapter.StudySchoolAdapter;
import cn.callazo.jucat.entities.SchoolMenu;
import cn.callazo.jucat.entities.StudyClass;
import cn.callazo.jucat.response.SchoolListResponse;
import cn.callazo.jucat.response.SchoolMenuResponse;
import cn.callazo.jucat.ui.BaseFrag;
import cn.callazo.jucat.ui.act.LoginAct;
import cn.callazo.jucat.ui.act.SchoolListAct;
import cn.callazo.jucat.ui.act.SearchAct;
import cn.callazo.jucat.utils.LogUtils;
import cn.callazo.jucat.view.GridSpacingItemDecoration;
import cn.callazo.jucat.view.ListSpacingItemDecoration;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SchoolFrag extends BaseFrag implements OnRefreshListener, OnLoadMoreListener {
    private View contentView;
    @BindView(R.id.swipe_refresh)
    SmartRefreshLayout swipeRefresh;
    @BindView(R.id.lltSearch)
    LinearLayout lltSearch;
    @BindView(R.id.rlvCategoryList)
    RecyclerView rlvCategoryList;
    @BindView(R.id.lltHotAll)
    LinearLayout lltHotAll;
    @BindView(R.id.rlvHotGoodsList)
    RecyclerView rlvHotGoodsList;
    @BindView(R.id.lltZhuanLan)
    LinearLayout lltZhuanLan;
    @BindView(R.id.rlvZhuanLanList)
    RecyclerView rlvZhuanLanList;
    @BindView(R.id.rlvGoodsList)
    RecyclerView rlvGoodsList;
    private SchoolMenuAdapter schoolMenuAdapter;
    private List<SchoolMenu> schoolMenus;
    private StudyClassAdapter hotClassAdapter;
    private List<StudyClass> hotClassList;
    private StudySchoolAdapter studySchoolAdapter;
    private List<StudyClass> studySchoolList;
    /**
     * Last list response of any page; onLoadMore uses its size to decide whether more pages exist.
     */
    SchoolListResponse schoolListResponse;
    /**
     * Page of the latest list request; onRefresh resets it to 1, onLoadMore raises it and lowers
     * it again when loading stops or fails.
     */
    private int page = 1;


    @Override
    public void onStart() {
        super.onStart();
        // Checked on every start, so the login screen reopens each time the fragment starts while
        // no user is stored; it is launched for a result with request code 100.
        if (App.get().getUser_2() == null) {
            Intent intent = new Intent(getActivity(), LoginAct.class);
            startActivityForResult(intent.putExtra("flag", "1"), 100);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        // Inflation, binding and the initial requests happen only on first creation; later
        // creations reuse the cached view and its loaded data.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.frag_school, container, false);
            ButterKnife.bind(this, contentView);
            initView();
        }

        // Detaches the cached view from any previous parent, since Android refuses to add a view
        // that already has one.
        ViewGroup viewGroup = (ViewGroup) contentView.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(contentView);
        }
        return contentView;
    }

    public void initView() {
        // Clicks on both rows are handled in onClick, and both refresh gestures in this fragment's
        // callbacks.
        lltSearch.setOnClickListener(this);
        lltHotAll.setOnClickListener(this);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setOnLoadMoreListener(this);

        schoolMenus = new ArrayList<>();
        schoolMenuAdapter = new SchoolMenuAdapter(getActivity(), schoolMenus);
        // Categories are laid out three per row.
        rlvCategoryList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rlvCategoryList.addItemDecoration(new GridSpacingItemDecoration(3, 20,
                false));
        rlvCategoryList.setAdapter(schoolMenuAdapter);


        hotClassList = new ArrayList<>();
        hotClassAdapter = new StudyClassAdapter(getActivity(), hotClassList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // The hot list scrolls sideways.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlvHotGoodsList.setLayoutManager(linearLayoutManager);
        rlvHotGoodsList.setAdapter(hotClassAdapter);

        studySchoolList = new ArrayList<>();
        studySchoolAdapter = new StudySchoolAdapter(getActivity(), studySchoolList);
        rlvGoodsList.addItemDecoration(new ListSpacingItemDecoration(3));
        rlvGoodsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rlvGoodsList.setAdapter(studySchoolAdapter);
        // The menu and the first list page are requested independently; either may arrive first
        // since they fill different lists.
        getSchoolMenuData();
        page = 1;
        getSchoolListData(page);
    }


    /**
     * The parameter shadows the field: this.schoolMenus is the adapter's backing list, refilled in
     * place so the adapter keeps seeing the same list object.
     */
    private void initGoodsDataToView(List<SchoolMenu> schoolMenus) {
        this.schoolMenus.clear();
        this.schoolMenus.addAll(schoolMenus);
        schoolMenuAdapter.notifyDataSetChanged();

        // the hot list shows the columns of the second menu entry
        if (schoolMenus.size() > 1 && schoolMenus.get(1).getColumn() != null
                && schoolMenus.get(1).getColumn().size() > 0) {
            // With fewer than two entries or no columns on the second, the hot list keeps its
            // previous contents, though it is still redrawn.
            hotClassList.clear();
            hotClassList.addAll(schoolMenus.get(1).getColumn());
        }
        hotClassAdapter.notifyDataSetChanged();
    }


    /**
     * The first page replaces the whole list. Later pages are appended.
     */
    private void initGoodsListToView(List<StudyClass> studyClasses) {
        // Reads the page field when the response arrives, not the page the request was made for.
        if (page == 1) {
            studySchoolList.clear();
        }
        studySchoolList.addAll(studyClasses);
        studySchoolAdapter.notifyDataSetChanged();
    }


    /**
     * Requests the menu with no parameters; an empty menu changes nothing and a missing body shows
     * an error toast.
     */
    private void getSchoolMenuData() {
        HashMap<String, String> hashMap = new HashMap<>();
        Call<SchoolMenuResponse> call = App.get().getJuCatService().business_school_get_request_school_column
                (hashMap);
        call.enqueue(new Callback<SchoolMenuResponse>() {
            @Override
            public void onResponse(Call<SchoolMenuResponse> call, Response<SchoolMenuResponse> response) {
                SchoolMenuResponse schoolMenuResponse = response.body();
                if (schoolMenuResponse != null) {
                    if (schoolMenuResponse.getSchoolMenus() != null && schoolMenuResponse.getSchoolMenus().size() >
                            0) {
                        initGoodsDataToView(schoolMenuResponse.getSchoolMenus());
                    }
                } else {
                    App.toast(mActivity, App.get().getString(R.string.intenet_recived_des_sjhuyc));
                }
            }

            @Override
            public void onFailure(Call<SchoolMenuResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
                App.toast(mActivity, App.get().getString(R.string.intenet_recived_des_sjhusb));
            }
        });
    }


    /**
     * The parameter shadows the page field; the failure callback uses both to decide whether to
     * roll the field back.
     */
    private void getSchoolListData(int page) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("page", "" + page);
        hashMap.put("type", "rand");
        Call<SchoolListResponse> call = App.get().getJuCatService().business_school_get_request_article_list
                (hashMap);
        call.enqueue(new Callback<SchoolListResponse>() {
            @Override
            public void onResponse(Call<SchoolListResponse> call, Response<SchoolListResponse> response) {
                schoolListResponse = response.body();
                if (schoolListResponse != null) {
                    // An empty or missing page leaves the list as it is, even for page 1, so the
                    // old items stay shown.
                    if (schoolListResponse.geteStudySchool() != null &&
                            schoolListResponse.geteStudySchool().getStudySchools() != null &&
                            schoolListResponse.geteStudySchool().getStudySchools().size() > 0) {
                        initGoodsListToView(schoolListResponse.geteStudySchool().getStudySchools());
                    }
                } else {
                    App.toast(mActivity, App.get().getString(R.string.intenet_recived_des_sjhuyc));
                }
            }

            @Override
            public void onFailure(Call<SchoolListResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
                // Only the most recent request rolls back. Example: page 4 fails while the field
                // is still 4, so it returns to 3 and the next load-more retries page 4.
                if (page > 1 && SchoolFrag.this.page == page) {
                    SchoolFrag.this.page = page - 1;
                }
                App.toast(mActivity, App.get().getString(R.string.intenet_recived_des_sjhusb));
            }
        });
    }


    /**
     * Ends the refresh animation at once, reopens load-more, and reloads both the menu and page 1
     * of the list.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        swipeRefresh.finishRefresh();
        swipeRefresh.setNoMoreData(false);//恢复上拉状态
        swipeRefresh.setEnableLoadMore(true);
        page = 1;
        getSchoolMenuData();
        getSchoolListData(page);
    }

    /**
     * Ends the load animation at once and decides from the last list response whether to request
     * the next page. Example: page 1 returned 20 items, so page 2 is requested; had it returned
     * 12, load-more would be switched off and page would go back to 1.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore();
        page++;
        if (schoolListResponse != null && schoolListResponse.geteStudySchool() != null &&
                schoolListResponse.geteStudySchool().getStudySchools() != null) {
            // Exactly 20 items is treated as a full page that may have a successor.
            if (schoolListResponse.geteStudySchool().getStudySchools().size() == 20) {
                getSchoolListData(page);
            } else {
                refreshLayout.setNoMoreData(true);
                refreshLayout.setEnableLoadMore(false);
                App.toast(getActivity(), "没有更多内容了！");
                page--;
            }
        } else {
            // No usable response yet, so the increment is undone and nothing is requested.
            page--;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lltSearch:
                startActivity(new Intent(getActivity(), SearchAct.class));
                break;
            case R.id.lltHotAll:
                // Opens the full list with a fixed cid of 2 and a fixed title passed as "name".
                startActivity(new Intent(getActivity(), SchoolListAct.class).putExtra("cid", 2).putExtra
                        ("name", "进阶到蜕变"));
                break;
            default:
                break;
        }
    }


}
