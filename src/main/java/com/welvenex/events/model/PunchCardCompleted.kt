/*
 * Holds a completed punch card event: the envelope fields plus EventData, with the constant name
 * PunchCardCompleted passed to the EventModel base.
 */
package com.welvenex.events.model

data class PunchCardCompleted(
    override val myWelveNexNumber: String,
    override val created: String,
    override val rawEventData: String,
    val eventData: EventData
) : EventModel("PunchCardCompleted") {

    /**
     * Both fields are non-null, and the trigger configuration id is an Int.
     */
    data class EventData(
      val message: String,
      val causingTriggerConfigurationId: Int
  )
}
