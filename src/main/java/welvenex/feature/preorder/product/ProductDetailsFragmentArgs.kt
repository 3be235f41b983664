/*
 * Holds the arguments of the product details screen and converts them to and from a Bundle and a
 * SavedStateHandle. Each writer stores every field under a key equal to its property name, and
 * each reader looks up those same keys, so renaming a key on one side alone breaks the round trip.
 * Readers throw IllegalArgumentException when defaultArticleNumber or articleIds is absent or
 * null. For the other six fields, an absent key gives the constructor default.
 */
package welvenex.feature.preorder.product

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import welvenex.core.usecases.shop.models.ArticleRef
import java.io.Serializable

/**
 * Being a data class with an Array property, equals and hashCode compare articleIds by reference,
 * so two instances built from separate arrays with the same ids are not equal.
 */
data class ProductDetailsFragmentArgs(
  val defaultArticleNumber: String,
  val articleIds: Array<String>,
  val articleRef: ArticleRef? = null,
  val productOutOfStock: Boolean = false,
  val upsellProductPrice: String? = null,
  val upsellProductCurrencyCode: String? = null,
  val levelNumber: String? = null,
  val isBundleProductItem: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("defaultArticleNumber", this.defaultArticleNumber)
    result.putStringArray("articleIds", this.articleIds)
    // Parcelable is checked first, so an ArticleRef implementing both interfaces is stored as a
    // Parcelable. If it implements neither, no articleRef key is written, and fromBundle then
    // yields null for it.
    if (Parcelable::class.java.isAssignableFrom(ArticleRef::class.java)) {
      result.putParcelable("articleRef", this.articleRef as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(ArticleRef::class.java)) {
      result.putSerializable("articleRef", this.articleRef as Serializable?)
    }
    // Booleans are always written, so a round trip restores the stored value rather than relying
    // on the false default.
    result.putBoolean("productOutOfStock", this.productOutOfStock)
    // A null string is still put under its key; fromBundle then reads the present key back as
    // null, which equals the default, so absent and null look the same after reading.
    result.putString("upsellProductPrice", this.upsellProductPrice)
    result.putString("upsellProductCurrencyCode", this.upsellProductCurrencyCode)
    result.putString("levelNumber", this.levelNumber)
    result.putBoolean("isBundleProductItem", this.isBundleProductItem)
    return result
  }

  /**
   * Mirrors toBundle key for key, so fromSavedStateHandle can read the result back.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("defaultArticleNumber", this.defaultArticleNumber)
    result.set("articleIds", this.articleIds)
    if (Parcelable::class.java.isAssignableFrom(ArticleRef::class.java)) {
      result.set("articleRef", this.articleRef as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(ArticleRef::class.java)) {
      result.set("articleRef", this.articleRef as Serializable?)
    }
    result.set("productOutOfStock", this.productOutOfStock)
    result.set("upsellProductPrice", this.upsellProductPrice)
    result.set("upsellProductCurrencyCode", this.upsellProductCurrencyCode)
    result.set("levelNumber", this.levelNumber)
    result.set("isBundleProductItem", this.isBundleProductItem)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProductDetailsFragmentArgs {
      // The class loader is set before any read so that a Parcelable ArticleRef can be
      // unmarshalled with the app's classes. Without it, reading a custom Parcelable can fail with
      // ClassNotFoundException.
      bundle.classLoader = ProductDetailsFragmentArgs::class.java.classLoader
      val __defaultArticleNumber : String?
      if (bundle.containsKey("defaultArticleNumber")) {
        __defaultArticleNumber = bundle.getString("defaultArticleNumber")
        if (__defaultArticleNumber == null) {
          throw IllegalArgumentException("Argument \"defaultArticleNumber\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"defaultArticleNumber\" is missing and does not have an android:defaultValue")
      }
      val __articleIds : Array<String>?
      if (bundle.containsKey("articleIds")) {
        __articleIds = bundle.getStringArray("articleIds")
        if (__articleIds == null) {
          throw IllegalArgumentException("Argument \"articleIds\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"articleIds\" is missing and does not have an android:defaultValue")
      }
      val __articleRef : ArticleRef?
      if (bundle.containsKey("articleRef")) {
        // The interface check runs only when the key exists. The cast below throws
        // ClassCastException if the key holds some other type.
        if (Parcelable::class.java.isAssignableFrom(ArticleRef::class.java) ||
            Serializable::class.java.isAssignableFrom(ArticleRef::class.java)) {
          __articleRef = bundle.get("articleRef") as ArticleRef?
        } else {
          throw UnsupportedOperationException(ArticleRef::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __articleRef = null
      }
      val __productOutOfStock : Boolean
      // The containsKey guard makes the false default explicit rather than relying on getBoolean's
      // own fallback.
      if (bundle.containsKey("productOutOfStock")) {
        __productOutOfStock = bundle.getBoolean("productOutOfStock")
      } else {
        __productOutOfStock = false
      }
      val __upsellProductPrice : String?
      if (bundle.containsKey("upsellProductPrice")) {
        __upsellProductPrice = bundle.getString("upsellProductPrice")
      } else {
        __upsellProductPrice = null
      }
      val __upsellProductCurrencyCode : String?
      if (bundle.containsKey("upsellProductCurrencyCode")) {
        __upsellProductCurrencyCode = bundle.getString("upsellProductCurrencyCode")
      } else {
        __upsellProductCurrencyCode = null
      }
      val __levelNumber : String?
      if (bundle.containsKey("levelNumber")) {
        __levelNumber = bundle.getString("levelNumber")
      } else {
        __levelNumber = null
      }
      val __isBundleProductItem : Boolean
      if (bundle.containsKey("isBundleProductItem")) {
        __isBundleProductItem = bundle.getBoolean("isBundleProductItem")
      } else {
        __isBundleProductItem = false
      }
      return ProductDetailsFragmentArgs(__defaultArticleNumber, __articleIds, __articleRef,
          __productOutOfStock, __upsellProductPrice, __upsellProductCurrencyCode, __levelNumber,
          __isBundleProductItem)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProductDetailsFragmentArgs {
      // Same keys and rules as fromBundle, but no class loader step is needed because values are
      // read directly from the handle.
      val __defaultArticleNumber : String?
      if (savedStateHandle.contains("defaultArticleNumber")) {
        __defaultArticleNumber = savedStateHandle["defaultArticleNumber"]
        if (__defaultArticleNumber == null) {
          throw IllegalArgumentException("Argument \"defaultArticleNumber\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"defaultArticleNumber\" is missing and does not have an android:defaultValue")
      }
      val __articleIds : Array<String>?
      if (savedStateHandle.contains("articleIds")) {
        __articleIds = savedStateHandle["articleIds"]
        if (__articleIds == null) {
          throw IllegalArgumentException("Argument \"articleIds\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"articleIds\" is missing and does not have an android:defaultValue")
      }
      val __articleRef : ArticleRef?
      if (savedStateHandle.contains("articleRef")) {
        if (Parcelable::class.java.isAssignableFrom(ArticleRef::class.java) ||
            Serializable::class.java.isAssignableFrom(ArticleRef::class.java)) {
          __articleRef = savedStateHandle["articleRef"]
        } else {
          throw UnsupportedOperationException(ArticleRef::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __articleRef = null
      }
      // The booleans are read as nullable here because a SavedStateHandle can hold null under a
      // key. For example, productOutOfStock set to null throws, while no such key gives false.
      val __productOutOfStock : Boolean?
      if (savedStateHandle.contains("productOutOfStock")) {
        __productOutOfStock = savedStateHandle["productOutOfStock"]
        if (__productOutOfStock == null) {
          throw IllegalArgumentException("Argument \"productOutOfStock\" of type boolean does not support null values")
        }
      } else {
        __productOutOfStock = false
      }
      val __upsellProductPrice : String?
      if (savedStateHandle.contains("upsellProductPrice")) {
        __upsellProductPrice = savedStateHandle["upsellProductPrice"]
      } else {
        __upsellProductPrice = null
      }
      val __upsellProductCurrencyCode : String?
      if (savedStateHandle.contains("upsellProductCurrencyCode")) {
        __upsellProductCurrencyCode = savedStateHandle["upsellProductCurrencyCode"]
      } else {
        __upsellProductCurrencyCode = null
      }
      val __levelNumber : String?
      if (savedStateHandle.contains("levelNumber")) {
        __levelNumber = savedStateHandle["levelNumber"]
      } else {
        __levelNumber = null
      }
      val __isBundleProductItem : Boolean?
      if (savedStateHandle.contains("isBundleProductItem")) {
        // Same null rule as productOutOfStock: a present null throws, and only a missing key falls
        // back to false.
        __isBundleProductItem = savedStateHandle["isBundleProductItem"]
        if (__isBundleProductItem == null) {
          throw IllegalArgumentException("Argument \"isBundleProductItem\" of type boolean does not support null values")
        }
      } else {
        __isBundleProductItem = false
      }
      return ProductDetailsFragmentArgs(__defaultArticleNumber, __articleIds, __articleRef,
          __productOutOfStock, __upsellProductPrice, __upsellProductCurrencyCode, __levelNumber,
          __isBundleProductItem)
    }
  }
}
