/*
 * Builds the navigation directions used from the upsell screen. One action is defined for this
 * screen's own graph, and the rest pass through to NavGraphDirections, so global destinations are
 * reached with the same call shape as the local one.
 */
package welvenex.feature.preorder.upsell

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import welvenex.core.usecases.shop.models.ArticleRef
import welvenex.feature.preorder.NavGraphDirections
import welvenex.feature.preorder.R

/**
 * The private constructor leaves the companion's functions as the only way in, so nothing creates
 * an instance.
 */
class UpsellFragmentDirections private constructor() {
    companion object {
        /**
         * Carries only the action id and no arguments.
         */
        fun actionUpsellFragmentToBaske(): NavDirections =
            ActionOnlyNavDirections(R.id.action_upsellFragment_to_baske)

        fun actionGlobalMenuFragment(): NavDirections =
            NavGraphDirections.actionGlobalMenuFragment()

        fun actionGlobalBasketFragmentModal(): NavDirections =
            NavGraphDirections.actionGlobalBasketFragmentModal()

        fun actionGlobalBasketFragment(): NavDirections =
            NavGraphDirections.actionGlobalBasketFragment()

        fun actionGlobalOrdersFragment(orderId: String?): NavDirections =
            NavGraphDirections.actionGlobalOrdersFragment(orderId)

        /**
         * articleRef defaults to null, so callers may pass just the article number and ids.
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
