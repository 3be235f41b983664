/*
 * Exposes the global news navigation action for this screen, optionally carrying a banner, by
 * delegating to NavGraphDirections.
 */
package com.welvenex.baristaboost

import androidx.navigation.NavDirections
import welvenex.core.usecases.campaign.Banner

class ApplicationsFragmentDirections private constructor() {
    companion object {
        fun actionGlobalToNewsFragment(
            banner: Banner? = null
        ): NavDirections = NavGraphDirections.actionGlobalToNewsFragment(banner)
    }
}
