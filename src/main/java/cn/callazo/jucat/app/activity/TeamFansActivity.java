/*
 * Shows a fan-management screen whose title and filter visibility depend on the "type" extra. It
 * requests fan totals and loads a TeamFansListFragment built with "0" into the content container.
 * Three tabs (normal, VIP, founder) restyle themselves and switch among list fragments kept in
 * mFragments, with currentIndexPosition naming the one now shown. initFragments fills mFragments,
 * and getFans_new updates the VIP and founder counts from a paged request using nextPage.
 */
package cn.callazo.jucat.app.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.entity.FansTotalBean;
import cn.callazo.jucat.app.entity.TeamFansBean;
import cn.callazo.jucat.app.fragment.TeamFansListFragment;
import cn.callazo.jucat.base.BaseActivity;

import java.util.List;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragment;

/**
 * 粉丝管理页面
 */
public class TeamFansActivity extends BaseActivity {

    /**
     * Indexes into mFragments for the three tabs.
     */
    public static final int FIRST = 0;
    public static final int SECOND = 1;
    public static final int THIRD = 2;

    @BindView(R.id.lltNormal)           //普通用户
            LinearLayout lltNormal;
    @BindView(R.id.lltVip)              //VIP用户
            LinearLayout lltVip;
    @BindView(R.id.tvwVIPNum)
    TextView tvwVIPNum;
    @BindView(R.id.lltFilter)           //筛选
            LinearLayout lltFilter;
    @BindView(R.id.lltFounder)
    LinearLayout lltFounder;            //创客用户
    @BindView(R.id.tvwFounderNum)
    TextView tvwFounderNum;
    @BindView(R.id.tvwNormalNum)
    TextView tvwNormalNum;

    /**
     * Index of the fragment now visible. Each tab switch hides the fragment at this index before
     * updating it.
     */
    int currentIndexPosition = 0;                   //当前节点
    /**
     * Slots FIRST to THIRD are the ones initFragments fills.
     */
    SupportFragment[] mFragments = new SupportFragment[5];

    int position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int layoutId() {
        return R.layout.a_team_fans_layout;
    }

    int type = 0;
    int time = 0;

    @Override
    public void init() {
        setTitle("粉丝");
        type = getIntent().getIntExtra("type", 0);
        time = getIntent().getIntExtra("time", 0);

        // Types 1 and 2 each get their own title and hide the filter. Any other value keeps the
        // title "粉丝" set above and leaves the filter as laid out.
        if (type == 1) {
            setTitle(getString(R.string.title_my_team_zsfs));

            lltFilter.setVisibility(View.GONE);
        } else if (type == 2) {
            setTitle(getString(R.string.title_my_team_jsfs));

            lltFilter.setVisibility(View.GONE);
        }
        get_fans_total();
        // "0" is the same argument initFragments gives the FIRST fragment.
        loadRootFragment(R.id.fcontentView, TeamFansListFragment.newInstance("0"));
    }

    @Override
    public boolean supportActionbar() {
        return true;
    }


