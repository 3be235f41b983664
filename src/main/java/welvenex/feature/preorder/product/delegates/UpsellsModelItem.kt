/*
 * Input for UpsellsModelDelegate: an optional heading plus the upsells shown as icons.
 */
package welvenex.feature.preorder.product.delegates

data class UpsellsModelItem(
        val title: String,
        val upsells: List<UpsellModelItem>
)
