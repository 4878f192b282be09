/*
 * Backs the home screen: each get… method starts one asynchronous request and hands its result to
 * observers by posting to one of the MutableLiveData fields, using postValue because callbacks may
 * run off the main thread. Several callbacks also post false to the inherited dialogProgress so
 * the loading indicator closes. The rest drives a floating image: initGestureDetector stores the
 * ImageView, measures how far to slide it, and builds a GestureDetector whose scroll and fling
 * callbacks call hideFloatImage and, one second after a fling ends, showFloatImage. Those paths
 * share moveDistance, isShowFloatImage, timer and upTime, and nothing moves until
 * initGestureDetector has supplied the image.
 */
package cn.callazo.jucat.model

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewTreeObserver
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.ImageView

import androidx.lifecycle.MutableLiveData

import cn.callazo.jucat.App
import cn.callazo.jucat.R
import cn.callazo.jucat.SimpleEvent
import cn.callazo.jucat.SimpleEventType
import cn.callazo.jucat.app.api.Api
import cn.callazo.jucat.app.api.SimpleRequestListener
import cn.callazo.jucat.app.entity.ActionBean
import cn.callazo.jucat.app.entity.CategoryBean
import cn.callazo.jucat.app.entity.FeaturedGoodBean
import cn.callazo.jucat.app.entity.GoodgetInputBean
import cn.callazo.jucat.app.entity.GoodsBean
import cn.callazo.jucat.app.entity.SysMsgBean
import cn.callazo.jucat.app.errors.ApiError
import cn.callazo.jucat.app.utill.ToastUtil
import cn.callazo.jucat.base.Lists
import cn.callazo.jucat.entities.BannerEntity
import cn.callazo.jucat.entities.Category
import cn.callazo.jucat.entities.Goods
import cn.callazo.jucat.entities.HomeMenuBean
import cn.callazo.jucat.entities.HomeNavBean
import cn.callazo.jucat.entities.Miaosha
import cn.callazo.jucat.response.GoodsResponse
import cn.callazo.jucat.response.MessageIndexResponse
import cn.callazo.jucat.utils.AppUtil
import cn.callazo.jucat.utils.ClipBoardUtil
import cn.callazo.jucat.utils.LogUtils
import cn.callazo.jucat.utils.PrefsManager

import com.blankj.utilcode.util.ScreenUtils
import com.google.gson.Gson
import com.obsania.page.base.ProgressViewModel

import java.util.ArrayList
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask

import org.greenrobot.eventbus.EventBus

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Observers read the LiveData fields; the request methods may be called in any order and each
 * writes only its own field.
 */
class NewHomeModel : ProgressViewModel() {
    val topBannerBean = MutableLiveData<List<BannerEntity>>()

    /**
     * Has no onFinish override, so the progress indicator is not cleared by this request.
     */
    fun getTopBanner() {
        Api.api().getHomeTopBanner(object : SimpleRequestListener<List<BannerEntity>>() {
            override fun onSuccess(beans: List<BannerEntity>) {
                topBannerBean.postValue(beans)
            }
        })
    }

    val categoryBean = MutableLiveData<List<CategoryBean>>()
    /**
     * hot and parent_id go to the request unchanged; onFinish clears the progress flag whether the
     * list arrived or not.
     */
    fun getCategoryList(hot: Int, parent_id: Int) {

        Api.api().getCategoryList(hot, parent_id, object : SimpleRequestListener<List<CategoryBean>>() {
            override fun onSuccess(beans: List<CategoryBean>) {
                categoryBean.postValue(beans)
            }

            override fun onFinish() {
                super.onFinish()
                dialogProgress.postValue(false)
            }
        })
    }

    //======================= 3级类目=========================
    val thirdPartCategoryList = MutableLiveData<List<Category>>()


//========Nav=============================================
    val homeNavBean = MutableLiveData<HomeNavBean>()
    val TAG = "NewHomeModel"

