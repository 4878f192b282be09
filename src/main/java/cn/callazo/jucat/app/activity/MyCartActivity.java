/*
 * Shows the signed-in user's shopping cart and keeps its selection, total price and item counts in
 * step with the server. getData loads the cart, builds one swipeable list section per group
 * returned and fills a separate list of expired items, while list collects every active item in
 * one flat list. Each section's adapter reports changes through onItemGetNumClick, which
 * recomputes the total, the delete count and every checkbox. Quantity changes and deletions are
 * sent to the server, and on success post ON_RESET_CARD_LIST; the subscriber catches it, clears
 * isFist and reloads, so the previous checks are restored from listCheck. Submitting passes the
 * checked items and totalPrice to ConfirmOrderActivity.
 */
package cn.callazo.jucat.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.SimpleEvent;
import cn.callazo.jucat.SimpleEventType;
import cn.callazo.jucat.app.EventMamager;
import cn.callazo.jucat.app.Interface.CartItemClickListener;
import cn.callazo.jucat.app.adapter.ShopCartAdapter;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.entity.CardBean;
import cn.callazo.jucat.app.entity.CartGoodBean;
import cn.callazo.jucat.app.utill.MenuUtils;
import cn.callazo.jucat.app.utill.ToastUtil;
import cn.callazo.jucat.base.BaseActivity;
import cn.callazo.jucat.base.Lists;
import cn.callazo.jucat.base.Maps;
import cn.callazo.jucat.store.UserManager;
import cn.callazo.jucat.view.ListSpacingItemDecoration;

import com.blankj.utilcode.util.LogUtils;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import crossoverone.statuslib.StatusUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//我的购物车
public class MyCartActivity extends BaseActivity {

    @BindView(R.id.a_cat_actionbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbarTitleTV)
    TextView toolbarTitleTV;
    @BindView(R.id.a_cat_tvEdit)
    TextView aCatTvEdit;
    @BindView(R.id.a_cart_layoutList)
    LinearLayout layoutList;
    @BindView(R.id.a_cat_imvTop)
    ImageView imvTop;
    @BindView(R.id.a_cart_CheckBox)
    CheckBox aCartCheckBox;
    @BindView(R.id.a_cart_tvTotalMoney)
    TextView aCartTvTotalMoney;
    @BindView(R.id.a_cart_tvSumbit)
    TextView aCartTvSumbit;
    @BindView(R.id.a_cart_layoutSumbit)
    LinearLayout layoutSumbit;
    @BindView(R.id.a_cart_layout)
    LinearLayout a_cart_layout;
    @BindView(R.id.a_cart_rltNoContent)
    RelativeLayout layoutNoContent;
    @BindView(R.id.a_cart_layoutHBottom)
    LinearLayout layoutBottom;
    @BindView(R.id.layoutZiyinList)
    LinearLayout layoutZiyinList;
    @BindView(R.id.a_cart_tvDele)
    TextView tvDel;
    @BindView(R.id.a_cart_gqi_tvNumDes)
    TextView aCartGqiTvNumDes;
    @BindView(R.id.a_cart_gqi_tvClean)
    TextView aCartGqiTvClean;
    @BindView(R.id.a_cart_gqilist)
    RecyclerView aCartGqilist;
    @BindView(R.id.layoutShixiaoList)
    LinearLayout layoutShixiaoList;
    @BindView(R.id.menuView_left)
    LinearLayout menuViewLeft;

    /**
     * Set up in init with pattern "#0.00", so a total of 12.5 is shown as "12.50".
     */
    DecimalFormat df;
    /**
     * Flat list of the active items from all groups, replaced by a new list on each successful
     * load and read by submit and delete.
     */
    List<CartGoodBean> list = Lists.newArrayList();
    /**
     * Snapshot of every active item with its check state, rewritten on each recompute and read on
     * the next reload to restore selections by id.
     */
    List<CartGoodBean> listCheck = Lists.newArrayList();
    /**
     * Sum of getTotalPrice over checked items; starts at zero in init and is recomputed only in
     * onItemGetNumClick.
     */
    BigDecimal totalPrice;
    /**
     * These three lists are appended together in initDataGoodsView, so index i in each refers to
     * the same group section.
     */
    List<SwipeRecyclerView> ssrls;//自营的多个list列表
    List<ShopCartAdapter> shopCartAdapters; //自营的多个list适配器
    List<CheckBox> checkBoxList; //自营的多个列表的全选框
    /**
     * Expired items from the last load; the clean action builds its id string from this list.
     */
    List<CartGoodBean> overdue = new ArrayList<>();
    ShopCartAdapter mSxAdapter;
    /**
     * True only until the first ON_RESET_CARD_LIST arrives; while true, every loaded item is
     * checked by default instead of restored from listCheck.
     */
    boolean isFist=true;


