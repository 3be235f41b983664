/*
 * Builds the NavDirections for the graph's global actions. Four actions with no arguments use
 * ActionOnlyNavDirections. The orders and complex-menu product-details actions use private data
 * classes that pack their fields into a fresh Bundle each time arguments is read. Callers reach
 * everything through the companion factories; the private constructor keeps the class itself from
 * being instantiated.
 */
package welvenex.feature.preorder

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import welvenex.core.usecases.shop.models.ArticleRef
import java.io.Serializable

class NavGraphDirections private constructor() {
    private data class ActionGlobalOrdersFragment(val orderId: String?) : NavDirections {
        override val actionId: Int = R.id.action_global_ordersFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // orderId may be null; putString still stores it under "orderId", so the key is
                // always present.
                result.putString("orderId", this.orderId)
                return result
            }
    }

    private data class ActionGlobalComplexMenuProductDetailsFragment(
        val defaultArticleNumber: String,
        val articleIds: Array<String>,
        val articleRef: ArticleRef? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_complexMenuProductDetailsFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("defaultArticleNumber", this.defaultArticleNumber)
                result.putStringArray("articleIds", this.articleIds)
                // ArticleRef is stored as a Parcelable if its class implements Parcelable, and
                // otherwise as a Serializable. If it implements neither, "articleRef" is left out
                // of the Bundle. A null articleRef is still put under the key in the first two
                // cases.
                if (Parcelable::class.java.isAssignableFrom(ArticleRef::class.java)) {
                    result.putParcelable("articleRef", this.articleRef as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ArticleRef::class.java)) {
                    result.putSerializable("articleRef", this.articleRef as Serializable?)
                }
                return result
            }
    }

    companion object {
        fun actionGlobalMenuFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_global_menuFragment)

        fun actionGlobalBasketFragmentModal(): NavDirections = ActionOnlyNavDirections(R.id.action_global_basketFragment_modal)

        fun actionGlobalBasketFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_global_basketFragment)

        fun actionGlobalOrdersFragment(orderId: String?): NavDirections = ActionGlobalOrdersFragment(orderId)

        fun actionGlobalComplexMenuProductDetailsFragment(
            defaultArticleNumber: String,
            articleIds: Array<String>,
            articleRef: ArticleRef? = null
        ): NavDirections = ActionGlobalComplexMenuProductDetailsFragment(defaultArticleNumber,
                articleIds, articleRef)

        fun actionGlobalSelectShopFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_global_selectShopFragment)
    }
}
