/*
 * Pending card registration event with only the shared fields and no parsed payload.
 */
package com.welvenex.events.model

data class PaymentCardRegistrationPending(
    override val myWelveNexNumber: String,
    override val created: String,
    override val rawEventData: String
)  : PaymentCardRegistrationEventModel("PaymentCardRegistrationPending")
