/*
 * Builds a shopping home screen: a top banner that also sets the title-bar colour, a paged icon
 * menu, a notice line, flash-sale time slots and goods, exchange goods, a recommended goods grid
 * with pull-to-refresh and load-more, and a promotional popup. initLazyView first wires views and
 * adapters, then registers LiveData observers on NewHomeModel, and only then fires the requests,
 * so every response lands in an observer that fills the matching adapter or view. mPage is shared
 * by the refresh and load-more handlers and the boutiqueData observer, which clears on page 1 and
 * advances the page after each batch. Tap handlers check App.get().user_2 and send logged-out
 * users to LoginAct.
 */
package cn.callazo.jucat.ui.frag

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import cn.callazo.jucat.App
import cn.callazo.jucat.R
import cn.callazo.jucat.SimpleEventType
import cn.callazo.jucat.adapter.ImageAdapter
import cn.callazo.jucat.adapter.MiaoshaAdapter
import cn.callazo.jucat.adapter.TimeAdapter
import cn.callazo.jucat.adapter.UpgradeAdapter
import cn.callazo.jucat.app.EventMamager
import cn.callazo.jucat.app.UtilsManager
import cn.callazo.jucat.app.UtilsPopWindow
import cn.callazo.jucat.app.activity.CatCoinActCenterActivity
import cn.callazo.jucat.app.activity.Html5Activity
import cn.callazo.jucat.app.activity.MainActivity
import cn.callazo.jucat.app.activity.ProprietaryMallActivity
import cn.callazo.jucat.app.entity.ActionBean
import cn.callazo.jucat.app.entity.CategoryBean
import cn.callazo.jucat.app.entity.GoodgetInputBean
import cn.callazo.jucat.app.entity.GoodsBean
import cn.callazo.jucat.app.entity.SysMsgBean
import cn.callazo.jucat.app.fragment.BaseFragment
import cn.callazo.jucat.app.fragment.ProprietaryFragment
import cn.callazo.jucat.app.utill.ActionUtil
import cn.callazo.jucat.app.utill.DensityUtil
import cn.callazo.jucat.base.MyViewPage2Adapter
import cn.callazo.jucat.entities.BannerEntity
import cn.callazo.jucat.entities.Category
import cn.callazo.jucat.entities.Goods
import cn.callazo.jucat.entities.HomeMenuBean
import cn.callazo.jucat.entities.HomeNavBean
import cn.callazo.jucat.entities.Miaosha
import cn.callazo.jucat.entities.TimeEntity
import cn.callazo.jucat.model.NewHomeModel
import cn.callazo.jucat.store.UserManager
import cn.callazo.jucat.ui.act.HighBackMoneyAct
import cn.callazo.jucat.ui.act.LoginAct
import cn.callazo.jucat.ui.act.PinkageAct
import cn.callazo.jucat.utils.AppUtil.getCurrentTime
import cn.callazo.jucat.utils.AppUtil.getFormatTime
import cn.callazo.jucat.view.GridSpacingItemDecoration
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.tabs.TabLayout
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.listener.OnPageChangeListener
import kotlinx.android.synthetic.main.fragment_new_home.*

