/*
 * Carries the single required navigation argument levelRef and converts it to and from a Bundle or
 * a SavedStateHandle under the key "levelRef". Every conversion checks at runtime whether LevelRef
 * implements Parcelable or Serializable, trying Parcelable first, and throws
 * UnsupportedOperationException if it implements neither. The read side also throws
 * IllegalArgumentException when the key is absent or holds null, so a constructed instance always
 * has a non-null levelRef.
 */
package welvenex.feature.preorder.product

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import welvenex.core.usecases.shop.models.LevelRef
import java.io.Serializable

data class ComplexMenuChoicesFragmentArgs(
    val levelRef: LevelRef
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a type that implements both is always
        // written as Parcelable.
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

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(LevelRef::class.java)) {
            result.set("levelRef", this.levelRef as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LevelRef::class.java)) {
            result.set("levelRef", this.levelRef as Serializable)
        } else {
            throw UnsupportedOperationException(LevelRef::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ComplexMenuChoicesFragmentArgs {
            // The class loader is set before any read so the bundle can rebuild LevelRef instances
            // from this package's classes.
            bundle.classLoader = ComplexMenuChoicesFragmentArgs::class.java.classLoader
            val __levelRef : LevelRef?
            if (bundle.containsKey("levelRef")) {
                if (Parcelable::class.java.isAssignableFrom(LevelRef::class.java) ||
                        Serializable::class.java.isAssignableFrom(LevelRef::class.java)) {
                    // bundle.get returns the stored object whichever put method wrote it, so one
                    // cast covers both the Parcelable and the Serializable case.
                    __levelRef = bundle.get("levelRef") as LevelRef?
                } else {
                    throw UnsupportedOperationException(LevelRef::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The key is present but maps to null, which is reported separately from a missing
                // key.
                if (__levelRef == null) {
                    throw IllegalArgumentException("Argument \"levelRef\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"levelRef\" is missing and does not have an android:defaultValue")
            }
            return ComplexMenuChoicesFragmentArgs(__levelRef)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ComplexMenuChoicesFragmentArgs {
            val __levelRef : LevelRef?
            if (savedStateHandle.contains("levelRef")) {
                if (Parcelable::class.java.isAssignableFrom(LevelRef::class.java) ||
                        Serializable::class.java.isAssignableFrom(LevelRef::class.java)) {
                    // The typed get only casts the stored value, and a value of another type would
                    // fail at the point of use.
                    __levelRef = savedStateHandle.get<LevelRef?>("levelRef")
                } else {
                    throw UnsupportedOperationException(LevelRef::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__levelRef == null) {
                    throw IllegalArgumentException("Argument \"levelRef\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"levelRef\" is missing and does not have an android:defaultValue")
            }
            return ComplexMenuChoicesFragmentArgs(__levelRef)
        }
    }
}
