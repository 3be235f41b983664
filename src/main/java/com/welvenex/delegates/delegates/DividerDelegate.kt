/*
 * Draws a DividerItem as a thin view whose colour and side margins come from the item. The
 * delegate inflates item_divider_delegate, and the ViewHolder rewrites the colour and margins on
 * every bind.
 */
package com.welvenex.delegates.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.delegates.R
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import kotterknife.bindView
import org.jetbrains.anko.backgroundColor

class DividerDelegate : AbsAdapterItemDelegate<DividerItem, DividerDelegate.ViewHolder>() {
    override fun isForViewType(
        item: AdapterDelegateItem,
        items: MutableList<out AdapterDelegateItem>,
        position: Int
    ): Boolean = item is DividerItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_divider_delegate, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(
        item: DividerItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        viewHolder.bind(item)
    }

    inner class ViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        val divider: View by bindView(R.id.divider)

        fun bind(item: DividerItem) {
            divider.backgroundColor = item.color

            val layoutParams =
                divider.layoutParams
                    .let { it as? ViewGroup.MarginLayoutParams }
                    ?.apply {
                        // setMargins takes left, top, right, bottom, so paddingStart becomes the
                        // left margin and paddingEnd the right; values 16 and 0 give a 16px left
                        // inset.
                        setMargins(item.paddingStart, 0, item.paddingEnd, 0)
                    }

            // Assigning the params back makes the view request a new layout, so changed margins
            // take effect.
            divider.layoutParams = layoutParams
        }
    }
}
