/*
 * Writes a requested pickup window onto a copy of the state's order. A given time is placed on
 * today's date and written with a trailing Z. The end equals the start, or is five minutes later
 * when the flag is set. A null time clears both fields.
 */
package welvenex.feature.preorder

import welvenex.core.usecases.preorder.models.OrderModel
import welvenex.feature.preorder.domain.PreOrderState
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime

internal class SetPickupTimeReducer(
    private val pickupTime: LocalTime?,
    private val plus5Minutes: Boolean
) : (PreOrderState) -> OrderModel {
    override fun invoke(state: PreOrderState): OrderModel {
        return if (pickupTime != null) {
            // Only the hour and minute are replaced, so the seconds and nanoseconds come from the
            // current clock.
            val startTime = LocalDateTime
                .now()
                .withHour(pickupTime.hour)
                .withMinute(pickupTime.minute)

            // A start at 23:57 with the flag set gives an end on the next day.
            state.order.copy(
                requestedPickupTimeStart = "${startTime}Z",
                requestedPickupTimeEnd = if (plus5Minutes) {
                    "${startTime.plusMinutes(
                        5
                    )}Z"
                } else {
                    "${startTime.plusMinutes(0)}Z"
                }
            )
        } else {
            state.order.copy(
                requestedPickupTimeStart = null,
                requestedPickupTimeEnd = null
            )
        }
    }
}
