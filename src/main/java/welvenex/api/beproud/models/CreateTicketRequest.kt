/*
 * Wraps one TicketRequest under a ticket property, null by default.
 */
package welvenex.api.beproud.models

data class CreateTicketRequest (
    val ticket: TicketRequest? = null
)
