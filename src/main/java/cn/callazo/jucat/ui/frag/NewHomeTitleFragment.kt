/*
 * Builds the home screen's top bar and a tabbed pager with two fixed tabs followed by one tab per
 * category that NewHomeTitleModel supplies. initLazyView first creates the views and the model,
 * then wires clicks and observers, then requests data. The model's titleBarData calls
 * initTitleBar, which fills categories and mFragmentList in step so that each title and its page
 * share an index. messageNum drives a badge on vBar. A touch listener registered with MainActivity
 * passes touches to the model's gesture detector until onDestroyView unregisters it.
 */
package cn.callazo.jucat.ui.frag

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import cn.callazo.jucat.App
import cn.callazo.jucat.R
import cn.callazo.jucat.app.activity.CatCoinActCenterActivity
import cn.callazo.jucat.app.activity.MainActivity
import cn.callazo.jucat.app.fragment.BaseFragment
import cn.callazo.jucat.base.Lists
import cn.callazo.jucat.entities.Category
import cn.callazo.jucat.model.NewHomeTitleModel
import cn.callazo.jucat.ui.act.LoginAct
import cn.callazo.jucat.ui.act.MessageAct
import cn.callazo.jucat.ui.act.SearchAct

import com.bumptech.glide.Glide
import com.blankj.utilcode.util.SizeUtils

import kotlinx.android.synthetic.main.fragment_new_home_title.*

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView

import q.rorbin.badgeview.QBadgeView

class NewHomeTitleFragment : BaseFragment() {
    /**
     * Pages in tab order. Index 0 is the NewHomeFragment, which alone receives the visibility and
     * hidden-state forwarding below.
     */
    var mFragmentList: ArrayList<Fragment> = ArrayList()
    /**
     * Tab titles: two fixed entries, then the model's categories, in the same order as
     * mFragmentList.
     */
    var categories: ArrayList<Category> = ArrayList()
    /**
     * Created in initView and attached to vBar only once the message count is positive.
     */
    var qBadgeView: QBadgeView? = null
    override fun layoutId(): Int = R.layout.fragment_new_home_title

