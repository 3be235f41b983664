/*
 * Fetches a member's events through MemberAPI and maps each one into the core Event model, field
 * by field.
 */
package welvenex.core.usecases.member

import welvenex.api.beproud.MemberAPI
import welvenex.core.usecases.SingleUseCase
import io.reactivex.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetMemberEventsUseCase(var memberNumber: String) : SingleUseCase<List<Event>>(), KoinComponent {
    private val memberApi: MemberAPI by inject()

    override fun createSingle(): Single<List<Event>> {
        // memberNumber is read each time createSingle runs, and an empty events list yields an
        // empty result list.
        return memberApi.getEvents(memberNumber).map() {
            it.events.map { it.toModel() }
        }
    }
}

fun MemberAPI.Event.toModel(): Event {
    return Event(
        myWelveNexNumber = this.myWelveNexNumber,
        created = this.created,
        eventName = this.eventName,
        eventData = this.eventData
    )
}
