/*
 * Reports screen views to Firebase Analytics, then lets MessagingDialogHelper decide whether to
 * show an unread message for that screen. Both methods run the same steps in order: ignore
 * anything that is not a Fragment or Activity, take the override name or the ScreenNames entry,
 * log a screen_view event, then call the helper.
 */
package se.welvenex.app.analytics

import android.app.Activity
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.google.firebase.analytics.FirebaseAnalytics

import welvenex.core.analytics.ScreenTracker

import se.welvenex.app.messaging.MessagingDialogHelper

class ScreenTrackerImpl(
        private val fbInstance: FirebaseAnalytics?,
        private val messagingDialogHelper: MessagingDialogHelper
) : ScreenTracker {

    override fun trackScreen(screen: Any?, screenNameOverride: String?) {
        // Null or non-screen input returns before both logging and the message helper, so no
        // dialog is considered for it.
        if (screen !is Fragment && screen !is Activity) return
        val screenName = screenNameOverride ?: ScreenNames.screens[screen::class]
        val bundle = Bundle().apply {
            putString("screen_name", screenName)
            putString("screen_class", screen.javaClass.simpleName)
        }
        // With no FirebaseAnalytics instance the event is skipped, but the helper below still
        // runs.
        fbInstance?.logEvent("screen_view", bundle)

        messagingDialogHelper.maybeShowLatestUnreadScreenMessage(screen, screenNameOverride)
    }

    override fun trackNewPreOrderScreen(screen: Any?, screenNameOverride: String?) {
        if (screen !is Fragment && screen !is Activity) return
        val screenName = screenNameOverride ?: ScreenNames.screens[screen::class]
        val bundle = Bundle().apply {
            putString("screen_name", screenName)
            putString("screen_class", screen.javaClass.simpleName)
            // This fixed ProductList parameter is the only difference from trackScreen.
            putString("ProductList", "CategoryProductv1")
        }
        fbInstance?.logEvent("screen_view", bundle)

        messagingDialogHelper.maybeShowLatestUnreadScreenMessage(screen, screenNameOverride)
    }
}
