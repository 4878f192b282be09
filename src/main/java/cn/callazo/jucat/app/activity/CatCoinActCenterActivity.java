/*
 * init reads the "type" extra, creates the newcomer and daily task fragments and loads both into
 * R.id.fcontentView with one of them visible. It checks the matching radio button and then
 * switches fragments on radio changes. It finally sends two separate requests. One fills the
 * reward labels for days one to six, and the other fills the coin totals, the streak count and the
 * signed or unsigned state of all seven days. The two requests write to different views, so their
 * order of arrival does not matter.
 */
package cn.callazo.jucat.app.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.app.UtilsPopWindow;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.entity.UserSignBean;
import cn.callazo.jucat.app.fragment.CatCoinTaskDayFragment;
import cn.callazo.jucat.app.fragment.CatCoinTaskNewPersonFragment;
import cn.callazo.jucat.base.BaseActivity;
import cn.callazo.jucat.ui.act.CatCoinDetailAct;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Cat-coin centre: the daily sign-in (get_user_sign signs the day in and returns the streak; the
 * seven-day row shows the rewards of get_sign_config) and the coin tasks, newcomer and daily, as
 * two tabs. "type" 0 opens on the newcomer tab (newcomer tasks still open), 1 on the daily tab; it
 * is also passed on to both task pages. The layout holds the R.id.swipeRefresh that the task pages
 * refresh with.
 */
