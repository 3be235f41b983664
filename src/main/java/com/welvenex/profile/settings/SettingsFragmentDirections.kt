/*
 * Supplies the navigation directions for the four actions that leave the settings screen. Each
 * companion function wraps one action id in an ActionOnlyNavDirections that carries no arguments,
 * ready for a caller to hand to a NavController.
 */
package com.welvenex.profile.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.welvenex.profile.R

/**
 * The private constructor leaves only the companion functions usable.
 */
class SettingsFragmentDirections private constructor() {
  companion object {
    fun actionSettingsFragmentToSettingsPayCardsFragment(): NavDirections {
      return ActionOnlyNavDirections(R.id.action_settingsFragment_to_settingsPayCardsFragment)
    }

    fun actionSettingsFragmentToSettingsConsentFragment(): NavDirections {
      return ActionOnlyNavDirections(R.id.action_settingsFragment_to_settingsConsentFragment)
    }

    fun actionSettingsFragmentToSettingsWearableFragment(): NavDirections {
      return ActionOnlyNavDirections(R.id.action_settingsFragment_to_settingsWearableFragment)
    }

    fun actionSettingsFragmentToSettingsStudentRegistrationFragment(): NavDirections {
      return ActionOnlyNavDirections(R.id.action_settingsFragment_to_settingsStudentRegistrationFragment)
    }
  }

}
