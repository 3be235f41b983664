/*
 * Puts a user action behind device authentication and reports the result as an RxJava Completable.
 * authenticate first asks the KeyguardManager whether a lock is set, and an unsecured device
 * completes at once. On API 30 and later it shows a BiometricPrompt, and its callback turns each
 * outcome into completion or one of the nested Throwable types. On older versions it opens the
 * system confirm-credential screen through RxActivityResult and maps the result code the same way.
 */
package com.welvenex.common.util.authentication

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.os.Build

import androidx.annotation.RequiresApi
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.petarmarijanovic.rxactivityresult.RxActivityResult

import io.reactivex.Completable
import io.reactivex.CompletableEmitter

class AuthenticationHandler {
    /**
     * Raised when the credential screen returns a code other than OK or CANCELED, or when the
     * fragment has no activity on that path.
     */
    class AuthenticationFailedThrowable : Throwable()
    /**
     * Raised when the user backs out of either the credential screen or the prompt.
     */
    class UserCancelledThrowable : Throwable()
    class CancelledThrowable : Throwable()
    /**
     * Raised when the prompt reports that no biometrics are enrolled.
     */
    class NoBiometricsThrowable : Throwable()

    companion object {

        /**
         * The secure check runs right away, and requireContext throws if the fragment is not
         * attached. The older path takes only title and description, so subtitle,
         * deviceCredentialAllowed and confirmationRequired have no effect below API 30.
         */
        fun authenticate(
            fragment: Fragment,
            title: String? = null,
            subtitle: String? = null,
            description: String? = null,
            deviceCredentialAllowed: Boolean = true,
            confirmationRequired: Boolean = true
        ) = if (!isDeviceSecured(fragment)) Completable.complete()
            else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q)
                modernAuthCompletable(fragment, title, subtitle, description, deviceCredentialAllowed, confirmationRequired)
        else oldAuthCompletable(fragment, title, description)

        /**
         * A detached fragment gives an error Completable instead of throwing. Null texts are
         * passed to the intent as empty strings.
         */
        private fun oldAuthCompletable(fragment: Fragment, title: String?, description: String?) =
            fragment.activity?.let { activity ->
                RxActivityResult(activity).start(createIntent(activity, title.orEmpty(), description.orEmpty())).let{
                    // A throw inside map fails the Single, and fromSingle passes that failure on
                    // as the Completable's error. A normal return completes it.
                    Completable.fromSingle(it.map {activityResult ->
                        when (activityResult.resultCode) {
                            Activity.RESULT_OK -> {}
                            Activity.RESULT_CANCELED -> throw UserCancelledThrowable()
                            else -> throw AuthenticationFailedThrowable()
                        }
                    })
                }
            } ?: Completable.error(AuthenticationFailedThrowable())

        /**
         * This matches authenticate's SDK_INT > Q check, so the prompt path only runs on API 30
         * and later.
         */
        @RequiresApi(Build.VERSION_CODES.R)
        private fun modernAuthCompletable(
            fragment: Fragment,
            title: String? = null,
            subtitle: String? = null,
            description: String? = null,
            deviceCredentialAllowed: Boolean = true,
            confirmationRequired: Boolean = true
        ) =
            Completable.create { emitter ->
                BiometricPrompt(
                    fragment,
                    ContextCompat.getMainExecutor(fragment.requireContext()),
                    createCallback(emitter)
                ).authenticate(
                    createPromptInfo(
                        title,
                        subtitle,
                        description,
                        deviceCredentialAllowed,
                        confirmationRequired
                    )
                )
            }

        /**
         * Each subscription to the Completable.create block builds a new prompt and callback bound
         * to its own emitter.
         */
        private fun createCallback(emitter: CompletableEmitter) =
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    // Any code not listed here falls to the else branch and becomes a plain
                    // Throwable carrying the system message.
                    when (errorCode) {
                        BiometricPrompt.ERROR_NO_BIOMETRICS -> emitter.onError(NoBiometricsThrowable())

                        // no device credential or no biometric hardware: let the user through
                        BiometricPrompt.ERROR_NO_DEVICE_CREDENTIAL,
                        BiometricPrompt.ERROR_HW_NOT_PRESENT -> emitter.onComplete()

                        // cancelled by user
                        BiometricPrompt.ERROR_USER_CANCELED -> emitter.onError(UserCancelledThrowable())

                        // sys cancelled
                        BiometricPrompt.ERROR_CANCELED -> emitter.onError(CancelledThrowable())

                        else -> emitter.onError(Throwable(errString.toString()))
                    }
                }

                // onAuthenticationFailed is not overridden, so a rejected attempt does not end the
                // Completable. Only success or an error does.
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    emitter.onComplete()
                }
            }

        private fun createPromptInfo(
            title: String? = null,
            subtitle: String? = null,
            description: String? = null,
            deviceCredentialAllowed: Boolean = true,
            confirmationRequired: Boolean = true
        ) =
            BiometricPrompt.PromptInfo.Builder()
                .apply {
                    // A null text leaves that builder field unset.
                    title?.let { setTitle(it) }
                    subtitle?.let { setSubtitle(it) }
                    description?.let { setDescription(it) }
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                        setDeviceCredentialAllowed(deviceCredentialAllowed)
                    } else {
                        // The mask is BIOMETRIC_STRONG alone, or BIOMETRIC_STRONG or
                        // DEVICE_CREDENTIAL when credentials are allowed. For example, with
                        // deviceCredentialAllowed false the DEVICE_CREDENTIAL bit is 0, so only
                        // strong biometrics are accepted.
                        setAllowedAuthenticators(
                            BIOMETRIC_STRONG or
                                    (if (deviceCredentialAllowed) DEVICE_CREDENTIAL else 0)
                        )
                    }
                    setConfirmationRequired(confirmationRequired)
                }.build()

        /**
         * This is true when a PIN, pattern or password is set. A false result makes authenticate
         * succeed without prompting.
         */
        private fun isDeviceSecured(fragment: Fragment) =
            (fragment.requireContext()
                .getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager)
                .isDeviceSecure

        /**
         * This is only reached after isDeviceSecured returned true, so a lock exists when the
         * intent is created.
         */
        private fun createIntent(activity: FragmentActivity, title: String, message: String) =
            (activity.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager)
                .createConfirmDeviceCredentialIntent(title, message)
    }
}
