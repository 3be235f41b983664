/*
 * Wraps a shop's status string and optional next queue slot. The slot's date-time strings are
 * parsed into ThreeTen local times each time a property is read.
 */
package welvenex.core.usecases.shop

import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime

data class ShopStatusModel(
    val shopNumber: Int,
    val shopStatus: String,
    val nextSlot: QueueSlotModel? = null,
    val queueInfo: QueueInfoModel? = null
) {
    /**
     * Compared case-insensitively, so "ONLINE" also counts.
     */
    val isOnline: Boolean = shopStatus.equals("online", true)

    private val nextSlotStartLocalDateTime: LocalDateTime?
        get() = if (nextSlot?.startDateTime.isNullOrBlank()) null else LocalDateTime.parse(nextSlot?.startDateTime)

    val nextSlotStartLocalTime: LocalTime?
        get() = nextSlotStartLocalDateTime?.toLocalTime()

    val nextSlotEndLocalDateTime: LocalDateTime?
        get() = if (nextSlot?.endDateTime.isNullOrBlank()) null else LocalDateTime.parse(nextSlot?.endDateTime)
}