    //获取顶部导航分类
    fun geHomeNav(pid: Int, page: Int) {
        // pid and page are never read, so the request is always sent with this empty map.
        val map = HashMap<String, String>()
        Api.api().geHomeNav(map, object : SimpleRequestListener<HomeNavBean>() {
            override fun onSuccess(beans: HomeNavBean) {
                homeNavBean.postValue(beans)
                Log.i("geHomeNav", "onSuccess::解析成功")
            }

            override fun onFinish() {
                super.onFinish()
                dialogProgress.postValue(false)
            }

            override fun onError(error: ApiError) {
                super.onError(error)
                Log.i("geHomeNav", "onError: ${error.errorMsg}")
            }
        })
    }

    fun geHomeNavList() {
        val map = HashMap<String, String>()
        map["position"] = "2"
        // Requires a logged-in user: with getUser_2() null the !! throws before any request is
        // made.
        map["uid"] = App.get().getUser_2()!!.uid.toString()
        Api.api().geHomeFastNav(map, object : SimpleRequestListener<List<HomeMenuBean>>() {
            override fun onStart() {
                super.onStart()
                // Shows progress on start and clears it in onFinish, so the two always come as a
                // pair.
                dialogProgress.postValue(true)
            }

            override fun onSuccess(beans: List<HomeMenuBean>) {
                // fastNavigation is declared further down but is only read when the callback runs,
                // after construction has finished.
                fastNavigation.postValue(beans)
            }

            override fun onFinish() {
                super.onFinish()
                dialogProgress.postValue(false)
            }

            override fun onError(error: ApiError) {
                super.onError(error)
                Log.i("geHomeNav", "onError: ${error.errorMsg}")
            }
        })
    }

    val sysMsgBean = MutableLiveData<SysMsgBean>()

    fun getSysMsg() {
        Api.api().getSysMsg("", object : SimpleRequestListener<SysMsgBean>() {
            override fun onSuccess(beans: SysMsgBean) {
                sysMsgBean.postValue(beans)
            }

            override fun onError(error: ApiError) {
                // Observers of sysMsgBean must accept null, which is what an error posts.
                sysMsgBean.postValue(null)
                Log.e("onApiError", error.errorCode.toString() + "==api/push_log_get_request/getSysMsg")
            }
        })
    }

    val messageNum = MutableLiveData<Int>()

    /**
     * Sentinel posted instead of a count when the server gives no usable message index; observers
     * compare against it.
     */
    val MSG_TG = -10086
    /**
     * Reads uid, token and login_time through three !! calls, so it also needs a logged-in user.
     */
    fun getMessageNum_2() {
        val map = HashMap<String, String>()
        map["uid"] = App.get().getUser_2()!!.uid.toString()
        map["token"] = App.get().getUser_2()!!.token
        map["loginTime"] = App.get().getUser_2()!!.login_time.toString()
        App.get().getJuCatService().system_msg_index(map)
                .enqueue(object : Callback<MessageIndexResponse> {
                    override fun onResponse(call: Call<MessageIndexResponse>, response: Response<MessageIndexResponse>) {
                        // body() is null for a non-successful HTTP response, and that case posts
                        // MSG_TG.
                        val messageIndexResponse = response.body()
                        if (messageIndexResponse != null) {
                            if (messageIndexResponse.messageIndex != null) {
                                if (messageIndexResponse.messageIndex.type_all != null) {
                                    // Posts the total count only when type_all is flagged new.
                                    // Otherwise MSG_TG is posted when type_all.is_new is 0; any
                                    // other value, or a null type_all, posts nothing and the
                                    // last value stays.
                                    if (messageIndexResponse.messageIndex.type_all.is_new == 1) {
                                        messageNum.postValue(messageIndexResponse.messageIndex.type_all.count)
                                    } else {
                                        if (messageIndexResponse.messageIndex.type_all.is_new == 0) {
                                            messageNum.postValue(MSG_TG)
                                        }
                                    }
                                }
                            } else {
                                messageNum.postValue(MSG_TG)
                            }
                        } else {
                            messageNum.postValue(MSG_TG)
                        }
                    }

                    override fun onFailure(call: Call<MessageIndexResponse>, t: Throwable) {
                        // Network failures are only logged, so messageNum keeps its last value.
                        LogUtils.e(t.message)
                    }
                })
    }