public class CatCoinActCenterActivity extends BaseActivity {
    @BindView(R.id.a_catcoin_center_imvPre)
    ImageView aCatcoinCenterImvPre;
    @BindView(R.id.a_catcoin_center_qdList)
    RecyclerView qdList;
    /**
     * The tab bar reuses ids from the after-sale list layout: aOrderListRbtAll is the newcomer tab
     * and aOrderListRbtNoPay is the daily tab.
     */
    @BindView(R.id.a_order_after_sale_Layout)
    LinearLayout a_order_after_sale_Layout;
    @BindView(R.id.a_order_after_sale_list_rbtAll)
    RadioButton aOrderListRbtAll;
    @BindView(R.id.a_order_after_sale_list_rbtNoPay)
    RadioButton aOrderListRbtNoPay;
    @BindView(R.id.a_order_after_sale_list_rb)
    RadioGroup aOrderListRb;
    @BindView(R.id.a_order_after_sale_list_item)
    View viewItem;
    @BindView(R.id.a_catcion_center_tvTitle)
    TextView tvTitle;
    @BindView(R.id.a_daily_recycleView)
    RecyclerView recyclerView;
    @BindView(R.id.a_catcoin_center_tvMyCoinNum)
    TextView aCatcoinCenterTvMyCoinNum;
    @BindView(R.id.a_catcoin_center_tvMyCoinTodayAddNum)
    TextView aCatcoinCenterTvMyCoinTodayAddNum;
    @BindView(R.id.a_catcoin_center_tvQdDayNum)
    TextView tvQdDayNum;
    @BindView(R.id.item_con_qd_tvDT1)
    TextView itemConQdTvDT1;
    @BindView(R.id.item_con_qd_tvState1)
    TextView itemConQdTvState1;
    @BindView(R.id.item_con_qd_imv1)
    ImageView itemConQdImv1;
    @BindView(R.id.item_con_qd_tvNUm1)
    TextView itemConQdTvNUm1;
    @BindView(R.id.item_con_qd_rbt1)
    RelativeLayout itemConQdRbt1;
    @BindView(R.id.item_con_qd_layoutBg1)
    LinearLayout itemConQdLayoutBg1;
    @BindView(R.id.item_con_qd_tvDT2)
    TextView itemConQdTvDT2;
    @BindView(R.id.item_con_qd_tvState2)
    TextView itemConQdTvState2;
    @BindView(R.id.item_con_qd_imv2)
    ImageView itemConQdImv2;
    @BindView(R.id.item_con_qd_tvNUm2)
    TextView itemConQdTvNUm2;
    @BindView(R.id.item_con_qd_rbt2)
    RelativeLayout itemConQdRbt2;
    @BindView(R.id.item_con_qd_layoutBg2)
    LinearLayout itemConQdLayoutBg2;
    @BindView(R.id.item_con_qd_tvDT3)
    TextView itemConQdTvDT3;
    @BindView(R.id.item_con_qd_tvState3)
    TextView itemConQdTvState3;
    @BindView(R.id.item_con_qd_imv3)
    ImageView itemConQdImv3;
    @BindView(R.id.item_con_qd_tvNUm3)
    TextView itemConQdTvNUm3;
    @BindView(R.id.item_con_qd_rbt3)
    RelativeLayout itemConQdRbt3;
    @BindView(R.id.item_con_qd_layoutBg3)
    LinearLayout itemConQdLayoutBg3;
    @BindView(R.id.item_con_qd_tvDT4)
    TextView itemConQdTvDT4;
    @BindView(R.id.item_con_qd_tvState4)
    TextView itemConQdTvState4;
    @BindView(R.id.item_con_qd_imv4)
    ImageView itemConQdImv4;
    @BindView(R.id.item_con_qd_tvNUm4)
    TextView itemConQdTvNUm4;
    @BindView(R.id.item_con_qd_rbt4)
    RelativeLayout itemConQdRbt4;
    @BindView(R.id.item_con_qd_layoutBg4)
    LinearLayout itemConQdLayoutBg4;
    @BindView(R.id.item_con_qd_tvDT5)
    TextView itemConQdTvDT5;
    @BindView(R.id.item_con_qd_tvState5)
    TextView itemConQdTvState5;
    @BindView(R.id.item_con_qd_imv5)
    ImageView itemConQdImv5;
    @BindView(R.id.item_con_qd_tvNUm5)
    TextView itemConQdTvNUm5;
    @BindView(R.id.item_con_qd_rbt5)
    RelativeLayout itemConQdRbt5;
    @BindView(R.id.item_con_qd_layoutBg5)
    LinearLayout itemConQdLayoutBg5;
    @BindView(R.id.item_con_qd_tvDT6)
    TextView itemConQdTvDT6;
    @BindView(R.id.item_con_qd_tvState6)
    TextView itemConQdTvState6;
    @BindView(R.id.item_con_qd_imv6)
    ImageView itemConQdImv6;
    @BindView(R.id.item_con_qd_tvNUm6)
    TextView itemConQdTvNUm6;
    @BindView(R.id.item_con_qd_rbt6)
    RelativeLayout itemConQdRbt6;
    @BindView(R.id.item_con_qd_layoutBg6)
    LinearLayout itemConQdLayoutBg6;
    /**
     * Day seven has a state text (tvS7) but no reward-number view, so get_sign_config leaves its
     * reward text as the layout sets it.
     */
    @BindView(R.id.item_con_qd_tvDT7)
    TextView itemConQdTvDT7;
    @BindView(R.id.item_con_qd_tvS7)
    TextView itemConQdTvS7;
    @BindView(R.id.item_con_qd_imv7)
    ImageView itemConQdImv7;
    @BindView(R.id.item_con_qd_rbt7)
    RelativeLayout itemConQdRbt7;
    @BindView(R.id.item_con_qd_layoutBg7)
    LinearLayout itemConQdLayoutBg7;

    /**
     * Index 0 is the newcomer fragment and index 1 the daily one, in the same order as they are
     * loaded and as the radio handler uses them.
     */
    SupportFragment[] mFragments = new SupportFragment[2];

    @Override
    public int layoutId() {
        return R.layout.a_catcoin_center_layout;
    }

    @Override
    public boolean supportActionbar() {
        return false;
    }

