/*
 * Builds the main onboarding carousel of ActionFragment slides on AppIntro, with an extra leading
 * subscription slide only when the subscription toggle is on. The toggle is read once per slide
 * while slides are added, so the slide count and the analytics names come from the same state.
 * Done and Skip both store CURRENT_INTRO_VERSION in prefs and return RESULT_OK. Back returns
 * RESULT_CANCELED and leaves the stored version untouched, so the caller can tell a finished intro
 * from a dismissed one.
 */
package com.welvenex.onboarding

import android.graphics.Color
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import com.welvenex.onboarding.fragment.ActionFragment
import com.github.appintro.AppIntro
import welvenex.core.featuretoggle.EhFeatureToggles
import welvenex.core.prefs.EhPrefs
import org.koin.android.ext.android.inject

class MainIntroActivity : AppIntro() {

    companion object {
        // Saved as the latest seen intro version once the intro is done or skipped
        var CURRENT_INTRO_VERSION = 1
    }

    /**
     * Both are Koin lazy injections, resolved on first access in onCreate or in a Done or Skip
     * handler.
     */
    private val prefs: EhPrefs by inject()
    private val featureToggles: EhFeatureToggles by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setIndicatorColor(
            ContextCompat.getColor(this, R.color.dark_green),
            ContextCompat.getColor(this, R.color.light_grey)
        )
        // 0.8 * 255 = 204.0, which truncates to an alpha of 204, so the bar is white at about 80%
        // opacity.
        setBarColor(ColorUtils.setAlphaComponent(Color.WHITE, (0.8 * 255).toInt()))
        setSeparatorColor(Color.TRANSPARENT)

        // subscriptionMessage is used only when the subscription slide is added below.
        val subscriptionMessage = getString(R.string.subscription_onboarding)
        val message1 = getString(R.string.onboarding_screen_1_message)
        val message2 = getString(R.string.onboarding_screen_2_message)
        val message3 = getString(R.string.onboarding_screen_3_message)
        val message4 = getString(R.string.onboarding_screen_4_message)

        // With the toggle on there are five slides named "Onboarding Slide 1" to "5". With it off
        // there are four, and the names shift down so they still start at 1.
        if (featureToggles.isSubscriptionEnabled) {
            addSlide(
                ActionFragment.newInstance(
                    title = getString(R.string.onboarding_screen_1_title),
                    message = subscriptionMessage,
                    imageResource = R.drawable.ic_onboarding_1,
                    analyticsName = "Onboarding Slide 1"
                )
            )
        }
        // The remaining slides have an empty title, so only the message and the image are shown.
        addSlide(
            ActionFragment.newInstance(
                title = "",
                message = message1,
                imageResource = R.drawable.ic_onboarding_2,
                analyticsName = if (featureToggles.isSubscriptionEnabled) "Onboarding Slide 2" else "Onboarding Slide 1"
            )
        )

        addSlide(
            ActionFragment.newInstance(
                title = "",
                message = message2,
                imageResource = R.drawable.ic_onboarding_3,
                analyticsName = if (featureToggles.isSubscriptionEnabled) "Onboarding Slide 3" else "Onboarding Slide 2"
            )
        )

        addSlide(
            ActionFragment.newInstance(
                title = "",
                message = message3,
                imageResource = R.drawable.ic_onboarding_4,
                analyticsName = if (featureToggles.isSubscriptionEnabled) "Onboarding Slide 4" else "Onboarding Slide 3"
            )
        )

        addSlide(
            ActionFragment.newInstance(
                title = "",
                message = message4,
                imageResource = R.drawable.ic_onboarding_5,
                analyticsName = if (featureToggles.isSubscriptionEnabled) "Onboarding Slide 5" else "Onboarding Slide 4"
            )
        )

    }

    /**
     * The base handler runs first, then the version is recorded before the result is set and the
     * activity ends.
     */
    override fun onDonePressed(currentFragment: Fragment?) {
        super.onDonePressed(currentFragment)
        prefs.LATEST_INTRO_SEEN = CURRENT_INTRO_VERSION
        setResult(RESULT_OK)
        finish()
    }

    override fun onSkipPressed(currentFragment: Fragment?) {
        super.onSkipPressed(currentFragment)
        prefs.LATEST_INTRO_SEEN = CURRENT_INTRO_VERSION
        setResult(RESULT_OK)
        finish()
    }

    /**
     * super is not called, so no slide-by-slide back navigation runs here. Any back press ends the
     * whole intro as cancelled.
     */
    override fun onBackPressed() {
        setResult(RESULT_CANCELED)
        finish()
    }
}
