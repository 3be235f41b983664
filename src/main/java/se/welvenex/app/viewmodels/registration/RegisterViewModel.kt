/*
 * Registers a phone number and then requests an SMS. A proof of work is solved over a timestamped
 * challenge string and sent with the registration request. On success the registration id, shared
 * secret and chosen country code are saved to prefs. A second proof of work, over the returned
 * registration id at the difficulty the server gives, comes before the SMS request. Results reach
 * the UI through two LiveData flags. startSMSPowThread and sendSMS must run only after
 * registrationResult, because registrationResponse is lateinit.
 */
package se.welvenex.app.viewmodels.registration

import android.net.Uri

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.welvenex.common.error.ErrorHost
import com.google.firebase.crashlytics.FirebaseCrashlytics

import welvenex.core.EhBuildConfig
import welvenex.core.analytics.EventLogger
import welvenex.core.prefs.EhPrefs
import welvenex.core.usecases.register.RegisterNumberUseCase
import welvenex.core.usecases.register.RegisterRequestModel
import welvenex.core.usecases.register.RegisterResponseModel
import welvenex.core.usecases.register.RequestSmsUseCase

import java.text.SimpleDateFormat
import java.util.Calendar

import okhttp3.ResponseBody

import se.welvenex.app.threads.pow.ProofOfWork
import se.welvenex.app.utils.MudcakeEncyptor

class RegisterViewModel(
    private val prefs: EhPrefs,
    private val buildConfig: EhBuildConfig,
    private val errorHost: ErrorHost,
    private val eventLogger: EventLogger
) : ViewModel() {

    var registrationObserver: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Starts at false so observers get a value at once, while registrationObserver has no value
     * until a registration succeeds.
     */
    var smsObserver: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }
    lateinit var registrationResponse: RegisterResponseModel
    lateinit var smsResponse: ResponseBody
    var userSelectedCountryCode: String? = null
    var userSelectedCountryName: String? = null

    /**
     * Passes true to the country-selection event where registrationResult passes false, and sends
     * Crashlytics a new Exception built only from the throwable's message.
     */
    private fun showErrorForRegistration(throwable: Throwable) {
        if (userSelectedCountryName?.isNotEmpty() == true) {
            eventLogger.logCountrySelectionDoneByUser(
                    userSelectedCountryCode ?: "",
                    true
            )
        }
        FirebaseCrashlytics.getInstance().recordException(Exception(throwable.message))
        errorHost.showError(throwable)
    }

    private fun showError(throwable: Throwable) {
        errorHost.showError(throwable)
    }

    /**
     * Keeps the country values for event logging in both result paths. SSSSSS formats the
     * milliseconds zero-padded to six digits, so 42 ms becomes "000042". The same currentTime goes
     * into both the challenge and the request.
     */
    fun getProofOfWorkAndSendRegistrationCall(msisdn: String, countryCode: String, oldCoffeecard: String, selectedCountry: String, dynamicLinkUri: Uri? = null, preferredLanguage: String? = null) {
        userSelectedCountryCode = countryCode
        userSelectedCountryName = selectedCountry
        val calendar = Calendar.getInstance()
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSSSS")
        val currentTime = sdf.format(calendar.time)
        // Challenge input for the proof of work that accompanies the registration request
        val powString = "androidPhone_${buildConfig.DEVICE_ID
                ?: prefs.DEVICEID}_${msisdn}_${countryCode}_${buildConfig.VERSION_CODE}_${currentTime}"
        // An empty card number is passed through unchanged; any other value is encrypted together
        // with the msisdn.
        val oldCoffeeCardEncrypted = if (oldCoffeecard != "") MudcakeEncyptor.encryptCfccn(oldCoffeecard, msisdn) else oldCoffeecard
        // The device id falls back to prefs, and the !! throws a NullPointerException if both
        // sources are null.
        val registerRequestModel = RegisterRequestModel(dynamicLinkUri.toString(), "androidPhone",
                buildConfig.DEVICE_ID ?: prefs.DEVICEID!!, msisdn, countryCode, buildConfig.VERSION_CODE, "123", currentTime, preferredLanguage, "", oldCoffeeCardEncrypted)

        // Difficulty is fixed at 3 here. The solved string is written into the request before
        // sending, and sending happens only when a result arrives.
        ProofOfWork.createProof(powString, 3)
                .subscribe { result, throwable ->
                    if (result != null) {
                        registerRequestModel.pow = result.solvedString
                        sendRegistrationCall(registerRequestModel)
                    }
                }
    }

    fun sendRegistrationCall(input: RegisterRequestModel) {

        RegisterNumberUseCase(input).execute(::registrationResult, ::showErrorForRegistration)
    }

    /**
     * setValue notifies active observers immediately, so they run before the prefs writes below.
     */
    fun registrationResult(result: RegisterResponseModel) {
        if (userSelectedCountryName?.isNotEmpty() == true) {
            eventLogger.logCountrySelectionDoneByUser(
                    userSelectedCountryCode ?: "",
                    false
            )
        }
        registrationResponse = result
        registrationObserver.value = true
        prefs.MEMBERREGISTRATIONID = result.memberRegistrationId
        prefs.SHAREDSECRET = result.sharedSecret
        prefs.USER_SELECTED_COUNTRY_CODE = userSelectedCountryCode
    }

    fun requestSmsResult(result: ResponseBody) {
        smsObserver.value = true
        smsResponse = result
    }

    /**
     * Uses the id and difficulty from the stored registration response, so it needs a completed
     * registration.
     */
    fun startSMSPowThread() {
        ProofOfWork.createProof(registrationResponse.memberRegistrationId, registrationResponse.powDifficulty)
                .subscribe { result, throwable ->
                    if (result != null) {
                        sendSMS(result.solvedString)
                    }
                }
    }

    fun sendSMS(pow: String) {
        // Failures go only to errorHost, with no event logging or Crashlytics record.
        RequestSmsUseCase(registrationResponse.memberRegistrationId, pow).execute(::requestSmsResult, ::showError)
    }
}