class NewHomeFragment : BaseFragment(), OnBannerListener<BannerEntity> {
    // Created in initLazyView; every observer and request goes through this one instance, scoped
    // to the fragment.
    private lateinit var mViewModel: NewHomeModel
    // Goods-tab pages, kept parallel to mTabTitle: entry i of each list describes the same tab,
    // and both are rebuilt together by addNowFragmetData.
    private val mCommodityFragmentList = ArrayList<Fragment>()
    // Menu pages for vp_home_menu; refreshNetWork requests the home nav only while this is empty.
    private val mMenuList = ArrayList<Fragment>()
    private var f_Position = 0
    // Null until initBanner runs, hence the safe calls in onActivityCreated and onDestroy.
    var mBanner: Banner<BannerEntity, ImageAdapter>? = null
    val TAG = "NewHomeFragment"
    var jxData = ArrayList<GoodsBean>()
    // Copy of the latest exchange-goods list, replaced on each getExchangeGoodsListData emission.
    var dhData = ArrayList<GoodsBean>()
    companion object {
        @JvmStatic
        fun newInstance(type: Int): NewHomeFragment {
            val bundle = Bundle()
            bundle.putInt("type", type)

            val fragment = NewHomeFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_new_home
    }
    // Next page of recommended goods to load; reset to 1 on pull-to-refresh and advanced by the
    // boutiqueData observer after each batch.
    var mPage = 1
    override fun onDestroy() {
        super.onDestroy()
        // Releases the banner's resources.
        mBanner?.destroy()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Has an effect only if initBanner has already set mBanner; initBanner also registers this
        // observer itself.
        mBanner?.addBannerLifecycleObserver(this)
    }
    var isFirst = true
    // Order matters: views and adapters must exist before observers can fill them, and observers
    // must be registered before initNetWork starts requests, or early results would reach no UI.
    override fun initLazyView() {
        if (isFirst) {
            // ViewModelProvider returns the same model for this fragment on later calls.
            mViewModel = ViewModelProvider(this).get(NewHomeModel::class.java)
            initLayoutView()
            initBanner()
            initSwipeRefresh()
            initViewModelListener()
            initNetWork()
            initViewOnClickListener()
        }
    }

    private fun initLayoutView() {
        initGuessLikeGoods()
        initTime()
        initRecommend()
    }

    /**
     * 猜你喜欢
     */
    private val guessLikeList by lazy {
        ArrayList<Miaosha>()
    }
    private val guessCategoryRecommendAdapter by lazy {
        // Adapter for the horizontal flash-sale strip; its data is replaced wholesale by the
        // spikeActivityData observer through setNewData.
        MiaoshaAdapter(guessLikeList)
    }


    // Sets up the horizontal flash-sale goods list.
    private fun initGuessLikeGoods() {
        val mManager = LinearLayoutManager(activity)
        mManager.orientation = LinearLayoutManager.HORIZONTAL
        rlvGuessLikeGoodsList.layoutManager = mManager
        rlvGuessLikeGoodsList.adapter = guessCategoryRecommendAdapter
    }

    /**
     * 时间抢购
     */
    private val timeEntities = ArrayList<TimeEntity>()
    // Adapter for the time-slot titles, backed by timeEntities.
    private val timeAdapter by lazy {
        TimeAdapter(activity, timeEntities)
    }

    /**
     * 限时抢购
     */
    private fun initTime() {
        // Appends the fixed slot list; timeEntities is never cleared, so each call adds the slots
        // again.
        timeEntities.addAll(TimeEntity.getTimeData())
        val mManager = LinearLayoutManager(activity)
        mManager.orientation = LinearLayoutManager.HORIZONTAL
        rlvTimeTitle.layoutManager = mManager
        rlvTimeTitle.adapter = timeAdapter

        // Scrolls to the slot holding the current time. Windows are [00:00,10:00)→0,
        // [10:00,12:00)→1, [12:00,15:00)→2, [15:00,20:00)→3, [20:00,24:00)→4; at 13:30, for
        // example, the list scrolls to position 2. If no window matches, the list keeps its
        // default position.
        if (getCurrentTime() >= getFormatTime("00:00") && getCurrentTime() < getFormatTime(
                "10:00"
            )
        ) {
            rlvTimeTitle.scrollToPosition(0)
        } else if (getCurrentTime() >= getFormatTime("10:00") && getCurrentTime() < getFormatTime(
                "12:00"
            )
        ) {
            rlvTimeTitle.scrollToPosition(1)
        } else if (getCurrentTime() >= getFormatTime("12:00") && getCurrentTime() < getFormatTime(
                "15:00"
            )
        ) {
            rlvTimeTitle.scrollToPosition(2)
        } else if (getCurrentTime() >= getFormatTime("15:00") && getCurrentTime() < getFormatTime(
                "20:00"
            )
        ) {
            rlvTimeTitle.scrollToPosition(3)
        } else if (getCurrentTime() >= getFormatTime("20:00") && getCurrentTime() < getFormatTime(
                "24:00"
            )
        ) {
            rlvTimeTitle.scrollToPosition(4)
        }
    }

    /**
     * 推荐商品
     */
    val goodsList = java.util.ArrayList<Goods>()
    // Adapter for the recommended-goods grid, backed by goodsList; the boutiqueData observer
    // mutates goodsList and then calls notifyDataSetChanged on it.
    val guessLikeAdapter by lazy {
        UpgradeAdapter(activity, goodsList)
    }

    private fun initRecommend() {
        // Two columns; the decoration gets span count 2, spacing 30 and true for its last
        // argument.
        rlvRecommendGoodsList.layoutManager = GridLayoutManager(activity, 2)
        rlvRecommendGoodsList.addItemDecoration(GridSpacingItemDecoration(2, 30, true))
        rlvRecommendGoodsList.adapter = guessLikeAdapter
    }

    private fun initViewOnClickListener() {
        // Logged-out users go to LoginAct; logged-in users get ActionUtil.getWaimai_coupon_url
        // with "1" and the host activity.
        layout_home_top_qfg.setOnClickListener {
            if (App.get().user_2 == null) {
                startActivity(Intent(context, LoginAct::class.java))
            } else {
                ActionUtil.getWaimai_coupon_url("1", mActivity)
            }
        }
        layout_home_top_jfsc.setOnClickListener {
            if (App.get().user_2 == null) {
                // Login is started with request code 100; otherwise the mall activity opens
                // directly.
                startActivityForResult(Intent(activity, LoginAct::class.java), 100)
            } else {
                startActivity(Intent(mActivity, ProprietaryMallActivity::class.java))
            }
        }
        // These two entries open their screens without any login check.
        f_feature_layoutJdJ.setOnClickListener {
            startActivity(Intent(activity, PinkageAct::class.java))
        }
        f_feature_layoutCjfl.setOnClickListener {
            startActivity(Intent(activity, HighBackMoneyAct::class.java))
        }
    }

    private val mIndicatorView = ArrayList<ImageView>()
    // Banner adapter created without data; setDatas on the banner fills it, and setTabBarColor
    // reads items back from it by position.
    val topBannerAdapter = ImageAdapter(null)
    val mTabTitle: ArrayList<String> = ArrayList()
    // Tab 0 gets the selected style, and the title is read from mTabTitle[index], so index must
    // be in range.
    private fun setTabLayoutData(tabView: TabLayout.Tab, index: Int) {
        // Every tab gets the same custom layout and starts with no drawables, so only tab 0 shows
        // the indicator below.
        tabView.setCustomView(R.layout.tablayout_item)
        tabView.customView!!.findViewById<TextView>(R.id.tv_tab)
            .setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        if (index == 0) {
            tabView!!.customView!!.findViewById<View>(R.id.tv_tab)
                .setSelected(true)
            tabView.customView!!.findViewById<TextView>(R.id.tv_tab)
                .setCompoundDrawablesWithIntrinsicBounds(
                    null, null, null,
                    resources.getDrawable(R.mipmap.ic_choose_the)
                )
            tabView.customView!!.findViewById<TextView>(R.id.tv_tab)
                .setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    UtilsManager.getInstance().resources.getDimensionPixelSize(R.dimen.dimen_15sp)
                        .toFloat()
                )
            tabView.customView!!.findViewById<TextView>(R.id.tv_tab)
                .typeface = Typeface.DEFAULT_BOLD
            tabView.customView!!.findViewById<TextView>(R.id.tv_tab)
                .setTextColor(resources.getColor(R.color.c_FFEF1D33))
        }
        // The title comes from mTabTitle at the same index as the tab, which relies on the
        // parallel mCommodityFragmentList/mTabTitle lists.
        tabView.customView!!.findViewById<TextView>(R.id.tv_tab).text = mTabTitle[index]
    }


