/*
 * Logs errors and posts them as one-shot events. The Throwable overload maps the error through
 * errorMapper, then reuses the other overload, which warns via Timber and posts to
 * errorSingleLiveEvent.
 */
package com.welvenex.common.error

import welvenex.core.error.BaseErrorClass
import welvenex.core.error.BaseErrorMapper
import welvenex.core.livedata.SingleLiveEvent

import timber.log.Timber

class ErrorHost(private val errorMapper: BaseErrorMapper) {

    val errorSingleLiveEvent: SingleLiveEvent<BaseErrorClass> =
        SingleLiveEvent()

    fun showError(baseError: BaseErrorClass) {
        Timber.w(baseError, "showError(baseError)")
        errorSingleLiveEvent.postValue(baseError)
    }

    fun showError(error: Throwable) {
        showError(errorMapper.toBaseError(error))
    }
}
