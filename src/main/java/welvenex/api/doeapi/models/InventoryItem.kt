/*
 * Models one item's code, count, in-use flag, price and shop; every field defaults to null.
 */
package welvenex.api.doeapi.models


data class InventoryItem (

    val code: String? = null,

    val inventoryCount: kotlin.Double? = null,

    val inventoryInUse: Boolean? = null,

    val price: kotlin.Double? = null,

    val shopId: String? = null

)
