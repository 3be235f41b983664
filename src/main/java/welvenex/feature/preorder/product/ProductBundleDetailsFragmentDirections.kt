/*
 * Builds NavDirections for leaving the product bundle details destination. Global actions are
 * handed to NavGraphDirections. The one local action, to the product detail destination, is a
 * private data class whose arguments getter packs its fields into a fresh Bundle under fixed
 * string keys. Callers can only get directions through the companion factories, because both the
 * outer constructor and the action class are private.
 */
package welvenex.feature.preorder.product

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import welvenex.core.usecases.shop.models.ArticleRef
import welvenex.feature.preorder.NavGraphDirections
import welvenex.feature.preorder.R
import java.io.Serializable

class ProductBundleDetailsFragmentDirections private constructor() {
  private data class ActionProductBundleDetailsFragmentToProductDetailFragment(
    public val defaultArticleNumber: String,
    public val articleIds: Array<String>,
    public val articleRef: ArticleRef? = null,
    public val productOutOfStock: Boolean = false,
    public val upsellProductPrice: String? = null,
    public val upsellProductCurrencyCode: String? = null,
    public val levelNumber: String? = null,
    public val isBundleProductItem: Boolean = false
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_productBundleDetailsFragment_to_productDetailFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The string keys are the argument names the receiving destination reads back, so they
        // must stay in step with its navigation graph declaration. Null optional strings are still
        // written as keys holding null.
        result.putString("defaultArticleNumber", this.defaultArticleNumber)
        result.putStringArray("articleIds", this.articleIds)
        // The storage form for articleRef is chosen at run time from ArticleRef's declared type.
        // Parcelable is checked first, so it wins if the type implements both. If it implements
        // neither, no articleRef key is written at all.
        if (Parcelable::class.java.isAssignableFrom(ArticleRef::class.java)) {
          result.putParcelable("articleRef", this.articleRef as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ArticleRef::class.java)) {
          result.putSerializable("articleRef", this.articleRef as Serializable?)
        }
        result.putBoolean("productOutOfStock", this.productOutOfStock)
        result.putString("upsellProductPrice", this.upsellProductPrice)
        result.putString("upsellProductCurrencyCode", this.upsellProductCurrencyCode)
        result.putString("levelNumber", this.levelNumber)
        result.putBoolean("isBundleProductItem", this.isBundleProductItem)
        return result
      }
  }

  companion object {
    /**
     * Each global factory forwards to NavGraphDirections, so this destination exposes the same
     * graph-wide actions through its own directions class.
     */
    public fun actionGlobalMenuFragment(): NavDirections =
        NavGraphDirections.actionGlobalMenuFragment()

    public fun actionGlobalBasketFragmentModal(): NavDirections =
        NavGraphDirections.actionGlobalBasketFragmentModal()

    public fun actionGlobalBasketFragment(): NavDirections =
        NavGraphDirections.actionGlobalBasketFragment()

    public fun actionGlobalOrdersFragment(orderId: String?): NavDirections =
        NavGraphDirections.actionGlobalOrdersFragment(orderId)

    public fun actionGlobalComplexMenuProductDetailsFragment(
      defaultArticleNumber: String,
      articleIds: Array<String>,
      articleRef: ArticleRef? = null
    ): NavDirections = NavGraphDirections.actionGlobalComplexMenuProductDetailsFragment(
        defaultArticleNumber, articleIds, articleRef)

    public fun actionGlobalSelectShopFragment(): NavDirections =
        NavGraphDirections.actionGlobalSelectShopFragment()

    /**
     * This is the only way to build the local action. It passes every parameter positionally, so
     * the parameter order here must match the private class's constructor.
     */
    public fun actionProductBundleDetailsFragmentToProductDetailFragment(
      defaultArticleNumber: String,
      articleIds: Array<String>,
      articleRef: ArticleRef? = null,
      productOutOfStock: Boolean = false,
      upsellProductPrice: String? = null,
      upsellProductCurrencyCode: String? = null,
      levelNumber: String? = null,
      isBundleProductItem: Boolean = false
    ): NavDirections = ActionProductBundleDetailsFragmentToProductDetailFragment(defaultArticleNumber,
        articleIds, articleRef, productOutOfStock, upsellProductPrice, upsellProductCurrencyCode,
        levelNumber, isBundleProductItem)
  }
}
