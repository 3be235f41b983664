/*
 * Sends a product gift end to end through SendGiftActivity, opened from the gift link and backed
 * by PaymentsStandIn. Setup registers a card and tops the member up by 100 SEK, so the coffee card
 * can pay for the gift. The test picks the products type and the first purchasable gift the server
 * offers, then fills in the recipient, sender and message, and confirms in a bottom sheet. It
 * checks both the sender's balance drop and the data on the receiver's GiftReceived event. The
 * type helper makes sure each typed value has reached the form's items before moving on.
 */
package com.welvenex.sendgift

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonParser
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.welvenex.delegates.delegates.TextInputItem
import com.welvenex.delegates.view.ConfirmMessagesBottomSheet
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

/** Send a product gift to a contact from the wallet's gift link, paid from the coffee card. */
@RunWith(RobolectricTestRunner::class)
class SendGiftJobTest {
    private lateinit var kit: PaymentsStandIn

    @Before
    fun setUp() {
        kit = PaymentsStandIn()
        kit.registerCard()
        kit.call("beproud/api/TopUp/v1/${kit.member.number}", kit.json("paymentTokenKey" to kit.cardToken(), "amount" to 100, "currencyCode" to "SEK"), kit.member)
        // Runs after the top-up, so the member it loads already has the topped-up balance.
        kit.loadMember()
    }

    @After
    fun tearDown() = kit.close()

    private fun type(root: View, hint: String, text: String) {
        // Views.scroll is called on every poll to bring further rows into view, and the && false
        // keeps the scroll itself from ever counting as a match.
        waitFor(what = "the field '$hint'") { Views.all(root).any { it is TextInputLayout && it.hint == hint && it.isShown } || (Views.scroll(root) && false) }
        Thread.sleep(600) // the field reports typing after half a second, as on a device
        // Matches by hint alone, because the wait above has already confirmed that a shown field
        // with this hint exists.
        val field = Views.all(root).first { it is TextInputLayout && it.hint == hint } as TextInputLayout
        field.editText!!.setText(text)
        // Climbs to the enclosing RecyclerView to reach its adapter, whose items hold the form's
        // state.
        var list: View = field
        while (list !is RecyclerView) list = list.parent as View
        val form = list.adapter as AsyncListDifferDelegationAdapter<*>
        // Waits until the adapter holds a TextInputItem with this hint and text. That way the
        // form's model, and not just the view, has the value before the next field or button is
        // used.
        waitFor(what = "the form to take '$text' as '$hint'") { form.items.any { it is TextInputItem && it.hint == hint && it.text == text } }
    }

    @Test
    fun aProductGiftIsPaidFromTheCoffeeCardAndReachesTheReceiver() {
        val receiver = kit.register()
        // Takes the first gift the server offers for SE. Its headingText is the label the list
        // shows, and its amount is what the balance must drop by.
        val gift = kit.call("beproud/api/PurchasableGift/v1/SE/1/${kit.member.number}", null, kit.member)["purchasableGifts"]
            .asJsonArray.first().asJsonObject
        val before = kit.balance()

        val link = Intent(Intent.ACTION_VIEW, Uri.parse("eh://app.example/gift_type"))
        assertEquals(SendGiftActivity::class.java.name, RuntimeEnvironment.getApplication().packageManager.resolveActivity(link, 0)?.activityInfo?.name)
        val activity = Robolectric.buildActivity(SendGiftActivity::class.java, link).setup().get()
        val root = activity.window.decorView

        waitFor(what = "the gift types") { Views.showing(root, activity.getString(R.string.gift_type_products)) }
        Views.tapRow(root, activity.getString(R.string.gift_type_products))
        waitFor(what = "the gifts") { Views.showing(root, gift["headingText"].asString) }
        Views.tapText(root, gift["headingText"].asString)

        // The receiver is identified by phone number in international form, with a leading plus.
        type(root, activity.getString(R.string.send_gift_to), "+" + receiver.phone)
        type(root, activity.getString(R.string.send_gift_from), "Anna")
        type(root, activity.getString(R.string.send_gift_message), "Enjoy your coffee")
        val send = activity.getString(R.string.send_gift_send_button)
        // The send button enables only once all fields are valid, and the poll scrolls on each try
        // in case the button is off screen.
        waitFor(what = "the send button to enable") { Views.withText(root, send)?.isEnabled == true || (Views.scroll(root) && false) }
        Views.tapText(root, send)

        // This is a lambda rather than a value, because the sheet doesn't exist until send is
        // tapped and has to be looked up fresh on each call.
        val sheet = { Views.find<ConfirmMessagesBottomSheet>(activity.supportFragmentManager)?.view }
        waitFor(what = "the confirmation") { sheet()?.let { Views.showing(it, activity.getString(R.string.send_gift_confirm_send)) } == true }
        Views.tapText(sheet()!!, activity.getString(R.string.send_gift_confirm_send))

        // The activity finishing is taken as the sign that the gift went through.
        waitFor(what = "the gift to be sent") { activity.isFinishing }
        // For example, a 100 balance and a gift amount of 35 must leave 65. The 0.001 delta allows
        // for floating-point rounding.
        assertEquals(before - gift["amount"].asDouble, kit.balance(), 0.001)
        val events = kit.call("beproud/api/Member/v1/${receiver.number}/event", null, receiver)
        val received = events["events"].asJsonArray.map { it.asJsonObject }.single { it["eventName"].asString == "GiftReceived" }
        // eventData holds JSON inside a string, so it is parsed a second time. Its keys are
        // capitalised, unlike those of the outer event.
        val data = JsonParser.parseString(received["eventData"].asString).asJsonObject
        assertEquals("Anna", data["SenderName"].asString)
        assertEquals("Enjoy your coffee", data["MessageToReceiver"].asString)
    }
}