    /* <!-- 获取系统剪切板复制的优惠内容 -->*/
    var content = ""
    /**
     * Skips clipboard text equal to the "copy" preference, so text already handled is not posted
     * again.
     */
    fun getClipboardData(activity: Activity) {
        val data = ClipBoardUtil.paste()
        if (TextUtils.equals(PrefsManager.get().getString("copy"), data)) {
            return
        }
        var d = data
        if (data.contains("https://m.tb.cn") && data.contains("【") && data.contains("】") && data.indexOf("】", 0) > data.indexOf("【", 0)) {
            d = data.substring(data.indexOf("【", 0) + 1, data.indexOf("】", 0))
        }
        // The deferred block reads this field when it runs, not the local d, so a second call
        // before then changes what is posted.
        content = d
        com.blankj.utilcode.util.LogUtils.i("$TAG:::onResum-----$content")
        // Posting to the decor view defers the event to the main thread's queue, after the current
        // resume work.
        activity.window.decorView.post {
            // Empty text and the literal "null" in any case are dropped.
            if (!TextUtils.isEmpty(content) && !content.equals("null", true)) {
                EventBus.getDefault().post(SimpleEvent<String>(SimpleEventType.ON_SEARCH_CODE, content))
            }
        }

    }


    val fastNavigation = MutableLiveData<List<HomeMenuBean>>()
    /**
     * Holds the featured goods split into groups of two; num is the index of the group being
     * filled and is reset on each success.
     */
    val featuredGoodBean = MutableLiveData<ArrayList<ArrayList<FeaturedGoodBean>>>()
    var num = 0
    fun getScoreGoods() {

        Api.api().getScoreGoods("", object : SimpleRequestListener<List<FeaturedGoodBean>>() {
            override fun onSuccess(beans: List<FeaturedGoodBean>) {
                // An empty list returns before the progress flag is cleared.
                if (beans.isEmpty()) return

                var list: ArrayList<ArrayList<FeaturedGoodBean>> = ArrayList()
                num = 0

                // 两个一组；最后一组只有一个时补上第一个商品
                beans.forEachIndexed { index, bean ->
                    if (list.size == 0) {
                        list.addAll(listOf(arrayListOf(bean)))
                    } else {
                        // Trace for [a,b,c,d,e]: [[a,b],[c,d],[e,a]]; for [a,b,c]: [[a,b],[c,a]].
                        // A single item stays [[a]], since padding only happens when a new group
                        // starts on the last index.
                        if (list[num].size == 2) {
                            num++
                            val array = arrayListOf(bean)
                            if (index == beans.size - 1) {
                                array.add(beans[0])
                            }
                            list.addAll(listOf(array))
                        } else {
                            list[num].add(bean)
                        }
                    }
                }

                featuredGoodBean.postValue(list)
                dialogProgress.postValue(false)
            }

            override fun onError(error: ApiError) {
                // Errors only clear the progress flag; featuredGoodBean keeps its previous groups.
                dialogProgress.postValue(false)
            }
        })
    }


    val goodsBean = MutableLiveData<List<GoodsBean>>()
    /**
     * Sends user_id "0" when nobody is logged in, with fixed rebate and limit values.
     */
    fun getGoodsList() {
        var bean: GoodgetInputBean = GoodgetInputBean()
        var userId: String = "0"
        if (App.get().getUser_2() == null) {
            userId = "0"
        } else {
            userId = App.get().getUser_2()!!.uid
        }
        bean.user_id = userId
        bean.rebate = 100
        bean.limit = 2

        Log.i(TAG, "getGoodsList:bean:::" + Gson().toJson(bean).toString() + " ")
        Api.api().getGoodsList(bean, object : SimpleRequestListener<ArrayList<GoodsBean>>() {
            override fun onSuccess(beans: ArrayList<GoodsBean>) {
                LogUtils.i(TAG + "::getGoodsList onSuccess: " + Gson().toJson(beans))
                if (beans.isEmpty()) {
                    return
                }

                // Pads a single result to two by repeating it, e.g. [x] becomes [x, x], so
                // observers always get at least two items.
                if (beans.size < 2) {
                    beans.add(beans[0])
                }
                goodsBean.postValue(beans)
                dialogProgress.postValue(false)
            }

            // Also runs after the empty-list early return, so progress is cleared even when
            // nothing was posted.
            override fun onFinish() {
                super.onFinish()
                dialogProgress.postValue(false)
            }
        })
    }

