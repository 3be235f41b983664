/*
 * Shows each MenuProductItem as a list row, following the same type check, binding inflation and
 * bind steps as the category rows. ViewHolder.bind fills in the title and price and loads imageUrl
 * through Glide with a small placeholder. It also routes taps on layoutHolder into
 * Action.ClickAction through actionCallback.
 */
package com.welvenex.delegates.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welvenex.delegates.R
import com.welvenex.delegates.databinding.ItemMenuProductDelegateBinding
import com.welvenex.delegates.items.MenuProductItem
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback

class MenuProductDelegate : AbsAdapterItemDelegate<MenuProductItem, MenuProductDelegate.ViewHolder>(), HasActionCallback {

    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem>,
        position: Int
    ): Boolean {
        // Matching is by type alone, so this delegate takes every MenuProductItem in the list.
        return item is MenuProductItem
    }

    override fun onCreateViewHolder(parent: ViewGroup) = ViewHolder(
        ItemMenuProductDelegateBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    )

    override fun onBindViewHolder(
        item: MenuProductItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The payloads are not read, so every bind redraws the whole row.
        viewHolder.bind(item)
    }

    sealed class Action : AdapterDelegateAction {
        data class ClickAction(val menuProductItem: MenuProductItem) : Action()
    }

    inner class ViewHolder(val rootView: ItemMenuProductDelegateBinding) : RecyclerView.ViewHolder(rootView.root) {

        fun bind(menuProductItem: MenuProductItem) {
            rootView.title.setText(menuProductItem.title)
            rootView.price.setText(menuProductItem.price)
            // The Glide request is tied to the root view's context. The placeholder drawable shows
            // while the image loads.
            Glide.with(rootView.root.context).load(menuProductItem.imageUrl)
                .placeholder(R.drawable.eh_placeholder_small).into(rootView.imageView)
            // Only layoutHolder gets the listener, not the root. The callback is looked up at tap
            // time.
            rootView.layoutHolder.setOnClickListener { actionCallback?.onAction(Action.ClickAction(menuProductItem)) }
        }
    }

}
