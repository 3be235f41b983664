/*
 * Builds the navigation requests the menu screen uses to move to other destinations. Each local
 * action is a private data class that pairs a fixed action id with its values and packs them into
 * a Bundle when arguments is read. The companion factories are the only way to create these
 * objects and expose them only as NavDirections. Global actions are passed straight through to
 * NavGraphDirections.
 */
package welvenex.feature.preorder.menu

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import welvenex.core.usecases.shop.models.ArticleRef
import welvenex.feature.preorder.NavGraphDirections
import welvenex.feature.preorder.R
import java.io.Serializable

/**
 * The private constructor leaves the companion object as the only entry point, so no instance of
 * the outer class is created.
 */
class MenuFragmentDirections private constructor() {
    private data class ActionMenuFragmentToSubMenuFragment(val categoryId: String) : NavDirections {
        override val actionId = R.id.action_menuFragment_to_subMenuFragment

        /**
         * Because arguments is a getter, every read builds a new Bundle from the current field
         * values.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
            putString("categoryId", this@ActionMenuFragmentToSubMenuFragment.categoryId)
        }
    }

    /**
     * Every field after articleIds has a default, so only the article number and ids are required.
     */
    private data class ActionMenuFragmentToProductDetailsFragment(
        val defaultArticleNumber: String,
        val articleIds: Array<String>,
        val articleRef: ArticleRef? = null,
        val productOutOfStock: Boolean = false,
        val upsellProductPrice: String? = null,
        val upsellProductCurrencyCode: String? = null,
        val levelNumber: String? = null,
        val isBundleProductItem: Boolean = false
    ) : NavDirections {
        override val actionId = R.id.action_menuFragment_to_productDetailsFragment

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() = Bundle().apply {
            putString("defaultArticleNumber", this@ActionMenuFragmentToProductDetailsFragment.defaultArticleNumber)
            putStringArray("articleIds", this@ActionMenuFragmentToProductDetailsFragment.articleIds)
            // The branch is chosen by the ArticleRef type, not by the value. A null articleRef is
            // still stored under its key. A type that is both Parcelable and Serializable is
            // stored as Parcelable. If it is neither, no articleRef entry is written.
            if (Parcelable::class.java.isAssignableFrom(ArticleRef::class.java)) {
                putParcelable("articleRef", this@ActionMenuFragmentToProductDetailsFragment.articleRef as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ArticleRef::class.java)) {
                putSerializable("articleRef", this@ActionMenuFragmentToProductDetailsFragment.articleRef as Serializable?)
            }
            // Booleans are always written, so the receiver gets false rather than a missing key
            // when the defaults are used.
            putBoolean("productOutOfStock", this@ActionMenuFragmentToProductDetailsFragment.productOutOfStock)
            putString("upsellProductPrice", this@ActionMenuFragmentToProductDetailsFragment.upsellProductPrice)
            putString("upsellProductCurrencyCode", this@ActionMenuFragmentToProductDetailsFragment.upsellProductCurrencyCode)
            putString("levelNumber", this@ActionMenuFragmentToProductDetailsFragment.levelNumber)
            putBoolean("isBundleProductItem", this@ActionMenuFragmentToProductDetailsFragment.isBundleProductItem)
        }
    }

    companion object {
        /**
         * The return type is NavDirections, so callers never see the private class.
         */
        fun actionMenuFragmentToSubMenuFragment(categoryId: String): NavDirections = ActionMenuFragmentToSubMenuFragment(categoryId)

        /**
         * The defaults match the constructor's. For example, passing only the two required values
         * gives productOutOfStock false and all three strings null.
         */
        fun actionMenuFragmentToProductDetailsFragment(
            defaultArticleNumber: String,
            articleIds: Array<String>,
            articleRef: ArticleRef? = null,
            productOutOfStock: Boolean = false,
            upsellProductPrice: String? = null,
            upsellProductCurrencyCode: String? = null,
            levelNumber: String? = null,
            isBundleProductItem: Boolean = false
        ): NavDirections =
            ActionMenuFragmentToProductDetailsFragment(
                defaultArticleNumber, articleIds, articleRef, productOutOfStock, upsellProductPrice, upsellProductCurrencyCode, levelNumber, isBundleProductItem
            )

        /**
         * The global actions are delegated so callers can reach shared destinations through this
         * screen's own directions object.
         */
        fun actionGlobalMenuFragment(): NavDirections = NavGraphDirections.actionGlobalMenuFragment()

        fun actionGlobalBasketFragmentModal(): NavDirections = NavGraphDirections.actionGlobalBasketFragmentModal()

        fun actionGlobalBasketFragment(): NavDirections = NavGraphDirections.actionGlobalBasketFragment()

        fun actionGlobalOrdersFragment(orderId: String?): NavDirections = NavGraphDirections.actionGlobalOrdersFragment(orderId)

        fun actionGlobalComplexMenuProductDetailsFragment(
            defaultArticleNumber: String,
            articleIds: Array<String>,
            articleRef: ArticleRef? = null
        ): NavDirections = NavGraphDirections.actionGlobalComplexMenuProductDetailsFragment(defaultArticleNumber, articleIds, articleRef)

        fun actionGlobalSelectShopFragment(): NavDirections = NavGraphDirections.actionGlobalSelectShopFragment()
    }
}
