/*
 * Builds the navigation action to NewsFragment with an optional banner by delegating to
 * NavGraphDirections.
 */
package com.welvenex.baristaboost

import androidx.navigation.NavDirections
import welvenex.core.usecases.campaign.Banner

class NewsFragmentDirections private constructor() {
    companion object {
        fun actionGlobalToNewsFragment(banner: Banner? = null): NavDirections =
                NavGraphDirections.actionGlobalToNewsFragment(
                        banner
                )
    }
}
