/*
 * Shows a horizontally paged carousel of nested delegate items inside one list row, with a page
 * indicator beneath it. Each row holder builds its own ItemDelegatesAdapter, hands it the
 * delegate's action callback and links page selection to the indicator. Binding then swaps in the
 * row's child items, resets the indicator count and applies an optional background colour.
 */
package com.welvenex.delegates.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.welvenex.delegates.adapter.ItemDelegatesAdapter
import com.welvenex.delegates.databinding.ItemCampaignViewpagerDelegateBinding
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback

class CampaignViewPagerItemsDelegate :
    AbsAdapterItemDelegate<CampaignViewPagerItems, CampaignViewPagerItemsDelegate.ViewHolder>(),
    HasActionCallback {

    /**
     * Read only when a ViewHolder is constructed, so it must be set before rows are created for
     * the nested adapter to receive it.
     */
    override var actionCallback: AdapterDelegateAction.Callback? = null
    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem>,
        position: Int
    ): Boolean =
        item is CampaignViewPagerItems

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(
            ItemCampaignViewpagerDelegateBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(
        item: CampaignViewPagerItems,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        viewHolder.bind(item)
    }

    /**
     * Inner so that its init block can read the enclosing delegate's actionCallback.
     */
    inner class ViewHolder(var rootView: ItemCampaignViewpagerDelegateBinding) :
        RecyclerView.ViewHolder(rootView.root) {

        private var itemDelegateAdapter: ItemDelegatesAdapter = ItemDelegatesAdapter()
        private var totalItems: Int = 0

        init {
            actionCallback?.let { itemDelegateAdapter.setActionCallback(it) }
            rootView.viewpager.adapter = itemDelegateAdapter
            val viewpagerIndicator = rootView.viewpagerIndicator
            // Keep the page indicator in sync with the selected page
            rootView.viewpager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    viewpagerIndicator.setSelection(position)
                }
            })
        }

        fun bind(item: CampaignViewPagerItems) {
            // Replaces the nested pages on every bind; an empty list gives an indicator count of
            // zero.
            itemDelegateAdapter.setItems(item.items)
            totalItems = item.items.size
            rootView.viewpagerIndicator.setCount(totalItems)
            // A null colour leaves the current background untouched.
            item.backgroundColor?.let { rootView.root.setBackgroundColor(it) }
        }
    }

}
