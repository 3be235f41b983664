/*
 * Sends an accept-terms request for the stored member number and reports the outcome. Success
 * posts true to verificationObserver, and failure is passed to ErrorHost. Repeated calls do
 * nothing until one of the two callbacks clears waitForResponse.
 */
package com.welvenex.webwrapper

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.welvenex.common.error.ErrorHost

import welvenex.core.prefs.EhPrefs
import welvenex.core.usecases.register.AcceptTermsUseCase

import okhttp3.ResponseBody

class VerifyTermsViewModel(
    private val errorHost: ErrorHost,
    private val prefs: EhPrefs
) : ViewModel() {

    /**
     * Guards against sending a second accept request while one is in flight. It is cleared in
     * verficationResult and showError.
     */
    private var waitForResponse = false
    /**
     * Only ever receives true; postValue also works when a callback is delivered off the main
     * thread.
     */
    var verificationObserver = MutableLiveData<Boolean>()

    fun sendVerificationCall() {
        if (!waitForResponse) {
            // The !! throws if no member number is stored; this happens before the flag is set, so
            // a later call can still try again.
            val memberNumber = prefs.memberNumber!!
            waitForResponse = true
            AcceptTermsUseCase(memberNumber)
                .execute(::verficationResult, ::showError)
        }
    }

    /**
     * The response body is ignored; any successful response counts as accepted.
     */
    private fun verficationResult(result: ResponseBody) {
        waitForResponse = false
        verificationObserver.postValue(true)
    }

    private fun showError(error: Throwable) {
        waitForResponse = false
        errorHost.showError(error)
    }
}
