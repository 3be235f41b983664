/*
 * Shows a web page inside the app in a WebViewFragment, with an optional footer where the user
 * accepts terms before the screen closes. The URL comes from the launching intent's data URI,
 * which webActivityIntent sets, and two recognised URIs are swapped for pages built in code. When
 * the acceptance flag is set, ticking the checkbox enables the button, the button asks
 * VerifyTermsViewModel to verify, and a true result from its LiveData ends the activity with
 * RESULT_OK.
 */
package com.welvenex.webwrapper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.welvenex.common.util.Constants
import com.welvenex.common.util.HelperFunctions
import welvenex.common.extensions.show
import welvenex.common.extensions.updateStatusBar
import welvenex.common.ui.ScreenInsetHost
import welvenex.common.ui.withTopInset
import welvenex.core.analytics.EventLogger
import welvenex.core.analytics.ScreenTracker
import welvenex.core.apis.Qualifiers
import okhttp3.HttpUrl
import org.jetbrains.anko.topPadding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class WebActivity : AppCompatActivity(R.layout.activity_web), ScreenInsetHost {
    override var insetTop: Int? = null
    override var insetBottom: Int? = null

    private var paddingHolder: View? = null
    private var url: String? = null
    private var toolbar: Toolbar? = null

    private var screenName: String? = null

    private val mViewModel by viewModel<VerifyTermsViewModel>()
    private val eventLogger: EventLogger by inject()
    private val beproudBaseUrl: HttpUrl by inject(Qualifiers.BEPROUD)
    private val screenTracker:ScreenTracker by inject()

    private var webFragment: WebViewFragment? = null

    private var showTermsConditionAcceptance = false

    override fun onCreate(savedInstanceState: Bundle?) {
        updateStatusBar()
        super.onCreate(savedInstanceState)

        toolbar = findViewById(R.id.toolbar)
        // Pads the holder's top by the inset value that withTopInset passes in, so content sits
        // below that inset.
        paddingHolder = findViewById<View>(R.id.paddingHolder)?.also { holder ->
            withTopInset(holder) { holder.topPadding = it }
        }

        toolbar?.let { tb ->
            setSupportActionBar(tb)
            tb.setNavigationOnClickListener {
                // EXIT_TYPE=UP lets the caller tell the toolbar's up arrow apart from a system
                // back press, which returns RESULT_CANCELED without this extra.
                val resultIntent = Intent().apply {
                    putExtra(EXIT_TYPE, UP)
                }
                setResult(Activity.RESULT_CANCELED, resultIntent)
                finish()
            }
        }

        val faq = "eh://app.myespressohouse.com/faq"
        var customSize: Int? = null
        // Known in-app links are mapped to their web pages; any other URI is loaded as is
        intent.data?.run {
            val stringUri: String = toString()
            when {
                stringUri == faq -> {
                    url = getFaqUrl()
                    screenName = "Faq"
                }
                stringUri == Constants.Intents.MEMBERSHIP_TERMS.uri -> {
                    url = getMembershipTermsUrl()
                    screenName = if (intent.getBooleanExtra(IS_FROM_SUBSCRIPTION, false)) "Subscription Terms & Conditions" else "Membership Terms"
                    // Only the membership terms page gets a custom text size; the dimension is in
                    // pixels and toInt drops the fraction.
                    customSize = resources.getDimension(R.dimen.web_view_text_size).toInt()
                }
                else -> url = stringUri
            }
        }
        showTermsConditionAcceptance = intent.getBooleanExtra(SHOW_TERMS_CONDITIONS_ACCEPTANCE, false)

        url?.also {
            // After a configuration change the fragment manager already holds the tagged fragment,
            // so it is reused rather than added a second time.
            webFragment = supportFragmentManager.findFragmentByTag(WebViewFragment.TAG) as? WebViewFragment
                ?: WebViewFragment.newInstance(it, customSize).also { fragment ->
                    supportFragmentManager.beginTransaction().add(R.id.fragmentHolder, fragment, WebViewFragment.TAG).commit()
                }
        }?: run {
            // finish() does not return, so the rest of onCreate still runs when there is no URL.
            finish()
        }

        if (showTermsConditionAcceptance) {
            // Only a true value closes the screen; false leaves the acceptance footer open.
            mViewModel.verificationObserver.observe(this, Observer { isSuccess ->
                if (isSuccess) {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            })

            val constraintLayoutTerms: ConstraintLayout = findViewById(R.id.clAcceptTerms)
            val termsCheckBox: CheckBox = findViewById(R.id.termsCheckBox)
            val actionButton: AppCompatButton = findViewById(R.id.actionButton)

            constraintLayoutTerms.show()

            // The button's enabled state follows the checkbox on every click.
            termsCheckBox.setOnClickListener { actionButton.isEnabled = termsCheckBox.isChecked }

            actionButton.setOnClickListener {
                eventLogger.logEventTermsAccepted()
                mViewModel.sendVerificationCall()
            }
        }
    }

    /**
     * addPathSegments splits on '/', so three segments are appended to the injected base URL's
     * path.
     */
    private fun getMembershipTermsUrl(): String = beproudBaseUrl.newBuilder()
            .addPathSegments("api/TermsAndConditions/v1/latest")
            .build()
            .toString()

    private fun getFaqUrl(): String {
        val locale = HelperFunctions.getUserLanguage(this)
        // Picks a localized FAQ page by language code; any code not listed gets the English app
        // page.
        return when (locale) {
            "sv" -> "https://cafe-chain.example/amnen/app/"
            "nb" -> "https://no.cafe-chain.example/tema/app/"
            "fi" -> "https://fi.cafe-chain.example/aiheista/app/"
            "de" -> "https://de.cafe-chain.example/faq/"
            "da" -> "https://dk.cafe-chain.example/emne/app/"
            "en" -> "https://cafe-chain.example/amnen/in-english/"
            else -> "https://cafe-chain.example/englishapp/"
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, but only the FAQ and membership terms pages set screenName; other
        // URLs are not tracked.
        screenName?.also { screenTracker.trackScreen(this,it) }
    }

    companion object {
        var REQUEST_CODE = 7357
        const val EXIT_TYPE = "EXIT_TYPE"
        const val UP = "UP"
        const val IS_FROM_SUBSCRIPTION = "IS_FROM_SUBSCRIPTION"
    }
}

const val SHOW_TERMS_CONDITIONS_ACCEPTANCE = "SHOW_TERMS_CONDITIONS_ACCEPTANCE"

/**
 * Puts the page URL in the intent's data URI; the acceptance footer stays hidden unless
 * showTermsAndConditions is true.
 */
fun Context.webActivityIntent(url: String, showTermsAndConditions: Boolean = false) = Intent(this, WebActivity::class.java)
        .apply {
            data = Uri.parse(url)
            putExtra(SHOW_TERMS_CONDITIONS_ACCEPTANCE, showTermsAndConditions)
        }
