/*
 * Event model passing "MessagePushed" to EventModel, with a nested payload holding the message
 * text and an integer trigger configuration id.
 */
package com.welvenex.events.model

data class MessagePushed(
    override val myWelveNexNumber: String,
    override val created: String,
    override val rawEventData: String,
    val eventData: EventData
) : EventModel("MessagePushed") {

    data class EventData(
        val message: String,
        val causingTriggerConfigurationId: Int
    )
}
