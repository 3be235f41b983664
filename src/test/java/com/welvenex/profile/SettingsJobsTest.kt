/*
 * Robolectric tests of the profile settings screens: the consent switches, the settings hub,
 * student registration and sending the barcode to a watch. Each test opens a named screen through
 * ProfileKit, polls the view tree with waitFor and the Views helpers, and checks the outcome in
 * the member that kit.memberOnServer returns or in the data items WearableShadow records.
 * Constants.wearNodesWithApp is static, so tearDown empties it before the kit is closed.
 */
package com.welvenex.profile

import android.widget.CompoundButton
import com.google.android.gms.wearable.Node
import com.google.android.material.textfield.TextInputLayout
import com.welvenex.common.util.Constants
import com.welvenex.topup.PaymentsStandIn.Companion.waitFor
import com.welvenex.topup.Views
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import welvenex.common.extensions.isValisSwedishSocialSecuritynumber

/** Privacy and consent, student registration, the settings hub, the barcode on a watch. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = ProfileKit.TALL_SCREEN)
class SettingsJobsTest {
    /**
     * A new kit is made before each test and closed after it.
     */
    private lateinit var kit: ProfileKit

    @Before
    fun setUp() { kit = ProfileKit() }

    @After
    fun tearDown() {
        // Emptied because the watch test sets it and it would otherwise carry over into later
        // tests.
        Constants.wearNodesWithApp = setOf()
        kit.close()
    }

    @Test
    fun consentSwitchesPatchTheMember() {
        val activity = kit.open("consent")
        val root = activity.window.decorView
        val push = activity.getString(R.string.consent_notification_title)
        waitFor(what = "the consents") { Views.withText(root, push) != null }

        Views.tapRow(root, push)
        // A tap updates the server first, and the switch is expected to follow, so the test waits
        // for each in turn.
        waitFor(what = "marketing push on the server") { kit.memberOnServer()["allowMarketingPush"].asBoolean }
        waitFor(what = "the switch turned on") { rowSwitch(root, push)?.isChecked == true }
        Views.tapRow(root, push)
        // A second tap on the same row must set the flag back to false on the server.
        waitFor(what = "marketing push off again") { !kit.memberOnServer()["allowMarketingPush"].asBoolean }
    }

    @Test
    fun settingsHubLeadsToItsScreens() {
        val activity = kit.open("settings")
        val root = activity.window.decorView
        val cards = activity.getString(R.string.profile_settings_manage_cards)
        // The hub only counts as loaded once all three rows are shown.
        waitFor(what = "the settings") { listOf(cards, activity.getString(R.string.profile_settings_student),
            activity.getString(R.string.profile_settings_permission)).all { Views.withText(root, it) != null } }

        // Tapping the permission row must lead to the consent screen, found by its first consent
        // title.
        Views.tapRow(root, activity.getString(R.string.profile_settings_permission))
        waitFor(what = "the consents") { Views.withText(root, activity.getString(R.string.consent_notification_title)) != null }
    }

    @Test
    @Config(shadows = [WearableShadow::class])
    fun watchSwitchSendsTheMemberNumberToTheWatch() {
        // Set before the screen opens, so the screen finds a watch that has the app.
        Constants.wearNodesWithApp = setOf(watch)
        val activity = kit.open("wearable_settings")
        val root = activity.window.decorView
        val title = activity.getString(R.string.profile_settings_wearable_title)
        waitFor(what = "the watch row") { Views.withText(root, title) != null }

        Views.tapRow(root, title)

        // WearableShadow records each data item sent as a path and a data map. single() requires
        // that the first tap sent exactly one.
        val (path, data) = WearableShadow.items.single()
        assertEquals("/wearable-barcode-activity", path)
        assertEquals(kit.member.number, data.getString("wearableMemberNumber"))
        waitFor(what = "the switch turned on") { rowSwitch(root, title)?.isChecked == true }
        Views.tapRow(root, title)
        // Turning the switch off sends one more item, whose member number is empty.
        assertEquals("", WearableShadow.items.last().second.getString("wearableMemberNumber"))
    }

    @Test
    fun studentRegistrationWithAPersonalNumberAndDeregistration() {
        val activity = kit.open("student_registration")
        val root = activity.window.decorView
        val register = activity.getString(R.string.profile_settings_student_register_button)
        waitFor(what = "the form") { Views.withText(root, register) != null }

        Thread.sleep(600) // the field reports typing only after its first half second
        // Only one text input layout is visible on the form, and the number is typed into its
        // EditText.
        Views.all(root).filterIsInstance<TextInputLayout>().single { it.isShown }.editText!!.setText("8112189876")
        val typed = System.currentTimeMillis() + 1500
        // This waitFor is used purely as a delay: it holds for 1.5 seconds so the typed number
        // settles before register is pressed.
        waitFor(what = "the typing to settle") { System.currentTimeMillis() > typed }
        Views.withText(root, register)!!.performClick()

        waitFor(what = "the student status") { kit.memberOnServer()["student"].asBoolean }
        val deregister = activity.getString(R.string.profile_settings_student_deregister_button)
        waitFor(what = "the deregister button") { Views.withText(root, deregister) != null }
        Views.withText(root, deregister)!!.performClick()
        waitFor(what = "the student status gone") { !kit.memberOnServer()["student"].asBoolean }
    }

    @Test
    fun personalNumberCheckTakesTheTenAndTwelveDigitForms() {
        assertTrue("8112189876".isValisSwedishSocialSecuritynumber())
        assertTrue("198112189876".isValisSwedishSocialSecuritynumber())
        assertTrue("196408233234".isValisSwedishSocialSecuritynumber())
    }

    /**
     * Climbs from the label's view to the row that is a direct child of the RecyclerView, then
     * returns the first switch inside that row. It returns null while the label is not shown yet,
     * so waitFor keeps polling.
     */
    private fun rowSwitch(root: android.view.View, label: String): CompoundButton? {
        var row = Views.withText(root, label) ?: return null
        while (row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as android.view.View
        return Views.all(row).filterIsInstance<CompoundButton>().firstOrNull()
    }

    /**
     * A nearby node, put into Constants.wearNodesWithApp by the watch test.
     */
    private val watch = object : Node {
        override fun getId() = "watch-1"
        override fun getDisplayName() = "Watch"
        override fun isNearby() = true
    }
}
