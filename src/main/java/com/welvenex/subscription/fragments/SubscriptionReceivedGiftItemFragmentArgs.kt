/*
 * Converts the two required gift arguments, giftKey and giftName, between this value object and
 * either a Bundle or a SavedStateHandle, using the same string keys in every direction. The from
 * factories check giftKey first and then giftName, and throw IllegalArgumentException when a key
 * is absent or maps to null, so they never return a partly filled instance.
 */
package com.welvenex.subscription.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SubscriptionReceivedGiftItemFragmentArgs(
        val giftKey: String,
        val giftName: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // These are the keys fromBundle reads, so a Bundle made here passes back through
        // fromBundle to an instance equal to this one under data class equality.
        result.putString("giftKey", this.giftKey)
        result.putString("giftName", this.giftName)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("giftKey", this.giftKey)
        result.set("giftName", this.giftName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubscriptionReceivedGiftItemFragmentArgs {
            // The class loader is set before any value is read, so values unparcelled from this
            // bundle resolve against this class's loader.
            bundle.classLoader = SubscriptionReceivedGiftItemFragmentArgs::class.java.classLoader
            val __giftKey : String?
            if (bundle.containsKey("giftKey")) {
                __giftKey = bundle.getString("giftKey")
                if (__giftKey == null) {
                    throw IllegalArgumentException("Argument \"giftKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"giftKey\" is missing and does not have an android:defaultValue")
            }
            val __giftName : String?
            if (bundle.containsKey("giftName")) {
                __giftName = bundle.getString("giftName")
                if (__giftName == null) {
                    throw IllegalArgumentException("Argument \"giftName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"giftName\" is missing and does not have an android:defaultValue")
            }
            return SubscriptionReceivedGiftItemFragmentArgs(__giftKey, __giftName)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SubscriptionReceivedGiftItemFragmentArgs {
            val __giftKey : String?
            if (savedStateHandle.contains("giftKey")) {
                __giftKey = savedStateHandle["giftKey"]
                if (__giftKey == null) {
                    throw IllegalArgumentException("Argument \"giftKey\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"giftKey\" is missing and does not have an android:defaultValue")
            }
            val __giftName : String?
            if (savedStateHandle.contains("giftName")) {
                __giftName = savedStateHandle["giftName"]
                if (__giftName == null) {
                    throw IllegalArgumentException("Argument \"giftName\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"giftName\" is missing and does not have an android:defaultValue")
            }
            return SubscriptionReceivedGiftItemFragmentArgs(__giftKey, __giftName)
        }
    }
}
