/*
 * Carries one optional integer ticket id, which defaults to null when it is not given.
 */
package welvenex.api.beproud.models

data class CreateTicketResponse(
        val ticketId: Int? = null
)
