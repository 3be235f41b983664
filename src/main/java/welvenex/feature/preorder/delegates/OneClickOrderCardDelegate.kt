/*
 * Draws a one-click order card from a OneClickOrderCardItem and reports taps on the card as a
 * ClickCard action. The card takes its icon, two text lines and three colours from the item. The
 * view binding is inflated once per holder, and every bind reapplies each of these visual fields,
 * so a recycled holder keeps nothing from its previous item.
 */
package welvenex.feature.preorder.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback
import welvenex.feature.preorder.databinding.ItemOneClickOrderCardDelegateBinding

class OneClickOrderCardDelegate :
    AbsAdapterItemDelegate<OneClickOrderCardItem, OneClickOrderCardDelegate.ViewHolder>(),
    HasActionCallback {

    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: MutableList<AdapterDelegateItem>,
        position: Int
    ) = item is OneClickOrderCardItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding =
            ItemOneClickOrderCardDelegateBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        item: OneClickOrderCardItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bindOrder(item)
    }

    inner class ViewHolder(
        val rootView: ItemOneClickOrderCardDelegateBinding
    ) : RecyclerView.ViewHolder(rootView.root) {

        /**
         * icon, titleColour, subTitleColour and backgroundColour are resource ids resolved against
         * the card's context, so they follow that context's theme and configuration. An id that
         * does not exist makes the lookup throw Resources.NotFoundException.
         */
        fun bindOrder(item: OneClickOrderCardItem) {
            rootView.oneClickQuickAddBtn.setImageDrawable(
                ContextCompat.getDrawable(rootView.root.context, item.icon)
            )
            rootView.oneClickCardLine1.text = item.title
            rootView.oneClickCardLine2.text = item.subTitle

            rootView.oneClickCardLine1.setTextColor(
                ContextCompat.getColor(rootView.root.context, item.titleColour)
            )

            rootView.oneClickCardLine2.setTextColor(
                ContextCompat.getColor(rootView.root.context, item.subTitleColour)
            )

            rootView.clRootView.setBackgroundColor(
                ContextCompat.getColor(rootView.root.context, item.backgroundColour)
            )

            actionCallback?.let { captureActionCallback ->
                rootView.oneClickCard.setOnClickListener {
                    // The listener captures this bound item, so the action hands the host the item
                    // shown at the last bind. Rebinding replaces the listener with one that holds
                    // the new item.
                    captureActionCallback.onAction(Action.ClickCard(oneClickOrder = item))
                }
            }
        }
    }

    sealed class Action : AdapterDelegateAction {
        /**
         * As a data class, two ClickCard actions are equal when their items are equal.
         */
        data class ClickCard(val oneClickOrder: OneClickOrderCardItem) : Action()
    }
}
