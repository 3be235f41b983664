/*
 * Supplies the navigation action from the intro screen to the scanner screen; only the companion
 * factory builds it.
 */
package com.welvenex.scanner

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class IntroFragmentDirections private constructor() {
    companion object {
        fun actionIntroToScannerFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_intro_to_scannerFragment)
    }
}
