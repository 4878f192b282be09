/*
 * Shows the user's orders in five tabs (all, unpaid, to ship, to receive, completed), each an
 * OrderListFragment built with its tab index. onCreate creates or recovers the five fragments.
 * init reads the starting tab from the "tab_id" intent extra, sets up the badges and the
 * radio-group listener, and requests the order counts. Checking a radio button swaps the visible
 * fragment via showHideFragment, and currentIndexPosition tracks which one is shown. Counts from
 * the API drive badges on three tabs, and a SimpleEvent of type ON_ORDER_NUM triggers a new fetch.
 */
package cn.callazo.jucat.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.SimpleEvent;
import cn.callazo.jucat.SimpleEventType;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.entity.OrdercountBean;
import cn.callazo.jucat.app.fragment.BaseFragment;
import cn.callazo.jucat.app.fragment.OrderListFragment;
import cn.callazo.jucat.base.BaseActivity;

import java.util.Arrays;
import java.util.List;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;

public class OrderListActivity extends BaseActivity {

    @BindView(R.id.a_order_list_goMain)
    RelativeLayout aOrderListGoMain;
    @BindView(R.id.a_order_list_rbtAll)
    RadioButton aOrderListRbtAll;
    //待付款
    @BindView(R.id.a_order_list_rbtNoPay)
    RadioButton aOrderListRbtNoPay;
    //待发货
    @BindView(R.id.a_order_list_rbtNoSend)
    RadioButton aOrderListRbtNoSend;
    //待收货
    @BindView(R.id.a_order_list_rbtNoRecive)
    RadioButton aOrderListRbtNoRecive;
    @BindView(R.id.a_order_list_rbtOver)
    RadioButton aOrderListRbtOver;

    /**
     * 全部
     */
    public static final int FIRST = 0;

    /**
     * 待付款
     */
    public static final int SECOND = 1;

    /**
     * 待发货
     */
    public static final int THIRD = 2;

    /**
     * 待收货
     */
    public static final int FOUR = 3;

    /**
     * 已完成
     */
    public static final int FIVE = 4;

    @BindView(R.id.a_order_list_rb)
    RadioGroup aOrderListRb;
    /**
     * These are separate anchor views for the three badges; the badges bind to them rather than to
     * the radio buttons themselves.
     */
    @BindView(R.id.a_order_list_rbtNoPay_)
    View aOrderListRbtNoPay_;
    @BindView(R.id.a_order_list_rbtNoSend_)
    View aOrderListRbtNoSend_;
    @BindView(R.id.a_order_list_rbtNoRecive_)
    View aOrderListRbtNoRecive_;

    List<BaseFragment> mFragmentList;

    /**
     * Index into mFragments of the fragment now shown. It starts at FIRST because
     * loadMultipleRootFragment shows that one first, and the checked-change listener updates it
     * after every switch.
     */
    int currentIndexPosition = FIRST;
    /**
     * Slot i holds the fragment for tab constant i (FIRST..FIVE), filled either fresh or from the
     * fragment manager on restore.
     */
    SupportFragment[] mFragments = new SupportFragment[5];

    QBadgeView unpaidBadge;
    QBadgeView toShipBadge;
    QBadgeView toReceiveBadge;



