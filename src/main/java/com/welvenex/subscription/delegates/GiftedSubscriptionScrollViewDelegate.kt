/*
 * Shows gifted subscriptions as a horizontal, snapping carousel inside one outer list row, with an
 * "n / total" position label. Each ViewHolder builds its own inner adapter in init: it registers
 * GiftedSubscriptionItemDelegate, the spacing decoration, a scroll listener and a snap helper.
 * bind records the list size and pushes the models, each wrapped as a GiftedSubscriptionItem. The
 * label reads that stored size whenever a scroll event fires.
 */
package com.welvenex.subscription.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.delegates.adapter.EhDelegatesAdapter
import com.welvenex.subscription.R
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback
import welvenex.common.ui.decorators.CouponSpacingItemDecoration
import welvenex.common.ui.utils.getDpToPx
import kotterknife.bindView
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GiftedSubscriptionScrollViewDelegate : AbsAdapterItemDelegate<GiftedSubscriptionScrollViewItem, GiftedSubscriptionScrollViewDelegate.ViewHolder>(),
    HasActionCallback, KoinComponent {

    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: MutableList<AdapterDelegateItem>,
        position: Int
    ): Boolean {
        return item is GiftedSubscriptionScrollViewItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.item_gifted_subscription_scrollview,
                parent,
                false
            )
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(
        item: GiftedSubscriptionScrollViewItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    sealed class Action : AdapterDelegateAction {
        data class ClickAction(val item: GiftedSubscriptionScrollViewItem) : Action()
    }

    inner class ViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {

        /**
         * Resolved lazily through Koin on first access, which happens inside init.
         */
        private val adapter: EhDelegatesAdapter by inject()
        private val index: AppCompatTextView by bindView(R.id.rightText)
        private val recyclerView: RecyclerView by bindView(R.id.recyclerViewHorizontal)
        private var itemsCount = 0
        private lateinit var layoutManager: LinearLayoutManager

        init {
            // The outer callback is copied only once, when the holder is created; a callback set
            // on this delegate later never reaches the inner adapter.
            actionCallback?.let { adapter.setActionCallback(it) }
            adapter.addDelegates(GiftedSubscriptionItemDelegate())
            recyclerView.adapter = adapter as RecyclerView.Adapter<*>
            // Requires the inflated layout to declare a LinearLayoutManager on the inner
            // RecyclerView; otherwise this cast fails during holder creation.
            layoutManager = recyclerView.layoutManager as LinearLayoutManager
            recyclerView.addItemDecoration(
                CouponSpacingItemDecoration(getDpToPx(16), getDpToPx(16), getDpToPx(16))
            )
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // findFirstCompletelyVisibleItemPosition returns -1 while no card is fully
                    // visible, for example mid-swipe, and the label is then left as it was. The +1
                    // makes the index one-based: position 0 of 3 shows "1 / 3".
                    if (layoutManager.findFirstCompletelyVisibleItemPosition() >= 0) {
                        updateIndexText(layoutManager.findFirstCompletelyVisibleItemPosition() + 1)
                    }
                }
            })
            // Snaps each fling to the nearest card's centre.
            LinearSnapHelper().attachToRecyclerView(recyclerView)
        }

        fun bind(item: GiftedSubscriptionScrollViewItem){

            // The count is stored before the items are set, but the label is not refreshed here;
            // it changes only after the first scroll event.
            itemsCount = item.giftedSubscriptions.size
            adapter.setItems(item.giftedSubscriptions.map { GiftedSubscriptionItem(it) })
        }

        internal fun updateIndexText(currentIndex: Int) {
            index.text = "$currentIndex / $itemsCount"
        }
    }
}
