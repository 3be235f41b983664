/*
 * Carries the product hero's texts, optional image, stock flag and bundle flag.
 */
package welvenex.feature.preorder.product.delegates

data class DetailsHeroSection(
    val image: String?,
    val title: String,
    val price: String,
    val description: String,
    val outOfStock: Boolean,
    val isBundleProductItem: Boolean
)
