/*
 * Shows a paged list of sale entries for one cid, filtered by a row of category radio buttons and
 * driven by pull-to-refresh and load-more gestures. initView sets up the list and calls getData,
 * whose category response goes to initTop; initTop builds one button per category behind a leading
 * entry with id 0 and requests page 1 for the checked one. Every list request goes through
 * getGoodInfoData, whose response is merged by initGoodsDataToView. The fields page, selectPos,
 * topMenu and activitySaleInfoResponse are shared by the button listeners, the refresh callbacks
 * and the network callbacks.
 */
package cn.callazo.jucat.ui.frag;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.adapter.SaleAdapter;
import cn.callazo.jucat.core.JuCatService;
import cn.callazo.jucat.entities.activity.SaleInfo;
import cn.callazo.jucat.entities.activity.TopCate;
import cn.callazo.jucat.response.ActivitySaleInfoResponse;
import cn.callazo.jucat.response.ActivityTopCateResponse;
import cn.callazo.jucat.ui.BaseFrag;
import cn.callazo.jucat.utils.AppUtil;
import cn.callazo.jucat.utils.LogUtils;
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

public class SaleFrag extends BaseFrag implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Sent as the "cid" parameter of every list request; initView overwrites it from the
     * arguments, so the arguments win over the constructor value.
     */
    private int cid = 0;

    public SaleFrag() {

    }

    /**
     * The index is sent as "cid" on every list request. The no-argument constructor leaves it at
     * 0; a fragment that the system recreates through it reads the index back from the arguments.
     */
    public SaleFrag(int index) {
        cid = index;
        Bundle args = new Bundle();
        args.putInt("cid", index);
        setArguments(args);
    }

    /**
     * Kept across view recreations so the inflated layout, its bindings and the loaded list are
     * reused instead of rebuilt.
     */
    private View contentView;
    @BindView(R.id.rgMenu)
    RadioGroup rgMenu;
    @BindView(R.id.rlvActivitiesList)
    RecyclerView rlvActivitiesList;
    @BindView(R.id.swipe_refresh)
    SmartRefreshLayout swipeRefresh;
    List<TopCate> topMenu;
    private List<SaleInfo> saleInfos;
    private SaleAdapter saleAdapter;
    /**
     * Most recent list response for any page and category; onLoadMore judges from its item count
     * whether another page exists.
     */
    ActivitySaleInfoResponse activitySaleInfoResponse;
    /**
     * Page of the latest list request; reset to 1 by a category change or refresh, raised by
     * onLoadMore and lowered again when loading more stops or fails.
     */
    private int page;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        // Inflation, binding and initView run only the first time, so the requests in initView are
        // made once per fragment instance rather than once per view creation.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.frag_sub_sale, container, false);
            ButterKnife.bind(this, contentView);
            selectPos = 0;
            initView();
        }

        // A reused view may still be attached to the previous container; it is detached because
        // Android throws when a view that has a parent is added again.
        ViewGroup viewGroup = (ViewGroup) contentView.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(contentView);
        }
        return contentView;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * cid must be read before getData can lead to a list request, and the adapter and refresh
     * listeners must exist before any response arrives.
     */
    public void initView() {
        if (getArguments() != null) {
            cid = getArguments().getInt("cid", 0);
        }

        topMenu = new ArrayList<>();
        saleInfos = new ArrayList<>();
        saleAdapter = new SaleAdapter(getActivity(), saleInfos);
        rlvActivitiesList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rlvActivitiesList.addItemDecoration(new ListSpacingItemDecoration(20));
        rlvActivitiesList.setAdapter(saleAdapter);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setOnLoadMoreListener(this);

        getData();
    }

    /**
     * Index into topMenu of the checked button, which is also that button's view id; set to 0 on
     * first inflation, so the leading all-categories entry starts checked.
     */
    int selectPos = 0;

    /**
     * Rebuilds topMenu and the radio group: a synthetic entry with id 0 goes first, so index 0
     * means no category filter, and the server categories follow in order. Example: three server
     * categories give four buttons with ids 0 to 3.
     */
    private void initTop(List<TopCate> list) {
        topMenu.clear();
        TopCate item = new TopCate();
        item.setId(0);
        item.setName("全部");
        topMenu.add(item);
        topMenu.addAll(list);

        rgMenu.removeAllViews();
        for (int i = 0; i < topMenu.size(); i++) {
            final RadioButton radioButton = new RadioButton(getActivity());

            radioButton.setBackgroundResource(R.drawable.activity_bg_shape);
            radioButton.setText(topMenu.get(i).getName());
            radioButton.setButtonDrawable(null);
            radioButton.setGravity(Gravity.CENTER);
            // The id equals the position in topMenu, which is how the listener maps the checked
            // button back to its category.
            radioButton.setId(i);
            // The checked state is set before the listener is attached, so building the buttons
            // fires no request; the single initial request comes after the loop.
            if (i == selectPos) {
                radioButton.setChecked(true);
            } else {
                radioButton.setChecked(false);
            }
            radioButton.setTextColor(ContextCompat.getColorStateList(getActivity(), R.color.activity_text_color));
            RadioGroup.LayoutParams mlayoutParams = new RadioGroup.LayoutParams(AppUtil.dip2px(getActivity(), 80),
                    AppUtil.dip2px(getActivity(), 30));
            // Only buttons after the first get a left margin, so the row starts flush with the
            // group's edge.
            if (i != 0) {
                mlayoutParams.setMargins((int) (getResources().getDimension(R.dimen.dp10)), 0, 0, 0);
            } else {
                mlayoutParams.setMargins(0, 0, 0, 0);
            }
            rgMenu.addView(radioButton, mlayoutParams);

            radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Checking a button also unchecks the previous one, which calls this listener
                    // with false; only the newly checked button starts a fresh page-1 request.
                    if (isChecked) {
                        selectPos = buttonView.getId();
                        LogUtils.e("sssss pos " + selectPos);
                        TopCate cate = topMenu.get(selectPos);
                        if (cate != null) {
                            page = 1;
                            getGoodInfoData(page, cate.getId());
                        }
                    }
                }
            });
        }
        // Loads page 1 for the initially checked category, the id-0 entry when selectPos is 0.
        TopCate cate = topMenu.get(selectPos);
        if (cate != null) {
            page = 1;
            getGoodInfoData(page, cate.getId());
        }
    }

    private void getData() {
        JuCatService juCatService = App.get().getJuCatService();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("id", "2");
        Call<ActivityTopCateResponse> call = juCatService.circle_get_request_cate(hashMap);
        call.enqueue(new Callback<ActivityTopCateResponse>() {
            @Override
            public void onResponse(Call<ActivityTopCateResponse> call, Response<ActivityTopCateResponse> response) {
                ActivityTopCateResponse activityTopCateResponse = response.body();
                // An empty or missing category list skips initTop, so topMenu stays empty, no list
                // request is made and onRefresh finds no category to load.
                if (activityTopCateResponse != null) {
                    if (activityTopCateResponse.topCates != null && activityTopCateResponse.topCates.size() > 0) {
                        initTop(activityTopCateResponse.topCates);
                    }
                }
            }

            @Override
            public void onFailure(Call<ActivityTopCateResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
            }
        });
    }


    /**
     * Uses the page field as it stands when the response arrives: page 1 replaces the items, later
     * pages are appended, and a null list only triggers a redraw.
     */
    private void initGoodsDataToView(List<SaleInfo> saleInfos1) {
        if (page == 1) {
            saleInfos.clear();
        }
        if (saleInfos1 != null) {
            saleInfos.addAll(saleInfos1);
        }
        saleAdapter.setNewData(saleInfos);
    }


    /**
     * Starts an asynchronous list request; callers store the page in the page field first, which
     * the failure callback compares against.
     */
    private void getGoodInfoData(int page, int pid) {
        // A first-page request re-enables load-more that an earlier end-of-list may have switched
        // off.
        if (page == 1) {
            swipeRefresh.setNoMoreData(false);
            swipeRefresh.setEnableLoadMore(true);
        }
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("cid", "" + cid);
        // Id 0 is the leading all-categories entry, so its requests carry no "pid" and are
        // filtered only by cid.
        if (pid != 0) {
            hashMap.put("pid", "" + pid);
        }
        hashMap.put("page", "" + page);
        Call<ActivitySaleInfoResponse> call = App.get().getJuCatService().circle_get_request_cateList_sale(hashMap);
        call.enqueue(new Callback<ActivitySaleInfoResponse>() {
            @Override
            public void onResponse(Call<ActivitySaleInfoResponse> call, Response<ActivitySaleInfoResponse> response) {
                activitySaleInfoResponse = response.body();
                if (activitySaleInfoResponse != null) {
                    initGoodsDataToView(activitySaleInfoResponse.saleInfos);
                } else {
                    App.toast(mActivity, App.get().getString(R.string.intenet_recived_des_sjhuyc));
                }
            }

            @Override
            public void onFailure(Call<ActivitySaleInfoResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
                // Undoes the increment only if no later request has changed the field. Example:
                // page 3 fails while page is still 3, so page returns to 2 and the next load-more
                // asks for 3 again.
                if (page > 1 && SaleFrag.this.page == page) {
                    SaleFrag.this.page = page - 1;
                }
                App.toast(mActivity, App.get().getString(R.string.intenet_recived_des_sjhusb));
            }
        });
    }

    /**
     * Ends the refresh animation at once rather than when data arrives, reopens load-more and
     * reloads page 1 of the checked category.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        swipeRefresh.finishRefresh();
        swipeRefresh.setNoMoreData(false);//恢复上拉状态
        swipeRefresh.setEnableLoadMore(true);
        page = 1;
        // topMenu is empty until the category response is processed, and get would throw on an
        // empty list.
        TopCate cate = topMenu.isEmpty() ? null : topMenu.get(selectPos);
        if (cate != null) {
            getGoodInfoData(page, cate.getId());
        }
    }

    /**
     * Ends the load animation at once and decides from the last response whether to ask for the
     * next page. Example: at page 2 with a last response of 20 items, page 3 is requested; with 7
     * items load-more is switched off and page goes back to 2.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore();
        page++;
        if (activitySaleInfoResponse != null && activitySaleInfoResponse.saleInfos != null) {
            // Exactly 20 items counts as a full page that may have a successor; any other count
            // marks the end.
            if (activitySaleInfoResponse.saleInfos.size() == 20) {
                TopCate cate = topMenu.get(selectPos);
                if (cate != null) {
                    getGoodInfoData(page, cate.getId());
                }
            } else {
                refreshLayout.setNoMoreData(true);
                refreshLayout.setEnableLoadMore(false);
                App.toast(getActivity(), "没有更多内容了！");
                page--;
            }
        } else {
            // No list response yet, so the increment is undone and nothing is requested.
            page--;
        }
    }
}
