/*
 * Renders the placeholder row shown when there are no coupons. isForViewType claims any
 * NoCouponsItem, onCreateViewHolder inflates item_no_coupons_delegate, and onBindViewHolder runs
 * the base bind before the holder paints the row's background.
 */
package com.welvenex.delegates.delegates

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.delegates.R
import welvenex.common.extensions.inflateChild
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import org.koin.core.component.KoinComponent

class NoCouponsDelegate :
    AbsAdapterItemDelegate<NoCouponsItem, NoCouponsDelegate.ViewHolder>(),
    KoinComponent {
    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem>,
        position: Int
    ) = item is NoCouponsItem

    override fun onCreateViewHolder(parent: ViewGroup) =
        ViewHolder(parent.inflateChild(R.layout.item_no_coupons_delegate))

    override fun onBindViewHolder(
        item: NoCouponsItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        fun bind(item: NoCouponsItem) {
            // backgroundColor is treated as a color resource id and resolved through the row's
            // context before being set, so by default it resolves R.color.tea.
            rootView.setBackgroundColor(
                ContextCompat.getColor(
                    rootView.context,
                    item.backgroundColor
                )
            )
        }
    }
}
