/*
 * Runs payment card registration in a web page. The profile view model supplies the page URL,
 * which is loaded into the web view wrapper, and this activity acts as that wrapper's URL, error
 * and progress callback. A responseCode=OK redirect triggers an events fetch and, once page
 * progress reaches 50, a check for payment events. The first verified or failed event then ends
 * the activity with a result, or shows an error. A responseCode=Cancel redirect makes the activity
 * finish once progress passes 80, and intent: or bankid links are handed to a BankID app when one
 * is installed.
 */
package com.welvenex.profile.payment

import android.app.Activity
import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import android.view.View
import com.welvenex.common.ui.EhDialog
import com.welvenex.common.util.BankIdHandler
import com.welvenex.events.EventViewModel
import com.welvenex.profile.R
import com.welvenex.profile.viewmodel.ProfileViewModel
import com.welvenex.webwrapper.WebViewWrapper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.autoDispose
import welvenex.common.extensions.updateStatusBar
import welvenex.common.ui.ScreenInsetHost
import welvenex.common.ui.withTopInset
import welvenex.core.livedata.LceResource
import welvenex.core.livedata.observeNonNull
import welvenex.core.repositories.MemberRepo
import org.jetbrains.anko.topPadding
import org.koin.android.ext.android.inject

class CardRegistrationActivity : AppCompatActivity(R.layout.activity_card_registration),
    WebViewWrapper.OnUrlCallback, WebViewWrapper.OnErrorCallback,
    WebViewWrapper.OnProgressChangedCallback, ScreenInsetHost {

    private var toolbar: Toolbar? = null
    private lateinit var loaderDialog: AlertDialog
    private val memberRepo: MemberRepo by inject()
    private val eventViewModel: EventViewModel by inject()
    private val profileViewModel: ProfileViewModel by inject()

    private var paddingHolder: View? = null
    private var webViewWrapper: WebViewWrapper? = null

    /**
     * Inset values required by ScreenInsetHost; the top inset feeds the padding set in onCreate.
     */
    override var insetTop: Int? = null
    override var insetBottom: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        updateStatusBar()
        super.onCreate(savedInstanceState)
        toolbar = findViewById(R.id.toolbar)
        paddingHolder = findViewById(R.id.paddingHolder)
        webViewWrapper = findViewById(R.id.webViewWrapper)

        // Pushes the content below the status bar by using the top inset as the padding holder's
        // top padding.
        paddingHolder?.let { holder -> withTopInset(holder) { holder.topPadding = it } }

        toolbar?.apply {
            setSupportActionBar(this)
            // The toolbar's navigation button always leaves with RESULT_CANCELED.
            setNavigationOnClickListener {
                setResult(RESULT_CANCELED)
                finish()
            }
        }
        setTitle(R.string.title_register_paymentcard)
        loaderDialog = EhDialog.createLoaderDialog(this)

        // React to the first payment card event and clear the handled events
        eventViewModel.observeEvents(
            EventViewModel.EventType.PAYMENT_CARD_REGISTRATION_FAILED,
            EventViewModel.EventType.PAYMENT_CARD_VERIFIED
        )
            .filter { it.isNotEmpty() }
            .map { events -> events[0] }
            .autoDispose(AndroidLifecycleScopeProvider.from(this@CardRegistrationActivity))
            .subscribe { event ->
                eventViewModel.deleteAll(
                    EventViewModel.EventType.PAYMENT_CARD_REGISTRATION_FAILED,
                    EventViewModel.EventType.PAYMENT_CARD_VERIFIED
                ).autoDispose(AndroidLifecycleScopeProvider.from(this))
                    .subscribe()

                // Only the first event of a non-empty batch is handled. A verified event refreshes
                // the member and finishes with RESULT_OK. A failed event logs a non-fatal
                // exception, refreshes the member and sets RESULT_CANCELED, but it leaves the
                // activity open behind the error dialog, whose OK button finishes it.
                when {
                    event.eventName == EventViewModel.EventType.PAYMENT_CARD_VERIFIED.type -> {
                        memberRepo.fetchMember()
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                    event.eventName == EventViewModel.EventType.PAYMENT_CARD_REGISTRATION_FAILED.type -> {
                        FirebaseCrashlytics.getInstance()
                            .recordException(Exception("Card registration failed"))
                        memberRepo.fetchMember()
                        setResult(Activity.RESULT_CANCELED)
                        showError()
                    }
                }
            }

        // Loading is ignored, a URL result starts the web flow, and an error result shows the
        // generic error dialog.
        profileViewModel.cardResponseUrlObserver.observeNonNull(this) { result ->

            when (result) {
                is LceResource.Loading -> return@observeNonNull
                is LceResource.Content -> loadUrl(result.data)
                is LceResource.Error -> showError()
            }
        }
        // Starts the URL request; its result arrives through the observer registered just above.
        profileViewModel.fetchCardUrl()
    }

    override fun onDestroy() {
        // loaderDialog is created in onCreate; it is cancelled here only if it is still on screen.
        if (loaderDialog.isShowing) {
            loaderDialog.cancel()
        }
        super.onDestroy()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        setResult(Activity.RESULT_CANCELED)
    }

    /**
     * Set by onError so that showPending shows no pending dialog after a web error.
     */
    private var hasFailedAlready: Boolean = false
    /**
     * Set by a Cancel redirect and read in onProgressChanged to close the screen once the page has
     * mostly loaded.
     */
    private var actionCancelled: Boolean = false

    /**
     * Registers all three callbacks before loading, so the first redirect and progress updates
     * already reach this activity.
     */
    private fun loadUrl(url: String) {
        webViewWrapper?.apply {
            setOnUrlCallback(this@CardRegistrationActivity)
            setOnErrorCallback(this@CardRegistrationActivity)
            setOnProgressChangedCallback(this@CardRegistrationActivity)
            loadUrl(url)
        }
    }

    /**
     * Any web error marks the flow as failed, hides the loader and shows the generic error dialog.
     */
    override fun onError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
        hasFailedAlready = true
        loaderDialog.dismiss()
        showError()
    }

    private fun showPending() {
        if (hasFailedAlready || (isFinishing && isDestroyed)) {
            return
        }
        loaderDialog.dismiss()
        EhDialog.createDialog(this,
            title = getString(com.welvenex.common.R.string.card_registration_pending_title),
            subtitle = getString(com.welvenex.common.R.string.card_registration_pending_text),
            positiveActionButtonClickListener = { _, _ ->
                setResult(Activity.RESULT_CANCELED)
                finish()
            },
            positiveActionButtonText = getString(com.welvenex.common.R.string.general_ok_text)
        ).apply {
            // Non-cancellable, so the OK button is the only way out, and it finishes with
            // RESULT_CANCELED.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }.show()
    }

    private fun showError() {
        // The dialog is skipped only when the activity is both finishing and destroyed, the same
        // guard used in showPending.
        if (!isFinishing || !isDestroyed) {
            EhDialog.createDialog(this,
                title = getString(R.string.dialog_general_error_title),
                subtitle = getString(R.string.dialog_general_error_text),
                positiveActionButtonClickListener = { _, _ ->
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                },
                positiveActionButtonText = getString(R.string.general_ok_text)
            ).apply {
                setCancelable(false)
                setCanceledOnTouchOutside(false)
            }.show()
        }
    }

    /**
     * This dialog has no click listener, so closing it leaves the activity and web page as they
     * were.
     */
    private fun showBankIdError() {
        if (!isFinishing || !isDestroyed) {
            EhDialog.createDialog(this,
                title = getString(R.string.dialog_bankid_error_title),
                subtitle = getString(R.string.dialog_bankid_error_message),
                positiveActionButtonText = getString(R.string.general_ok_text)
            ).show()
        }
    }

    /**
     * A true result stops the wrapper from following the URL, while false lets navigation
     * continue. Cancel is tested before OK, so a URL containing both is treated as a cancel.
     * Matching ignores case, so "responseCode=ok" also counts as OK.
     */
    override fun handleUrlRedirect(url: String): Boolean {
        if (isFinishing && isDestroyed) return false
        return when {
            url.contains("responseCode=Cancel", ignoreCase = true) -> {
                actionCancelled = true
                false
            }
            url.contains("responseCode=OK", ignoreCase = true) -> {
                eventViewModel.eventsRepo.fetchEvents()
                    .autoDispose(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))
                    .subscribe()
                // Read by onProgressChanged, which starts checking for payment events after this
                // point.
                responseCodeOkTriggered = true
                loaderDialog.show()
                false
            }
            // An intent: link is not used as given; BankID is started with a fixed bankid URI
            // instead.
            url.startsWith("intent:", ignoreCase = true) -> {
                if (BankIdHandler.isBankIdInstalled(this)) {
                    BankIdHandler.startBankId(this, "bankid:///?redirect=null")
                } else {
                    showBankIdError()
                }
                true // Prevent the URL change
            }
            url.startsWith("bankid", ignoreCase = true) -> {

                if (BankIdHandler.isBankIdInstalled(this)) {
                    BankIdHandler.startBankId(this, url)
                } else {
                    showBankIdError()
                }
                true // Prevent the URL change
            }
            else -> false
        }
    }

    private var responseCodeOkTriggered = false
    /**
     * The cancel branch wins when both flags are set. For example, progress 85 after a Cancel
     * redirect finishes the activity, while progress 60 after an OK redirect calls
     * checkForPaymentEvents. That check repeats on every later update of 50 or more while the flag
     * stays set.
     */
    override fun onProgressChanged(progress: Int) {
        when {
            progress > 80 && actionCancelled -> {
                setResult(RESULT_CANCELED)
                finish()
            }
            responseCodeOkTriggered && progress >= 50 -> {
                eventViewModel.checkForPaymentEvents()
            }
        }
    }

    companion object {
        var DEFAULT_REQUEST_CODE = 1576
    }
}
