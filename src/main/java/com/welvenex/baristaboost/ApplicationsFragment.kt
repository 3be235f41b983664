/*
 * Lists campaign banners as tappable rows between fixed top and bottom items. A tap reaches
 * onAction, which treats the banner's link url as a package name and launches that app or its
 * store page.
 */
package com.welvenex.baristaboost

import android.content.Intent
import android.net.Uri
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.core.usecases.campaign.Banner

class ApplicationsFragment :
    SubFragment(
        title = "Applications",
        repoName = "baristaBoostApplications"
    ) {

    init {
        adapter.addDelegates(BaristaBoostListItemDelegate())
    }

    override fun createItems(banners: List<Banner>): List<AdapterDelegateItem> {
        val items = mutableListOf<AdapterDelegateItem>()
        items.addAll(topItems)
        // Banner order is kept, so two banners give topItems, then both banner rows, then
        // bottomItems.
        items.addAll(banners.map { banner -> BaristaBoostListItem(label = banner.title, description = banner.text, data = banner) })
        items.addAll(bottomItems)
        return items
    }

    override fun onAction(action: AdapterDelegateAction) {
        when (action) {
            is BaristaBoostListItemDelegate.Action.ClickAction -> {
                // Clicks on banners without a link or url do nothing.
                action.item.data.link?.url?.let { url -> startApplication(url) }
            }
        }
    }

    /**
     * Launch an installed external application or open google play store.
     */
    private fun startApplication(packageName: String) {
        // Any exception while launching falls back to the store page for the same package id.
        try {
            val intent = requireActivity().packageManager.getLaunchIntentForPackage(packageName)
            startActivity(intent)
        } catch (exception: Exception) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$packageName")
                )
            )
        }
    }
}
