/*
 * Lists the navigation actions reachable from the product details screen, each returned as a
 * NavDirections that pairs an action id with an argument Bundle. One action carries no arguments,
 * one carries a LevelRef through the private data class below, and the remaining six forward to
 * the graph-wide actions in NavGraphDirections.
 */
package welvenex.feature.preorder.product

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import welvenex.core.usecases.shop.models.ArticleRef
import welvenex.core.usecases.shop.models.LevelRef
import welvenex.feature.preorder.NavGraphDirections
import welvenex.feature.preorder.R
import java.io.Serializable

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class ProductDetailsFragmentDirections private constructor() {
  companion object {
    /**
     * ActionOnlyNavDirections carries only the action id, with an empty argument Bundle.
     */
    fun actionProductDetailsFragmentToProductBundleDetailsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_productDetailsFragment_to_productBundleDetailsFragment)

    fun actionProductDetailsFragmentToComplexMenuChoicesFragment(levelRef: LevelRef):
        NavDirections = ActionProductDetailsFragmentToComplexMenuChoicesFragment(levelRef)

    fun actionGlobalMenuFragment(): NavDirections = NavGraphDirections.actionGlobalMenuFragment()

    fun actionGlobalBasketFragmentModal(): NavDirections =
        NavGraphDirections.actionGlobalBasketFragmentModal()

    fun actionGlobalBasketFragment(): NavDirections =
        NavGraphDirections.actionGlobalBasketFragment()

    fun actionGlobalOrdersFragment(orderId: String): NavDirections =
        NavGraphDirections.actionGlobalOrdersFragment(orderId)

    /**
     * articleRef defaults to null, so callers may pass just the article number and ids.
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

  /**
   * Being a data class, two instances holding equal LevelRef values compare equal.
   */
  private data class ActionProductDetailsFragmentToComplexMenuChoicesFragment(
    val levelRef: LevelRef
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_productDetailsFragment_to_complexMenuChoicesFragment

    /**
     * The Bundle is rebuilt on each read of arguments. Parcelable is tried before Serializable.
     * Because levelRef is required, an unsupported type throws here, when navigation runs, instead
     * of being skipped as articleRef is in the args class.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(LevelRef::class.java)) {
          result.putParcelable("levelRef", this.levelRef as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LevelRef::class.java)) {
          result.putSerializable("levelRef", this.levelRef as Serializable)
        } else {
          throw UnsupportedOperationException(LevelRef::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
