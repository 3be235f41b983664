/*
 * Row data: upsells to render, plus master stock flag hiding controls.
 */
package welvenex.feature.preorder.product.delegates

data class ProductUpsellConfigRowItem(
    val title: String,
    val upsellsModelItem: UpsellsModelItem,
    val isMasterProductOutOfStock: Boolean
)
