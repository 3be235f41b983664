/*
 * Holds the four required arguments of the standard message screen and converts them to and from a
 * Bundle and a SavedStateHandle. Each reader first checks that the key is present, then rejects a
 * null string. Any failure throws IllegalArgumentException, since no argument has a default. The
 * writers use the same four key names, so a value written by toBundle or toSavedStateHandle reads
 * back as an equal instance.
 */
package com.welvenex.messaging.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class MessageStandardFragmentArgs(
  public val inAppMessageKey: String,
  public val isForSilentPush: Boolean,
  public val pushMessageText: String,
  public val messageCreateAt: String
) : NavArgs {
  /**
   * Writes the four keys fromBundle expects, so fromBundle(args.toBundle()) equals args.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("inAppMessageKey", this.inAppMessageKey)
    result.putBoolean("isForSilentPush", this.isForSilentPush)
    result.putString("pushMessageText", this.pushMessageText)
    result.putString("messageCreateAt", this.messageCreateAt)
    return result
  }

  /**
   * Stores the same keys as toBundle, in a SavedStateHandle, for fromSavedStateHandle to read.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("inAppMessageKey", this.inAppMessageKey)
    result.set("isForSilentPush", this.isForSilentPush)
    result.set("pushMessageText", this.pushMessageText)
    result.set("messageCreateAt", this.messageCreateAt)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): MessageStandardFragmentArgs {
      // Sets the class loader on the bundle before any value is read from it.
      bundle.setClassLoader(MessageStandardFragmentArgs::class.java.classLoader)
      val __inAppMessageKey : String?
      if (bundle.containsKey("inAppMessageKey")) {
        __inAppMessageKey = bundle.getString("inAppMessageKey")
        if (__inAppMessageKey == null) {
          throw IllegalArgumentException("Argument \"inAppMessageKey\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"inAppMessageKey\" is missing and does not have an android:defaultValue")
      }
      val __isForSilentPush : Boolean
      // containsKey is required here because getBoolean returns false for a missing key, so a
      // missing value would look like false.
      if (bundle.containsKey("isForSilentPush")) {
        // No null check follows, because getBoolean returns a primitive.
        __isForSilentPush = bundle.getBoolean("isForSilentPush")
      } else {
        throw IllegalArgumentException("Required argument \"isForSilentPush\" is missing and does not have an android:defaultValue")
      }
      val __pushMessageText : String?
      if (bundle.containsKey("pushMessageText")) {
        __pushMessageText = bundle.getString("pushMessageText")
        if (__pushMessageText == null) {
          throw IllegalArgumentException("Argument \"pushMessageText\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"pushMessageText\" is missing and does not have an android:defaultValue")
      }
      val __messageCreateAt : String?
      if (bundle.containsKey("messageCreateAt")) {
        __messageCreateAt = bundle.getString("messageCreateAt")
        if (__messageCreateAt == null) {
          throw IllegalArgumentException("Argument \"messageCreateAt\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"messageCreateAt\" is missing and does not have an android:defaultValue")
      }
      return MessageStandardFragmentArgs(__inAppMessageKey, __isForSilentPush, __pushMessageText,
          __messageCreateAt)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        MessageStandardFragmentArgs {
      val __inAppMessageKey : String?
      if (savedStateHandle.contains("inAppMessageKey")) {
        __inAppMessageKey = savedStateHandle["inAppMessageKey"]
        if (__inAppMessageKey == null) {
          throw IllegalArgumentException("Argument \"inAppMessageKey\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"inAppMessageKey\" is missing and does not have an android:defaultValue")
      }
      val __isForSilentPush : Boolean?
      if (savedStateHandle.contains("isForSilentPush")) {
        __isForSilentPush = savedStateHandle["isForSilentPush"]
        // Unlike in the Bundle reader, the Boolean comes back boxed and can be null, so it gets
        // its own null check.
        if (__isForSilentPush == null) {
          throw IllegalArgumentException("Argument \"isForSilentPush\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isForSilentPush\" is missing and does not have an android:defaultValue")
      }
      val __pushMessageText : String?
      if (savedStateHandle.contains("pushMessageText")) {
        __pushMessageText = savedStateHandle["pushMessageText"]
        if (__pushMessageText == null) {
          throw IllegalArgumentException("Argument \"pushMessageText\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"pushMessageText\" is missing and does not have an android:defaultValue")
      }
      val __messageCreateAt : String?
      if (savedStateHandle.contains("messageCreateAt")) {
        __messageCreateAt = savedStateHandle["messageCreateAt"]
        if (__messageCreateAt == null) {
          throw IllegalArgumentException("Argument \"messageCreateAt\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"messageCreateAt\" is missing and does not have an android:defaultValue")
      }
      // Arguments are passed in constructor order: key, silent flag, push text, creation time.
      return MessageStandardFragmentArgs(__inAppMessageKey, __isForSilentPush, __pushMessageText,
          __messageCreateAt)
    }
  }
}
