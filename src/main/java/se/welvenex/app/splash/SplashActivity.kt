/*
 * Runs the launch screen. It gathers incoming links from the launch intent, Firebase dynamic links
 * and Facebook app links, then on each resume settles a device id and starts the view model's
 * startup flow. On success it refreshes the barcode widget, informs a connected wearable and opens
 * the main screen with the collected links. Failures are routed by exception type to the update,
 * registration or terms screens, or to an error panel offering retry, logout and, in developer
 * mode, a backend picker. A cancelled child screen closes the whole task.
 */
package se.welvenex.app.splash

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.core.content.ContextCompat

import bolts.AppLinks

import com.welvenex.common.ui.EhDialog
import com.welvenex.common.util.Constants
import com.welvenex.common.util.LoginUtils
import com.welvenex.events.EventViewModel
import com.welvenex.feature_widget.BarCodeWidget
import com.welvenex.profile.developersettings.SelectBackendFragment
import com.welvenex.webwrapper.SHOW_TERMS_CONDITIONS_ACCEPTANCE
import com.welvenex.webwrapper.WebActivity
import com.facebook.FacebookSdk
import com.facebook.applinks.AppLinkData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.jakewharton.processphoenix.ProcessPhoenix
import com.patloew.rxlocation.RxLocation
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import welvenex.common.extensions.hide
import welvenex.common.extensions.show
import welvenex.core.EhBuildConfig
import welvenex.core.analytics.ScreenTracker
import welvenex.core.location.lastLocationIfPermitted
import welvenex.core.prefs.EhPrefs
import welvenex.core.rx.ignoreDisposable

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.UUID

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import se.welvenex.app.R
import se.welvenex.app.activities.mainActivityIntent
import se.welvenex.app.activities.registration.RegisterActivity
import se.welvenex.app.activities.registration.registerActivityIntent
import se.welvenex.app.activities.registration.VerifyTermsActivity
import se.welvenex.app.activities.registration.verifyTermsActivityIntent
import se.welvenex.app.databinding.ActivitySplashBinding
import se.welvenex.app.update.UpdateActivity
import se.welvenex.app.update.updateActivityIntent

import timber.log.Timber

class SplashActivity : AppCompatActivity() {
    private val splashViewModel: SplashViewModel by viewModel()

    private lateinit var binding: ActivitySplashBinding

    var anim: Animation? = null
    /**
     * The three link fields are filled asynchronously and read once by onFlowComplete, so a link
     * that arrives after that point is not forwarded.
     */
    private var deepLinkUri: Uri? = null
    private var dynamicLinkUri: Uri? = null
    private var facebookDeepLinkUri: Uri? = null
    /**
     * Limits screen tracking to one call per activity instance, since onResume repeats whenever a
     * child screen returns.
     */
    private var isScreenTracked: Boolean = false
    private val buildConfig: EhBuildConfig by inject()
    private val prefs: EhPrefs by inject()
    private val eventViewModel: EventViewModel by inject()
    private val rxLocation: RxLocation by inject()
    private val screenTracker: ScreenTracker by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        window.statusBarColor = ContextCompat.getColor(this, R.color.trans)
        super.onCreate(savedInstanceState)

        anim = AnimationUtils.loadAnimation(applicationContext, R.anim.zoomin_out)

        // A second launch into an existing task just closes. Android then skips onResume, so the
        // uninitialized binding is never touched.
        if (!isTaskRoot) {
            finish()
            return
        }

