/*
 * Builds the NavDirections for the three actions that leave the subscription menu item screen: to
 * the confirmation screen with a flag and message, to the how-it-works screen with HTML text, and
 * back to the menu with no arguments. The pattern matches the menu's directions: private data
 * classes hold the arguments and return a fresh Bundle from arguments. ActionOnlyNavDirections
 * covers the action with no arguments.
 */
package com.welvenex.subscription.fragments

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.welvenex.subscription.R

class SubscriptionMenuItemFragmentDirections private constructor() {
  private data class ActionSubscriptionMenuItemFragmentToSubscriptionConfirmationFragment(
    val isPositiveConfirmation: Boolean,
    val message: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_subscriptionMenuItemFragment_to_subscriptionConfirmationFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isPositiveConfirmation", this.isPositiveConfirmation)
        result.putString("message", this.message)
        return result
      }
  }

  private data class ActionSubscriptionMenuItemFragmentToSubscriptionHowItWorksFragment(
    val howItWorksHtmlText: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_subscriptionMenuItemFragment_to_subscriptionHowItWorksFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // This key is the one that SubscriptionHowItWorksFragmentArgs.fromBundle requires. If
        // either side renames it, fromBundle throws for a missing argument.
        result.putString("howItWorksHtmlText", this.howItWorksHtmlText)
        return result
      }
  }

  companion object {
    fun actionSubscriptionMenuItemFragmentToSubscriptionConfirmationFragment(isPositiveConfirmation: Boolean, message: String): NavDirections = ActionSubscriptionMenuItemFragmentToSubscriptionConfirmationFragment(isPositiveConfirmation, message)

    fun actionSubscriptionMenuItemFragmentToSubscriptionHowItWorksFragment(howItWorksHtmlText: String): NavDirections = ActionSubscriptionMenuItemFragmentToSubscriptionHowItWorksFragment(howItWorksHtmlText)

    /**
     * Carries no Bundle, so the menu destination gets no arguments from this action.
     */
    fun actionSubscriptionMenuItemFragmentToSubscriptionMenuFragment(): NavDirections {
      return ActionOnlyNavDirections(R.id.action_subscriptionMenuItemFragment_to_subscriptionMenuFragment)
    }
  }
}
