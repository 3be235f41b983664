/*
 * Holds one verified payment card event: the shared envelope fields plus typed EventData, with the
 * constant name PaymentCardVerified passed to the base model.
 */
package com.welvenex.events.model

data class PaymentCardVerified(
    override val myWelveNexNumber: String,
    override val created: String,
    override val rawEventData: String,
    val eventData: EventData
) : PaymentCardRegistrationEventModel("PaymentCardVerified") {
    /**
     * Every card field is a non-null String, so expiration and verification dates stay unparsed
     * text.
     */
    data class EventData(
        val transactionId: String,
        val panMasked: String,
        val cardExpirationDate: String,
        val cardIssuer: String,
        val verificationDateTime: String,
        val causingTriggeredEventId: String
    )
}
