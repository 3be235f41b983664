/*
 * Tops up from the Wallet tab for a member with no registered card, with the app started as if
 * from the launcher. walletWithoutCard passes the cookies screen, opens the Wallet tab, accepts
 * the top-up's card prompt and completes the card provider's page. It then returns a TopUpFlow on
 * the main activity. Each test picks an amount and the new card, then checks that the right
 * balance rose by exactly that amount.
 */
package com.welvenex.topup

import android.view.View
import android.webkit.WebView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputEditText
import com.welvenex.delegates.view.ConfirmMessagesBottomSheet
import com.welvenex.profile.payment.CardRegistrationActivity
import com.welvenex.topup.PaymentsStandIn.Companion.waitFor
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import se.welvenex.app.activities.MainActivity
import se.welvenex.app.activities.cookies.AllowCookiesActivity

/**
 * Top up my own card and someone else's from the Wallet tab, paying with a
 * registered card; a member without one registers it first when the top-up asks.
 */
@RunWith(RobolectricTestRunner::class)
class TopUpJobsTest {
    private lateinit var kit: PaymentsStandIn

    @Before
    fun setUp() {
        kit = PaymentsStandIn()
    }

    @After
    fun tearDown() = kit.close()

    /** The app started from the launcher, on its Wallet tab: taps the balance card's [id] and says OK to register a card. */
    private fun walletWithoutCard(id: Int): TopUpFlow {
        kit.start.launch()
        // Cookie consent is shown first on launch, and its button leads on to the main activity.
        kit.start.carry(AllowCookiesActivity::class.java).findViewById<View>(R.id.view_btn_holder).performClick()
        val main = kit.start.carry(MainActivity::class.java)
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.walletFragment
        // Waits for the balance card's button to be shown, scrolling the main view on each poll.
        // The && false keeps the scroll from counting as a match.
        kit.start.carry(MainActivity::class.java) { Views.all(it.window.decorView).any { v -> v.id == id && v.isShown } || Views.scroll(it.window.decorView) && false }
        // The isShown filter picks the visible view when several carry the same id.
        Views.all(main.window.decorView).first { it.id == id && it.isShown }.performClick()

        // The prompt sheet is looked up fresh on each call, because it appears only after the tap.
        val sheet = { Views.find<ConfirmMessagesBottomSheet>(main.supportFragmentManager)?.view }
        kit.start.carry(MainActivity::class.java) { sheet()?.let { Views.withText(it, main.getString(R.string.general_ok_text)) } != null }
        Views.tapText(sheet()!!, main.getString(R.string.general_ok_text))

        // the provider's page, where the card is typed in and sent
        val registration = kit.start.carry(CardRegistrationActivity::class.java)
        val webView = Views.all(registration.window.decorView).filterIsInstance<WebView>().single()
        // Waits until the WebView has loaded the provider's card page, which is recognised by its
        // /_psp/card/ path.
        kit.start.carry(CardRegistrationActivity::class.java) { shadowOf(webView).lastLoadedUrl?.contains("/_psp/card/") == true }
        // Rather than typing into the page, the test posts the card form to the page's URL with
        // OkHttp.
        val form = FormBody.Builder().add("cardNumber", "4111 1111 1111 1111").add("expiry", "12/39").add("cvc", "123").add("action", "register").build()
        // Redirects are turned off so the Location header, the page the provider sends the browser
        // to next, can be read from the response.
        val next = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(shadowOf(webView).lastLoadedUrl).post(form).build()).execute().use { it.header("Location")!! }
        // Hands that URL to the registration activity's WebViewClient as if the WebView had
        // navigated there. The next line expects this to lead back to the main activity.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, next)
        return TopUpFlow(kit.start.carry(MainActivity::class.java))
    }

    @Test
    fun toppingUpMyCardFromTheWalletRegistersACardFirstAndRaisesMyBalance() {
        val before = kit.balance()
        val flow = walletWithoutCard(R.id.topUpButton)

        // amount gives the label for 200.0 to pick. The new card appears as a masked number ending
        // in its last four digits.
        flow.choose<TopUpAmountDialogFragment>(flow.amount(200.0))
        flow.choose<TopUpPaymentMethodDialogFragment>("Visa ************1111")

        // Waits for any change first, then asserts the exact sum, so a slow top-up doesn't fail
        // the test early.
        waitFor(what = "the top-up") { kit.balance() != before }
        assertEquals(before + 200.0, kit.balance(), 0.001)
    }

    @Test
    fun toppingUpSomeoneElsesCardFromTheWalletRegistersACardFirstAndCreditsThatMember() {
        val friend = kit.register()
        val before = kit.balance(friend)
        val flow = walletWithoutCard(R.id.topUpOtherLayout)

        // Topping up another member first asks for the recipient, whose phone number is entered
        // with a leading plus.
        val recipient = flow.dialog<TopUpRecipientDialogFragment>()
        recipient.findViewById<TextInputEditText>(R.id.textInputEditText).setText("+" + friend.phone)
        recipient.findViewById<View>(R.id.nextButton).performClick()
        flow.choose<TopUpAmountDialogFragment>(flow.amount(100.0))
        flow.choose<TopUpPaymentMethodDialogFragment>("Visa ************1111")
        // Unlike topping up my own card, this path ends with a confirm dialog before the payment
        // is made.
        flow.dialog<TopUpConfirmDialogFragment>().findViewById<View>(R.id.nextButton).performClick()

        waitFor(what = "the top-up") { kit.balance(friend) != before }
        assertEquals(before + 100.0, kit.balance(friend), 0.001)
    }
}
