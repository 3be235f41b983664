/*
 * Renders CardItem entries in a delegate-based RecyclerView list as a coloured card with a title
 * and an optional image, and reports taps on the card. isForViewType claims any CardItem,
 * onCreateViewHolder inflates the card layout, and onBindViewHolder passes the item to
 * ViewHolder.bind, which applies its colours, text and image. A tap is sent to the delegate's
 * actionCallback as an Action.ClickAction carrying the tapped item, so the callback must be
 * assigned before rows are bound.
 */
package com.welvenex.profile.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.profile.databinding.ItemCardDelegateBinding
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.textColor

class CardDelegate : AbsAdapterItemDelegate<CardItem, CardDelegate.ViewHolder>(), HasActionCallback {

    /**
     * Read at bind time, not at creation; when it is null during a bind, no click listener is
     * installed for that row.
     */
    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: MutableList<out AdapterDelegateItem>,
        position: Int
    ): Boolean = item is CardItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemCardDelegateBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        item: CardItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    /**
     * Declared inner so that bind can read the enclosing delegate's actionCallback.
     */
    inner class ViewHolder(
        val rootView: ItemCardDelegateBinding
    ) : RecyclerView.ViewHolder(rootView.root) {

        fun bind(item: CardItem) {
            rootView.root.backgroundColor = item.backgroundColor
            rootView.cardView.setCardBackgroundColor(item.cardBackgroundColor)
            rootView.title.textColor = item.titleColor
            rootView.title.text = item.title
            // A null drawable skips the call, so the view keeps whatever image it already shows.
            item.imageDrawable?.let {
                rootView.image.setImageDrawable(it)
            }

            actionCallback?.let { callback ->
                rootView.cardView.setOnClickListener {
                    callback.onAction(Action.ClickAction(item))
                }
            }
        }
    }

    /**
     * Sealed, so handlers of the callback can match every card action exhaustively.
     */
    sealed class Action : AdapterDelegateAction {
        data class ClickAction(val item: CardItem) : Action()
    }
}
