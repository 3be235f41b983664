/*
 * Shows the cookie consent screen with two choices: allow turns tracking on and closes, while
 * manage turns it off, opens the consent link and closes. Both choices set Facebook tracking
 * locally through the profile view model and send one member patch with two add operations. The
 * body text opens the cookie policy web page, and the toolbar close button only logs and finishes.
 * Errors routed through the base error host show an alert, and a 401 gets the authentication alert
 * instead of the generic one.
 */
package se.welvenex.app.activities.cookies

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.UnderlineSpan

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.welvenex.common.util.Constants
import com.welvenex.profile.viewmodel.ProfileViewModel
import com.welvenex.webwrapper.webActivityIntent

import welvenex.common.extensions.updateStatusBar
import welvenex.core.analytics.EventLogger
import welvenex.core.analytics.ScreenTracker
import welvenex.core.error.BaseErrorClass
import welvenex.core.error.BaseErrorHost
import welvenex.core.error.BaseErrorMapper
import welvenex.core.error.ErrorAlertFactory
import welvenex.core.usecases.member.PatchAddOp

import org.koin.android.ext.android.inject

import se.welvenex.app.R
import se.welvenex.app.databinding.ActivityAllowCookiesBinding

class AllowCookiesActivity : AppCompatActivity(R.layout.activity_allow_cookies), BaseErrorHost {

    private val profileViewModel: ProfileViewModel by inject()
    private val screenTracker: ScreenTracker by inject()
    private val errorAlertFactory: ErrorAlertFactory by inject()
    private val eventLogger: EventLogger by inject()
    override val baseErrorMapper: BaseErrorMapper by inject()
    private lateinit var binding: ActivityAllowCookiesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        updateStatusBar()
        super.onCreate(savedInstanceState)

        binding = ActivityAllowCookiesBinding.inflate(layoutInflater)
        val view = binding.root
        // Setting the binding's root replaces the content inflated from the constructor's layout,
        // so the binding and findViewById refer to the same views.
        setContentView(view)

        setupButtons()
        buildCookiesPolicyClickableText()

        // With ?.apply, the toolbar setup is skipped when no view with this id exists.
        findViewById<Toolbar>(R.id.toolbar)?.apply {
            setNavigationIcon(R.drawable.ic_close_black_24dp)
            setTitle(R.string.cookie_consent_screen_title)
            setNavigationOnClickListener {
                eventLogger.logCloseCookieConsentScreen()
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        screenTracker.trackScreen(this)
    }

    private fun setupButtons() {
        binding.btnAllowCookies.setupButton {
            eventLogger.logAllowCookieConsent()
            toggleFacebookAndGoogleTracking("true")
            finish()
        }
        binding.btnManagePreferences.setupButton {
            eventLogger.logManageCookieConsent()
            toggleFacebookAndGoogleTracking("false")
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(Constants.ProfileIntents.CONSENT.uri)))
            finish()
        }
    }

    /**
     * Underlines the term 'cookie policy' so it looks clickable
     */
    private fun buildCookiesPolicyClickableText() {
        val textPartOne = "${getString(R.string.consent_cookies_policy_body_1)} "
        val cookiePolicyText = "${getString(R.string.consent_cookies_policy)} "

        val ssb = SpannableStringBuilder().apply {
            append(textPartOne)
            append(cookiePolicyText)
            // The span is set before part three is appended, and it ends at length minus one to
            // leave out the policy text's trailing space. For example, with a 10-character part
            // one and "cookie policy " at 14 characters, the length is 24, so the underline covers
            // 10 to 23, which is exactly the words.
            setSpan(UnderlineSpan(), textPartOne.length, length - 1, 0)
            append(getString(R.string.consent_cookies_policy_body_3))
        }

        binding.txtBodySub.apply {
            text = ssb
            // The whole text view takes the click, not only the underlined words.
            setOnClickListener {
                startActivity(
                    this@AllowCookiesActivity.webActivityIntent(
                        "https://coffee-chain.example/cookie-policy/"
                    )
                )
            }
        }
    }

    /**
     * The flag is passed as a string because it is the PatchAddOp value. toBoolean turns "true"
     * into true and any other text, including "false", into false for the local setting.
     */
    private fun toggleFacebookAndGoogleTracking(isAllow: String) {
        profileViewModel.setFacebookTracking(isAllow.toBoolean())
        profileViewModel.patchMember(
            PatchAddOp(isAllow, "allowFacebookTracking"),
            PatchAddOp(isAllow, "allowGoogleAnalyticsTracking")
        )
    }

    companion object {
        fun getIntent(ctx: Context) = Intent(ctx, AllowCookiesActivity::class.java)
    }

    override fun showBaseError(error: BaseErrorClass) {
        if (error.errorCode == 401)
            errorAlertFactory.simpleAuthenticationAlert(this).show()
        else
            errorAlertFactory.simpleAlert(this, error).show()
    }
}
