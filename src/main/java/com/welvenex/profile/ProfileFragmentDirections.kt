/*
 * Navigation directions out of the profile fragment. Each factory returns a NavDirections with no
 * arguments that wraps one action id, and the private constructor leaves only these companion
 * functions.
 */
package com.welvenex.profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class ProfileFragmentDirections private constructor() {
  companion object {
    fun actionProfileFragmentToFavouriteOrderFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profile_Fragment_to_FavouriteOrderFragment)

    fun actionProfileFragmentToSettingsConsentFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_settingsConsentFragment)
  }
}
