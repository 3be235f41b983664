/*
 * Renders a ViewPagerItems entry as a horizontal pager with a page indicator, and fills the pager
 * through a nested ItemDelegatesAdapter. Each holder builds its adapter and page callback once,
 * and bind swaps in the page list and resets the position. With more than one entry, the list is
 * read as wrap-around. The first and last entries mirror the last and first real pages, so the
 * indicator counts two fewer, and the holder jumps off a mirror page once scrolling settles.
 */
package com.welvenex.delegates.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.welvenex.delegates.adapter.ItemDelegatesAdapter
import com.welvenex.delegates.databinding.ItemViewpagerDelegateBinding
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback

class ViewPagerItemsDelegate : AbsAdapterItemDelegate<ViewPagerItems, ViewPagerItemsDelegate.ViewHolder>(), HasActionCallback {

    /**
     * Read only when a holder is created, so it must be set before the outer adapter creates
     * holders; later changes do not reach existing holders.
     */
    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem>,
        position: Int
    ): Boolean {
        return item is ViewPagerItems
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ItemViewpagerDelegateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        item: ViewPagerItems,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        viewHolder.bind(item)
    }

    inner class ViewHolder(var rootView: ItemViewpagerDelegateBinding) :
        RecyclerView.ViewHolder(rootView.root) {

        private val itemDelegateAdapter = ItemDelegatesAdapter()
        /**
         * Entry count of the current list, read by the page callback; it stays 0 until the first
         * bind.
         */
        private var totalItems: Int = 0

        init {
            actionCallback?.let {
                itemDelegateAdapter.setActionCallback(it)
            }
            rootView.viewpager.adapter = itemDelegateAdapter

            val viewpagerIndicator = rootView.viewpagerIndicator
            rootView.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Maps a pager position to an indicator index; with 5 entries, position 0
                    // shows 2, position 4 shows 0 and position 2 shows 1.
                    if (totalItems > 1) {
                        if (position == 0) {
                            viewpagerIndicator.selection = totalItems - 3
                        } else if (position == (totalItems - 1)) {
                            viewpagerIndicator.selection = 0
                        } else {
                            viewpagerIndicator.selection = position - 1
                        }
                    } else {
                        viewpagerIndicator.selection = position
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    // Once scrolling stops on a wrap-around page, jump to the real page it mirrors
                    if (totalItems > 1 && state == ViewPager2.SCROLL_STATE_IDLE) {
                        val currentItem = this@ViewHolder.rootView.viewpager.currentItem
                        // With 5 entries, settling on 4 jumps to 1 and settling on 0 jumps to 3,
                        // both without animation so the swap is not seen.
                        if (currentItem == totalItems - 1) {
                            this@ViewHolder.rootView.viewpager.setCurrentItem(1, false)
                        } else if (currentItem == 0) {
                            this@ViewHolder.rootView.viewpager.setCurrentItem(totalItems - 2, false)
                        }
                    }
                }
            })
        }

        fun bind(item: ViewPagerItems) {
            itemDelegateAdapter.items = item.items
            totalItems = item.items.size
            // First and last pages are wrap-around copies and are not counted by the indicator
            rootView.viewpagerIndicator.setCount(if (totalItems > 1) totalItems - 2 else totalItems)
            item.backgroundColor?.let {
                rootView.root.setBackgroundColor(it)
            }
            // Queued with post rather than run at once; it opens the first real page and reapplies
            // any page transform.
            rootView.viewpager.post {
                rootView.viewpager.setCurrentItem(1)
                rootView.viewpager.requestTransform()
            }
        }
    }
}
