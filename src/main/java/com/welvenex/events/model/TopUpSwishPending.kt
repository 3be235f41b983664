package com.welvenex.events.model

/**
 * Pending top-up carries no parsed payload, only the raw event data.
 */
data class TopUpSwishPending(
        override val myWelveNexNumber: String,
        override val created: String,
        override val rawEventData: String
) : EventModel("TopUpSwishPending")
