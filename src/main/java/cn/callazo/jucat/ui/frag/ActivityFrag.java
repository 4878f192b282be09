/*
 * Shows a row of category tabs above a paged goods list and loads the goods for the selected tab.
 * initView reads cid, sets up the list and requests the categories. initTop turns those categories
 * into radio buttons, with an id-0 entry in front, and loads page 1 for the selected tab. Tab
 * changes, pull-to-refresh and load-more all call getGoodInfoData, whose callback stores the
 * response and fills the list through initGoodsDataToView. The fields page, selectPos and
 * activityGoodsInfoResponse are shared state: onLoadMore uses the size of the last response to
 * decide whether to ask for the next page, and the dropdown popup writes selectPos and then
 * reloads the categories.
 */
package cn.callazo.jucat.ui.frag;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.adapter.ActivityAdapter;
import cn.callazo.jucat.app.activity.AddressEditActivity;
import cn.callazo.jucat.app.adapter.CommonAdapter;
import cn.callazo.jucat.app.entity.AddressBean;
import cn.callazo.jucat.core.JuCatService;
import cn.callazo.jucat.entities.activity.GoodsInfo;
import cn.callazo.jucat.entities.activity.TopCate;
import cn.callazo.jucat.response.ActivityGoodsInfoResponse;
import cn.callazo.jucat.response.ActivityTopCateResponse;
import cn.callazo.jucat.ui.BaseFrag;
import cn.callazo.jucat.utils.AppUtil;
import cn.callazo.jucat.utils.LogUtils;
import cn.callazo.jucat.view.ActivityNewTopDialog;
import cn.callazo.jucat.view.ListSpacingItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * initView registers this class with swipeRefresh for both refresh and load-more, so these two
 * handlers and the request callbacks all read and write the same page field.
 */