    /**
     * 刷新列表
     */
    private fun initSwipeRefresh() {
        // Pull-to-refresh restarts paging at 1 before reloading every section; the boutiqueData
        // observer sees mPage == 1 and clears goodsList before adding the new batch.
        swipeRefresh.setOnRefreshListener {
            mPage = 1
            refreshNetWork()
        }
        swipeRefresh.setOnLoadMoreListener {
            // Load-more requests the current mPage without changing it; the page only advances
            // when the boutiqueData observer receives results.
            mViewModel.getGoodsData(false, jiu = false, index = true, mPage)
        }
    }

    override fun onResume() {
        super.onResume()
        LogUtils.i("$TAG:::onResum0000")
    }
    private fun refreshNetWork() {
        // The home menu is fetched only while no menu pages exist, so once built, later refreshes
        // keep it.
        if (mMenuList.size == 0){
            mViewModel.geHomeNav(0,0)
        }
        mViewModel.getSysMsg()
        // The unread-message count is requested only for a logged-in user.
        if (App.get().user_2 != null){
            mViewModel.getMessageNum_2()
        }
        mViewModel.getTopBanner()

        mViewModel.getExchangeGoods()
        mViewModel.getSpikeActivity()
        // Same recommended-goods request as load-more, with the first three arguments fixed to
        // false, false and true and mPage as the page.
        mViewModel.getGoodsData(false, jiu = false, index = true, mPage)

    }

