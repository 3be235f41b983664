/*
 * Event model passing "MemberSurveyCreated" to EventModel, with a nested payload holding a survey
 * response key and last completion time, both strings.
 */
package com.welvenex.events.model

data class MemberSurveyCreated(
    override val myWelveNexNumber: String,
    override val created: String,
    override val rawEventData: String,
    val eventData: EventData
) : EventModel("MemberSurveyCreated") {

    data class EventData(
        val surveyResponseKey: String,
        val lastCompletionDatetime: String
    )
}
