/*
 * Screen that searches goods through one of four platform radio buttons and shows hot tags, saved
 * search history and paged results. A query can start from the intent extra, a hot or history tag,
 * the action button, a platform switch, a sort tab or a clipboard prompt shown on resume. Each
 * path sets the page and sort fields, then calls one of three search methods chosen by the checked
 * button. Every search response records the query in the local tag table, replaces or appends to
 * the shared goods list, and is kept in searchContentResponse for onLoadMore.
 */
package cn.callazo.jucat.ui.act;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.App;
import cn.callazo.jucat.GlideApp;
import cn.callazo.jucat.R;
import cn.callazo.jucat.adapter.SearchAdapter;
import cn.callazo.jucat.app.utill.PddUtill;
import cn.callazo.jucat.entities.Goods;
import cn.callazo.jucat.entities.SearchTag;
import cn.callazo.jucat.response.GoodsResponse;
import cn.callazo.jucat.response.SearchContentNewResponse;
import cn.callazo.jucat.response.SearchTagResponse;
import cn.callazo.jucat.ui.BaseAct;
import cn.callazo.jucat.utils.ClipBoardUtil;
import cn.callazo.jucat.utils.LoadingUtils;
import cn.callazo.jucat.utils.LogUtils;
import cn.callazo.jucat.utils.PrefsManager;
import cn.callazo.jucat.utils.StatusBarUtil;
import cn.callazo.jucat.view.ListSpacingItemDecoration;
import cn.callazo.jucat.view.SearchDialog;

import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 搜索界面
 */