    //重写这个方法
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The guard avoids an index error before any titles have arrived. Only the first page is
        // told about visibility.
        if (Lists.isNotEmpty(mFragmentList)) mFragmentList[0].userVisibleHint = isVisibleToUser
    }

    /**
     * Forwards the hidden state to the first page only, without calling super.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (Lists.isNotEmpty(mFragmentList)) mFragmentList[0].onHiddenChanged(hidden)
    }

    private lateinit var mViewModel: NewHomeTitleModel
    var onTouchListener: MainActivity.MyOnTouchListener? = null

    override fun onResume() {
        super.onResume()
        // The message count is fetched only for a logged-in user, while the clipboard is read
        // whenever an activity is attached. mViewModel must already be assigned by initView.
        App.get().user_2?.run { mViewModel.getMessageNum_2() }

        activity?.also { mViewModel.getClipboardData(it) }
    }

    /**
     * The order matters because initView assigns mViewModel, which every later step uses.
     */
    override fun initLazyView() {
        initView()
        initViewOnClickListener()
        initViewModelListener()
        initNetWork()
    }


    private fun initNetWork() {
        mViewModel.getData()
    }

    private fun initViewModelListener() {
        mViewModel.messageNum.observe(this, Observer { integer ->
            if (integer == mViewModel.MSG_TG) {
                qBadgeView?.hide(false)
            } else {
                // A positive count, for example 5, shows the badge at vBar's top-end corner. Zero
                // or a negative count hides it.
                if (integer !!> 0) {
                    qBadgeView?.bindTarget(vBar)
                    qBadgeView?.hide(false)
                    qBadgeView?.setExactMode(false)
                    qBadgeView?.setBadgeNumber(integer)
                    qBadgeView?.setBadgeGravity(Gravity.END or Gravity.TOP)
                } else qBadgeView?.hide(true)
            }
        })

        // Each emission runs initTitleBar, which appends pages to mFragmentList.
        mViewModel.titleBarData.observe(this, Observer { categories -> initTitleBar(categories) })

    }

    /**
     * Reads mFragmentList on every query, so it reflects the list as it stands. Only the current
     * page is resumed; the other pages stay at most started.
     */
    val myViePageadapter: FragmentPagerAdapter by lazy {
        object : FragmentPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(p0: Int): Fragment {
                return mFragmentList[p0]
            }

            override fun getCount(): Int {
                return mFragmentList.size
            }

        }
    }

    internal fun initView() {
        mViewModel = ViewModelProvider(this)[NewHomeTitleModel::class.java]
        Glide.with(this).load(R.drawable.ic_qiandao_new_in).into(f_home_coin)
        Glide.with(this).load(R.drawable.ic_js_dh).into(imvGif)

        // Ties the model's gesture detector to imvGif.
        mViewModel.initGestureDetector(mActivity, imvGif)

        // Always returns false, so it only feeds events to the detector.
        onTouchListener = object : MainActivity.MyOnTouchListener {
            override fun onTouch(ev: MotionEvent): Boolean {
                mViewModel.mGestureDetector?.onTouchEvent(ev)
                return false
            }
        }
        (activity as MainActivity)?.registerMyOnTouchListener(onTouchListener!!)

        // The badge exists from here on but has no target until messageNum reports a positive
        // count.
        qBadgeView = QBadgeView(activity)
    }

    private fun initViewOnClickListener() {
        // A logged-out user is sent to LoginAct with request code 100 instead of the navigation
        // call.
        imvGif.setOnClickListener {
            if (App.get().user_2 == null) {
                startActivityForResult(Intent(activity, LoginAct::class.java), 100)
            } else {
                (mActivity as MainActivity)?.geHomeNavList()
            }
        }


        f_home_coin.setOnClickListener {
            if (App.get().user_2 == null) {
                startActivityForResult(Intent(activity, LoginAct::class.java), 100)
            } else {
                // is_new_task equal to 1 sends type 1, and any other value, such as 2, sends 0.
                val type =
                    if (App.get().user_2.is_new_task == 1) {
                        1
                    } else {
                        0
                    }

                startActivity(
                    Intent(
                        activity,
                        CatCoinActCenterActivity::class.java,
                    ).putExtra(
                        "type",
                        type
                    )
                )
            }
        }


        layoutSearch.setOnClickListener {
            startActivity(Intent(activity, SearchAct::class.java))
        }

        // A logged-out user goes to LoginAct with the extra flag "1", and no result is requested.
        vBar.setOnClickListener {
            if (App.get().user_2 != null) {
                startActivity(Intent(activity, MessageAct::class.java))
            } else {
                startActivity(Intent(activity, LoginAct::class.java).putExtra("flag", "1"))
            }

        }


    }

    private fun initTitleBar(categories: List<Category>) {
        // Only the title list is cleared here. Each call appends new pages to mFragmentList.
        this.categories.clear()

        val category = Category()
        category.name = getString(R.string.home_tab_jx)
        val category1 = Category()
        category1.name = getString(R.string.home_tab_cnxh)
        this.categories.add(category)
        this.categories.add(category1)
        this.categories.addAll(categories)
        val homeFrag = NewHomeFragment()
        mFragmentList.add(homeFrag)
        val caiXiHuanFrag = GuessLikeFrag()
        mFragmentList.add(caiXiHuanFrag)

        // Each category page is built from its id minus 1; for example, id 3 gives 2. It sits at
        // the category's index plus 2.
        for (i in categories) {
            mFragmentList.add(CategoryFrag(i.id - 1))
        }

        viewPager!!.adapter = myViePageadapter
        // A limit equal to the page count keeps every page instantiated once it has been created.
        viewPager!!.setOffscreenPageLimit(mFragmentList.size)
        val commonNavigator = CommonNavigator(activity)
        // With adjust mode off, titles keep their natural widths and scroll instead of sharing the
        // width evenly.
        commonNavigator.isAdjustMode = false
        commonNavigator.adapter = navigatorAdapter
        mIndicator!!.navigator = commonNavigator
        // Keeps the indicator in sync with pager scrolling and page changes.
        ViewPagerHelper.bind(mIndicator, viewPager)
    }

    val navigatorAdapter: CommonNavigatorAdapter by lazy {
        object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // categories is never null, so this returns its size.
                return if (categories == null) 0 else categories.size
            }


            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val title = ClipPagerTitleView(context)
                title.text = categories[index].name
                title.setTextColor(Color.parseColor("#ffffff"))
                title.clipColor = Color.WHITE
                // A title click moves the pager to the page at the same index.
                title.setOnClickListener { viewPager.setCurrentItem(index) }
                return title
            }


            override fun getIndicator(context: Context): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                // MODE_EXACTLY draws a line with a fixed 24dp width under the selected title, with
                // an 18dp corner radius.
                indicator.lineWidth = SizeUtils.dp2px(24f).toFloat()
                indicator.setColors(Color.WHITE)
                indicator.roundRadius = SizeUtils.dp2px(18f).toFloat()
                return indicator
            }


        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the same instance that initView registered, so MainActivity stops sending
        // touches to this view's detector.
        if (onTouchListener != null) (activity as MainActivity)?.unregisterMyOnTouchListener(
            onTouchListener!!
        )
    }

    /**
     * Gives the title row and the indicator row the same background color.
     */
    fun setColorBg(color: Int) {
        rltChange.setBackgroundColor(color)
        rltIndicator.setBackgroundColor(color)
    }

    companion object {

        /**
         * Stores type in the fragment's arguments under the key "type".
         */
        @JvmStatic
        fun newInstance(type: Int): NewHomeTitleFragment {
            val args = Bundle()
            args.putInt("type",type)
            val fragment = NewHomeTitleFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