    /**
     * On a fresh start it creates three list fragments with arguments "0", "1" and "2", loads all
     * of them, and shows the one at currentIndexPosition. After a restore it looks them up by
     * class in the fragment manager instead of creating new ones.
     */
    private void initFragments(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            mFragments[FIRST] = TeamFansListFragment.newInstance("0");
            mFragments[SECOND] = TeamFansListFragment.newInstance("1");
            mFragments[THIRD] = TeamFansListFragment.newInstance("2");

            loadMultipleRootFragment(R.id.fcontentView, currentIndexPosition, mFragments[FIRST], mFragments[SECOND], mFragments[THIRD]);
        } else {
            mFragments[FIRST] = findFragment(TeamFansListFragment.newInstance("0").getClass());
            mFragments[SECOND] = findFragment(TeamFansListFragment.newInstance("1").getClass());
            mFragments[THIRD] = findFragment(TeamFansListFragment.newInstance("2").getClass());
        }
    }

    private void get_fans_total() {
        // Sends an empty uid when no user is stored; the request's second argument is 1.
        String uid = "";
        if (App.get().getUser_2() == null) {
            uid = "";
        } else {
            uid = App.get().getUser_2().getUid();
        }
        Api.api()
                .get_fans_total(uid, 1, new SimpleRequestListener<List<FansTotalBean>>() {
                    @Override
                    public void onSuccess(List<FansTotalBean> list) {

                    }
                });
    }

    /**
     * 选择普通用户
     */
    @SuppressLint("ResourceAsColor")
    private void selectNormal() {
        // The selected tab gets team_index_rect1 and #A97826 text, and the other two get
        // team_index_rect2 and #999999. The same pattern repeats in selectVIP and selectFounder.
        lltNormal.setBackgroundResource(R.drawable.team_index_rect1);
        tvwNormalNum.setTextColor(Color.parseColor("#A97826"));
        lltVip.setBackgroundResource(R.drawable.team_index_rect2);
        tvwVIPNum.setTextColor(Color.parseColor("#999999"));
        lltFounder.setBackgroundResource(R.drawable.team_index_rect2);
        tvwFounderNum.setTextColor(Color.parseColor("#999999"));

        lltFilter.setVisibility(View.VISIBLE);

        // The new index is stored in position first and copied to currentIndexPosition only after
        // showHideFragment, because that call still needs the old index to know what to hide.
        position = FIRST;
        showHideFragment(mFragments[FIRST], mFragments[currentIndexPosition]);
        currentIndexPosition = position;
    }

    /**
     * 选择VIP用户
     */
    @SuppressLint("ResourceAsColor")
    private void selectVIP() {
        lltNormal.setBackgroundResource(R.drawable.team_index_rect2);
        tvwNormalNum.setTextColor(Color.parseColor("#999999"));
        lltVip.setBackgroundResource(R.drawable.team_index_rect1);
        tvwVIPNum.setTextColor(Color.parseColor("#A97826"));
        lltFounder.setBackgroundResource(R.drawable.team_index_rect2);
        tvwFounderNum.setTextColor(Color.parseColor("#999999"));

        lltFilter.setVisibility(View.VISIBLE);

        position = SECOND;
        showHideFragment(mFragments[SECOND], mFragments[currentIndexPosition]);

        currentIndexPosition = position;
    }

    /**
     * 选择创客用户
     */
    @SuppressLint("ResourceAsColor")
    private void selectFounder() {
        lltNormal.setBackgroundResource(R.drawable.team_index_rect2);
        tvwNormalNum.setTextColor(Color.parseColor("#999999"));
        lltVip.setBackgroundResource(R.drawable.team_index_rect2);
        tvwVIPNum.setTextColor(Color.parseColor("#999999"));
        lltFounder.setBackgroundResource(R.drawable.team_index_rect1);
        tvwFounderNum.setTextColor(Color.parseColor("#A97826"));

        // The founder tab is the only one that hides the filter.
        lltFilter.setVisibility(View.GONE);

        position = THIRD;
        showHideFragment(mFragments[THIRD], mFragments[currentIndexPosition]);
        currentIndexPosition = position;
    }

    @OnClick({R.id.lltVip, R.id.lltFounder, R.id.lltNormal})
    public void onViewClicked(View view) {
        // Each of the three tab views maps to its select method; no other id is bound here.
        switch (view.getId()) {
            case R.id.lltNormal:
                selectNormal();
                break;
            case R.id.lltVip:
                selectVIP();
                break;
            case R.id.lltFounder:
                selectFounder();
                break;
        }
    }

    int nextPage = 1;

    /**
     * nextPage is sent as the page number but is not changed here.
     */
    private void getFans_new(String key, String level, String tj, //心跳排序 或者更新时间排序
                             String t1, String t2        //加入时间
    ) {
        Api.api()
                .getFans_new(App.get().getUser_2().getUid(), key, level, tj, nextPage, t1, t2, new SimpleRequestListener<TeamFansBean>() {
                    @Override
                    public void onSuccess(TeamFansBean data) {

                        // The count goes to the VIP label for level "1" and to the founder label
                        // for level "2". Other levels update neither label.
                        if (TextUtils.equals("1", level)) {
                            tvwVIPNum.setText("" + data.getCount());
                        }
                        if (TextUtils.equals("2", level)) {
                            tvwFounderNum.setText("" + data.getCount());
                        }

                    }
                });
    }

}
