/*
 * Renders a subscription card in a delegate-based RecyclerView list: the delegate claims
 * SubscriptionCardItem rows, inflates a view-binding layout and hands each item to its ViewHolder.
 * The holder copies the title, description and banner into the views and, when actionCallback is
 * set, makes the whole card report ClickCard.
 */
package com.welvenex.delegates.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welvenex.delegates.databinding.ItemSubscriptionCardDelegateBinding

import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback

class SubscriptionCardDelegate : AbsAdapterItemDelegate<SubscriptionCardItem, SubscriptionCardDelegate.ViewHolder>(), HasActionCallback {

/**
 * Read at bind time, so it must be assigned before rows bind; each click listener keeps the
 * callback it saw then.
 */
override var actionCallback: AdapterDelegateAction.Callback? = null

override fun isForViewType(
item: AdapterDelegateItem,
items: MutableList<AdapterDelegateItem>,
position: Int,
): Boolean {
return item is SubscriptionCardItem
}

override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
val inflater = LayoutInflater.from(parent.context)
// attachToParent is false because the RecyclerView adds the row itself.
val binding = ItemSubscriptionCardDelegateBinding.inflate(inflater, parent, false)
return ViewHolder(binding)
}

override fun onBindViewHolder(
item: SubscriptionCardItem,
viewHolder: ViewHolder,
payloads: MutableList<Any>,
) {
super.onBindViewHolder(item, viewHolder, payloads)
viewHolder.bind(item)
}

sealed class Action : AdapterDelegateAction {
/**
 * Carries no item data, so the callback cannot tell which card was tapped.
 */
object ClickCard : Action()
}

inner class ViewHolder(val rootView: ItemSubscriptionCardDelegateBinding) :
RecyclerView.ViewHolder(rootView.root) {
fun bind(item: SubscriptionCardItem) {
rootView.tvTitle.text = item.title
rootView.tvDescription.text = item.description
rootView.ivSubscriptionBanner.setImageDrawable(item.subscriptionBanner)
actionCallback?.let { callback ->
rootView.root.setOnClickListener {
callback.onAction(Action.ClickCard)
}
}
}
}
}
