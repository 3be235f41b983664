/*
 * Builds the start screen from banners loaded by SubFragment. When banners exist, the first three
 * appear in a horizontal pager below a spacer. Then come topItems, four fixed menu rows and
 * bottomItems. Clicks come back through onAction: a pager link click finds its banner by URL and
 * opens the news screen, and a menu row click navigates according to its label text.
 */
package com.welvenex.baristaboost

import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController

import com.welvenex.delegates.delegates.CampaignTallDelegate
import com.welvenex.delegates.delegates.ListItem
import com.welvenex.delegates.delegates.ListItemDelegate
import com.welvenex.delegates.delegates.ViewPagerItems
import com.welvenex.delegates.items.CampaignTallAdapterItem
import com.welvenex.delegates.items.SpaceItem

import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.core.usecases.campaign.Banner

class StartFragment : SubFragment(title = "Barista Boost", repoName = "baristaBoostNews") {

    init {
        // Registers the delegate that renders the ListItem rows, so the menu rows added in
        // populateViews can be shown by the shared adapter.
        adapter.addDelegates(ListItemDelegate())
    }

    /**
     * Maps banners one to one, keeping each Banner inside its item alongside its title and text.
     */
    override fun createItems(banners: List<Banner>): List<AdapterDelegateItem> {
        return banners.map { BaristaBoostListItem(it.title, it.text, it) }
    }

    override fun populateViews() {
        val items = mutableListOf<AdapterDelegateItem>()

        // With no banners the spacer and pager are left out, but the menu rows below still appear.
        // Given five banners, take(3) puts only the first three in the pager.
        if (banners.isNotEmpty()) {
            val color = ContextCompat.getColor(requireContext(), R.color.white_two)
            items.add(SpaceItem("medium", color))
            items.add(ViewPagerItems(
                    "news",
                    color,
                    banners.take(3).map { it.toAdapterItem() }
            ))
        }

        items.addAll(topItems)
        // These labels are the keys onAction matches on, so renaming one here means changing the
        // matching branch there too.
        items.add(ListItem(label = "News"))
        items.add(ListItem(label = "Documents"))
        items.add(ListItem(label = "Applications"))
        items.add(ListItem(label = "Feedback"))
        items.addAll(bottomItems)

        adapter.setItems(items)
        // Switches to content every time, even with no banners, because the menu rows are always
        // present.
        showLceContent()
    }

    /**
     * Image and link are nullable. When a banner has no link, the link text, its colour, the url
     * and openInApp all stay null.
     */
    private fun Banner.toAdapterItem(): CampaignTallAdapterItem {
        return CampaignTallAdapterItem(
                template = this.template,
                title = this.title,
                titleColor = this.titleColor,
                text = this.text,
                textColor = this.textColor,
                image = this.image?.large,
                linkText = this.link?.text,
                linkTextColor = this.link?.textColor,
                url = this.link?.url,
                openInApp = this.link?.openInApp
        )
    }

    override fun onAction(action: AdapterDelegateAction) {
        when (action) {
            is CampaignTallDelegate.Action.ClickLink -> handleNewsItemClick(action)
            is ListItemDelegate.Action.ClickAction -> {
                // Dispatches on the row's label text. A label with no matching branch does
                // nothing.
                when (action.item.label) {
                    "Documents" -> {
                        findNavController().navigate(StartFragmentDirections.actionStartFragmentToDocumentsFragment())
                    }
                    "News" -> {
                        findNavController().navigate(StartFragmentDirections.actionStartFragmentToNewsListFragment())
                    }
                    "Feedback" -> {
                        findNavController().navigate(StartFragmentDirections.actionStartFragmentToFeedbackFragment())
                    }
                    "Applications" -> {
                        findNavController().navigate(StartFragmentDirections.actionStartFragmentToApplications())
                    }
                }
            }
        }
    }

    private fun handleNewsItemClick(action: CampaignTallDelegate.Action.ClickLink) {
        // Takes the first banner whose link URL equals the clicked URL. If no banner matches, the
        // click is ignored.
        val banner = banners.find { it.link?.url == action.url }
        if (banner != null) {
            val direction = StartFragmentDirections.actionGlobalToNewsFragment(banner = banner)
            findNavController().navigate(direction)
        }
    }
}
