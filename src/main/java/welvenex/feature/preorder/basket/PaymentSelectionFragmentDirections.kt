/*
 * Provides the navigation actions reachable from the payment selection screen. Every factory
 * forwards to NavGraphDirections, so this class adds no action ids or Bundle keys of its own, and
 * the private constructor leaves the companion as the only entry point.
 */
package welvenex.feature.preorder.basket

import androidx.navigation.NavDirections
import welvenex.core.usecases.shop.models.ArticleRef
import welvenex.feature.preorder.NavGraphDirections

class PaymentSelectionFragmentDirections private constructor() {
  companion object {
    fun actionGlobalMenuFragment(): NavDirections = NavGraphDirections.actionGlobalMenuFragment()

    fun actionGlobalBasketFragmentModal(): NavDirections =
        NavGraphDirections.actionGlobalBasketFragmentModal()

    fun actionGlobalBasketFragment(): NavDirections =
        NavGraphDirections.actionGlobalBasketFragment()

    fun actionGlobalOrdersFragment(orderId: String?): NavDirections =
        NavGraphDirections.actionGlobalOrdersFragment(orderId)

    /**
     * Only articleRef is optional here, and it defaults to null.
     */
    fun actionGlobalComplexMenuProductDetailsFragment(
        defaultArticleNumber: String,
        articleIds: Array<String>,
        articleRef: ArticleRef? = null
    ): NavDirections =
        NavGraphDirections.actionGlobalComplexMenuProductDetailsFragment(
            defaultArticleNumber,
            articleIds,
            articleRef
        )

    fun actionGlobalSelectShopFragment(): NavDirections =
        NavGraphDirections.actionGlobalSelectShopFragment()
  }
}
