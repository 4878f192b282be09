/*
 * Fetches the user's red-packet, node and balance data from the server and publishes each result
 * to its own LiveData for screens to observe. Every public method first returns silently when
 * App.get().user_2 is null. It then makes one Api call whose SimpleRequestListener callbacks post
 * into the fields below; postValue lets those callbacks run off the main thread. The envelope,
 * set-money and receive-node calls all share successRefreshData, so an observer learns only that
 * one of them succeeded, not which. Only get_money_list drives the inherited dialogProgress
 * spinner.
 */
package cn.callazo.jucat.model

import android.app.Dialog
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.lifecycle.MutableLiveData

import cn.callazo.jucat.App
import cn.callazo.jucat.R
import cn.callazo.jucat.app.UtilsPopWindow
import cn.callazo.jucat.app.activity.TaskDailyWelfareActivity
import cn.callazo.jucat.app.activitymanager.TheActivityManager
import cn.callazo.jucat.app.api.Api
import cn.callazo.jucat.app.api.SimpleRequestListener
import cn.callazo.jucat.app.entity.BlanceDetailBean
import cn.callazo.jucat.app.entity.RedBaoHongBean
import cn.callazo.jucat.app.errors.ApiError
import cn.callazo.jucat.app.view.SnowToast

import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.LogUtils
import com.obsania.page.base.ProgressViewModel

class RedBaoViewModel : ProgressViewModel() {

    val userRedPackageData: MutableLiveData<String> = MutableLiveData()
    val userXianWanMoneyData: MutableLiveData<String> = MutableLiveData()
    val userNodeData: MutableLiveData<RedBaoHongBean> = MutableLiveData()
    val userMoneyList: MutableLiveData<List<BlanceDetailBean>> = MutableLiveData()
    /**
     * Receives the raw success string from get_envelope, set_xianwan_money and getReceiveNode.
     * postValue keeps only the newest pending value, so two quick successes may reach observers as
     * one update.
     */
    val successRefreshData: MutableLiveData<String> = MutableLiveData()

    /**
     * Filled from the same get_user_node_log endpoint as userMoneyList but kept separate, so a
     * curve request never replaces the list data and never shows the progress dialog.
     */
    val curveData: MutableLiveData<List<BlanceDetailBean>> = MutableLiveData()
    fun get_xianwan_money() {
        if (App.get().user_2 == null) {
            return
        }
        Api.api().get_xianwan_money(object : SimpleRequestListener<String>() {
            override fun onSuccess(s: String) {


                // A missing "money" key falls back to the string "0". For example, {"money":"1.5"}
                // posts "1.5" and {} posts "0".
                var data = JSONObject.parseObject(s)
                if (data.containsKey("money")) {
                    var money = data.getString("money")
                    userXianWanMoneyData.postValue(money)
                } else {
                    userXianWanMoneyData.postValue("0")

                }
            }

            override fun onFinish() {
                super.onFinish()

            }

            override fun onError(error: ApiError) {

            }

        })
    }

    fun get_user_node() {
        if (App.get().user_2 == null) {
            return
        }
        Api.api().get_new_user_node(App.get().user_2!!.uid, object : SimpleRequestListener<RedBaoHongBean>() {
            override fun onSuccess(bean: RedBaoHongBean) {
                userNodeData.postValue(bean)
                LogUtils.i("initSetLayoutViewData:00000::" + bean.toString())
            }

            override fun onFinish() {
                super.onFinish()
            }

            override fun onError(error: ApiError) {
                LogUtils.i("initSetLayoutViewData:onError00000::" + error.errorMsg)
            }
        })
    }

    fun get_money_list(page: Int, type: Int) {

        if (App.get().user_2 == null) {
            return
        }

        Api.api().get_user_node_log(page, type, object : SimpleRequestListener<List<BlanceDetailBean>>() {


            override fun onFinish() {
                super.onFinish()
                dialogProgress.postValue(false)
            }

            // Progress is cleared here as well as in onFinish, so the spinner is hidden on the
            // error path too.
            override fun onError(error: ApiError) {
                super.onError(error)
                dialogProgress.postValue(false)
            }

            // Shows the spinner before the request goes out; the false posts in onFinish and
            // onError pair with it.
            override fun onStart() {
                super.onStart()
                dialogProgress.postValue(true)
            }
            override fun onSuccess(t: List<BlanceDetailBean>) {
                userMoneyList.postValue( t)
            }

        })
    }

