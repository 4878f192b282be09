/*
 * Shows a pending order for confirmation and keeps a running payable amount in totalMoney until
 * the order is submitted. The cart items, price and order type come from the launching Intent. The
 * amount starts at that price and drops by the coin deduction (maobi) while the checkbox is
 * checked. It also gains the freight that getOrderFreight returns each time an address is set,
 * either from the default-address request or from an ADDRESS event. Coin data comes from
 * EntityMannager's cache or, when that is empty, from getUserScore. Submitting posts an
 * OrderCreateBean, opens PayTypeActivity with the returned order_id and finishes.
 */
package cn.callazo.jucat.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import cn.callazo.jucat.app.EntityMannager;
import cn.callazo.jucat.app.EventMamager;
import cn.callazo.jucat.app.adapter.CommonAdapter;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.entity.AddressBean;
import cn.callazo.jucat.app.entity.CartGoodBean;
import cn.callazo.jucat.app.entity.OrderCreateBean;
import cn.callazo.jucat.app.entity.UserScoreBean;
import cn.callazo.jucat.app.errors.ApiError;
import cn.callazo.jucat.app.utill.ToastUtil;
import cn.callazo.jucat.app.utill.ViewUtil;
import cn.callazo.jucat.base.BaseActivity;
import cn.callazo.jucat.base.Lists;
import cn.callazo.jucat.store.UserManager;
import cn.callazo.jucat.view.ListSpacingItemDecoration;

import com.alibaba.fastjson.JSON;

