/*
 * Drives the top-up dialogs through TopUpFlow against a fresh PaymentsStandIn kit per test. The
 * checks cover three things: a bad phone number or a missing amount stops the flow, the payment
 * methods listed depend on the recipient and on an installed mobile-payment app, and the balance
 * rises only after the app confirms or the terminal page is paid. Each check opens its own
 * TopUpFlow, so it gets its own host activity and callback record.
 */
package com.welvenex.topup

import android.app.Activity
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.welvenex.topup.PaymentsStandIn.Companion.waitFor
import com.welvenex.webwrapper.PaymentWebActivity
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The recipient check and the payment method branches the top-up dialogs take. */
@RunWith(RobolectricTestRunner::class)
class TopUpRulesTest {
    /**
     * Built before each test with a card registered, so every methods list below includes that
     * card's label; closed after each test.
     */
    private lateinit var kit: PaymentsStandIn
    private val card = "Visa ************1111"

    @Before
    fun setUp() {
        kit = PaymentsStandIn()
        kit.registerCard()
    }

    @After
    fun tearDown() = kit.close()

    /**
     * Makes the package manager report the mobile-payment app's package as installed. It stays
     * installed for the rest of the test, so later flows in the same test see it too.
     */
    private fun installMobilePaymentApp() {
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply {
            packageName = "se.bankgirot.swish"
            applicationInfo = ApplicationInfo().apply { packageName = "se.bankgirot.swish" }
        })
    }

    @Test
    fun noStepFollowsWithoutAPhoneNumberOrAnAmount() {
        val other = TopUpFlow()
        other.topUpOtherCard()
        val recipient = other.dialog<TopUpRecipientDialogFragment>()
        // Two digits are too few for a phone number, so the next button sets the error on the
        // input layout instead of opening the amount step.
        recipient.findViewById<TextInputEditText>(R.id.textInputEditText).setText("12")
        recipient.findViewById<View>(R.id.nextButton).performClick()
        // The condition holds at once; this round comes before the absence check, so that check
        // does not pass merely because the next dialog is still pending.
        waitFor { true }
        assertEquals(other.host.getString(R.string.Invalid_phone_number_error_title), recipient.findViewById<TextInputLayout>(R.id.textInputLayout).error)
        assertNull(Views.find<TopUpAmountDialogFragment>(other.host.supportFragmentManager))

        val own = TopUpFlow()
        own.topUpOwnCard()
        // Continuing with no amount picked must not reach the payment method step.
        own.dialog<TopUpAmountDialogFragment>().findViewById<View>(R.id.viewButton).performClick()
        waitFor { true }
        assertNull(Views.find<TopUpPaymentMethodDialogFragment>(own.host.supportFragmentManager))
    }

    @Test
    fun theMethodsOfferedFollowTheRecipientAndTheInstalledApps() {
        val own = TopUpFlow()
        own.topUpOwnCard()
        // amount formats 100.0 the way the amount list shows it, so the row can be found by its
        // text.
        own.choose<TopUpAmountDialogFragment>(own.amount(100.0))
        assertEquals(listOf(card, "PayPal", "Card payment"), own.methods())

        installMobilePaymentApp()
        val withApp = TopUpFlow()
        withApp.topUpOwnCard()
        withApp.choose<TopUpAmountDialogFragment>(withApp.amount(100.0))
        assertEquals(listOf("Swish", card, "PayPal", "Card payment"), withApp.methods())

        // Topping up a friend's card: a registered card only.
        val friend = kit.register()
        // The friend is a second member on the kit, typed as the recipient with a leading plus.
        // Even with the app installed above, only the registered card is offered.
        val other = TopUpFlow()
        other.topUpOtherCard()
        val recipient = other.dialog<TopUpRecipientDialogFragment>()
        recipient.findViewById<TextInputEditText>(R.id.textInputEditText).setText("+" + friend.phone)
        recipient.findViewById<View>(R.id.nextButton).performClick()
        other.choose<TopUpAmountDialogFragment>(other.amount(100.0))
        assertEquals(listOf(card), other.methods())
    }

    @Test
    fun theMobilePaymentAppsConfirmationCompletesTheTopUp() {
        installMobilePaymentApp()
        val before = kit.balance()
        val flow = TopUpFlow()
        flow.topUpOwnCard()
        flow.choose<TopUpAmountDialogFragment>(flow.amount(200.0))
        flow.choose<TopUpPaymentMethodDialogFragment>("Swish")

        lateinit var handOff: android.content.Intent
        // Peek leaves the started activity queued for the answer below. The check fails at once if
        // the dialog reported anything before handing off.
        waitFor(what = "the mobile-payment app") { check(flow.reported.isEmpty()) { "reported ${flow.reported}" }; shadowOf(flow.host).peekNextStartedActivityForResult()?.also { handOff = it.intent } != null }
        assertEquals("se.bankgirot.swish", handOff.`package`)
        val token = handOff.data!!.getQueryParameter("token")!!
        assertEquals(before, kit.balance(), 0.001)

        // The mobile-payment app: the payer confirms, and the app returns to ours.
        kit.server.completeMobilePayment(token, true)
        // Takes the intent peeked above off the queue and answers it with RESULT_OK, as the app
        // returning to ours would.
        val started = shadowOf(flow.host).nextStartedActivityForResult
        shadowOf(flow.host).receiveResult(started.intent, Activity.RESULT_OK, null)

        waitFor(what = "the completion event") { flow.reported.isNotEmpty() }
        // The dialog's event observer may see the event again before its dismissal takes effect.
        assertEquals(listOf("success"), flow.reported.distinct())
        // For example, a balance of 50.0 before ends at 250.0; the 0.001 delta absorbs
        // floating-point error.
        assertEquals(before + 200.0, kit.balance(), 0.001)
    }

    @Test
    fun aDirectPaymentOpensTheProvidersTerminalAndPaysThere() {
        val before = kit.balance()
        val flow = TopUpFlow()
        flow.topUpOwnCard()
        flow.choose<TopUpAmountDialogFragment>(flow.amount(500.0))
        flow.choose<TopUpPaymentMethodDialogFragment>("Card payment")

        lateinit var web: android.content.Intent
        waitFor(what = "the payment web activity") { shadowOf(flow.host).peekNextStartedActivityForResult()?.also { web = it.intent } != null }
        // Resolves the intent through the manifest, so an implicit intent also passes as long as
        // it lands on PaymentWebActivity.
        assertEquals(PaymentWebActivity::class.java.name, RuntimeEnvironment.getApplication().packageManager.resolveActivity(web, 0)?.activityInfo?.name)
        assertEquals(500.0, flow.direct!!.amount, 0.0)
        val terminal = web.getStringExtra("extra_terminal_url")!!
        // Only the host is compared: the terminal page must be served by the kit's server,
        // whatever its path.
        assertEquals(Uri.parse(kit.server.baseUrl()).host, Uri.parse(terminal).host)
        assertEquals(before, kit.balance(), 0.001)

        // The member pays on the provider's page.
        OkHttpClient().newCall(Request.Builder().url(terminal).post(FormBody.Builder().add("action", "pay").build()).build()).execute().close()

        assertEquals(before + 500.0, kit.balance(), 0.001)
    }
}
