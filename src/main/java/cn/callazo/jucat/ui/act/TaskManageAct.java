/*
 * Shows the current user's tasks in three swipeable tabs, with category ids 1, 2 and 3 in that
 * order. Each tab is a TaskManageFrag built from its category id. onCreate hides the status bar,
 * binds views and runs initView. initView builds the category list and passes it to initTitleBar,
 * which creates one fragment per category, the pager adapter and the title strip. The pager opens
 * on its first tab. The action button starts AddTaskAct, and back closes the screen.
 */
package cn.callazo.jucat.ui.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.R;
import cn.callazo.jucat.entities.Category;
import cn.callazo.jucat.ui.BaseAct;
import cn.callazo.jucat.ui.BaseFrag;
import cn.callazo.jucat.ui.frag.TaskManageFrag;
import cn.callazo.jucat.utils.AppUtil;
import cn.callazo.jucat.utils.StatusBarUtil;
import cn.callazo.jucat.view.NotConflictViewPager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

/**
 * 描述:  诚意任务管理
 */
public class TaskManageAct extends BaseAct {
    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.btnAction)
    ImageButton btnAction;
    @BindView(R.id.Indicator)
    MagicIndicator indicator;
    @BindView(R.id.vp)
    NotConflictViewPager mPager;
    /**
     * Filled in category order by initTitleBar, so fragment index, pager position and title index
     * match.
     */
    List<BaseFrag> mFragmentList;
    ArrayList<Category> categories;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.HideSystemStatusBar(this);
        setContentView(R.layout.act_task_manage);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Categories are built with ids 1 to 3 in list order. Only the id reaches each fragment; the
     * name is used just for the title text.
     */
    public void initView() {
        btnBack.setOnClickListener(this);
        btnAction.setOnClickListener(this);
        mFragmentList = new ArrayList<>();
        categories = new ArrayList<>();
        Category category = new Category();
        category.setId(1);
        category.setCname("未上线");
        categories.add(category);
        category = new Category();
        category.setId(2);
        category.setCname("进行中");
        categories.add(category);
        category = new Category();
        category.setId(3);
        category.setCname("已结束");
        categories.add(category);
        initTitleBar(categories);
    }

    /**
     * Fragments are added before the adapter is set, so the adapter's count is already 3 when the
     * pager first asks for it.
     */
    private void initTitleBar(final List<Category> categories) {
        for (Category category : categories) {
            mFragmentList.add(new TaskManageFrag(category.getId()));
        }
        // Unlike TaskCheckAct there is no FragmentContainerHelper here, so the tab can only be
        // changed through the pager.
        mPager.setAdapter(new Myadapter(getSupportFragmentManager()));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return categories == null ? 0 : categories.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(categories.get(index).getCname());
                clipPagerTitleView.setTextColor(Color.parseColor("#999999"));
                clipPagerTitleView.setClipColor(Color.BLACK);
                // The 16 is converted from dp to pixels for the title text size.
                clipPagerTitleView.setTextSize(AppUtil.dip2px(TaskManageAct.this, 16));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Moves the pager only; the ViewPagerHelper binding below then moves the
                        // underline.
                        mPager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Color.parseColor("#ef1d33"));
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection to the title strip so it tracks swipes.
        ViewPagerHelper.bind(indicator, mPager);
    }

    /**
     * Returns the prebuilt fragment at each position. Only the page on screen is resumed; the
     * others stay started.
     */
    class Myadapter extends FragmentPagerAdapter {
        public Myadapter(FragmentManager fm) {
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int arg0) {
            return mFragmentList.get(arg0);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

    }

    /**
     * The action button opens the add-task screen without finishing this one, so back returns
     * here.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnAction:
                startActivity(new Intent(this, AddTaskAct.class));
                break;
            case R.id.btnBack:
                finish();
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

}
