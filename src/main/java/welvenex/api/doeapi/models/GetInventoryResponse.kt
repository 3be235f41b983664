/*
 * Carries an optional list of inventory items, which defaults to null.
 */
package welvenex.api.doeapi.models

data class GetInventoryResponse (
        val inventory: List<InventoryItem>? = null
)
