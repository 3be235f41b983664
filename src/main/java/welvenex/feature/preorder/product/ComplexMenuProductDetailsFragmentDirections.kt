/*
 * Exposes the navigation actions available from the complex menu product details screen. Each one
 * returns the NavDirections built by the matching NavGraphDirections factory, with its arguments
 * passed through unchanged.
 */
package welvenex.feature.preorder.product

import androidx.navigation.NavDirections
import welvenex.core.usecases.shop.models.ArticleRef
import welvenex.feature.preorder.NavGraphDirections

/**
 * The private constructor leaves the companion functions as the only entry points.
 */
class ComplexMenuProductDetailsFragmentDirections private constructor() {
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
         * Takes the same three values as ComplexMenuProductDetailsFragmentArgs, in the same order
         * and with the same null default for articleRef.
         */
        fun actionGlobalComplexMenuProductDetailsFragment(
                defaultArticleNumber: String,
                articleIds: Array<String>,
                articleRef: ArticleRef? = null
        ): NavDirections =
                NavGraphDirections.actionGlobalComplexMenuProductDetailsFragment(
                defaultArticleNumber, articleIds, articleRef)


        fun actionGlobalSelectShopFragment(): NavDirections =
                NavGraphDirections.actionGlobalSelectShopFragment()

    }
}
