/*
 * Extends BaseViewModel with observable LiveData fields for a dialog's text and on/off flag.
 */
package com.obsania.page.base

import androidx.lifecycle.MutableLiveData

import cn.callazo.jucat.model.BaseViewModel

/**
 * 基本数据model
 */
open class ProgressViewModel : BaseViewModel() {
    /**
     * Created without a value, so reads return null until something is set.
     */
    val dialogMessage = MutableLiveData<String>()
    val dialogProgress = MutableLiveData<Boolean>()

}
