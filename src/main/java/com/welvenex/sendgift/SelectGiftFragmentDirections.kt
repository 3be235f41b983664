/*
 * Supplies the argument-free navigation action from gift selection to the send-gift screen; the
 * class cannot be instantiated from outside.
 */
package com.welvenex.sendgift

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class SelectGiftFragmentDirections private constructor() {
    companion object {
        fun actionSelectGiftFragmentToSendGiftFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_selectGiftFragment_to_sendGiftFragment)
    }
}
