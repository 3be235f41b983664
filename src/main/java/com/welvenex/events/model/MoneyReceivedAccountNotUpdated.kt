/*
 * Event model passing "MoneyReceivedAccountNotUpdated" to EventModel and carrying a
 * PaymentEventData value as its payload.
 */
package com.welvenex.events.model

data class MoneyReceivedAccountNotUpdated(
    override val myWelveNexNumber: String,
    override val created: String,
    override val rawEventData: String,
    val eventData: PaymentEventData
) : EventModel("MoneyReceivedAccountNotUpdated")