    /**
     * Runs on the main thread because it touches views; the quantity events send the item's
     * current goods_num minus or plus one, so 3 becomes 2 or 4, and the screen redraws only when
     * the server answers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSimpleEventSubscribe(SimpleEvent event) {
        if (event.type == SimpleEventType.ON_SHOPCART_PLU_NUM) {
            CartGoodBean cartGoodBean = (CartGoodBean) event.objectEvent;
            getCartChangeNum(cartGoodBean.getId(), cartGoodBean.getGoods_num() - 1, 0); //扣减-1
        } else if (event.type == SimpleEventType.ON_SHOPCART_ADD_NUM) {
            CartGoodBean cartGoodBean = (CartGoodBean) event.objectEvent;
            getCartChangeNum(cartGoodBean.getId(), cartGoodBean.getGoods_num() + 1, 0); //+1
        }else if(event.type==SimpleEventType.ON_ORDER_CREAT_NUM){
            finish();
        }else if (event.type ==SimpleEventType.ON_RESET_CARD_LIST){
            isFist=false;
            getData();
        }
    }

    @Override
    public int layoutId() {
        return R.layout.a_cart_layout;
    }

    @Override
    public boolean supportActionbar() {
        return false;
    }

    @Override
    public boolean autoBindEvent() {
        return true;
    }

    @Override
    public void init() {
        // Transparent status bar for the normal cart look; setUiState switches to a white bar when
        // the cart is empty.
        StatusUtil.setUseStatusBarColor(this,
                getResources().getColor(R.color.c_00000000),
                Color.parseColor("#33000000"));
        StatusUtil.setSystemStatus(this, true, false);
        // The formatter and the zero total must exist before getData, since callbacks that render
        // the total can run once data arrives.
        df = new DecimalFormat("#0.00");
        totalPrice = new BigDecimal(0);
        initView();
        getData();
    }

    private void initView() {
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
        // Both adapters and listeners are set up before the first load so getData can fill them
        // in.
        initAdapterView();
        initAdapterViewSx();
    }

    /**
     * The expired list gets a plain adapter with 24 spacing and no swipe menu, so its items cannot
     * be deleted one by one.
     */
    private void initAdapterViewSx() {
        mSxAdapter = new ShopCartAdapter();
        aCartGqilist.addItemDecoration(new ListSpacingItemDecoration(24));
        aCartGqilist.setLayoutManager(new LinearLayoutManager(this));
        aCartGqilist.setAdapter(mSxAdapter);
    }

