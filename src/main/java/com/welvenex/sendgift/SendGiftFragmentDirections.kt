/*
 * Creates the navigation action from the send-gift screen to payment selection and packs a single
 * boolean flag into the arguments Bundle. Callers can get it only through the companion factory.
 */
package com.welvenex.sendgift

import android.os.Bundle
import androidx.navigation.NavDirections

class SendGiftFragmentDirections private constructor() {
  private data class ActionSendGiftFragmentToPaymentSelectionFragment(
    val shouldHideCoffeeCard: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_sendGiftFragment_to_paymentSelectionFragment

    /**
     * Builds a new Bundle on each read, so no two callers share one instance.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("shouldHideCoffeeCard", this.shouldHideCoffeeCard)
      return result
    }
  }

  companion object {
    fun actionSendGiftFragmentToPaymentSelectionFragment(shouldHideCoffeeCard: Boolean = false):
        NavDirections = ActionSendGiftFragmentToPaymentSelectionFragment(shouldHideCoffeeCard)
  }
}
