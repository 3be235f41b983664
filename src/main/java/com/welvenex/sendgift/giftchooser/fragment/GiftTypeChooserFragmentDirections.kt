/*
 * Builds argument-less navigation directions from the chooser screen to either the gift selection
 * screen or the subscription gift selection screen.
 */
package com.welvenex.sendgift.giftchooser.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.welvenex.sendgift.R

/**
 * The private constructor leaves only the companion functions usable.
 */
class GiftTypeChooserFragmentDirections private constructor() {
  companion object {
    fun actionChooseGiftFragmentToSelectGiftFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_chooseGiftFragment_to_selectGiftFragment)
    fun actionChooseGiftFragmentToSelectSubscriptionGiftFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_chooseGiftFragment_to_selectSubscriptionGiftFragment)
  }
}
