/*
 * Carries the integer id of a created support ticket.
 */
package welvenex.core.usecases.contactsupport

data class CreateTicketResponseModel(
    val ticketId: Int
)
