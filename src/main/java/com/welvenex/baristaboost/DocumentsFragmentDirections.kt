/*
 * Exposes the global News action for Documents by delegating to NavGraphDirections with an
 * optional banner that defaults to null.
 */
package com.welvenex.baristaboost

import androidx.navigation.NavDirections

import welvenex.core.usecases.campaign.Banner

class DocumentsFragmentDirections private constructor() {
  companion object {
    fun actionGlobalToNewsFragment(banner: Banner? = null): NavDirections = NavGraphDirections.actionGlobalToNewsFragment(
        banner = banner)
  }
}
