/*
 * Card registration failure event in the sealed registration hierarchy, with parsed failure
 * details beside the raw text.
 */
package com.welvenex.events.model

data class PaymentCardRegistrationFailed(
    override val myWelveNexNumber: String,
    override val created: String,
    override val rawEventData: String,
    val eventData: EventData
) : PaymentCardRegistrationEventModel("PaymentCardRegistrationFailed") {

    /**
     * Every field is non-null, so each must be present to construct it.
     */
    data class EventData(
        val transactionId: String,
        val verificationFailedDateTime: String,
        val errorMessage: String,
        val causingTriggeredEventId: String
    )
}
