/*
 * Renders a two-option choice between take-away and eat-in, styled from the item's toGo flag, and
 * reports taps as Action values through actionCallback. The selected option gets the select
 * drawable and the cutty_sark text color, and the other option gets the un-select drawable and
 * solid_black. The selected option is also disabled, so only a tap on the other option reaches the
 * callback.
 */
package welvenex.feature.preorder.delegates

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback
import welvenex.feature.preorder.R
import welvenex.feature.preorder.databinding.ItemToGoOrEatInDelegateBinding

class ToGoOrEatInDelegate : AbsAdapterItemDelegate<ToGoOrEatInItem, ToGoOrEatInDelegate.ViewHolder>(), HasActionCallback {
    /**
     * The owner assigns this callback; while it is null, taps are dropped by the safe call.
     */
    override var actionCallback: AdapterDelegateAction.Callback? = null

    /**
     * Each action carries the item that was bound when the tap happened, so the handler sees the
     * toGo state before the switch.
     */
    sealed class Action : AdapterDelegateAction {
        data class ClickedToGo(val toGoOrEatInItem: ToGoOrEatInItem) : Action()
        data class ClickedEatIn(val toGoOrEatInItem: ToGoOrEatInItem) : Action()
    }

    override fun isForViewType(item: AdapterDelegateItem, items: List<AdapterDelegateItem>, position: Int): Boolean =
        item is ToGoOrEatInItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(ItemToGoOrEatInDelegateBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(item: ToGoOrEatInItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(val rootView: ItemToGoOrEatInDelegateBinding) : RecyclerView.ViewHolder(rootView.root) {
        fun bind(toGoOrEatInItem: ToGoOrEatInItem) {
            // With toGo true, clTakeAway gets the select drawable and cutty_sark text, and
            // clAtOurPlace gets the un-select drawable and solid_black text. With toGo false, the
            // two are swapped.
            if (toGoOrEatInItem.toGo) {
                showSelection(
                    rootView.root.context,
                    R.drawable.rounded_button_select_shops,
                    R.drawable.rounded_button_un_select_shop_options,
                    R.color.cutty_sark,
                    R.color.solid_black,
                )
            } else {
                showSelection(
                    rootView.root.context,
                    R.drawable.rounded_button_un_select_shop_options,
                    R.drawable.rounded_button_select_shops,
                    R.color.solid_black,
                    R.color.cutty_sark,
                )
            }
            // Listeners are set again on every bind so that each lambda captures the current item
            // rather than one left over from a recycled holder.
            rootView.clTakeAway.setOnClickListener {
                actionCallback?.onAction(Action.ClickedToGo(toGoOrEatInItem))
            }
            rootView.clAtOurPlace.setOnClickListener {
                actionCallback?.onAction(Action.ClickedEatIn(toGoOrEatInItem))
            }
            // The selected option is disabled. With toGo true, take-away is disabled and eat-in
            // stays enabled.
            rootView.clTakeAway.isEnabled = !toGoOrEatInItem.toGo
            rootView.clAtOurPlace.isEnabled = toGoOrEatInItem.toGo
        }

        /**
         * Arguments are positional: the first drawable and the first color go to the take-away
         * views, and the second of each goes to the at-our-place views.
         */
        private fun showSelection(
            context: Context,
            clRecentShopsBg: Int,
            clNearestShopsBg: Int,
            recentShopsTextColor: Int,
            nearestShopsTextColor: Int,
        ) {
            rootView.clTakeAway.background = ContextCompat.getDrawable(context, clRecentShopsBg)
            rootView.clAtOurPlace.background = ContextCompat.getDrawable(context, clNearestShopsBg)
            rootView.tvTakeAway.setTextColor(ContextCompat.getColor(context, recentShopsTextColor))
            rootView.tvAtOurPlace.setTextColor(ContextCompat.getColor(context, nearestShopsTextColor))
        }
    }
}
