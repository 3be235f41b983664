/*
 * Builds the NavDirections the basket screen navigates with: each companion factory returns an
 * action id plus, where needed, an argument Bundle whose keys the destination reads back. Actions
 * without arguments use ActionOnlyNavDirections, and the global actions delegate to
 * NavGraphDirections, so the ids and argument handling live there. The private constructor leaves
 * the companion as the only entry point.
 */
package welvenex.feature.preorder.basket

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import welvenex.core.usecases.shop.models.ArticleRef
import welvenex.feature.preorder.NavGraphDirections
import welvenex.feature.preorder.R
import java.io.Serializable

class BasketFragmentDirections private constructor() {
  /**
   * Carries a possibly null order id; a new Bundle is built on every read of arguments.
   */
  private data class ActionBasketFragmentToOrdersFragment(val orderId: String?) :
      NavDirections {
    override val actionId: Int = R.id.action_basketFragment_to_ordersFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // putString accepts null, so a missing orderId is stored as a null value under the key
        // rather than left out.
        result.putString("orderId", this.orderId)
        return result
      }
  }

  /**
   * Arguments for the product details screen; only defaultArticleNumber and articleIds are
   * required, and the defaults match those of the companion factory.
   */
  private data class
      ActionBasketFragmentToProductDetailsFragment(
      val defaultArticleNumber: String,
      val articleIds: Array<String>,
      val articleRef: ArticleRef? = null,
      val productOutOfStock: Boolean = false,
      val upsellProductPrice: String? = null,
      val upsellProductCurrencyCode: String? = null,
      val levelNumber: String? = null,
      val isBundleProductItem: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_basketFragment_to_productDetailsFragment

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("defaultArticleNumber", this.defaultArticleNumber)
        result.putStringArray("articleIds", this.articleIds)
        // ArticleRef is stored as Parcelable or Serializable, depending on which one its class
        // implements, checked by reflection; if it implements neither, no articleRef entry is
        // written.
        if (Parcelable::class.java.isAssignableFrom(ArticleRef::class.java)) {
          result.putParcelable("articleRef", this.articleRef as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ArticleRef::class.java)) {
          result.putSerializable("articleRef", this.articleRef as Serializable?)
        }
        // Booleans are always written, so the destination sees false rather than a missing key
        // when a flag stays at its default.
        result.putBoolean("productOutOfStock", this.productOutOfStock)
        result.putString("upsellProductPrice", this.upsellProductPrice)
        result.putString("upsellProductCurrencyCode", this.upsellProductCurrencyCode)
        result.putString("levelNumber", this.levelNumber)
        result.putBoolean("isBundleProductItem", this.isBundleProductItem)
        return result
      }
  }

  companion object {
    fun actionBasketFragmentToOrdersFragment(orderId: String?): NavDirections =
        ActionBasketFragmentToOrdersFragment(orderId)

    fun actionBasketFragmentToUpsellFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_basketFragment_to_upsellFragment)

    fun actionBasketFragmentToProductDetailsFragment(
        defaultArticleNumber: String,
        articleIds: Array<String>,
        articleRef: ArticleRef? = null,
        productOutOfStock: Boolean = false,
        upsellProductPrice: String? = null,
        upsellProductCurrencyCode: String? = null,
        levelNumber: String? = null,
        isBundleProductItem: Boolean = false,
    ): NavDirections =
        ActionBasketFragmentToProductDetailsFragment(
            defaultArticleNumber,
            articleIds,
            articleRef,
            productOutOfStock,
            upsellProductPrice,
            upsellProductCurrencyCode,
            levelNumber,
            isBundleProductItem
        )

    fun actionBasketFragmentToPaymentSelectionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_basketFragment_to_paymentSelectionFragment)

    fun actionGlobalMenuFragment(): NavDirections = NavGraphDirections.actionGlobalMenuFragment()

    fun actionGlobalBasketFragmentModal(): NavDirections =
        NavGraphDirections.actionGlobalBasketFragmentModal()

    fun actionGlobalBasketFragment(): NavDirections =
        NavGraphDirections.actionGlobalBasketFragment()

    /**
     * Takes the same nullable orderId as the basket's own orders action, but is built by
     * NavGraphDirections.
     */
    fun actionGlobalOrdersFragment(orderId: String?): NavDirections =
        NavGraphDirections.actionGlobalOrdersFragment(orderId)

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