    fun get_curve_money_list(page: Int, type: Int) {
        if (App.get().user_2 == null) {
            return
        }

        Api.api().get_user_node_log(page, type, object : SimpleRequestListener<List<BlanceDetailBean>>() {
            override fun onFinish() {
                super.onFinish()
            }

            override fun onStart() {
                super.onStart()
            }

            override fun onSuccess(t: List<BlanceDetailBean>) {
                curveData.postValue( t)
            }

            override fun onError(error: ApiError) {
                super.onError(error)
            }

        })
    }

    fun get_envelope(state: Int) {
        if (App.get().user_2 == null) {
            return
        }
        Api.api().get_envelope(App.get().user_2!!.uid, object : SimpleRequestListener<String>() {
            override fun onSuccess(bean: String) {
                successRefreshData.postValue( bean )
            }

            override fun onError(error: ApiError) {
                // Error code "2" opens a popup whose button leads to TaskDailyWelfareActivity; any
                // other code only toasts errorShowMsg.
                if (TextUtils.equals(error.errorCode, "2")) {
                    val viewList: MutableList<Dialog> = ArrayList()
                    // The click handler reads viewList[0], so this relies on showVIewPopUpWindow
                    // adding the dialog it shows to viewList.
                    val view: View =
                        UtilsPopWindow.showVIewPopUpWindow(TheActivityManager.getInstance().currentActivity, viewList)
                    val dialog_view_tvTitle = view.findViewById<TextView>(R.id.dialog_view_tvTitle)
                    val dialog_view_vip_tvCont = view.findViewById<TextView>(R.id.dialog_view_vip_tvCont)
                    dialog_view_tvTitle.text = ""
                    // The title is blanked and hidden, so only the server's errorShowMsg appears
                    // in the popup body.
                    dialog_view_tvTitle.visibility = View.GONE
                    dialog_view_vip_tvCont.text = error.errorShowMsg
                    val dialog_view_btnKnow = view.findViewById<TextView>(R.id.dialog_view_btnKnow)
                    dialog_view_btnKnow.text =
                        TheActivityManager.getInstance().currentActivity.resources.getString(R.string.coin_center_my_coin_qwc)
                    // Closes the popup first, then navigates from whichever activity is current at
                    // click time, not when the error arrived.
                    dialog_view_btnKnow.setOnClickListener { v ->
                        viewList[0].dismiss()
                        TheActivityManager.getInstance().currentActivity.startActivity(
                            Intent(
                                TheActivityManager.getInstance().currentActivity,
                                TaskDailyWelfareActivity::class.java
                            )
                        )
                    }
                } else {
                    SnowToast.showError(error.errorShowMsg)
                }

            }

        })
    }

    fun set_xianwan_money() {
        if (App.get().user_2 == null) {
            return
        }
        Api.api().set_xianwan_money(object : SimpleRequestListener<String>() {
            override fun onSuccess(s: String) {
                successRefreshData.postValue(s)
            }

            override fun onFinish() {
                super.onFinish()

            }

            override fun onError(error: ApiError) {

                // This path toasts errorMsg, while get_envelope and getReceiveNode toast
                // errorShowMsg.
                SnowToast.showError(error.errorMsg)
            }

        })
    }

    fun getReceiveNode(type: String) {
        if (App.get().user_2 == null) {
            return
        }

        // The type string is passed to receive_node as is; success posts to successRefreshData
        // like the other claim calls.
        Api.api().receive_node(type,object : SimpleRequestListener<String>() {
            override fun onSuccess(bean: String) {
                successRefreshData.postValue( bean )
            }
            override fun onError(error: ApiError) {
                SnowToast.showError(error.errorShowMsg)
            }

        })
    }

}
