package welvenex.feature.preorder.product

import welvenex.core.usecases.shop.models.ArticleConfigurationModel

private const val IS_COMPLEX_MENU: String = "is_complex_menu"

/**
 * Sums quantity times price over all upsells. For example, 2 × 15.0 plus 1 × 10.0 gives 40.0. An
 * empty list gives 0.0.
 */
fun ArticleConfigurationModel.totalUpsellPrice(): Double = upsells.upsells.map { (it.quantity * it.price) }.sum()
