/*
 * Provides the single navigation action from the gift item screen to the confirmation screen,
 * packing isPositiveConfirmation and message into a Bundle under fixed keys. Callers can only
 * obtain it through the companion factory, which returns the private action typed as
 * NavDirections.
 */
package com.welvenex.subscription.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.welvenex.subscription.R

class SubscriptionReceivedGiftItemFragmentDirections private constructor() {
  /**
   * Carries the two confirmation screen arguments; the Bundle keys written in arguments must
   * match what the confirmation screen reads.
   */
  private data class ActionSubscriptionGiftItemFragmentToSubscriptionConfirmationFragment(
    val isPositiveConfirmation: Boolean,
    val message: String
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_subscriptionGiftItemFragment_to_subscriptionConfirmationFragment

    /**
     * arguments is a getter, so each read builds a new Bundle from the stored values.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("isPositiveConfirmation", this.isPositiveConfirmation)
      result.putString("message", this.message)
      return result
    }
  }

  companion object {
    fun actionSubscriptionGiftItemFragmentToSubscriptionConfirmationFragment(
      isPositiveConfirmation: Boolean,
      message: String
    ): NavDirections =
        ActionSubscriptionGiftItemFragmentToSubscriptionConfirmationFragment(isPositiveConfirmation,
        message)
  }
}
