/*
 * Offers the global action to the news screen from this fragment by passing the optional banner on
 * to NavGraphDirections.
 */
package com.welvenex.baristaboost

import androidx.navigation.NavDirections
import welvenex.core.usecases.campaign.Banner

class FeedbackFragmentDirections private constructor() {
  companion object {
    fun actionGlobalToNewsFragment(banner: Banner? = null): NavDirections =
        NavGraphDirections.actionGlobalToNewsFragment(banner)

  }
}
