/*
 * Drives the registration step where the user enters an SMS verification code and sends it through
 * VerifyViewModel. In onCreate a receiver for SMS Retriever broadcasts is registered and the user
 * consent flow is started. A successful broadcast launches the consent screen, and its result in
 * onActivityResult puts the first run of digits from the SMS into the input field. Typing into
 * that field enables the action button, which triggers sendCode. On success the activity logs a
 * sign-in, sets RESULT_OK and finishes behind a circular splash reveal, while shared errors from
 * ErrorHost are routed to showBaseError.
 */
package se.welvenex.app.activities.registration

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import com.welvenex.common.error.ErrorHost
import com.welvenex.common.ui.EhDialog
import com.welvenex.common.util.HelperFunctions
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import welvenex.common.extensions.circularShow
import welvenex.common.extensions.hide
import welvenex.common.extensions.show
import welvenex.common.extensions.updateStatusBar
import welvenex.common.ui.ScreenInsetHost
import welvenex.core.analytics.EventLogger
import welvenex.core.analytics.ScreenTracker
import welvenex.core.error.BaseErrorClass
import welvenex.core.error.BaseErrorHost
import welvenex.core.error.BaseErrorMapper
import welvenex.core.error.ErrorAlertFactory
import welvenex.core.livedata.observeNonNull
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.welvenex.app.R
import se.welvenex.app.databinding.ActivityVerifyBinding
import se.welvenex.app.viewmodels.registration.VerifyViewModel

class VerifyActivity : AppCompatActivity(), BaseErrorHost, ScreenInsetHost {

    companion object {
        const val REQUEST_CODE = 1471
        /**
         * The same request code is passed when the consent intent is launched and matched in
         * onActivityResult, so the two must stay equal.
         */
        const val SMS_CONSENT_REQUEST = 1276
    }

    private lateinit var binding: ActivityVerifyBinding

    override var insetTop: Int? = null

    override var insetBottom: Int? = null

    override val baseErrorMapper: BaseErrorMapper by inject()

    private val errorAlertFactory: ErrorAlertFactory by inject()

    private val errorHost: ErrorHost by inject()

    private val mViewModel: VerifyViewModel by viewModel()

    private val screenTracker: ScreenTracker by inject()

    private val eventLogger: EventLogger by inject()

    /**
     * Only the SUCCESS status is acted on; any other status code falls through the when and is
     * ignored.
     */
    private val smsVerificationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                val extras = intent.extras!!
                val smsRetrieverStatus = extras[SmsRetriever.EXTRA_STATUS] as Status
                when (smsRetrieverStatus.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        // Get consent intent
                        val consentIntent = extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                        if (consentIntent != null) {
                            try {
                                // The user's choice on the consent screen comes back through
                                // onActivityResult under SMS_CONSENT_REQUEST.
                                this@VerifyActivity.startActivityForResult(consentIntent, SMS_CONSENT_REQUEST)
                            } catch (e: ActivityNotFoundException) {
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Hides the loading overlay first so the alert is not covered, then shows the authentication
     * alert for code 401 and a generic alert with an OK button for every other code.
     */
    override fun showBaseError(error: BaseErrorClass) {
        binding.loadingHolder.visibility = View.INVISIBLE
        if (error.errorCode == 401) {
            errorAlertFactory.simpleAuthenticationAlert(this).show()
        } else {
            errorAlertFactory
                .simpleAlert(this, error, getString(R.string.general_ok_text))
                .show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        updateStatusBar()

        super.onCreate(savedInstanceState)
        window.statusBarColor = ContextCompat.getColor(this, R.color.white)
        binding = ActivityVerifyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Observing with this activity as lifecycle owner ties delivery of shared errors to this
        // screen's lifecycle.
        errorHost.errorSingleLiveEvent.observeNonNull(this, ::showBaseError)

        // The splash starts hidden and is shown again only by circularFinish once verification
        // succeeds.
        binding.splashLayout.splash.hide()

        // Subscribe to text changes
        binding.activationCodeEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A null, empty or whitespace-only text disables the button, so a blank code
                // cannot be sent from the button.
                binding.actionButton.isEnabled = s?.isNotBlank() ?: false
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // not in use
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // not in use
            }
        })

        binding.actionButton.setOnClickListener {
            sendCode()
        }

        // The Go key sends only when the button is enabled, which applies the same blank check as
        // the button; returning false in other cases leaves the key to default handling.
        binding.activationCodeEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                if (binding.actionButton.isEnabled) {
                    sendCode()
                    return@setOnEditorActionListener true
                }
            }
            return@setOnEditorActionListener false
        }

        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // Play services sends this broadcast, so the receiver is exported. Requiring
        // SmsRetriever.SEND_PERMISSION limits senders of this broadcast to holders of that
        // permission, so other apps cannot inject fake SMS results.
        ContextCompat.registerReceiver(this, smsVerificationReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null, ContextCompat.RECEIVER_EXPORTED)

        // Start the retriever for SMS messages
        SmsRetriever.getClient(this).startSmsUserConsent(null)
    }

    override fun onResume() {
        super.onResume()

        screenTracker.trackScreen(this)
    }

    override fun onDestroy() {
        // Balances the registration made in onCreate, so the receiver is registered once and
        // released once per activity instance.
        unregisterReceiver(smsVerificationReceiver)
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // A cancelled or declined consent, or a null result, leaves the field untouched so the
            // user can type the code by hand.
            SMS_CONSENT_REQUEST ->
                if (resultCode == Activity.RESULT_OK && data != null) {

                    // Get SMS message content
                    val message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)

                    // Extract one-time code from the message and put it into the input field
                    val verificationCode = ("\\d+".toRegex().find(message ?: ""))!!.value

                    // The code is the first digit run in the SMS: for "Your code is 4821, valid 10
                    // min" the regex yields 4821. Setting the text fires the TextWatcher, which
                    // enables the button, but the user still has to send the code.
                    binding.activationCodeEditText.setText(verificationCode)
                }
        }
    }

    /**
     * Shows the loading overlay, then passes the field text unchanged to the view model. Success
     * and failure are handled only through the two callbacks.
     */
    private fun sendCode() {
        binding.loadingHolder.show()

        mViewModel.sendVerifyCall(
            binding.activationCodeEditText.text.toString(),
            onSuccess = {
                // Log event
                val countryCode = HelperFunctions.getCountryCodeFromSimCard(applicationContext)
                eventLogger.logEventSignIn(countryCode)

                setResult(Activity.RESULT_OK)
                circularFinish()
            },
            onError = {
                binding.loadingHolder.visibility = View.INVISIBLE

                val alertDialog = EhDialog.createDialog(
                    ContextThemeWrapper(this, R.style.MainTheme),
                    title = getString(R.string.dialog_verification_code_error_title),
                    body = getString(R.string.dialog_verification_code_error_text),
                    negativeActionButtonText = getString(R.string.general_ok_text)
                )

                alertDialog.show()
            }
        )
    }

    /**
     * Plays the circular reveal of the splash, then posts finish 500 ms later on the splash view,
     * leaving time for the reveal to run before the activity closes.
     */
    private fun circularFinish() {
        binding.splashLayout.splash.circularShow()
        binding.splashLayout.splash.postDelayed({
            finish()
        }, 500)
    }
}
