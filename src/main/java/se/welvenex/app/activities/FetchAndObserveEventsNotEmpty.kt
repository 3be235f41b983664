/*
 * Returns true when an event list holds at least one event, false when it is empty.
 */
package se.welvenex.app.activities

import com.welvenex.events.model.EventModel

internal object FetchAndObserveEventsNotEmpty : Function1<List<EventModel>, Boolean> {
    override fun invoke(events: List<EventModel>): Boolean {
        return events.isNotEmpty()
    }
}
