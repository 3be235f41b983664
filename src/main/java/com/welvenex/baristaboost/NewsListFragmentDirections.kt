/*
 * Builds the same global navigation action to NewsFragment, with an optional banner.
 */
package com.welvenex.baristaboost

import androidx.navigation.NavDirections
import welvenex.core.usecases.campaign.Banner

class NewsListFragmentDirections private constructor() {
    companion object {
        fun actionGlobalToNewsFragment(banner: Banner? = null): NavDirections =
                NavGraphDirections.actionGlobalToNewsFragment(banner)
    }
}
