/*
 * Carries one integer argument, shopId, between navigation destinations and converts it to and
 * from a Bundle or a SavedStateHandle under the key "shopId". -1 is the value whenever the key is
 * absent.
 */
package welvenex.feature.preorder

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

@Suppress("unused")
data class NavGraphArgs(
    val shopId: Int = -1
) : NavArgs {
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putInt("shopId", this.shopId)
        return __result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result.set("shopId", this.shopId)
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NavGraphArgs {
            bundle.setClassLoader(NavGraphArgs::class.java.classLoader)
            val __shopId : Int
            // A missing key gives -1, which matches the constructor default, rather than the 0
            // that getInt would return.
            if (bundle.containsKey("shopId")) {
                __shopId = bundle.getInt("shopId")
            } else {
                __shopId = -1
            }
            return NavGraphArgs(__shopId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NavGraphArgs {
            val __shopId : Int?
            if (savedStateHandle.contains("shopId")) {
                __shopId = savedStateHandle["shopId"]
                // A key that is present but holds null is rejected, because shopId is a non-null
                // Int.
                if (__shopId == null) {
                    throw IllegalArgumentException("Argument \"shopId\" of type integer does not support null values")
                }
            } else {
                __shopId = -1
            }
            return NavGraphArgs(__shopId)
        }
    }
}
