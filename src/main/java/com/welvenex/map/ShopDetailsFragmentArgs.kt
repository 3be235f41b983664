/*
 * Carries the single required integer shopId for the shop-details destination and converts it to
 * and from a Bundle or a SavedStateHandle, always under the key "shopId". The two companion
 * factories undo toBundle and toSavedStateHandle. Both throw IllegalArgumentException when the key
 * is absent, and the SavedStateHandle path also rejects a key stored with a null value.
 */
package com.welvenex.map

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ShopDetailsFragmentArgs(
    val shopId: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("shopId", this.shopId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("shopId", this.shopId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShopDetailsFragmentArgs {
            bundle.classLoader = ShopDetailsFragmentArgs::class.java.classLoader
            val __shopId : Int
            // The presence check is needed because Bundle.getInt returns 0 for an absent key,
            // which would otherwise turn a missing argument into shop id 0.
            if (bundle.containsKey("shopId")) {
                __shopId = bundle.getInt("shopId")
            } else {
                throw IllegalArgumentException("Required argument \"shopId\" is missing and does not have an android:defaultValue")
            }
            return ShopDetailsFragmentArgs(__shopId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ShopDetailsFragmentArgs {
            val __shopId : Int?
            if (savedStateHandle.contains("shopId")) {
                __shopId = savedStateHandle["shopId"]
                // A key that is present but holds null is rejected separately, because shopId is a
                // non-null Int.
                if (__shopId == null) {
                    throw IllegalArgumentException("Argument \"shopId\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"shopId\" is missing and does not have an android:defaultValue")
            }
            return ShopDetailsFragmentArgs(__shopId)
        }
    }
}
