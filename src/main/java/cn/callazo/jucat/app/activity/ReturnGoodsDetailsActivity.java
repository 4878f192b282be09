/*
 * Shows one after-sale return application and lets the user act on it. init reads a return id from
 * the launching intent and requests the details. The success callback stores them in bean, and
 * initViewData turns their status and type into the header, the description and which panels and
 * buttons are shown. For goods returns at status 1 or 2, a second request fills in the supplier
 * address, and at status 1 the user can also submit a courier company and tracking number, after
 * which the details are fetched again and redrawn. The click handlers cancel or delete the
 * application, each after a confirmation dialog, or reopen the refund form. A bus event of the
 * submit type closes the screen.
 */
package cn.callazo.jucat.app.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.SimpleEvent;
import cn.callazo.jucat.SimpleEventType;
import cn.callazo.jucat.app.EventMamager;
import cn.callazo.jucat.app.UtilsPopWindow;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.entity.ReturnGoodsDetailsBean;
import cn.callazo.jucat.app.entity.SiteGoodsBean;
import cn.callazo.jucat.app.entity.SuppliersAddressBean;
import cn.callazo.jucat.app.errors.ApiError;
import cn.callazo.jucat.app.utill.DateUtils;
import cn.callazo.jucat.app.utill.ToastUtil;
import cn.callazo.jucat.app.utill.TxtUtil;
import cn.callazo.jucat.base.BaseActivity;
import cn.callazo.jucat.store.UserManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//退货物流
public class ReturnGoodsDetailsActivity extends BaseActivity {


    @BindView(R.id.a_return_detail_layoutSe)
    RelativeLayout layoutSecond;
    @BindView(R.id.a_returan_detail_layout)
    View layout;
    @BindView(R.id.a_return_detail_tvState)
    TextView aReturnDetailTvState;
    @BindView(R.id.a_return_detail_tvDes)
    TextView aReturnDetailTvDes;
    @BindView(R.id.a_return_detail_tvMonryTk)
    TextView aReturnDetailTvMonryTk;
    @BindView(R.id.a_return_detail_tvMaobiNum)
    TextView aReturnDetailTvMaobiNum;
    @BindView(R.id.a_return_detail_imvPiccture)
    ImageView aReturnDetailImvPiccture;
    @BindView(R.id.a_return_detail_tvName)
    TextView aReturnDetailTvName;
    @BindView(R.id.a_return_detail_tvGuige)
    TextView aReturnDetailTvGuige;
    @BindView(R.id.a_return_detail_tvPrice)
    TextView aReturnDetailTvPrice;
    @BindView(R.id.a_return_detail_tvDoDes)
    TextView aReturnDetailTvDoDes;
    @BindView(R.id.a_return_detail_jj_tvSumbitAgain)
    TextView aReturnDetailJjTvSumbitAgain;
    @BindView(R.id.a_return_detail_tvCxsq)
    TextView aReturnDetailTvCxsq;
    @BindView(R.id.a_return_detail_jj_tvCxsq)
    TextView aReturnDetailJjTvCxsq;
    @BindView(R.id.a_return_detail_layoutJj)
    LinearLayout aReturnDetailLayoutJj;
    @BindView(R.id.a_return_detail_tvTIme)
    TextView aReturnDetailTvTIme;
    @BindView(R.id.a_return_detail_tvBno)
    TextView aReturnDetailTvBno;
    @BindView(R.id.a_return_detail_tvAdress)
    TextView aReturnDetailTvAdress;
    @BindView(R.id.a_return_detailtvCopyAdress)
    TextView aReturnDetailtvCopyAdress;
    @BindView(R.id.a_return_detail_layoutAdress)
    LinearLayout aReturnDetailLayoutAdress;
    @BindView(R.id.a_return_detail_edtKdCompany)
    EditText aReturnDetailEdtKdCompany;
    @BindView(R.id.a_return_detail_edtKdNo)
    EditText aReturnDetailEdtKdNo;
    @BindView(R.id.a_return_detail_layoutDPayBottom)
    RelativeLayout aReturnDetailLayoutDPayBottom;
    @BindView(R.id.a_return_detail_layoutSecondDes)
    LinearLayout aReturnDetailLayoutSecondDes;
    @BindView(R.id.a_return_detail_tvSumbitKd)
    TextView aReturnDetailTvSumbitKd;
    @BindView(R.id.a_return_detail_imvNum)
    TextView aReturnDetailImvNum;
    @BindView(R.id.a_return_detail_tvDoDes_)
    TextView aReturnDetailTvDoDes_;
    @BindView(R.id.a_return_detail_jj_tvDelNew)
    TextView aReturnDetailJjTvDelNew;

