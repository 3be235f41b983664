/*
 * Holds the product-details rows as one loading, error or content resource of untyped items.
 */
package welvenex.feature.preorder.product

import welvenex.core.livedata.LceResource

data class ProductDetailsViewState(
        val items: LceResource<List<Any>>,
)
