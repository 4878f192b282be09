/*
 * Shows the details of one order. init reads the order id from the intent, fetches the order from
 * the server and renders its goods rows, address, amounts and a status header. Which panels and
 * buttons show depends on the pay, order and shipping status codes. Once the order loads, the
 * screen queries express tracking and shows the newest entry. Button clicks cancel, delete,
 * confirm receipt, pay, start a refund or re-add the goods to the cart; cancel and receipt reload
 * the order, delete closes the screen. Payment result events also trigger a reload. The loaded
 * order is kept in the field bean, which click handlers and the refund builders read.
 */
package cn.callazo.jucat.app.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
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
import cn.callazo.jucat.app.EntityMannager;
import cn.callazo.jucat.app.EventMamager;
import cn.callazo.jucat.app.UtilsPopWindow;
import cn.callazo.jucat.app.adapter.CommonAdapter;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.entity.CardAddSaveBean;
import cn.callazo.jucat.app.entity.ExpressBean;
import cn.callazo.jucat.app.entity.OrderBean;
import cn.callazo.jucat.app.entity.ReturnGoodsDetailsBean;
import cn.callazo.jucat.app.entity.SiteGoodsBean;
import cn.callazo.jucat.app.entity.UserScoreBean;
import cn.callazo.jucat.app.errors.ApiError;
import cn.callazo.jucat.app.utill.DateUtils;
import cn.callazo.jucat.app.utill.ToastUtil;
import cn.callazo.jucat.app.utill.TxtUtil;
import cn.callazo.jucat.base.BaseActivity;
import cn.callazo.jucat.base.Lists;
import cn.callazo.jucat.store.UserManager;

