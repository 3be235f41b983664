/*
 * Supplies the NavDirections this screen navigates with. The four menu routes wrap fixed action
 * ids and carry no arguments, while the news route forwards to the global action in
 * NavGraphDirections.
 */
package com.welvenex.baristaboost

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import welvenex.core.usecases.campaign.Banner

class StartFragmentDirections private constructor() {
  companion object {
    fun actionStartFragmentToApplications(): NavDirections = ActionOnlyNavDirections(R.id.action_startFragment_to_applications)

    fun actionStartFragmentToDocumentsFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_startFragment_to_documentsFragment)

    fun actionStartFragmentToNewsListFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_startFragment_to_newsListFragment)

    fun actionStartFragmentToFeedbackFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_startFragment_to_feedbackFragment)

    /**
     * Passes the optional banner through to the global news action, so the news screen can be
     * opened with or without one.
     */
    fun actionGlobalToNewsFragment(banner: Banner? = null): NavDirections = NavGraphDirections.actionGlobalToNewsFragment(banner)
  }
}
