/*
 * Sends the terms acceptance for the stored member number and reports the outcome: success posts
 * true to verificationObserver, failure goes to the error host. A pending flag ignores repeat
 * calls until either callback has run.
 */
package se.welvenex.app.viewmodels.registration

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welvenex.common.error.ErrorHost
import welvenex.core.prefs.EhPrefs
import welvenex.core.usecases.register.AcceptTermsUseCase
import okhttp3.ResponseBody

class VerifyTermsViewModel(private val errorHost: ErrorHost, private val prefs: EhPrefs) : ViewModel() {

    /**
     * Set once a request is sent; both callbacks clear it so a later call can send again.
     */
    private var waitForResponse: Boolean = false
    var verificationObserver: MutableLiveData<Boolean> = MutableLiveData()


    fun sendVerificationCall() {
        if (!waitForResponse) {
            // A member number must already be stored in prefs before this is called.
            val memberNumber: String = prefs.memberNumber!!
            val acceptTermsUseCase = AcceptTermsUseCase(memberNumber)
            acceptTermsUseCase.execute(this::verficationResult, this::showError)
            waitForResponse = true
        }

    }

    private fun verficationResult(result: ResponseBody) {
        waitForResponse = false
        verificationObserver.postValue(true)
    }

    private fun showError(error: Throwable) {
        waitForResponse = false
        errorHost.showError(error)
    }
}
