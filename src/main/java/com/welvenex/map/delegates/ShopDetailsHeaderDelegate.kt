/*
 * Renders a ShopDetailsHeaderItem as a title row with an optional background colour. The adapter
 * picks this delegate for any ShopDetailsHeaderItem, inflates the binding in onCreateViewHolder
 * and leaves the filling to the holder's bind. When actionCallback is set, bind also wires a root
 * click that reports a ClickAction.
 */
package com.welvenex.map.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welvenex.map.databinding.ItemShopDetailsHeaderDelegateBinding

import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback

import org.jetbrains.anko.backgroundColor

class ShopDetailsHeaderDelegate :
    AbsAdapterItemDelegate<ShopDetailsHeaderItem, ShopDetailsHeaderDelegate.ViewHolder>(),
    HasActionCallback {

    /**
     * Checked on each bind; while it is null, no click listener is installed on the row.
     */
    override var actionCallback: AdapterDelegateAction.Callback? = null

    sealed class Action : AdapterDelegateAction {

        data class ClickAction(val item: ShopDetailsHeaderItem) : Action()
    }

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem>,
        position: Int
    ) =
        item is ShopDetailsHeaderItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ItemShopDetailsHeaderDelegateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        item: ShopDetailsHeaderItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    /**
     * Inner so the click handler can read the delegate's actionCallback at bind time.
     */
    inner class ViewHolder(val rootView: ItemShopDetailsHeaderDelegateBinding) :
        RecyclerView.ViewHolder(rootView.root) {

        fun bind(item: ShopDetailsHeaderItem) {
            rootView.title.text = item.title
            // A null colour leaves the root's current background in place.
            item.backgroundColor?.let { rootView.root.backgroundColor = it }

            actionCallback?.let {
                rootView.root.setOnClickListener { _ ->
                    it.onAction(Action.ClickAction(item))
                }
            }
        }
    }
}
