/*
 * Sends the stored ticket request through the contact form API and maps the reply to a response
 * model that holds only the ticket id.
 */
package welvenex.core.usecases.contactsupport

import welvenex.api.beproud.ContactFormAPI
import welvenex.api.beproud.models.CreateTicketRequest
import welvenex.core.usecases.SingleUseCase
import io.reactivex.Single
import org.koin.core.component.inject

class ContactFormRequestTicketUseCase(
    private val createTicketRequest: CreateTicketRequest
) : SingleUseCase<CreateTicketResponseModel>() {

    /**
     * Koin resolves this lazily on first access instead of taking it through the constructor.
     */
    private val contactFormAPI: ContactFormAPI by inject()

    override fun createSingle(): Single<CreateTicketResponseModel> {
        // A null ticket id in the response becomes 0, so callers get 0 rather than null.
        return contactFormAPI.postContactRequestTicket(createTicketRequest)
            .map { response ->
                CreateTicketResponseModel(response.ticketId ?: 0)
            }
    }
}
