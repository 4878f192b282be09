/*
 * Shows a school screen with a three-column menu grid, a horizontal strip of featured classes and
 * a paged article list, all inside a pull-to-refresh layout. The view is built once in
 * onCreateView, and its initView wires each adapter to a list field and then starts the menu
 * request and the first article page. Network callbacks copy their results into those list fields
 * and notify the adapters. The last article response and the page counter are shared between the
 * load callbacks and onLoadMore, which uses the size of that response to decide whether another
 * page may exist. On every resume the clipboard text is read and, if it is new, posted as a search
 * event.
 */
package cn.callazo.jucat.ui.frag;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.SimpleEvent;
import cn.callazo.jucat.SimpleEventType;
import cn.callazo.jucat.adapter.SchoolMenuAdapter;
import cn.callazo.jucat.adapter.StudyClassAdapter;
import cn.callazo.jucat.adapter.StudySchoolAdapter;
import cn.callazo.jucat.entities.SchoolMenu;
import cn.callazo.jucat.entities.StudyClass;
import cn.callazo.jucat.response.SchoolListResponse;
import cn.callazo.jucat.response.SchoolMenuResponse;
import cn.callazo.jucat.ui.BaseFrag;
import cn.callazo.jucat.ui.act.SchoolListAct;
import cn.callazo.jucat.ui.act.SearchAct;
import cn.callazo.jucat.utils.ClipBoardUtil;
import cn.callazo.jucat.utils.LogUtils;
import cn.callazo.jucat.utils.PrefsManager;
import cn.callazo.jucat.view.GridSpacingItemDecoration;
import cn.callazo.jucat.view.ListSpacingItemDecoration;
import cn.callazo.jucat.view.SearchDialog;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own refresh, load-more and click listener; onClick only handles the two ids
 * registered in initView.
 */
