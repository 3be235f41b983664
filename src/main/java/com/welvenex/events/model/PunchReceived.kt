/*
 * Holds a PunchReceived event: the shared EventModel fields plus a typed EventData payload.
 */
package com.welvenex.events.model

data class PunchReceived(
    override val myWelveNexNumber: String,
    override val created: String,
    override val rawEventData: String,
    val eventData: EventData
) : EventModel("PunchReceived") {
    data class EventData(
        val punchEarned: String,
        val punchEarnedJournalId: String,
        val punchValidTo: String?
    )
}
