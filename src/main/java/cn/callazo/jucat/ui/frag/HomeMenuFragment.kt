/*
 * Shows menu entries in a five-column grid and sends each tap to a screen, dialog, game, web page
 * or toast, chosen by the entry's alias. Page 0 shows the list passed in the arguments. Any other
 * page asks HomeMenuModel to load its entries, and the homeNavBean LiveData then refills the same
 * adapter. Many aliases check App.get().user_2 first and open LoginAct when no user is stored.
 * Takeaway taps fetch a coupon URL and open it in WmWebViewActivity. getSee_video reports a
 * watched video, keeps a local daily count through EntityMannager and shows the reward in one
 * reused dialog held by popupWindowList and tvNum.
 */
package cn.callazo.jucat.ui.frag

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import cn.callazo.jucat.App
import cn.callazo.jucat.R
import cn.callazo.jucat.app.EntityMannager
import cn.callazo.jucat.app.UtilsPopWindow
import cn.callazo.jucat.app.activity.CatCoinActCenterActivity
import cn.callazo.jucat.app.activity.ProprietaryMallActivity
import cn.callazo.jucat.app.activity.TaskDailyWelfareActivity
import cn.callazo.jucat.app.activity.TaskJlbjActivity
import cn.callazo.jucat.app.activity.WmWebViewActivity
import cn.callazo.jucat.app.api.Api
import cn.callazo.jucat.app.api.SimpleRequestListener
import cn.callazo.jucat.app.dialog.NavDialog
import cn.callazo.jucat.app.entity.ActionBean
import cn.callazo.jucat.app.entity.ShenshiModel
import cn.callazo.jucat.app.errors.ApiError
import cn.callazo.jucat.app.fragment.BaseFragment
import cn.callazo.jucat.app.utill.ActionUtil
import cn.callazo.jucat.app.utill.TaobaoUtil
import cn.callazo.jucat.app.utill.ToastUtil
import cn.callazo.jucat.base.Lists
import cn.callazo.jucat.entities.HomeMenuBean
import cn.callazo.jucat.entities.HomeNavBean
import cn.callazo.jucat.model.HomeMenuModel
import cn.callazo.jucat.response.BaseEntity
import cn.callazo.jucat.store.UserManager
import cn.callazo.jucat.ui.act.LoginAct
import cn.callazo.jucat.ui.act.PlatformJDAct
import cn.callazo.jucat.ui.act.PlatformPDDAct
import cn.callazo.jucat.ui.act.SubTbAct
import cn.callazo.jucat.utils.LogUtils
import cn.callazo.jucat.view.GridSpacingItemDecoration
import cn.callazo.jucat.view.MyRecyclerView

import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import java.io.Serializable
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