public class SchoolNewFrag extends BaseFrag implements OnRefreshListener,
        OnLoadMoreListener {

    @BindView(R.id.tvwTitle)
    TextView tvwTitle;
    @BindView(R.id.smartRefreshLayout)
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

    /**
     * Cached root view, kept across view recreation so that inflating, binding and the first
     * requests happen only once per fragment instance.
     */
    private View contentView;
    private SchoolMenuAdapter schoolMenuAdapter;
    private List<SchoolMenu> schoolMenus;

    private StudyClassAdapter hotClassAdapter;
    private List<StudyClass> hotClassList;

    private StudySchoolAdapter studySchoolAdapter;
    private List<StudyClass> studySchoolList;

    /**
     * Last article response received, read by onLoadMore to judge whether the previous page was
     * full; it stays null until the first response arrives.
     */
    SchoolListResponse schoolListResponse;
    /**
     * Current article page, starting at 1; onLoadMore advances it and onRefresh resets it.
     */
    private int page = 1;

    private SearchDialog searchDialog;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflating and binding only when nothing is cached keeps the list state and avoids
        // sending the requests again when the fragment is shown again.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.frag_school_new, container,
                    false);
            ButterKnife.bind(this, contentView);
            initView();
        }

        // A cached view may still be attached to its old parent, and a view can have only one
        // parent, so it is detached before it is returned for reattachment.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }

        return contentView;
    }

    /**
     * Holds the extracted clipboard text in a field so the posted Runnable can read it later.
     */
    String content = "";

    /**
     * Returns early when the clipboard equals the value stored under the "copy" preference, so
     * text that was already handled is not searched again.
     */
    private void getClipboardData() {
        //读取剪切板内容
        String aa = ClipBoardUtil.paste();
        String copy = PrefsManager.get().getString("copy");
        if (TextUtils.equals(copy, aa)) {
            return;
        }
        // For share text that holds the short-link host and an opening bracket before a closing
        // one, only the text between the first pair is kept; for example, a link followed by the
        // bracketed word abc gives abc. Any other text is used whole.
        if (aa.contains("https://m.tb.cn") && aa.contains("【") && aa.contains("】") && aa.indexOf("】") > aa.indexOf("【")) {
            int s = aa.indexOf("【");
            int e = aa.indexOf("】");
            // s + 1 skips the opening bracket and e is exclusive, so neither bracket ends up in
            // the result.
            content = aa.substring(s + 1, e);
        } else {
            content = aa;
        }

        // The check runs as a task posted to the decor view, so it happens on the UI thread after
        // the current work; the empty and literal "null" checks keep meaningless text from being
        // posted as a search.
        getActivity().getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(content) && !content.equalsIgnoreCase("null")) {
                    EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_SEARCH_CODE, content));
                }
            }
        });
    }

    /**
     * Sets the primary clip to itself and then sets null text through setText. Any exception is
     * swallowed, so the call never fails for the caller.
     */
    public static void clearClipboard() {
        ClipboardManager cbm = (ClipboardManager) App.get().getSystemService(Context.CLIPBOARD_SERVICE);
        if (cbm != null) {
            try {
                ClipData cd = cbm.getPrimaryClip();
                cbm.setPrimaryClip(cd);
                cbm.setText(null);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Runs once, from onCreateView after binding, so every bound view is non-null here. Each
     * adapter gets the same list object that a field holds, so callbacks change its contents in
     * place and then only call notifyDataSetChanged.
     */
    public void initView() {
        searchDialog = new SearchDialog(getActivity());
        tvwTitle.setText("商学院");

        lltSearch.setOnClickListener(this);
        lltHotAll.setOnClickListener(this);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setOnLoadMoreListener(this);


        schoolMenus = new ArrayList<>();
        schoolMenuAdapter = new SchoolMenuAdapter(getActivity(), schoolMenus);
        rlvCategoryList.setLayoutManager(new GridLayoutManager(getActivity(),
                3));
        // The decoration is added only here; because initView runs once per view, the spacing is
        // never added twice.
        rlvCategoryList.addItemDecoration(new GridSpacingItemDecoration(3, 20, false));
        rlvCategoryList.setAdapter(schoolMenuAdapter);

        hotClassList = new ArrayList<>();
        hotClassAdapter = new StudyClassAdapter(getActivity(), hotClassList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlvHotGoodsList.setLayoutManager(linearLayoutManager);
        rlvHotGoodsList.setAdapter(hotClassAdapter);


        studySchoolList = new ArrayList<>();
        studySchoolAdapter = new StudySchoolAdapter(getActivity(), studySchoolList);
        rlvGoodsList.addItemDecoration(new ListSpacingItemDecoration(3));
        rlvGoodsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rlvGoodsList.setAdapter(studySchoolAdapter);
        // The menu request and the first article page are sent together; their callbacks may
        // arrive in either order because they fill different lists.
        getSchoolMenuData();
        page = 1;
        getSchoolListData(page);
    }

    /**
     * Replaces the menu grid with the given list, then fills the featured strip from the first
     * menu's column list. Callers pass a non-empty list, because get(0) would throw otherwise. If
     * the first menu has no columns, the strip keeps its previous items.
     */
    private void initGoodsDataToView(List<SchoolMenu> goodsBeans) {
        schoolMenus.clear();
        schoolMenus.addAll(goodsBeans);
        schoolMenuAdapter.notifyDataSetChanged();
        if (!(goodsBeans.get(0).getColumn() == null || goodsBeans.get(0).getColumn().size() <= 0)) {
            hotClassList.clear();
            hotClassList.addAll(goodsBeans.get(0).getColumn());
        }
        hotClassAdapter.notifyDataSetChanged();
    }

    /**
     * The first page replaces the whole article list. Later pages are appended.
     */
    private void initGoodsListToView(List<StudyClass> goodsBeans) {
        // This reads the field, not the requested page. onLoadMore has already advanced the field
        // by the time a later page arrives, so it is 1 only for the first load or a refresh.
        if (page == 1) {
            studySchoolList.clear();
        }
        studySchoolList.addAll(goodsBeans);
        studySchoolAdapter.notifyDataSetChanged();
    }

    /**
     * Sends an empty parameter map. A null body shows an error toast, while a body without menus
     * leaves the screen unchanged.
     */
    private void getSchoolMenuData() {
        HashMap<String, String> map = new HashMap<>();
        App.get().getJuCatService()
                .business_school_get_request_school_column(map)
                .enqueue(new Callback<SchoolMenuResponse>() {
                    @Override
                    public void onResponse(Call<SchoolMenuResponse> call,
                                           Response<SchoolMenuResponse> response) {
                        SchoolMenuResponse schoolMenuResponseResponse = response.body();
                        if (schoolMenuResponseResponse != null) {
                            if (schoolMenuResponseResponse.getSchoolMenus() != null && schoolMenuResponseResponse.getSchoolMenus().size() > 0) {
                                initGoodsDataToView(schoolMenuResponseResponse.getSchoolMenus());
                            }
                        } else {
                            App.toast(mActivity,
                                    App.get().getString(R.string.intenet_recived_des_sjhuyc));
                        }
                    }

                    @Override
                    public void onFailure(Call<SchoolMenuResponse> call,
                                          Throwable t) {
                        LogUtils.e(t.getMessage());
                        App.toast(mActivity,
                                App.get().getString(R.string.intenet_recived_des_sjhusb));
                    }
                });
    }

    /**
     * The parameter page shadows the field. The failure callback compares the two to tell whether
     * the failed request is still the latest one.
     */
    private void getSchoolListData(int page) {
        String type = "rand";
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("type", type);
        App.get().getJuCatService()
                .business_school_get_request_article_list(map)
                .enqueue(new Callback<SchoolListResponse>() {

                    @Override
                    public void onResponse(Call<SchoolListResponse> call,
                                           Response<SchoolListResponse> response) {
                        // The response is stored even when it is null or empty, so onLoadMore
                        // always judges from the latest page; a null body makes it refuse further
                        // pages until a later response arrives.
                        schoolListResponse = response.body();
                        if (schoolListResponse != null) {
                            if (schoolListResponse.geteStudySchool() != null && schoolListResponse.geteStudySchool().getStudySchools() != null && schoolListResponse.geteStudySchool().getStudySchools().size() > 0) {
                                initGoodsListToView(schoolListResponse.geteStudySchool().getStudySchools());
                            }
                        } else {
                            App.toast(mActivity,
                                    App.get().getString(R.string.intenet_recived_des_sjhuyc));
                        }
                    }

                    @Override
                    public void onFailure(Call<SchoolListResponse> call,
                                          Throwable t) {
                        LogUtils.e(t.getMessage());
                        // A failed later page rolls the field back by one, but only when no newer
                        // request has moved it. For example, page 3 fails while the field is still
                        // 3, so the field becomes 2 and the next load-more asks for page 3 again.
                        if (page > 1 && SchoolNewFrag.this.page == page) {
                            SchoolNewFrag.this.page = page - 1;
                        }
                        App.toast(mActivity,
                                App.get().getString(R.string.intenet_recived_des_sjhusb));
                    }
                });
    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // finishRefresh is called at once, so the spinner stops before the data arrives;
        // re-enabling load-more undoes the end-of-list state that onLoadMore may have set.
        swipeRefresh.finishRefresh();
        swipeRefresh.setNoMoreData(false);
        swipeRefresh.setEnableLoadMore(true);
        page = 1;
        getSchoolMenuData();
        getSchoolListData(page);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e("SCHOOL Resume");
        // The clipboard is checked on every resume, so text copied in another app is picked up
        // when the user comes back.
        getClipboardData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Only a full page of 20 items suggests that more may follow, so the next page is
        // requested after a full page; otherwise the end is marked and load-more is switched off.
        // The counter is rolled back whenever no request is sent: with page 2 holding 14 items,
        // page goes to 3 and then back to 2.
        refreshlayout.finishLoadMore();
        page++;
        // With no stored response, or one without a list, there is nothing to continue from.
        if (schoolListResponse == null
                || schoolListResponse.geteStudySchool() == null
                || schoolListResponse.geteStudySchool()
                .getStudySchools() == null) {
            page--;
        } else {
            if (schoolListResponse.geteStudySchool()
                    .getStudySchools().size() == 20)
                getSchoolListData(page);
            else {
                refreshlayout.setNoMoreData(true);
                refreshlayout.setEnableLoadMore(false);
                App.toast(getActivity(), "没有更多内容了！");
                page--;
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lltSearch:
                startActivity(new Intent(getActivity(), SearchAct.class));
                break;
            case R.id.lltHotAll:
                // Opens the list screen with a fixed cid of 1 and a fixed display name.
                startActivity(new Intent(getActivity(), SchoolListAct.class).putExtra("cid", 1).putExtra("name", "0基础入门"));
                break;
            default:
                break;
        }
    }
}
