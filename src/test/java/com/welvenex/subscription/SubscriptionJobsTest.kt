/*
 * Exercises the subscription screen through SubscriptionScreen in two ways. One test buys a listed
 * subscription with the registered preferred card, and the other claims a subscription another
 * member bought as a gift. Each test then reads the member's subscriptions from the server and
 * expects exactly one, with the right menu key and either the card payment method or a gift key.
 */
package com.welvenex.subscription

import com.welvenex.subscription.databinding.ViewStartSubscriptionPeriodHandleBinding
import com.welvenex.topup.PaymentsStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Buy a subscription and claim a gifted one, from the screen the wallet's link opens. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionJobsTest {
    private lateinit var kit: PaymentsStandIn

    @Before
    fun setUp() {
        kit = PaymentsStandIn()
    }

    @After
    fun tearDown() = kit.close()

    /**
     * Reads the member's subscriptions from the server, so the checks see what was stored rather
     * than what the screen shows.
     */
    private fun subscriptions() =
        kit.call("beproud/api/Member/v1/${kit.member.number}/subscription", null, kit.member)["memberSubscriptions"].asJsonArray.map { it.asJsonObject }

    @Test
    fun buyingASubscriptionPaysWithThePreferredCardAndStartsIt() {
        kit.registerCard()
        val screen = SubscriptionScreen()

        screen.tapRow("Brewed coffee every day")
        // The same button id is tapped on the screen and then again in the drawer sheet. The
        // second tap is scoped to the sheet's view so it hits the drawer's copy.
        screen.tapButton(R.id.btn_not_activated_subscription_has_preferred_card)
        screen.tapButton(R.id.btn_not_activated_subscription_has_preferred_card, screen.sheet<SubscriptionDrawerSheetDialog>())
        screen.confirm()

        val row = subscriptions().single()
        assertEquals("sub-coffee", row["subscriptionMenuKey"].asString)
        assertEquals("CreditCard", row["paymentMethod"].asString)
    }

    @Test
    fun claimingAGiftedSubscriptionStartsItsPeriod() {
        val sender = kit.register()
        kit.registerCard(sender)
        // The sender buys the gift for the member's phone number with their own card, which leaves
        // the member a gift to claim.
        kit.call("beproud/api/PurchasableSubscriptionGiftMenu/v1/${sender.number}/psg-coffee-1", kit.json(
            "receiverPhoneNumber" to kit.member.phone, "senderName" to "Sam", "messageToReceiver" to "Enjoy",
            "paymentMethod" to kit.json("paymentType" to "CreditCard", "paymentIdentifier" to kit.cardToken(sender))
        ), sender)
        val screen = SubscriptionScreen()

        screen.tapRow("A month of coffee")
        screen.tapButton(R.id.btn_start_subscription_period)
        // Binds the drawer sheet's view to its generated binding to reach the activate button's
        // id.
        val drawer = ViewStartSubscriptionPeriodHandleBinding.bind(screen.sheet<StartSubscriptionPeriodDrawerSheetDialog>())
        screen.tapButton(drawer.btnActivatedSubscription.id, drawer.root)
        screen.confirm()

        val row = subscriptions().single()
        assertEquals("sub-coffee", row["subscriptionMenuKey"].asString)
        // A non-null gift key is what distinguishes a claimed gift from a bought subscription.
        assertFalse(row["giftedSubscriptionKey"].isJsonNull)
    }
}
