/*
 * Models a gift-received event that passes a fixed name up to EventModel; the nested EventData
 * holds the gift payload.
 */
package com.welvenex.events.model

data class GiftReceived(
    override val myWelveNexNumber: String,
    override val created: String,
    override val rawEventData: String,
    val eventData: EventData
): EventModel(
  eventName = "GiftReceived"
) {
    /**
     * All fields are non-null String, so none may be absent.
     */
    data class EventData(
        val messageFromWelveNex: String,
        val causingTriggeredEventId: String,
        val receiverPhoneNumber: String,
        val messageToReceiver: String,
        val senderName: String,
        val senderPhoneNumber: String,
        val couponKey: String
    )
}