import crossoverone.statuslib.StatusUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDetailActivity extends BaseActivity {
    @BindView(R.id.a_order_detail_actionbar)
    Toolbar mToolbar;
    @BindView(R.id.a_order_detail_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.a_order_detail_tvTuiKuanA)
    TextView a_order_detail_tvTuiKuanA;
    @BindView(R.id.a_order_detail_tvShouhuo)
    TextView a_order_detail_tvShouhuo;

    @BindView(R.id.a_order_detail_imvOrderState)
    ImageView aOrderDetailImvOrderState;
    @BindView(R.id.a_order_detail_tvOrderState)
    TextView aOrderDetailTvOrderState;
    @BindView(R.id.a_order_detail_tvOrderStateDes)
    TextView aOrderDetailTvOrderStateDes;
    @BindView(R.id.a_order_detail_layout)
    RelativeLayout layout;
    @BindView(R.id.a_order_detail_layoutOrder)
    LinearLayout a_order_detail_layoutOrder;

    @BindView(R.id.a_order_detail_layoutWuliu)
    LinearLayout a_order_detail_layoutWuliu;
    //订单已取消、已关闭
    @BindView(R.id.a_order_detail_layoutDele)
    LinearLayout a_order_detail_layoutDele;

    @BindView(R.id.a_order_detail_layoutHBottom)
    RelativeLayout aOrderDetailLayoutHBottom;

    @BindView(R.id.a_order_detail_layoutKuaidi)
    LinearLayout aOrderDetailLayoutKuaidi;


    @BindView(R.id.a_order_detail_layoutAdress)
    LinearLayout aOrderDetailLayoutAdress;
    @BindView(R.id.a_order_detail_layoutLookAddress)
    LinearLayout aOrderDetailLayoutLookAddress;

    @BindView(R.id.a_order_detail_layoutMaobidkMoney)
    LinearLayout a_order_detail_layoutMaobidkMoney;
    @BindView(R.id.a_order_detail_tvKuaiDes)
    TextView aOrderDetailTvKuaiDes;
    @BindView(R.id.a_order_detail_tvKuaidiTime)
    TextView aOrderDetailTvKuaidiTime;

    @BindView(R.id.a_order_detail_tvName)
    TextView aOrderDetailTvName;
    @BindView(R.id.a_order_detail_tvAdr)
    TextView aOrderDetailTvAdr;

    @BindView(R.id.a_order_detail_tvTotalGoodSMoney)
    TextView aOrderDetailTvTotalGoodSMoney;
    @BindView(R.id.a_order_detail_tvMaobidkMoney)
    TextView aOrderDetailTvMaobidkMoney;
    @BindView(R.id.a_order_detail_tvYunfeiMoney)
    TextView aOrderDetailTvYunfeiMoney;
    @BindView(R.id.a_order_detail_tvTotalMoney)
    TextView aOrderDetailTvTotalMoney;
    @BindView(R.id.a_order_detail_tvOrderNo)
    TextView aOrderDetailTvOrderNo;
    @BindView(R.id.a_order_detail_tvCopyOrderNo)
    TextView aOrderDetailTvCopyOrderNo;
    @BindView(R.id.a_order_detail_tvOrderTime)
    TextView aOrderDetailTvOrderTime;
    @BindView(R.id.a_order_detail_tvGoPay)
    TextView aOrderDetailTvGoPay;

    @BindView(R.id.a_order_detail_tvTuiKuan)
    TextView aOrderDetailTvTuiKuan;

    /**
     * Id read from the "order_id" intent extra in init; payment events reload the order with it,
     * so it must stay set for the screen's lifetime.
     */
    String order_Id;

    /**
     * Last non-null order passed to initViewData. It stays null until the first successful load,
     * which is why several click branches check it before use.
     */
    OrderBean bean;

    /**
     * Runs on the main thread, so the reload can touch views directly. Success, failure and cancel
     * all do the same thing: refetch the order so the status header shows what the server now
     * holds, not a guessed state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSimpleEventSubscribe(SimpleEvent event) {
        if (event.type == (SimpleEventType.ON_PAYMENT_SUCCESSS)) {//支付成功
            getOrderDetails(order_Id);
        }
        if (event.type == (SimpleEventType.ON_PAYMENT_FAIL)
                || event.type == (SimpleEventType.ON_PAYMENT_CANCEL)) {//支付失败或取消
            getOrderDetails(order_Id);
        }
    }

    @Override
    public int layoutId() {
        return R.layout.a_order_detail_layout;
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
        StatusUtil.setUseStatusBarColor(this, getResources().getColor(R.color.c_00000000),
                Color.parseColor("#33000000"));
        StatusUtil.setSystemStatus(this, true, false);

        // Must run before getOrderDetails, and initView must also come first, because the
        // request's success path calls initViewData, which feeds rows into the adapter that
        // initView creates.
        order_Id = getIntent().getStringExtra("order_id");
        initView();
        getOrderDetails(order_Id);
    }

    private void initView() {
        mToolbar.setNavigationOnClickListener(view -> onBackPressed());
        // Binds each goods row. The two text colours are set before the null check, so even a row
        // with a null item gets the grey style and is not left with a recycled view's colours.
        mAdapter = new CommonAdapter<SiteGoodsBean>(R.layout.item_goods_d_layout, (holder, bean) -> {
            ImageView view = holder.getView(R.id.item_shopcart_imvPiccture);
            TextView tvName = holder.getView(R.id.item_shopcart_tvName);
            TextView tvPrice = holder.getView(R.id.item_shopcart_tvPrice);
            TextView tvGuige = holder.getView(R.id.item_shopcart_tvGuige);
            TextView tvNum = holder.getView(R.id.item_shopcart_imvNum);
            LinearLayout layoutGood = holder.getView(R.id.item_good_layout);
            TextView tvTuiKuan = holder.getView(R.id.item_good_layout_tvTuiKuan);
            tvNum.setTextColor(getResources().getColor(R.color.c_939393));
            tvPrice.setTextColor(getResources().getColor(R.color.c_939393));

            if (bean == null) {
                return;
            }

            tvName.setText(bean.getGoods_name() + " ");
            tvPrice.setText("¥ " + bean.getGoods_price());
            tvGuige.setText(bean.getSpec_key_name());
            tvNum.setText("x" + bean.getGoods_num());
            UserManager.getInstance().loadImage(mActivity, view, bean.getOriginal_img(), 5);

            //按钮状态，如果是0已购买，1我申请退款、2退款中，3、退款已完成，4已退货
            int is_send = bean.getIs_send();

            // is_send values 0 to 2 hide the per-item refund row; 3 and 4 show it with a disabled
            // "已退款" label. Any other value leaves the row's visibility and text as the recycled
            // view last had them.
            if (is_send == 0) {//已购买
                layoutGood.setVisibility(View.GONE);
            }
            if (is_send == 1) {//1我申请退款
                layoutGood.setVisibility(View.GONE);
            }
            if (is_send == 2) {//2退款中
                layoutGood.setVisibility(View.GONE);
            }
            if (is_send == 3) {//3、退款已完成
                layoutGood.setVisibility(View.VISIBLE);
                tvTuiKuan.setText("已退款");
                tvTuiKuan.setEnabled(false);
            }
            if (is_send == 4) {
                layoutGood.setVisibility(View.VISIBLE);
                tvTuiKuan.setText("已退款");
                tvTuiKuan.setEnabled(false);
            }

            // The listener is attached in every case; a disabled view does not dispatch clicks, so
            // for states 3 and 4 the tap does nothing, and for 0 to 2 the row is GONE.
            tvTuiKuan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    initStartApplyEwfound(bean);
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping anywhere else on the row opens the goods page for that item's
                    // goods_id.
                    startActivity(new Intent(mActivity, GoodsDetailActivity.class)
                            .putExtra("goods_id", bean.getGoods_id()));
                }
            });

        });

        // A vertical LinearLayoutManager stacks the flattened goods rows one per line.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * A null order hides the whole content layout and returns early, so the bean field keeps any
     * earlier order instead of being cleared.
     */
    private void initViewData(OrderBean bean) {
        if (bean == null) {
            layout.setVisibility(View.GONE);
            return;
        }

        this.bean = bean;

        // The server groups goods into CartBean blocks; their data lists are concatenated into one
        // flat list. For example, groups of 2 and 1 items give 3 adapter rows in group order.
        List<SiteGoodsBean> cartList = Lists.newArrayList();
        List<OrderBean.CartBean> list = bean.getGoods_list();
        if (Lists.isNotEmpty(list)) {
            OrderBean.CartBean cartBean1 = list.get(0);
            for (OrderBean.CartBean cartBean2 : list) {
                cartList.addAll(cartBean2.getData());
            }
        }

        // setNewData replaces all rows, so a reload after payment or cancel does not append
        // duplicates.
        mAdapter.setNewData(cartList);

        // The phone number is passed through getHidePhone before display, next to the consignee
        // name.
        aOrderDetailTvName.setText(bean.getConsignee() + " " + getHidePhone(bean.getMobile()));
        // Province, city, district, town and street are joined with no separator between them.
        aOrderDetailTvAdr.setText(bean.getProvince() + bean.getCity() + bean.getDistrict()
                + bean.getTwon() + bean.getAddress());

        // Amount strings from the server are shown unparsed: goods total, a minus line for
        // integral money, a plus line for shipping, then the order amount.
        aOrderDetailTvTotalGoodSMoney.setText("￥" + bean.getGoods_price());
        aOrderDetailTvMaobidkMoney.setText("-￥" + bean.getIntegral_money());
        aOrderDetailTvYunfeiMoney.setText("+￥" + bean.getShipping_price());
        aOrderDetailTvTotalMoney.setText("￥" + bean.getOrder_amount());
        aOrderDetailTvOrderNo.setText(bean.getOrder_sn());

        // add_time arrives in seconds and DateUtils expects milliseconds, so it is multiplied by
        // 1000L; 90 seconds becomes 90000. The long literal keeps the product in long arithmetic.
        long timeT = bean.getAdd_time() * 1000L;
        aOrderDetailTvOrderTime.setText(DateUtils.getTimeString(timeT));

        //支付状态	0 未支付, 1已支付, 2 部分支付，3 订单关闭
        if (bean.getPay_status() == 0) {//未支付
            // Unpaid order: shows the pay icon and state, the end_time text with a closing notice,
            // the pay button and the order action panel. Logistics, delete, refund and courier
            // views are hidden.
            aOrderDetailImvOrderState.setImageResource(R.mipmap.ic_payment_order);
            aOrderDetailTvOrderState.setText(getString(R.string.order_state_no_pay));
            long add = bean.getAdd_time();
            // end_time is shown exactly as received, followed by the notice, with no formatting.
            String s = bean.getEnd_time() + "后订单将关闭";
            aOrderDetailTvOrderStateDes.setText(s);


            aOrderDetailTvGoPay.setVisibility(View.VISIBLE);
            a_order_detail_layoutOrder.setVisibility(View.VISIBLE);
            a_order_detail_layoutWuliu.setVisibility(View.GONE);
            a_order_detail_layoutDele.setVisibility(View.GONE);
            aOrderDetailLayoutHBottom.setVisibility(View.VISIBLE);

            aOrderDetailTvTuiKuan.setVisibility(View.GONE);
            aOrderDetailLayoutKuaidi.setVisibility(View.GONE);
            // An unpaid order with order_status 3 is cancelled. The header switches to the
            // cancelled text and the delete panel replaces the pay panel.
            if (bean.getOrder_status() == 3) {//订单取消
                aOrderDetailTvOrderState.setText(getString(R.string.order_state_y_cancel));
                aOrderDetailTvOrderStateDes.setVisibility(View.GONE);

                aOrderDetailTvGoPay.setVisibility(View.GONE);
                a_order_detail_layoutOrder.setVisibility(View.GONE);
                a_order_detail_layoutWuliu.setVisibility(View.GONE);
                a_order_detail_layoutDele.setVisibility(View.VISIBLE);

            }
        }
        // These status blocks are separate if statements, not an else-if chain, so when several
        // match, each later block overwrites visibility set earlier. For pay_status 1 with
        // order_status 4, this block shows logistics, then the block at 338 sets the final header
        // and buttons.
        if (bean.getPay_status() == 1) {//已支付
            a_order_detail_layoutOrder.setVisibility(View.GONE);
            a_order_detail_layoutWuliu.setVisibility(View.VISIBLE);
            a_order_detail_layoutDele.setVisibility(View.GONE);

            aOrderDetailTvGoPay.setVisibility(View.GONE);
            mAdapter.getData().size();
        }

        //订单状态	0 待确认，1 已确认，2 已收货，3 已取消，4已完成，5已作废(无效单)
        if (bean.getOrder_status() == 1 && bean.getPay_status() == 1
                && bean.getShipping_status() == 0) {//买家已付款，待发货
            // Paid, confirmed and not yet shipped: the bottom bar and all action panels are
            // hidden, and only the refund button stays visible.
            a_order_detail_layoutOrder.setVisibility(View.GONE);
            a_order_detail_layoutWuliu.setVisibility(View.GONE);
            a_order_detail_layoutDele.setVisibility(View.GONE);

            aOrderDetailTvGoPay.setVisibility(View.GONE);
            aOrderDetailImvOrderState.setImageResource(R.mipmap.ic_the_delivery);
            aOrderDetailLayoutHBottom.setVisibility(View.GONE);
            aOrderDetailTvOrderState.setText(getString(R.string.order_state_no_send));
            aOrderDetailTvOrderStateDes.setText("买家已付款");

            aOrderDetailTvTuiKuan.setVisibility(View.VISIBLE);
            aOrderDetailLayoutKuaidi.setVisibility(View.GONE);
            int size = mAdapter.getData().size();
        }


        // Paid, confirmed and shipped: the logistics panel, bottom bar, refund button and courier
        // summary show, with the awaiting-receipt header.
        if (bean.getOrder_status() == 1 && bean.getPay_status() == 1
                && bean.getShipping_status() == 1) {//已发货

            a_order_detail_layoutOrder.setVisibility(View.GONE);
            a_order_detail_layoutWuliu.setVisibility(View.VISIBLE);
            a_order_detail_layoutDele.setVisibility(View.GONE);

            aOrderDetailTvGoPay.setVisibility(View.GONE);
            aOrderDetailImvOrderState.setImageResource(R.mipmap.ic_the_goods);
            aOrderDetailTvOrderState.setText(getString(R.string.order_state_no_recive));
            aOrderDetailTvOrderStateDes.setText("卖家已发货");

            aOrderDetailLayoutHBottom.setVisibility(View.VISIBLE);

            aOrderDetailTvTuiKuan.setVisibility(View.VISIBLE);
            aOrderDetailLayoutKuaidi.setVisibility(View.VISIBLE);
            int size = mAdapter.getData().size();
        }
        // order_status 2 or 4 is treated as a finished trade whatever the pay status. It matches
        // the shipped layout but hides the confirm-receipt button, since receipt is already done.
        if (bean.getOrder_status() == 4 || bean.getOrder_status() == 2) {//交易成功

            a_order_detail_layoutOrder.setVisibility(View.GONE);
            a_order_detail_layoutWuliu.setVisibility(View.VISIBLE);
            a_order_detail_layoutDele.setVisibility(View.GONE);

            aOrderDetailTvGoPay.setVisibility(View.GONE);
            aOrderDetailImvOrderState.setImageResource(R.mipmap.ic_the_goods);
            aOrderDetailTvOrderState.setText(getString(R.string.order_state_over));
            aOrderDetailTvOrderStateDes.setText("交易成功");

            aOrderDetailLayoutHBottom.setVisibility(View.VISIBLE);

            aOrderDetailTvTuiKuan.setVisibility(View.VISIBLE);
            aOrderDetailLayoutKuaidi.setVisibility(View.VISIBLE);

            a_order_detail_tvShouhuo.setVisibility(View.GONE);
            int size = mAdapter.getData().size();
        }

        // Checked last, so a closed payment overrides every earlier block. The description is set
        // INVISIBLE rather than GONE, so it keeps its layout space while hidden.
        if (bean.getPay_status() == 3) {//支付状态	0 未支付, 1已支付, 2 部分支付，3 订单关闭
            aOrderDetailImvOrderState.setImageResource(R.mipmap.ic_failure);
            aOrderDetailTvOrderState.setText(getString(R.string.order_close));
            aOrderDetailTvGoPay.setVisibility(View.GONE);
            aOrderDetailTvOrderStateDes.setVisibility(View.INVISIBLE);
            aOrderDetailTvOrderStateDes.setText(getString(R.string.order_close));

            a_order_detail_layoutOrder.setVisibility(View.GONE);
            a_order_detail_layoutWuliu.setVisibility(View.GONE);
            a_order_detail_layoutDele.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 发起单个商品退货
     */
    final void initStartApplyEwfound(SiteGoodsBean bean) {
        // Refund type comes from the item's is_send: 0 maps to type 0 and 1 to type 1. Any other
        // value leaves the type as the new ReturnGoodsDetailsBean had it.
        ReturnGoodsDetailsBean showBean = new ReturnGoodsDetailsBean();
        if (bean.getIs_send() == 0) {//type 0未发货，1已收货
            showBean.setType(0);
        }
        if (bean.getIs_send() == 1) {
            showBean.setType(1);
        }
        // The refund amount is the whole order's order_amount, taken from the loaded order rather
        // than from this single item, so it needs the bean field to be set.
        showBean.setRefund_money(this.bean.getOrder_amount());
        List<UserScoreBean> list = EntityMannager.getScore();
        // new BigDecimal throws NumberFormatException unless the integral money is a numeric
        // string, so an empty string stops the refund screen from opening.
        showBean.setRefund_integral(new BigDecimal(this.bean.getIntegral_money()).intValue());

        // Item fields, including rec_id, are copied onto the request so the refund screen can name
        // the exact order line.
        showBean.setGoods_id(bean.getGoods_id());
        showBean.setGoods_img(bean.getOriginal_img());
        showBean.setGoods_name(bean.getGoods_name());
        showBean.setGoods_price(bean.getGoods_price());
        showBean.setGoods_num(bean.getGoods_num());
        showBean.setRec_id(bean.getRec_id());

        showBean.setOrder_id(this.bean.getOrder_id());

        // The refund screen takes a list, so the single item is wrapped in a one-element list.
        List<SiteGoodsBean> goods = new ArrayList<>();
        goods.add(bean);
        showBean.setList(goods);
        startActivity(new Intent(mActivity, ApplyForRefundActivity.class)
                .putExtra("bean", showBean));
    }

    /**
     * 申请退货，有退货选择
     */
    private void initStartApplyChooseFood(List<SiteGoodsBean> list) {
        // Builds a whole-order refund request from the loaded order in the bean field. Type
        // follows shipping_status: 0 maps to type 0, 1 to type 1, and other values leave it unset.
        ReturnGoodsDetailsBean showBean = new ReturnGoodsDetailsBean();
        if (bean.getShipping_status() == 0) {//type 0未发货
            showBean.setType(0);
        }
        if (bean.getShipping_status() == 1) {//type 1已收货
            showBean.setType(1);
        }
        showBean.setRefund_money(bean.getOrder_amount());
        List<UserScoreBean> score = EntityMannager.getScore();
        // Without any score entry, the refund points fall back to the order's integral money,
        // which must then parse as a number.
        if (Lists.isNotEmpty(score)) {
            // Only the first score entry is used. Its proportion is multiplied by the integral
            // money, and intValue drops the fraction: "10" times "2.5" gives 25, and "0.5" times
            // "3" gives 1.5, which becomes 1.
            UserScoreBean scoreBean = score.get(0);
            String proportion = scoreBean.getProportion();//	积分兑RMB比例
            BigDecimal multiply = new BigDecimal(proportion)
                    .multiply(new BigDecimal(bean.getIntegral_money()));
            showBean.setRefund_integral(multiply.intValue());
        } else {
            showBean.setRefund_integral(new BigDecimal(bean.getIntegral_money()).intValue());
        }
        showBean.setOrder_id(bean.getOrder_id());

        // The caller passes every adapter row, so the choose screen starts with all goods of the
        // order.
        showBean.setList(list);
        startActivity(new Intent(mActivity, RefundGoodsChooseActivity.class)
                .putExtra("bean", showBean));
    }

    /**
     * Fetches the order for the current user's uid. The loading dialog covers the request, and
     * errors are shown only as a toast with the server message, leaving the screen as it was.
     */
    public void getOrderDetails(String order_id) {
        String userId = App.get().getUser_2().getUid();
        Api.api().getOrderDetails(userId, order_id,
                new SimpleRequestListener<OrderBean>() {

                    @Override
                    public void onSuccess(OrderBean content) {
                        // The layout is made visible before initViewData, which hides it again if
                        // the content is null.
                        layout.setVisibility(View.VISIBLE);
                        initViewData(content);
                        // Tracking is queried only for a loaded order, using its shipping code,
                        // invoice number and mobile.
                        if (content != null) {
                            getQueryExpress(content.getShipping_code(), content.getInvoice_no()
                                    , content.getMobile());
                        }

                    }

                    @Override
                    public void onStart() {
                        showLoadingDialog(mActivity, false);
                    }

                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(ApiError e) {
                        super.onError(e);
                        ToastUtil.makeToast(e.errorMsg);
                    }
                });
    }

    /**
     * Queries courier tracking and fills the courier summary with the first entry's remark and
     * time. An empty list leaves the two fields unchanged.
     */
    public void getQueryExpress(String shipping_code, String invoice_no, String mobile) {
        Api.api().getQueryExpress(shipping_code, invoice_no, mobile,
                new SimpleRequestListener<ExpressBean>() {

                    @Override
                    public void onSuccess(ExpressBean content) {
                        if (content != null) {

                            List<ExpressBean.DataBean> list = content.getList();
                            if (Lists.isNotEmpty(list)) {
                                ExpressBean.DataBean dataBean = list.get(0);
                                aOrderDetailTvKuaiDes.setText(dataBean.getRemark());
                                aOrderDetailTvKuaidiTime.setText(dataBean.getDatetime());
                            }
                        }
                    }

                    @Override
                    public void onStart() {
                        showLoadingDialog(mActivity, false);
                    }

                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(ApiError e) {
                        // Only errorCode "0" is handled: it shows a no-logistics notice with the
                        // current date string from DateUtils. Other error codes leave the courier
                        // fields as they were and show no toast.
                        if (TextUtils.equals("0", e.errorCode)) {
                            aOrderDetailTvKuaiDes.setText("暂无物流信息");
                            String currentDateString_ = DateUtils.getCurrentDateString_();
                            aOrderDetailTvKuaidiTime.setText(currentDateString_);
                        }
                    }
                });
    }

    /**
     * One handler serves all ten listed button ids and branches on the clicked view's id.
     */
    @OnClick({R.id.a_order_detail_tvGoPay, R.id.a_order_detail_tvCancel, R.id.a_order_detail_tvTuiKuan
            , R.id.a_order_detail_tvDele, R.id.a_order_detail_tvPayAgain
            , R.id.a_order_detail_tvSumbit, R.id.a_order_detail_tvLookQuliu, R.id.a_order_detail_tvTuiKuanA
            , R.id.a_order_detail_tvShouhuo, R.id.a_order_detail_tvCopyOrderNo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.a_order_detail_tvCancel://点击取消
                if (bean != null) {
                    // The list is passed in empty; the confirm listener dismisses
                    // popupWindowList.get(0), so it relies on showDialogWindow having added the
                    // dialog it shows.
                    List<Dialog> popupWindowList = new ArrayList<>();
                    UtilsPopWindow.showDialogWindow(this, "确定要取消吗！", popupWindowList)
                            .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            popupWindowList.get(0).dismiss();
                            // Prefixing with "" turns the order id into the String the cancel
                            // request takes.
                            getOrderCancelReceipt("" + bean.getOrder_id());
                        }
                    });
                }
                break;
            case R.id.a_order_detail_tvDele:
                if (bean != null) {
                    List<Dialog> popupWindowList = new ArrayList<>();
                    UtilsPopWindow.showDialogWindow(this, "确定要删除吗！", popupWindowList)
                            .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            popupWindowList.get(0).dismiss();
                            getOrderDelReceipt("" + bean.getOrder_id());
                        }
                    });
                }
                break;
            case R.id.a_order_detail_tvTuiKuanA:
                // Sends all current adapter rows to the refund-choose screen.
                List<SiteGoodsBean> data = mAdapter.getData();
                initStartApplyChooseFood(data);
                break;
            // Both the pay button and the submit button open PayTypeActivity with the order id;
            // the screen is refreshed later by the payment result events.
            case R.id.a_order_detail_tvGoPay:
            case R.id.a_order_detail_tvSumbit:
                if(bean!=null){
                    startActivity(new Intent(mActivity, PayTypeActivity.class)
                            .putExtra("order_id", bean.getOrder_id()));
                }

                break;
            // This branch only shows a toast.
            case R.id.a_order_detail_tvTuiKuan:
                ToastUtil.makeToast("退款");
                break;
            case R.id.a_order_detail_tvShouhuo:
                if (bean != null) {
                    List<Dialog> popupWindowList = new ArrayList<>();
                    UtilsPopWindow.showDialogWindow(this, "确定要收货吗！", popupWindowList)
                            .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            popupWindowList.get(0).dismiss();
                            getOrderReceipt("" + bean.getOrder_id());
                        }
                    });
                }
                break;
            // Opens LogisticsActivity with the shipping code, the mobile under the "tel" key and
            // the invoice number, read from the loaded order.
            case R.id.a_order_detail_tvLookQuliu:
                startActivity(new Intent(mActivity, LogisticsActivity.class)
                        .putExtra("shipping_code", bean.getShipping_code())
                        .putExtra("tel", bean.getMobile())
                        .putExtra("invoice_no", bean.getInvoice_no())
                );
                break;
            case R.id.a_order_detail_tvCopyOrderNo:
                // Copies the order number as shown in its text view, which initViewData filled
                // from order_sn.
                TxtUtil.copy(mActivity, aOrderDetailTvOrderNo.getText().toString());
                break;
            case R.id.a_order_detail_tvPayAgain:


                // Flattens the order's goods groups as initViewData does, then maps each item to a
                // cart entry whose goods id, count and item id are turned into strings; goods_num
                // 2 becomes "2".
                List<OrderBean.CartBean> goods = bean.getGoods_list();
                List<SiteGoodsBean> list = Lists.newArrayList();
                List<CardAddSaveBean.CartBean> cartBeans = Lists.newArrayList();
                for (OrderBean.CartBean sBean : goods) {
                    list.addAll(sBean.getData());
                }

                for (SiteGoodsBean sBean : list) {
                    CardAddSaveBean.CartBean goodsListBean = new CardAddSaveBean.CartBean();
                    goodsListBean.setGoods_id("" + sBean.getGoods_id());
                    goodsListBean.setNum("" + sBean.getGoods_num());
                    goodsListBean.setItem_id("" + sBean.getItem_id());
                    cartBeans.add(goodsListBean);
                }
                // The user id is set inside the bean here, which is why the single-bean overload
                // is used and no separate uid is passed.
                CardAddSaveBean listBean = new CardAddSaveBean();
                listBean.setUser_id(App.get().getUser_2().getUid());
                listBean.setGoods_list(cartBeans);


                // A CardAddSaveBean argument selects the single-bean overload of getAddCartList,
                // not the list one that takes a uid.
                getAddCartList(listBean);

                break;
        }
    }

    /**
     * 删除订单
     */
    private void getOrderDelReceipt(String order_id) {
        // On success this toasts, posts ON_ORDER_REFLU_NUM so other screens can refresh their
        // order counts, then finishes, because a deleted order has nothing left to reload.
        String userId = App.get().getUser_2().getUid();
        Api.api().getOrderDelReceipt(userId, order_id,
                new SimpleRequestListener<String>() {

                    @Override
                    public void onSuccess(String content) {
                        ToastUtil.makeToast("订单删除成功");
                        EventMamager.getInstance().
                                postEvent(SimpleEventType.ON_ORDER_REFLU_NUM);
                        finish();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoadingDialog(mActivity, false);
                    }
                });
    }

    /**
     * 取消订单
     */
    private void getOrderCancelReceipt(String order_id) {
        // On success this posts the count-refresh event and reloads the same order id, so the
        // header switches to the cancelled state from server data.
        String userId = App.get().getUser_2().getUid();
        Api.api().getOrderCancelReceipt(userId, order_id,
                new SimpleRequestListener<String>() {

                    @Override
                    public void onSuccess(String content) {
                        ToastUtil.makeToast("订单取消成功");
                        EventMamager.getInstance().
                                postEvent(SimpleEventType.ON_ORDER_REFLU_NUM);
                        getOrderDetails(order_id);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoadingDialog(mActivity, false);
                    }
                });
    }

    /**
     * 确认收货
     */
    private void getOrderReceipt(String order_id) {
        // Confirms receipt for the order. On success it posts the count-refresh event and reloads
        // the order, which then usually falls into the finished-trade block.
        String userId = App.get().getUser_2().getUid();
        Api.api().getOrderReceipt(userId, order_id,
                new SimpleRequestListener<String>() {

                    @Override
                    public void onSuccess(String content) {
                        ToastUtil.makeToast("确认成功");
                        EventMamager.getInstance().
                                postEvent(SimpleEventType.ON_ORDER_REFLU_NUM);
                        getOrderDetails(order_id);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoadingDialog(mActivity, false);
                    }
                });
    }

    /**
     * 添加购物车
     */
    private void getAddCartList(List<CardAddSaveBean> saveBeans) {
        // List overload: passes the uid as a separate argument along with the list of cart beans,
        // then opens the cart screen on success.
        String userId = App.get().getUser_2().getUid();
        Api.api().getAddCartList(userId, saveBeans,
                new SimpleRequestListener<String>() {

                    @Override
                    public void onSuccess(String content) {
                        ToastUtil.makeToast("success");
                        startActivity(new Intent(mActivity, MyCartActivity.class));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoadingDialog(mActivity, false);
                    }
                });
    }

    /**
     * 添加购物车
     */
    private void getAddCartList(CardAddSaveBean saveBean) {
        // Single-bean overload used by the pay-again branch; the uid travels inside the bean. On
        // success it opens MyCartActivity.
        Api.api().getAddCartList(saveBean,
                new SimpleRequestListener<String>() {

                    @Override
                    public void onSuccess(String content) {
                        ToastUtil.makeToast("success");
                        startActivity(new Intent(mActivity, MyCartActivity.class));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoadingDialog(mActivity, false);
                    }
                });
    }

    /**
     * 删除记录
     */
    private void getOrderDelReturn(String order_id, int position) {
        // On success this removes the adapter row at position, so position must still index the
        // same row when the response arrives. onStart shows no loading dialog, but onFinish still
        // dismisses one.
        String userId = App.get().getUser_2().getUid();
        Api.api().getOrderDelReturn(userId, order_id,
                new SimpleRequestListener<String>() {

                    @Override
                    public void onSuccess(String content) {
                        ToastUtil.makeToast("记录删除成功");
                        mAdapter.remove(position);
                        EventMamager.getInstance().
                                postEvent(SimpleEventType.ON_ORDER_AFTER_SALE_REFLU_NUM);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                });
    }

    /**
     * 取消申请
     */
    private void getOrderCancelReturn(String order_id, int position) {
        // Same flow as the delete-record request: it removes the row at position on success and
        // posts ON_ORDER_AFTER_SALE_REFLU_NUM, without showing a loading dialog at start.
        String userId = App.get().getUser_2().getUid();
        Api.api().getOrderCancelReturn(userId, order_id,
                new SimpleRequestListener<String>() {

                    @Override
                    public void onSuccess(String content) {
                        ToastUtil.makeToast("取消成功");
                        mAdapter.remove(position);
                        EventMamager.getInstance().
                                postEvent(SimpleEventType.ON_ORDER_AFTER_SALE_REFLU_NUM);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                });
    }

}
