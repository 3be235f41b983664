/*
 * Exercises MainIntroActivity and PreOrderIntroActivity, using feature toggles and preferences
 * resolved from the Koin container. The number of slides depends on the subscription toggle: five
 * when it is on, four when it is off. Finishing through Done stores CURRENT_INTRO_VERSION in
 * LATEST_INTRO_SEEN, while back leaves it at 0. The pre-order prompt is checked through the
 * settings screen it launches and the result it finishes with after that screen returns. find and
 * findView search the decor view for the first matching view.
 */
package com.welvenex.onboarding

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import welvenex.core.featuretoggle.EhFeatureToggles
import welvenex.core.prefs.EhPrefs

/** The intro slides, reached by their intent; the notification prompt before the first pre-order. */
@RunWith(RobolectricTestRunner::class)
class IntroTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Resolved when each test instance is constructed, so the Koin container must already be
     * started at that point.
     */
    private val prefs: EhPrefs = GlobalContext.get().get()
    private val toggles: EhFeatureToggles = GlobalContext.get().get()

    @Before
    fun setUp() {
        // Set before every test because the toggle decides whether the subscription slide exists.
        // The second test turns it off again before launching.
        toggles.IS_SUBSCRIPTION_ENABLED = true
    }

    @Test
    fun theSlidesEndWithDoneAndTheIntroIsRememberedAsSeen() {
        val activity = Robolectric.buildActivity(MainIntroActivity::class.java, Intent(app, MainIntroActivity::class.java)).setup().get()
        val pager = activity.window.decorView.find<ViewPager>()!!
        // With subscriptions on there are five slides, so index 4 is the last one, where Done
        // appears.
        assertEquals(5, pager.adapter!!.count)

        pager.currentItem = 4
        // Lets the page change settle, so the last page's Done button is shown before the search
        // looks for it.
        shadowOf(Looper.getMainLooper()).idle()
        activity.window.decorView.find<Button> { it.text == "Done" && it.isShown }!!.performClick()

        // Done must finish the activity with RESULT_OK and store the current intro version.
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(MainIntroActivity.CURRENT_INTRO_VERSION, prefs.LATEST_INTRO_SEEN)
    }

    @Test
    fun withoutSubscriptionsTheirSlideIsLeftOutAndBackLeavesTheIntroUnseen() {
        toggles.IS_SUBSCRIPTION_ENABLED = false
        val activity = Robolectric.buildActivity(MainIntroActivity::class.java, Intent(app, MainIntroActivity::class.java)).setup().get()
        // With the toggle off there is one slide fewer: four.
        assertEquals(4, activity.window.decorView.find<ViewPager>()!!.adapter!!.count)

        activity.onBackPressed()

        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        // Back must store no version, so LATEST_INTRO_SEEN stays at 0.
        assertEquals(0, prefs.LATEST_INTRO_SEEN)
    }

    @Test
    fun theNotificationPromptOpensTheAppsNotificationSettingsAndThenEnds() {
        val activity = Robolectric.buildActivity(PreOrderIntroActivity::class.java, app.preOrderIntroIntent(true)).setup().get()
        // Lets work the prompt posts during start-up finish before its button is clicked.
        shadowOf(Looper.getMainLooper()).idle()

        activity.findViewById<View>(R.id.positiveAction).performClick()
        val settings = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.intent.action)
        assertEquals(app.packageName, settings.intent.getStringExtra(Settings.EXTRA_APP_PACKAGE))

        // The settings screen's result is cancelled, yet the prompt must still finish with
        // RESULT_OK.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    /**
     * Typed search over the receiver's view tree. Returns the first view of type V that also
     * satisfies match, or null. With no match given, it returns the first V found.
     */
    private inline fun <reified V : View> View.find(crossinline match: (V) -> Boolean = { true }): V? =
        findView(this) { it is V && match(it) } as V?

    private fun findView(view: View, match: (View) -> Boolean): View? {
        // Depth-first pre-order walk that returns the first matching view, checking parents before
        // children; returns null when nothing matches.
        if (match(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findView(view.getChildAt(i), match)?.let { return it }
        return null
    }
}
