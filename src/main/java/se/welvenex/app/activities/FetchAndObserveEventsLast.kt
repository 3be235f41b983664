/*
 * Picks the final event of a list.
 */
package se.welvenex.app.activities

import com.welvenex.events.model.EventModel

internal object FetchAndObserveEventsLast : Function1<List<EventModel>, EventModel> {
    override fun invoke(events: List<EventModel>): EventModel {
        // last() throws NoSuchElementException when the list is empty.
        return events.last()
    }
}