        binding = ActivitySplashBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        // The deleted-account logout runs before links are read and before onResume starts the
        // startup flow.
        checkUserHasDeletedAccount()
        listenForDynamicLinks()
        checkIntent()
        binding.appVersion.text = buildConfig.VERSION_NAME
        initializeFacebookSdk()
        checkUserLocation()
    }

    /**
     * Reuses a stored id; otherwise it reads ANDROID_ID on the io scheduler. A null ANDROID_ID
     * makes fromCallable fail, and the error branch then stores a random UUID unless an id already
     * exists. startUpTasks runs only after this step finishes, whatever its outcome.
     */
    private fun generateDeviceId() {
        Single.fromCallable<String> {
            if (prefs.DEVICEID.isNullOrBlank()) {
                Settings.Secure.getString(
                    contentResolver,
                    Settings.Secure.ANDROID_ID
                )
            } else {
                prefs.DEVICEID
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { deviceId: String?, throwable: Throwable? ->
                if (throwable == null) {
                    prefs.DEVICEID = deviceId
                } else if (prefs.DEVICEID.isNullOrBlank()) {
                    prefs.DEVICEID = UUID.randomUUID().toString()
                }
                startUpTasks()
            }.ignoreDisposable()
    }

    /**
     * The flag is cleared first so the account-deletion logout happens on only one launch.
     */
    private fun checkUserHasDeletedAccount() {
        if (prefs.USER_DELETED_ACCOUNT_SUCCESS == true) {
            prefs.USER_DELETED_ACCOUNT_SUCCESS = false
            LoginUtils.logoutForDeleteAccount()
        }
    }

    override fun onResume() {
        super.onResume()
        // The whole startup runs again on every resume, including after a child screen returns a
        // result.
        generateDeviceId()
        if (!isScreenTracked) {
            screenTracker.trackScreen(this)
            isScreenTracked = true
        }
    }

    /**
     * Prefers an app link carried by the launch intent. Without one, it asks the Facebook SDK for
     * a deferred link, whose callback fills facebookDeepLinkUri later.
     */
    private fun initializeFacebookSdk() {
        FacebookSdk.setAutoInitEnabled(true)
        FacebookSdk.fullyInitialize()
        AppLinks.getTargetUrlFromInboundIntent(this, intent)?.let {
            facebookDeepLinkUri = it
        } ?: kotlin.run {
            AppLinkData.fetchDeferredAppLinkData(this) { appLink: AppLinkData? ->
                facebookDeepLinkUri = appLink?.targetUri
            }
        }
    }

    /**
     * Stores the last known position as latitude and longitude strings. Failures are only logged,
     * and the subscription ends at ON_DESTROY.
     */
    private fun checkUserLocation() {
        rxLocation.lastLocationIfPermitted(this)
            .`as`(
                AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(
                        this,
                        Lifecycle.Event.ON_DESTROY
                    )
                )
            )
            .subscribe({ location ->
                prefs.USER_LOCATION_WHEN_STARTED_APP_LAT = location.latitude.toString()
                prefs.USER_LOCATION_WHEN_STARTED_APP_LONG = location.longitude.toString()
            }, { Timber.e(it) })
    }

    /**
     * Resets the screen to its loading state, since retry and every resume call this again. Both
     * subscriptions use the default AutoDispose scope. Because they are subscribed while resumed,
     * they are disposed at onPause, and the next resume restarts them.
     */
    private fun startUpTasks() {
        startAnimation()
        binding.splashLayout.errorTitle.hide()
        binding.splashLayout.errorText.hide()
        binding.splashLayout.errorTryAgain.hide()
        binding.splashLayout.errorLogout.hide()
        binding.splashLayout.splashBarcodeView.hide()
        binding.btnBackendPicker.hide()
        // A fallback that shows the member barcode while login is slow.
        splashViewModel.showBarcodeIfLoginTakesLongerTime()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable<Any>(AndroidLifecycleScopeProvider.from(this)))
            .subscribe {
                showBarCodeForScan()
            }

        // Completion opens the main screen; any error goes through handleError.
        splashViewModel.startUpTasks()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable<Any>(AndroidLifecycleScopeProvider.from(this)))
            .subscribe({ onFlowComplete() }, { handleError(it) })
    }

    private fun showBarCodeForScan() {
        binding.splashLayout.errorTitle.text = getString(R.string.login_waiting_description_text)
        binding.splashLayout.errorTitle.show()
        // The barcode data is the member number with a ":member" suffix, so 1234 becomes
        // "1234:member".
        prefs.memberNumber?.let {
            binding.splashLayout.splashBarcodeView.setData(
                number = it + ":member",
                pinCode = null,
                isFikaShopEnabled = false
            )
        }
        binding.splashLayout.splashBarcodeView.visibility =
            if (prefs.memberNumber == null) View.GONE else View.VISIBLE
    }

    /**
     * Maps startup failures to the next screen. Results from the screens started here come back
     * through onActivityResult, and the following onResume reruns startup.
     */
    fun handleError(remoteError: Throwable) {
        if (remoteError is NeedsUpdateException) {
            val intent = updateActivityIntent(remoteError.updateArgs)
            startActivityForResult(intent, UpdateActivity.REQUEST_CODE)
        } else if (remoteError is UserNotLoggedInException) {
            updateWidget()
            // Registration receives any dynamic link received so far.
            val registerActivityIntent = registerActivityIntent(dynamicLinkUri)
            startActivityForResult(
                registerActivityIntent,
                RegisterActivity.REQUEST_CODE
            )
        } else if (remoteError is NeedsAcceptTosException) {
            // A known member gets the membership terms page through an ACTION_VIEW intent flagged
            // for acceptance. Without a member number, the registration terms screen opens
            // instead.
            if (prefs.memberNumber != null) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(Constants.Intents.MEMBERSHIP_TERMS.uri)).apply {
                    putExtra(SHOW_TERMS_CONDITIONS_ACCEPTANCE, true)
                }
                startActivityForResult(Intent(intent), WebActivity.REQUEST_CODE)
            } else {
                startActivityForResult(
                    verifyTermsActivityIntent(),
                    VerifyTermsActivity.REQUEST_CODE
                )
            }
        } else {
            when (remoteError) {
                is MandatoryAPICallException -> {
                    Timber.e(remoteError)
                    runOnUiThread { showError() }
                }
                else -> {
                    Timber.e(remoteError)
                    // Only non-debug builds report the error, with its message wrapped in
                    // SplashScreenUnknownIssueException.
                    if (!buildConfig.DEBUG) {
                        FirebaseCrashlytics.getInstance()
                            .recordException(SplashScreenUnknownIssueException("Message: " + remoteError.message))
                    }
                    runOnUiThread {
                        showError()
                    }
                }
            }
        }
    }

    /**
     * Sends the stored wearable member number, or an empty string when none is stored. It then
     * opens the main screen with all three links and finishes, so pressing back does not return to
     * the splash.
     */
    private fun onFlowComplete() {
        updateWidget()
        if (Constants.isWearableDeviceWithAppInConnectionRange()) {
            splashViewModel.sendMemberNumberToWearable(
                this,
                prefs.WEARABLE_MEMBERNUMBER ?: ""
            )
        }
        startActivity(
            mainActivityIntent(
                deepLinkUri,
                dynamicLinkUri,
                facebookDeepLinkUri
            )
        )
        finish()
    }

    /**
     * A received dynamic link is kept for registration and the main screen, and is also saved as
     * LATEST_DEEP_LINK. Both listeners are scoped to this activity.
     */
    private fun listenForDynamicLinks() {
        Firebase.dynamicLinks
            .getDynamicLink(intent)
            .addOnSuccessListener(this) { pendingDynamicLinkData ->
                dynamicLinkUri = pendingDynamicLinkData?.link
                dynamicLinkUri?.let {
                    prefs.LATEST_DEEP_LINK = it.toString()
                }
            }
            .addOnFailureListener(this) { e -> Timber.e(e, "getDynamicLink: onFailure") }
    }

    private fun checkIntent() {
        val action: String? = intent?.action
        val data: Uri? = intent?.data

        // Only ACTION_VIEW intents that carry data count as deep links.
        if (Intent.ACTION_VIEW == action && data != null) {
            // Links containing "/rc" in any letter case are kept only when their host matches the
            // one expected for the current backend. For example, a test-host link while on
            // production is dropped with a toast. All other links are kept unchanged.
            if(data.toString().contains("/rc", true)) {
                val host = if(prefs.isOnProd) "app.brewapp.example" else "test.brewapp.example"
                if(data.host == host) {
                    deepLinkUri = data
                } else {
                    Timber.v("incorrect link for currently selected backend")
                    Toast.makeText(this, "App link does not match currently selected backend. Ignoring.", Toast.LENGTH_LONG).show()
                }
            } else {
                deepLinkUri = data
            }
        }
    }

    /**
     * Broadcasts an update request to every BarCodeWidget instance so each one redraws.
     */
    private fun updateWidget() {
        val intent = Intent(this, BarCodeWidget::class.java)
        intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        val appWidgetManager = AppWidgetManager.getInstance(application)
        val ids = appWidgetManager?.getAppWidgetIds(ComponentName(application, BarCodeWidget::class.java))
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
        sendBroadcast(intent)
    }

    /**
     * Confirming deletes all stored events first, then logs out, clears the wearable's member
     * number and restarts the process.
     */
    private fun showLogoutDialog() {
        EhDialog.createDialog(
            this,
            null,
            null,
            getString(R.string.settings_logout_dialog_title),
            null,
            getString(R.string.settings_logout_dialog_text),
            null,
            null,
            null,
            null,
            null,
            getString(R.string.general_yes_text),
            DialogInterface.OnClickListener { _, _ ->
                val completable = eventViewModel.deleteAllEvents().ignoreElement()
                completable
                    .`as`(AutoDispose.autoDisposable<Any>(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe {
                        LoginUtils.logout()
                        if (Constants.isWearableDeviceWithAppInConnectionRange()) {
                            splashViewModel.sendMemberNumberToWearable(this, "")
                        }
                        ProcessPhoenix.triggerRebirth(this)
                    }
            },
            getString(R.string.general_no_text),
            null,
            null,
            null,
            null
        ).show()
    }

    /**
     * A cancelled update, registration or terms screen closes every activity in the task. Other
     * results fall through, and startup reruns on resume.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_CANCELED) {
            finishAffinity()
        } else
            super.onActivityResult(requestCode, resultCode, data)
    }

    private fun showError() {
        // Retry starts again from the device-id step, which leads back into startUpTasks.
        binding.splashLayout.errorTryAgain.setOnClickListener { generateDeviceId() }
        // The logout handler is attached only for a known member; the button is also hidden
        // further down when no member is stored.
        if (prefs.memberNumber != null) {
            binding.splashLayout.errorLogout.setOnClickListener { showLogoutDialog() }
        }

        prefs.memberNumber?.let {
            binding.splashLayout.splashBarcodeView.setData(
                number = it + ":member",
                pinCode = null,
                isFikaShopEnabled = false
            )
        }

        // In developer mode, tapping the bottom text opens the backend picker. The button is
        // labelled with the stored backend's name, or PROD when no entry matches.
        if(prefs.DEVELOPER_MODE == true) {
            binding.bottomTextHolder.setOnClickListener {
                SelectBackendFragment()
                    .show(supportFragmentManager, "select_backend")
            }
            binding.btnBackendPicker.text = Constants.Backends.values()
                .find { it.url == prefs.CURRENT_BACKEND }
                ?.name ?: Constants.Backends.PROD.name
        }
        stopAnimation()


        binding.splashLayout.errorTitle.text = getString(R.string.dialog_general_error_title)
        binding.splashLayout.errorTitle.show()
        binding.splashLayout.errorText.show()
        binding.splashLayout.errorTryAgain.show()

        binding.splashLayout.errorLogout.visibility = if(prefs.memberNumber == null) View.GONE else View.VISIBLE
        binding.splashLayout.splashBarcodeView.visibility = if(prefs.memberNumber == null) View.GONE else View.VISIBLE

        binding.btnBackendPicker.visibility = if (prefs.DEVELOPER_MODE != true) View.GONE else View.VISIBLE
    }

    /**
     * Start animation
     */
    private fun startAnimation() {
        anim?.run {
            binding.splashLayout.logo.startAnimation(this)
        }
    }

    /**
     * Stop animation
     */
    private fun stopAnimation() {
        anim?.run {
            cancel()
        }
        binding.splashLayout.logo.clearAnimation()
    }
}

/**
 * Builds an explicit intent for the splash screen.
 */
fun Context.splashActivityIntent(): Intent {
  return Intent(this, SplashActivity::class.java)
}
