/*
 * Defines the single argument-free navigation action from the confirmation screen to the
 * subscription menu; the private constructor leaves only the companion function usable.
 */
package com.welvenex.subscription.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.welvenex.subscription.R

class SubscriptionConfirmationFragmentDirections private constructor() {
  companion object {
    fun actionSubscriptionConfirmationFragmentToSubscriptionMenuFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_subscriptionConfirmationFragment_to_subscriptionMenuFragment)
  }
}
