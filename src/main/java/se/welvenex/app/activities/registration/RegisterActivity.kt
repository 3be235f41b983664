/*
 * Collects a phone number and country and passes them to RegisterViewModel, which runs the
 * registration and SMS steps before VerifyActivity opens. A text watcher enables the action button
 * for valid numbers and, until a country is fixed, infers the country from the number. The bottom
 * sheet or a stored home country fixes it through isCountrySelectedByUser. register reads
 * selectedCountryNameWithItsCode, which onCreate sets before any click can happen. A splash view
 * is revealed and hidden around the screen's life, and repeated taps on the version label can
 * unlock developer mode and restart the process.
 */
package se.welvenex.app.activities.registration

import android.annotation.SuppressLint
import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.common.error.ErrorHost
import com.welvenex.common.ui.EhDialog
import com.welvenex.common.util.Constants
import com.welvenex.common.util.CountryNameWithItsCode
import com.welvenex.common.util.HelperFunctions
import com.welvenex.common.util.NoCountryCodeException
import com.welvenex.delegates.adapter.EhDelegatesAdapter
import com.welvenex.feature_widget.BarCodeWidget
import com.welvenex.profile.developersettings.SelectBackendFragment
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.HintRequest
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jakewharton.processphoenix.ProcessPhoenix
import com.jakewharton.rxbinding2.view.RxView
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.autoDispose
import welvenex.common.extensions.circularHide
import welvenex.common.extensions.circularShow
import welvenex.common.extensions.hide
import welvenex.common.extensions.show
import welvenex.common.extensions.updateStatusBar
import welvenex.common.ui.ScreenInsetHost
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.core.EhBuildConfig
import welvenex.core.analytics.ScreenTracker
import welvenex.core.error.BaseErrorClass
import welvenex.core.error.BaseErrorHost
import welvenex.core.error.BaseErrorMapper
import welvenex.core.error.ErrorAlertFactory
import welvenex.core.livedata.observeNonNull
import welvenex.core.prefs.EhPrefs
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.welvenex.app.R
import se.welvenex.app.activities.registration.delegate.CountrySelectionDelegate
import se.welvenex.app.activities.registration.delegate.CountrySelectionItem
import se.welvenex.app.databinding.ActivityRegisterBinding
import se.welvenex.app.utils.DevModeHelper
import se.welvenex.app.viewmodels.registration.RegisterViewModel
import java.util.concurrent.TimeUnit

class RegisterActivity : AppCompatActivity(), BaseErrorHost, ScreenInsetHost {

    companion object {
        /**
         * Request code passed to startIntentSenderForResult for the phone-number hint picker and
         * matched again in onActivityResult.
         */
        const val CREDENTIAL_PICKER_REQUEST = 1465
        const val REQUEST_CODE = 1632
    }

    override var insetTop: Int? = null
    override var insetBottom: Int? = null
    /**
     * Turns throwables into BaseErrorClass values, both for shared errors and for the local
     * failures in register.
     */
    override val baseErrorMapper by inject<BaseErrorMapper>()

    private val errorAlertFactory by inject<ErrorAlertFactory>()

    private val errorHost by inject<ErrorHost>()

    private val buildConfig by inject<EhBuildConfig>()

    private val prefs by inject<EhPrefs>()

    private lateinit var binding: ActivityRegisterBinding

    private val viewModel by viewModel<RegisterViewModel>()

    /**
     * Becomes true when the user picks a country in the bottom sheet or when a stored home country
     * exists. Once true, typing no longer re-detects the country, and register sends the country
     * name instead of an empty string.
     */
    internal var isCountrySelectedByUser = false

    /**
     * Not saved in the instance state, so a recreated activity tracks the screen again on its
     * first onResume.
     */
    private var isScreenTracked = false

    private val screenTracker by inject<ScreenTracker>()

    /**
     * Assigned during onCreate through showAccountDeletionMessageIfRequired, so it is initialised
     * before register can read it.
     */
    private lateinit var selectedCountryNameWithItsCode: CountryNameWithItsCode

