/*
 * Opens ProfileActivity through the profile link and checks the hub. One test sets the member's
 * name on the server and waits for four rows, named from resources, plus the full name. One logs
 * out through the confirmation dialog and waits for the restart. One destroys and rebuilds the hub
 * from saved state while profile settings is open, and checks that the settings result still
 * reaches the new hub.
 */
package com.welvenex.profile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.welvenex.topup.PaymentsStandIn.Companion.waitFor
import com.welvenex.topup.Views
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The profile hub the Start tab's profile click and the profile link open; log out from it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = ProfileKit.TALL_SCREEN)
class ProfileHubJobTest {
    private lateinit var kit: ProfileKit

    @Before
    fun setUp() { kit = ProfileKit() }

    @After
    fun tearDown() = kit.close()

    @Test
    fun profileLinkOpensTheHubWithItsRows() {
        // The name is set on the server before the hub opens, so the hub must show first and last
        // name joined by a space.
        kit.patchOnServer("firstName", "Alva")
        kit.patchOnServer("lastName", "Berg")
        val activity = kit.open("profile")
        val root = activity.window.decorView
        val rows = listOf(R.string.profile_mymessages, R.string.profile_page_navigate_to_privacy_settings_label,
            R.string.settings_logout_dialog_title, R.string.profile_delete_account_title).map(activity::getString)
        // Passes only once every row and the full name are all found in the same round.
        waitFor(what = "the hub") { (rows + "Alva Berg").all { Views.withText(root, it) != null } }
    }

    @Test
    fun loggingOutRestartsTheAppIntoItsLauncher() {
        val activity = kit.open("profile")
        val logOut = activity.getString(R.string.settings_logout_dialog_title)
        waitFor(what = "the hub") { Views.showing(activity.window.decorView, logOut) }
        Views.tapRow(activity.window.decorView, logOut)
        // The latest dialog is the log-out confirmation, and its yes button starts the restart
        // that awaitRestart waits for.
        Views.tapText(ShadowDialog.getLatestDialog().window!!.decorView, activity.getString(R.string.general_yes_text))

        kit.awaitRestart()
    }

    @Test
    fun returningFromProfileSettingsToARecreatedHubShowsTheHub() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("eh://app.coffee-member.example/profile"))
        // Built directly from the link, not through kit.open, so the controller is kept and the
        // lifecycle can be driven by hand.
        val hub = Robolectric.buildActivity(ProfileActivity::class.java, link).setup()
        val logOut = hub.get().getString(R.string.settings_logout_dialog_title)
        waitFor(what = "the hub") { Views.showing(hub.get().window.decorView, logOut) }
        hub.get().findViewById<View>(R.id.editButton).performClick()
        // Captured before the hub is destroyed, because its request code is what the new hub's
        // registry must recognise.
        val settings = shadowOf(hub.get()).nextStartedActivityForResult

        // The system drops the hub while profile settings is open and makes it again for the result.
        val saved = Bundle()
        hub.pause().stop().saveInstanceState(saved).destroy()
        // The new instance receives the saved bundle at create, restore and post-create, as the
        // system does, so its activity result registry gets back its pending requests.
        val again = Robolectric.buildActivity(ProfileActivity::class.java, link).create(saved).start().restoreInstanceState(saved).postCreate(saved)
        // The result is dispatched before resume, the order the system uses when returning to a
        // recreated activity.
        again.get().activityResultRegistry.dispatchResult(settings.requestCode, Activity.RESULT_OK, Intent())
        again.resume().visible()
        waitFor(what = "the hub again") { Views.showing(again.get().window.decorView, logOut) }
    }
}
