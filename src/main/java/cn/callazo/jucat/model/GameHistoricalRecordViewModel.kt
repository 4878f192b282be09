/*
 * Turns the callbacks of the match_list request into LiveData: dialogProgress is posted true when
 * the request starts and false when it finishes, for a loading dialog, and a successful page is
 * posted to matchRecordData.
 */
package cn.callazo.jucat.model

import androidx.lifecycle.MutableLiveData

import cn.callazo.jucat.app.api.Api
import cn.callazo.jucat.app.api.SimpleRequestListener
import cn.callazo.jucat.entities.GameHistoricalRecordBean
import com.obsania.page.base.ProgressViewModel

/**
 * The user's past matches (match_list) of one game type, one page per call.
 */
class GameHistoricalRecordViewModel : ProgressViewModel() {
    val matchRecordData = MutableLiveData<List<GameHistoricalRecordBean>>()

    fun requestGameMatchList(page: Int, type: Int) {
        Api.api().get_Match_list(page, type, object : SimpleRequestListener<List<GameHistoricalRecordBean>>() {
            override fun onStart() {
                dialogProgress.postValue(true)
            }

            override fun onFinish() {
                dialogProgress.postValue(false)
            }

            override fun onSuccess(beans: List<GameHistoricalRecordBean>) {
                // Each page replaces the previous value instead of adding to it, so a screen that
                // pages has to keep the earlier rows itself.
                matchRecordData.postValue(beans)
            }
        })
    }
}
