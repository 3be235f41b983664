package com.welvenex.topup

import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.welvenex.topup.PaymentsStandIn.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 15 and 16: top up my own card and someone else's, paying with a registered card. */
@RunWith(RobolectricTestRunner::class)
class TopUpJobsTest {
    private lateinit var kit: PaymentsStandIn

    @Before
    fun setUp() {
        kit = PaymentsStandIn()
        kit.registerCard()
    }

    @After
    fun tearDown() = kit.close()

    @Test
    fun toppingUpMyCardWithMyPaymentCardRaisesMyBalance() {
        val before = kit.balance()
        val flow = TopUpFlow()

        flow.topUpOwnCard()
        flow.choose<TopUpAmountDialogFragment>(flow.amount(200.0))
        flow.choose<TopUpPaymentMethodDialogFragment>("Visa ************1111")

        waitFor(what = "the top-up") { flow.reported.isNotEmpty() }
        assertEquals(listOf("success"), flow.reported)
        assertEquals(200.0, flow.paid!!.amount, 0.0)
        assertEquals(before + 200.0, kit.balance(), 0.001)
    }

    @Test
    fun toppingUpSomeoneElsesCardCreditsThatMember() {
        val friend = kit.register()
        val before = kit.balance(friend)
        val flow = TopUpFlow()

        flow.topUpOtherCard()
        val recipient = flow.dialog<TopUpRecipientDialogFragment>()
        recipient.findViewById<TextInputEditText>(R.id.textInputEditText).setText("+" + friend.phone)
        recipient.findViewById<View>(R.id.nextButton).performClick()
        flow.choose<TopUpAmountDialogFragment>(flow.amount(100.0))
        flow.choose<TopUpPaymentMethodDialogFragment>("Visa ************1111")
        flow.dialog<TopUpConfirmDialogFragment>().findViewById<View>(R.id.nextButton).performClick()

        waitFor(what = "the top-up") { flow.reported.isNotEmpty() }
        assertEquals(listOf("success"), flow.reported)
        assertEquals(before + 100.0, kit.balance(friend), 0.001)
    }
}
