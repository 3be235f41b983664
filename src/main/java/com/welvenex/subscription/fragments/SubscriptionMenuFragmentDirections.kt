/*
 * Builds the NavDirections for the three actions that leave the subscription menu screen. Each
 * result pairs an action id with a Bundle of arguments. The class can't be instantiated, so
 * callers only use the companion factories. The argument-free action to the menu item screen uses
 * ActionOnlyNavDirections. The gift and confirmation actions use private data classes, so two
 * directions built with equal arguments compare equal.
 */
package com.welvenex.subscription.fragments

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.welvenex.subscription.R

class SubscriptionMenuFragmentDirections private constructor() {
  private data class ActionSubscriptionMenuFragmentToSubscriptionGiftItemFragment(
    val giftKey: String,
    val giftName: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_subscriptionMenuFragment_to_subscriptionGiftItemFragment

    /**
     * The getter builds a new Bundle on every read, so changing a returned Bundle doesn't change
     * later reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("giftKey", this.giftKey)
        result.putString("giftName", this.giftName)
        return result
      }
  }

  private data class ActionSubscriptionMenuFragmentToSubscriptionConfirmationFragment(
    val isPositiveConfirmation: Boolean,
    val message: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_subscriptionMenuFragment_to_subscriptionConfirmationFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The flag is stored with putBoolean and the message with putString, both under fixed keys
        // for the receiving side.
        result.putBoolean("isPositiveConfirmation", this.isPositiveConfirmation)
        result.putString("message", this.message)
        return result
      }
  }

  companion object {
    fun actionSubscriptionMenuFragmentToSubscriptionMenuItemFragment(): NavDirections {
      return ActionOnlyNavDirections(R.id.action_subscriptionMenuFragment_to_subscriptionMenuItemFragment)
    }

    fun actionSubscriptionMenuFragmentToSubscriptionGiftItemFragment(giftKey: String, giftName: String): NavDirections = ActionSubscriptionMenuFragmentToSubscriptionGiftItemFragment(giftKey, giftName)

    fun actionSubscriptionMenuFragmentToSubscriptionConfirmationFragment(isPositiveConfirmation: Boolean, message: String): NavDirections = ActionSubscriptionMenuFragmentToSubscriptionConfirmationFragment(isPositiveConfirmation, message)
  }
}
