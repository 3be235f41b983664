/*
 * Renders a BubblesItem as a nested horizontal list. The outer adapter checks isForViewType,
 * creates a holder from the inflated binding, and bind hands the item's bubbles to an inner
 * EhDelegatesAdapter that Koin supplies to each holder. The holder sets up that inner adapter, the
 * action callback and 16dp spacing once, when it is created, so each later bind only swaps the
 * inner list.
 */
package com.welvenex.delegates.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welvenex.delegates.adapter.EhDelegatesAdapter
import com.welvenex.delegates.databinding.ItemBubblesDelegateBinding
import com.welvenex.delegates.items.BubblesItem

import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback
import welvenex.common.ui.decorators.HorizontalSpacingItemDecoration
import welvenex.common.ui.utils.dpToPx

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class BubblesDelegate :
    AbsAdapterItemDelegate<BubblesItem, BubblesDelegate.ViewHolder>(), HasActionCallback, KoinComponent {
    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem>,
        position: Int
    ) = item is BubblesItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ItemBubblesDelegateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        item: BubblesItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        viewHolder.bind(item)
    }

    /**
     * Inner so that init can read the delegate's actionCallback. The value is passed to the inner
     * adapter only when the holder is created, so a callback set after that never reaches holders
     * that already exist.
     */
    inner class ViewHolder(var rootView: ItemBubblesDelegateBinding) : RecyclerView.ViewHolder(rootView.root) {

        private val adapter: EhDelegatesAdapter by inject()

        init {
            actionCallback?.let(adapter::setActionCallback)
            rootView.recyclerView.apply {
                // Qualified because inside apply the bare name adapter means the RecyclerView's
                // own property, not this holder's injected one.
                adapter = this@ViewHolder.adapter as RecyclerView.Adapter<*>
            }
            rootView.recyclerView.addItemDecoration(
                HorizontalSpacingItemDecoration(
                    startSpacing = 16.dpToPx,
                    endSpacing = 16.dpToPx,
                    middleSpacing = 16.dpToPx
                )
            )
        }

        fun bind(bubblesItem: BubblesItem) {
            // Only the inner list is replaced here, because the adapter, callback and spacing were
            // set up once in init.
            adapter.setItems(bubblesItem.bubbles)
        }
    }
}