    //获取兑换商品
    val getExchangeGoodsListData = MutableLiveData<List<GoodsBean>>()
    /**
     * Same padding rule as getGoodsList; errors are ignored and the previous list remains.
     */
    fun getExchangeGoods() {
        Api.api().getExchangeGoods(object : SimpleRequestListener<ArrayList<GoodsBean>>() {
            override fun onSuccess(bean: ArrayList<GoodsBean>) {
                if (bean.isEmpty()) {
                    return
                }
                if (bean.size < 2) {
                    bean.add(bean[0])
                }
                getExchangeGoodsListData.postValue(bean)
            }

            override fun onError(error: ApiError) {
            }
        })
    }

    //获取 首页——弹窗
    val actionBean = MutableLiveData<List<ActionBean>>()
    /**
     * Uses uid "0" for a guest; only non-empty popup lists are posted, so an empty reply leaves
     * actionBean unchanged.
     */
    fun getActionPopUpData() {
        var tUid: String = "0"
        if (App.get().getUser_2() == null) {
            tUid = "0"
        } else {
            tUid = App.get().getUser_2()!!.uid
        }
        Api.api().getIndexPopUp(tUid, object : SimpleRequestListener<List<ActionBean>>() {
            override fun onSuccess(bean: List<ActionBean>) {
                if (Lists.isNotEmpty(bean)) {
                    actionBean.postValue(bean)
                }
            }

            override fun onError(error: ApiError) {
            }
        })
    }

    val gestureState = MutableLiveData<Int>()

    //--获取秒杀活动数据
    val spikeActivityData = MutableLiveData<List<Miaosha>>()
    /**
     * Chooses the sale slot that contains the current time: 00–10, 10–12, 12–15, 15–20 or 20–24.
     * At 13:30 it sends today's 12:00 and 15:00, each divided by 1000 to turn milliseconds into
     * seconds.
     */
    fun getSpikeActivity() {
        val starTime: Long
        val endTime: Long
        if (AppUtil.getCurrentTime() >= AppUtil.getFormatTime("00:00") && AppUtil.getCurrentTime() < AppUtil.getFormatTime("10:00")) {
            starTime = AppUtil.formatStringToDate(AppUtil.getCurrentDay() + " 00:00", "yyyy-MM-dd HH:mm")
            endTime = AppUtil.formatStringToDate(AppUtil.getCurrentDay() + " 10:00", "yyyy-MM-dd HH:mm")
        } else if (AppUtil.getCurrentTime() >= AppUtil.getFormatTime("10:00") && AppUtil.getCurrentTime() < AppUtil.getFormatTime("12:00")) {
            starTime = AppUtil.formatStringToDate(AppUtil.getCurrentDay() + " 10:00", "yyyy-MM-dd HH:mm")
            endTime = AppUtil.formatStringToDate(AppUtil.getCurrentDay() + " 12:00", "yyyy-MM-dd HH:mm")
        } else if (AppUtil.getCurrentTime() >= AppUtil.getFormatTime("12:00") && AppUtil.getCurrentTime() < AppUtil.getFormatTime("15:00")) {
            starTime = AppUtil.formatStringToDate(AppUtil.getCurrentDay() + " 12:00", "yyyy-MM-dd HH:mm")
            endTime = AppUtil.formatStringToDate(AppUtil.getCurrentDay() + " 15:00", "yyyy-MM-dd HH:mm")
        } else if (AppUtil.getCurrentTime() >= AppUtil.getFormatTime("15:00") && AppUtil.getCurrentTime() < AppUtil.getFormatTime("20:00")) {
            starTime = AppUtil.formatStringToDate(AppUtil.getCurrentDay() + " 15:00", "yyyy-MM-dd HH:mm")
            endTime = AppUtil.formatStringToDate(AppUtil.getCurrentDay() + " 20:00", "yyyy-MM-dd HH:mm")
        } else if (AppUtil.getCurrentTime() >= AppUtil.getFormatTime("20:00") && AppUtil.getCurrentTime() < AppUtil.getFormatTime("24:00")) {
            starTime = AppUtil.formatStringToDate(AppUtil.getCurrentDay() + " 20:00", "yyyy-MM-dd HH:mm")
            endTime = AppUtil.formatStringToDate(AppUtil.getCurrentDay() + " 24:00", "yyyy-MM-dd HH:mm")
        } else {
            // Reached only when the current time matches no slot, and then the request is sent
            // with both times as 0.
            starTime = 0
            endTime = 0;
        }
        getMiaoshaGoodsData(1, starTime / 1000, endTime / 1000)
    }

