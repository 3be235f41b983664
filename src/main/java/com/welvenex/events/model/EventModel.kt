/*
 * Sealed base that fixes each event's name, so a `when` over its subclasses can be exhaustive.
 */
package com.welvenex.events.model

sealed class EventModel(val eventName: String) {
    abstract val myWelveNexNumber: String
    abstract val created: String
    abstract val rawEventData: String
}
