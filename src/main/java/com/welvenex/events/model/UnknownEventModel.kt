package com.welvenex.events.model

/**
 * Any stored event whose name matches no EventType. The name is kept as it came, and the payload
 * stays the raw JSON string.
 */
class UnknownEventModel(
        eventName: String,
        override val myWelveNexNumber: String,
        override val created: String,
        override val rawEventData: String,
        val eventData: String
) : EventModel(eventName)
