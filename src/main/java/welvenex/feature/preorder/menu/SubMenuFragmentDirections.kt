/*
 * Builds the navigation actions that lead out of the sub-menu screen. There is one local action to
 * product details, which packs its arguments into a Bundle. Pass-through helpers forward to
 * NavGraphDirections for destinations shared across the graph. Callers take a NavDirections from
 * the companion and give it to a NavController, which reads actionId and arguments from it.
 */
package welvenex.feature.preorder.menu

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import welvenex.core.usecases.shop.models.ArticleRef
import welvenex.feature.preorder.NavGraphDirections
import welvenex.feature.preorder.R
import java.io.Serializable

class SubMenuFragmentDirections private constructor() {
  /**
   * Private, so the companion factory is the only way to build it, and its defaults match the
   * factory's defaults.
   */
  private data class ActionSubMenuFragmentToProductDetailsFragment(
    val defaultArticleNumber: String,
    val articleIds: Array<String>,
    val articleRef: ArticleRef? = null,
    val productOutOfStock: Boolean = false,
    val upsellProductPrice: String? = null,
    val upsellProductCurrencyCode: String? = null,
    val levelNumber: String? = null,
    val isBundleProductItem: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_subMenuFragment_to_productDetailsFragment

    /**
     * This is a getter, so every read builds a new Bundle from the fields. The keys must match the
     * argument names the destination reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("defaultArticleNumber", this.defaultArticleNumber)
        result.putStringArray("articleIds", this.articleIds)
        // The type of ArticleRef is checked at runtime, and Parcelable wins over Serializable. If
        // it is neither, no articleRef key is written. A null articleRef is still stored under the
        // key in either branch.
        if (Parcelable::class.java.isAssignableFrom(ArticleRef::class.java)) {
          result.putParcelable("articleRef", this.articleRef as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ArticleRef::class.java)) {
          result.putSerializable("articleRef", this.articleRef as Serializable?)
        }
        result.putBoolean("productOutOfStock", this.productOutOfStock)
        // The nullable strings are written even when null, so each key is present with a null
        // value.
        result.putString("upsellProductPrice", this.upsellProductPrice)
        result.putString("upsellProductCurrencyCode", this.upsellProductCurrencyCode)
        result.putString("levelNumber", this.levelNumber)
        result.putBoolean("isBundleProductItem", this.isBundleProductItem)
        return result
      }
  }

  companion object {
    /**
     * Only defaultArticleNumber and articleIds are required. Passing just those two gives
     * productOutOfStock false, isBundleProductItem false and null for the other four.
     */
    public fun actionSubMenuFragmentToProductDetailsFragment(
      defaultArticleNumber: String,
      articleIds: Array<String>,
      articleRef: ArticleRef? = null,
      productOutOfStock: Boolean = false,
      upsellProductPrice: String? = null,
      upsellProductCurrencyCode: String? = null,
      levelNumber: String? = null,
      isBundleProductItem: Boolean = false,
    ): NavDirections = ActionSubMenuFragmentToProductDetailsFragment(
        defaultArticleNumber,
        articleIds,
        articleRef,
        productOutOfStock,
        upsellProductPrice,
        upsellProductCurrencyCode,
        levelNumber,
        isBundleProductItem
      )

    /**
     * Global actions carry no local data and simply forward to NavGraphDirections, so those routes
     * are reachable from this screen too.
     */
    public fun actionGlobalMenuFragment(): NavDirections = NavGraphDirections.actionGlobalMenuFragment()

    public fun actionGlobalBasketFragmentModal(): NavDirections = NavGraphDirections.actionGlobalBasketFragmentModal()

    public fun actionGlobalBasketFragment(): NavDirections = NavGraphDirections.actionGlobalBasketFragment()

    /**
     * orderId is passed through unchanged, including null.
     */
    public fun actionGlobalOrdersFragment(orderId: String?): NavDirections =
        NavGraphDirections.actionGlobalOrdersFragment(orderId)

    public fun actionGlobalComplexMenuProductDetailsFragment(
      defaultArticleNumber: String,
      articleIds: Array<String>,
      articleRef: ArticleRef? = null,
    ): NavDirections = NavGraphDirections.actionGlobalComplexMenuProductDetailsFragment(defaultArticleNumber,
        articleIds, articleRef)

    public fun actionGlobalSelectShopFragment(): NavDirections = NavGraphDirections.actionGlobalSelectShopFragment()
  }
}
