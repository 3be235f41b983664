/*
 * Lists banners as tappable rows and opens each banner's link. createItems wraps each Banner in a
 * BaristaBoostListItem between the shared top and bottom items. A tap reaches onAction as a
 * ClickAction that carries the banner.
 */
package com.welvenex.baristaboost

import android.content.Intent
import android.net.Uri

import com.welvenex.webwrapper.webActivityIntent

import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.core.usecases.campaign.Banner

class DocumentsFragment : SubFragment("Documents", "baristaBoostDocuments") {

    init {
        // Registered in init, before any items can bind, so the adapter can render
        // BaristaBoostListItem rows.
        adapter.addDelegates(BaristaBoostListItemDelegate())
    }

    /**
     * Two banners give six items: space, divider, two banner rows, divider, space.
     */
    override fun createItems(banners: List<Banner>): List<AdapterDelegateItem> {
        return ArrayList<AdapterDelegateItem>().apply {
            addAll(topItems)
            addAll(
                    banners.map {
                        BaristaBoostListItem(it.title, it.text, it)
                    }
            )
            addAll(bottomItems)
        }
    }

    override fun onAction(action: AdapterDelegateAction) {
        if (action is BaristaBoostListItemDelegate.Action.ClickAction) {
            // Clicks on banners without a link or URL do nothing. openInApp true starts the
            // webActivityIntent activity, while false or null sends the URL to whichever app
            // handles ACTION_VIEW.
            action.item.data.link?.url?.let { url ->
                if (action.item.data.link?.openInApp == true) {
                    startActivity(requireContext().webActivityIntent(url))
                } else {
                    startActivity(
                            Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(url)
                            )
                    )
                }
            }
        }
    }

}