    private fun initNetWork() {
        // Shows the loading dialog before the first batch of requests; the dialogProgress observer
        // later hides or shows it.
        showLoadingDialog(activity, true)
        refreshNetWork()
        /**
         * 动态pop
         */
        mViewModel.getActionPopUpData()
    }
    private fun initViewModelListener() {
        // Observers are tied to the fragment view's lifecycle, so they stop once the view is
        // destroyed. None are registered if the fragment is detached.
        activity?.let {
            mViewModel.dialogProgress.observe(viewLifecycleOwner, Observer { dialogLoading ->
                swipeRefresh.finishRefresh()
                if (dialogLoading.not()) dismissLoadingDialog() else showLoadingDialog(
                    activity,
                    true
                )
            })
            mViewModel.topBannerBean.observe(viewLifecycleOwner, Observer { bean ->
                mBanner?.setDatas(bean as List<BannerEntity>)
                setTabBarColor(0)
            })
            mViewModel.categoryBean.observe(viewLifecycleOwner, Observer { bean ->
                setTabViewPageData(bean)
            })
            mViewModel.thirdPartCategoryList.observe(viewLifecycleOwner, Observer { bean ->
                setTabViewPageThirPartData(bean)
            })

            mViewModel.homeNavBean.observe(viewLifecycleOwner, Observer { bean ->
                val list = bean.list
                if (list.isNotEmpty()){
                    ll_menu.visibility = View.VISIBLE
                    initMenuViewPage(bean)
                }else{
                    ll_menu.visibility = View.GONE
                }
            })
            mViewModel.sysMsgBean.observe(viewLifecycleOwner, Observer { bean ->
                initMsg(bean)
            })

            mViewModel.featuredGoodBean.observe(viewLifecycleOwner, Observer {

            })

            mViewModel.getExchangeGoodsListData.observe(viewLifecycleOwner, Observer {
                dhData.clear()
                dhData.addAll(it)
                // Requires at least two items: the first two images go to iv_dh_01 and iv_dh_02
                // with a 5dp corner value, and fewer items make the indexing throw.
                UserManager.getInstance().loadImage(
                    App.getApplication(),
                    iv_dh_01,
                    it[0].original_img,
                    SizeUtils.dp2px(5f)
                )
                UserManager.getInstance().loadImage(
                    App.getApplication(),
                    iv_dh_02,
                    it[1].original_img,
                    SizeUtils.dp2px(5f)
                )
            })

            mViewModel.actionBean.observe(viewLifecycleOwner, Observer {
                actionPopUp(it)
            })
            mViewModel.spikeActivityData.observe(viewLifecycleOwner, Observer {
                guessCategoryRecommendAdapter.setNewData(it)
            })
            mViewModel.boutiqueData.observe(viewLifecycleOwner, Observer {
                // mPage == 1 means a fresh load, so old goods are cleared. Example: after refresh,
                // 20 items arrive, goodsList holds 20 and mPage becomes 2; the next load-more asks
                // for page 2, which is appended, and mPage becomes 3.
                if (mPage == 1) goodsList.clear()
                goodsList.addAll(it)
                guessLikeAdapter.notifyDataSetChanged()
                mPage++
                swipeRefresh.finishRefresh()
                swipeRefresh.finishLoadMore()
            })
        }
    }
    /**
     * 动态弹窗
     */
    private fun actionPopUp(beans: List<ActionBean>) {
        // Passed empty to showIndexPopUpWindow; every later access reads index 0 as a Dialog, so
        // that call is expected to add the shown Dialog to this list.
        var popupWindowList = ArrayList<Any>()
        // Announces the popup on the event bus before it is shown.
        EventMamager.getInstance().postEvent(SimpleEventType.ON_INDEX_POP)
        val parentView: View = UtilsPopWindow.showIndexPopUpWindow(activity, popupWindowList)
        val dialog_index_pop_imvBg =
            parentView.findViewById<ImageView>(R.id.dialog_index_pop_imvBg)
        val dialog_imvClose = parentView.findViewById<ImageView>(R.id.dialog_imvClose)
        UserManager.getInstance().loadImage(activity, dialog_index_pop_imvBg, beans[0].img, 20)
        // is_close == 1 hides the close button and stops outside touches from cancelling, so the
        // user must tap the image; any other value shows a close button that dismisses and then
        // requests clipboard data.
        if (beans[0].is_close == 1) {
            dialog_imvClose.visibility = View.GONE
            (popupWindowList[0] as Dialog).setCanceledOnTouchOutside(false)
        } else {
            dialog_imvClose.visibility = View.VISIBLE
            (popupWindowList[0] as Dialog).setCanceledOnTouchOutside(true)
            dialog_imvClose.setOnClickListener(View.OnClickListener {
                (popupWindowList[0] as Dialog).dismiss()
                mViewModel.getClipboardData(mActivity)
            })
        }
        dialog_index_pop_imvBg.setOnClickListener(View.OnClickListener {
            if (TextUtils.equals(beans[0].getAlias(), "sign_up")) {
                if (App.get().user_2 == null) {
                    startActivityForResult(Intent(activity, LoginAct::class.java), 100)
                    return@OnClickListener
                }
                // is_new_task == 1 opens the coin activity centre with type 1; any other value
                // uses 0.
                val isNewTask = App.get().user_2.is_new_task
                startActivity(
                    Intent(
                        mActivity,
                        CatCoinActCenterActivity::class.java
                    ).putExtra("type", if (isNewTask == 1) 1 else 0)
                )
                (popupWindowList[0] as Dialog).dismiss()
                mViewModel.getClipboardData(mActivity)
            } else if (TextUtils.equals(beans[0].getAlias(), "send_score")) {
                //（积分来啦）
                if (App.get().user_2 == null) {
                    startActivityForResult(Intent(activity, LoginAct::class.java), 100)
                    return@OnClickListener
                }
                val actionBean = ActionBean()
                // Appends the view flag and the user's uid to the action's H5 URL. Example:
                // "…/score" becomes "…/score?view=android&uid=<uid>".
                actionBean.h5_url =
                    beans[0].getH5_url() + "?view=android&uid=" + App.get().user_2.getUid()
                actionBean.name = beans[0].getName()
                startActivity(Intent(mActivity, Html5Activity::class.java).putExtra("bean", actionBean))
                (popupWindowList[0] as Dialog).dismiss()


            } else if (TextUtils.equals(beans[0].getAlias(), "spring_festival")) {
                //（春节不打烊）
                if (App.get().user_2 == null) {
                    startActivityForResult(Intent(mActivity, LoginAct::class.java), 100)
                    return@OnClickListener
                }


                val actionBean = ActionBean()
                actionBean.h5_url =
                    beans[0].getH5_url() + "?view=android&uid=" + App.get().user_2.getUid()
                actionBean.name = beans[0].getName()
                startActivity(Intent(mActivity, Html5Activity::class.java).putExtra("bean", actionBean))
                (popupWindowList[0] as Dialog).dismiss()

            } else if (TextUtils.equals(beans[0].getAlias(), "newBonus") || TextUtils.equals(
                    beans[0].getAlias(),
                    "dayBonus"
                )
            ) {
                if (App.get().user_2 == null) {
                    startActivityForResult(Intent(mActivity, LoginAct::class.java), 100)
                    return@OnClickListener
                }
                // Assumes the host is MainActivity: it switches to the THIRD tab and posts
                // ON_RANK_RED instead of opening a page.
                val mainActivity = mActivity as MainActivity
                mainActivity.onTabId(MainActivity.THIRD)
                EventMamager.getInstance().postEvent(SimpleEventType.ON_RANK_RED)
                (popupWindowList[0] as Dialog).dismiss()
            } else {
                if (App.get().user_2 == null) {
                    startActivityForResult(Intent(mActivity, LoginAct::class.java), 100)
                    return@OnClickListener
                }
                // Any other alias reuses the first bean itself, replacing its h5_url with an
                // activity page URL built from its id, the view flag and the uid, and then calling
                // getClipboardData.
                var actionBean = beans[0]
                val h5_url =
                    "https://api.promo-host.example/m/activity/index?id=" + actionBean.id + "&view=android" + "&uid=" + (if (App.get().user_2 != null) App.get().user_2.getUid() else "")
                actionBean.h5_url = h5_url
                val intent =
                    Intent(mActivity, Html5Activity::class.java).putExtra("bean", actionBean)
                startActivity(intent)
                (popupWindowList[0] as Dialog).dismiss()
                mViewModel.getClipboardData(mActivity)
            }
        })
    }


