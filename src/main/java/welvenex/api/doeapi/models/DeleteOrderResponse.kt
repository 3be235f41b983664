/*
 * Identifies a deleted order by number, key and shop, each defaulting to null.
 */
package welvenex.api.doeapi.models

data class DeleteOrderResponse(
    val orderNumber: Int? = null,
    val digitalOrderKey: String? = null,
    val shopNumber: String? = null
)
