/*
 * Carries the single required HTML string for the how-it-works screen and converts it to and from
 * a Bundle or a SavedStateHandle, always under the key "howItWorksHtmlText". toBundle and
 * toSavedStateHandle write the value; the companion's fromBundle and fromSavedStateHandle read it
 * back and throw IllegalArgumentException when the key is absent or holds null. A round trip
 * through either container therefore gives back an equal instance.
 */
package com.welvenex.subscription.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class SubscriptionHowItWorksFragmentArgs(
    val howItWorksHtmlText: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("howItWorksHtmlText", this.howItWorksHtmlText)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("howItWorksHtmlText", this.howItWorksHtmlText)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubscriptionHowItWorksFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.classLoader = SubscriptionHowItWorksFragmentArgs::class.java.classLoader
            val __howItWorksHtmlText : String?
            if (bundle.containsKey("howItWorksHtmlText")) {
                __howItWorksHtmlText = bundle.getString("howItWorksHtmlText")
                if (__howItWorksHtmlText == null) {
                    throw IllegalArgumentException("Argument \"howItWorksHtmlText\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"howItWorksHtmlText\" is missing and does not have an android:defaultValue")
            }
            return SubscriptionHowItWorksFragmentArgs(__howItWorksHtmlText)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SubscriptionHowItWorksFragmentArgs {
            val __howItWorksHtmlText : String?
            if (savedStateHandle.contains("howItWorksHtmlText")) {
                __howItWorksHtmlText = savedStateHandle["howItWorksHtmlText"]
                if (__howItWorksHtmlText == null) {
                    throw IllegalArgumentException("Argument \"howItWorksHtmlText\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"howItWorksHtmlText\" is missing and does not have an android:defaultValue")
            }
            return SubscriptionHowItWorksFragmentArgs(__howItWorksHtmlText)
        }
    }
}
