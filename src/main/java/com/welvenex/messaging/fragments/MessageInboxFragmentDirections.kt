/*
 * Builds the navigation action from the inbox to the standard message screen, packing its four
 * values into a Bundle. The keys written here are the ones MessageStandardFragmentArgs.fromBundle
 * reads back on the other side.
 */
package com.welvenex.messaging.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.welvenex.messaging.R

public class MessageInboxFragmentDirections private constructor() {
  public companion object {
    /**
     * The return type is NavDirections, so callers never see the private data class behind it.
     */
    public fun actionMessageInboxFragmentToMyMessageStandardFragment(
        inAppMessageKey: String,
        isForSilentPush: Boolean,
        pushMessageText: String,
        messageCreateAt: String
    ): NavDirections =
        ActionMessageInboxFragmentToMyMessageStandardFragment(inAppMessageKey, isForSilentPush,
            pushMessageText, messageCreateAt)
  }

  private data class ActionMessageInboxFragmentToMyMessageStandardFragment(
    public val inAppMessageKey: String,
    public val isForSilentPush: Boolean,
    public val pushMessageText: String,
    public val messageCreateAt: String
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_messageInboxFragment_to_myMessageStandardFragment

    /**
     * A new Bundle is built on each read; a key renamed here without the same change in fromBundle
     * makes fromBundle throw.
     */
    override val arguments: Bundle
      get() {
      val result = Bundle()
      result.putString("inAppMessageKey", this.inAppMessageKey)
      result.putBoolean("isForSilentPush", this.isForSilentPush)
      result.putString("pushMessageText", this.pushMessageText)
      result.putString("messageCreateAt", this.messageCreateAt)
      return result
    }
  }
}
