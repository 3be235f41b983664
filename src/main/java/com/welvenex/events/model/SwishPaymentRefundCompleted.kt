/*
 * Represents a completed Swish refund event: it carries the shared EventModel fields plus a typed
 * EventData, and passes its own type name to the EventModel constructor.
 */
package com.welvenex.events.model

data class SwishPaymentRefundCompleted(
                    override val myWelveNexNumber: String,
                    override val created: String,
                    override val rawEventData: String,
                    val eventData: EventData) : EventModel("SwishPaymentRefundCompleted") {

    /**
     * Amount, currency and the refund date are plain strings, not parsed types.
     */
    data class EventData(
            val payeeMyWelveNexNumber: String,
            val swishPaymentRefundDate: String,
            val amount: String,
            val currency: String,
            val message: String
    )
}
