/*
 * Binds a ListItem to a RecyclerView row with an optional icon, optional description, title and
 * optional switch, and reports taps as a ClickAction. The adapter framework selects this delegate
 * with isForViewType and inflates the row in onCreateViewHolder. onBindViewHolder then passes each
 * item to ViewHolder.bind, which sets visibility, text, text sizes, switch state, alpha,
 * clickability and listeners on the views.
 */
package com.welvenex.delegates.delegates

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.common.util.HelperFunctions
import com.welvenex.delegates.R
import com.welvenex.delegates.databinding.ItemListDelegateBinding
import welvenex.common.extensions.hide
import welvenex.common.extensions.show
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback
import org.jetbrains.anko.sdk27.coroutines.onLongClick

class ListItemDelegate(val layout: Int = R.layout.item_list_delegate) : AbsAdapterItemDelegate<ListItem, ListItemDelegate.ViewHolder>(),
                                                                                 HasActionCallback {
    
    override var actionCallback: AdapterDelegateAction.Callback? = null
    
    /**
     * Matches on the item's type alone; the list and the position are ignored.
     */
    override fun isForViewType(item: AdapterDelegateItem, items: List<AdapterDelegateItem>, position: Int): Boolean {
        return item is ListItem
    }
    
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ItemListDelegateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
        
    }
    
    override fun onBindViewHolder(item: ListItem,
                                  viewHolder: ViewHolder,
                                  payloads: MutableList<Any>) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }
    
    inner class ViewHolder(val rootView: ItemListDelegateBinding) : RecyclerView.ViewHolder(
            rootView.root) {
        fun bind(item: ListItem) {
            item.icon?.let {
                rootView.itemIcon.setImageDrawable(it)
                rootView.itemIcon.show()
            } ?: rootView.itemIcon.hide()
            item.description?.let { description ->
                rootView.itemDescription.text = description
                // A selectable description copies its text to the clipboard on long press and
                // shows a toast; the handler is removed when a later item is not selectable.
                if (item.isTextSelectable) {
                    // The handler captures the description string from this bind, so a long press
                    // copies the text of the item that was bound when the handler was set.
                    rootView.itemDescription.onLongClick {
                        HelperFunctions.copyTextToClipBoard(rootView.root.context, description)
                        HelperFunctions.showToastWithBlackBackground(rootView.root.context,
                                R.layout.toast_message,
                                rootView.root.context.getString(R.string.toast_message_membership_copied)
                        )
                    }
                } else {
                    rootView.itemDescription.setTextIsSelectable(false)
                    // Removes a long-press handler left by an earlier selectable item that was
                    // bound to this recycled row.
                    rootView.itemDescription.setOnLongClickListener(null)
                }
                rootView.itemDescription.show()
            } ?: rootView.itemDescription.hide()
            rootView.itemTitle.text = item.label

            // Only positive sizes are applied, and they are read as sp, so 16 becomes 16sp.
            if(item.labelTextSize >0)
                rootView.itemTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,item.labelTextSize.toFloat())
            if(item.descriptionTextSize > 0)
                rootView.itemDescription.setTextSize(TypedValue.COMPLEX_UNIT_SP,item.descriptionTextSize.toFloat())

    
            rootView.itemSwitch.visibility = if (item.showSwitch) View.VISIBLE else View.GONE
            // The checked state is set even when the switch is hidden.
            rootView.itemSwitch.isChecked = item.switchOn
            // Listeners are attached only when a callback exists at bind time. Taps on the row and
            // on the switch send the same ClickAction, so the receiver cannot tell them apart.
            actionCallback?.let { callback ->
                rootView.root.setOnClickListener { callback.onAction(Action.ClickAction(item)) }
                rootView.itemSwitch.setOnClickListener { callback.onAction(Action.ClickAction(item)) }
            }
            rootView.root.alpha = item.alpha
            // This is set after setOnClickListener, which makes a view clickable on Android, so a
            // false value here still takes effect.
            rootView.root.isClickable = item.isClickable
        }
    }
    
    /**
     * The private constructor limits subclasses of Action to the nested ClickAction.
     */
    abstract class Action private constructor() : AdapterDelegateAction {
        data class ClickAction(val item: ListItem) : Action()
    }
}
