/*
 * Shows each MenuCategoryItem as a RecyclerView row. isForViewType claims items by type, and
 * onCreateViewHolder inflates the row through view binding. onBindViewHolder then passes the item
 * to ViewHolder.bind, which loads the image with Glide, sets the title text and color, and reports
 * row taps as Action.ClickAction through actionCallback.
 */
package com.welvenex.delegates.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welvenex.delegates.databinding.ItemMenuCategoryDelegateBinding
import com.welvenex.delegates.items.MenuCategoryItem
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback

class MenuCategoryDelegate : AbsAdapterItemDelegate<MenuCategoryItem, MenuCategoryDelegate.ViewHolder>(), HasActionCallback {

    /**
     * The owner of the delegate sets this. While it is null, row taps are dropped silently.
     */
    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem>,
        position: Int
    ): Boolean {
        // Only the item's type decides the match; the list and the position are ignored.
        return item is MenuCategoryItem
    }

    override fun onCreateViewHolder(parent: ViewGroup) = ViewHolder(
        ItemMenuCategoryDelegateBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    )

    override fun onBindViewHolder(
        item: MenuCategoryItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    sealed class Action : AdapterDelegateAction {
        /**
         * Carries the tapped item, so the receiver knows which category was chosen.
         */
        data class ClickAction(val categoryItem: MenuCategoryItem) : Action()
    }

    inner class ViewHolder(val rootView: ItemMenuCategoryDelegateBinding) : RecyclerView.ViewHolder(rootView.root) {

        fun bind(menuCategoryItem: MenuCategoryItem) {
            // The lambda reads actionCallback when the tap happens, not when the row is bound. A
            // callback set after binding still receives taps.
            rootView.root.setOnClickListener { actionCallback?.onAction(Action.ClickAction(menuCategoryItem)) }
            Glide.with(rootView.root).load(menuCategoryItem.image).into(rootView.imageview)
            rootView.title.setText(menuCategoryItem.text)
            rootView.title.setTextColor(menuCategoryItem.textColor)

        }
    }

}
