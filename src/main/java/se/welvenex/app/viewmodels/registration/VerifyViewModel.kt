/*
 * Confirms the SMS code against the registration id that RegisterViewModel saved. A non-blank
 * response is passed with the code to LoginUtils.login before onSuccess, and a blank response or a
 * failure calls onError.
 */
package se.welvenex.app.viewmodels.registration

import androidx.lifecycle.ViewModel

import welvenex.core.prefs.EhPrefs
import welvenex.core.usecases.register.RequestVerifyUseCase

import com.welvenex.common.util.LoginUtils

class VerifyViewModel(
        private val prefs: EhPrefs
) : ViewModel() {
    fun sendVerifyCall(verifyCode: String, onSuccess: () -> Unit, onError: () -> Unit ) {
        // The !! throws if no registration id was stored.
        val memberRegId = prefs.MEMBERREGISTRATIONID!!
        RequestVerifyUseCase(memberRegId, verifyCode).execute(
                {
                    if (it.isNotBlank()) {
                        LoginUtils.login(verifyCode, it)
                        onSuccess()
                    }
                    else onError()
                },
                { onError() })

    }
}
