/*
 * Carries a SubscriptionRenewalFailed event: the shared EventModel fields plus its EventData
 * payload.
 */
package com.welvenex.events.model

data class SubscriptionRenewalFailed(
    override val myWelveNexNumber: String,
    override val created: String,
    override val rawEventData: String,
    val eventData: EventData
) : EventModel("SubscriptionRenewalFailed") {
    /**
     * All payload fields are non-null strings, so none is optional.
     */
    data class EventData(
        val message: String,
        val subscriptionName: String,
        val subscriptionKey: String,
        val paymentIdentifier: String
    )
}
