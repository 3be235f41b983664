/*
 * Describes one time slot with its item count and limit, all nullable.
 */
package welvenex.core.usecases.shop

data class QueueSlotModel(
    val startDateTime: String? = null,
    val endDateTime: String? = null,
    val itemsInSlot: Int? = null,
    val maxItemsInSlot: Int? = null
)
