/*
 * Holds the one required sub-menu argument, categoryId, and moves it to and from a Bundle and a
 * SavedStateHandle under the key "categoryId". Both factory methods throw IllegalArgumentException
 * when the key is absent or its value is null, so every instance they return has a non-null
 * categoryId.
 */
package welvenex.feature.preorder.menu

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SubMenuFragmentArgs(
    val categoryId: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The key must match the one fromBundle reads, or the argument is reported as missing.
        result.putString("categoryId", this.categoryId)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Uses the same key that fromSavedStateHandle checks.
        result.set("categoryId", this.categoryId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubMenuFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.setClassLoader(SubMenuFragmentArgs::class.java.classLoader)
            val __categoryId : String?
            if (bundle.containsKey("categoryId")) {
                __categoryId = bundle.getString("categoryId")
                if (__categoryId == null) {
                    throw IllegalArgumentException("Argument \"categoryId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue")
            }
            return SubMenuFragmentArgs(__categoryId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SubMenuFragmentArgs {
            val __categoryId : String?
            if (savedStateHandle.contains("categoryId")) {
                // A stored null passes the contains check, so the value is checked again below.
                __categoryId = savedStateHandle["categoryId"]
                if (__categoryId == null) {
                    throw IllegalArgumentException("Argument \"categoryId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue")
            }
            return SubMenuFragmentArgs(__categoryId)
        }
    }
}