import crossoverone.statuslib.StatusUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConfirmOrderActivity extends BaseActivity {


    @BindView(R.id.a_confirm_actionbar)
    Toolbar mToolbar;
    @BindView(R.id.a_confirm_tvAddress)
    TextView tvAddress;
    @BindView(R.id.a_confirm_layoutLookAddress)
    LinearLayout layoutLookAddress;
    @BindView(R.id.a_confirm_tvName)
    TextView aConfirmTvName;
    @BindView(R.id.a_confirm_tvAdr)
    TextView aConfirmTvAdr;
    @BindView(R.id.a_confirm_edtCont)
    EditText aConfirmEdt;
    @BindView(R.id.a_confirm_edtAdrNum)
    TextView aConfirmEdtAdrNum;
    @BindView(R.id.a_confirm_tvTotalMoney)
    TextView aConfirmTvTotalPrice;
    @BindView(R.id.a_confirm_tvSumbit)
    TextView aConfirmBtnSumbit;
    @BindView(R.id.a_confirm_list)
    RecyclerView mRecyclerView;
    int payType = 0;
    @BindView(R.id.a_confirm_tvYunfei)
    TextView aConfirmTvYunfei;
    @BindView(R.id.a_confirm_layoutList)
    LinearLayout aConfirmLayoutList;
    @BindView(R.id.a_confirm_tvPayMaoGuize)
    TextView aConfirmTvPayMaoGuize;
    @BindView(R.id.a_confirm_layoutPayMaoGuize)
    LinearLayout a_confirm_layoutPayMaoGuize;
    @BindView(R.id.a_confirm_tvPayMaoNum)
    TextView aConfirmTvPayMaoNum;
    @BindView(R.id.a_confirm_checkBox)
    CheckBox aConfirmCheckBox;
    @BindView(R.id.a_confirm_tvTotalPri)
    TextView aConfirmTvTotalPri;
    @BindView(R.id.a_confim_layoutDk)
    LinearLayout a_confim_layoutDk;
    @BindView(R.id.a_confirm_tvMaobidkPri)
    TextView aConfirmTvMaobidkPri;
    List<CartGoodBean> listOrder = new ArrayList<>();
    AddressBean addressBean;
    /**
     * Price passed in the Intent under "totalPrice"; it defaults to 0.00 when absent and is never
     * changed after init.
     */
    Double totalPrice;
    /**
     * Running payable amount: the passed price, minus maobi while the checkbox is checked, plus
     * the current freight.
     */
    BigDecimal totalMoney;
    /**
     * Freight of the current address, or null before the first freight reply; the old value is
     * kept so it can be subtracted when the address changes.
     */
    BigDecimal yunfei;
    BigDecimal score;
    /**
     * Money value of the coin deduction, set only by initMaobidikou; while it is null the checkbox
     * cannot be checked.
     */
    BigDecimal maobi;
    BigDecimal proportion;
    /**
     * Rounds to two decimals for display, e.g. 12.5 shows as "12.50" and 3.456 as "3.46".
     */
    DecimalFormat decimalFormat = new DecimalFormat("0.00");
    /**
     * Read from the Intent; 1 sends a single goods_id, num and spec_key, and any other value sends
     * the cart ids.
     */
    private int type;

    @Override
    public boolean supportActionbar() {
        return false;
    }

    @Override
    public int layoutId() {
        return R.layout.a_confirm_layout;
    }

    @Override
    public boolean autoBindEvent() {
        return true;
    }

    /**
     * Runs on the main thread, so the branches may touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSimpleEventSubscribe(SimpleEvent event) {
        // A newly chosen address replaces the current one and, through initAdressView, requests
        // freight again.
        if (event.type == SimpleEventType.ADDRESS) {
            addressBean = (AddressBean) event.objectEvent;
            initAdressView(addressBean);
        } else if (event.type == SimpleEventType.ON_PAYMENT_SUCCESSS) {
            finish();
        } else if (event.type == SimpleEventType.ON_CHOOSE_AREA) {
        }
    }

    @Override
    public void init() {
        StatusUtil.setUseStatusBarColor(this, getResources().getColor(R.color.c_00000000), Color.parseColor("#33000000"));
        StatusUtil.setSystemStatus(this, true, false);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        listOrder = (List<CartGoodBean>) getIntent().getSerializableExtra("list");
        totalPrice = getIntent().getDoubleExtra("totalPrice", 0.00);
        type = getIntent().getIntExtra("type", 0);
        // Seeds the running amount from the raw double; each later display goes through a
        // two-decimal format.
        totalMoney = new BigDecimal(totalPrice);
        aConfirmTvTotalPri.setText("￥" + totalPrice);
        aConfirmTvTotalPrice.setText("￥" + totalPrice);
        aConfirmTvTotalPrice.setText("¥" + ViewUtil.getText(new BigDecimal(totalPrice)));

        // Each toggle adds or subtracts maobi from the current totalMoney rather than recomputing
        // it, e.g. 100 checked with maobi 5 gives 95, and unchecking gives 100 again.
        aConfirmCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                BigDecimal zhanhe = new BigDecimal(totalPrice);
                // Before coin data arrives the box is forced back to unchecked, so no deduction is
                // applied and is_socre stays 0.
                if (maobi == null) {
                    if (isChecked) {
                        buttonView.setChecked(false);
                    }
                    return;
                }
                if (isChecked) {
                    is_socre = 1;
                    totalMoney = totalMoney.subtract(maobi);
                    aConfirmTvMaobidkPri.setText("-￥" + maobi.doubleValue());
                } else {
                    is_socre = 0;
                    totalMoney = totalMoney.add(maobi);
                    aConfirmTvMaobidkPri.setText("-￥0.00");
                }
                aConfirmTvTotalPrice.setText("￥" + decimalFormat.format(totalMoney));
            }
        });
        aConfirmEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counter shows the note length out of 45, e.g. 10 characters show "10/45"; an
                // empty note or one over 45 shows "0/45".
                if (editable.length() > 0 && editable.length() <= 45) {
                    aConfirmEdtAdrNum.setText(editable.length() + "/45");
                } else {
                    aConfirmEdtAdrNum.setText("0/45");
                }
            }
        });

        mAdapter = new CommonAdapter<CartGoodBean>(R.layout.item_goods_layout, (holder, bean) -> {
            TextView tvName, tvPrice, tvNum, tvGuige;
            ImageView imvChoose;
            imvChoose = holder.getView(R.id.item_shopcart_imvPiccture);
            tvName = holder.getView(R.id.item_shopcart_tvName);
            tvPrice = holder.getView(R.id.item_shopcart_tvPrice);
            tvGuige = holder.getView(R.id.item_shopcart_tvGuige);
            tvNum = holder.getView(R.id.item_shopcart_imvNum);
            // Views are looked up before this check, so a null row only leaves its views unset.
            if (bean == null)
                return;
            tvName.setText(bean.getGoods_name() + " ");
            tvPrice.setText("¥ " + bean.getGoods_price());
            tvGuige.setText(bean.getSpec_key_name());
            tvNum.setText("x" + bean.getGoods_num());
            UserManager.getInstance().loadImage(mActivity, imvChoose, bean.getGoods_img(), 5);
        });
        mRecyclerView.addItemDecoration(new ListSpacingItemDecoration(14));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(listOrder);
        a_confirm_layoutPayMaoGuize.setVisibility(View.VISIBLE);
        a_confim_layoutDk.setVisibility(View.VISIBLE);
        // Cached coin data is used when present; otherwise getUserScore fetches it and fills the
        // cache.
        List<UserScoreBean> listScore = EntityMannager.getScore();
        if (Lists.isNotEmpty(listScore)) {
            UserScoreBean scoreB = listScore.get(0);
        initMaobidikou(scoreB);
        } else {
            getUserScore();
        }
        // The default address reply calls initAdressView, which is what adds the first freight to
        // the total.
        getAddressDefault();
    }

    /**
     * Shows the consignee with a masked phone and the joined province, city, district and street,
     * then asks for the freight of this address for the listed goods.
     */
    private void initAdressView(AddressBean bean) {
        addressBean = bean;
        layoutLookAddress.setVisibility(View.VISIBLE);
        tvAddress.setVisibility(View.GONE);
        String phone = getHidePhone(addressBean.getMobile());
        aConfirmTvName.setText(addressBean.getConsignee() + " " + phone);
        String addr = addressBean.getProvince() + addressBean.getCity() + addressBean.getDistrict() + addressBean.getAddress();
        aConfirmTvAdr.setText(addr);
        getOrderFreight(addressBean.getAddress_id() + "", getListGoodsId(listOrder));
    }

    private void getOrderCreat(OrderCreateBean bean) {
        Map map = JSON.parseObject(JSON.toJSONString(bean), Map.class);

        // The loading dialog opens in onStart and closes in onFinish on both success and failure;
        // errors only show the server message as a toast.
        Api.api().getOrderCreate(bean, new SimpleRequestListener<String>() {
            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog(mActivity, false);
            }

            @Override
            public void onSuccess(String result) {
                ToastUtil.makeToast("订单创建成功");
                // The reply must hold an order_id; it is handed to PayTypeActivity, and this
                // screen then closes.
                String order_id = JSON.parseObject(result).getString("order_id");
                startActivity(new Intent(mActivity, PayTypeActivity.class).putExtra("order_id", order_id));
                EventMamager.getInstance().postEvent(SimpleEventType.ON_ORDER_CREAT_NUM);
                finish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoadingDialog();
            }

            @Override
            public void onError(ApiError error) {
                super.onError(error);
                ToastUtil.makeToast(error.errorMsg);
            }

        });
    }

    private void getUserScore() {
        Api.api().getUserScore(App.get().getUser_2().getUid(), new SimpleRequestListener<UserScoreBean>() {
            @Override
            public void onSuccess(UserScoreBean result) {

                // The result is cached before it is applied, so a later opening of this screen
                // skips the request.
                EntityMannager.saveScore(result);
                initMaobidikou(result);
            }
        });
    }

    /**
     * Sums each item's score as the coins the order can use, caps that at the user's balance, then
     * converts the coins to money by dividing by proportion.
     */
    private void initMaobidikou(UserScoreBean bean) {
        score = new BigDecimal(bean.getScore());
        proportion = new BigDecimal(bean.getProportion());
        BigDecimal all = new BigDecimal(0);
        for (CartGoodBean beanOrder : listOrder) {
            all = all.add(new BigDecimal(beanOrder.getScore()));
        }
        // BigDecimal.compareTo returns only -1, 0 or 1, so the two branches cover every case.
        int flagAll = score.compareTo(all);
        //大：maobi=all/proportion 。小 ：maobi=score/proportion
        if (flagAll == 1 || flagAll == 0) {
            // Balance covers the order, e.g. score 300, items needing 200, proportion 100 gives
            // maobi 2; divide without a MathContext throws ArithmeticException on a
            // non-terminating quotient such as 100 / 3, and on a zero proportion.
            maobi = all.divide(proportion);
        } else if (flagAll == -1) {
            // Balance is short, so the shown coin count and the deduction use the whole balance,
            // e.g. score 150 and proportion 100 give maobi 1.5.
            all = score;
            maobi = score.divide(proportion);
        }
        aConfirmTvPayMaoGuize.setText("可用" + decimalFormat.format(all) + "个猫币抵扣" + decimalFormat.format(maobi) + "元");
        aConfirmTvPayMaoNum.setText("可用猫币：" + decimalFormat.format(score) + "个");
        // setChecked fires the listener only when the state changes, so this applies the deduction
        // once if the box was unchecked.
        aConfirmCheckBox.setChecked(true);
    }

    private void getAddressDefault() {
        Api.api().getAddressDefault(App.get().getUser_2().getUid(), new SimpleRequestListener<AddressBean>() {

            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog(mActivity, false);
            }

            // A success reply sets the address and view; with no reply nothing is shown and submit
            // still asks for an address.
            @Override
            public void onSuccess(AddressBean result) {
                addressBean = result;
                initAdressView(result);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoadingDialog();
            }
        });
    }

    private void getOrderFreight(String aId, List<HashMap<String, String>> list) {
        Api.api().getOrderFreight(App.get().getUser_2().getUid(),
                aId, list, new SimpleRequestListener<String>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoadingDialog(mActivity, false);
                    }

                    @Override
                    public void onSuccess(String result) {
                        // Replies that fail isGoodJson leave both the freight and the total
                        // unchanged.
                        if (isGoodJson(result)) {
                            String shipping_price = JSON.parseObject(result).getString("shipping_price");
                            // The old freight is removed before the new one is added, so only the
                            // current address's freight is in the total, e.g. 100 with freight 10
                            // gives 110, and switching to an address with freight 6 gives 104.
                            BigDecimal previous = yunfei;
                            yunfei = new BigDecimal(shipping_price);
                            if (previous != null) {
                                // drop the freight of the previously chosen address
                                totalMoney = totalMoney.subtract(previous);
                            }
                            if (yunfei != null) {
                                totalMoney = totalMoney.add(yunfei);
                            } else {
                                totalMoney = totalMoney;
                            }
                            aConfirmTvYunfei.setText("+￥" + yunfei.doubleValue());
                            aConfirmTvTotalPrice.setText("￥" + decimalFormat.format(totalMoney));
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * Sent as is_socre in the order: 1 while the coin checkbox is checked, 0 otherwise.
     */
    private int is_socre;

    @OnClick({R.id.a_confim_layoutAdress, R.id.a_confirm_tvSumbit})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.a_confim_layoutAdress:
                // Sends 0 when no address is set yet, otherwise the current address id, so the
                // address screen can mark it.
                int adId = 0;
                if (addressBean != null)
                    adId = addressBean.getAddress_id();
                intent = new Intent(mActivity, AdressActivity.class).putExtra("address_id", adId);
                startActivity(intent);
                break;
            case R.id.a_confirm_tvSumbit:
                // Submitting needs an address and at least one item; each missing case shows a
                // toast and sends nothing.
                if (addressBean == null) {
                    ToastUtil.makeToast("请先选择地址！");
                    return;
                }
                if (Lists.isEmpty(listOrder)) {
                    ToastUtil.makeToast("商品数据异常");
                    return;
                }
                OrderCreateBean bean = new OrderCreateBean();
                bean.setUser_id(App.get().getUser_2().getUid());
                bean.setType(type);
                if (type == 1) {
                    // A single-goods order takes its id, quantity and spec from the first item
                    // only.
                    CartGoodBean cartGoodBean = listOrder.get(0);
                    bean.setGoods_id("" + cartGoodBean.getGoods_id());
                    bean.setNum("" + cartGoodBean.getGoods_num());
                    bean.setSpec_key(cartGoodBean.getSpec_key());
                } else {
                    bean.setCart_ids(getLisrStringIds(listOrder));
                }
                bean.setAddress_id(addressBean.getAddress_id());
                // The note text is sent as typed, even past the 45 the counter shows.
                bean.setUser_note(aConfirmEdt.getText().toString());
                bean.setIs_socre(is_socre);
                getOrderCreat(bean);
                break;

        }
    }


    /**
     * Joins the cart row ids with commas and drops the trailing comma, e.g. ids 3 and 7 give
     * "3,7"; an empty list gives "".
     */
    public String getStringIds(List<CartGoodBean> list) {
        String str = "";
        for (CartGoodBean bean : list) {
            str += bean.getId() + ",";
        }
        if (str.length() > 0) {
            str = str.substring(0, str.length() - 1);
        }
        return str;
    }

    /**
     * Cart row ids as strings, in list order, for the order's cart_ids.
     */
    public List<String> getLisrStringIds(List<CartGoodBean> list) {
        List<String> listStr = Lists.newArrayList();
        for (CartGoodBean bean : list) {
            listStr.add(bean.getId() + "");
        }
        return listStr;
    }

    /**
     * Same joining as getStringIds but over goods ids, e.g. goods 12 and 15 give "12,15".
     */
    public String getStringGoodsId(List<CartGoodBean> list) {
        String str = "";
        for (CartGoodBean bean : list) {
            str += bean.getGoods_id() + ",";
        }
        if (str.length() > 0) {
            str = str.substring(0, str.length() - 1);
        }
        return str;
    }

    /**
     * Builds one map per item with goods_id and goods_num as strings; this list is the goods
     * payload of the freight request.
     */
    public List<HashMap<String, String>> getListGoodsId(List<CartGoodBean> list) {
        List<HashMap<String, String>> listMap = Lists.newArrayList();
        for (CartGoodBean bean : list) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("goods_id", bean.getGoods_id() + "");
            map.put("goods_num", bean.getGoods_num() + "");
            listMap.add(map);
        }
        return listMap;
    }
}