    // A null notice hides the whole notice row; otherwise the title is shown and a tap opens its
    // H5 page, titled with the notice title.
    private fun initMsg(sysMsgBean: SysMsgBean?) {
        if (sysMsgBean == null) {
            ll_msg!!.visibility = View.GONE
        } else {
            ll_msg!!.visibility = View.VISIBLE
            tv_home_msg!!.text = sysMsgBean.title
            tv_home_msg!!.setOnClickListener {
                val actionBean = ActionBean()
                actionBean.h5_url = sysMsgBean.h5_url
                actionBean.name = sysMsgBean.title
                startActivity(
                    Intent(mActivity, Html5Activity::class.java).putExtra(
                        "bean",
                        actionBean
                    )
                )
            }
        }
    }

    /**
     * 首页菜单分页
     */
    private fun initMenuViewPage(menuBean: HomeNavBean) {
        // Rebuilds the menu pages from scratch on each nav emission.
        mMenuList.clear()
        val pageSize = menuBean.pageSize
        // With several pages, one HomeMenuFragment is made per page from the full list: the first
        // gets index 0 and each later one gets its loop number i, and indicator dots are added.
        if (pageSize > 1) {
            for (i in 1..pageSize) {
                if (i == 1) {
                    mMenuList.add(
                        HomeMenuFragment.newInstance(
                            menuBean.list as ArrayList<HomeMenuBean>,
                            0
                        )
                    )
                } else {
                    mMenuList.add(
                        HomeMenuFragment.newInstance(
                            menuBean.list as ArrayList<HomeMenuBean>,
                            i
                        )
                    )
                }
            }
            addIndicatorPoints()
        } else {
            // With a single page the menu height follows the item count: more than 5 items gives
            // 170dp (two rows, for example with 8 items), otherwise 85dp.
            val params = ll_menu.layoutParams
            if (menuBean.list.size > 5){
                params.height = DensityUtil.dip2px(
                    context,
                    170f
                )
                ll_menu.layoutParams = params
            }else{
                params.height = DensityUtil.dip2px(
                    context,
                    85f
                )
                ll_menu.layoutParams = params
            }
            mMenuList.add(
                HomeMenuFragment.newInstance(
                    menuBean.list as ArrayList<HomeMenuBean>,
                    0
                )
            )
        }
        // Keeps all menu pages alive, since the limit equals the page count.
        vp_home_menu.offscreenPageLimit = mMenuList.size
        vp_home_menu.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // Casts the context to FragmentActivity, so the fragment must be hosted by one.
        vp_home_menu.adapter = MyViewPage2Adapter(context as FragmentActivity, mMenuList)

        vp_home_menu.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Resets every dot to grey, then marks the selected page red only when there is
                // more than one page, since dots exist only in that case.
                mIndicatorView.forEach { it.setBackgroundResource(R.drawable.shape_bg_gray_radius_2dp_w_h) }
                if (mMenuList.size > 1) {
                    mIndicatorView[position].setBackgroundResource(R.drawable.shape_bg_red_radius_2dp_w_h)
                }

            }
        })
    }

    /**
     * 动态添加指示点
     */
    private fun addIndicatorPoints() {
        // Clears old dots so a rebuilt menu does not keep stale indicators; one dot is added per
        // menu page, and the first starts red.
        ll_indicator.removeAllViews()
        mIndicatorView.clear()
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Margins are in raw pixels, not dp.
        params.setMargins(8, 0, 8, 0)
        //创建点坐标
        for (i in mMenuList.indices) {
            val dot = ImageView(mActivity)
            dot.layoutParams = params
            mIndicatorView.add(dot)

            if (i == 0) {
                mIndicatorView[i].setBackgroundResource(R.drawable.shape_bg_red_radius_2dp_w_h)
            } else {
                mIndicatorView[i].setBackgroundResource(R.drawable.shape_bg_gray_radius_2dp_w_h)
            }
            ll_indicator.addView(mIndicatorView[i])
        }
    }


    /**
     * 初始化轮播图
     */
    private fun initBanner() {
        // The banner is looked up from mView rather than a synthetic property, and is then
        // chained: lifecycle observer, adapter, click listener, page listener, indicator.
        mBanner = mView.findViewById(R.id.banner1)
        mBanner?.addBannerLifecycleObserver(this)?.setAdapter(topBannerAdapter)
            ?.setOnBannerListener(this)
            ?.addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int, positionOffset: Float, positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // Each banner page change recolours the top background and title bar from that
                    // page's item.
                    setTabBarColor(position)

                }
                override fun onPageScrollStateChanged(state: Int) {}
            })?.setIndicator(RectangleIndicator(context))
    }

    // Parses the item's colour string, sets it on rltTopBg and posts the same int as ON_TITLE_BAR.
    // A missing item or an unparsable colour throws and is swallowed, so the previous colour
    // stays.
    private fun setTabBarColor(position: Int) {
        try {
            val bannerEntity: BannerEntity = topBannerAdapter.getData(position)
            rltTopBg.setBackgroundColor(Color.parseColor(bannerEntity.color))
            EventMamager.getInstance().postIntEvent(
                SimpleEventType.ON_TITLE_BAR,
                Color.parseColor(bannerEntity.color)
            )
        } catch (e: Exception) {

        }
    }

    override fun OnBannerClick(data: BannerEntity, position: Int) {
        // Only "jump_h5" banners with a non-empty link react. Logged-out users are sent with uid
        // "0"; a link "…/x" becomes "…/x?view=android&uid=0". Any other description is ignored.
        when (data.description) {
            "jump_h5" -> {
                if (data.link.isNotEmpty()) {
                    var uid = ""
                    uid = if (App.get().user_2 != null) App.get().user_2.uid else "0"
                    var link =
                        data.link + "?view=android&uid=" + uid
                    val actionBean = ActionBean()
                    actionBean.h5_url = link
                    actionBean.name = data.name
                    startActivity(
                        Intent(
                            mActivity,
                            Html5Activity::class.java
                        ).putExtra("bean", actionBean)
                    )
                }
            }
            else -> {
            }
        }
    }

    /**
     * 设置TabData
     */
    private fun setTabViewPageData(beans: List<CategoryBean>) {
        // Rebuilds the tabs: a fixed recommended tab first, then one ProprietaryFragment per
        // category, queried by its category_id as a string.
        Log.i(TAG, "setTabLayoutViewPageData: " + beans.size)
        addNowFragmetData()
        for (bean in beans) {
            var inputBean = GoodgetInputBean()
            inputBean.setCategory_id(bean.category_id.toString())
            mCommodityFragmentList.add(ProprietaryFragment.newInstance(inputBean))
            mTabTitle.add(bean.getName())
        }
        initTabViewPage2()
    }
    /**
     * 设置TabData
     */
    private fun setTabViewPageThirPartData(beans: List<Category>?) {
        // Same layout for third-party categories; each CategoryFrag gets the category id minus one
        // (id 3 gives 2), and a null list leaves only the recommended tab.
        addNowFragmetData()
        if (beans != null) {
            for (bean in beans) {
                mCommodityFragmentList.add(CategoryFrag(bean.id - 1))
                mTabTitle.add(bean.name)
            }
        }
        initTabViewPage2()
    }

    // Clears both parallel tab lists and adds the recommended tab at index 0, marked by recommend
    // = "1".
    private fun addNowFragmetData() {
        mCommodityFragmentList.clear()
        mTabTitle.clear()
        var inputBean = GoodgetInputBean()
        inputBean.recommend = "1"
        mCommodityFragmentList.add(ProprietaryFragment.newInstance(inputBean))
        mTabTitle.add(getString(R.string.home_tab_recommend))
    }

    private fun initTabViewPage2() {
    }




    // Selected and unselected tabs share the same text size; they differ in selected state,
    // weight, colour and the bottom indicator drawable.
    private fun updateTabView(tab: TabLayout.Tab, isSelect: Boolean) {
        val tabText = tab.customView!!.findViewById<TextView>(R.id.tv_tab)
        if (isSelect) {
            tabText.setSelected(true)
            tabText.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                UtilsManager.getInstance().resources.getDimensionPixelSize(R.dimen.dimen_15sp)
                    .toFloat()
            )
            tabText.typeface = Typeface.DEFAULT_BOLD
            tabText.setTextColor(resources.getColor(R.color.c_FFEF1D33))
            tabText.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                null,
                resources.getDrawable(R.mipmap.ic_choose_the)
            )
        } else {
            tabText.setSelected(false)
            tabText.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                UtilsManager.getInstance().resources.getDimensionPixelSize(R.dimen.dimen_15sp)
                    .toFloat()
            )
            tabText.typeface = Typeface.DEFAULT
            tabText.setTextColor(resources.getColor(R.color.c_ff333333))
            tabText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
    }
}
