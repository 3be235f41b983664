package welvenex.core.usecases.preorder

import welvenex.api.doeapi.models.GetOrderStatusResponse
import welvenex.core.usecases.preorder.models.DigitalOrderKey

/**
 * Maps the API response field by field; a null digitalOrderKey stays null instead of being
 * wrapped, and the other fields pass through unchanged.
 */
fun GetOrderStatusResponse.toModel(): OrderStatusModel {
    return OrderStatusModel(
            digitalOrderKey = digitalOrderKey?.let(::DigitalOrderKey),
            estimatedPickupTime = estimatedPickupTime,
            orderNumber = orderNumber,
            orderStatus = orderStatus
    )
}
