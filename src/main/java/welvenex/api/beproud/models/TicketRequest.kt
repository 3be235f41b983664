/*
 * Groups requester, subject, comment and custom fields into one ticket request value.
 */
package welvenex.api.beproud.models

data class TicketRequest(
    val requester: Requester? = null,
    val subject: String? = null,
    val comment: Comment? = null,
    val customFields: List<CustomField>? = null,
)
