/*
 * Runs the goods search screen: an idle panel with a hot-keyword grid loaded from the server and a
 * history grid read from EntityMannager, and a results panel with a two-column goods grid. Every
 * search, whether from the search button, a keyword chip or a sort tab, goes through
 * getSearchList, which sends the current text with the shared order_key and order_value fields and
 * always asks for page 1. A successful search swaps the panels, records the keyword in the stored
 * history with a use count and refreshes the history grid. The screen closes on back, or on a
 * LOGIN_CLOSE or ON_GO_MAIN event.
 */
package cn.callazo.jucat.app.activity;

import android.app.Dialog;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.callazo.jucat.R;
import cn.callazo.jucat.SimpleEvent;
import cn.callazo.jucat.SimpleEventType;
import cn.callazo.jucat.app.EntityMannager;
import cn.callazo.jucat.app.RecyclerViewItemDecoration;
import cn.callazo.jucat.app.UtilsPopWindow;
import cn.callazo.jucat.app.adapter.ProprietaryGoodsAdapter;
import cn.callazo.jucat.app.adapter.search.HistorySearchAdapter;
import cn.callazo.jucat.app.adapter.search.SearchAdapter;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.entity.GoodgetInputBean;
import cn.callazo.jucat.app.entity.GoodsBean;
import cn.callazo.jucat.app.entity.HistorySearchModel;
import cn.callazo.jucat.app.utill.DensityUtil;
import cn.callazo.jucat.app.utill.ToastUtil;
import cn.callazo.jucat.base.BaseActivity;
import cn.callazo.jucat.base.Lists;
import cn.callazo.jucat.view.GridSpacingItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchActivity extends BaseActivity {
    @BindView(R.id.a_search_tvSearch)
    EditText aSearchTvSearch;
    @BindView(R.id.a_search_line)
    View viewLine;
    @BindView(R.id.hotRv)
    RecyclerView hotRv;
    @BindView(R.id.historyRv)
    RecyclerView historyRv;
    @BindView(R.id.tvHistoryName)
    TextView tvHistoryName;
    @BindView(R.id.tvHotName)
    TextView tvHotName;

    /**
     * Only one of these two panels is shown at a time: getSearchList shows the results panel on
     * success and switches back to the text panel when the list comes back empty.
     */
    @BindView(R.id.layoutText)
    NestedScrollView layoutText;
    @BindView(R.id.layoutSearchResult)
    LinearLayout layoutSearchResult;
    @BindView(R.id.a_search_tvZh)
    TextView aSearchTvZh;
    @BindView(R.id.a_search_tvDikou)
    TextView aSearchTvDikou;
    @BindView(R.id.a_search_tvPrice)
    TextView aSearchTvPrice;
    @BindView(R.id.a_search_tvSaleNum)
    TextView aSearchTvSaleNum;
    @BindView(R.id.searchResultList)
    RecyclerView searchResultRv;

    /**
     * mAdapter feeds the results grid with GoodsBean items; the hot and history adapters hold
     * HistorySearchModel items, which the click listeners cast back from getItem.
     */
    BaseQuickAdapter mAdapter, mHotAdapter, mHistoryAdapter;
    @BindView(R.id.ibtDelete)
    ImageButton ibtDelete;
    @BindView(R.id.ibtBack)
    ImageButton ibtBack;
    
    

    /**
     * 登录关闭或回到首页时关闭页面
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSimpleEventSubscribe(SimpleEvent event) {
        // The two event types are checked separately, and either one finishes the screen.
        if (event.type == SimpleEventType.LOGIN_CLOSE) {
            finish();
        }
        if (event.type == SimpleEventType.ON_GO_MAIN) {
            finish();
        }
    }

    @Override
    public int layoutId() {
        return R.layout.a_search_layout;
    }

    @Override
    public boolean autoBindEvent() {
        return true;
    }

    String[] hot = {"张艺兴", "火箭101", "KIP", "ANGLE", "张艺兴", "火箭101", "KIP", "ANGLE"};
    String[] history = {"东北大米", "澳洲肥牛", "小土豆", "牛腱", "鲜猪肉", "土豆", "肥牛", "鲜猪肉", "鲜羊肉", "鲜猪肉", "土豆", "肥牛", "鲜猪肉", "鲜羊肉", "鲜猪肉"};

    @Override
    public boolean supportActionbar() {
        return false;
    }

    @Override
    public void init() {
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
        manager.setFlexWrap(FlexWrap.WRAP);//是否换行
        manager.setFlexDirection(FlexDirection.ROW);//主轴方向
        manager.setAlignItems(AlignItems.CENTER);//交叉轴居中
        manager.setJustifyContent(JustifyContent.FLEX_START);
        // Hot keywords lay out in a four-column grid with a 10dp-based decoration; the history
        // grid below uses the same setup.
        hotRv.setLayoutManager(new GridLayoutManager(this, 4));
        hotRv.addItemDecoration(new RecyclerViewItemDecoration(2, getResources().getColor(R.color.c_00000000), DensityUtil.dip2px(this, 10f), 0, 0));
        mHotAdapter = new SearchAdapter();
        hotRv.setAdapter(mHotAdapter);
        // Tapping a hot keyword first copies it into the search box and then searches, so later
        // sort-tab taps reuse the same keyword.
        mHotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HistorySearchModel model = (HistorySearchModel) adapter.getItem(position);
                isChooseSearch = true;
                aSearchTvSearch.setText(model.getKeywords());
                getSearchList(model.getKeywords());
            }
        });
        historyRv.setLayoutManager(new GridLayoutManager(this, 4));
        historyRv.addItemDecoration(new RecyclerViewItemDecoration(2, getResources().getColor(R.color.c_00000000), DensityUtil.dip2px(this, 10f), 0, 0));
        mHistoryAdapter = new HistorySearchAdapter();
        historyRv.setAdapter(mHistoryAdapter);
        // Behaves the same as the hot list: the chosen history keyword fills the box and is
        // searched, and getSearchList then raises its stored count.
        mHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HistorySearchModel model = (HistorySearchModel) adapter.getItem(position);
                isChooseSearch = true;
                aSearchTvSearch.setText(model.getKeywords());
                getSearchList(model.getKeywords());
            }
        });
        View view = getLayoutInflater().inflate(R.layout.layout_empty_nomsg, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter = new ProprietaryGoodsAdapter();
        // Results show in two columns, and the spacing decoration is also given 2 as its first
        // argument, matching the span count.
        searchResultRv.setLayoutManager(new GridLayoutManager(mActivity, 2));
        searchResultRv.addItemDecoration(new GridSpacingItemDecoration(2, 30, true));
        searchResultRv.setAdapter(mAdapter);
        aSearchTvSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 输入框清空后重置选择状态
                if (s.length() == 0) {
                    isChooseSearch = false;
                }
            }
        });


        // Hot keywords load asynchronously while history is read straight away, so the history
        // grid can fill before the hot one.
        getHotSearchList();
        initHistpryData();

    }

    /**
     * Shows the stored history, or the empty label when there is none. The delete button is
     * visible only while history exists, so calling this after any history change keeps the two in
     * step.
     */
    private void initHistpryData() {
        List<HistorySearchModel> list = EntityMannager.getKeyWordHistoryList();
        if (list != null && list.size() > 0) {
            ibtDelete.setVisibility(View.VISIBLE);
            tvHistoryName.setVisibility(View.GONE);
            mHistoryAdapter.setNewData(list);
        } else {
            ibtDelete.setVisibility(View.GONE);
            tvHistoryName.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null or empty server list leaves the hot grid as it was and shows the placeholder label
     * instead.
     */
    private void getHotSearchList() {
        Api.api().getHotSearch(new SimpleRequestListener<List<HistorySearchModel>>() {
            @Override
            public void onSuccess(List<HistorySearchModel> data) {
                if (data != null && data.size() > 0) {
                    tvHotName.setVisibility(View.GONE);
                    mHotAdapter.setNewData(data);
                } else {
                    tvHotName.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Loads goods for a request built by the caller and replaces the results list; unlike
     * getSearchList, it does not show the loading dialog or touch the panels or the history.
     */
    private void getData(GoodgetInputBean bean) {
        Api.api().getGoodsList(bean, new SimpleRequestListener<List<GoodsBean>>() {
            @Override
            public void onSuccess(List<GoodsBean> data) {
                mAdapter.setNewData(data);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoadingDialog();
            }
        });
    }

    /**
     * 搜索，获取数据
     */
    private void getSearchList(final String keyword) {

        // Sort fields come from the state the sort tabs set, so any search combines the latest
        // keyword with the latest ordering; page is fixed at 1, so each search replaces the list
        // rather than appending to it.
        GoodgetInputBean bean = new GoodgetInputBean();
        bean.setOrder_key(order_key);
        bean.setOrder_value(order_value);
        bean.setSearch(keyword);
        bean.setPage(1);
        Api.api().getGoodsList(bean, new SimpleRequestListener<List<GoodsBean>>() {
            @Override
            public void onStart() {
                super.onStart();
                // Blocking loading dialog for the duration of the request; onFinish below
                // dismisses it.
                showLoadingDialog(mActivity, true);
            }

            @Override
            public void onSuccess(List<GoodsBean> list) {
                layoutText.setVisibility(View.GONE);
                layoutSearchResult.setVisibility(View.VISIBLE);
                if (Lists.isNotEmpty(list)) {
                    mAdapter.setNewData(list);

                } else {
                    // An empty result toasts and switches back to the keyword panel, yet the
                    // keyword is still recorded below.
                    ToastUtil.makeToast("没有内容");
                    layoutText.setVisibility(View.VISIBLE);
                    layoutSearchResult.setVisibility(View.GONE);
                }

                // Sort tabs search with whatever is in the box, possibly nothing; an empty keyword
                // is still searched but is never stored in history.
                if (TextUtils.isEmpty(keyword)) {
                    return;
                }
                // History keeps one entry per keyword with a use count: an exact match is raised
                // by one and saved again, otherwise a new entry starts at 1. Example: searching
                // "rice" with no history saves rice with num 1; searching it again finds the match
                // and saves num 2.
                List<HistorySearchModel> historySearchModels = EntityMannager.getKeyWordHistoryList();
                boolean isHave = false;
                if (Lists.isNotEmpty(historySearchModels)) {
                    for (HistorySearchModel model : historySearchModels) {
                        if (TextUtils.equals(model.getKeywords(), keyword)) {
                            isHave = true;
                            model.setNum(model.getNum() + 1);
                            EntityMannager.saveKeyWord(model);
                            break;
                        }
                    }
                    if (isHave == false) {
                        HistorySearchModel entity = new HistorySearchModel();
                        entity.setKeywords(keyword);
                        entity.setNum(1);
                        EntityMannager.saveKeyWord(entity);
                    }

                } else {
                    // No stored history at all, so this keyword becomes the first entry.
                    HistorySearchModel entity = new HistorySearchModel();
                    entity.setKeywords(keyword);
                    entity.setNum(1);
                    EntityMannager.saveKeyWord(entity);
                }
                // Reload from storage so the new or raised entry appears, and the delete button
                // shows once history exists.
                initHistpryData();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Set when a keyword chip fills the box, and cleared by the text watcher when the box becomes
     * empty.
     */
    boolean isChooseSearch = false;

    /**
     * Only the ids listed here are routed to this method; an id added here without a matching case
     * falls to default and throws.
     */
    @OnClick({
            R.id.a_search_tvZh,
            R.id.a_search_tvDikou,
            R.id.a_search_tvPrice,
            R.id.ibtBack,
            R.id.ibtDelete,
            R.id.ibtSearch,
            R.id.a_search_tvSaleNum
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtBack:
                finish();
                break;
            case R.id.ibtDelete:
                // get(0) below relies on showDialogWindow having put the dialog it opens into this
                // list; the listener attached to the view it returns clears all history.
                List<Dialog> popupWindowList = new ArrayList<Dialog>();
                UtilsPopWindow.showDialogWindow(mActivity, "确定要删除所有的历史记录吗？",
                        popupWindowList).setOnClickListener(v -> {
                    popupWindowList.get(0).dismiss();
                    // Clears storage first, then empties the grid and swaps the delete button for
                    // the empty label, matching what initHistpryData shows when there is no
                    // history.
                    EntityMannager.deleteKeyWordHistoryList();
                    mHistoryAdapter.setNewData(new ArrayList<>());
                    tvHistoryName.setVisibility(View.VISIBLE);
                    ibtDelete.setVisibility(View.GONE);

                });
                break;
            case R.id.ibtSearch:
                // The button ignores an empty box; the sort tabs below have no such check.
                if (TextUtils.isEmpty(aSearchTvSearch.getText()))
                    return;
                getSearchList(aSearchTvSearch.getText().toString());
                break;
            case R.id.a_search_tvZh://综合
                // Empty key and value ask the server for its default order.
                order_key = "";
                order_value = "";//升序asc，降序desc
                setSelected(aSearchTvZh, true);

                setSelected(aSearchTvDikou, false);
                // setSelected(false) strips compound drawables, so the neutral sort icon is set
                // after it; reversing the two lines would leave the tab without an arrow.
                aSearchTvDikou.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_the_sorting), null);

                setSelected(aSearchTvPrice, false);
                aSearchTvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_the_sorting), null);

                setSelected(aSearchTvSaleNum, false);

                getSearchList(aSearchTvSearch.getText().toString());

                break;
            case R.id.a_search_tvDikou://抵扣

                // Each tap flips mbDk: starting from 0, the first tap sorts ascending with the up
                // arrow and sets 1, and the next sorts descending and sets 0. The counter is kept
                // while other tabs are used, so leaving this tab and coming back continues from
                // the last direction.
                order_key = "integral_new";
                //排序方式：升序asc，降序desc
                if (mbDk == 0) {//降序排列->升序排列
                    order_value = "asc";
                    aSearchTvDikou.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_upward), null);
                    mbDk = 1;
                } else if (mbDk == 1) {//升序排列->降序排列
                    order_value = "desc";
                    aSearchTvDikou.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_downward_sorting), null);
                    mbDk = 0;
                }
                setSelected(aSearchTvZh, false);

                // The selected tab keeps its arrow because setSelected(true) leaves drawables
                // untouched.
                setSelected(aSearchTvDikou, true);

                setSelected(aSearchTvPrice, false);
                aSearchTvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_the_sorting), null);


                setSelected(aSearchTvSaleNum, false);
                getSearchList(aSearchTvSearch.getText().toString());

                break;
            case R.id.a_search_tvPrice://价格

                // Uses the same two-state toggle as the tvDikou tab, here on shop_price with its
                // own counter jg, so each tab remembers its own direction.
                order_key = "shop_price";
                if (jg == 0) {//降序排列->升序排列
                    order_value = "asc";
                    aSearchTvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_upward), null);
                    jg = 1;
                } else if (jg == 1) {//升序排列->降序排列
                    order_value = "desc";
                    aSearchTvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_downward_sorting), null);
                    jg = 0;
                }

                setSelected(aSearchTvZh, false);

                setSelected(aSearchTvDikou, false);
                aSearchTvDikou.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_the_sorting), null);

                setSelected(aSearchTvPrice, true);

                setSelected(aSearchTvSaleNum, false);

                getSearchList(aSearchTvSearch.getText().toString());
                break;
            case R.id.a_search_tvSaleNum://销量

                // Sales order sends an empty order_value and shows no arrow, and repeated taps do
                // not toggle anything.
                order_key = "virtual_sales_sum";
                order_value = "";

                setSelected(aSearchTvZh, false);
                setSelected(aSearchTvDikou, false);
                aSearchTvDikou.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_the_sorting), null);
                setSelected(aSearchTvPrice, false);
                aSearchTvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_the_sorting), null);

                setSelected(aSearchTvSaleNum, true);

                getSearchList(aSearchTvSearch.getText().toString());
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + view.getId());
        }
    }

    //排序字段与排序方式：升序asc，降序desc
    private String order_key = "";
    /**
     * Shared by all sort tabs and read by getSearchList; both start empty, which matches what the
     * tvZh tab sets.
     */
    private String order_value = "";
    /**
     * 0代表降序排列，1代表升序排列-价格
     */
    int jg;
    /**
     * 0代表降序排列，1代表升序排列-抵扣
     */
    int mbDk;


    /**
     * Selected tabs get bold dark text. Unselected ones get regular grey text and lose all
     * compound drawables, which is why callers add the neutral sort icon back after deselecting.
     */
    private void setSelected(TextView view, boolean isSelected) {
        if (isSelected) {
            view.setSelected(true);
            view.setTypeface(Typeface.DEFAULT_BOLD);
            view.setTextColor(getResources().getColor(R.color.c_1a1a1a));
        } else {
            view.setSelected(false);
            view.setTypeface(Typeface.DEFAULT);
            view.setTextColor(getResources().getColor(R.color.c_666666));
            view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    Button btnPush;


}
