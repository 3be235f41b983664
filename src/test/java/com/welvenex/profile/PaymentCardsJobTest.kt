/*
 * Tests the payment cards screen and card registration against the kit's server. The first test
 * registers two cards and makes the second preferred by tapping its masked number. It then removes
 * one card and checks that the add button leads to CardRegistrationActivity. The second test posts
 * the provider page's form with OkHttp and hands the redirect to the registration activity's web
 * view client. Card state is always read back from the server through cards().
 */
package com.welvenex.profile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import com.welvenex.profile.payment.CardRegistrationActivity
import com.welvenex.topup.PaymentsStandIn.Companion.waitFor
import com.welvenex.topup.Views
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Manage the payment cards, and register a new card on the provider's page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = ProfileKit.TALL_SCREEN)
class PaymentCardsJobTest {
    private lateinit var kit: ProfileKit

    @Before
    fun setUp() { kit = ProfileKit() }

    @After
    fun tearDown() = kit.close()

    /**
     * Maps the member's paymentTokens array to objects in the server's order; the index checks
     * below depend on that order.
     */
    private fun cards() = kit.memberOnServer()["paymentTokens"].asJsonArray.map { it.asJsonObject }

    @Test
    fun cardsCanBeMadePreferredAndRemovedAndAddLeadsToRegistration() {
        kit.payments.registerCard(cardNumber = "4111111111111111")
        kit.payments.registerCard(cardNumber = "5555555555554444")
        val activity = kit.open("pay_cards")
        val root = activity.window.decorView
        // Two shown remove buttons mean both cards are listed.
        waitFor(what = "both cards") { Views.all(root).count { it.id == R.id.removeCard && it.isShown } == 2 }

        Views.tapRow(root, "************4444")
        // The test expects the tapped card, registered second, at index 1 in the server's list.
        waitFor(what = "the second card preferred") { cards()[1]["preferred"]?.asBoolean == true }
        // Removes the card whose remove button comes first in the view tree.
        Views.all(root).first { it.id == R.id.removeCard && it.isShown }.performClick()
        waitFor(what = "one card left") { cards().size == 1 }

        activity.findViewById<android.view.View>(R.id.btnAddPaymentCard).performClick()
        // Add must start a screen for a result, and resolving its intent shows that the screen is
        // CardRegistrationActivity.
        val add = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(CardRegistrationActivity::class.java.name,
            RuntimeEnvironment.getApplication().packageManager.resolveActivity(add, 0)?.activityInfo?.name)
    }

    @Test
    fun aCardRegisteredOnTheProviderPageIsVerifiedAndTheScreenClosesWithOk() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("eh://app.coffee-member.example/register_pay_card"))
        assertEquals(CardRegistrationActivity::class.java.name,
            RuntimeEnvironment.getApplication().packageManager.resolveActivity(link, 0)?.activityInfo?.name)
        val activity = Robolectric.buildActivity(CardRegistrationActivity::class.java, link).setup().get()
        val webView = Views.all(activity.window.decorView).filterIsInstance<WebView>().single()
        // Waits for the provider's page to load. The form below is posted to that same URL.
        waitFor(what = "the provider's page") { shadowOf(webView).lastLoadedUrl?.contains("/_psp/card/") == true }

        // What the page's form does when the card is typed in and sent.
        val form = FormBody.Builder().add("cardNumber", "4111 1111 1111 1111").add("expiry", "12/39").add("cvc", "123").add("action", "register").build()
        // Redirects are not followed, so the Location header, where the page would send the
        // browser next, can be read and handed over.
        val next = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(shadowOf(webView).lastLoadedUrl).post(form).build()).execute().use { it.header("Location")!! }
        // The redirect target reaches the activity's web view client as a navigation. The checks
        // below then require the activity to finish with RESULT_OK.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, next)

        waitFor(what = "the card verified") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // Only the new card remains on the server, stored with all but its last four digits
        // masked.
        assertEquals("************1111", cards().single()["cardNumberMasked"].asString)
    }
}
