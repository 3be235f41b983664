/*
 * Gives this fragment a Directions class whose actions all delegate to the global actions in
 * NavGraphDirections, so they behave exactly like those actions. The private constructor leaves
 * the companion object as the only way in.
 */
package welvenex.feature.preorder.product

import androidx.navigation.NavDirections
import welvenex.core.usecases.shop.models.ArticleRef
import welvenex.feature.preorder.NavGraphDirections

class ComplexMenuChoicesFragmentDirections private constructor() {
    companion object {
        fun actionGlobalMenuFragment(): NavDirections = NavGraphDirections.actionGlobalMenuFragment()

        fun actionGlobalBasketFragmentModal(): NavDirections =
                NavGraphDirections.actionGlobalBasketFragmentModal()

        fun actionGlobalBasketFragment(): NavDirections =
                NavGraphDirections.actionGlobalBasketFragment()

        fun actionGlobalOrdersFragment(orderId: String): NavDirections =
                NavGraphDirections.actionGlobalOrdersFragment(orderId)

        /**
         * articleRef defaults to null, so callers may pass only the article number and ids.
         */
        fun actionGlobalComplexMenuProductDetailsFragment(
            defaultArticleNumber: String,
            articleIds: Array<String>,
            articleRef: ArticleRef? = null
        ): NavDirections =
                NavGraphDirections.actionGlobalComplexMenuProductDetailsFragment(defaultArticleNumber,
            articleIds, articleRef)

        fun actionGlobalSelectShopFragment(): NavDirections =
                NavGraphDirections.actionGlobalSelectShopFragment()
    }
}