    // start_time、end_time 为秒级时间戳
    private fun getMiaoshaGoodsData(page: Int, start_time: Long, end_time: Long) {
        // Every value is sent as a string; page is always 1 from getSpikeActivity.
        val map = HashMap<String, String>()
        map["p"] = "" + page.toString()
        map["start_time"] = "" + start_time.toString()
        map["end_time"] = "" + end_time.toString()
        if (App.get().getUser_2() != null) {
            map["uid"] = App.get().getUser_2()!!.uid
        } else {
            map["uid"] = "0"
        }
        Api.api().tb_buying_goods_get_request_index(map, object : SimpleRequestListener<List<Miaosha>>() {
            override fun onSuccess(bean: List<Miaosha>) {
                if (Lists.isNotEmpty(bean)) {
                    spikeActivityData.postValue(bean)
                } else {
                    // An empty reply shows a toast and leaves spikeActivityData unchanged; errors
                    // use only the base listener.
                    ToastUtil.makeToast("数据为空！")
                }
            }
        })
    }

    val boutiqueData = MutableLiveData<List<Goods>>()

    /**
     * column is overwritten in the order hot, jiu, index, so the last true flag wins: isHot and
     * jiu both true send "jiu", and index overrides both and is the only case that sends p. With
     * all false no column is sent.
     */
    fun getGoodsData(isHot: Boolean, jiu: Boolean, index: Boolean, page: Int) {
        val map = HashMap<String, String>()
        if (isHot) {
            map["column"] = "hot"
        }

        if (jiu) {
            map["column"] = "jiu"
        }

        if (App.get().getUser_2() != null) {
            map["uid"] = App.get().getUser_2()!!.uid
        } else {
            map["uid"] = "0"
        }

        if (index) {
            map["column"] = "index"
            map["p"] = page.toString()
        }

        // cid is always "0", whatever the flags are.
        map["cid"] = "0"
        App.get().getJuCatService().goods_list_get_request_index2(map).enqueue(object : Callback<GoodsResponse> {
            override fun onResponse(call: Call<GoodsResponse>, response: Response<GoodsResponse>) {
                val catResponse = response.body()
                if (catResponse != null) {
                    // An empty goods list shows a toast instead of posting, so boutiqueData keeps
                    // the previous page.
                    val goodsList: List<Goods> = catResponse.eGoods.goodsList
                    if (!goodsList.isEmpty())
                        boutiqueData.postValue(goodsList);
                    else
                        App.toast(App.mContext, App.mContext.getString(R.string.intenet_recived_des_sjhuyc))
                }
            }

            override fun onFailure(call: Call<GoodsResponse>, t: Throwable) {
                // Failures are only logged.
                LogUtils.e(t.message)
            }
        })
    }

    /*============悬浮图片============================*/
    private var moveDistance = 0

    /**
     * The image that the hide and show animations run on; null until initGestureDetector has been
     * called, and until then both are no-ops.
     */
    private var imvGif: ImageView? = null

    private var startY = 0f

    var mGestureDetector: GestureDetector? = null

    /**
     * Time of the last fling that scheduled a reshow; a scroll starting within one second of it
     * cancels that reshow.
     */
    private var upTime: Long = 0

