/*
 * Renders spacer rows in a delegate-driven RecyclerView list: SpaceItem entries are claimed, the
 * spacer layout is inflated, and bind paints the background and sets the row height from the
 * item's customSize or from a named size mapped to a dimension resource.
 */
package com.welvenex.delegates.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.delegates.R
import com.welvenex.delegates.items.SpaceItem
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

class SpaceDelegate : AbsAdapterItemDelegate<SpaceItem, SpaceDelegate.ViewHolder>() {

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: MutableList<out AdapterDelegateItem>,
        position: Int
    ): Boolean =
        item is SpaceItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_space_delegate, parent, false)
        )
    }

    override fun onBindViewHolder(
        item: SpaceItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        // Payloads are ignored, so every bind, partial or full, reapplies the colour and the
        // height.
        viewHolder.bind(item)
    }

    inner class ViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {

        fun bind(spaceItem: SpaceItem) {
            rootView.setBackgroundColor(spaceItem.backgroundColor)

            val layoutParams = rootView.layoutParams
            // First match wins: a positive customSize overrides the name, so customSize 24 with
            // size "large" gives 24 px. Zero or less falls through to the names, and an
            // unrecognised name leaves the height from inflation or from this recycled holder's
            // previous bind.
            when {
                spaceItem.customSize > 0 -> layoutParams.height = spaceItem.customSize
                spaceItem.size == "large" -> {
                    layoutParams.height = largeHeight
                }
                spaceItem.size == "medium" -> {
                    layoutParams.height = mediumHeight
                }
                spaceItem.size == "small" -> {
                    layoutParams.height = smallHeight
                }
                spaceItem.size == "tiny" -> {
                    layoutParams.height = tinyHeight
                }
                spaceItem.size == "nano" -> {
                    layoutParams.height = nanoHeight
                }
            }
            // The height was changed on the existing params object, so a layout pass must be
            // requested for the new height to take effect.
            rootView.requestLayout()
        }

        /**
         * Each dimension is read from resources on first use, as whole pixels, and then cached for
         * the holder's lifetime.
         */
        private val largeHeight by lazy {
            itemView.context.resources.getDimensionPixelSize(R.dimen.delegate_item_space_large)
        }

        private val smallHeight by lazy {
            itemView.context.resources.getDimensionPixelSize(R.dimen.delegate_item_space_small)
        }
        private val mediumHeight by lazy {
            itemView.context.resources.getDimensionPixelSize(R.dimen.delegate_item_space_medium)
        }

        private val tinyHeight by lazy {
            itemView.context.resources.getDimensionPixelSize(R.dimen.delegate_item_space_tiny)
        }
        private val nanoHeight by lazy {
            itemView.context.resources.getDimensionPixelSize(R.dimen.delegate_item_space_nano)
        }
    }
}
