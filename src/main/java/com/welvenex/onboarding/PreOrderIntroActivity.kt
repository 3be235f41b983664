/*
 * Shows at most one slide, a notification prompt, with AppIntro's indicator and buttons turned
 * off, so the slide's own yes and no actions drive it through ActionCallback. Yes opens the system
 * notification settings for this app and finishes with RESULT_OK once that screen returns. No
 * finishes with RESULT_OK at once, and Back finishes with RESULT_CANCELED. The NOTIFICATION_PROMPT
 * extra decides whether the slide appears at all.
 */
package com.welvenex.onboarding

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.welvenex.onboarding.fragment.ActionFragment
import com.welvenex.onboarding.interfaces.ActionCallback
import com.github.appintro.AppIntro
import welvenex.core.prefs.EhPrefs
import org.koin.android.ext.android.inject

class PreOrderIntroActivity : AppIntro(), ActionCallback {

    companion object {
        var REQUEST_CODE = 4123
    }

    /**
     * onActivityResult matches this code to know that the user came back from the settings screen.
     */
    private val requestCodeNotificationSettings = 7612

    private val prefs: EhPrefs by inject()

    /**
     * Both this default and the extra's default are true, so an intent without the extra still
     * shows the prompt.
     */
    private var showNotificationPrompt: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        showNotificationPrompt = intent.getBooleanExtra("NOTIFICATION_PROMPT", true)

        setIndicatorColor(
            ContextCompat.getColor(this, R.color.dark_green),
            ContextCompat.getColor(this, R.color.light_grey)
        )
        setSeparatorColor(Color.TRANSPARENT)
        // With no indicator and no Next or Done buttons, the slide's actions and Back are the only
        // ways to leave.
        setIndicatorEnabled(false)
        setButtonsEnabled(false)

        // With the prompt off, no slide is added and the screen ends at once with RESULT_OK.
        if (showNotificationPrompt) {
            val message1 = getString(R.string.onboarding_screen_5_message)

            // The id "notification" must match the branches in positiveActionClicked and
            // negativeActionClicked.
            addSlide(
                ActionFragment.newInstance(
                    id = "notification",
                    message = message1,
                    positiveActionText = getString(R.string.onboarding_screen_5_button_text_yes),
                    negativeActionText = getString(R.string.onboarding_screen_5_button_text_no),
                    analyticsName = "Preorder Onboarding Notification",
                    imageResource = R.drawable.ic_onboarding_preorder_1
                )
            )
        } else {
            // Finishing here from onCreate means the intro is never shown to the user.
            done()
        }
    }

    /**
     * Called when the primary action in a slide is clicked.
     */
    override fun positiveActionClicked(fragment: ActionFragment) {
        // An id that matches no branch does nothing.
        when (fragment.id) {
            "notification" -> {
                openNotificationSettings()
            }
        }
    }

    /**
     * Called when the secondary action in a slide is clicked.
     */
    override fun negativeActionClicked(fragment: ActionFragment) {
        when (fragment.id) {
            "notification" -> {
                // Declining counts as completing the prompt, so it also returns RESULT_OK.
                done()
            }
        }
    }

    override fun onDonePressed(currentFragment: Fragment?) {
        super.onDonePressed(currentFragment)
        done()
    }

    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * This is the shared successful exit for decline, Done, the return from settings and the
     * no-prompt case.
     */
    private fun done() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun openNotificationSettings() {
        val intent = Intent()
        // API 26 and above use the public action and package extra. Older versions use the literal
        // action string with package and uid extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
        } else {
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("app_package", packageName)
            intent.putExtra("app_uid", applicationInfo.uid)
        }
        startActivityForResult(intent, requestCodeNotificationSettings)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is ignored, so any return from settings closes this screen with RESULT_OK.
        if (requestCode == requestCodeNotificationSettings) {
            done()
        }
    }
}