public class ActivityFrag extends BaseFrag implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.ivDown)
    ImageView ivDown;
    @BindView(R.id.rlvActivitiesList)
    RecyclerView rlvActivitiesList;
    @BindView(R.id.rgMenu)
    RadioGroup rgMenu;
    @BindView(R.id.a_publish_qfg)
    RecyclerView mRecyclerView;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.a_publish_swipe)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.swipe_refresh)
    SmartRefreshLayout swipeRefresh;
    private View contentView;


    /**
     * Page number of the latest goods request, starting at 1. onLoadMore raises it before it
     * requests, and lowers it again when it makes no request or when the request fails.
     */
    private int page;
    /**
     * Tabs in button order. Index i belongs to the RadioButton whose id is i, and index 0 is the
     * id-0 entry that initTop puts in front of the server list.
     */
    List<TopCate> topMenu;
    /**
     * Created once in initView and reused by every call to showCategoryPopup.
     */
    ActivityNewTopDialog mPopupArrow;
    /**
     * cid is sent with every goods request. The no-argument constructor leaves it at 0; a
     * fragment that the system recreates through it reads cid back from the arguments.
     */
    private int cid = 0;
    /**
     * Index into topMenu of the checked tab. It outlives category reloads, so initTop checks the
     * same position again after the popup refetches.
     */
    int selectPos = 0;

    public ActivityFrag() {

    }

    /**
     * initView reads cid back from this Bundle and overwrites the field with it, so the arguments
     * are what actually count.
     */
    public ActivityFrag(int cid) {
        this.cid = cid;
        Bundle args = new Bundle();
        args.putInt("cid", cid);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding and initView run only on the first inflate. Later calls return the cached view,
        // so listeners and requests are not set up twice and the list keeps what it shows.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.frag_sub_publish_news, container, false);
            ButterKnife.bind(this, contentView);
            selectPos = 0;
            initView();
        }
        //缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
        return contentView;
    }

    /**
     * Rebuilds topMenu and rgMenu from the server list, then loads page 1 for selectPos. For
     * example, three server categories give four buttons with ids 0 to 3; with selectPos 2 the
     * third button is checked and goods for its id are requested.
     */
    private void initTop(List<TopCate> mTopList) {
        topMenu.clear();
        TopCate topCate = new TopCate();
        topCate.setId(0);
        topCate.setName("全部");
        topMenu.add(topCate);
        topMenu.addAll(mTopList);
        // getData can run again from the popup, so old buttons are removed before the full set is
        // added again.
        rgMenu.removeAllViews();
        for (int i = 0; i < topMenu.size(); i++) {
            final RadioButton radioButton = new RadioButton(getActivity());
            //设置单选按钮的样式
            radioButton.setBackgroundResource(R.drawable.activity_bg_shape);
            radioButton.setText(topMenu.get(i).getName());
            radioButton.setButtonDrawable(null);
            radioButton.setGravity(Gravity.CENTER);
            // The view id also serves as the index into topMenu, which the listener reads back
            // through buttonView.getId().
            radioButton.setId(i);
            // The check is set before the listener is attached, so it triggers no request here;
            // the load after the loop covers the first selection.
            if (i == selectPos) {
                radioButton.setChecked(true);
            } else {
                radioButton.setChecked(false);
            }
            radioButton.setTextColor(ContextCompat.getColorStateList(getActivity(), R.color.activity_text_color));
            //添加到RadioGroup中
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(AppUtil.dip2px(getActivity(), 80), AppUtil.dip2px(getActivity(), 30));
            // Only buttons after the first get a 10dp left gap; each button is 80 by 30 dp.
            if (i != 0) {
                layoutParams.setMargins((int) getResources().getDimension(R.dimen.dp10), 0, 0, 0);
            } else {
                layoutParams.setMargins(0, 0, 0, 0);
            }
            rgMenu.addView(radioButton, layoutParams);
            radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Switching tabs also fires this listener on the button that was unchecked,
                    // with false, and that call is ignored.
                    if (isChecked) {
                        selectPos = buttonView.getId();      //获取当前选中项的index
                        LogUtils.e("sssss pos " + selectPos);
                        TopCate topCate1 = topMenu.get(selectPos);
                        if (topCate1 != null) {
                            // page goes back to 1 so that initGoodsDataToView replaces the list
                            // instead of appending to it.
                            page = 1;
                            getGoodInfoData(page, topCate1.getId());
                        }
                    }
                }
            });
        }
        // Makes the one request for the preselected tab that the silent setChecked above did not
        // make.
        topCate = topMenu.get(selectPos);
        if (topCate != null) {
            page = 1;
            getGoodInfoData(page, topCate.getId());
        }
    }

    /**
     * The adapter and the list must exist before getData runs, because its callback leads to
     * initTop and, through it, to initGoodsDataToView.
     */
    public void initView() {
        if (getArguments() != null) {
            cid = getArguments().getInt("cid", 0);
        }
        topMenu = new ArrayList<>();
        mPopupArrow = new ActivityNewTopDialog(getActivity());

        goodsInfos = new ArrayList<>();
        activityAdapter = new ActivityAdapter(getActivity(), goodsInfos);
        rlvActivitiesList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rlvActivitiesList.addItemDecoration(new ListSpacingItemDecoration(20));
        rlvActivitiesList.setAdapter(activityAdapter);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setOnLoadMoreListener(this);
        // Clicks on ivDown go to this fragment's onClick, which opens the category popup.
        ivDown.setOnClickListener(this);
        getData();
    }

    private void initViewQfg() {
        mAdapter = new CommonAdapter<AddressBean>(R.layout.item_activity_info, (helper, item) -> {
            //此处不要忘记 holder.addOnClickListener()
            ImageView img_info = helper.getView(R.id.item_adress_Imv);

            TextView item_adress_tvName = helper.getView(R.id.item_adress_tvName);
            TextView item_adress_tvAdr = helper.getView(R.id.item_adress_tvAdr);
            TextView item_adress_tvEdt = helper.getView(R.id.item_adress_tvEdt);
            helper.addOnClickListener(R.id.item_adress_tvEdt);
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                AddressBean item = (AddressBean) adapter.getItem(position);
                if (view.getId() == R.id.item_adress_tvEdt) {
                    startActivity(new Intent(mActivity, AddressEditActivity.class).putExtra("type", 1).putExtra("bean", item));
                }
            }
        });
    }

    /**
     * Loads categories with id "1". An empty or missing list, or one that arrives after the user
     * has left, leaves the current tabs and goods as they are. A null body shows a toast.
     */
    private void getData() {
        JuCatService jucatService = App.get().getJuCatService();
        HashMap<String, String> map = new HashMap<>();
        map.put("id", "1");
        jucatService.circle_get_request_cate(map)
                .enqueue(new Callback<ActivityTopCateResponse>() {
                    @Override
                    public void onResponse(Call<ActivityTopCateResponse> call, Response<ActivityTopCateResponse> response) {
                        ActivityTopCateResponse cateResponse = response.body();
                        if (cateResponse != null) {
                            if (cateResponse.topCates != null && cateResponse.topCates.size() > 0 && isAdded()) {
                                initTop(cateResponse.topCates);
                            }
                        } else {
                            App.toast(mActivity, App.get().getString(R.string.intenet_recived_des_sjhuyc));
                        }
                    }

                    @Override
                    public void onFailure(Call<ActivityTopCateResponse> call, Throwable t) {
                        LogUtils.e(t.getMessage());
                        App.toast(mActivity, App.get().getString(R.string.intenet_recived_des_sjhusb));
                    }
                });
    }


    /**
     * The same list instance is handed to the adapter; it is cleared and refilled in place.
     */
    private List<GoodsInfo> goodsInfos;
    private ActivityAdapter activityAdapter;


    /**
     * Page 1 clears before adding; later pages append. A null list, as for a category with no
     * goods, adds nothing.
     */
    private void initGoodsDataToView(List<GoodsInfo> list) {
        if (page == 1) {
            goodsInfos.clear();
        }
        if (list != null) {
            goodsInfos.addAll(list);
        }
        activityAdapter.setNewData(goodsInfos);
    }

    /**
     * Last goods response, which onLoadMore uses to judge from its item count whether another page
     * exists. Every successful callback overwrites it, including page 1 and a null body.
     */
    ActivityGoodsInfoResponse activityGoodsInfoResponse;

    /**
     * The page parameter shadows the field. The failure callbacks compare the two to tell whether
     * the field still belongs to this request.
     */
    private void getGoodInfoData(int page, int topId) {
        // Page 1 turns load-more back on in case an earlier short page turned it off.
        if (page == 1) {
            swipeRefresh.setNoMoreData(false);
            swipeRefresh.setEnableLoadMore(true);
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("cid", cid + "");
        // The leading tab (id 0) sends no pid, so only cid filters the goods.
        if (topId != 0) {
            map.put("pid", topId + "");
        }
        map.put("page", page + "");
        // Both branches send the same request. For id 10 a non-null body shows swipeRefreshLayout
        // and hides swipeRefresh; every other id does the reverse.
        if (topId == 10) {
            App.get().getJuCatService().circle_get_request_cateList(map)
                    .enqueue(new Callback<ActivityGoodsInfoResponse>() {
                        @Override
                        public void onResponse(Call<ActivityGoodsInfoResponse> call, Response<ActivityGoodsInfoResponse> response) {
                            // The body is stored before the null check, so after a null body
                            // onLoadMore puts page back without making a request.
                            activityGoodsInfoResponse = response.body();
                            if (activityGoodsInfoResponse != null) {
                                swipeRefreshLayout.setVisibility(View.VISIBLE);
                                swipeRefresh.setVisibility(View.GONE);
                                // initGoodsDataToView reads the field page as it stands when the
                                // callback runs, not the page that was requested.
                                initGoodsDataToView(activityGoodsInfoResponse.goodsInfos);
                            } else {
                                App.toast(mActivity, App.get().getString(R.string.intenet_recived_des_sjhuyc));
                            }
                        }

                        @Override
                        public void onFailure(Call<ActivityGoodsInfoResponse> call, Throwable t) {
                            LogUtils.e(t.getMessage());
                            // Rolls back only if no newer request has changed the field. For
                            // example, a load-more to page 3 that fails while page is still 3 sets
                            // it to 2; if a refresh has set it to 1 in the meantime, it stays 1.
                            if (page > 1 && ActivityFrag.this.page == page) {
                                ActivityFrag.this.page = page - 1;
                            }
                            App.toast(mActivity, App.get().getString(R.string.intenet_recived_des_sjhusb));
                        }
                    });

        } else {
            App.get().getJuCatService().circle_get_request_cateList(map)
                    .enqueue(new Callback<ActivityGoodsInfoResponse>() {
                        @Override
                        public void onResponse(Call<ActivityGoodsInfoResponse> call, Response<ActivityGoodsInfoResponse> response) {
                            activityGoodsInfoResponse = response.body();
                            if (activityGoodsInfoResponse != null) {
                                swipeRefreshLayout.setVisibility(View.GONE);
                                swipeRefresh.setVisibility(View.VISIBLE);
                                initGoodsDataToView(activityGoodsInfoResponse.goodsInfos);
                            } else {
                                App.toast(mActivity, App.get().getString(R.string.intenet_recived_des_sjhuyc));
                            }
                        }

                        @Override
                        public void onFailure(Call<ActivityGoodsInfoResponse> call, Throwable t) {
                            LogUtils.e(t.getMessage());
                            if (page > 1 && ActivityFrag.this.page == page) {
                                ActivityFrag.this.page = page - 1;
                            }
                            App.toast(mActivity, App.get().getString(R.string.intenet_recived_des_sjhusb));
                        }
                    });
        }
    }

    /**
     * The spinner stops at once, before the request returns. Before any categories have loaded,
     * topMenu is empty and nothing is requested.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        swipeRefresh.finishRefresh();
        swipeRefresh.setNoMoreData(false);
        swipeRefresh.setEnableLoadMore(true);
        page = 1;
        TopCate topCate = topMenu.isEmpty() ? null : topMenu.get(selectPos);
        if (topCate != null) {
            getGoodInfoData(page, topCate.getId());
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is raised first and the next page is requested only if the last response held
        // exactly 20 items. For example, if page 2 returned 20 items, page 3 is requested; if it
        // returned 13, load-more is turned off, a toast is shown and page goes back to 2.
        refreshLayout.finishLoadMore();
        page = page + 1;
        if (activityGoodsInfoResponse != null && activityGoodsInfoResponse.goodsInfos != null) {
            if (activityGoodsInfoResponse.goodsInfos.size() == 20) {
                TopCate topCate = topMenu.get(selectPos);
                if (topCate != null) {
                    getGoodInfoData(page, topCate.getId());
                }
            } else {
                refreshLayout.setNoMoreData(true);
                refreshLayout.setEnableLoadMore(false);
                App.toast(getActivity(), "没有更多内容了！");
                page = page - 1;
            }
        } else {
            // With no usable last response, page returns to its earlier value and no request is
            // made.
            page = page - 1;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivDown:
                showCategoryPopup();
                break;
        }
    }

    /**
     * Opens the popup below the view bound as view, filled with the current tabs and selection.
     */
    private void showCategoryPopup() {
        mPopupArrow.setBlurBackgroundEnable(false);
        mPopupArrow.setBackground(null);
        mPopupArrow.setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM);
        mPopupArrow.showPopupWindow(view);
        LogUtils.e("selectPos  " + selectPos);
        // The data and the listener are set after the popup is shown, and each opening replaces
        // the previous listener.
        mPopupArrow.setData(topMenu, selectPos);
        mPopupArrow.setChooseListener(new ActivityNewTopDialog.ChooseListener() {
            @Override
            public void onChoose(int type, int selectPost) {
                switch (type) {
                    // Both choices store the index and call getData, which refetches the
                    // categories; initTop then checks that index and loads page 1 of its goods.
                    case ActivityNewTopDialog.ChooseListener.WHICH_DEL:
                        selectPos = selectPost;
                        getData();
                        break;
                    case ActivityNewTopDialog.ChooseListener.WHICH_SELECT:
                        selectPos = selectPost;
                        getData();
                        break;
                }
            }
        });
    }
}
