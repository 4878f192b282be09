/*
 * Requests one page of the coupon log through Api and publishes the single returned bean, not a
 * list, on ticketDetailsData, with dialogProgress toggled around the request.
 */
package cn.callazo.jucat.model

import androidx.lifecycle.MutableLiveData

import cn.callazo.jucat.app.api.Api
import cn.callazo.jucat.app.api.SimpleRequestListener
import cn.callazo.jucat.entities.GameTicketDetailsBean
import com.obsania.page.base.ProgressViewModel

/**
 * The user's game-ticket log (coupons_list), one page per call.
 */
class GameTicketDetailsViewModel : ProgressViewModel() {
    val ticketDetailsData = MutableLiveData<GameTicketDetailsBean>()

    fun getGameCouponsList(page: Int) {
        Api.api().getCouponsLists(page, object : SimpleRequestListener<GameTicketDetailsBean>() {
            override fun onStart() {
                dialogProgress.postValue(true)
            }

            override fun onFinish() {
                dialogProgress.postValue(false)
            }

            override fun onSuccess(bean: GameTicketDetailsBean) {
                // Each call's bean overwrites the previous page, so a paging screen has to merge
                // pages itself.
                ticketDetailsData.postValue(bean)
            }
        })
    }
}
