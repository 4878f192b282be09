/*
 * Backs a home title bar. It fetches the category list and the message count over Retrofit and
 * publishes them through LiveData with postValue. It forwards clipboard text as a search event,
 * and it slides a floating image half off screen while the user scrolls. The floating-image
 * methods share state: initGestureDetector stores the image and measures moveDistance after
 * layout, scrolls call hideFloatImage, and a fling schedules a Timer task that calls
 * showFloatImage one second later. Until initGestureDetector runs, imvGif is null and the
 * animations do nothing.
 */
package cn.callazo.jucat.model

import android.app.Activity
import android.text.TextUtils
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewTreeObserver
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import cn.callazo.jucat.App
import cn.callazo.jucat.R
import cn.callazo.jucat.SimpleEvent
import cn.callazo.jucat.SimpleEventType
import cn.callazo.jucat.app.platform.bugly.BuglyExceptionManager
import cn.callazo.jucat.base.Lists
import cn.callazo.jucat.entities.Category
import cn.callazo.jucat.response.CategoryMenuResponse
import cn.callazo.jucat.response.MessageIndexResponse
import cn.callazo.jucat.utils.ClipBoardUtil
import cn.callazo.jucat.utils.LogUtils
import cn.callazo.jucat.utils.PrefsManager
import com.blankj.utilcode.util.ScreenUtils
import com.obsania.page.base.ProgressViewModel
import java.util.Timer
import java.util.TimerTask
import kotlin.math.abs
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewHomeTitleModel : ProgressViewModel() {
    /**
     * Receives only non-empty category lists; an empty or null list leaves the previous value in
     * place.
     */
    val titleBarData: MutableLiveData<List<Category>> = MutableLiveData()

    fun getData() {
        App.get().juCatService.goods_cate_list_get_request_index()
            .enqueue(object : Callback<CategoryMenuResponse> {
                override fun onFailure(call: Call<CategoryMenuResponse>, t: Throwable) {
                    LogUtils.e(t.message)
                    // Failures are logged and reported but leave titleBarData unchanged, so
                    // observers keep their last value.
                    BuglyExceptionManager.defaultRequestError("api/goods_cate_list_get_request/index", "0", t.message, t.message)
                }

                override fun onResponse(call: Call<CategoryMenuResponse>, response: Response<CategoryMenuResponse>) {
                    val response = response.body()
                    if (response == null) {
                        // A response without a body, such as a non-2xx status, only shows a toast.
                        App.toast(App.mContext,"商品分类${App.mContext.getString(R.string.intenet_recived_des_sjhuyc)}")
                        return;
                    }

                    if (Lists.isNotEmpty(response.categories))
                        titleBarData.postValue(response.categories)
                }

            })

    }
    val messageNum: MutableLiveData<Int> = MutableLiveData()
    fun getMessageNum_2() {
        // Sends the current user's uid, token and login time as the request map.
        App.get().juCatService.system_msg_index(
            hashMapOf(
                "uid" to  App.get().getUser_2().uid.toString(),
                "token" to  App.get().getUser_2().token,
                "loginTime" to   App.get().getUser_2().login_time.toString()
            )
        ).enqueue(object : Callback<MessageIndexResponse> {

            override fun onFailure(call: Call<MessageIndexResponse>, t: Throwable) {
                LogUtils.e(t.message)
            }

            override fun onResponse(
                call: Call<MessageIndexResponse>,
                response: Response<MessageIndexResponse>
            ) {
                // MSG_TG is posted in three cases: there are no new messages, messageIndex is
                // null, or the body is missing. If type_all is null, or is_new is neither 0 nor 1,
                // nothing is posted.
                val response = response.body()
                if (response != null) {
                    if (response.messageIndex != null) {
                        if (response.messageIndex.type_all != null) {
                            //是否有新系统消息
                            if (response.messageIndex.type_all.is_new == 1) {
                                //有新消息显示消息数量
                                messageNum.postValue(response.messageIndex.type_all.count)
                            } else if (response.messageIndex.type_all.is_new == 0) {
                                messageNum.postValue(MSG_TG)
                            }
                        }
                    } else {
                        messageNum.postValue(MSG_TG)
                    }
                } else {
                    messageNum.postValue(MSG_TG)
                }

            }

        })


    }

    /**
     * This sentinel is declared below its uses but is initialised during construction, so it is
     * set before any callback runs.
     */
    val MSG_TG = -10086


    public fun getClipboardData(activity: Activity) {
        var editContent = ClipBoardUtil.paste()
        //先读取保存的口令，如果和粘贴板里的口令相同则不做处理
        val copyConten = PrefsManager.get().getString("copy")
        // Text equal to the saved "copy" preference is skipped, so the same clipboard content does
        // not raise the event again.
        if (TextUtils.equals(copyConten, editContent)) {
            return
        }

        // When the text holds that short link and a 【 comes before a 】, only the text between them
        // is kept. For example, "x【abc】y" plus the link becomes "abc".
        if (editContent.contains("https://m.tb.cn") && editContent.contains("【") && editContent.contains("】") && editContent.indexOf("】") > editContent.indexOf("【")) {
            editContent = editContent.substring(editContent.indexOf("【") + 1, editContent.indexOf("】"))
        }

        // The posted block reads this field later, so another call before it runs changes what
        // gets sent.
        content = editContent
        LogUtils.i(TAG + ":::onResum-----" + content)

        val window = activity.window
        val decorView = window.decorView
        // The event is deferred to a later main-thread loop pass. Empty text and the literal
        // "null", in any case, are dropped.
        decorView.post {
            if (!TextUtils.isEmpty(content) && !content.equals("null", true)) {
                //复制的文字事件
                EventBus.getDefault().post(SimpleEvent(SimpleEventType.ON_SEARCH_CODE, content))
            }
        }
    }

    var mGestureDetector: GestureDetector ?=null

    /**
     * Horizontal pixel offset used by both animations; it stays 0 until the first layout pass.
     */
    internal var moveDistance: Int = 0

    private var startY: Float = 0.toFloat()
    /**
     * Time of the last fling that scheduled a show. A scroll starting within a second of it
     * cancels that pending show.
     */
    private var upTime: Long = 0
    /**
     * Cancelled and replaced rather than reused, because a cancelled Timer cannot schedule again.
     */
    private var timer: Timer? = null


    val TAG = "NewHomeTitleModel"
    var content = ""
    private var isShowFloatImage = true
    private var imvGif: ImageView? = null
    /**
     * Timer tasks run on the Timer's background thread, so the animation is moved to the UI
     * thread.
     */
    inner class FloatTask(val activity: Activity) : TimerTask() {

        override fun run() {
            activity.runOnUiThread{showFloatImage(moveDistance)}
        }
    }

    fun initGestureDetector(activity: Activity, imvGif: ImageView){
        this.imvGif  = imvGif
        imvGif.getViewTreeObserver().addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Moves half the image past the right edge. For example, screen 1080, right 1040
                // and width 120 give 1080 - 1040 + 60 = 100, which leaves 60 px off screen. The
                // listener removes itself, so this is measured once.
                moveDistance = ScreenUtils.getScreenWidth() - imvGif.right + imvGif.width / 2
                imvGif.getViewTreeObserver().removeOnGlobalLayoutListener(this)
            }
        })
        // The detector only sees touch events the caller passes to it. Every callback returns
        // false, so it never consumes them.
        mGestureDetector = GestureDetector(activity, object : GestureDetector.OnGestureListener {
            override fun onDown(e: MotionEvent): Boolean {
                return false
            }

            override fun onShowPress(e: MotionEvent) {

            }

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                return false
            }

            override fun onScroll(
                e1: MotionEvent,
                e2: MotionEvent,
                distanceX: Float,
                distanceY: Float
            ): Boolean {
                startY = e1.y
                if (e1.action == MotionEvent.ACTION_DOWN) {
                    if (System.currentTimeMillis() - upTime < 1000) {
                        timer?.cancel()
                    }
                }
                // Hides only after more than 10 px of vertical travel, and only while shown, so
                // repeated scroll callbacks do not restart the animation.
                if (abs(startY - e2.y) > 10 && isShowFloatImage) {
                    hideFloatImage(moveDistance)
                }
                return false
            }

            override fun onLongPress(e: MotionEvent) {

            }

            override fun onFling(
                e1: MotionEvent,
                e2: MotionEvent,
                velocityX: Float,
                velocityY: Float
            ): Boolean {
                // Only a fling ending while the image is hidden brings it back, 1000 ms later. Any
                // earlier pending show is cancelled first.
                if (e2.action == MotionEvent.ACTION_UP && !isShowFloatImage) {
                    upTime = System.currentTimeMillis()
                    timer?.cancel()
                    timer = Timer()
                    timer?.schedule(FloatTask(activity), 1000)
                }
                return false
            }
        })
    }

    fun hideFloatImage(distance: Int) {
        // Set before animating so that later scroll callbacks skip hiding.
        isShowFloatImage = false
        var animation: Animation? = null;

        animation = TranslateAnimation(
            0f,
            distance.toFloat(),
            0f,
            0f
        )
        animation!!.duration = 300
        val alphaAnim = AlphaAnimation(1f, 0.5f)
        alphaAnim.duration = 300
        val set = AnimationSet(true)

        // fillAfter keeps the last frame, leaving the image shifted and half transparent until
        // showFloatImage runs.
        set.fillAfter = true
        set.addAnimation(animation)
        set.addAnimation(alphaAnim)
        imvGif?.startAnimation(set)
    }


    fun showFloatImage(distance: Int) {
        isShowFloatImage = true

        // Reverses hideFloatImage, returning the image from the shifted, half-transparent frame to
        // its laid-out position at full opacity over 300 ms.
        val animation = TranslateAnimation(distance.toFloat(), 0f, 0f, 0f)
        animation.duration = 300

        val alphaAnim = AlphaAnimation(0.5f, 1f)
        alphaAnim.duration = 300
        val set = AnimationSet(true)

        set.fillAfter = true
        set.addAnimation(animation)
        set.addAnimation(alphaAnim)
        imvGif?.startAnimation(set)

    }
}
