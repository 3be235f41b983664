/*
 * Pairs an order with an optional LocalDateTime, which defaults to null.
 */
package welvenex.core.repositories

import welvenex.core.usecases.preorder.models.OrderModel

import org.threeten.bp.LocalDateTime

data class OrderModelWithTimeStamp(
        val orderModel: OrderModel,
        val timeStamp: LocalDateTime? = null
)
