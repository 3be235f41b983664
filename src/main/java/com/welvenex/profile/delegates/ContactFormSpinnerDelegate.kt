/*
 * Renders one dropdown field of a contact form as a row in a delegate-based RecyclerView adapter
 * and reports taps on it. The delegate claims ContactFormSpinnerItem entries and inflates the row
 * binding. On bind, the view holder copies the title, selected value and error text onto the
 * views. A tap sends a ClickSpinner action with the bound item to actionCallback.
 */
package com.welvenex.profile.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welvenex.profile.databinding.ItemSpinnerContactFormDelegateBinding

import welvenex.common.extensions.hide
import welvenex.common.extensions.show
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback

class ContactFormSpinnerDelegate :
    AbsAdapterItemDelegate<ContactFormSpinnerItem, ContactFormSpinnerDelegate.ViewHolder>(),
    HasActionCallback {

    /**
     * The owner assigns this; the click listener reads it when the tap happens, so a callback set
     * after binding still receives taps, and taps while it is null do nothing.
     */
    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem>,
        position: Int
    ): Boolean {
        // Matching is by type alone, so the position and the surrounding list do not affect which
        // delegate handles the item.
        return item is ContactFormSpinnerItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // The view is not attached to the parent here, because RecyclerView attaches holder views
        // itself.
        val binding = ItemSpinnerContactFormDelegateBinding
            .inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        item: ContactFormSpinnerItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(val rootView: ItemSpinnerContactFormDelegateBinding) :
        RecyclerView.ViewHolder(rootView.root) {

        fun bind(item: ContactFormSpinnerItem) {
            rootView.title.text = item.title
            rootView.tvSelectedValue.text = item.selectedValue
            // A whitespace-only error counts as none, and the error view is hidden, so a recycled
            // holder never shows the previous item's error.
            if (item.errorMessage.isNotBlank()) {
                rootView.tvErrorMessage.show()
                rootView.tvErrorMessage.text = item.errorMessage
            } else {
                rootView.tvErrorMessage.hide()
            }
            // The listener is replaced on each bind, so a tap always reports the item bound most
            // recently.
            rootView.root.setOnClickListener {
                actionCallback?.onAction(Action.ClickSpinner(item))
            }
        }
    }

    sealed class Action : AdapterDelegateAction {
        data class ClickSpinner(val contactFormSpinnerItem: ContactFormSpinnerItem) : Action()
    }
}
