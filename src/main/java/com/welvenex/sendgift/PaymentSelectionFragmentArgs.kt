/*
 * Carries one boolean navigation argument, shouldHideCoffeeCard, to the payment selection screen,
 * and converts it to and from a Bundle or a SavedStateHandle under the same string key. Both read
 * paths fall back to false when the key is absent, which matches the constructor default.
 */
package com.welvenex.sendgift

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PaymentSelectionFragmentArgs(
    val shouldHideCoffeeCard: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("shouldHideCoffeeCard", this.shouldHideCoffeeCard)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("shouldHideCoffeeCard", this.shouldHideCoffeeCard)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentSelectionFragmentArgs {
            bundle.classLoader = PaymentSelectionFragmentArgs::class.java.classLoader
            val __shouldHideCoffeeCard : Boolean
            // Checking for the key first sends an absent entry to the explicit false default.
            if (bundle.containsKey("shouldHideCoffeeCard")) {
                __shouldHideCoffeeCard = bundle.getBoolean("shouldHideCoffeeCard")
            } else {
                __shouldHideCoffeeCard = false
            }
            return PaymentSelectionFragmentArgs(__shouldHideCoffeeCard)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PaymentSelectionFragmentArgs {
            val __shouldHideCoffeeCard : Boolean?
            if (savedStateHandle.contains("shouldHideCoffeeCard")) {
                __shouldHideCoffeeCard = savedStateHandle["shouldHideCoffeeCard"]
                // A SavedStateHandle can hold null under this key, and the Boolean field cannot
                // take it. A present-but-null entry is therefore rejected with an exception
                // instead of being treated as false.
                if (__shouldHideCoffeeCard == null) {
                    throw IllegalArgumentException("Argument \"shouldHideCoffeeCard\" of type boolean does not support null values")
                }
            } else {
                __shouldHideCoffeeCard = false
            }
            return PaymentSelectionFragmentArgs(__shouldHideCoffeeCard)
        }
    }
}
