/*
 * Carries a failed direct payment event, tagged "DirectPaymentFailed", with PaymentEventData as
 * its payload.
 */
package com.welvenex.events.model

data class DirectPaymentFailed(
    override val myWelveNexNumber: String,
    override val created: String,
    override val rawEventData: String,
    val eventData: PaymentEventData
) : EventModel("DirectPaymentFailed")
