package welvenex.feature.preorder.product.delegates

/**
 * The link row under a product: url is the product information page it opens.
 */
data class UrlLinkItem(
    val url: String
)
