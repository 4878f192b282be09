/*
 * Shows the signed-in user's earnings screen. getData requests the earnings record once, caches it
 * in myEarning and renders it through initDataToView. The radio group picks the period (today,
 * yesterday, this month, last month), and a change re-renders the cached record for that period
 * without a new request. Two collapsible panels, personal and team, are opened and closed in
 * onClick from either their arrow icon or their header row. The withdraw link opens
 * WithDrawActivity only for users whose is_attestation is 1. The coin count and the detail link
 * open MyCatCoinAct and BlanceDetailActvity, and the "userInfo" extra received at start is passed
 * on to the coin and withdraw screens.
 */
package cn.callazo.jucat.ui.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.app.activity.BlanceDetailActvity;
import cn.callazo.jucat.app.activity.WithDrawActivity;
import cn.callazo.jucat.app.utill.StringUtils;
import cn.callazo.jucat.entities.MyEarning;
import cn.callazo.jucat.entities.UserInfo;
import cn.callazo.jucat.response.MyEarningResponse;
import cn.callazo.jucat.ui.BaseAct;
import cn.callazo.jucat.utils.LogUtils;
import cn.callazo.jucat.utils.StatusBarUtil;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyEarningNewAct extends BaseAct {
    /**
     * Header back button, made visible and wired in initView. Its click goes through onClick and
     * calls finish() without setResult, so the caller gets the default RESULT_CANCELED rather than
     * the RESULT_OK that onBackPressed sets.
     */
    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.btnToday)
    RadioButton btnToday;
    @BindView(R.id.btnYesterday)
    RadioButton btnYesterday;
    @BindView(R.id.btnMonth)
    RadioButton btnMonth;
    @BindView(R.id.btnLastMonth)
    RadioButton btnLastMonth;
    /**
     * The checked button decides which period initDataToView renders. If none is checked, none of
     * the four period branches runs and only the headline amounts are written.
     */
    @BindView(R.id.rgTrade)
    RadioGroup rgTrade;
    /**
     * Its navigation icon is routed to onBackPressed in initView, so leaving by the toolbar also
     * reports RESULT_OK.
     */
    @BindView(R.id.a_catcoin_center_actionbar)
    Toolbar mToolbar;
    /**
     * 总收益金额
     */
    @BindView(R.id.tvwEarningMoney)
    TextView tvwEarningMoney;
    /**
     * 可提现金额
     */
    @BindView(R.id.tvwWithdrawMoney)
    TextView tvwWithdrawMoney;
    /**
     * 本月未结算金额
     */
    @BindView(R.id.tvwMonthNotReceived)
    TextView tvwMonthNotReceived;
    /**
     * 获取猫币数量
     */
    @BindView(R.id.tvwCPAReceived)
    TextView tvwCPAReceived;
    /**
     * 本月已结算金额
     */
    @BindView(R.id.tvSumMonthReceived)
    TextView tvSumMonthReceived;
    /**
     * 累计收礼总金额
     */
    @BindView(R.id.tvSumReceived)
    TextView tvSumReceived;
    /**
     * 提现按钮
     */
    @BindView(R.id.tvwWithdraw)
    TextView tvwWithdraw;

    /**
     * Arrow for the personal panel. It shows ic_earning_up while the panel is collapsed and
     * ic_earning_down while it is expanded. Clicking it toggles the panel.
     */
    @BindView(R.id.ivMineEarning)
    ImageView ivMineEarning;
    /**
     * 我的预估收益
     */
    @BindView(R.id.tvwMineEarning)
    TextView tvwMineEarning;
    /**
     * 我的预估订单
     */
    @BindView(R.id.tvwMineOrderNums)
    TextView tvwMineOrderNums;

    /**
     * Detail rows of the personal panel. Its visibility (GONE or VISIBLE) is the only state the
     * toggle in onClick reads, so the icon and background follow from it.
     */
    @BindView(R.id.lltMineContent)
    LinearLayout lltMineContent;

    /**
     * Arrow for the team panel, with the same up and down icon rule as the personal arrow.
     */
    @BindView(R.id.ivTeamEarning)
    ImageView ivTeamEarning;
    /**
     * 团队预估收益
     */
    @BindView(R.id.tvwTeamEarning)
    TextView tvwTeamEarning;
    /**
     * 团队预估订单
     */
    @BindView(R.id.tvwTeamOrderNums)
    TextView tvwTeamOrderNums;
    /**
     * Detail rows of the team panel. Its GONE or VISIBLE state drives the team toggle.
     */
    @BindView(R.id.lltTeamContent)
    LinearLayout lltTeamContent;


    /**
     * Container of the personal panel. Its background switches between earning_bg_up_rect and
     * earning_bg_down_rect in step with lltMineContent.
     */
    @BindView(R.id.lltMine)
    LinearLayout lltMine;
    /**
     * Container of the team panel, with the same background switching tied to lltTeamContent.
     */
    @BindView(R.id.lltTeam)
    LinearLayout lltTeam;
    /**
     * Header row of the personal panel. A click toggles exactly as ivMineEarning does, so both
     * entry points act on one shared state.
     */
    @BindView(R.id.rltLine1)
    RelativeLayout rltLine1;
    /**
     * Header row of the team panel, equivalent to clicking ivTeamEarning.
     */
    @BindView(R.id.rltLine2)
    RelativeLayout rltLine2;

    /**
     * 我的预估收益-京东-订单数量
     */
    @BindView(R.id.tvwJdMineOrder)
    TextView tvwJdMineOrder;
    /**
     * 我的预估收益-京东-预估收益
     */
    @BindView(R.id.tvwJdMineEarning)
    TextView tvwJdMineEarning;
    /**
     * 团队预估收益-京东-订单数量
     */
    @BindView(R.id.tvwJdTeamOrder)
    TextView tvwJdTeamOrder;
    /**
     * 团队预估收益-京东-预估收益
     */
    @BindView(R.id.tvwJdTeamEarning)
    TextView tvwJdTeamEarning;

    /**
     * 我的预估收益-淘宝-订单数量
     */
    @BindView(R.id.tvwTbMineOrder)
    TextView tvwTbMineOrder;
    /**
     * 我的预估收益-淘宝-预估收益
     */
    @BindView(R.id.tvwTbMineEarning)
    TextView tvwTbMineEarning;
    /**
     * 团队预估收益-淘宝-订单数量
     */
    @BindView(R.id.tvwTbTeamOrder)
    TextView tvwTbTeamOrder;
    /**
     * 团队预估收益-淘宝-预估收益
     */
    @BindView(R.id.tvwTbTeamEarning)
    TextView tvwTbTeamEarning;


    /**
     * 我的预估收益-拼多多-订单数量
     */
    @BindView(R.id.tvwPddMineOrder)
    TextView tvwPddMineOrder;
    /**
     * 我的预估收益-拼多多-预估收益
     */
    @BindView(R.id.tvwPddMineEarning)
    TextView tvwPddMineEarning;
    /**
     * 团队预估收益-拼多多-订单数量
     */
    @BindView(R.id.tvwPddTeamOrder)
    TextView tvwPddTeamOrder;
    /**
     * 团队预估收益-拼多多-预估收益
     */
    @BindView(R.id.tvwPddTeamEarning)
    TextView tvwPddTeamEarning;

    /**
     * 我的预估收益-聚划算-订单数量
     */
    @BindView(R.id.tvwJhsMineOrder)
    TextView tvwJhsMineOrder;
    /**
     * 我的预估收益-聚划算-预估收益
     */
    @BindView(R.id.tvwJhsMineEarning)
    TextView tvwJhsMineEarning;
    /**
     * 团队预估收益-聚划算-订单数量
     */
    @BindView(R.id.tvwJhsTeamOrder)
    TextView tvwJhsTeamOrder;
    /**
     * 团队预估收益-聚划算-预估收益
     */
    @BindView(R.id.tvwJhsTeamEarning)
    TextView tvwJhsTeamEarning;



    /**
     * Read from the "userInfo" intent extra in onCreate. It is null when the caller supplied none,
     * and it is passed on unchanged to MyCatCoinAct and WithDrawActivity.
     */
    UserInfo userInfo;
    /**
     * Last record received by getData. It stays null until the first response carrying a record
     * arrives, and until then a period change renders nothing.
     */
    MyEarning myEarning;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the system status bar before the layout is set, so the screen is laid out without
        // it.
        StatusBarUtil.HideSystemStatusBar(this);
        setContentView(R.layout.act_my_earning_new);
        // Must follow setContentView so that every @BindView field can be found. initView
        // dereferences those fields, so binding must also come before it.
        ButterKnife.bind(this);
        // Stored before initView so the click listeners that forward it find the field set. The
        // listeners read the field at click time.
        userInfo = (UserInfo) getIntent().getSerializableExtra("userInfo");
        initView();

    }


    @Override
    public void onBackPressed() {
        // Sets RESULT_OK before finishing so an activity that started this screen for a result
        // receives OK when the user backs out by key or by toolbar.
        setResult(RESULT_OK);
        finish();
        super.onBackPressed();
    }

    /**
     * Wires every listener, puts both panels in their collapsed state and then starts the network
     * request. The data arrives asynchronously and is rendered into views that are already
     * configured.
     */
    private void initView() {

        // Sends the toolbar navigation click to onBackPressed so it reports RESULT_OK, unlike
        // btnBack.
        mToolbar.setNavigationOnClickListener(view -> {
            onBackPressed();
        });

        btnBack.setVisibility(View.VISIBLE);
        btnBack.setImageResource(R.mipmap.ic_back_w);
        // Handled by the btnBack case in onClick.
        btnBack.setOnClickListener(this);

        // Handled by the tvwWithdraw case in onClick, which checks is_attestation before opening
        // the withdraw screen.
        tvwWithdraw.setOnClickListener(this);

        tvwCPAReceived.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The coin count doubles as a link and forwards the received userInfo, which may
                // be null, to MyCatCoinAct.
                startActivity(new Intent(mActivity, MyCatCoinAct.class).putExtra("userInfo", userInfo));

            }
        });

        // Both panels start collapsed. The toggle in onClick checks lltMineContent and
        // lltTeamContent for GONE, so this starting state makes the first click expand.
        ivMineEarning.setImageResource(R.mipmap.ic_earning_up);
        lltMineContent.setVisibility(View.GONE);
        lltMine.setBackgroundResource(R.drawable.earning_bg_up_rect);

        ivTeamEarning.setImageResource(R.mipmap.ic_earning_up);
        lltTeamContent.setVisibility(View.GONE);
        lltTeam.setBackgroundResource(R.drawable.earning_bg_up_rect);

        // Icon and header-row clicks for both panels all go to onClick, where each pair shares one
        // toggle.
        ivMineEarning.setOnClickListener(this);
        ivTeamEarning.setOnClickListener(this);
        rltLine1.setOnClickListener(this);
        rltLine2.setOnClickListener(this);

        // Runs after the checked button has changed, so the isChecked tests inside initDataToView
        // already see the new period.
        rgTrade.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == btnToday.getId()) {
                } else if (i == btnYesterday.getId()) {
                } else if (i == btnMonth.getId()) {
                } else if (i == btnLastMonth.getId()) {
                }
                // Re-renders from the cached record instead of fetching again. Before the first
                // response myEarning is null and the change only moves the selection.
                if (myEarning != null)
                    initDataToView(myEarning);
            }
        });

        // Called last so that a response can only be rendered after all views and listeners are
        // set up.
        getData();
    }

    /**
     * Writes the headline amounts for every period. It then fills the per-platform rows and the
     * panel totals for the checked period only, where order feeds the personal rows and profit
     * feeds the team rows. A platform row is written only when its entry exists, so a missing
     * entry leaves that row's previous text on screen.
     */
    private void initDataToView(MyEarning data) {
        double score = 0, money = 0, monMoney = 0, moUnMoney = 0;
        if (!TextUtils.isEmpty(data.getTotal_earn())) {
            score = Double.parseDouble(data.getTotal_earn());
        }
        if (!TextUtils.isEmpty(data.getMoney())) {
            money = Double.parseDouble(data.getMoney());
        }
        if (!TextUtils.isEmpty(data.getTlement_money())) {
            monMoney = Double.parseDouble(data.getTlement_money());
        }
        if (!TextUtils.isEmpty(data.getTotal())) {
            moUnMoney = Double.parseDouble(data.getTotal());
        }

        DecimalFormat df = new DecimalFormat("0.00");

        // The headline values are passed to StringUtils.getStringFromBigDecimal as raw strings.
        // Money values get a leading ￥ and the coin count gets a trailing 个.
        tvwEarningMoney.setText("￥" + StringUtils.getStringFromBigDecimal(data.getTotal_earn()));

        tvwWithdrawMoney.setText("￥" + StringUtils.getStringFromBigDecimal(data.getMoney()));
        tvSumReceived.setText("￥" + StringUtils.getStringFromBigDecimal(data.getTotal()));
        tvwCPAReceived.setText(StringUtils.getStringFromBigDecimal(data.getScore()) + "个");

        tvSumMonthReceived.setText("￥" + StringUtils.getStringFromBigDecimal(data.getMoth_money()));
        tvwMonthNotReceived.setText("￥" + StringUtils.getStringFromBigDecimal(data.getUn_money()));
        // Exactly one of the four branches runs, tested in the order today, yesterday, this month,
        // last month, and each branch reads the matching period node of order and profit.
        if (btnToday.isChecked()) {
            //展示今日的数据

            if (data.getOrder() != null && data.getOrder().getToday() != null) {
                // The personal rows come from getOrder(). Each platform is null-checked on its
                // own, so one missing platform does not stop the others from being written.
                if (data.getOrder().getToday().getJhs() != null) {
                    //聚划算
                    tvwJhsMineOrder.setText(data.getOrder().getToday().getJhs().getTotal());
                    tvwJhsMineEarning.setText("￥" + data.getOrder().getToday().getJhs().getMoney());
                }
            }

            // The team rows come from getProfit(), with the same per-platform null checks as the
            // personal rows.
            if (data.getProfit() != null && data.getProfit().getToday() != null) {
                if (data.getProfit().getToday().getJhs() != null) {
                    tvwJhsTeamOrder.setText(data.getProfit().getToday().getJhs().getTotal());
                    tvwJhsTeamEarning.setText("￥" + data.getProfit().getToday().getJhs().getMoney());
                }
            }

            if (data.getOrder() != null && data.getOrder().getToday() != null) {
                if (data.getOrder().getToday().getTb() != null) {
                    //淘宝
                    tvwTbMineOrder.setText(data.getOrder().getToday().getTb().getTotal());
                    tvwTbMineEarning.setText("￥" + data.getOrder().getToday().getTb().getMoney());
                }
            }

            if (data.getProfit() != null && data.getProfit().getToday() != null) {
                if (data.getProfit().getToday().getTb() != null) {
                    tvwTbTeamOrder.setText(data.getProfit().getToday().getTb().getTotal());
                    tvwTbTeamEarning.setText("￥" + data.getProfit().getToday().getTb().getMoney());
                }
            }

            if (data.getOrder() != null && data.getOrder().getToday() != null) {
                if (data.getOrder().getToday().getJd() != null) {
                    //京东
                    tvwJdMineOrder.setText(data.getOrder().getToday().getJd().getTotal());
                    tvwJdMineEarning.setText("￥" + data.getOrder().getToday().getJd().getMoney());
                }
            }
            if (data.getProfit() != null && data.getProfit().getToday() != null) {
                if (data.getProfit().getToday().getJd() != null) {
                    tvwJdTeamOrder.setText(data.getProfit().getToday().getJd().getTotal());
                    tvwJdTeamEarning.setText("￥" + data.getProfit().getToday().getJd().getMoney());
                }
            }
            if (data.getOrder() != null && data.getOrder().getToday() != null) {
                if (data.getOrder().getToday().getPdd() != null) {
                    //拼多多
                    tvwPddMineOrder.setText(data.getOrder().getToday().getPdd().getTotal());
                    tvwPddMineEarning.setText("￥" + data.getOrder().getToday().getPdd().getMoney());
                }
            }

            if (data.getProfit() != null && data.getProfit().getToday() != null) {
                if (data.getProfit().getToday().getPdd() != null) {
                    tvwPddTeamOrder.setText(data.getProfit().getToday().getPdd().getTotal());
                    tvwPddTeamEarning.setText("￥" + data.getProfit().getToday().getPdd().getMoney());
                }
            }
            // The totals below dereference getOrder() and getProfit(), the period node and all
            // four platform entries with no null checks. If any of these is missing or not
            // numeric, the totals keep their previous text.
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            try {
            // Integer.parseInt accepts only whole numbers, so a total such as "1.0" or "" ends the
            // block with NumberFormatException. For example, totals "2", "3", "0" and "1" give 6.
            int myEatOrderNum = Integer.parseInt(data.getOrder().getToday().getJhs().getTotal()) +
                    Integer.parseInt(data.getOrder().getToday().getTb().getTotal()) +
                    Integer.parseInt(data.getOrder().getToday().getJd().getTotal()) +
                    Integer.parseInt(data.getOrder().getToday().getPdd().getTotal());
            tvwMineOrderNums.setText("" + myEatOrderNum);
            // Float.parseFloat accepts decimals. For example, "1.5", "2.25", "0" and "0.3" sum to
            // about 4.05, and the "0.00" pattern prints "4.05". Unlike the platform rows, the
            // totals carry no ￥ prefix.
            float myEatMoneyNum = Float.parseFloat(data.getOrder().getToday().getJhs().getMoney()) +
                    Float.parseFloat(data.getOrder().getToday().getTb().getMoney()) +
                    Float.parseFloat(data.getOrder().getToday().getJd().getMoney()) +
                    Float.parseFloat(data.getOrder().getToday().getPdd().getMoney());
            // The views are written in sequence inside the try block. If a later parse fails, the
            // personal totals already set stay updated while the team totals keep their old text.
            tvwMineEarning.setText(decimalFormat.format(myEatMoneyNum));

            // Team totals repeat the same sums over getProfit().getToday(), with the same parse
            // rules.
            int teamEatOrderNum = Integer.parseInt(data.getProfit().getToday().getJhs().getTotal()) +
                    Integer.parseInt(data.getProfit().getToday().getTb().getTotal()) +
                    Integer.parseInt(data.getProfit().getToday().getJd().getTotal()) +
                    Integer.parseInt(data.getProfit().getToday().getPdd().getTotal());
            tvwTeamOrderNums.setText("" + teamEatOrderNum);
            float teamEatMoneyNum = Float.parseFloat(data.getProfit().getToday().getJhs().getMoney()) +
                    Float.parseFloat(data.getProfit().getToday().getTb().getMoney()) +
                    Float.parseFloat(data.getProfit().getToday().getJd().getMoney()) +
                    Float.parseFloat(data.getProfit().getToday().getPdd().getMoney());
            tvwTeamEarning.setText(decimalFormat.format(teamEatMoneyNum));
            } catch (NullPointerException | NumberFormatException e) {
                // Only the exception message is logged, and the screen keeps whatever text it had.
                LogUtils.e(e.getMessage());
            }
        } else if (btnYesterday.isChecked()) {
            //展示昨日的数据
            if (data.getOrder() != null && data.getOrder().getYesterday() != null) {
                // The yesterday branch mirrors the today branch, reading getYesterday() from both
                // order and profit.
                if (data.getOrder().getYesterday().getJhs() != null) {
                    //聚划算
                    tvwJhsMineOrder.setText(data.getOrder().getYesterday().getJhs().getTotal());
                    tvwJhsMineEarning.setText("￥" + data.getOrder().getYesterday().getJhs().getMoney());
                }
            }

            // Team rows for yesterday, null-checked per platform.
            if (data.getProfit() != null && data.getProfit().getYesterday() != null) {
                if (data.getProfit().getYesterday().getJhs() != null) {
                    tvwJhsTeamOrder.setText(data.getProfit().getYesterday().getJhs().getTotal());
                    tvwJhsTeamEarning.setText("￥" + data.getProfit().getYesterday().getJhs().getMoney());
                }
            }


            if (data.getOrder() != null && data.getOrder().getYesterday() != null) {
                if (data.getOrder().getYesterday().getTb() != null) {
                    //淘宝
                    tvwTbMineOrder.setText(data.getOrder().getYesterday().getTb().getTotal());
                    tvwTbMineEarning.setText("￥" + data.getOrder().getYesterday().getTb().getMoney());
                }
            }
            if (data.getProfit() != null && data.getProfit().getYesterday() != null) {
                if (data.getProfit().getYesterday().getTb() != null) {
                    tvwTbTeamOrder.setText(data.getProfit().getYesterday().getTb().getTotal());
                    tvwTbTeamEarning.setText("￥" + data.getProfit().getYesterday().getTb().getMoney());
                }
            }

            if (data.getOrder() != null && data.getOrder().getYesterday() != null) {
                if (data.getOrder().getYesterday().getJd() != null) {
                    //京东
                    tvwJdMineOrder.setText(data.getOrder().getYesterday().getJd().getTotal());
                    tvwJdMineEarning.setText("￥" + data.getOrder().getYesterday().getJd().getMoney());
                }
            }

            if (data.getProfit() != null && data.getProfit().getYesterday() != null) {
                if (data.getProfit().getYesterday().getJd() != null) {
                    tvwJdTeamOrder.setText(data.getProfit().getYesterday().getJd().getTotal());
                    tvwJdTeamEarning.setText("￥" + data.getProfit().getYesterday().getJd().getMoney());
                }
            }

            if (data.getOrder() != null && data.getOrder().getYesterday() != null) {
                if (data.getOrder().getYesterday().getPdd() != null) {
                    //拼多多
                    tvwPddMineOrder.setText(data.getOrder().getYesterday().getPdd().getTotal());
                    tvwPddMineEarning.setText("￥" + data.getOrder().getYesterday().getPdd().getMoney());
                }
            }

            if (data.getProfit() != null && data.getProfit().getYesterday() != null) {
                if (data.getProfit().getYesterday().getPdd() != null) {
                    tvwPddTeamOrder.setText(data.getProfit().getYesterday().getPdd().getTotal());
                    tvwPddTeamEarning.setText("￥" + data.getProfit().getYesterday().getPdd().getMoney());
                }
            }
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            // The totals update only when every yesterday entry is present and numeric, as in the
            // today branch.
            try {
            // Same whole-number rule as for today. A single non-integer total among the four skips
            // all four totals.
            int myEatOrderNum = Integer.parseInt(data.getOrder().getYesterday().getJhs().getTotal()) +
                    Integer.parseInt(data.getOrder().getYesterday().getTb().getTotal()) +
                    Integer.parseInt(data.getOrder().getYesterday().getJd().getTotal()) +
                    Integer.parseInt(data.getOrder().getYesterday().getPdd().getTotal());
            tvwMineOrderNums.setText("" + myEatOrderNum);
            // Personal money for yesterday, summed as float and shown with two decimals.
            float myEatMoneyNum = Float.parseFloat(data.getOrder().getYesterday().getJhs().getMoney()) +
                    Float.parseFloat(data.getOrder().getYesterday().getTb().getMoney()) +
                    Float.parseFloat(data.getOrder().getYesterday().getJd().getMoney()) +
                    Float.parseFloat(data.getOrder().getYesterday().getPdd().getMoney());
            tvwMineEarning.setText(decimalFormat.format(myEatMoneyNum));

            // Team count for yesterday. It only runs if every personal sum above succeeded.
            int teamEatOrderNum = Integer.parseInt(data.getProfit().getYesterday().getJhs().getTotal()) +
                    Integer.parseInt(data.getProfit().getYesterday().getTb().getTotal()) +
                    Integer.parseInt(data.getProfit().getYesterday().getJd().getTotal()) +
                    Integer.parseInt(data.getProfit().getYesterday().getPdd().getTotal());
            tvwTeamOrderNums.setText("" + teamEatOrderNum);
            float teamEatMoneyNum = Float.parseFloat(data.getProfit().getYesterday().getJhs().getMoney()) +
                    Float.parseFloat(data.getProfit().getYesterday().getTb().getMoney()) +
                    Float.parseFloat(data.getProfit().getYesterday().getJd().getMoney()) +
                    Float.parseFloat(data.getProfit().getYesterday().getPdd().getMoney());
            tvwTeamEarning.setText(decimalFormat.format(teamEatMoneyNum));
            } catch (NullPointerException | NumberFormatException e) {
                LogUtils.e(e.getMessage());
            }

        } else if (btnMonth.isChecked()) {
            //展示当月的数据
            if (data.getOrder() != null && data.getOrder().getThismonth() != null) {
                // The this-month branch reads getThismonth() from order and profit and otherwise
                // matches the today branch.
                if (data.getOrder().getThismonth().getJhs() != null) {
                    //聚划算
                    tvwJhsMineOrder.setText(data.getOrder().getThismonth().getJhs().getTotal());
                    tvwJhsMineEarning.setText("￥" + data.getOrder().getThismonth().getJhs().getMoney());
                }
            }

            // Team rows for this month, null-checked per platform.
            if (data.getProfit() != null && data.getProfit().getThismonth() != null) {
                if (data.getProfit().getThismonth().getJhs() != null) {
                    tvwJhsTeamOrder.setText(data.getProfit().getThismonth().getJhs().getTotal());
                    tvwJhsTeamEarning.setText("￥" + data.getProfit().getThismonth().getJhs().getMoney());
                }
            }


            if (data.getOrder() != null && data.getOrder().getThismonth() != null) {
                if (data.getOrder().getThismonth().getTb() != null) {
                    //淘宝
                    tvwTbMineOrder.setText(data.getOrder().getThismonth().getTb().getTotal());
                    tvwTbMineEarning.setText("￥" + data.getOrder().getThismonth().getTb().getMoney());
                }
            }
            if (data.getProfit() != null && data.getProfit().getThismonth() != null) {
                if (data.getProfit().getThismonth().getTb() != null) {
                    tvwTbTeamOrder.setText(data.getProfit().getThismonth().getTb().getTotal());
                    tvwTbTeamEarning.setText("￥" + data.getProfit().getThismonth().getTb().getMoney());
                }
            }

            if (data.getOrder() != null && data.getOrder().getThismonth() != null) {
                if (data.getOrder().getThismonth().getJd() != null) {
                    //京东
                    tvwJdMineOrder.setText(data.getOrder().getThismonth().getJd().getTotal());
                    tvwJdMineEarning.setText("￥" + data.getOrder().getThismonth().getJd().getMoney());
                }
            }

            if (data.getProfit() != null && data.getProfit().getThismonth() != null) {
                if (data.getProfit().getThismonth().getJd() != null) {
                    tvwJdTeamOrder.setText(data.getProfit().getThismonth().getJd().getTotal());
                    tvwJdTeamEarning.setText("￥" + data.getProfit().getThismonth().getJd().getMoney());
                }
            }
            if (data.getOrder() != null && data.getOrder().getThismonth() != null) {
                if (data.getOrder().getThismonth().getPdd() != null) {
                    //拼多多
                    tvwPddMineOrder.setText(data.getOrder().getThismonth().getPdd().getTotal());
                    tvwPddMineEarning.setText("￥" + data.getOrder().getThismonth().getPdd().getMoney());
                }
            }
            if (data.getProfit() != null && data.getProfit().getThismonth() != null) {
                if (data.getProfit().getThismonth().getPdd() != null) {
                    tvwPddTeamOrder.setText(data.getProfit().getThismonth().getPdd().getTotal());
                    tvwPddTeamEarning.setText("￥" + data.getProfit().getThismonth().getPdd().getMoney());
                }
            }
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            // The totals update only when every this-month entry is present and numeric.
            try {
            // Personal count for this month, built from the four whole-number totals.
            int myEatOrderNum = Integer.parseInt(data.getOrder().getThismonth().getJhs().getTotal()) +
                    Integer.parseInt(data.getOrder().getThismonth().getTb().getTotal()) +
                    Integer.parseInt(data.getOrder().getThismonth().getJd().getTotal()) +
                    Integer.parseInt(data.getOrder().getThismonth().getPdd().getTotal());
            tvwMineOrderNums.setText("" + myEatOrderNum);
            float myEatMoneyNum = Float.parseFloat(data.getOrder().getThismonth().getJhs().getMoney()) +
                    Float.parseFloat(data.getOrder().getThismonth().getTb().getMoney()) +
                    Float.parseFloat(data.getOrder().getThismonth().getJd().getMoney()) +
                    Float.parseFloat(data.getOrder().getThismonth().getPdd().getMoney());
            tvwMineEarning.setText(decimalFormat.format(myEatMoneyNum));

            // Team totals for this month follow the personal ones, so a failure above leaves them
            // unchanged.
            int teamEatOrderNum = Integer.parseInt(data.getProfit().getThismonth().getJhs().getTotal()) +
                    Integer.parseInt(data.getProfit().getThismonth().getTb().getTotal()) +
                    Integer.parseInt(data.getProfit().getThismonth().getJd().getTotal()) +
                    Integer.parseInt(data.getProfit().getThismonth().getPdd().getTotal());
            tvwTeamOrderNums.setText("" + teamEatOrderNum);
            float teamEatMoneyNum = Float.parseFloat(data.getProfit().getThismonth().getJhs().getMoney()) +
                    Float.parseFloat(data.getProfit().getThismonth().getTb().getMoney()) +
                    Float.parseFloat(data.getProfit().getThismonth().getJd().getMoney()) +
                    Float.parseFloat(data.getProfit().getThismonth().getPdd().getMoney());
            tvwTeamEarning.setText(decimalFormat.format(teamEatMoneyNum));
            } catch (NullPointerException | NumberFormatException e) {
                LogUtils.e(e.getMessage());
            }

        } else if (btnLastMonth.isChecked()) {
            //展示上月的数据
            if (data.getOrder() != null && data.getOrder().getPreviousmonth() != null) {
                // The last-month branch reads getPreviousmonth() from order and profit.
                if (data.getOrder().getPreviousmonth().getJhs() != null) {
                    //聚划算
                    tvwJhsMineOrder.setText(data.getOrder().getPreviousmonth().getJhs().getTotal());
                    tvwJhsMineEarning.setText("￥" + data.getOrder().getPreviousmonth().getJhs().getMoney());
                }
            }

            // Team rows for last month, null-checked per platform.
            if (data.getProfit() != null && data.getProfit().getPreviousmonth() != null) {
                if (data.getProfit().getPreviousmonth().getJhs() != null) {
                    tvwJhsTeamOrder.setText(data.getProfit().getPreviousmonth().getJhs().getTotal());
                    tvwJhsTeamEarning.setText("￥" + data.getProfit().getPreviousmonth().getJhs().getMoney());
                }
            }

            if (data.getOrder() != null && data.getOrder().getPreviousmonth() != null) {
                if (data.getOrder().getPreviousmonth().getTb() != null) {
                    //淘宝
                    tvwTbMineOrder.setText(data.getOrder().getPreviousmonth().getTb().getTotal());
                    tvwTbMineEarning.setText("￥" + data.getOrder().getPreviousmonth().getTb().getMoney());
                }
            }
            if (data.getProfit() != null && data.getProfit().getPreviousmonth() != null) {
                if (data.getProfit().getPreviousmonth().getTb() != null) {
                    tvwTbTeamOrder.setText(data.getProfit().getPreviousmonth().getTb().getTotal());
                    tvwTbTeamEarning.setText("￥" + data.getProfit().getPreviousmonth().getTb().getMoney());
                }
            }

            if (data.getOrder() != null && data.getOrder().getPreviousmonth() != null) {
                if (data.getOrder().getPreviousmonth().getJd() != null) {
                    //京东
                    tvwJdMineOrder.setText(data.getOrder().getPreviousmonth().getJd().getTotal());
                    tvwJdMineEarning.setText("￥" + data.getOrder().getPreviousmonth().getJd().getMoney());
                }
            }

            if (data.getProfit() != null && data.getProfit().getPreviousmonth() != null) {
                if (data.getProfit().getPreviousmonth().getJd() != null) {
                    tvwJdTeamOrder.setText(data.getProfit().getPreviousmonth().getJd().getTotal());
                    tvwJdTeamEarning.setText("￥" + data.getProfit().getPreviousmonth().getJd().getMoney());
                }
            }
            if (data.getOrder() != null && data.getOrder().getPreviousmonth() != null) {
                if (data.getOrder().getPreviousmonth().getPdd() != null) {
                    //拼多多
                    tvwPddMineOrder.setText(data.getOrder().getPreviousmonth().getPdd().getTotal());
                    tvwPddMineEarning.setText("￥" + data.getOrder().getPreviousmonth().getPdd().getMoney());
                }
            }
            if (data.getProfit() != null && data.getProfit().getPreviousmonth() != null) {
                if (data.getProfit().getPreviousmonth().getPdd() != null) {
                    tvwPddTeamOrder.setText(data.getProfit().getPreviousmonth().getPdd().getTotal());
                    tvwPddTeamEarning.setText("￥" + data.getProfit().getPreviousmonth().getPdd().getMoney());
                }
            }
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            // The totals update only when every previous-month entry is present and numeric.
            try {
            // Personal count for last month, with the same all-or-nothing parsing as the other
            // periods.
            int myEatOrderNum = Integer.parseInt(data.getOrder().getPreviousmonth().getJhs().getTotal()) +
                    Integer.parseInt(data.getOrder().getPreviousmonth().getTb().getTotal()) +
                    Integer.parseInt(data.getOrder().getPreviousmonth().getJd().getTotal()) +
                    Integer.parseInt(data.getOrder().getPreviousmonth().getPdd().getTotal());
            tvwMineOrderNums.setText("" + myEatOrderNum);
            float myEatMoneyNum = Float.parseFloat(data.getOrder().getPreviousmonth().getJhs().getMoney()) +
                    Float.parseFloat(data.getOrder().getPreviousmonth().getTb().getMoney()) +
                    Float.parseFloat(data.getOrder().getPreviousmonth().getJd().getMoney()) +
                    Float.parseFloat(data.getOrder().getPreviousmonth().getPdd().getMoney());
            tvwMineEarning.setText(decimalFormat.format(myEatMoneyNum));

            // Team totals for last month, written only after the personal totals succeed.
            int teamEatOrderNum = Integer.parseInt(data.getProfit().getPreviousmonth().getJhs().getTotal()) +
                    Integer.parseInt(data.getProfit().getPreviousmonth().getTb().getTotal()) +
                    Integer.parseInt(data.getProfit().getPreviousmonth().getJd().getTotal()) +
                    Integer.parseInt(data.getProfit().getPreviousmonth().getPdd().getTotal());
            tvwTeamOrderNums.setText("" + teamEatOrderNum);
            float teamEatMoneyNum = Float.parseFloat(data.getProfit().getPreviousmonth().getJhs().getMoney()) +
                    Float.parseFloat(data.getProfit().getPreviousmonth().getTb().getMoney()) +
                    Float.parseFloat(data.getProfit().getPreviousmonth().getJd().getMoney()) +
                    Float.parseFloat(data.getProfit().getPreviousmonth().getPdd().getMoney());
            tvwTeamEarning.setText(decimalFormat.format(teamEatMoneyNum));
            } catch (NullPointerException | NumberFormatException e) {
                LogUtils.e(e.getMessage());
            }

        }
    }

    /**
     * Fetches the earnings record for the logged-in user held by App.get().getUser_2(). It sends
     * uid, token and loginTime as string parameters and handles the reply on callback.
     */
    private void getData() {

        Map<String, String> map = new HashMap<>();
        // The uid and the login time are concatenated with an empty string to turn them into text
        // for the string map.
        map.put("uid", App.get().getUser_2().getUid() + "");
        map.put("token", App.get().getUser_2().getToken());
        map.put("loginTime", App.get().getUser_2().getLogin_time() + "");
        // enqueue returns at once. The result arrives later through onResponse or onFailure.
        App.get().getJuCatService().user_get_request_profit(map).enqueue(new Callback<MyEarningResponse>() {
            @Override
            public void onResponse(Call<MyEarningResponse> call, Response<MyEarningResponse> response) {
                // With Retrofit, body() is null for a non-2xx reply, and that case leads to the
                // toast below.
                MyEarningResponse res = response.body();

                if (res != null) {
                    // A body without myEarning is ignored without any message, and the screen
                    // keeps its initial text.
                    if (res.myEarning != null) {
                        // Cached before rendering so that later period changes can re-render
                        // without another request.
                        myEarning = res.myEarning;
                        initDataToView(res.myEarning);
                    }
                } else {

                    // Shown when the server replied but no body could be read.
                    App.toast(mActivity, getString(R.string.intenet_recived_des_sjhuyc));
                }

            }

            @Override
            public void onFailure(Call<MyEarningResponse> call, Throwable t) {
                // Called for transport failures such as no connection or a timeout. The failure is
                // logged and a toast is shown.
                LogUtils.e(t.getMessage());
                App.toast(mActivity, getString(R.string.intenet_recived_des_sjhusb));
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * ButterKnife attaches this handler when bind() runs in onCreate. It opens BlanceDetailActvity
     * with no extras.
     */
    @OnClick({R.id.a_catcoin_center_tvMx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.a_catcoin_center_tvMx:
                startActivity(new Intent(mActivity, BlanceDetailActvity.class));
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Receives every view registered with setOnClickListener(this) in initView and dispatches
        // on the view id.
        switch (view.getId()) {
            case R.id.tvwWithdraw:
                //提现

                if (App.get().getUser_2().getIs_attestation() == 1) {
                    // Verified users (is_attestation of 1) go to the withdraw screen with
                    // userInfo, and the result comes back tagged with request code 100.
                    startActivityForResult(new Intent(mActivity, WithDrawActivity.class).putExtra("userInfo", userInfo), 100);
                } else if (App.get().getUser_2().getIs_attestation() == 0) {
                    // An is_attestation of 0 calls getAttestationPayStatus(1) instead of opening
                    // the withdraw screen. Any other value does nothing.
                    getAttestationPayStatus(1);
                }

                break;
            case R.id.btnBack:
                // Finishes without setResult, so the caller sees RESULT_CANCELED, unlike the
                // hardware back key and the toolbar arrow.
                finish();
                break;
            case R.id.ivMineEarning:
                // Expands when the panel is GONE and collapses otherwise. The icon, content
                // visibility and background are all changed together so the three stay consistent.
                if (lltMineContent.getVisibility() == View.GONE) {
                    ivMineEarning.setImageResource(R.mipmap.ic_earning_down);
                    lltMineContent.setVisibility(View.VISIBLE);
                    lltMine.setBackgroundResource(R.drawable.earning_bg_down_rect);
                } else {
                    ivMineEarning.setImageResource(R.mipmap.ic_earning_up);
                    lltMineContent.setVisibility(View.GONE);
                    lltMine.setBackgroundResource(R.drawable.earning_bg_up_rect);
                }
                break;
            case R.id.ivTeamEarning:
                // The team toggle follows the same rule, based only on lltTeamContent visibility.
                if (lltTeamContent.getVisibility() == View.GONE) {
                    ivTeamEarning.setImageResource(R.mipmap.ic_earning_down);
                    lltTeamContent.setVisibility(View.VISIBLE);
                    lltTeam.setBackgroundResource(R.drawable.earning_bg_down_rect);
                } else {
                    ivTeamEarning.setImageResource(R.mipmap.ic_earning_up);
                    lltTeamContent.setVisibility(View.GONE);
                    lltTeam.setBackgroundResource(R.drawable.earning_bg_up_rect);
                }
                break;

            case R.id.rltLine1:
                // Same toggle as the ivMineEarning case, so the arrow and the header row always
                // agree on the panel state.
                if (lltMineContent.getVisibility() == View.GONE) {
                    ivMineEarning.setImageResource(R.mipmap.ic_earning_down);
                    lltMineContent.setVisibility(View.VISIBLE);
                    lltMine.setBackgroundResource(R.drawable.earning_bg_down_rect);
                } else {
                    ivMineEarning.setImageResource(R.mipmap.ic_earning_up);
                    lltMineContent.setVisibility(View.GONE);
                    lltMine.setBackgroundResource(R.drawable.earning_bg_up_rect);
                }
                break;

            case R.id.rltLine2:
                // Same toggle as the ivTeamEarning case for the team panel.
                if (lltTeamContent.getVisibility() == View.GONE) {
                    ivTeamEarning.setImageResource(R.mipmap.ic_earning_down);
                    lltTeamContent.setVisibility(View.VISIBLE);
                    lltTeam.setBackgroundResource(R.drawable.earning_bg_down_rect);
                } else {
                    ivTeamEarning.setImageResource(R.mipmap.ic_earning_up);
                    lltTeamContent.setVisibility(View.GONE);
                    lltTeam.setBackgroundResource(R.drawable.earning_bg_up_rect);
                }
                break;
            // Ids without a case are ignored.
            default:
                break;

        }
    }
}