    /**
     * Fragments are set up after super.onCreate, so the fragment manager already holds any
     * restored fragments when initFragments looks for them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFragments(savedInstanceState);
    }

    /**
     * Runs on the main thread because the refresh shows a dialog and updates badges. Only
     * ON_ORDER_NUM events refresh the counts; others are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSimpleEventSubscribe(SimpleEvent event) {
        if (event.type == SimpleEventType.ON_ORDER_NUM) {
            getUserOrderCount();
        }
    }

    @Override
    public boolean autoBindEvent() {
        return true;
    }

    @Override
    public int layoutId() {
        return R.layout.a_order_list_layout;
    }

    @Override
    public void init() {
        // A missing extra yields 0, which selects the all-orders tab.
        tabId = getIntent().getIntExtra("tab_id", 0);
        String[] items = getResources().getStringArray(R.array.array_change_request_list);
        List<String> temps = Arrays.asList(items);
        initView();
        getUserOrderCount();

        // Maps the tab constant to its radio button. For example, tab_id 2 equals THIRD, so
        // rbtNoSend is checked and the listener shows mFragments[2]. Values outside 0..4 leave id
        // at 0, so no button is checked and the FIRST fragment loaded at startup stays visible.
        int id = 0;
        if (tabId == FIRST) {
            id = R.id.a_order_list_rbtAll;
        } else if (tabId == SECOND) {
            id = R.id.a_order_list_rbtNoPay;
        } else if (tabId == THIRD) {
            id = R.id.a_order_list_rbtNoSend;
        } else if (tabId == FOUR) {
            id = R.id.a_order_list_rbtNoRecive;
        } else if (tabId == FIVE) {
            id = R.id.a_order_list_rbtOver;
        }
        // initView has already attached the listener, so check() here triggers the fragment
        // switch.
        if (id != 0) {
            aOrderListRb.check(id);
        }
    }

    int position = 0;
    int tabId = 0;

    private void initFragments(Bundle savedInstanceState) {
        // On a fresh start, creates one fragment per tab and loads all five into fcontentView,
        // with index currentIndexPosition (FIRST) shown and the others hidden.
        if (savedInstanceState == null) {
            mFragments[FIRST] = OrderListFragment.newInstance(FIRST);
            mFragments[SECOND] = OrderListFragment.newInstance(SECOND);
            mFragments[THIRD] = OrderListFragment.newInstance(THIRD);
            mFragments[FOUR] = OrderListFragment.newInstance(FOUR);
            mFragments[FIVE] = OrderListFragment.newInstance(FIVE);

            loadMultipleRootFragment(R.id.fcontentView, currentIndexPosition, new ISupportFragment[]{
                    mFragments[FIRST], mFragments[SECOND], mFragments[THIRD], mFragments[FOUR], mFragments[FIVE]
            });
        } else {
            // 这里我们需要拿到mFragments的引用
            int index = FIRST;
            // After recreation the manager already holds the fragments, so none are created.
            // OrderListFragment instances are taken in the manager's list order, which is assumed
            // to match tab order 0..4. The index <= FIVE check stops a sixth match from
            // overflowing the array.
            for (Object fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof OrderListFragment && index <= FIVE) {
                    mFragments[index++] = (SupportFragment) fragment;
                }
            }
        }
    }

    private void initView() {
        // Each badge is attached to its anchor view at the top-end corner.
        unpaidBadge = new QBadgeView(mActivity);
        unpaidBadge.bindTarget(aOrderListRbtNoPay_);
        unpaidBadge.setBadgeGravity(Gravity.END | Gravity.TOP);
        toShipBadge = new QBadgeView(mActivity);
        toShipBadge.bindTarget(aOrderListRbtNoSend_);
        toShipBadge.setBadgeGravity(Gravity.END | Gravity.TOP);
        toReceiveBadge = new QBadgeView(mActivity);
        toReceiveBadge.bindTarget(aOrderListRbtNoRecive_);
        toReceiveBadge.setBadgeGravity(Gravity.END | Gravity.TOP);
        // Each branch shows the fragment for the checked tab, hides the previous one, then records
        // the new index. For example, moving from all to unpaid calls
        // showHideFragment(mFragments[1], mFragments[0]) and sets currentIndexPosition to 1.
        aOrderListRb.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId == aOrderListRbtAll.getId()) {
                    position = FIRST;
                    showHideFragment(mFragments[position], mFragments[currentIndexPosition]);
                    currentIndexPosition = position;
                } else if (checkedId == aOrderListRbtNoPay.getId()) {
                    position = SECOND;
                    showHideFragment(mFragments[position], mFragments[currentIndexPosition]);
                    currentIndexPosition = position;
                } else if (checkedId == aOrderListRbtNoSend.getId()) {
                    position = THIRD;
                    showHideFragment(mFragments[position], mFragments[currentIndexPosition]);
                    currentIndexPosition = position;
                } else if (checkedId == aOrderListRbtNoRecive.getId()) {
                    position = FOUR;
                    showHideFragment(mFragments[position], mFragments[currentIndexPosition]);
                    currentIndexPosition = position;
                } else if (checkedId == aOrderListRbtOver.getId()) {
                    position = FIVE;
                    showHideFragment(mFragments[position], mFragments[currentIndexPosition]);
                    currentIndexPosition = position;
                }
            }
        });
    }


    public void getUserOrderCount() {
        // Fetches the counts for the current user's uid. The loading dialog is shown in onStart
        // and dismissed in onFinish.
        Api.api().getUserOrderCount(App.get().getUser_2().getUid(), new SimpleRequestListener<OrdercountBean>() {
            @Override
            public void onStart() {
                showLoadingDialog(mActivity, false);
            }

            @Override
            public void onSuccess(OrdercountBean ordercountBean) {

                int unpaid = ordercountBean.getUnpaid();
                int paid = ordercountBean.getPaid(); //待发货
                int not_received = ordercountBean.getNot_received();//待收货

                // A count above zero shows the badge with its number; zero or a negative value
                // hides it, so a tab with no pending orders has no badge. The paid count feeds the
                // to-ship badge, and not_received feeds the to-receive badge.
                if (unpaid > 0) {
                    unpaidBadge.hide(false);
                    // Non-exact mode lets QBadgeView abbreviate large counts instead of printing
                    // every digit.
                    unpaidBadge.setExactMode(false);
                    unpaidBadge.setBadgeNumber(unpaid);
                } else {
                    unpaidBadge.hide(true);
                }
                if (paid > 0) {
                    toShipBadge.hide(false);
                    toShipBadge.setExactMode(false);
                    toShipBadge.setBadgeNumber(paid);
                } else {
                    toShipBadge.hide(true);
                }
                if (not_received > 0) {
                    toReceiveBadge.hide(false);
                    toReceiveBadge.setExactMode(false);
                    toReceiveBadge.setBadgeNumber(not_received);
                } else {
                    toReceiveBadge.hide(true);
                }
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }

        });
    }

    /**
     * Opens the mall screen and finishes this activity, so back navigation does not return to the
     * order list.
     */
    @OnClick(R.id.a_order_list_goMain)
    public void onViewClicked() {
        startActivity(new Intent(mActivity, ProprietaryMallActivity.class));
        finish();
    }

}
