/*
 * Shows the banners as a list framed by topItems and bottomItems, and opens NewsFragment at the
 * banner the user clicks. The click action is mapped back to a banner by its link URL, and that
 * banner is passed as the navigation argument.
 */
package com.welvenex.baristaboost

import androidx.navigation.fragment.findNavController
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.core.usecases.campaign.Banner

class NewsListFragment : SubFragment(
        title = "News",
        repoName = "baristaBoostNews",
        layout = R.layout.fragment_barista_boost_lce
) {
    init {
        adapter.addDelegates(BaristaBoostListItemDelegate())
    }

    /**
     * The order is top items, then one list item per banner in list order, then bottom items.
     */
    override fun createItems(banners: List<Banner>): List<AdapterDelegateItem> {
        val createItems = mutableListOf<AdapterDelegateItem>()
        val top = topItems
        createItems.addAll(top)
        createItems.addAll(banners.map {
            BaristaBoostListItem(it.title, it.text, it)
        })
        val bottom = bottomItems
        createItems.addAll(bottom)
        return createItems
    }

    override fun onAction(action: AdapterDelegateAction) {
        if (action is BaristaBoostListItemDelegate.Action.ClickAction) {
            val clickedUrl = action.item.data.link?.url
            // Matches by link URL, so banners sharing a URL resolve to the first; a clicked banner
            // without a link has a null URL and matches the first banner whose link or URL is
            // null.
            val item = banners.find {
                it.link?.url == clickedUrl
            }
            item?.also {
                // The banner travels as NewsFragment's argument, which lets NewsFragment open on
                // that banner's page.
                findNavController().navigate(NavGraphDirections.actionGlobalToNewsFragment(it))
            }
        }
    }
}
