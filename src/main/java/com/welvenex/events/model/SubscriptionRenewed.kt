/*
 * Carries a SubscriptionRenewed event, whose payload matches SubscriptionRenewalFailed's plus an
 * expiration field.
 */
package com.welvenex.events.model

data class SubscriptionRenewed(
    override val myWelveNexNumber: String,
    override val created: String,
    override val rawEventData: String,
    val eventData: EventData
) : EventModel("SubscriptionRenewed") {
    data class EventData(
        val message: String,
        val subscriptionExpirationDateTime: String,
        val subscriptionName: String,
        val subscriptionKey: String,
        val paymentIdentifier: String
    )
}
