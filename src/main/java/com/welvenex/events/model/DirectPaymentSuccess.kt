/*
 * Carries a successful direct payment event, tagged "DirectPaymentSuccess", and shares
 * PaymentEventData with DirectPaymentFailed.
 */
package com.welvenex.events.model

data class DirectPaymentSuccess(
    override val myWelveNexNumber: String,
    override val created: String,
    override val rawEventData: String,
    val eventData: PaymentEventData
) : EventModel("DirectPaymentSuccess")
