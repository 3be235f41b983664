/*
 * Carries the confirmation screen's two required arguments, isPositiveConfirmation and message,
 * and converts them to and from a Bundle or a SavedStateHandle under those key names. Neither
 * argument has a default, so both readers throw IllegalArgumentException when a key is absent.
 * They also throw when message is stored as null. The navArgs delegate in the fragment builds this
 * object from the fragment's argument Bundle.
 */
package com.welvenex.subscription.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SubscriptionConfirmationFragmentArgs(
  val isPositiveConfirmation: Boolean,
  val message: String
) : NavArgs {
  /**
   * Key strings must match those read in fromBundle, or a round trip loses the value.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isPositiveConfirmation", this.isPositiveConfirmation)
    result.putString("message", this.message)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isPositiveConfirmation", this.isPositiveConfirmation)
    result.set("message", this.message)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SubscriptionConfirmationFragmentArgs {
      // Gives the bundle this class's loader before any values are read out of it.
      bundle.setClassLoader(SubscriptionConfirmationFragmentArgs::class.java.getClassLoader())
      val __isPositiveConfirmation : Boolean
      // The containsKey check is required because getBoolean returns false for a missing key,
      // which would silently turn a missing argument into a negative confirmation.
      if (bundle.containsKey("isPositiveConfirmation")) {
        __isPositiveConfirmation = bundle.getBoolean("isPositiveConfirmation")
      } else {
        throw IllegalArgumentException("Required argument \"isPositiveConfirmation\" is missing and does not have an android:defaultValue")
      }
      val __message : String?
      if (bundle.containsKey("message")) {
        // A present key can still hold null; for example, a bundle mapping "message" to null fails
        // at the next check, since the property is a non-null String.
        __message = bundle.getString("message")
        if (__message == null) {
          throw IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue")
      }
      return SubscriptionConfirmationFragmentArgs(
          __isPositiveConfirmation, __message
      )
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        SubscriptionConfirmationFragmentArgs {
      // Nullable because reading from a SavedStateHandle yields a nullable value; a key present
      // with a null value is rejected below.
      val __isPositiveConfirmation : Boolean?
      if (savedStateHandle.contains("isPositiveConfirmation")) {
        __isPositiveConfirmation = savedStateHandle["isPositiveConfirmation"]
        if (__isPositiveConfirmation == null) {
          throw IllegalArgumentException("Argument \"isPositiveConfirmation\" of type boolean does not support null values")
        }
      } else {
        throw
            IllegalArgumentException("Required argument \"isPositiveConfirmation\" is missing and does not have an android:defaultValue")
      }
      val __message : String?
      if (savedStateHandle.contains("message")) {
        __message = savedStateHandle["message"]
        if (__message == null) {
          throw IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue")
      }
      // Both locals are non-null here because every null or missing path above has thrown.
      return SubscriptionConfirmationFragmentArgs(
          __isPositiveConfirmation, __message
      )
    }
  }
}
