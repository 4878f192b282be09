package cn.callazo.jucat.model

import androidx.lifecycle.MutableLiveData

import cn.callazo.jucat.app.api.Api
import cn.callazo.jucat.app.api.SimpleRequestListener
import cn.callazo.jucat.app.errors.ApiError
import cn.callazo.jucat.entities.GameCouponsBean

/**
 * Ticket balances and the tickets on offer (getCoupons), and buying tickets (buy_coupons).
 * The screen reads everything through get...() calls, so the LiveData are private with getter functions.
 */
class GameEntranceTicketViewModel : BaseViewModel() {
    private val dialogProgress = MutableLiveData<Boolean>()
    private val gameCouponsData = MutableLiveData<GameCouponsBean>()
    private val mBuyCoupons = MutableLiveData<Any?>()

    fun getDialogProgress(): MutableLiveData<Boolean> = dialogProgress
    fun getGameCouponsData(): MutableLiveData<GameCouponsBean> = gameCouponsData
    fun getMBuyCoupons(): MutableLiveData<Any?> = mBuyCoupons

    fun getGameCoupons() {
        Api.api().getCoupons(object : SimpleRequestListener<GameCouponsBean>() {
            override fun onStart() {
                dialogProgress.postValue(true)
            }

            override fun onFinish() {
                dialogProgress.postValue(false)
            }

            override fun onSuccess(bean: GameCouponsBean) {
                gameCouponsData.postValue(bean)
            }
        })
    }

    /** Errors (low balance, wrong pay password) go to mApiError, which the screen turns into dialogs. */
    fun getGameBuyCoupons(number: Int, c_id: Int, pay_pass: String) {
        Api.api().getGameBuyCoupons(number, c_id, pay_pass, object : SimpleRequestListener<Any?>() {
            override fun onSuccess(data: Any?) {
                mBuyCoupons.postValue(data)
            }

            override fun onError(error: ApiError) {
                getMApiError().postValue(error)
            }
        })
    }
}
