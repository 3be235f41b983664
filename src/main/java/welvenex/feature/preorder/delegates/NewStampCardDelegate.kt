/*
 * Shows a StampCardPointItem as a card with its points text and reports taps on the card as a
 * StampCardClick action. The delegate accepts only StampCardPointItem, inflates a fresh binding
 * per holder, and each bind writes the points and wires the click listener through bindOrder.
 */
package welvenex.feature.preorder.delegates

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback
import welvenex.feature.preorder.databinding.NewStampCardWithStampsDelegateBinding

class NewStampCardDelegate :
    AbsAdapterItemDelegate<StampCardPointItem, NewStampCardDelegate.ViewHolder>(),
    HasActionCallback {

    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun isForViewType(item: AdapterDelegateItem, items: List<AdapterDelegateItem>, position: Int): Boolean {
        return item is StampCardPointItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {

        return ViewHolder(
            NewStampCardWithStampsDelegateBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(item: StampCardPointItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        // Runs the base delegate's bind handling before this delegate fills the views.
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bindOrder(item)
    }


    inner class ViewHolder(val rootView: NewStampCardWithStampsDelegateBinding) : RecyclerView.ViewHolder(rootView.root) {
        @SuppressLint("SetTextI18n")
        fun bindOrder(item: StampCardPointItem) {
            rootView.tvStampCardPoints.text = item.points
            // The callback is read at each bind, not at creation, so one set later still applies;
            // when it is null, no listener is attached.
            actionCallback?.let { callback ->
                rootView.oneClickCard.setOnClickListener {
                    // The listener captures this bind's item, so a tap reports the item currently
                    // shown.
                    callback.onAction(Action.StampCardClick(item))
                }
            }
        }
    }

    /**
     * Sealed, so a callback can match every action of this delegate exhaustively.
     */
    sealed class Action : AdapterDelegateAction {
        data class StampCardClick(val stampCardPointItem: StampCardPointItem) : Action()
    }
}
