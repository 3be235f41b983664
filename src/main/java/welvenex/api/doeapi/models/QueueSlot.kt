/*
 * Describes a time slot by start and end strings plus current and maximum item counts.
 */
package welvenex.api.doeapi.models

data class QueueSlot (
    val startDateTime: String? = null,
    val endDateTime: String? = null,
    val itemsInSlot: Int? = null,
    val maxItemsInSlot: Int? = null
)