    /**
     * Request id read from the launching intent under the key "return_id". It is null if the extra
     * is absent, and it is passed unchanged to the details, address and delete requests.
     */
    String return_id;
    /**
     * Null until the first details request succeeds, and replaced on every later successful
     * reload, such as the one that follows a courier submit.
     */
    ReturnGoodsDetailsBean bean;

    @Override
    public int layoutId() {
        return R.layout.a_return_detail_layout;
    }

    @Override
    public boolean autoBindEvent() {
        return true;
    }


    /**
     * Runs on the main thread, so finish() is called on the UI thread. It receives events only
     * while the activity is registered with EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSimpleEventSubscribe(SimpleEvent event) {
        if (event.type == SimpleEventType.ON_ORDER_AFTER_SALE_REFLU_SUMBIT) {
            finish();
        }
    }

    @Override
    public void init() {
        // The details request starts only here. Everything else on screen waits for its success
        // callback.
        return_id = getIntent().getStringExtra("return_id");
        getReturnGoodsDetails(return_id);
    }

    /**
     * Maps bean's status and type onto the header text s, the description des and the visibility
     * of the panels. Statuses up to 3, negatives included, start from the refund-in-progress
     * texts, and the matching block then overrides them. Statuses 4 and 5 use the refund-success
     * texts, and any other status leaves both texts empty. Views that a branch does not touch keep
     * their previous visibility and enabled state, which matters when this runs again after a
     * reload.
     */
    private void initViewData(ReturnGoodsDetailsBean bean) {


        int status = bean.getStatus();
        int type = bean.getType();


        String s = "";
        String des = "";

        // These are the defaults for every status up to 3. The blocks below replace s and des only
        // where they assign them, so status -2, for example, keeps this des while its description
        // view is hidden.
        if (status <= 3) {
            layoutSecond.setVisibility(View.VISIBLE);
            s = getString(R.string.order_state_after_sale_tk);
            des = getString(R.string.order_after_sale_tkthzh);

            aReturnDetailTvDes.setVisibility(View.VISIBLE);
            // Status -2 hides the description and the address panel and offers only the resubmit
            // button among the three action buttons.
            if (bean.getStatus() == -2) {
                s = getString(R.string.order_after_sale_shqx);
                aReturnDetailTvDes.setVisibility(View.GONE);

                aReturnDetailTvDoDes_.setVisibility(View.VISIBLE);
                aReturnDetailTvDoDes_.setText(getString(R.string.order_after_sale_jj_des));

                aReturnDetailLayoutSecondDes.setVisibility(View.VISIBLE);
                aReturnDetailLayoutAdress.setVisibility(View.GONE);

                aReturnDetailJjTvCxsq.setVisibility(View.GONE);
                aReturnDetailJjTvSumbitAgain.setVisibility(View.VISIBLE);
                aReturnDetailJjTvDelNew.setVisibility(View.GONE);

            }

            // Status -1 shows its own header and description and offers both resubmit and delete,
            // with the cancel button hidden.
            if (status == -1) {
                s = getString(R.string.order_state_after_sale_ptjj);
                des = getString(R.string.order_after_sale_jjdes);

                aReturnDetailTvDoDes.setVisibility(View.GONE);

                aReturnDetailTvDoDes_.setVisibility(View.VISIBLE);
                aReturnDetailTvDoDes_.setText(getString(R.string.order_after_sale_des));

                aReturnDetailTvDes.setVisibility(View.VISIBLE);
                aReturnDetailLayoutSecondDes.setVisibility(View.VISIBLE);
                aReturnDetailLayoutAdress.setVisibility(View.GONE);


                aReturnDetailJjTvCxsq.setVisibility(View.GONE);
                aReturnDetailJjTvSumbitAgain.setVisibility(View.VISIBLE);
                aReturnDetailJjTvDelNew.setVisibility(View.VISIBLE);
            }

            // Status 0 repeats the default texts, shows both action descriptions and offers only
            // the cancel button.
            if (status == 0) {
                s = getString(R.string.order_state_after_sale_tk);
                des = getString(R.string.order_after_sale_tkthzh);

                aReturnDetailTvDes.setVisibility(View.VISIBLE);

                aReturnDetailTvDoDes.setVisibility(View.VISIBLE);
                aReturnDetailTvDoDes_.setVisibility(View.VISIBLE);
                aReturnDetailTvDoDes.setText(getString(R.string.order_after_sale_fq_des));
                aReturnDetailTvDoDes_.setText(getString(R.string.order_after_sale_des));


                aReturnDetailLayoutSecondDes.setVisibility(View.VISIBLE);
                aReturnDetailLayoutAdress.setVisibility(View.GONE);


                aReturnDetailJjTvCxsq.setVisibility(View.VISIBLE);
                aReturnDetailJjTvSumbitAgain.setVisibility(View.GONE);
                aReturnDetailJjTvDelNew.setVisibility(View.GONE);
            }

            // With status 1, type 0 hides the second section entirely. Types 1 and 2 behave the
            // same here: they swap the description panel for the address panel, fetch the supplier
            // address and unlock the courier fields and the submit button. Any other type keeps
            // the default des.
            if (status == 1) {
                layoutSecond.setVisibility(View.VISIBLE);

                s = getString(R.string.order_after_sale_shtg);

                if (type == 0) {
                    layoutSecond.setVisibility(View.GONE);
                    des = getString(R.string.order_after_sale_shtgd_jtk);
                } else if (type == 1) {
                    des = getString(R.string.order_after_sale_shtgd);
                    aReturnDetailLayoutSecondDes.setVisibility(View.GONE);
                    aReturnDetailLayoutAdress.setVisibility(View.VISIBLE);
                    getSuppliersAddress(return_id);


                    aReturnDetailEdtKdCompany.setEnabled(true);
                    aReturnDetailEdtKdNo.setEnabled(true);
                    aReturnDetailTvSumbitKd.setVisibility(View.VISIBLE);
                } else if (type == 2) {
                    des = getString(R.string.order_after_sale_shtgd);
                    aReturnDetailLayoutSecondDes.setVisibility(View.GONE);
                    aReturnDetailLayoutAdress.setVisibility(View.VISIBLE);
                    getSuppliersAddress(return_id);

                    aReturnDetailEdtKdCompany.setEnabled(true);
                    aReturnDetailEdtKdNo.setEnabled(true);
                    aReturnDetailTvSumbitKd.setVisibility(View.VISIBLE);
                }


            }

            // Status 2 shows the address panel with the courier fields disabled and the submit
            // button hidden, so courier details already sent cannot be edited. Types other than 1
            // and 2 keep the default des and fetch no address.
            if (status == 2) {
                s = getString(R.string.order_after_sale_tjcg);
                aReturnDetailTvDes.setVisibility(View.VISIBLE);
                aReturnDetailLayoutSecondDes.setVisibility(View.GONE);
                aReturnDetailLayoutAdress.setVisibility(View.VISIBLE);


                if (type == 1) {
                    des = getString(R.string.order_after_sale_tjcfgd);
                    aReturnDetailLayoutSecondDes.setVisibility(View.GONE);
                    aReturnDetailLayoutAdress.setVisibility(View.VISIBLE);
                    getSuppliersAddress(return_id);


                    aReturnDetailEdtKdCompany.setEnabled(false);
                    aReturnDetailEdtKdNo.setEnabled(false);
                    aReturnDetailTvSumbitKd.setVisibility(View.GONE);
                } else if (type == 2) {
                    des = getString(R.string.order_after_sale_tjcfgd_hh);
                    aReturnDetailLayoutSecondDes.setVisibility(View.GONE);
                    aReturnDetailLayoutAdress.setVisibility(View.VISIBLE);
                    getSuppliersAddress(return_id);

                    aReturnDetailEdtKdCompany.setEnabled(false);
                    aReturnDetailEdtKdNo.setEnabled(false);
                    aReturnDetailTvSumbitKd.setVisibility(View.GONE);
                }

            }
            // Status 3 hides the second section but keeps the address panel visible with a
            // type-dependent description. It starts no address request of its own.
            if (status == 3) {
                aReturnDetailTvDes.setVisibility(View.VISIBLE);
                layoutSecond.setVisibility(View.GONE);
                aReturnDetailLayoutSecondDes.setVisibility(View.GONE);
                aReturnDetailLayoutAdress.setVisibility(View.VISIBLE);
                if (type == 1) {
                    des = getString(R.string.order_after_sale_tjcfgd);
                    aReturnDetailLayoutSecondDes.setVisibility(View.GONE);
                    aReturnDetailLayoutAdress.setVisibility(View.VISIBLE);
                } else if (type == 2) {
                    des = getString(R.string.order_after_sale_tjcfgd_hh);
                    aReturnDetailLayoutSecondDes.setVisibility(View.GONE);
                    aReturnDetailLayoutAdress.setVisibility(View.VISIBLE);
                }
            }
        }
        // This check sits outside the status <= 3 block, so statuses 4 and 5 never run the
        // defaults above. They only hide the second section and set the success texts.
        if (status == 4 || status == 5) {
            layoutSecond.setVisibility(View.GONE);
            s = getString(R.string.order_after_sale_tkcg);
            des = getString(R.string.order_after_sale_tkcgd);
        }

        // A status above 5 reaches here with both strings empty, which clears the header and the
        // description.
        aReturnDetailTvState.setText(s);
        aReturnDetailTvDes.setText(des);
        String refund_money = bean.getRefund_money();
        aReturnDetailTvMonryTk.setText(refund_money);

        // The integral becomes a string through concatenation with "" before it fills the
        // placeholder of the format resource.
        aReturnDetailTvMaobiNum.setText(String.format(getString(R.string.order_after_sale_mb_num), bean.getRefund_integral() + ""));

        // Image loading is delegated to UserManager, with 5 as its last argument.
        UserManager.getInstance().loadImage(mActivity, aReturnDetailImvPiccture, bean.getGoods_img(), 5);
        aReturnDetailTvName.setText(bean.getGoods_name());
        aReturnDetailTvGuige.setText(bean.getSpec_key_name());
        aReturnDetailTvPrice.setText(bean.getGoods_price() + "");
        // A quantity of 3 is shown as x3.
        aReturnDetailImvNum.setText("x" + bean.getGoods_num());
        // addtime is multiplied by 1000 before DateUtils formats it, and the result is placed into
        // the application-time string.
        String format = String.format(getString(R.string.order_after_sale_sq_time), DateUtils.getTimeString(bean.getAddtime() * 1000));
        aReturnDetailTvTIme.setText(format);

        String format2 = String.format(getString(R.string.order_after_sale_tkbh), bean.getOrder_sn());
        aReturnDetailTvBno.setText(format2);


    }