import kotlin.jvm.JvmStatic

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeMenuFragment : BaseFragment() {

    /**
     * Assigned in onActivityCreated and lateinit, so initViewModel and the page branch must run
     * after that assignment.
     */
    private lateinit var mViewModel: HomeMenuModel
    /**
     * Amount label inside the reward dialog; set when getSee_video first builds the dialog and
     * rewritten on each later reward.
     */
    var tvNum: TextView? = null

    companion object {
        /**
         * Stores the list under "data" and the page index under "page". The lazy data and page
         * properties read these keys back, and page 0 means the list is shown as is, with no
         * network load.
         */
        @JvmStatic
        fun newInstance(list: java.util.ArrayList<HomeMenuBean>, page: Int): Fragment {
            val bundle = Bundle()
            bundle.putSerializable("data", list)
            bundle.putInt("page", page)
            val fragment = HomeMenuFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Views are looked up by id after the view exists. The grid uses 5 columns and a matching
     * GridSpacingItemDecoration, and nested scrolling is off so the list does not scroll by itself
     * inside its parent. initViewModel runs before the page branch so the observer is in place
     * before geHomeNav can deliver a result.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewModel = ViewModelProvider(this).get(HomeMenuModel::class.java)
        requireView().findViewById<MyRecyclerView>(R.id.mMyRecyclerView).layoutManager =
            GridLayoutManager(activity, 5)
        requireView().findViewById<MyRecyclerView>(R.id.mMyRecyclerView)
            .addItemDecoration(GridSpacingItemDecoration(5, 20, false))
        requireView().findViewById<MyRecyclerView>(R.id.mMyRecyclerView).adapter = mMenuAdapter
        requireView().findViewById<MyRecyclerView>(R.id.mMyRecyclerView).isNestedScrollingEnabled =
            false
        initViewModel()
        // Needs arguments from newInstance: without them page is null, the else branch runs and
        // page!! throws.
        when (page) {
            0 -> {
                if (data != null) {
                    mMenuAdapter.setNewData(data)
                }
            }
            else -> {
                // The result is not returned here; it arrives later through homeNavBean and
                // reaches the adapter via the observer.
                mViewModel.geHomeNav(0, page!!)
            }
        }
    }

    private fun initViewModel() {
        // Registration is skipped when the fragment has no activity at this point.
        activity?.let {
            // The observer is bound to the fragment view's lifecycle, so it stops receiving
            // updates once the view is destroyed.
            mViewModel.homeNavBean.observe(viewLifecycleOwner, Observer<HomeNavBean> { bean ->
                bean?.let {
                    // setNewData replaces the adapter contents, so each emission overwrites what
                    // is shown instead of appending to it.
                    mMenuAdapter.setNewData(bean.list)
                }
            })
        }
    }


    /**
     * Read once on first access and cached; it requires the "data" argument set by newInstance.
     */
    val data: java.util.ArrayList<HomeMenuBean> by lazy {
        arguments?.get("data") as java.util.ArrayList<HomeMenuBean>
    }

    /**
     * getInt yields 0 for a missing key, so page is null only when there is no arguments Bundle at
     * all.
     */
    val page : Int? by lazy {
        arguments?.getInt("page")
    }

    /**
     * Created lazily on first access in onActivityCreated; each cell binds title, icon and
     * optional label, and gets its own click handler.
     */
    private val mMenuAdapter by lazy {
        object : BaseQuickAdapter<HomeMenuBean, BaseViewHolder>(R.layout.item_new_home_menu) {
            override fun convert(helper: BaseViewHolder, item: HomeMenuBean) {
                getAlias(helper, item)
                helper.setText(R.id.tvwName, item.title)
                UserManager.getInstance().loadImage(
                    context, helper.getView(R.id.ivMenuImg), item.img, 1
                )
                // The corner label shows only when item.label is non-empty; null and "" both hide
                // it.
                if (TextUtils.isEmpty(item.label)) {
                    helper.setVisible(R.id.item_memu_tvF2, false)
                } else {
                    helper.setText(R.id.item_memu_tvF2, item.label)
                        .setVisible(R.id.item_memu_tvF2, true)
                }
                helper.itemView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        // An entry with is_open == 1 is blocked with a toast before its alias is
                        // looked at.
                        if (item.is_open == 1) {
                            ToastUtil.makeToast(R.string.home_mall_menu_ts)
                            return
                        }
                        val bean: HomeMenuBean = item
                        val alias = bean.alias
                        // TextUtils.equals treats two nulls as equal and a single null as unequal,
                        // so a null alias matches nothing. An alias that matches no branch makes
                        // the tap do nothing.
                        when {
                            item.is_open == 1 -> {
                                ToastUtil.makeToast("功能开发中，敬请期待...")
                            }
                            TextUtils.equals(alias, "return_score") -> {//商城
                                // Logged-out users get LoginAct with request code 100, the same
                                // code used by the task, daily, task_package and sign prompts.
                                if (App.get().user_2 == null) {
                                    startActivityForResult(
                                        Intent(activity, LoginAct::class.java),
                                        100
                                    )
                                } else {
                                    startActivity(
                                        Intent(mActivity, ProprietaryMallActivity::class.java)
                                    )
                                }
                            }
                            TextUtils.equals(alias, "sq") -> {
                                ToastUtil.makeToast("功能开发中，敬请期待...")
                            }
                            TextUtils.equals(alias, "life") -> {//生活服务
                                // NavDialog receives the item id as a string plus the alias; the
                                // fragment tag passed to show is the same alias.
                                NavDialog.newInstance(bean.id.toString(), bean.alias)
                                    .show(childFragmentManager, "life")
                            }
                            TextUtils.equals(alias, "shop") -> {//生活购物
                                NavDialog.newInstance(bean.id.toString(), bean.alias)
                                    .show(childFragmentManager, "shop")
                            }
                            TextUtils.equals(alias, "zhuan") -> {//线上赚钱
                                NavDialog.newInstance(bean.id.toString(), bean.alias)
                                    .show(childFragmentManager, "zhuan")
                            }
                            TextUtils.equals(alias, "game") -> {//赚豆游戏
                                ActionUtil.toJuCatGame(mActivity)
                            }
                            TextUtils.equals(alias, "activity") -> {//活动
                                ToastUtil.makeToast("功能开发中，敬请期待...")
                            }
                            TextUtils.equals(alias, "xb") -> {//小白
                                ToastUtil.makeToast("功能开发中，敬请期待...")
                            }
                            TextUtils.equals(alias, "rdzx") -> {//热点
                                ToastUtil.makeToast("功能开发中，敬请期待...")
                            }
                            TextUtils.equals(alias, "shenshi_video2") -> {
                                showEntry()
                            }
                            TextUtils.equals(alias, "task") -> { //任务跳转
                                if (App.get().user_2 == null) {
                                    startActivityForResult(
                                        Intent(activity, LoginAct::class.java),
                                        100
                                    )
                                } else {
                                    ActionUtil.toJuCatTask(mActivity)
                                }
                            }
                            TextUtils.equals(alias, "daily") -> {
                                if (App.get().user_2 == null) {
                                    startActivityForResult(
                                        Intent(activity, LoginAct::class.java),
                                        100
                                    )
                                } else {
                                    startActivity(
                                        Intent(
                                            _mActivity,
                                            TaskDailyWelfareActivity::class.java
                                        )
                                    )
                                }
                            }
                            TextUtils.equals(alias, "sign") -> { //签到
                                toSiginActivity()
                            }
                            TextUtils.equals(alias, "task_package") -> {
                                if (App.get().user_2 == null) {
                                    startActivityForResult(
                                        Intent(activity, LoginAct::class.java),
                                        100
                                    )
                                } else {
                                    startActivity(Intent(_mActivity, TaskJlbjActivity::class.java))
                                }
                            }

                            TextUtils.equals(alias, "xianwan") -> {
                                ActionUtil.toJuCatGame(mActivity)
                            }
                            TextUtils.equals(alias, "jd") -> {
                                startActivity(
                                    Intent(
                                        _mActivity,
                                        PlatformJDAct::class.java
                                    )
                                )
                            }
                            TextUtils.equals(alias, "tao") -> {
                                startActivity(
                                    Intent(
                                        _mActivity,
                                        SubTbAct::class.java
                                    )
                                )
                            }
                            // Unlike the code-100 prompts above, this login prompt uses plain
                            // startActivity, as toTakeaway and toActivity do, so no result is
                            // requested.
                            TextUtils.equals(alias, "pdd") -> {
                                if (App.get().user_2 == null) {
                                    startActivity(
                                        Intent(
                                            _mActivity,
                                            LoginAct::class.java
                                        )
                                    )
                                } else {
                                    startActivity(
                                        Intent(
                                            _mActivity,
                                            PlatformPDDAct::class.java
                                        )
                                    )
                                }
                            }
                            TextUtils.equals(alias, "mgj") -> {
                                ToastUtil.makeToast(_mActivity.getString(R.string.feature_gradview_cz_des))
                            }
                            TextUtils.equals(alias, "jhs") -> {
                                TaobaoUtil.startOpen(_mActivity, "https://jhs.m.taobao.com/")
                            }
                            TextUtils.equals(alias, "mt") -> {
                                toTakeaway(TYPE_MT)
                            }
                            TextUtils.equals(alias, "elm") -> {
                                toTakeaway(TYPE_ELM)
                            }
                            // jp, hf, jy, dyp, sp, dc and xyk all go through toActivity, which
                            // opens the item's own h5_url only for type 2.
                            TextUtils.equals(alias, "jp") -> {
                                toActivity(bean)
                            }
                            TextUtils.equals(alias, "hf") -> {
                                toActivity(bean)
                            }
                            TextUtils.equals(alias, "jy") -> {
                                toActivity(bean)
                            }
                            TextUtils.equals(alias, "dyp") -> {
                                toActivity(bean)
                            }
                            TextUtils.equals(alias, "sp") -> {
                                toActivity(bean)
                            }
                            TextUtils.equals(alias, "dc") -> {
                                toActivity(bean)
                            }
                            TextUtils.equals(alias, "xyk") -> {
                                toActivity(bean)
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * Passes type 1 to CatCoinActCenterActivity when the user's is_new_task is 1, otherwise 0. It
     * is the only login prompt in this class that adds the extra flag "1".
     */
    internal fun toSiginActivity() {
        if (App.get().user_2 != null) {
            val type = if (App.get().user_2.is_new_task == 1) {
                1
            } else {
                0
            }
            startActivity(
                Intent(
                    _mActivity, CatCoinActCenterActivity::class.java
                )
                    .putExtra("type", type)
            )
        } else {
            startActivityForResult(
                Intent(
                    activity, LoginAct::class.java
                ).putExtra("flag", "1"), 100
            )
        }
    }

    /**
     * Type codes sent to the coupon request; "2" also selects the feature_gradview_elem title in
     * getWaimai_coupon_url.
     */
    internal val TYPE_MT = "1"//美团外卖
    internal val TYPE_ELM = "2"//饿了么外卖

    /**
     * A logged-in user goes straight to the coupon request. The web page opens only after that
     * request succeeds and returns a URL.
     */
    internal fun toTakeaway(type: String) {
        if (App.get().user_2 == null) {
            startActivity(Intent(_mActivity, LoginAct::class.java));
        } else {
            getWaimai_coupon_url(type)
        }
    }

    /**
     * Logged-out users get LoginAct without a result code. A logged-in tap on an item whose type
     * is not 2 only shows the "feature in development" toast.
     */
    internal fun toActivity(bean: HomeMenuBean) {
        if (App.get().user_2 == null) {
            startActivity(Intent(_mActivity, LoginAct::class.java))
        } else {
            if (bean.type == 2) {
                val actionBean = ActionBean()
                actionBean.h5_url = bean.h5_url
                actionBean.name = ""
                // The page title is left empty, and the "type" extra is the literal string "type",
                // as in the coupon flow.
                _mActivity.startActivity(
                    Intent(_mActivity, WmWebViewActivity::class.java)
                        .putExtra("type", "type")
                        .putExtra("bean", actionBean as Serializable)
                )
            } else {
                ToastUtil.makeToast("功能开发中，敬请期待...")
            }
        }
    }

    fun getWaimai_coupon_url(type: String) {
        // A logged-out caller is sent as uid "0". Errors go to the shared handler, which toasts them.
        Api.api().getWaimai_coupon_url(
            if (App.get().user_2 != null) App.get().user_2.uid else "0",
            type,
            object : SimpleRequestListener<String>() {
                override fun onSuccess(json: String) {
                    // The reply must be a JSON object. Without a "url" key nothing opens and no
                    // message appears. For example, type "2" titles the page with
                    // feature_gradview_elem, and "1" or any other type uses feature_gradview_mtwm.
                    val parseObject = JSONObject.parseObject(json)
                    if (parseObject.containsKey("url")) {
                        val url = parseObject.getString("url")
                        val bean = ActionBean()
                        bean.h5_url = url
                        if (TextUtils.equals(type, "2"))
                            bean.name =
                                _mActivity.getResources().getString(R.string.feature_gradview_elem)
                        else
                            bean.name =
                                _mActivity.getResources().getString(R.string.feature_gradview_mtwm)
                        _mActivity.startActivity(
                            Intent(_mActivity, WmWebViewActivity::class.java)
                                .putExtra("type", "type")
                                .putExtra("bean", bean as Serializable)
                        )
                    }
                }

                // The start and finish hooks are empty, so no progress indicator goes with the
                // request.
                override fun onStart() {
                }

                override fun onError(error: ApiError) {
                    super.onError(error)
                }

                override fun onFinish() {
                }

            })
    }

    //进入赚钱
    internal fun showEntry() {
        val list = EntityMannager.getUpDownList()
        if (Lists.isNotEmpty(list)) {
            val shenkaoModel = list[0]
            val numF = shenkaoModel!!.numToall
            val isf = numF - shenkaoModel!!.numF
        }
    }

    /**
     * Checks a reward key with a direct service call instead of Api. Only a body with code 0 goes
     * on: type 0 reports "shenshi_video" and type 1 reports "shenshi_video2", both with score "0".
     * Other codes and types end silently, while a null body or a network failure shows a toast.
     */
    fun getGoldChange_(key: String, type: Int) {
        val url = "http://open-set-api.shenshiads.com/reward/check/$key"
        App.get().getJuCatService().getGoldChange_(url).enqueue(object : Callback<BaseEntity<*>> {
            override fun onResponse(call: Call<BaseEntity<*>>, response: Response<BaseEntity<*>>) {
                val body = response.body()
                if (body != null) {
                    if (body.code == 0) {
                        when (type) {
                            0 -> {
                                getSee_video("shenshi_video", "0")
                            }
                            1 -> {
                                getSee_video("shenshi_video2", "0")
                            }
                        }
                    }
                } else {
                    ToastUtil.makeToast(App.get().getString(R.string.intenet_recived_des_sjhuyc))
                }
            }

            override fun onFailure(call: Call<BaseEntity<*>>, t: Throwable) {
                LogUtils.e(t.message)
                ToastUtil.makeToast(App.get().getString(R.string.intenet_recived_des_sjhusb))
            }
        })
    }

    /**
     * Needs a logged-in user: uid is read from user_2 with no null check.
     */
    fun getSee_video(type: String, score: String) {
        Api.api().getSee_video(App.get().user_2.uid,
            type, score, object : SimpleRequestListener<String>() {
                override fun onSuccess(s: String) {
                    // For "shenshi_video2" the per-day count lives in the first cached record. A
                    // record already keyed "F" is bumped in place; otherwise a new "F" record
                    // starts at that record's count plus one (1 when none is stored).
                    if (TextUtils.equals(type, "shenshi_video2")) {
                        val list = EntityMannager.getUpDownList()
                        if (Lists.isNotEmpty(list) && TextUtils.equals(list[0].keywords, "F")) {
                            list[0].numF = list[0].numF + 1
                            EntityMannager.saveShenshi(list[0])
                        } else {
                            val model = ShenshiModel()
                            model.keywords = "F"
                            model.numF = (if (Lists.isNotEmpty(list)) list[0].numF else 0) + 1
                            EntityMannager.saveShenshi(model)
                        }
                    }
                    // The reply is parsed as a number and shown with two decimals, rounded half
                    // up. For example "1.005" becomes "1.01" and "3" becomes "3.00"; a non-numeric
                    // reply makes BigDecimal throw.
                    val df = DecimalFormat("0.00")
                    df.roundingMode = RoundingMode.HALF_UP
                    val amount = df.format(BigDecimal(s))
                    // Once the dialog exists it is reused: dismiss then show brings it up again,
                    // and only the amount in tvNum is rewritten.
                    if (Lists.isNotEmpty(popupWindowList)) {
                        popupWindowList[0].dismiss()
                        popupWindowList[0].show()
                        tvNum!!.text = "" + amount
                    } else {
                        // A fresh list goes to showUserTaskPopUpWindow, which returns the dialog's
                        // content view. The reuse branch on the next reward depends on that list
                        // then holding the dialog at index 0.
                        popupWindowList = java.util.ArrayList<Dialog>()
                        val view: View = UtilsPopWindow.showUserTaskPopUpWindow(
                            activity, popupWindowList
                        )
                        val textView = view.findViewById<TextView>(R.id.tvDes)
                        tvNum = view.findViewById<TextView>(R.id.tvNum)

                        textView.text = getString(R.string.coin_center_my_coin_rwwc)
                        tvNum?.let {
                            tvNum!!.text = "" + amount
                        }
                    }
                }

                override fun onError(error: ApiError) {
                    // Only the "daily limit reached" message clears the cached records, so the
                    // next shenshi_video2 success starts a new "F" record at 1. All other errors
                    // are dropped without a message.
                    if (TextUtils.equals(error.errorMsg, "今日已达上限")) {
                        EntityMannager.deleteUpDownList()
                    }
                }

            })
    }

    /**
     * Declared as a read-only List but replaced with a new ArrayList when the dialog is first
     * built; only index 0 is ever read.
     */
    var popupWindowList: List<Dialog> = java.util.ArrayList()

    internal fun getAlias(helper: BaseViewHolder, item: HomeMenuBean) {
        when (item.alias) {
            "xianwan", "activity", "parent", "task_package", "dc", "hf", "jd", "jp", "jy",
            "mt", "sp", "sq", "xb", "dyp", "elm", "jhs", "mgj", "pdd", "tao", "xyk",
            "game", "rdzx", "sign", "task", "daily", "return_score", "shenshi_video2" -> {
            }
        }
    }

    override fun initLazyView() {
    }

    /**
     * Empties the argument list and the adapter's backing data before the base teardown runs.
     */
    override fun onDestroy() {
        data?.clear()
        mMenuAdapter.data.clear()
        super.onDestroy()
    }

    /**
     * Lets an owner run the same clearing directly, outside the lifecycle; this includes the call
     * to super.onDestroy.
     */
    fun setDestroy() {
        onDestroy()
    }

    /**
     * The layout must contain the mMyRecyclerView id that onActivityCreated looks up.
     */
    override fun layoutId(): Int = R.layout.fragment_home_menu
}
