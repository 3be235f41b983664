/*
 * Opens SubscriptionActivity the way the subscription link does, after asserting that the manifest
 * resolves the link to it, and drives it with taps. Screens fill in from background work. Each
 * helper therefore first polls waitFor, which idles the main looper, until its target is shown.
 * confirm returns only once navigation reaches the confirmation screen, so callers can check the
 * server state right after.
 */
package com.welvenex.subscription

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.navigation.findNavController
import com.welvenex.delegates.view.ConfirmMessagesBottomSheet
import com.welvenex.topup.PaymentsStandIn.Companion.waitFor
import com.welvenex.topup.Views
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** The subscription screens opened by the wallet's subscription link, driven by taps. */
class SubscriptionScreen {
    val activity: SubscriptionActivity
    val root: View

    init {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("eh://app.example/subscription"))
        val resolved = RuntimeEnvironment.getApplication().packageManager.resolveActivity(link, 0)
        // Fails early if the manifest no longer routes this link to SubscriptionActivity.
        assertEquals(SubscriptionActivity::class.java.name, resolved?.activityInfo?.name)
        activity = Robolectric.buildActivity(SubscriptionActivity::class.java, link).setup().get()
        // Views in dialog sheets live in their own windows outside this root, which is why
        // tapButton takes another root and sheet returns one.
        root = activity.window.decorView
    }

    fun tapRow(text: String) {
        waitFor(what = "'$text'") { Views.showing(root, text) }
        Views.tapRow(root, text)
    }

    /** Taps the bottom button [id] (a button-state view) once it shows. */
    fun tapButton(id: Int, inside: View = root) {
        // isShown needs the view and all its ancestors visible, so a button in a hidden state
        // group doesn't count.
        waitFor(what = "button ${activity.resources.getResourceEntryName(id)}") { inside.findViewById<View>(id)?.isShown == true }
        // The click goes to the inner view_btn_holder, not to the state view itself.
        inside.findViewById<View>(id).findViewById<View>(R.id.view_btn_holder).performClick()
    }

    /**
     * Being inline and reified, this can look up the fragment by its class; it returns the
     * fragment's view once one exists.
     */
    inline fun <reified T : DialogFragment> sheet(): View {
        var view: View? = null
        waitFor(what = T::class.java.simpleName) { view = Views.find<T>(activity.supportFragmentManager)?.view; view != null }
        return view!!
    }

    fun confirm() {
        val text = activity.getString(R.string.subscription_confirm)
        val sheet = sheet<ConfirmMessagesBottomSheet>()
        // The confirm text is waited for separately, since the sheet's view can exist before that
        // text is found in it.
        waitFor(what = "Confirm") { Views.withText(sheet, text) != null }
        Views.tapText(sheet, text)
        val nav = activity.findNavController(R.id.nav_host_fragment)
        waitFor(what = "the confirmation screen") { nav.currentDestination?.id == R.id.subscriptionConfirmationFragment }
    }
}
