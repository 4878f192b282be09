/*
 * Hosts three OrderAfterSaleListFragment pages, each built with its index 0 to 2, and switches
 * among them through a radio group. On a fresh start the fragments are created and loaded with the
 * first one visible; after recreation the restored instances are collected back into mFragments.
 * The "tab_id" extra picks which radio button to check. The change listener then shows that
 * fragment and hides the one recorded in currentIndexPosition.
 */
package cn.callazo.jucat.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import cn.callazo.jucat.R;
import cn.callazo.jucat.app.fragment.BaseFragment;
import cn.callazo.jucat.app.fragment.OrderAfterSaleListFragment;
import cn.callazo.jucat.base.BaseActivity;

import java.util.Arrays;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class AfterSaleActivity extends BaseActivity {
    @BindView(R.id.a_order_after_sale_list_rbtAll)
    RadioButton      aOrderListRbtAll;
    @BindView(R.id.a_order_after_sale_list_rbtNoPay)
    RadioButton      aOrderListRbtNoPay;
    @BindView(R.id.a_order_after_sale_list_rbtOver)
    RadioButton      aOrderListRbtOver;
    @BindView(R.id.a_order_after_sale_list_rb)
    RadioGroup       aOrderListRb;
    /**
     * These constants serve as indexes into mFragments and as the argument to newInstance.
     */
    public final static  int FIRST  = 0;//全部
    public final static  int SECOND = 1;//待支付
    public final static  int THIRD  = 2;
    public final static  int FOUR   = 3;
    public final static  int FIVE   = 4;
    List<BaseFragment> mFragmentList;
    /**
     * This is the index of the fragment currently shown, and each radio change hides the fragment
     * at this index.
     */
    int               currentIndexPosition = 0;
    SupportFragment[] mFragments           = new SupportFragment[3];
    int               position             = 0;
    int tabId = 0;
    @Override
    public int layoutId() {
        return R.layout.a_order_after_sale_list_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFragments(savedInstanceState);
    }

    @Override
    public void init() {
        // A missing extra gives 0, the first tab.
        tabId = getIntent().getIntExtra("tab_id",0);
        Arrays.asList(getResources().getStringArray(R.array.array_change_request_list));
        initView();
        // The id stays 0 when tab_id matches none of the three indexes, and then no button is
        // checked here.
        int id = 0;
        if (tabId == FIRST) {
           id = aOrderListRbtAll.getId();
        } else if (tabId == SECOND) {
            id = aOrderListRbtNoPay.getId();
        } else if (tabId == THIRD) {
            id = aOrderListRbtOver.getId();
        }
        //如果有id 那么选择指示id
        if (id != 0) {
            // initView ran first, so the listener is already in place when this check happens.
            aOrderListRb.check(id);
        }
    }

    private void initFragments(Bundle savedInstanceState) {
        // currentIndexPosition is 0 here, so the first fragment is the one initially shown.
        if (savedInstanceState == null) {
            mFragments[FIRST] = OrderAfterSaleListFragment.newInstance(FIRST);
            mFragments[SECOND] = OrderAfterSaleListFragment.newInstance(SECOND);
            mFragments[THIRD] = OrderAfterSaleListFragment.newInstance(THIRD);
            loadMultipleRootFragment(R.id.fcontentView, currentIndexPosition,
                    mFragments[FIRST],
                    mFragments[SECOND],
                    mFragments[THIRD]
            );
        } else {
            // After recreation the fragment manager holds the restored fragments, so they are
            // gathered in the order it returns. At most three are kept, and later clicks show and
            // hide these rather than new instances.
            int i = 0;
            for (Object f : getSupportFragmentManager().getFragments()) {
                if (f instanceof OrderAfterSaleListFragment && i < mFragments.length) {
                    mFragments[i++] = (SupportFragment) f;
                }
            }
        }
    }

    private void initView() {
        aOrderListRb.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == aOrderListRbtAll.getId()) {
                    position = FIRST;
                    // Example: page 0 is showing and the NoPay button is tapped; position becomes
                    // 1, mFragments[1] is shown, mFragments[0] is hidden, and currentIndexPosition
                    // becomes 1.
                    showHideFragment(mFragments[position], mFragments[currentIndexPosition]);
                    currentIndexPosition = position;
                } else if (checkedId == aOrderListRbtNoPay.getId()) {
                    position = SECOND;
                    showHideFragment(mFragments[position], mFragments[currentIndexPosition]);
                    currentIndexPosition = position;
                } else if (checkedId == aOrderListRbtOver.getId()) {
                    position = THIRD;
                    showHideFragment(mFragments[position], mFragments[currentIndexPosition]);
                    currentIndexPosition = position;
                }
            }
        });
    }
}
