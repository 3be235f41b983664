/*
 * Parsed order status change event, tagged "OrderStatusChanged" for EventModel, with the raw text
 * kept beside it.
 */
package com.welvenex.events.model

data class OrderStatusChanged(
    override val myWelveNexNumber: String,
    override val created: String,
    override val rawEventData: String,
    val eventData: EventData
) : EventModel("OrderStatusChanged") {
    data class EventData(
        val orderStatus: String,
        val shopNumber: String?,
        val orderNumber: String,
        val digitalOrderKey: String,
        val estimatedPickupTime: String?
    )
}