    private void initAdapterView() {
        // The master checkbox sets every item in every group to its own state, then sets each
        // group's checkbox to match.
        aCartCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean check = aCartCheckBox.isChecked();
                if (Lists.isNotEmpty(shopCartAdapters)) {
                    for (int i = 0; i < shopCartAdapters.size(); i++) {
                        ShopCartAdapter adapter = shopCartAdapters.get(i);
                        for (int j = 0; j < adapter.getData().size(); j++) {
                            CartGoodBean cartGoodBeans = adapter.getData().get(j);
                            cartGoodBeans.setCheck(check);
                        }
                        // RecyclerView throws if notified while computing a layout, so each
                        // adapter is refreshed only when its list is idle and not laying out.
                        if (ssrls.get(i).getScrollState() == ssrls.get(i).SCROLL_STATE_IDLE &&
                                !ssrls.get(i).isComputingLayout()) {
                            adapter.notifyDataSetChanged();
                        }
                        checkBoxList.get(i).setChecked(check);
                    }
                }
            }
        });
    }

    /**
     * On each successful load the group views and the parallel lists are rebuilt from scratch, so
     * a reload never duplicates sections.
     */
    private void getData() {
        Api.api().getCartList(UserManager.getInstance().getUser().getUid(), new SimpleRequestListener<CardBean>() {
            @Override
            public void onSuccess(CardBean result) {
                if (result != null) {
                    list = Lists.newArrayList();
                    shopCartAdapters = Lists.newArrayList();
                    ssrls = Lists.newArrayList();
                    checkBoxList = Lists.newArrayList();
                    layoutList.setVisibility(View.VISIBLE);
                    // Old sections are removed together with their adapters, which are dropped
                    // when shopCartAdapters is replaced just above.
                    layoutZiyinList.removeAllViews();
                    List<CardBean.CartBean> cartBeans = result.getCart_list().getCart();
                    overdue = result.getCart_list().getOverdue();
                    // A cart with no active and no expired items, or a null result, shows the
                    // empty state instead.
                    if (Lists.isEmpty(cartBeans) && Lists.isEmpty(overdue)) {
                        setUiState();
                    } else {

                        // The bottom bar with total and submit is shown only when at least one
                        // active group exists.
                        if (Lists.isNotEmpty(cartBeans)) {
                            for (CardBean.CartBean dataGoods : cartBeans) {
                                initDataGoodsView(dataGoods);
                            }
                            layoutZiyinList.setVisibility(View.VISIBLE);
                            layoutBottom.setVisibility(View.VISIBLE);
                        } else {
                            layoutBottom.setVisibility(View.GONE);
                            layoutZiyinList.setVisibility(View.GONE);
                        }

                        if (Lists.isNotEmpty(overdue)) {
                            layoutShixiaoList.setVisibility(View.VISIBLE);
                            mSxAdapter.setNewData(overdue);
                            // Shows the expired count, for example "失效商品3件" for three items.
                            aCartGqiTvNumDes.setText("失效商品" + mSxAdapter.getData().size() + "件");
                        } else {
                            layoutShixiaoList.setVisibility(View.GONE);
                        }

                    }

                } else {
                    setUiState();
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                // The loading dialog opens when the request starts and closes in onFinish.
                showLoadingDialog(mActivity, false);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoadingDialog();
            }
        });
    }


    /**
     * Adds one group's section: its items join the flat list, the section view is inflated and
     * titled, and a new adapter with a swipe side menu is bound to its list.
     */
    private void initDataGoodsView(CardBean.CartBean dataGoods) {
        list.addAll(dataGoods.getData());
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_cart_list_llayout, null, false);
        layoutZiyinList.addView(view);
        CheckBox aCartZiyinCheckBox = view.findViewById(R.id.a_cart_ziyinCheckBox);//自营
        SwipeRecyclerView ssrl = view.findViewById(R.id.a_cart_zyinlist);
        ImageView imvIcon = view.findViewById(R.id.item_cart_list_imvIcon);
        TextView tvTitle = view.findViewById(R.id.item_cart_list_tvTitle);
        tvTitle.setText(dataGoods.getName());
        UserManager.getInstance().loadImage(mActivity, imvIcon, dataGoods.getImg(), 5);
        ShopCartAdapter mAdapter = new ShopCartAdapter();
        ssrl.setLayoutManager(new LinearLayoutManager(mActivity));
        ssrl.setSwipeMenuCreator(MenuUtils.SideMenu(mActivity, ssrl, mAdapter));
        // A swipe-menu tap deletes that one item with type 1, which triggers a reload on success.
        ssrl.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                menuBridge.closeMenu();
                menuBridge.getDirection();
                int position = menuBridge.getPosition();
                Log.e("adapterPosition", adapterPosition + "");
                // The item is looked up by the menu bridge's position in this section's adapter,
                // not by adapterPosition.
                CartGoodBean item = mAdapter.getItem(position);
                List<CartGoodBean> list = new ArrayList<>();
                list.add(item);
                getStringLists(list);
                HashMap<String, Object> params = Maps.newHashMap();
                params.put("cart_ids", item.getId());
                params.put("user_id", App.get().getUser_2().getUid());
                getCartDelete(params, 1, position);
            }
        });
        ssrl.setAdapter(mAdapter);
        List<CartGoodBean> data = dataGoods.getData();
        // Sets each item's check state before the adapter receives the data, so the list draws
        // restored states.
        for (CartGoodBean g : data) {
            if (isFist){
                g.setCheck(true);
            }else {
                // Items not found in listCheck, such as ones added elsewhere, keep the state the
                // server returned.
                if (listCheck.size() > 0) {
                    for (CartGoodBean gc : listCheck) {
                        // listCheck holds one entry per item, with the state last recorded in
                        // onItemGetNumClick.
                        if (g.getId() == gc.getId()) {
                            g.setCheck(gc.isCheck());
                        }
                    }
                }
            }
        }
        // The three appends below keep shopCartAdapters, ssrls and checkBoxList aligned by index.
        mAdapter.setNewData(data);
        shopCartAdapters.add(mAdapter);
        ssrls.add(ssrl);
        checkBoxList.add(aCartZiyinCheckBox);
        mAdapter.setListener(new CartItemClickListener() {

            @Override
            public void onItemClick(int position, Double isSelect) {
            }

            // Swaps the reported bean into the flat list by id, then recomputes everything from
            // list.
            @Override
            public void onItemGetNumClick(int position, Object item) {
                CartGoodBean cartGoodBeans = (CartGoodBean) item;
                for (int i = 0; i < list.size(); i++) {
                    if (cartGoodBeans.getId() == list.get(i).getId()) {
                        list.set(i, cartGoodBeans);
                    }
                }

                // For example, checked items priced 10.00 and 5.50 give totalPrice 15.50, shown as
                // "¥15.50", and sum 2.
                totalPrice = new BigDecimal(0);
                int sum = 0;
                int k = 0;
                listCheck.clear();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isCheck()) {
                        if (list.get(i).getTotalPrice() != null) {
                            LogUtils.e("====133==i=" + i, list.get(i).getTotalPrice() + "");
                            // Checked items with a null total still count in sum but add nothing
                            // to the price.
                            totalPrice = list.get(i).getTotalPrice().add(totalPrice);
                        }
                        sum += 1;
                    }
                    // Every item is recorded with its current check state, replacing the
                    // previous snapshot, so unchecked items are restored as unchecked.
                    listCheck.add(list.get(i));
                    // Unchecked items whose state is 1 count in k, which lets the master box be
                    // checked without them: 5 items, 3 checked and 2 unchecked with state 1 give
                    // 3+2 == 5.
                    if (!list.get(i).isCheck() && list.get(i).getState() == 1) {
                        k += 1;
                    }
                }
                aCartTvTotalMoney.setText("¥" + df.format(totalPrice));
                if ((sum + k) == list.size()) {
                    aCartCheckBox.setChecked(true);
                    aCartZiyinCheckBox.setChecked(true);
                } else {
                    aCartCheckBox.setChecked(false);
                }

                // Puts the reported bean into each group's data by id and checks a group's box
                // only when all its items are checked; a group with zero items counts as fully
                // checked since 0 == 0.
                if (Lists.isNotEmpty(shopCartAdapters)) {
                    for (int i = 0; i < shopCartAdapters.size(); i++) {
                        List<CartGoodBean> data1 = shopCartAdapters.get(i).getData();
                        int sum1 = 0;
                        for (int j = 0; j < data1.size(); j++) {
                            if (cartGoodBeans.getId() == data1.get(j).getId()) {
                                data1.set(j, cartGoodBeans);
                            }
                            if (data1.get(j).isCheck()) {
                                sum1++;
                            }
                        }
                        if (sum1 == data1.size()) {
                            checkBoxList.get(i).setChecked(true);
                        } else {
                            checkBoxList.get(i).setChecked(false);
                        }
                    }
                }
                // Shows the number of checked items on the delete button, such as "删除(2)".
                tvDel.setText("删除(" + sum + ")");
            }
        });
        // The group checkbox sets only this section's items, refreshing the adapter under the same
        // idle and layout rule as the master box.
        aCartZiyinCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean check = aCartZiyinCheckBox.isChecked();
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    CartGoodBean cartGoodBeans = mAdapter.getData().get(i);
                    cartGoodBeans.setCheck(check);
                }
                if (ssrl.getScrollState() == ssrl.SCROLL_STATE_IDLE &&
                        !ssrl.isComputingLayout()) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Sends the new count for one cart id; on success a toast appears and ON_RESET_CARD_LIST
     * reloads the cart through the subscriber.
     */
    private void getCartChangeNum(int id, int num, int type) {
        //1是删除， 0是数量变化；2是清空失效的
        Api.api().getCartChangeNum(id, num, new SimpleRequestListener<String>() {
            @Override
            public void onSuccess(String result) {
                ToastUtil.makeToast(" 成功");
                EventMamager.getInstance().postEvent(SimpleEventType.ON_RESET_CARD_LIST);
            }

            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog(mActivity, false);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Switches to the empty-cart look: white status bar and toolbar, edit and top image hidden,
     * cart layout swapped for the empty view.
     */
    void setUiState() {
        StatusUtil.setUseStatusBarColor(this,
                getResources().getColor(R.color.white),
                Color.parseColor("#33000000"));
        StatusUtil.setSystemStatus(this, true, true);
        mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        mToolbar.setNavigationIcon(R.mipmap.ic_back);
        aCatTvEdit.setVisibility(View.GONE);
        imvTop.setVisibility(View.GONE);
        toolbarTitleTV.setTextColor(getResources().getColor(R.color.c_333333));
        a_cart_layout.setVisibility(View.GONE);
        layoutNoContent.setVisibility(View.VISIBLE);
    }


    /**
     * Type 2 clears the expired list on screen without reloading; type 1 posts a full reload; both
     * post ON_RESET_CARD_NUM after success.
     */
    private void getCartDelete(HashMap<String, Object> params, int type, int position) {
        //1是删除， 0是数量变化；2是清空失效的
        Api.api().getCartDelete(params, new SimpleRequestListener<String>() {
            @Override
            public void onSuccess(String result) {
                if (type == 2) { //删除当前 失效的
                    ToastUtil.makeToast("清除成功");
                    mSxAdapter.setNewData(null);
                    layoutShixiaoList.setVisibility(View.GONE);
                }
                if (type == 1) {
                    ToastUtil.makeToast("删除成功");
                    EventMamager.getInstance().postEvent(SimpleEventType.ON_RESET_CARD_LIST);
                }
                EventMamager.getInstance().postEvent(SimpleEventType.ON_RESET_CARD_NUM);
            }

            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog(mActivity, false);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoadingDialog();
            }
        });
    }


    @OnClick({R.id.a_cart_btnInvite, R.id.a_cart_gqi_tvClean, R.id.a_cart_tvDele, R.id.a_cart_tvSumbit, R.id.a_cat_tvEdit})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.a_cart_btnInvite:
                //回去首页 逛逛
                EventMamager.getInstance().postEvent(SimpleEventType.ON_GO_MAIN);
                finish();
                break;
            // Submit takes the checked items from the flat list and needs at least one and a
            // non-null total, passing the total as a double with type 2.
            case R.id.a_cart_tvSumbit:
                List<CartGoodBean> list1 = Lists.newArrayList();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isCheck()) {
                        list1.add(list.get(i));
                    }
                }
                if (list1.size() > 0 && totalPrice != null) {
                    startActivity(new Intent(mActivity, ConfirmOrderActivity.class)
                            .putExtra("list", (Serializable) list1)
                            .putExtra("type", 2).putExtra("totalPrice",totalPrice.doubleValue()));
                } else {
                    ToastUtil.makeToast("请选择商品!");
                }
                break;
            case R.id.a_cat_tvEdit:
                // The button's own label holds the mode: "编辑" enters edit mode, which hides the
                // submit bar, shows delete, drops the back icon and relabels to "完成"; any other
                // label goes back.
                if (TextUtils.equals("编辑", aCatTvEdit.getText().toString())) {
                    layoutSumbit.setVisibility(View.GONE);
                    tvDel.setVisibility(View.VISIBLE);
                    mToolbar.setNavigationIcon(null);
                    aCatTvEdit.setText("完成");
                    Lists.isNotEmpty(shopCartAdapters);
                } else {
                    aCatTvEdit.setText("编辑");
                    layoutSumbit.setVisibility(View.VISIBLE);
                    tvDel.setVisibility(View.GONE);
                    mToolbar.setNavigationIcon(R.mipmap.ic_back_w);
                }
                break;
            // Deletes all checked active items in one request with their ids joined by commas; an
            // empty cart or no selection only shows a toast.
            case R.id.a_cart_tvDele:
                if (list.size() > 0) {
                    List<CartGoodBean> list2 = Lists.newArrayList();
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isCheck()) {
                            list2.add(list.get(i));
                        }
                    }
                    if (list2.isEmpty()) {
                        ToastUtil.makeToast("请选择商品！");
                        break;
                    }
                    String cartId = getStringIds(list2);
                    HashMap<String, Object> params = Maps.newHashMap();
                    params.put("cart_ids", cartId);
                    params.put("user_id", App.get().getUser_2().getUid());
                    getCartDelete(params, 1, -1);
                } else {
                    ToastUtil.makeToast("请选择商品！");
                }
                break;
            // Removes every expired item in one request using the ids from overdue.
            case R.id.a_cart_gqi_tvClean:
                //清空当前 失效的
                String cartId = getStringIds(overdue);
                HashMap<String, Object> params = Maps.newHashMap();
                params.put("cart_ids", cartId);
                params.put("user_id", App.get().getUser_2().getUid());
                getCartDelete(params, 2, -1);
                break;
        }
    }

    /**
     * Joins ids with commas and drops the trailing one, so ids 3 and 8 give "3,8"; an empty list
     * gives an empty string.
     */
    public String getStringIds(List<CartGoodBean> listBeans) {
        String cartId = "";
        for (CartGoodBean bean : listBeans) {
            cartId += bean.getId() + ",";
        }
        if (cartId.length() > 0) {
            cartId = cartId.substring(0, cartId.length() - 1);
        }
        return cartId;
    }

    /**
     * Returns each item's id as a string, one entry per item in list order.
     */
    public List<String> getStringLists(List<CartGoodBean> listBeans) {
        List<String> cartId = Lists.newArrayList();
        for (CartGoodBean bean : listBeans) {
            cartId.add(bean.getId() + "");
        }
        return cartId;
    }

}