    /**
     * At most one pending reshow: each scheduling cancels and replaces the previous timer.
     */
    private var timer: Timer? = null

    /**
     * True while the image is fully shown; stops a scroll from hiding it twice and a fling from
     * scheduling a reshow while it is visible.
     */
    private var isShowFloatImage = true

    fun initGestureDetector(activity: Activity, imvGif: ImageView) {
        this.imvGif = imvGif
        imvGif.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Slide distance that leaves half the image off the right edge. Example: screen
                // 1080, right 1040, width 120 gives 1080 − 1040 + 60 = 100, so the image ends at
                // 1140 with 60 px visible.
                moveDistance = ScreenUtils.getScreenWidth() - imvGif.right + imvGif.width / 2
                // Removed after the first layout so the distance is measured once; view animations
                // do not change layout bounds, so later layouts would give the same value.
                imvGif.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
        mGestureDetector = GestureDetector(activity, object : GestureDetector.OnGestureListener {

            override fun onDown(e: MotionEvent): Boolean {
                return false
            }

            override fun onShowPress(e: MotionEvent) {

            }

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                return false
            }

            override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                // e1 is the gesture's down event, so the distance below is measured from where the
                // finger first touched.
                startY = e1.y
                // A new scroll within one second of the last fling cancels the pending reshow, so
                // the image stays hidden while the user keeps scrolling.
                if (e1.action == MotionEvent.ACTION_DOWN && System.currentTimeMillis() - upTime < 1000) {
                    if (timer != null) {
                        timer!!.cancel()
                    }
                }
                // Hides once the finger has moved more than 10 px vertically from the down point,
                // and only while the image is still shown.
                if (Math.abs(startY - e2.y) > 10 && isShowFloatImage) {
                    hideFloatImage(moveDistance)
                }
                return false
            }

            override fun onLongPress(e: MotionEvent) {
            }

            override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                val action = e2.action
                // Only a fling that ends while the image is hidden schedules a reshow one second
                // later.
                if (action == MotionEvent.ACTION_UP && !isShowFloatImage) {
                    upTime = System.currentTimeMillis()
                    timer?.cancel()
                    // A fresh Timer is needed because a cancelled java.util.Timer cannot schedule
                    // new tasks.
                    timer = Timer()
                    timer?.schedule(FloatTask(activity), 1000)

                }
                return false
            }
        })
    }

    /**
     * Runs on the Timer's background thread, so the show animation is posted to the UI thread;
     * cancelling the timer afterwards ends that thread.
     */
    inner class FloatTask(val activity: Activity) : TimerTask() {
        override fun run() {
            activity.runOnUiThread { showFloatImage(moveDistance) }
            timer?.cancel()
        }
    }

    /**
     * Slides the image right by distance and fades it to half opacity over 300 ms; fillAfter keeps
     * it in that end state.
     */
    fun hideFloatImage(distance: Int) {
        isShowFloatImage = false
        val translateAnimation = TranslateAnimation(0F, distance.toFloat(), 0F, 0F)
        translateAnimation.duration = 300
        val alphaAnimation = AlphaAnimation(1F, 0.5F)
        alphaAnimation.duration = 300
        val animationSet = AnimationSet(true)
        animationSet.fillAfter = true
        animationSet.addAnimation(translateAnimation)
        animationSet.addAnimation(alphaAnimation)
        imvGif?.startAnimation(animationSet)
    }

    /**
     * Exact reverse of hideFloatImage, starting from the same offset and opacity, so the image
     * returns to its laid-out place at full opacity.
     */
    fun showFloatImage(distance: Int) {
        isShowFloatImage = true
        val translateAnimation = TranslateAnimation(distance.toFloat(), 0F, 0F, 0F)
        translateAnimation.duration = 300
        val alphaAnimation = AlphaAnimation(0.5F, 1F)
        alphaAnimation.duration = 300
        val animationSet = AnimationSet(true)
        animationSet.fillAfter = true
        animationSet.addAnimation(translateAnimation)
        animationSet.addAnimation(alphaAnimation)
        imvGif?.startAnimation(animationSet)
    }


}
