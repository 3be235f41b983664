/*
 * Groups one order's status fields, each nullable and defaulting to null, so any may be omitted.
 */
package welvenex.core.usecases.preorder

import welvenex.core.usecases.preorder.models.DigitalOrderKey

data class OrderStatusModel(
    val digitalOrderKey: DigitalOrderKey? = null,
    val estimatedPickupTime: String? = null,
    val orderNumber: Int? = null,
    val orderStatus: String? = null
)
