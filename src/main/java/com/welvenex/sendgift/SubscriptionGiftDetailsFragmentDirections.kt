/*
 * Supplies the single navigation action from the subscription gift details screen to the send-gift
 * screen, built through the companion only.
 */
package com.welvenex.sendgift

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class SubscriptionGiftDetailsFragmentDirections private constructor() {
    companion object {
        fun actionSubscriptionGiftDetailsFragmenToSendGiftFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_subscriptionGiftDetailsFragmen_to_sendGiftFragment)
    }
}
