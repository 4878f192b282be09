/*
 * Sends pid and page as a string map to the home nav request and posts the result to homeNavBean,
 * with no progress state set.
 */
package cn.callazo.jucat.model

import androidx.lifecycle.MutableLiveData

import cn.callazo.jucat.app.api.Api
import cn.callazo.jucat.app.api.SimpleRequestListener
import cn.callazo.jucat.entities.HomeNavBean

/**
 * One page of the home menu.
 */
class HomeMenuModel : BaseViewModel() {
    val homeNavBean = MutableLiveData<HomeNavBean>()

    fun geHomeNav(pid: Int, page: Int) {
        // Both ints go in as decimal strings, so pid 3 and page 1 give {pid=3, page=1}.
        val map = HashMap<String, String>()
        map["pid"] = pid.toString()
        map["page"] = page.toString()
        Api.api().geHomeNav(map, object : SimpleRequestListener<HomeNavBean>() {
            override fun onSuccess(beans: HomeNavBean) {
                homeNavBean.postValue(beans)
            }
        })
    }
}
