/*
 * Gives this screen's name to the navigation graph's global actions. Each function passes its
 * arguments to the matching NavGraphDirections call and returns a NavDirections for a
 * NavController.
 */
package welvenex.feature.preorder.selectshop

import androidx.navigation.NavDirections

import welvenex.core.usecases.shop.models.ArticleRef
import welvenex.feature.preorder.NavGraphDirections

/**
 * The private constructor means callers use only the companion functions.
 */
class FavouriteOrderShopSelectionFragmentDirections private constructor() {
  companion object {
    fun actionGlobalMenuFragment(): NavDirections =
        NavGraphDirections.actionGlobalMenuFragment()

    fun actionGlobalBasketFragmentModal(): NavDirections =
        NavGraphDirections.actionGlobalBasketFragmentModal()

    fun actionGlobalBasketFragment(): NavDirections =
        NavGraphDirections.actionGlobalBasketFragment()

    fun actionGlobalOrdersFragment(orderId: String): NavDirections =
        NavGraphDirections.actionGlobalOrdersFragment(orderId)

    /**
     * articleRef defaults to null, so callers may leave it out.
     */
    fun actionGlobalComplexMenuProductDetailsFragment(
        defaultArticleNumber: String,
        articleIds: Array<String>,
        articleRef: ArticleRef? = null
    ): NavDirections = NavGraphDirections.actionGlobalComplexMenuProductDetailsFragment(
        defaultArticleNumber, articleIds, articleRef
    )

    fun actionGlobalSelectShopFragment(): NavDirections =
        NavGraphDirections.actionGlobalSelectShopFragment()
  }
}
