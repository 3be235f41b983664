/*
 * Shows a terms screen that the user accepts before a verification call is sent. A splash overlay
 * animates away on first display and animates back before the screen closes. Ticking the checkbox
 * enables the action button, and pressing it logs acceptance and asks the view model to send the
 * call. When the view model's observed value turns true, the screen sets RESULT_OK and runs the
 * closing animation. The terms label is built from two string resources with separate colour
 * spans, and tapping it opens the membership terms.
 */
package se.welvenex.app.activities.registration

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.welvenex.common.util.Constants
import com.welvenex.webwrapper.VerifyTermsViewModel
import welvenex.common.extensions.circularHide
import welvenex.common.extensions.circularShow
import welvenex.common.extensions.hide
import welvenex.common.extensions.updateStatusBar
import welvenex.core.analytics.EventLogger
import welvenex.core.analytics.FacebookLogger
import welvenex.core.analytics.ScreenTracker
import welvenex.core.prefs.EhPrefs
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.welvenex.app.R
import se.welvenex.app.databinding.ActivityVerifyTermsBinding

class VerifyTermsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityVerifyTermsBinding

    companion object {
        var REQUEST_CODE = 1357
    }

    private val mViewModel by viewModel<VerifyTermsViewModel>()

    private val screenTracker by inject<ScreenTracker>()
    private val eventLogger by inject<EventLogger>()
    private val facebookLogger by inject<FacebookLogger>()
    private val ehPrefs by inject<EhPrefs>()

    /**
     * Status bar handling runs before super.onCreate, and the status bar colour is then set to
     * white from resources.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        updateStatusBar()
        super.onCreate(savedInstanceState)

        window.statusBarColor = ContextCompat.getColor(this, R.color.white)

        binding = ActivityVerifyTermsBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // Only a true value finishes the screen with RESULT_OK; a false value is ignored and the
        // screen stays open.
        mViewModel.verificationObserver.observe(this) { verified ->
            if (verified) {
                setResult(Activity.RESULT_OK)
                circularFinish()
            }
        }

        binding.termsCheckBox.setOnCheckedChangeListener { _, isChecked ->
            binding.actionButton.isEnabled = isChecked
        }

        // The outcome is not handled here: it arrives through verificationObserver above.
        binding.actionButton.setOnClickListener {
            eventLogger.logEventTermsAccepted()
            mViewModel.sendVerificationCall()
        }

        // Reveal the screen from the splash only on first creation, not after recreation
        if (savedInstanceState == null) {
            val vto = binding.splashLayout.splash.viewTreeObserver
            // addOnGlobalLayoutListener throws on an observer that is no longer alive, so this
            // check guards the registration.
            if (vto.isAlive) {
                vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // The listener removes itself on the first layout pass, so the hide
                        // animation runs once, after the splash has its size; the observer is
                        // fetched again because the captured one may have been replaced.
                        binding.splashLayout.splash.viewTreeObserver
                            .removeOnGlobalLayoutListener(this)
                        binding.splashLayout.splash.circularHide()
                    }
                })
            }
        } else {
            // After recreation the splash is hidden at once, with no animation.
            binding.splashLayout.splash.hide()
        }
        // This runs on every creation, recreation included, for as long as the preference reports
        // a non-existing user.
        if (!ehPrefs.isExistingUser) {
            eventLogger.logEventEhFirstOpen()
            facebookLogger.logEventEhFirstOpen()
            facebookLogger.logEventCompleteRegistration()
        }
        createSpannableLabelForTermAndCondition()
    }

    override fun onResume() {
        super.onResume()
        // Tracking happens on each resume, not just once per creation.
        screenTracker.trackScreen(this)
    }

    /**
     * Back skips the default finish and plays the same closing animation; no result is set on this
     * path.
     */
    override fun onBackPressed() {
        circularFinish()
    }

    private fun circularFinish() {
        binding.splashLayout.splash.circularShow()
        // The 500 ms delay lets the circular reveal play before the activity closes.
        binding.splashLayout.splash.postDelayed({
            finish()
        }, 500)
    }

    private fun createSpannableLabelForTermAndCondition() {
        val colorRedSpan: ForegroundColorSpan = ForegroundColorSpan(
            Color.WHITE
        )
        val colorBlackSpan = ForegroundColorSpan(
            ContextCompat.getColor(this, R.color.white)
        )

        // For example, a 10-character part1 and a 5-character part2 give a 16-character label: the
        // first colour span covers 0 to 10 and the second covers 10 to 16.
        val labelString: String = getString(R.string.signup_country_selection_terms_text_part1) + " " +
            getString(R.string.signup_country_selection_terms_text_part2)

        val spannableLabel: SpannableString =
            SpannableString(labelString)

        spannableLabel.setSpan(
            colorRedSpan,
            0,
            getString(R.string.signup_country_selection_terms_text_part1).length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableLabel.setSpan(
            colorBlackSpan,
            getString(R.string.signup_country_selection_terms_text_part1).length,
            labelString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val uSpan:UnderlineSpan = UnderlineSpan()

        // Starting at part1's length plus one skips the joining space, so in the example above
        // only 11 to 16 is underlined.
        spannableLabel.setSpan(
            uSpan,
            getString(R.string.signup_country_selection_terms_text_part1).length + 1,
            labelString.length,
            0
        )

        binding.tvTermAndConditions.text = spannableLabel
        // The whole label, not only its underlined part, opens the membership terms URI with
        // ACTION_VIEW.
        binding.tvTermAndConditions.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(Constants.Intents.MEMBERSHIP_TERMS.uri)
                )
            )
        }
    }
}
