package com.welvenex.events.model

data class TopUpSwishCompleted(
        override val myWelveNexNumber: String,
        override val created: String,
        override val rawEventData: String,
        val eventData: EventData) : EventModel("TopUpSwishCompleted") {

    /**
     * This myWelveNexNumber is a field of the event data, separate from the overridden
     * top-level one. Amount and currency stay strings.
     */
    data class EventData(
            val myWelveNexNumber: String,
            val payedAt: String,
            val amount: String,
            val currency: String,
            val message: String
    )
}
