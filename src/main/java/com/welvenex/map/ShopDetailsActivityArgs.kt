/*
 * Carries the one required shop id between the shop details activity and its navigation graph. It
 * converts the id to and from a Bundle or a SavedStateHandle under the key "shopId". Both readers
 * throw IllegalArgumentException when the key is absent, so every producer must write that exact
 * key.
 */
package com.welvenex.map

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ShopDetailsActivityArgs(
    val shopId: Int
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("shopId", this.shopId)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("shopId", this.shopId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShopDetailsActivityArgs {
            bundle.classLoader = ShopDetailsActivityArgs::class.java.classLoader
            val __shopId : Int
            // The key is checked first because getInt returns 0 for a missing key, which would
            // look the same as a real id of 0.
            if (bundle.containsKey("shopId")) {
                __shopId = bundle.getInt("shopId")
            } else {
                throw IllegalArgumentException("Required argument \"shopId\" is missing and does not have an android:defaultValue")
            }
            return ShopDetailsActivityArgs(__shopId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ShopDetailsActivityArgs {
            val __shopId : Int?
            if (savedStateHandle.contains("shopId")) {
                // The handle holds boxed values, so a key that is present with a null value is
                // rejected apart from a missing key.
                __shopId = savedStateHandle["shopId"]
                if (__shopId == null) {
                    throw IllegalArgumentException("Argument \"shopId\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"shopId\" is missing and does not have an android:defaultValue")
            }
            return ShopDetailsActivityArgs(__shopId)
        }
    }
}
