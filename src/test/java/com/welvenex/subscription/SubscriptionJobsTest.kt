package com.welvenex.subscription

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.navigation.findNavController
import com.welvenex.delegates.view.ConfirmMessagesBottomSheet
import com.welvenex.subscription.databinding.ViewStartSubscriptionPeriodHandleBinding
import com.welvenex.subscription.databinding.ViewSubscriptionHandleBinding
import com.welvenex.topup.PaymentsStandIn
import com.welvenex.topup.PaymentsStandIn.Companion.waitFor
import com.welvenex.topup.Views
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Jobs 37 and 38: buy a subscription and claim a gifted one, from the screen the wallet's link opens. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionJobsTest {
    private lateinit var kit: PaymentsStandIn

    @Before
    fun setUp() {
        kit = PaymentsStandIn()
    }

    @After
    fun tearDown() = kit.close()

    private fun openSubscriptions(): SubscriptionActivity {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("eh://app.example/subscription"))
        val resolved = RuntimeEnvironment.getApplication().packageManager.resolveActivity(link, 0)
        assertEquals(SubscriptionActivity::class.java.name, resolved?.activityInfo?.name)
        return Robolectric.buildActivity(SubscriptionActivity::class.java, link).setup().get()
    }

    @Test
    fun buyingASubscriptionPaysWithThePreferredCardAndStartsIt() {
        kit.registerCard()
        val activity = openSubscriptions()
        val root = activity.window.decorView
        waitFor(what = "the menu") { Views.withText(root, "Brewed coffee every day") != null }

        Views.tapRow(root, "Brewed coffee every day")
        waitFor(what = "the buy button") { root.findViewById<View>(R.id.btn_not_activated_subscription_has_preferred_card).isShown }
        root.findViewById<View>(R.id.btn_not_activated_subscription_has_preferred_card).findViewById<View>(R.id.view_btn_holder).performClick()

        lateinit var drawer: SubscriptionDrawerSheetDialog
        waitFor(what = "the drawer") { Views.find<SubscriptionDrawerSheetDialog>(activity.supportFragmentManager)?.view?.also { drawer = Views.find(activity.supportFragmentManager)!! } != null }
        ViewSubscriptionHandleBinding.bind(drawer.requireView()).btnNotActivatedSubscriptionHasPreferredCard
            .findViewById<View>(R.id.view_btn_holder).performClick()

        confirm(activity)

        val nav = activity.findNavController(R.id.nav_host_fragment)
        waitFor(what = "the confirmation screen") { nav.currentDestination?.id == R.id.subscriptionConfirmationFragment }
        val rows = kit.call("beproud/api/Member/v1/${kit.member.number}/subscription", null, kit.member)["memberSubscriptions"].asJsonArray
        assertEquals("sub-coffee", rows.single().asJsonObject["subscriptionMenuKey"].asString)
        assertEquals("CreditCard", rows.single().asJsonObject["paymentMethod"].asString)
    }

    @Test
    fun claimingAGiftedSubscriptionStartsItsPeriod() {
        val sender = kit.register()
        kit.registerCard(sender)
        kit.call("beproud/api/PurchasableSubscriptionGiftMenu/v1/${sender.number}/psg-coffee-1", kit.json(
            "receiverPhoneNumber" to kit.member.phone, "senderName" to "Sam", "messageToReceiver" to "Enjoy",
            "paymentMethod" to kit.json("paymentType" to "CreditCard", "paymentIdentifier" to kit.cardToken(sender))
        ), sender)
        val activity = openSubscriptions()
        val root = activity.window.decorView
        waitFor(what = "the gift") { Views.withText(root, "A month of coffee") != null }

        Views.tapRow(root, "A month of coffee")
        val start = { root.findViewById<View>(R.id.btn_start_subscription_period) }
        waitFor(what = "the start button") { start().isShown }
        start().findViewById<View>(R.id.view_btn_holder).performClick()

        lateinit var drawer: StartSubscriptionPeriodDrawerSheetDialog
        waitFor(what = "the drawer") { Views.find<StartSubscriptionPeriodDrawerSheetDialog>(activity.supportFragmentManager)?.view?.also { drawer = Views.find(activity.supportFragmentManager)!! } != null }
        ViewStartSubscriptionPeriodHandleBinding.bind(drawer.requireView()).btnActivatedSubscription
            .findViewById<View>(R.id.view_btn_holder).performClick()
        confirm(activity)

        val nav = activity.findNavController(R.id.nav_host_fragment)
        waitFor(what = "the confirmation screen") { nav.currentDestination?.id == R.id.subscriptionConfirmationFragment }
        val rows = kit.call("beproud/api/Member/v1/${kit.member.number}/subscription", null, kit.member)["memberSubscriptions"].asJsonArray
        assertEquals("sub-coffee", rows.single().asJsonObject["subscriptionMenuKey"].asString)
        assertEquals(false, rows.single().asJsonObject["giftedSubscriptionKey"].isJsonNull)
    }

    /** Taps Confirm on the confirmation sheet. */
    private fun confirm(activity: SubscriptionActivity) {
        lateinit var sheet: ConfirmMessagesBottomSheet
        waitFor(what = "the confirmation sheet") { Views.find<ConfirmMessagesBottomSheet>(activity.supportFragmentManager)?.view?.also { sheet = Views.find(activity.supportFragmentManager)!! } != null }
        waitFor(what = "the confirm button") { Views.withText(sheet.requireView(), activity.getString(R.string.subscription_confirm)) != null }
        Views.withText(sheet.requireView(), activity.getString(R.string.subscription_confirm))!!.performClick()
    }
}
