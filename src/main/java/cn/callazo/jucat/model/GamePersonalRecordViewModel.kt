/*
 * Fetches one match's detail by id through Api and exposes the returned rows as LiveData, posting
 * dialogProgress true when the request starts and false when it finishes.
 */
package cn.callazo.jucat.model

import androidx.lifecycle.MutableLiveData

import cn.callazo.jucat.app.api.Api
import cn.callazo.jucat.app.api.SimpleRequestListener
import cn.callazo.jucat.entities.GamePersonalRecordBean
import com.obsania.page.base.ProgressViewModel

/**
 * The players' standings of one match (match_detail).
 */
class GamePersonalRecordViewModel : ProgressViewModel() {
    val data = MutableLiveData<List<GamePersonalRecordBean>>()

    fun requestMatchDetail(id: String) {
        Api.api().get_match_detail(id, object : SimpleRequestListener<List<GamePersonalRecordBean>>() {
            override fun onStart() {
                dialogProgress.postValue(true)
            }

            override fun onFinish() {
                dialogProgress.postValue(false)
            }

            override fun onSuccess(beans: List<GamePersonalRecordBean>) {
                // postValue lets the listener run off the main thread, and a newer result replaces
                // an older one in data.
                data.postValue(beans)
            }
        })
    }
}
