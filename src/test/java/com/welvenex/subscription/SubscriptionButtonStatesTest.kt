package com.welvenex.subscription

import android.net.Uri
import android.view.View
import android.widget.TextView
import com.welvenex.topup.PaymentsStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Which button the subscription screens offer in each member state, and what it does. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionButtonStatesTest {
    private lateinit var kit: PaymentsStandIn

    @Before
    fun setUp() {
        kit = PaymentsStandIn()
    }

    @After
    fun tearDown() = kit.close()

    /**
     * Buys the menu item directly on the server with the member's first card, so registerCard must
     * have run first; cardToken reads index 0 of the card tokens.
     */
    private fun subscribe(key: String) {
        kit.call("beproud/api/Subscription/menu/v1/${kit.member.number}/purchase", kit.json("subscriptionMenuKey" to key,
            "paymentMethod" to kit.json("paymentType" to "CreditCard", "paymentIdentifier" to kit.cardToken())), kit.member)
    }

    /**
     * Keys the member's subscription rows by menu key; if two rows share a key, the last one wins.
     * An empty list gives an empty map, which the no-card test relies on.
     */
    private fun rows() = kit.call("beproud/api/Member/v1/${kit.member.number}/subscription", null, kit.member)["memberSubscriptions"]
        .asJsonArray.map { it.asJsonObject }.associateBy { it["subscriptionMenuKey"].asString }

    /** The state buttons [drawer] shows. */
    private fun shownButtons(drawer: View) = listOf(R.id.btn_activated_subscription, R.id.btn_activated_subscription_cancelled,
        R.id.btn_not_activated_subscription_has_preferred_card, R.id.btn_not_activated_subscription_no_card, R.id.btn_upgrade_subscription_no_card)
        .filter { drawer.findViewById<View>(it).visibility == View.VISIBLE }

    @Test
    fun withoutACardTheItemSendsTheMemberToRegisterOne() {
        // No card is registered here, so the no-card button is the one offered.
        val screen = SubscriptionScreen()

        screen.tapRow("Brewed coffee every day")
        screen.tapButton(R.id.btn_not_activated_subscription_no_card)

        // The button starts the add-card link for a result; this reads that started intent.
        val started = shadowOf(screen.activity).nextStartedActivityForResult.intent
        assertEquals(Uri.parse(com.welvenex.common.util.Constants.SettingsIntents.ADD_CARD.uri), started.data)
        // Sending the member to add a card must not create any subscription.
        assertEquals(emptyMap<String, Any>(), rows())
    }

    @Test
    fun aSubscriberCancelsAndThenResumes() {
        kit.registerCard()
        subscribe("sub-coffee")

        val first = SubscriptionScreen()
        // An active subscription's row is found by its renew label.
        first.tapRow(first.activity.getString(R.string.subscription_renew))
        val active = first.sheet<SubscriptionDrawerSheetDialog>()
        // Exactly one state button may be visible in the drawer, and here it is the active one.
        assertEquals(listOf(R.id.btn_activated_subscription), shownButtons(active))
        first.tapButton(R.id.btn_activated_subscription, active)
        first.confirm()
        // Cancelling keeps the row but turns autoRenewal off; getValue would throw if the row were
        // gone.
        assertEquals(false, rows().getValue("sub-coffee")["autoRenewal"].asBoolean)

        // A new screen loads the state fresh from the server rather than reusing the first one's.
        val second = SubscriptionScreen()
        second.tapRow(second.activity.getString(R.string.subscription_duration_ends))
        val cancelled = second.sheet<SubscriptionDrawerSheetDialog>()
        assertEquals(listOf(R.id.btn_activated_subscription_cancelled), shownButtons(cancelled))
        // The cancelled-state button reuses the unsubscribe text view, which must now read as
        // resume.
        val resume = cancelled.findViewById<View>(R.id.btn_activated_subscription_cancelled).findViewById<TextView>(R.id.txt_unsubscribe_button)
        assertEquals(second.activity.getString(R.string.subscription_resume), resume.text.toString())
        second.tapButton(R.id.btn_activated_subscription_cancelled, cancelled)
        second.confirm()
        // Resuming turns autoRenewal back on for the same row.
        assertEquals(true, rows().getValue("sub-coffee")["autoRenewal"].asBoolean)
    }

    @Test
    fun aSubscriberUpgradesWithinTheGroup() {
        kit.registerCard()
        subscribe("sub-coffee")
        val screen = SubscriptionScreen()

        screen.tapRow("Any coffee every day")
        // The upgrade button on the screen opens the drawer sheet, and the same button id is
        // tapped again inside that sheet before confirming.
        screen.tapButton(R.id.btn_upgrade_subscription_no_card)
        screen.tapButton(R.id.btn_upgrade_subscription_no_card, screen.sheet<SubscriptionDrawerSheetDialog>())
        screen.confirm()

        // The upgraded subscription's row must exist and be paid by credit card.
        assertEquals("CreditCard", rows().getValue("sub-latte")["paymentMethod"].asString)
    }
}