    @Override
    public void init() {
        int type = getIntent().getIntExtra("type", 0);
        // Every type other than 1, including a missing extra (which defaults to 0), opens tab 0;
        // the raw type still goes unchanged to both fragments.
        int show = type == 1 ? 1 : 0;
        mFragments[0] = CatCoinTaskNewPersonFragment.newInstance(type);
        mFragments[1] = CatCoinTaskDayFragment.newInstance(type);
        loadMultipleRootFragment(R.id.fcontentView, show, mFragments[0], mFragments[1]);
        // Checked before the listener is set, so this first check does not trigger
        // showHideFragment.
        aOrderListRb.check(show == 0 ? aOrderListRbtAll.getId() : aOrderListRbtNoPay.getId());
        aOrderListRb.setOnCheckedChangeListener((group, checkedId) -> {
            // Any checked id other than the newcomer button maps to 1; the chosen fragment is
            // shown and the other one hidden.
            int p = checkedId == aOrderListRbtAll.getId() ? 0 : 1;
            showHideFragment(mFragments[p], mFragments[1 - p]);
        });
        get_sign_config();
        get_user_sign();
    }

    private void get_sign_config() {
        // Six labels for days one to six; day seven has no number view.
        TextView[] nums = {itemConQdTvNUm1, itemConQdTvNUm2, itemConQdTvNUm3, itemConQdTvNUm4, itemConQdTvNUm5, itemConQdTvNUm6};
        Api.api().get_sign_config(new SimpleRequestListener<List<String>>() {
            @Override
            public void onSuccess(List<String> data) {
                // Stops at the shorter of the two lengths: four entries fill days one to four, and
                // a null list leaves every label untouched.
                for (int i = 0; data != null && i < nums.length && i < data.size(); i++) {
                    nums[i].setText("+" + data.get(i));
                }
            }
        });
    }

    private void get_user_sign() {
        TextView[] states = {itemConQdTvState1, itemConQdTvState2, itemConQdTvState3, itemConQdTvState4, itemConQdTvState5, itemConQdTvState6, itemConQdTvS7};
        LinearLayout[] bgs = {itemConQdLayoutBg1, itemConQdLayoutBg2, itemConQdLayoutBg3, itemConQdLayoutBg4, itemConQdLayoutBg5, itemConQdLayoutBg6, itemConQdLayoutBg7};
        // The uid comes from UserManager's login through getUser_2, not from App.user.
        Api.api().get_user_sign(App.get().getUser_2().getUid(), new SimpleRequestListener<UserSignBean>() {
            @Override
            public void onSuccess(UserSignBean bean) {
                if (bean == null) return;
                aCatcoinCenterTvMyCoinNum.setText(bean.getScore());
                aCatcoinCenterTvMyCoinTodayAddNum.setText("今日 +" + bean.getSign_score());
                // Concatenating with "" turns the number into text, so setText takes it as
                // characters and not as a resource id.
                tvQdDayNum.setText("" + bean.getContinuity_in());
                // Days signed in the current seven-day round: a streak of 9 shows two.
                int done = bean.getContinuity_in() == 0 ? 0 : (bean.getContinuity_in() - 1) % 7 + 1;
                // Both arrays have seven entries, and index i is day i+1.
                for (int i = 0; i < states.length; i++) {
                    states[i].setText(i < done ? "已签" : "未签");
                    bgs[i].setBackgroundResource(i < done ? R.drawable.shape_bg_qd_t_w : R.drawable.shape_bg_qd_t_yw);
                }
                // bools: this call signed today in (false when already signed).
                if (bean.isBools()) {
                    // The list is local, so the reward dialog can only be closed by its own OK
                    // button, which dismissOn wires, or by back.
                    List<Dialog> dialogs = new ArrayList<>();
                    View view = UtilsPopWindow.showUserTaskPopUpWindow(mActivity, dialogs);
                    ((TextView) view.findViewById(R.id.tvDes)).setText("签到成功，获得猫币");
                    ((TextView) view.findViewById(R.id.tvNum)).setText(bean.getSign_score());
                }
            }
        });
    }

    public void onViewClicked(View view) {
        // Dispatches on view id; a_catcoin_center_tvMx has no field and is matched only by its id
        // here.
        if (view.getId() == R.id.a_catcoin_center_imvPre) {
            finish();
        } else if (view.getId() == R.id.a_catcoin_center_tvMx) {
            startActivity(new Intent(mActivity, CatCoinDetailAct.class));
        }
    }
}
