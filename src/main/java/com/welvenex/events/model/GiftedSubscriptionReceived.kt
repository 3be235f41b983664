/*
 * Models a gifted-subscription event that overrides EventModel's fields and fixes its name.
 * Data-class equality and copy use only constructor properties, so the passed-up name plays no
 * part.
 */
package com.welvenex.events.model

data class GiftedSubscriptionReceived(
    override val myWelveNexNumber: String,
    override val created: String,
    override val rawEventData: String,
    val eventData: EventData
): EventModel(
  eventName = "GiftedSubscriptionReceived"
) {
    /**
     * Holds the GiftReceived payload fields plus three subscription keys, all non-null.
     */
    data class EventData(
         val messageFromWelveNex: String,
        val causingTriggeredEventId: String,
        val receiverPhoneNumber: String,
        val messageToReceiver: String,
        val senderName: String,
        val senderPhoneNumber: String,
        val couponKey: String,
        val giftedSubscriptionKey: String,
        val purchasableSubscriptionGiftKey: String,
        val subscriptionMenuKey: String
    )
}
