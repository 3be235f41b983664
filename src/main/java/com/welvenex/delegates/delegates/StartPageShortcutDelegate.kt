/*
 * Renders the start page's shortcut row and turns taps on its five shortcut views into Click
 * actions. After the base bind, ViewHolder.bind attaches one listener per view, each sending a
 * copy of the bound item whose first parameter is set to the tapped shortcut, so a single item
 * type carries all five targets.
 */
package com.welvenex.delegates.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.delegates.databinding.ItemStartScreenShortcutsDelegateBinding
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback

class StartPageShortcutDelegate : AbsAdapterItemDelegate<ShortcutItemsItem, StartPageShortcutDelegate.ViewHolder>(), HasActionCallback {

    /**
     * Set by the adapter's owner; while it is null, bound rows get no listeners attached.
     */
    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: MutableList<out AdapterDelegateItem>,
        position: Int
    ): Boolean {
        return item is ShortcutItemsItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(
            ItemStartScreenShortcutsDelegateBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(
        item: ShortcutItemsItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(val rootView: ItemStartScreenShortcutsDelegateBinding) :
        RecyclerView.ViewHolder(rootView.root) {

        fun bind(shortcutItemsItem: ShortcutItemsItem) {
            // it is the callback as read at this bind and is captured by every listener, so
            // replacing actionCallback later reaches only rows bound afterwards.
            actionCallback?.let {
                // The copy is built at tap time from the item captured at bind, so the bound item
                // itself is not altered.
                rootView.viewOrderShortcut.setOnClickListener { _ ->
                    it.onAction(Action.Click(shortcutItemsItem.copy(StartPageShortCuts.ORDER)))
                }

                rootView.viewSubscriptionShortcut.setOnClickListener { _ ->
                    it.onAction(Action.Click(shortcutItemsItem.copy(StartPageShortCuts.SUBSCRIPTION)))
                }

                rootView.viewMyFavouriteShortcut.setOnClickListener { _ ->
                    it.onAction(Action.Click(shortcutItemsItem.copy(StartPageShortCuts.MY_FAVOURITE)))
                }

                rootView.viewSendGiftShortcut.setOnClickListener { _ ->
                    it.onAction(Action.Click(shortcutItemsItem.copy(StartPageShortCuts.SEND_GIFT)))
                }

                rootView.viewCouponsShortcut.setOnClickListener { _ ->
                    it.onAction(Action.Click(shortcutItemsItem.copy(StartPageShortCuts.COUPONS)))
                }
            }
        }
    }

    /**
     * Used when notifying a listener of actions
     */
    sealed class Action : AdapterDelegateAction {
        /**
         * Holds the tapped shortcut inside the item's copy, so one action type covers every
         * shortcut.
         */
        data class Click(val item: ShortcutItemsItem) : Action()
    }

}
