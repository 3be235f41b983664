/*
 * Carries the three navigation arguments of the complex menu product details screen and converts
 * them to and from a Bundle or a SavedStateHandle. The write methods store each value under a key
 * equal to its property name, and the read methods look up those same keys. defaultArticleNumber
 * and articleIds are required: a missing key or a null value throws IllegalArgumentException.
 * articleRef falls back to null when its key is absent. It is stored as Parcelable or
 * Serializable, depending on which interface ArticleRef implements at runtime; if it implements
 * neither, writing skips it and reading a present key throws UnsupportedOperationException.
 */
package welvenex.feature.preorder.product

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import welvenex.core.usecases.shop.models.ArticleRef
import java.io.Serializable

/**
 * Because articleIds is an array, the data-class equals and hashCode compare it by identity, so
 * two instances holding equal ids in different arrays are not equal.
 */
data class ComplexMenuProductDetailsFragmentArgs(
        val defaultArticleNumber: String,
        val articleIds: Array<String>,
        val articleRef: ArticleRef? = null
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("defaultArticleNumber", this.defaultArticleNumber)
        result.putStringArray("articleIds", this.articleIds)
        // Parcelable is checked first, so a type implementing both interfaces is stored as
        // Parcelable. A null articleRef is still written under its key, and fromBundle then sees
        // the key and reads back null.
        if (Parcelable::class.java.isAssignableFrom(ArticleRef::class.java)) {
            result.putParcelable("articleRef", this.articleRef as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ArticleRef::class.java)) {
            result.putSerializable("articleRef", this.articleRef as Serializable?)
        }
        return result
    }

    /**
     * Uses the same keys as toBundle, so fromSavedStateHandle can rebuild an equal set of
     * arguments from the result.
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
        return result
    }


    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ComplexMenuProductDetailsFragmentArgs {
            // Setting the class loader before reading lets the Bundle find the ArticleRef class
            // when it unmarshals a stored Parcelable or Serializable value.
            bundle.classLoader = ComplexMenuProductDetailsFragmentArgs::class.java.classLoader
            val __defaultArticleNumber: String?
            if (bundle.containsKey("defaultArticleNumber")) {
                __defaultArticleNumber = bundle.getString("defaultArticleNumber")
                // A key that is present but holds null is rejected just like a missing key, so
                // callers cannot pass null explicitly.
                if (__defaultArticleNumber == null) {
                    throw IllegalArgumentException("Argument \"defaultArticleNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"defaultArticleNumber\" is missing and does not have an android:defaultValue")
            }
            val __articleIds: Array<String>?
            if (bundle.containsKey("articleIds")) {
                __articleIds = bundle.getStringArray("articleIds")
                if (__articleIds == null) {
                    throw IllegalArgumentException("Argument \"articleIds\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"articleIds\" is missing and does not have an android:defaultValue")
            }
            val __articleRef: ArticleRef?
            if (bundle.containsKey("articleRef")) {
                if (Parcelable::class.java.isAssignableFrom(ArticleRef::class.java) ||
                        Serializable::class.java.isAssignableFrom(ArticleRef::class.java)) {
                    // Bundle.get is untyped, so this cast succeeds only for an ArticleRef or null;
                    // a value of any other type under this key throws ClassCastException.
                    __articleRef = bundle.get("articleRef") as ArticleRef?
                } else {
                    throw UnsupportedOperationException(ArticleRef::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent key gives null, the same as the constructor default.
                __articleRef = null
            }
            return ComplexMenuProductDetailsFragmentArgs(__defaultArticleNumber, __articleIds,
                    __articleRef)
        }

        /**
         * Applies the same required and optional rules as fromBundle, reading from the
         * SavedStateHandle instead.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ComplexMenuProductDetailsFragmentArgs {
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
                    throw UnsupportedOperationException(ArticleRef::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __articleRef = null
            }
            return ComplexMenuProductDetailsFragmentArgs(__defaultArticleNumber, __articleIds,
                    __articleRef)
        }
    }
}
