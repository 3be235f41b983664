/*
 * Receives positive and negative button clicks, each with the ActionFragment that raised it.
 */
package com.welvenex.onboarding.interfaces

import com.welvenex.onboarding.fragment.ActionFragment

interface ActionCallback {
    fun positiveActionClicked(fragment: ActionFragment)
    fun negativeActionClicked(fragment: ActionFragment)
}
