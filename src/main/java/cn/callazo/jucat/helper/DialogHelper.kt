/*
 * Builds and shows three dialogs on top of an Activity: a phone verification-code dialog, a
 * line-chart dialog and a small bottom-right notice. In the verification dialog, tapping send
 * starts a 60-second countdown on the button through getVerificationCode and requests a code
 * through getCode. Tapping commit passes the stored mobile number and the typed code to the
 * caller's ViewOnClickListener, then closes the dialog. Each dialog inflates its own layout, makes
 * its window background transparent and wires one view to dismiss it. One shared instance is
 * exposed through the companion object.
 */
package cn.callazo.jucat.helper

import android.app.Activity
import android.app.Dialog
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import cn.callazo.jucat.App
import cn.callazo.jucat.R
import cn.callazo.jucat.app.Contant
import cn.callazo.jucat.app.utill.StringUtils
import cn.callazo.jucat.app.utill.ToastUtil
import cn.callazo.jucat.app.entity.RedBaoHongBean
import cn.callazo.jucat.response.BaseResponse

import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit

import kotlin.LazyThreadSafetyMode

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DialogHelper {



    /**
     * Receives the phone and code only after both have passed the empty checks in the commit
     * handler.
     */
    interface ViewOnClickListener {
        fun onConmmit(phone: String, code: String)
    }

    fun showPhonePasswordDialogWindow(context: Activity, mListener: DialogHelper.ViewOnClickListener) {
        val inflate = LayoutInflater.from(context).inflate(R.layout.dialog_phone_password, null)
        val dialog = AlertDialog.Builder(context).setView(inflate).create()
        dialog.setContentView(inflate)
        dialog.show()
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        }

        val mEtPhone = inflate.findViewById<EditText>(R.id.et_phone)
        val mEtCode = inflate.findViewById<EditText>(R.id.et_code)
        val mTvSendCode = inflate.findViewById<TextView>(R.id.tv_send_code)
        val mTvCommit = inflate.findViewById<TextView>(R.id.tv_commit)

        // The field shows a masked number and is never read back. Send and commit both re-read the
        // mobile from the current user, so editing the field has no effect on what is submitted.
        val mobile = App.get().getUser_2().mobile
        mEtPhone.setText("" + StringUtils.getHidePhone(mobile))
        val mTvClose = inflate.findViewById<ImageView>(R.id.iv_close)
        mTvClose.setOnClickListener { dialog.dismiss() }
        mTvSendCode.setOnClickListener {
            val phone = App.get().getUser_2().mobile
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.makeToast("请输入手机号")
                return@setOnClickListener
            }
            // The countdown starts before the request and does not depend on its outcome, so the
            // button stays disabled for 60 seconds even if the request fails.
            getVerificationCode(mTvSendCode, context)
            getCode(phone)
        }
        mTvCommit.setOnClickListener {
            val phone = App.get().getUser_2().mobile
            val code = mEtCode.text.toString().trim()
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.makeToast("请输入手机号")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(code)) {
                ToastUtil.makeToast("请输入验证码")
                return@setOnClickListener
            }
            // The listener is invoked before dismissal, so it runs while the dialog is still
            // showing.
            mListener.onConmmit(phone, code)
            dialog.dismiss()
        }

    }

    /**
     * Length of the resend countdown in seconds, used both as the emission count and as the base
     * of the remaining-time label.
     */
    val count = 60.toLong()

    // Adapter for red packet level rows
    private val mAdapter by lazy {
        object : BaseQuickAdapter<RedBaoHongBean.LevelMoneyBean, BaseViewHolder>(R.layout.item_red_grade) {
            override fun convert(helper: BaseViewHolder, item: RedBaoHongBean.LevelMoneyBean) {
                // Formats money to exactly two decimals through BigDecimal, so a money of 12.5
                // renders as ￥12.50. The node value gets a "w" suffix.
                val s = DecimalFormat("0.00").format(BigDecimal(item.money))
                helper.setText(R.id.tv_level, "V" + item.level)
                        .setText(R.id.tv_money, "￥" + s)
                        .setText(R.id.tv_jiedian, "${item.node}w")
            }
        }
    }

    fun getVerificationCode(view: TextView, context: Activity) {


        // intervalRange(0, 60, 0, 1s) emits 0 at once and then one value per second up to 59, then
        // completes. The label shows count minus the tick, counting from 60 down to 1. Completion
        // restores the original text and re-enables the button. Updates are observed on the main
        // thread because they touch views.
        val disposable = Observable.intervalRange(0, count, 0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).doOnNext { aLong ->
            if (view != null) {
                view.isEnabled = false
            }
            if (view != null) {
                view.text = "重新获取(" + (count - aLong) + "s)"
            }
            view.isSelected = true
        }.doOnComplete {
            if (view != null) {
                view.text = "获取验证码"
            }
            if (view != null) {
                view.isEnabled = true
            }
            view.isSelected = false
        }.subscribe()
        // Disposing on detach, for example when the dialog is dismissed, stops later ticks from
        // updating a view that has left its window. The listener also removes itself so it fires
        // only once.
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}

            override fun onViewDetachedFromWindow(v: View) {
                v.removeOnAttachStateChangeListener(this)
                disposable.dispose()
            }
        })


    }

    /**
     * Sends the mobile with type "fastLogin" asynchronously. The result is reported only as a
     * toast, and nothing is returned to the dialog.
     */
    private fun getCode(phone: String) {
        val params = HashMap<String, String>()
        params["mobile"] = phone
        params["type"] = "fastLogin"
        App.get().getJuCatService().mobile_verify_code_get_request_index(params).enqueue(object : Callback<BaseResponse> {
            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                val obtainCodeBean = response.body()
                // A null body, which Retrofit gives for non-2xx responses, is treated like any
                // other failure and shows the generic retry message.
                if (obtainCodeBean == null) {
                    ToastUtil.makeToast(R.string.find_pass_hqsbcxhq)
                    return
                }
                if (obtainCodeBean.code == Contant.SUCCESS) {
                    ToastUtil.makeToast(R.string.find_pass_yzmyfsg)
                } else {
                    // A non-success code shows the server's taskMsg when present and otherwise
                    // falls back to the generic message.
                    if (!TextUtils.isEmpty(obtainCodeBean.taskMsg)) {
                        ToastUtil.makeToast(obtainCodeBean.taskMsg)
                    } else {
                        ToastUtil.makeToast(R.string.find_pass_hqsbcxhq)
                    }
                }
            }

            // Transport errors get the same generic message as a bad response.
            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                ToastUtil.makeToast(R.string.find_pass_hqsbcxhq)
            }

        })
    }


    /**
     * 展示图表
     *
     * @param bean
     * @param context
     */
    fun showLineChartDialog(context: Activity, bean: ArrayList<Entry>, mString: ArrayList<String>) {
        val inflate = LayoutInflater.from(context).inflate(R.layout.dialog_line_chart, null)
        val dialog = AlertDialog.Builder(context).setView(inflate).create()
        dialog.setContentView(inflate)
        dialog.show()
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        }

        val mTvClose = inflate.findViewById<ImageView>(R.id.iv_close)
        mTvClose.setOnClickListener { dialog.dismiss() }


        val lineChart = inflate.findViewById<LineChart>(R.id.lineChart)

        // All chart setup is handed to LinechartHelper together with the entries and axis labels.
        // The created object is not kept.
        LinechartHelper(lineChart, bean, mString)

    }


    /**
     * 展示首页知道了
     *
     * @param content
     * @param context
     */
    fun showHomeKnowDialog(content: String, context: Activity) {

        val inflate = LayoutInflater.from(context).inflate(R.layout.dialog_home_know, null)
        // A plain Dialog styled with mDialog is used here instead of AlertDialog, and touching
        // outside dismisses it.
        val dialog = Dialog(context, R.style.mDialog)
        dialog.setContentView(inflate)
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()


        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        }



        val window = dialog.window!!
        // The window is anchored bottom-right with its decor padding removed and fixed at 200×195
        // dp, converted to pixels. For these attributes to take effect, they are reassigned to the
        // window.
        window.setGravity(Gravity.BOTTOM or Gravity.RIGHT)
        window.decorView.setPadding(0, 0, 0, 0)
        val dialogParams = window.attributes
        dialogParams.width = SizeUtils.dp2px(200f)
        dialogParams.height = SizeUtils.dp2px(195f)
        window.attributes = dialogParams
        val mTvtitle = inflate.findViewById<TextView>(R.id.tv_dialog_title)
        mTvtitle.text = content
        val mTvKnow = inflate.findViewById<TextView>(R.id.tv_know)
        mTvKnow.setOnClickListener { dialog.dismiss() }
    }


    companion object {
        @JvmStatic
        val instance: DialogHelper by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { DialogHelper() }
    }
}