public class SearchAct extends BaseAct implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.rbTaoBao)
    RadioButton rbTaoBao;
    @BindView(R.id.rbJD)
    RadioButton rbJD;
    @BindView(R.id.rbPDD)
    RadioButton rbPDD;
    @BindView(R.id.rbVIP)
    RadioButton rbVIP;
    /**
     * Holds the four platform buttons; whichever is checked decides which search method every
     * search path calls.
     */
    @BindView(R.id.rgTrade)
    RadioGroup rgTrade;
    @BindView(R.id.lltDel)
    LinearLayout lltDel;
    @BindView(R.id.lltAllTaoBao)
    LinearLayout lltAllTaoBao;
    @BindView(R.id.tvwAllTaoBao)
    TextView tvwAllTaoBao;
    @BindView(R.id.lltRenQiTaoBao)
    LinearLayout lltRenQiTaoBao;
    @BindView(R.id.tvwRenQiTaoBao)
    TextView tvwRenQiTaoBao;
    @BindView(R.id.lltSaleNumTaoBao)
    LinearLayout lltSaleNumTaoBao;
    @BindView(R.id.tvwSaleNumTaoBao)
    TextView tvwSaleNumTaoBao;
    @BindView(R.id.lltPriceTaoBao)
    LinearLayout lltPriceTaoBao;
    @BindView(R.id.tvwPriceTaoBao)
    TextView tvwPriceTaoBao;
    @BindView(R.id.ivPriceTaoBao)
    ImageView ivPriceTaoBao;
    /**
     * Renders historyTagList; tag taps read names by position from that same list.
     */
    @BindView(R.id.tflSearchHistory)
    TagFlowLayout tflSearchHistory;
    /**
     * Pull-to-refresh container whose listeners are this activity; its load-more switch is turned
     * back on by every page-1 search and by onRefresh.
     */
    @BindView(R.id.swipe_refresh)
    SmartRefreshLayout swipeRefresh;
    @BindView(R.id.rlvGoodsList)
    RecyclerView rlvGoodsList;
    @BindView(R.id.ivSearchLogo)
    ImageView ivSearchLogo;
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.tvwAction)
    TextView tvwAction;
    @BindView(R.id.lltSearchContent)
    LinearLayout lltSearchContent;
    @BindView(R.id.lltHotHistory)
    LinearLayout lltHotHistory;
    /**
     * Empty-state view; every handler that shows it hides swipeRefresh and the reverse, so only
     * one of the two is visible.
     */
    @BindView(R.id.rltNoGuessLike)
    RelativeLayout rltNoGuessLike;
    @BindView(R.id.tflAllSearch)
    TagFlowLayout tflAllSearch;
    /**
     * Sort tab row; the platform listener makes it visible and resets its highlight.
     */
    @BindView(R.id.lltFilterTopTaoBao)
    LinearLayout lltFilterTopTaoBao;
    @BindView(R.id.main)
    LinearLayout main;
    /**
     * Built once in initView and reused each time the clipboard prompt is shown.
     */
    private SearchDialog searchDialog;
    @BindView(R.id.tvwImgText)
    TextView tvwImgText;

    /**
     * Current 1-based result page. Callers set it before calling a search method because the
     * response handlers read this field, not the request's page argument, to choose between
     * clearing and appending.
     */
    private int page;
    /**
     * Query from the intent extra; an accepted clipboard prompt overwrites it.
     */
    private String searchContent;
    /**
     * Sort key sent with every request; the sort tabs change it, and refresh and load-more reuse
     * it.
     */
    private String sort = "volume";
    SearchAdapter searchAdapter;
    /**
     * Backing list shared with searchAdapter; it is changed in place and never replaced, so the
     * adapter keeps seeing the same object.
     */
    List<Goods> goods;
    /**
     * Lists handed to the two TagAdapters; tag clicks index into them by position, so their order
     * must match what is displayed.
     */
    List<SearchTag> searchTagList, historyTagList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //全透状态栏
        StatusBarUtil.HideSystemStatusBar(this);
        inittiBar();
        setContentView(R.layout.act_search_new);
        // Binding must follow setContentView and come before initView, which touches the bound
        // views.
        ButterKnife.bind(this);
        searchContent = getIntent().getStringExtra("searchContent");
        initView();
        if (TextUtils.isEmpty(searchContent)) { //搜索内容为空，加载热搜标签
            getSearchTag();
        } else { //有搜索内容，直接搜索
            edtSearch.setText(searchContent);
            edtSearch.setSelection(searchContent.length());
            lltHotHistory.setVisibility(View.GONE);
            lltSearchContent.setVisibility(View.VISIBLE);
            // page is set to 1 before the call so the response handler clears the list rather than
            // appending to it.
            page = 1;
            sort = "volume";
            // The request uses the trimmed query while the box keeps the untrimmed text.
            searchTaobaoContent(1, searchContent.trim(), sort);
        }
    }

    /**
     * Wires the listeners, shows the hot/history panel, loads saved history from the local
     * database and builds the results list; onCreate calls it once before any search.
     */
    private void initView() {
        searchDialog = new SearchDialog(this);
        btnBack.setOnClickListener(this);
        tvwAction.setOnClickListener(this);
        lltDel.setOnClickListener(this);
        tvwImgText.setOnClickListener(this);
        //热搜，搜索历史显示
        lltHotHistory.setVisibility(View.VISIBLE);
        //商品数据显示
        lltSearchContent.setVisibility(View.GONE);
        searchTagList = new ArrayList<>();
        historyTagList = new ArrayList<>();
        //从sqlite数据库中获取搜索历史
        List<SearchTag> searchTags = App.get().getAppDatabase().searchDao().findLaestSearchTag();
        // History is read only here, so queries saved later by saveSearchHistory do not appear in
        // this flow layout until initView runs again.
        initSearchHistoryTagToView(searchTags);
        goods = new ArrayList<>();
        searchAdapter = new SearchAdapter(this, goods);
        rlvGoodsList.setLayoutManager(new LinearLayoutManager(this));
        rlvGoodsList.addItemDecoration(new ListSpacingItemDecoration(20));
        rlvGoodsList.setAdapter(searchAdapter);
        swipeRefresh.setOnRefreshListener(this);
        // The refresh and load-more callbacks are this activity's onRefresh and onLoadMore.
        swipeRefresh.setOnLoadMoreListener(this);

        //全网热搜标签点击事件
        tflAllSearch.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The tapped name is copied into edtSearch so that later sort tabs, refresh and
                // load-more repeat the same query from the box.
                edtSearch.setText(searchTagList.get(position).getName());
                edtSearch.setSelection(searchTagList.get(position).getName().length());
                lltHotHistory.setVisibility(View.GONE);
                lltSearchContent.setVisibility(View.VISIBLE);
                // Each branch resets to page 1 and sort volume before searching; the sort tab
                // highlight is left as it was.
                if (rbTaoBao.isChecked()) {
                    page = 1;
                    sort = "volume";
                    searchTaobaoContent(page, searchTagList.get(position).getName().trim(), sort);
                } else if (rbJD.isChecked()) {
                    page = 1;
                    sort = "volume";
                    searchJDContent(page, searchTagList.get(position).getName().trim(), sort);
                } else if (rbPDD.isChecked()) {
                    page = 1;
                    sort = "volume";
                    searchPDDContent(page, searchTagList.get(position).getName().trim(), sort);
                } else if (rbVIP.isChecked()) {
                    page = 1;
                    sort = "volume";
                    searchTaobaoContent(page, searchTagList.get(position).getName().trim(), sort);
                }
                return true;
            }
        });

        //搜索历史标签点击事件
        tflSearchHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Same flow as the hot-tag listener, but names come from historyTagList.
                edtSearch.setText(historyTagList.get(position).getName());
                edtSearch.setSelection(historyTagList.get(position).getName().length());
                lltHotHistory.setVisibility(View.GONE);
                lltSearchContent.setVisibility(View.VISIBLE);
                if (rbTaoBao.isChecked()) {
                    page = 1;
                    sort = "volume";
                    searchTaobaoContent(page, historyTagList.get(position).getName().trim(), sort);
                } else if (rbJD.isChecked()) {
                    page = 1;
                    sort = "volume";
                    searchJDContent(page, historyTagList.get(position).getName().trim(), sort);
                } else if (rbPDD.isChecked()) {
                    page = 1;
                    sort = "volume";
                    searchPDDContent(page, historyTagList.get(position).getName().trim(), sort);
                } else if (rbVIP.isChecked()) {
                    page = 1;
                    sort = "volume";
                    searchTaobaoContent(page, historyTagList.get(position).getName().trim(), sort);
                }
                return true;
            }
        });

        //选择平台
        rgTrade.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each branch swaps the round logo and reruns the current box text from page 1 on
                // the newly checked platform; with a blank box only the logo changes.
                if (checkedId == rbTaoBao.getId()) {
                    GlideApp.with(SearchAct.this)
                            .load(R.mipmap.ic_search_taobao)
                            .placeholder(R.mipmap.ic_search_taobao)
                            .apply(new RequestOptions().circleCrop())
                            .into(ivSearchLogo);
                    if (!TextUtils.isEmpty(edtSearch.getText().toString().trim())) {
                        page = 1;
                        sort = "volume";
                        searchTaobaoContent(page, edtSearch.getText().toString().trim(), sort);
                    }
                } else if (checkedId == rbJD.getId()) {
                    GlideApp.with(SearchAct.this)
                            .load(R.mipmap.ic_search_jd)
                            .placeholder(R.mipmap.ic_search_jd)
                            .apply(new RequestOptions().circleCrop())
                            .into(ivSearchLogo);
                    if (!TextUtils.isEmpty(edtSearch.getText().toString().trim())) {
                        page = 1;
                        sort = "volume";
                        searchJDContent(page, edtSearch.getText().toString().trim(), sort);
                    }
                } else if (checkedId == rbPDD.getId()) {
                    GlideApp.with(SearchAct.this)
                            .load(R.mipmap.ic_search_pdd)
                            .placeholder(R.mipmap.ic_search_pdd)
                            .apply(new RequestOptions().circleCrop())
                            .into(ivSearchLogo);
                    if (!TextUtils.isEmpty(edtSearch.getText().toString().trim())) {
                        page = 1;
                        sort = "volume";
                        searchPDDContent(page, edtSearch.getText().toString().trim(), sort);
                    }
                } else if (checkedId == rbVIP.getId()) {
                    GlideApp.with(SearchAct.this)
                            .load(R.mipmap.ic_search_vip)
                            .placeholder(R.mipmap.ic_search_vip)
                            .apply(new RequestOptions().circleCrop())
                            .into(ivSearchLogo);
                    if (!TextUtils.isEmpty(edtSearch.getText().toString().trim())) {
                        page = 1;
                        sort = "volume";
                        searchTaobaoContent(page, edtSearch.getText().toString().trim(), sort);
                    }
                }
                // For any checked button, the sort row is shown and its highlight reset to the
                // first tab, with the price arrow in its neutral state.
                lltFilterTopTaoBao.setVisibility(View.VISIBLE);
                tvwAllTaoBao.setTextColor(getResources().getColor(R.color.font_333333));
                tvwRenQiTaoBao.setTextColor(getResources().getColor(R.color.font_666666));
                tvwSaleNumTaoBao.setTextColor(getResources().getColor(R.color.font_666666));
                tvwPriceTaoBao.setTextColor(getResources().getColor(R.color.font_666666));
                ivPriceTaoBao.setImageResource(R.mipmap.ic_category_filter);
            }
        });
        // Set after the listener is attached. If this changes the checked button the listener
        // fires, but the box is still empty during onCreate, so it only loads the logo and resets
        // the sort row.
        rbTaoBao.setChecked(true);
        lltAllTaoBao.setOnClickListener(this);
        lltRenQiTaoBao.setOnClickListener(this);
        lltSaleNumTaoBao.setOnClickListener(this);
        lltPriceTaoBao.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the screen checks the clipboard again and can show
        // the prompt again.
        getClipboardData();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    TagAdapter<SearchTag> searchTagTagAdapter;

    //全网搜索标签显示
    private void initSearchTagToView(List<SearchTag> searchTagList) {
        // The argument is copied into the field list so the click listener reads the same list
        // that the adapter renders.
        this.searchTagList.clear();
        this.searchTagList.addAll(searchTagList);
        // A new adapter is built on each call; inflate with attach false returns the bare
        // TextView, and the parent only supplies layout params.
        searchTagTagAdapter = new TagAdapter<SearchTag>(this.searchTagList) {
            @Override
            public View getView(FlowLayout parent, int position, SearchTag searchTag) {
                TextView tv = (TextView) LayoutInflater.from(SearchAct.this).inflate(R.layout.item_search_tag, tflAllSearch, false);
                tv.setText(searchTag.getName());
                return tv;
            }
        };
        tflAllSearch.setAdapter(searchTagTagAdapter);
    }

    /**
     * Also used by the lltDel click to refresh after clearing, which works because initView builds
     * it before any click can happen.
     */
    TagAdapter<SearchTag> historyAdapter;

    //之前搜索历史标签显示
    private void initSearchHistoryTagToView(List<SearchTag> searchTagList) {
        this.historyTagList.clear();
        this.historyTagList.addAll(searchTagList);
        historyAdapter = new TagAdapter<SearchTag>(this.historyTagList) {
            @Override
            public View getView(FlowLayout parent, int position, SearchTag searchTag) {
                TextView tv = (TextView) LayoutInflater.from(SearchAct.this).inflate(R.layout.item_search_tag, tflSearchHistory, false);
                tv.setText(searchTag.getName());
                return tv;
            }
        };
        tflSearchHistory.setAdapter(historyAdapter);
    }

    //获取全网标签数据
    private void getSearchTag() {
        // Asynchronous. An empty tag list leaves the hot tags blank with no message, a null body
        // shows the receive-error toast, and a transport failure logs the error and shows the
        // other toast.
        App.get().getJuCatService().common_get_request_getTags().enqueue(new Callback<SearchTagResponse>() {
            @Override
            public void onResponse(Call<SearchTagResponse> call, Response<SearchTagResponse> response) {
                SearchTagResponse searchTagResponse = response.body();
                if (searchTagResponse != null) {
                    if (searchTagResponse.searchTags != null && searchTagResponse.searchTags.size() > 0) {
                        initSearchTagToView(searchTagResponse.searchTags);
                    }
                } else {
                    App.toast(mActivity, getString(R.string.intenet_recived_des_sjhuyc));
                }
            }

            @Override
            public void onFailure(Call<SearchTagResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
                App.toast(mActivity, getString(R.string.intenet_recived_des_sjhusb));
            }
        });
    }

    //商品数据更新
    private void initGoodsDataToView(List<Goods> goods) {
        // Page 1 replaces the list and later pages append. For example, page 1 with 60 items
        // leaves 60, then page 2 with 60 more leaves 120.
        if (page == 1) {
            this.goods.clear();
        }
        this.goods.addAll(goods);
        searchAdapter.notifyDataSetChanged();
    }

    /**
     * Sends one page request with p, sort, wd, hidd, uid and is_ajax, and shows a loading dialog
     * that either callback closes.
     */
    private void searchTaobaoContent(final int p, final String wd, final String sort) {
        // A new first page re-enables load-more, which onLoadMore switches off after a short
        // batch.
        if (p == 1) {
            swipeRefresh.setNoMoreData(false);
            swipeRefresh.setEnableLoadMore(true);
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("p", "" + p);
        map.put("sort", sort);
        map.put("wd", wd);
        map.put("hidd", "1");
        // Without a signed-in user, the uid parameter is sent as 0.
        if (App.get().getUser_2() != null) {
            map.put("uid", App.get().getUser_2().getUid());
        } else {
            map.put("uid", "0");
        }
        map.put("is_ajax", "ajax");
        LoadingUtils.getInstance().dialogShow(this, "加载中");
        App.get().getJuCatService().search_tao_bao(map).enqueue(new Callback<SearchContentNewResponse>() {
            @Override
            public void onResponse(Call<SearchContentNewResponse> call, Response<SearchContentNewResponse> response) {
                // The dialog is closed first so it goes away whatever the outcome.
                LoadingUtils.getInstance().dialogDismiss();
                //保存搜索记录到sqlite
                saveSearchHistory(wd);
                //搜索内容界面显示
                searchContentResponse = response.body();
                // The body is stored even when empty, so onLoadMore judges the next page by this
                // latest batch.
                if (searchContentResponse != null) {
                    if (searchContentResponse.getGoodsList() != null && searchContentResponse.getGoodsList().size() > 0) {
                        rltNoGuessLike.setVisibility(View.GONE);
                        swipeRefresh.setVisibility(View.VISIBLE);
                        initGoodsDataToView(searchContentResponse.getGoodsList());
                    } else if (page == 1) {
                        // An empty first page clears every item already shown and swaps the list
                        // for the empty view; an empty later page keeps the items shown.
                        goods.clear();
                        searchAdapter.notifyDataSetChanged();
                        rltNoGuessLike.setVisibility(View.VISIBLE);
                        swipeRefresh.setVisibility(View.GONE);
                    }
                } else {
                    // A null body shows the empty view but leaves previously loaded goods in the
                    // list.
                    rltNoGuessLike.setVisibility(View.VISIBLE);
                    swipeRefresh.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<SearchContentNewResponse> call, Throwable t) {
                LoadingUtils.getInstance().dialogDismiss();
                LogUtils.e(t.getMessage());
                // A failed call also keeps earlier goods in the list while showing the empty view.
                rltNoGuessLike.setVisibility(View.VISIBLE);
                swipeRefresh.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Fetches a recommendation page by uid and page. Unlike the search methods, it shows no
     * loading dialog, saves no history and does not update searchContentResponse.
     */
    private void getTaoBaoGuessLike(final int page) {
        HashMap<String, String> map = new HashMap<>();
        if (App.get().getUser_2() != null) {
            map.put("uid", App.get().getUser_2().getUid());
        } else {
            map.put("uid", "0");
        }
        map.put("page", "" + page);
        App.get().getJuCatService().get_goods_like_tao_bao(map).enqueue(new Callback<GoodsResponse>() {
            @Override
            public void onResponse(Call<GoodsResponse> call, Response<GoodsResponse> response) {
                GoodsResponse goodsResponse = response.body();
                if (goodsResponse != null) {
                    if (goodsResponse.eGoods != null && goodsResponse.eGoods.getGoodsList() != null && goodsResponse.eGoods.getGoodsList().size() > 0) {
                        rltNoGuessLike.setVisibility(View.GONE);
                        swipeRefresh.setVisibility(View.VISIBLE);
                        // initGoodsDataToView reads the page field, not this method's page
                        // argument, to decide whether to clear.
                        initGoodsDataToView(goodsResponse.eGoods.getGoodsList());
                    } else {
                        // Here an empty result clears the list whatever the page.
                        goods.clear();
                        searchAdapter.notifyDataSetChanged();
                        rltNoGuessLike.setVisibility(View.VISIBLE);
                        swipeRefresh.setVisibility(View.GONE);
                    }
                } else {
                    rltNoGuessLike.setVisibility(View.VISIBLE);
                    swipeRefresh.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<GoodsResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
                rltNoGuessLike.setVisibility(View.VISIBLE);
                swipeRefresh.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Same flow as searchTaobaoContent, but the request carries no uid and no is_ajax entry.
     */
    private void searchJDContent(int p, final String wd, String sort) {
        if (p == 1) {
            swipeRefresh.setNoMoreData(false);
            swipeRefresh.setEnableLoadMore(true);
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("p", "" + p);
        map.put("sort", sort);
        map.put("wd", wd);
        map.put("hidd", "1");
        LoadingUtils.getInstance().dialogShow(this, "加载中");
        App.get().getJuCatService().search_jd(map).enqueue(new Callback<SearchContentNewResponse>() {
            @Override
            public void onResponse(Call<SearchContentNewResponse> call, Response<SearchContentNewResponse> response) {
                LoadingUtils.getInstance().dialogDismiss();
                // History is saved before the body is checked, so the query is recorded even when
                // nothing comes back.
                saveSearchHistory(wd);
                searchContentResponse = response.body();
                if (searchContentResponse != null) {
                    if (searchContentResponse.getGoodsList() != null && searchContentResponse.getGoodsList().size() > 0) {
                        rltNoGuessLike.setVisibility(View.GONE);
                        swipeRefresh.setVisibility(View.VISIBLE);
                        initGoodsDataToView(searchContentResponse.getGoodsList());
                    } else if (page == 1) {
                        goods.clear();
                        searchAdapter.notifyDataSetChanged();
                        rltNoGuessLike.setVisibility(View.VISIBLE);
                        swipeRefresh.setVisibility(View.GONE);
                    }
                } else {
                    rltNoGuessLike.setVisibility(View.VISIBLE);
                    swipeRefresh.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<SearchContentNewResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
                LoadingUtils.getInstance().dialogDismiss();
                rltNoGuessLike.setVisibility(View.VISIBLE);
                swipeRefresh.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Same parameters and flow as searchTaobaoContent, plus a PddUtill call whenever a non-empty
     * batch arrives.
     */
    private void searchPDDContent(int p, final String wd, String sort) {
        if (p == 1) {
            swipeRefresh.setNoMoreData(false);
            swipeRefresh.setEnableLoadMore(true);
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("p", "" + p);
        map.put("sort", sort);
        map.put("wd", wd);
        map.put("hidd", "1");
        map.put("is_ajax", "ajax");
        if (App.get().getUser_2() != null) {
            map.put("uid", App.get().getUser_2().getUid());
        } else {
            map.put("uid", "0");
        }
        LoadingUtils.getInstance().dialogShow(this, "加载中");
        App.get().getJuCatService().search_pdd(map).enqueue(new Callback<SearchContentNewResponse>() {
            @Override
            public void onResponse(Call<SearchContentNewResponse> call, Response<SearchContentNewResponse> response) {
                LoadingUtils.getInstance().dialogDismiss();
                saveSearchHistory(wd);
                searchContentResponse = response.body();
                if (searchContentResponse != null) {
                    if (searchContentResponse.getGoodsList() != null && searchContentResponse.getGoodsList().size() > 0) {
                        // Runs before the list update on every non-empty page, including load-more
                        // pages.
                        PddUtill.newInstance(SearchAct.this.mActivity).getPddUserAuthApp_();
                        rltNoGuessLike.setVisibility(View.GONE);
                        swipeRefresh.setVisibility(View.VISIBLE);
                        initGoodsDataToView(searchContentResponse.getGoodsList());
                    } else if (page == 1) {
                        goods.clear();
                        searchAdapter.notifyDataSetChanged();
                        rltNoGuessLike.setVisibility(View.VISIBLE);
                        swipeRefresh.setVisibility(View.GONE);
                    }
                } else {
                    rltNoGuessLike.setVisibility(View.VISIBLE);
                    swipeRefresh.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<SearchContentNewResponse> call, Throwable t) {
                LoadingUtils.getInstance().dialogDismiss();
                LogUtils.e(t.getMessage());
                rltNoGuessLike.setVisibility(View.VISIBLE);
                swipeRefresh.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Upserts by exact name. An existing tag gets the current time in milliseconds and its count
     * plus one; a new tag starts at count 1. For example, an existing query with count 3 is stored
     * with 4. The name is the trimmed query that the search method received.
     */
    private void saveSearchHistory(String wd) {
        SearchTag existingTag = App.get().getAppDatabase().searchDao().findSearchTagByName(wd);
        if (existingTag != null) {
            existingTag.setCreate_time(new Date().getTime());
            existingTag.setSearch_count(existingTag.getCount() + 1);
            App.get().getAppDatabase().searchDao().updateTag(existingTag);
        } else {
            SearchTag searchTag = new SearchTag();
            searchTag.setName(wd);
            searchTag.setCreate_time(new Date().getTime());
            searchTag.setSearch_count(1);
            App.get().getAppDatabase().searchDao().insertTag(searchTag);
        }
    }

    /**
     * Latest search response. Each search callback replaces it, load-more pages included, and
     * onLoadMore reads it to decide whether another page exists.
     */
    SearchContentNewResponse searchContentResponse;

    /**
     * Dispatches the clicks registered in initView by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack://返回按键
                finish();
                break;
            // First sort tab: highlights itself, resets the price arrow and reruns page 1 with
            // sort default on the checked platform.
            case R.id.lltAllTaoBao:
                tvwAllTaoBao.setTextColor(getResources().getColor(R.color.font_333333));
                tvwRenQiTaoBao.setTextColor(getResources().getColor(R.color.font_666666));
                tvwSaleNumTaoBao.setTextColor(getResources().getColor(R.color.font_666666));
                tvwPriceTaoBao.setTextColor(getResources().getColor(R.color.font_666666));
                ivPriceTaoBao.setImageResource(R.mipmap.ic_category_filter);
                page = 1;
                sort = "default";
                if (rbTaoBao.isChecked()) {
                    searchTaobaoContent(page, edtSearch.getText().toString().trim(), sort);
                } else if (rbJD.isChecked()) {
                    searchJDContent(page, edtSearch.getText().toString().trim(), sort);
                } else if (rbPDD.isChecked()) {
                    searchPDDContent(page, edtSearch.getText().toString().trim(), sort);
                } else if (rbVIP.isChecked()) {
                    searchTaobaoContent(page, edtSearch.getText().toString().trim(), sort);
                }
                break;
            // Deletes the stored history, then empties the list shared with historyAdapter and
            // notifies it, so the tags disappear without rebuilding the adapter.
            case R.id.lltDel:
                App.get().getAppDatabase().searchDao().deleteAllTag();
                App.toast(this, "搜索记录已清空");
                historyTagList.clear();
                historyAdapter.notifyDataChanged();
                break;
            // Price tab: highlights itself and toggles between the two price sorts before
            // rerunning page 1.
            case R.id.lltPriceTaoBao:
                tvwAllTaoBao.setTextColor(getResources().getColor(R.color.font_666666));
                tvwRenQiTaoBao.setTextColor(getResources().getColor(R.color.font_666666));
                tvwSaleNumTaoBao.setTextColor(getResources().getColor(R.color.font_666666));
                tvwPriceTaoBao.setTextColor(getResources().getColor(R.color.font_333333));
                page = 1;
                // Two-state toggle on the current sort. price becomes minPrice with the up arrow,
                // and anything else becomes price with the down arrow; starting from volume, taps
                // give price, minPrice, price.
                if (sort.equalsIgnoreCase("price")) {
                    sort = "minPrice";
                    ivPriceTaoBao.setImageResource(R.mipmap.ic_category_filter_up);
                } else {
                    sort = "price";
                    ivPriceTaoBao.setImageResource(R.mipmap.ic_category_filter_down);
                }
                if (rbTaoBao.isChecked()) {
                    searchTaobaoContent(page, edtSearch.getText().toString().trim(), sort);
                } else if (rbJD.isChecked()) {
                    searchJDContent(page, edtSearch.getText().toString().trim(), sort);
                } else if (rbPDD.isChecked()) {
                    searchPDDContent(page, edtSearch.getText().toString().trim(), sort);
                } else if (rbVIP.isChecked()) {
                    searchTaobaoContent(page, edtSearch.getText().toString().trim(), sort);
                }
                break;
            // Tab that reruns page 1 with sort quan and resets the price arrow.
            case R.id.lltRenQiTaoBao:
                tvwAllTaoBao.setTextColor(getResources().getColor(R.color.font_666666));
                tvwRenQiTaoBao.setTextColor(getResources().getColor(R.color.font_333333));
                tvwSaleNumTaoBao.setTextColor(getResources().getColor(R.color.font_666666));
                tvwPriceTaoBao.setTextColor(getResources().getColor(R.color.font_666666));
                ivPriceTaoBao.setImageResource(R.mipmap.ic_category_filter);
                page = 1;
                sort = "quan";
                if (rbTaoBao.isChecked()) {
                    searchTaobaoContent(page, edtSearch.getText().toString().trim(), sort);
                } else if (rbJD.isChecked()) {
                    searchJDContent(page, edtSearch.getText().toString().trim(), sort);
                } else if (rbPDD.isChecked()) {
                    searchPDDContent(page, edtSearch.getText().toString().trim(), sort);
                } else if (rbVIP.isChecked()) {
                    searchTaobaoContent(page, edtSearch.getText().toString().trim(), sort);
                }
                break;
            // Tab that reruns page 1 with sort volume, the same sort the tag, action and platform
            // paths use.
            case R.id.lltSaleNumTaoBao:
                tvwAllTaoBao.setTextColor(getResources().getColor(R.color.font_666666));
                tvwRenQiTaoBao.setTextColor(getResources().getColor(R.color.font_666666));
                tvwSaleNumTaoBao.setTextColor(getResources().getColor(R.color.font_333333));
                tvwPriceTaoBao.setTextColor(getResources().getColor(R.color.font_666666));
                ivPriceTaoBao.setImageResource(R.mipmap.ic_category_filter);
                page = 1;
                sort = "volume";
                if (rbTaoBao.isChecked()) {
                    searchTaobaoContent(page, edtSearch.getText().toString().trim(), sort);
                } else if (rbJD.isChecked()) {
                    searchJDContent(page, edtSearch.getText().toString().trim(), sort);
                } else if (rbPDD.isChecked()) {
                    searchPDDContent(page, edtSearch.getText().toString().trim(), sort);
                } else if (rbVIP.isChecked()) {
                    searchTaobaoContent(page, edtSearch.getText().toString().trim(), sort);
                }
                break;
            // The keyboard is hidden first. Only non-blank text switches panels and searches;
            // blank text shows a prompt and leaves the panels unchanged.
            case R.id.tvwAction://搜索点击事件
                hideKeyBoard();
                if (!TextUtils.isEmpty(edtSearch.getText().toString().trim())) {
                    lltHotHistory.setVisibility(View.GONE);
                    lltSearchContent.setVisibility(View.VISIBLE);
                    page = 1;
                    if (rbTaoBao.isChecked()) {
                        page = 1;
                        sort = "volume";
                        searchTaobaoContent(1, edtSearch.getText().toString().trim(), sort);
                    } else if (rbJD.isChecked()) {
                        page = 1;
                        sort = "volume";
                        searchJDContent(1, edtSearch.getText().toString().trim(), sort);
                    } else if (rbPDD.isChecked()) {
                        page = 1;
                        sort = "volume";
                        searchPDDContent(1, edtSearch.getText().toString().trim(), sort);
                    } else if (rbVIP.isChecked()) {
                        page = 1;
                        sort = "volume";
                        searchTaobaoContent(1, edtSearch.getText().toString().trim(), sort);
                    }
                } else {
                    App.toast(this, "请输入搜索内容");
                }
                break;
            // Opens TICourseAct; nothing on this screen changes.
            case R.id.tvwImgText:
                startActivity(new Intent(this, TICourseAct.class));
                break;
            default:
                break;
        }
    }

    /**
     * Text to offer in the prompt. It is a field so the posted Runnable and the dialog listener
     * read the value set by the latest getClipboardData call.
     */
    String content = "";

    /**
     * Reads the clipboard, stops if it matches the stored copy preference, narrows share text to
     * its bracketed part, and posts the prompt dialog.
     */
    private void getClipboardData() {
        String clipboardText = ClipBoardUtil.paste();
        String lastCopied = PrefsManager.get().getString("copy");
        // TextUtils.equals treats two nulls as equal and otherwise compares contents.
        if (TextUtils.equals(lastCopied, clipboardText)) {
            return;
        }
        // With the short-link prefix present and a 【 before a 】, only the text between the first
        // pair is kept: look 【red shoes】 plus a link gives red shoes. Any other text is offered
        // whole.
        if (clipboardText.contains("https://m.tb.cn") && clipboardText.contains("【") && clipboardText.contains("】") && clipboardText.indexOf("】") > clipboardText.indexOf("【")) {
            content = clipboardText.substring(clipboardText.indexOf("【") + 1, clipboardText.indexOf("】"));
        } else {
            content = clipboardText;
        }
        // Posting to the decor view defers the dialog to a later pass of the main thread, after
        // the resume work has run.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                // Blank text, or the literal word null in any letter case, shows no dialog.
                if (!TextUtils.isEmpty(content) && !content.equalsIgnoreCase("null")) {
                    Window dialogWindow = searchDialog.getWindow();
                    // The dialog window is centered, unpadded, full width and as tall as its
                    // content.
                    dialogWindow.setGravity(Gravity.CENTER);
                    dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
                    WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
                    p.width = LinearLayout.LayoutParams.MATCH_PARENT;
                    p.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    dialogWindow.setAttributes(p);
                    searchDialog.setIsCancelable(false)
                            .setContent(content)
                            .setChooseListener(new SearchDialog.ChooseListener() {
                                @Override
                                public void onChoose(int type) {
                                    // 2：选择搜索
                                    if (type == SearchDialog.ChooseListener.WHICH_PAY) {
                                        // Accepting the dialog runs the request for the checked
                                        // platform with sort "default".
                                        searchContent = content;
                                        edtSearch.setText(searchContent);
                                        edtSearch.setSelection(searchContent.length());
                                        lltHotHistory.setVisibility(View.GONE);
                                        lltSearchContent.setVisibility(View.VISIBLE);
                                        page = 1;
                                        sort = "default";
                                        // Unlike the other paths there is no rbVIP branch here;
                                        // any button other than rbJD or rbPDD goes to
                                        // searchTaobaoContent.
                                        if (rbJD.isChecked()) {
                                            searchJDContent(page, searchContent.trim(), sort);
                                        } else if (rbPDD.isChecked()) {
                                            searchPDDContent(page, searchContent.trim(), sort);
                                        } else {
                                            searchTaobaoContent(page, searchContent.trim(), sort);
                                        }
                                    }
                                }
                            }).show();
                }
            }
        });
    }


    /**
     * Static helper using the application context. It sets the current primary clip again, then
     * sets the text to null, and drops any exception.
     */
    public static void clearClipboard() {
        ClipboardManager cmb = (ClipboardManager) App.get().getSystemService(Context.CLIPBOARD_SERVICE);

        if (cmb != null) {
            try {
                ClipData clipData = cmb.getPrimaryClip();
                cmb.setPrimaryClip(clipData);
                cmb.setText(null);
            } catch (Exception e) {
            }
        }
    }

    /**
     * The load-more indicator is finished at once, before any request. page is advanced up front
     * and rolled back whenever no request is sent.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore(); // 结束加载
        page++;
        if (searchContentResponse != null && searchContentResponse.getGoodsList() != null) {
            // A next page is requested only when the latest batch held exactly 60 items. For
            // example, on page 1 with 60 results, page becomes 2 and is requested; with 45
            // results, page goes to 2, returns to 1, and load-more is switched off.
            if (searchContentResponse.getGoodsList().size() == 60) {
                if (rbTaoBao.isChecked()) {
                    searchTaobaoContent(page, edtSearch.getText().toString().trim(), sort);
                } else if (rbJD.isChecked()) {
                    searchJDContent(page, edtSearch.getText().toString().trim(), sort);
                } else if (rbPDD.isChecked()) {
                    searchPDDContent(page, edtSearch.getText().toString().trim(), sort);
                } else if (rbVIP.isChecked()) {
                    searchTaobaoContent(page, edtSearch.getText().toString().trim(), sort);
                }
            } else {
                // Load-more stays off from here until onRefresh or a page-1 search turns it back
                // on.
                refreshLayout.setNoMoreData(true);
                // setEnableLoadMore(false) keeps load-more off until onRefresh or a page-1 search
                // turns it back on.
                refreshLayout.setEnableLoadMore(false);
                App.toast(this, "没有更多内容了！");
                page--;
            }
        } else {
            // With no stored response, nothing is requested and page returns to its previous
            // value.
            page--;
        }
    }

    /**
     * Reloads page 1 with the current box text and sort and re-enables load-more. The spinner is
     * dismissed immediately, and the search's loading dialog covers the wait.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        swipeRefresh.finishRefresh(); // 结束刷新
        swipeRefresh.setNoMoreData(false);
        swipeRefresh.setEnableLoadMore(true);
        page = 1;
        if (rbTaoBao.isChecked()) {
            searchTaobaoContent(page, edtSearch.getText().toString().trim(), sort);
        } else if (rbJD.isChecked()) {
            searchJDContent(page, edtSearch.getText().toString().trim(), sort);
        } else if (rbPDD.isChecked()) {
            searchPDDContent(page, edtSearch.getText().toString().trim(), sort);
        } else if (rbVIP.isChecked()) {
            searchTaobaoContent(page, edtSearch.getText().toString().trim(), sort);
        }
    }

    /**
     * Hides the soft keyboard from edtSearch's window when an input method is active.
     */
    private void hideKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(edtSearch.getWindowToken(), 0);
        }
    }
}
