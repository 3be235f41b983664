/*
 * Shows the currently selected pickup option for a shop as a row of text with an underlined change
 * link. bind fills in the text. onBindViewHolder then attaches a click handler to the change link,
 * which sends a ClickAction with the bound item to the actionCallback. The handler is attached
 * only if a callback exists at bind time, and it captures that callback.
 */
package welvenex.feature.preorder.delegates

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback
import welvenex.feature.preorder.R

class PickUpAlternativesDelegate :
    AbsAdapterItemDelegate<PickUpAlternativesItem, PickUpAlternativesDelegate.ViewHolder>(),
    HasActionCallback {

    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: MutableList<AdapterDelegateItem>,
        position: Int
    ): Boolean {
        return item is PickUpAlternativesItem
    }

    override fun onCreateViewHolder(
        parent: ViewGroup
    ): ViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(
            R.layout.item_pick_up_alternatives_delegate,
            parent,
            false
        )
        return ViewHolder(layout)
    }

    override fun onBindViewHolder(
        item: PickUpAlternativesItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)

        // A click listener is attached only when a callback is already set at bind time; the
        // callback and item are captured then, not looked up at click time.
        actionCallback?.let { callback ->
            viewHolder.change.setOnClickListener {
                callback.onAction(Action.ClickAction(item))
            }
        }
    }

    /**
     * Nested rather than inner, so it holds no reference to the delegate; the views are looked up
     * once at creation instead of on every bind.
     */
    class ViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        val icon: ImageView = rootView.findViewById(R.id.pickup_alternative_icon)
        val text: TextView = rootView.findViewById(R.id.pickup_alternative_text)
        val change: TextView = rootView.findViewById(R.id.pickup_alternative_change)

        fun bind(item: PickUpAlternativesItem) {
            // A null selectedItem or null display text both give an empty string, so the row is
            // cleared rather than left showing text from a recycled bind.
            val textString = item.selectedItem
                ?.pickupOptionDisplayText.orEmpty()
            text.text = textString
            // OR-ing the flag leaves it unchanged when a recycled view already has it, so repeated
            // binds are harmless.
            change.paintFlags = change.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
    }

    sealed class Action : AdapterDelegateAction {
        data class ClickAction(val item: PickUpAlternativesItem) : Action()
    }
}