    /**
     * Shared error handler fed from errorHost. It hides the loading overlay first so no spinner is
     * left behind the alert. A 401 code gets the dedicated authentication alert, and every other
     * code gets a generic alert with an OK button.
     */
    override fun showBaseError(error: BaseErrorClass) {

        binding.loadingHolder.visibility = View.INVISIBLE

        if (error.errorCode == 401) {
            errorAlertFactory.simpleAuthenticationAlert(this).show()
        } else {
            errorAlertFactory.simpleAlert(
                this,
                error,
                getString(R.string.general_ok_text)
            ).show()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate.
        updateStatusBar()
        super.onCreate(savedInstanceState)
        binding = ActivityRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.statusBarColor = ContextCompat.getColor(this, R.color.white)

        // Every error posted to the shared ErrorHost while this activity observes it ends up in
        // showBaseError.
        errorHost.errorSingleLiveEvent.observeNonNull(this, ::showBaseError)

        binding.appVersion.text = buildConfig.VERSION_NAME

        setupDeveloperModeViews()

        // Re-evaluated on every edit, so the button state always matches the current text.
        binding.phoneNumberEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // The button is enabled only for non-blank text that HelperFunctions accepts as a
            // valid phone number. For example, an empty field or a field holding only spaces
            // disables it without calling the validator.
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                binding.actionButton.isEnabled = when {
                    text.isNullOrBlank() -> false
                    else -> HelperFunctions.isValidPhoneNumber(this@RegisterActivity, text.toString())
                }
                // The flag and number are re-read on each valid edit, so the flag keeps following
                // the number until the user or a stored home country fixes the choice.
                if (binding.actionButton.isEnabled && !isCountrySelectedByUser) showCountryDetails(
                    phoneNumber = text.toString()
                )

                // count is the number of characters inserted by this change. The hint trigger
                // therefore reappears after a deletion or a clear (count 0) and hides after typing
                // one digit (count 1).
                binding.click.isVisible = count == 0
            }
        })

        // Lets the keyboard's Go key submit, but only when the same validity check has enabled the
        // button. Returning false leaves the action to default handling.
        binding.phoneNumberEditText.setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener when (actionId) {
                EditorInfo.IME_ACTION_GO -> {
                    if (binding.actionButton.isEnabled) {
                        register()
                        true
                    } else {
                        false
                    }
                }
                else -> false
            }
        }

        // A successful registration call starts the SMS step in the view model, and its outcome
        // arrives through smsObserver below.
        viewModel.registrationObserver.observe(this, Observer { success ->
            if (success) {
                viewModel.startSMSPowThread()
            }
        })

        viewModel.smsObserver.observe(this, Observer { success ->
            if (success) {
                // VerifyActivity.REQUEST_CODE is matched in onActivityResult to finish this screen once
                // verification returns RESULT_OK.
                startActivityForResult(verifyActivityIntent(), VerifyActivity.REQUEST_CODE)
            }
            // Runs on both success and failure. Clearing the text fires the watcher with count 0,
            // which disables the action button and shows the hint trigger again.
            binding.phoneNumberEditText.text?.clear()
            binding.loadingHolder.visibility = View.INVISIBLE
        })

        binding.actionButton.setOnClickListener {
            register()
        }

        // The splash animation runs only on a fresh start; after a configuration change or restore
        // the splash is hidden straight away.
        if (savedInstanceState == null) {
            val viewTreeObserver = binding.splashLayout.splash.viewTreeObserver
            if (viewTreeObserver.isAlive) {
                // Waits for the first layout pass before calling circularHide, and removes itself
                // first so the hide runs only once.
                viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        binding.splashLayout.splash.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        binding.splashLayout.splash.circularHide()
                    }
                })
            }
        } else {
            binding.splashLayout.splash.hide()
        }

        // Tapping this view opens the system phone-number hint picker.
        binding.click.setOnClickListener {
            askForPhoneNumber()
        }
        showAccountDeletionMessageIfRequired()
    }

    /**
     * Besides the one-time deletion toast, this also wires the country selector and shows the
     * initial country, so onCreate relies on it to initialise selectedCountryNameWithItsCode.
     */
    private fun showAccountDeletionMessageIfRequired() {
        if (prefs.SHOW_ACCOUNT_DELETE_MESSAGE == true) {
            // The preference is cleared before the toast is posted, so the message appears once
            // even if the screen is recreated within the 500 ms delay.
            prefs.SHOW_ACCOUNT_DELETE_MESSAGE = false
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    Toast.makeText(
                        this@RegisterActivity,
                        getString(R.string.profile_delete_account_success_toast_message),
                        Toast.LENGTH_LONG
                    ).show()
                },
                500
            )
        }
        /**
         * By default, showing the country resolved by getCountryNameWithItsCode.
         *
         * If user explicitly selects another country then its details should be
         * shown.
         * */
        binding.viewCountrySelection.setOnClickListener {
            SelectCountryDrawerSheetDialog.newInstance()
                .setOnCompletedCallback(object : SelectCountryDrawerSheetDialog.Callback {
                    override fun onClick(countryNameWithItsCode: CountryNameWithItsCode) {
                        isCountrySelectedByUser = true
                        showCountryFlagWithItsDetails(countryNameWithItsCode)
                    }
                })
                .show(supportFragmentManager, SelectCountryDrawerSheetDialog.TAG)
        }

        binding.viewCountrySelection.show()
        showCountryFlagWithItsDetails(
            getCountryNameWithItsCode()
        )
    }

    /**
     * A stored home country wins. The flag is set before the lookup, so it stays true even when
     * getCountryAndCode returns null and the fallback from
     * HelperFunctions.getCountryNameWithItsCodeByCode is used.
     */
    private fun getCountryNameWithItsCode(): CountryNameWithItsCode {

        val userHomeCountryCode = prefs.USER_HOME_COUNTRY_CODE
        if (userHomeCountryCode != null) {
            isCountrySelectedByUser = true
            HelperFunctions.getCountryAndCode(
                countryCode = userHomeCountryCode,
                context = this
            )?.let { return it }
        }

        return HelperFunctions.getCountryNameWithItsCodeByCode(this)
    }

    /**
     * Single place that updates the stored selection and the flag view. The label shows
     * countryCode, while register sends actualCountryCode.
     */
    internal fun showCountryFlagWithItsDetails(countryNameWithItsCode: CountryNameWithItsCode) {
        selectedCountryNameWithItsCode = countryNameWithItsCode
        binding.ivCountryFlag.setImageDrawable(
            AppCompatResources.getDrawable(
                this,
                countryNameWithItsCode.countryFlagId
            )
        )
        binding.tvCountryCurrency.text = countryNameWithItsCode.countryCode
    }

    /**
     * Only called from the text watcher, for numbers that already passed validation.
     */
    private fun showCountryDetails(phoneNumber: String) {
        showCountryFlagWithItsDetails(
            HelperFunctions.getCountryNameWithItsCode(context = this, phoneNumber = phoneNumber)
        )
    }

    override fun onResume() {
        super.onResume()
        if (!isScreenTracked) {
            screenTracker.trackScreen(this)
            isScreenTracked = true
        }
    }

    /**
     * Shows the loading overlay first. Each failure path below must hide it again, because only
     * the view model observers hide it on success.
     */
    private fun register() {
        binding.loadingHolder.show()

        val phoneNumber = HelperFunctions.fixPhoneNumber(this, binding.phoneNumberEditText.text.toString())
        val cardId = HelperFunctions.getOldCoffeeCard(this)
        // A null result from fixPhoneNumber falls through to the run block, which shows a generic
        // error built from an empty Throwable.
        phoneNumber?.let {
            try {
                val countryCode: String = selectedCountryNameWithItsCode.actualCountryCode
                val countryName =
                    if (isCountrySelectedByUser) selectedCountryNameWithItsCode.countryName else ""
                // Optional link forwarded from the launching intent's extras; it is null when the
                // extra is absent.
                val dynamicLink: Uri? = intent?.extras?.getParcelable("extra_dynamic_link")
                viewModel.getProofOfWorkAndSendRegistrationCall(
                    msisdn = it,
                    countryCode = countryCode,
                    oldCoffeecard = cardId,
                    selectedCountry = countryName,
                    dynamicLinkUri = dynamicLink,
                    preferredLanguage = HelperFunctions.getUserLanguage(this)
                )
            } catch (e: NoCountryCodeException) {
                // A NoCountryCodeException thrown inside the try is logged to Crashlytics, then
                // shown as a mapped alert with the overlay hidden.
                FirebaseCrashlytics.getInstance().recordException(Exception(e.message))
                binding.loadingHolder.visibility = View.INVISIBLE
                errorAlertFactory.simpleAlert(
                    this,
                    baseErrorMapper.toBaseError(e)
                ).show()
            }
        } ?: run {
            binding.loadingHolder.visibility = View.INVISIBLE
            errorAlertFactory.simpleAlert(
                this,
                baseErrorMapper.toBaseError(Throwable())
            ).show()
        }

    }

    @SuppressLint("SetTextI18n")
    private fun setupDeveloperModeViews() {
        // A null preference counts as disabled.
        val developerModeEnabled = prefs.DEVELOPER_MODE == true
        if (developerModeEnabled) {
            binding.btnBackendPicker.show()

            binding.bottomTextHolder.setOnClickListener {
                SelectBackendFragment().show(supportFragmentManager, "select_backend")
            }
            // Labels the picker with the name of the backend whose url matches CURRENT_BACKEND,
            // falling back to PROD's name when none matches.
            binding.btnBackendPicker.text = Constants.Backends.values().firstOrNull {
                it.url == prefs.CURRENT_BACKEND
            }?.name ?: Constants.Backends.PROD.name
        } else {
            // Clicks on the version label are grouped into consecutive two-second windows, and a
            // window with more than five taps opens the dialog. Six taps inside one window open
            // it, but six taps split three and three across two windows do not.
            RxView.clicks(binding.appVersion)
                .publish { it.buffer(2L, TimeUnit.SECONDS) }
                .filter { it.size > 5 }
                .observeOn(AndroidSchedulers.mainThread())
                .autoDispose(AndroidLifecycleScopeProvider.from(this))
                .subscribe(
                    {
                        // Declared before assignment so the OK listener can reach the dialog and
                        // look up its input field.
                        var dialog: AlertDialog? = null
                        dialog = EhDialog.createDevModeDialog(
                            this,
                            getString(R.string.dev_mode_dialog_title),
                            getString(R.string.dev_mode_dialog_text),
                            getString(R.string.general_ok_text), DialogInterface.OnClickListener { _, _ ->
                                val textInputEditText =
                                    dialog?.findViewById<TextInputEditText>(
                                        R.id.textInputEditText
                                    )
                                val text = textInputEditText?.text?.toString() ?: ""
                                // The typed text must equal the value from
                                // DevModeHelper.getModeValue. A missing field compares as an empty
                                // string, and a mismatch simply closes the dialog.
                                if (text == DevModeHelper.getModeValue(
                                        this
                                    )
                                ) {
                                    Toast.makeText(
                                        this,
                                        getString(R.string.dev_mode_enabled),
                                        Toast.LENGTH_LONG
                                    ).show()
                                    prefs.DEVELOPER_MODE = true
                                    // Restarts the whole process three seconds after saving the
                                    // flag, so the next launch reads DEVELOPER_MODE as true and
                                    // takes the other branch above.
                                    Handler(Looper.getMainLooper()).postDelayed(
                                        { ProcessPhoenix.triggerRebirth(this) },
                                        3000
                                    )
                                }
                            },
                            getString(R.string.general_cancel_text),
                            { dialogInterface, _ ->
                                dialogInterface.dismiss()
                            })
                        dialog.show()
                    },
                    { }
                )
        }
    }

    /**
     * Hides the keyboard, then waits 250 ms before launching the hint picker through the
     * Credentials client.
     */
    private fun askForPhoneNumber() {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
            binding.phoneNumberEditText.windowToken,
            0
        )
        binding.phoneNumberEditText.postDelayed({
            val hintRequest =
                HintRequest.Builder()
                    .setPhoneNumberIdentifierSupported(true)
                    .build()
            try {
                startIntentSenderForResult(
                    Credentials.getClient(this).getHintPickerIntent(hintRequest).intentSender,
                    CREDENTIAL_PICKER_REQUEST, null,
                    0,
                    0,
                    0
                )
            } catch (e: Exception) {
                // Any failure to start the picker falls back to focusing the field and showing the
                // keyboard.
                focusOnEditText()
            }
        }, 250)
    }

    /**
     * Posts with a 250 ms delay, then requests focus and asks the input method manager to show the
     * keyboard for the phone field.
     */
    private fun focusOnEditText() {
        binding.phoneNumberEditText.postDelayed({
            binding.phoneNumberEditText.requestFocus()
            binding.phoneNumberEditText.requestFocusFromTouch()
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
                binding.phoneNumberEditText,
                0
            )
        }, 250)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            // A picked credential's id is written into the field, which runs the text watcher and
            // its validation. A cancelled or empty result focuses the field for manual entry.
            requestCode == CREDENTIAL_PICKER_REQUEST -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val credential =
                        data.getParcelableExtra<Credential?>(Credential.EXTRA_KEY)
                    val cred = credential?.id
                    binding.phoneNumberEditText.setText(cred)
                } else {
                    focusOnEditText()
                }
            }
            // A successful verification refreshes the widget, passes the result code back to this
            // activity's caller, and closes the screen with the splash animation. Other
            // verification results go to super.
            requestCode == VerifyActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK -> {
                updateWidget()
                setResult(resultCode)
                circularFinish()
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * Broadcasts ACTION_APPWIDGET_UPDATE with the ids of every placed BarCodeWidget. If
     * getInstance yields null, the id extra is null.
     */
    private fun updateWidget() {
        val intent = Intent(this, BarCodeWidget::class.java)
        intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        val appWidgetIds = AppWidgetManager.getInstance(application)
            ?.getAppWidgetIds(ComponentName(application, BarCodeWidget::class.java))
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds)
        sendBroadcast(intent)
    }

    /**
     * super.onBackPressed is not called; finishing goes through the same animated path as a
     * successful verification.
     */
    override fun onBackPressed() {
        circularFinish()
    }

    /**
     * Reveals the splash and calls finish 500 ms later, giving circularShow that time before the
     * activity closes.
     */
    private fun circularFinish() {
        val splash = binding.splashLayout.splash
        splash.circularShow()
        splash.postDelayed({
            finish()
        }, 500)
    }

    /**
     * Bottom sheet listing all countries from HelperFunctions; a tap dismisses the sheet and
     * reports the chosen country through Callback.
     */
    class SelectCountryDrawerSheetDialog : BottomSheetDialogFragment(),
        AdapterDelegateAction.Callback {

        private val adapter by inject<EhDelegatesAdapter>()

        /**
         * Set only through setOnCompletedCallback and held in this instance's field; the safe call
         * in onAction makes a missing callback a no-op.
         */
        private var completedCallback: Callback? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? =
            inflater.inflate(R.layout.view_country_list, container, false)


        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // The adapter comes from Koin and gets its delegate and action callback here, before
            // the RecyclerView is attached and items are set.
            adapter.addDelegates(CountrySelectionDelegate(this))
            adapter.setActionCallback(this)
            view.findViewById<RecyclerView>(R.id.rvCountryList).run {
                this.adapter = this@SelectCountryDrawerSheetDialog.adapter as RecyclerView.Adapter<*>
            }

            populateViews()
            // Opens the sheet fully expanded, using the standard design_bottom_sheet container.
            dialog?.setOnShowListener { dialog ->
                val bottomSheetDialog: BottomSheetDialog = dialog as BottomSheetDialog
                val bottomSheet =
                    bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                val behavior: BottomSheetBehavior<FrameLayout> =
                    BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }

        }

        /**
         * Wraps each country from HelperFunctions in a CountrySelectionItem in list order, then
         * hands the full list to the adapter in one call.
         */
        private fun populateViews() {
            val items = mutableListOf<AdapterDelegateItem>()
            HelperFunctions.getListOfCountryWithItsCode(requireContext()).forEach {
                items.add(
                    CountrySelectionItem(it)
                )
            }

            adapter.setItems(items)
        }

        /**
         * Only ClickAction is handled, and other actions are ignored. The sheet is dismissed
         * before the selection is reported.
         */
        override fun onAction(action: AdapterDelegateAction) {
            if (action is CountrySelectionDelegate.Action.ClickAction) {
                dismiss()
                completedCallback?.onClick(action.item.countryNameWithItsCode)
            }
        }

        companion object {
            const val TAG = "SelectCountryDrawerSheetDialog"

            @JvmStatic
            internal fun newInstance(): SelectCountryDrawerSheetDialog {
                return SelectCountryDrawerSheetDialog()
            }
        }

        /**
         * Returns this so the call can be chained between newInstance and show.
         */
        internal fun setOnCompletedCallback(callback: Callback): SelectCountryDrawerSheetDialog {
            this.completedCallback = callback

            return this
        }

        interface Callback {
            fun onClick(countryNameWithItsCode: CountryNameWithItsCode)
        }
    }

}
