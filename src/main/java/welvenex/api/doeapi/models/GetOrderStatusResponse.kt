/*
 * Holds only an order's key, number, status and estimated pickup time.
 */
package welvenex.api.doeapi.models

data class GetOrderStatusResponse(
    val digitalOrderKey: String? = null,
    val orderNumber: Int? = null,
    val orderStatus: String? = null,
    val estimatedPickupTime: String? = null
)