    /**
     * Loads the details for the current user's uid and the given id, with a loading dialog shown
     * between onStart and onFinish. On error, the root layout is hidden and the server message is
     * shown as a toast. getSetReturnGoods calls this again after a successful courier submit so
     * the status branches re-run.
     */
    public void getReturnGoodsDetails(String return_id) {
        Api.api().getReturnGoodsDetails(App.get().getUser_2().getUid(), return_id, new SimpleRequestListener<ReturnGoodsDetailsBean>() {
            @Override
            public void onSuccess(ReturnGoodsDetailsBean data) {
                // The root layout becomes visible only once data has arrived, so the page is never
                // shown half filled.
                layout.setVisibility(View.VISIBLE);
                bean = data;
                initViewData(data);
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
                layout.setVisibility(View.GONE);
                ToastUtil.makeToast(e.errorMsg);
            }
        });
    }

    /**
     * Fetches the supplier return address. initViewData calls it for goods returns at status 1 and
     * 2, and it shows its own loading dialog.
     */
    public void getSuppliersAddress(String return_id) {
        Api.api().getSuppliersAddress(return_id, new SimpleRequestListener<SuppliersAddressBean>() {
            @Override
            public void onSuccess(SuppliersAddressBean data) {

                // Contact, phone, province, city, district and street are joined by single spaces.
                // A null field would appear as the text null through string concatenation. The
                // copy button later reads this line back from the TextView.
                String s = data.getSuppliers_contacts() + " " + data.getSuppliers_phone() + " " + data.getProvince() + " " + data.getCity() + " " + data.getDistrict() + " " + data.getSupplier_address();
                aReturnDetailTvAdress.setText(s);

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
     * Sends the courier company and tracking number for the return. On success it shows a toast
     * and reloads the details, so initViewData runs again with the status the server now reports.
     * Errors go only to the listener's default handling, with no toast added here.
     */
    public void getSetReturnGoods(String return_id, String express_company, String express_sn) {
        Api.api().getSetReturnGoods(return_id, express_company, express_sn, new SimpleRequestListener<String>() {
            @Override
            public void onSuccess(String data) {
                ToastUtil.makeToast(getString(R.string.order_after_sale_tjcg));
                getReturnGoodsDetails(return_id);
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
            }
        });
    }

    /**
     * Deletes the application record for the current user. On success it shows a toast, posts
     * ON_ORDER_AFTER_SALE_REFLU_NUM through EventMamager and closes the screen.
     */
    private void getOrderDelReturn(String return_id) {
        Api.api().getOrderDelReturn(App.get().getUser_2().getUid(), this.return_id, new SimpleRequestListener<String>() {
            @Override
            public void onSuccess(String data) {
                ToastUtil.makeToast(getString(R.string.order_after_sale_del_new_su));
                EventMamager.getInstance().postEvent(SimpleEventType.ON_ORDER_AFTER_SALE_REFLU_NUM);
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
            }
        });
    }

    /**
     * Cancels the application for the current user. On success it shows a toast, finishes and then
     * posts ON_ORDER_AFTER_SALE_REFLU_NUM. Posting after finish() still runs, because finish only
     * schedules the activity's teardown.
     */
    private void getOrderCancelReturn(String return_id) {
        Api.api().getOrderCancelReturn(App.get().getUser_2().getUid(), return_id, new SimpleRequestListener<String>() {
            @Override
            public void onSuccess(String data) {
                ToastUtil.makeToast(getString(R.string.order_after_sale_cxsq_su));

                finish();
                EventMamager.getInstance().postEvent(SimpleEventType.ON_ORDER_AFTER_SALE_REFLU_NUM);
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
     * One handler serves all seven clickable views and dispatches by view id.
     */
    @OnClick({R.id.a_return_detailtvCopyAdress, R.id.a_return_detail_tvSumbitKd, R.id.a_return_detail_tvCxsq, R.id.a_return_detail_layoutShop, R.id.a_return_detail_jj_tvSumbitAgain, R.id.a_return_detail_jj_tvCxsq, R.id.a_return_detail_jj_tvDelNew})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.a_return_detailtvCopyAdress:
                // Copies the address text as it was last set by getSuppliersAddress.
                TxtUtil.copy(mActivity, aReturnDetailTvAdress.getText().toString());
                break;
            case R.id.a_return_detail_tvSumbitKd:
                // Taps before the details have loaded do nothing.
                if (null == bean) {
                    return;
                }
                // Each empty field shows that field's hint as the prompt, so the hint doubles as
                // the message. The company is checked before the number, so only the first missing
                // one is reported.
                if (TextUtils.isEmpty(aReturnDetailEdtKdCompany.getText())) {
                    ToastUtil.makeToast(aReturnDetailEdtKdCompany.getHint().toString());
                    return;
                }
                if (TextUtils.isEmpty(aReturnDetailEdtKdNo.getText())) {
                    ToastUtil.makeToast(aReturnDetailEdtKdNo.getHint().toString());
                    return;
                }


                // Uses the id from the loaded bean rather than the intent extra.
                getSetReturnGoods(bean.getReturn_id() + "", aReturnDetailEdtKdCompany.getText().toString(), aReturnDetailEdtKdNo.getText().toString());
                break;
            case R.id.a_return_detail_tvCxsq:
            case R.id.a_return_detail_jj_tvCxsq://撤销申请
                if (null == bean) {
                    return;
                }
                // The list starts empty and the click listener reads index 0, so it relies on
                // showDialogWindow adding the dialog it shows. The dialog is dismissed before the
                // cancel request starts.
                List<Dialog> elems = new ArrayList<>();
                UtilsPopWindow.showDialogWindow(mActivity, getString(R.string.order_after_sale_dialog_cxsq_des), elems).setOnClickListener(v -> {
                    elems.get(0).dismiss();
                    getOrderCancelReturn(bean.getReturn_id() + "");
                });
                break;
            case R.id.a_return_detail_layoutShop:
                // Opens the product page for the returned item, passing its goods_id.
                startActivity(new Intent(mActivity, GoodsDetailActivity.class)
                        .putExtra("goods_id", bean.getGoods_id()));
                break;
            case R.id.a_return_detail_jj_tvSumbitAgain://重新提交
                // Wraps the item into a one-element SiteGoodsBean list on the details bean, then
                // passes the whole bean to the refund form under the extra name "bean". The form
                // therefore starts from this application's goods, price and quantity.
                List<SiteGoodsBean> list = new ArrayList<>();
                SiteGoodsBean bean_ = new SiteGoodsBean();
                bean_.setOriginal_img(bean.getGoods_img());
                bean_.setGoods_id(bean.getGoods_id());
                bean_.setGoods_name(bean.getGoods_name());
                bean_.setGoods_num(bean.getGoods_num());
                bean_.setGoods_price(bean.getGoods_price());
                list.add(bean_);
                bean.setList(list);
                startActivity(new Intent(mActivity, ApplyForRefundActivity.class)
                        .putExtra("bean", bean));
                break;


            case R.id.a_return_detail_jj_tvDelNew://删除记录
                if (null == bean) {
                    return;
                }
                // Same confirm-then-act pattern as cancelling, used here to delete the record.
                List<Dialog> elem = new ArrayList<>();
                UtilsPopWindow.showDialogWindow(mActivity, getString(R.string.order_after_sale_dialog_scjl_des), elem).setOnClickListener(v -> {
                    elem.get(0).dismiss();
                    getOrderDelReturn(bean.getReturn_id() + "");
                });
                break;
        }
    }
}
