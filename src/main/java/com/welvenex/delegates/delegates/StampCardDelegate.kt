/*
 * Renders a stamp card row of nine stamp views and reports taps on its info view through an
 * optional action callback. After the base bind, ViewHolder.bind wires the click listener and then
 * shows as many stamp views as the item's stamps count as collected, with the rest shown as empty.
 */
package com.welvenex.delegates.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.delegates.R
import com.welvenex.delegates.databinding.ItemStampCardDelegateBinding
import com.welvenex.delegates.items.StampCardItem
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback

class StampCardDelegate :
    AbsAdapterItemDelegate<StampCardItem, StampCardDelegate.ViewHolder>(),
    HasActionCallback {

    /**
     * Set by the adapter's owner; while it is null, rows bind without attaching a click listener.
     */
    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: MutableList<out AdapterDelegateItem>,
        position: Int
    ): Boolean =
        item is StampCardItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(
            ItemStampCardDelegateBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        item: StampCardItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(val rootView: ItemStampCardDelegateBinding) :
        RecyclerView.ViewHolder(rootView.root) {

        fun bind(stampCardItem: StampCardItem) {
            // The callback is read at bind time and captured in the listener, so assigning
            // actionCallback later only reaches rows bound afterwards.
            actionCallback?.let { callback ->
                rootView.viewInfo.setOnClickListener {
                    callback.onAction(Action.ClickCard(stampCardItem))
                }
            }

            // Order matters here: a view's position in this list is the stamp index that is
            // compared against the item's stamps count.
            val views = listOf(
                rootView.stamp1,
                rootView.stamp2,
                rootView.stamp3,
                rootView.stamp4,
                rootView.stamp5,
                rootView.stamp6,
                rootView.stamp7,
                rootView.stamp8,
                rootView.stamp9
            )

            views.forEachIndexed { index, view ->
                view.isEnabled = index < stampCardItem.stamps
                // The background follows the enabled flag just set, with a resource lookup for
                // each view on every bind.
                if (view.isEnabled) {
                    view.background = ContextCompat.getDrawable(
                        rootView.root.context,
                        R.drawable.bg_stamp_selector
                    )
                } else {
                    view.background = ContextCompat.getDrawable(
                        rootView.root.context,
                        R.drawable.bg_stamp_default_selector
                    )
                }
            }
        }
    }

    /**
     * Used when notifying a listener of actions
     */
    sealed class Action : AdapterDelegateAction {
        /**
         * Carries the bound item so that the listener knows which card was tapped.
         */
        data class ClickCard(val item: StampCardItem) : Action()
    }
}
