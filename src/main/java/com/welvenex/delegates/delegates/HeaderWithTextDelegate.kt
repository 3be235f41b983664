/*
 * Renders HeaderWithTextItem rows inside a delegate-based RecyclerView adapter. The adapter calls
 * isForViewType to pick this delegate for matching items. onCreateViewHolder inflates the header
 * layout without attaching it to the parent. onBindViewHolder then hands each item to the holder's
 * bind, which copies the item's text, style, size, colours and paddings onto the views.
 */
package com.welvenex.delegates.delegates

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.welvenex.delegates.databinding.HeaderTextDelegateBinding

import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.utils.dpToPx

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.textColor

class HeaderWithTextDelegate : AbsAdapterItemDelegate<HeaderWithTextItem, HeaderWithTextDelegate.ViewHolder>() {

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem>,
        position: Int
    ) = item is HeaderWithTextItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = HeaderTextDelegateBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(item: HeaderWithTextItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        // The base class bind runs first, and this holder's own view setup follows it.
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(val rootView: HeaderTextDelegateBinding) :
        RecyclerView.ViewHolder(rootView.root) {
        fun bind(item: HeaderWithTextItem) {
            // The text appearance is applied first because a style can set size and colour, which
            // the next calls then override.
            rootView.titleHeader.setTextAppearance(item.style)
            rootView.titleHeader.text = item.title
            // Size is read in sp, so a titleSize of 16f scales with the user's font setting.
            rootView.titleHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.titleSize)
            // The colour fields hold resource ids, so each is resolved against the view's context
            // before it is assigned.
            rootView.root
                .backgroundColor =
                    ContextCompat.getColor(rootView.root.context, item.backGroundColor)
            rootView.titleHeader
                .textColor = ContextCompat.getColor(rootView.root.context, item.textColor)

            // Paddings are stored in dp and converted with dpToPx. setPadding takes left, top,
            // right, bottom, so startPadding goes on the left edge.
            rootView.titleHeader
                .setPadding(
                    item.startPadding.dpToPx,
                    item.topPadding.dpToPx,
                    item.endPadding.dpToPx,
                    item.bottomPadding.dpToPx
                )
        }
    }
}
