/*
 * Gives the settings screen argument-free NavDirections that wrap
 * R.id.action_profile_settings_Fragment_to_settingsStudentRegistrationFragment, for passing to
 * NavController.navigate.
 */
package com.welvenex.profile.profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.welvenex.profile.R

class ProfileSettingsFragmentDirections private constructor() {
  companion object {
    fun actionProfileSettingsFragmentToSettingsStudentRegistrationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profile_settings_Fragment_to_settingsStudentRegistrationFragment)
  }
}
