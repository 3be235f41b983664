/*
 * Supplies the argument-free navigation action from subscription gift selection to subscription
 * gift details. The private constructor leaves only the companion function usable.
 */
package com.welvenex.sendgift

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class SelectSubscriptionGiftFragmentDirections private constructor() {
    companion object {
        fun actionSelectSubscriptionGiftFragmentToSubscriptionGiftDetailsFragment():
                NavDirections =
            ActionOnlyNavDirections(R.id.action_selectSubscriptionGiftFragment_to_subscriptionGiftDetailsFragment)
    }
}
