/*
 * Event model tagged "InAppMessageReceived" for EventModel, whose payload reuses
 * GiftedSubscriptionReceived's EventData type.
 */
package com.welvenex.events.model

data class InAppMessageReceived(
    override val myWelveNexNumber: String,
    override val created: String,
    override val rawEventData: String,
    val eventData: GiftedSubscriptionReceived.EventData
) : EventModel("InAppMessageReceived")
