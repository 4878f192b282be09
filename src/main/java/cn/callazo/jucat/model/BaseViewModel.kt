package cn.callazo.jucat.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import cn.callazo.jucat.app.errors.ApiError

/**
 * Base of the app's view models. The screens call getMApiError(), so it is a function, not a property.
 */
open class BaseViewModel : ViewModel() {
    private val mApiError = MutableLiveData<ApiError>()

    fun getMApiError(): MutableLiveData<ApiError> = mApiError
}
