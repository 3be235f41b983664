/*
 * Represents a failed Swish top-up event: it pairs the shared EventModel fields with a typed
 * EventData and passes the name TopUpSwishFailed up.
 */
package com.welvenex.events.model

data class TopUpSwishFailed(
        override val myWelveNexNumber: String,
        override val created: String,
        override val rawEventData: String,
        val eventData: EventData) : EventModel("TopUpSwishFailed") {

    /**
     * This myWelveNexNumber is separate from the overridden top-level one, and paymentFailedReason
     * is also a plain string.
     */
    data class EventData(
            val myWelveNexNumber: String,
            val failedAt: String,
            val amount: String,
            val currency: String,
            val paymentFailedReason: String,
            val message: String
    )
}
