/*
 * Renders each option of a contact-form dropdown as a row and reports taps on it. The delegate
 * claims SpinnerOptionValueItem entries and inflates the option binding. On bind, it puts the
 * option name into one of two text views, depending on whether the option is the selected one. A
 * tap emits ClickAction with the item and its selected flag, so a tap on the already selected
 * option arrives with isOnlyDismissed true.
 */
package com.welvenex.profile.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welvenex.profile.databinding.ItemContactFormSpinnerOptionBinding

import welvenex.common.extensions.show
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback

class ContactFormSpinnerOptionDelegate :
    AbsAdapterItemDelegate<SpinnerOptionValueItem, ContactFormSpinnerOptionDelegate.ViewHolder>(),
    HasActionCallback {

    /**
     * This is read during bind, not on tap, so while it is null, bind attaches no new click
     * listener.
     */
    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem>,
        position: Int
    ): Boolean {
        // Matching is by type alone, whatever the position or neighbouring items.
        return item is SpinnerOptionValueItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // The view is not attached to the parent here, because RecyclerView attaches holder views
        // itself.
        val binding =
            ItemContactFormSpinnerOptionBinding
                .inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        item: SpinnerOptionValueItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(private val rootView: ItemContactFormSpinnerOptionBinding) :
        RecyclerView.ViewHolder(rootView.root) {

        fun bind(item: SpinnerOptionValueItem) {
            // Only the matching view is shown and the other one is hidden, so a recycled
            // holder never keeps both views visible.
            if (item.isSelected) {
                rootView.tvSpinnerValue.visibility = View.GONE
                rootView.tvSelectedSpinnerValue.show()
                // Both text views show the same option name, and only the view used and its
                // styling differ with the selection.
                rootView.tvSelectedSpinnerValue.text = item.optionValue.name
            } else {
                rootView.tvSelectedSpinnerValue.visibility = View.GONE
                rootView.tvSpinnerValue.show()
                rootView.tvSpinnerValue.text = item.optionValue.name
            }

            // The callback present at bind time is the one used on click
            actionCallback?.let { callback ->
                rootView.root.setOnClickListener {
                    // The flag is the isSelected value at bind time; for example, tapping a row
                    // bound as selected sends ClickAction(item, true).
                    callback.onAction(Action.ClickAction(item, item.isSelected))
                }
            }
        }
    }

    sealed class Action : AdapterDelegateAction {
        /**
         * isOnlyDismissed always equals the tapped item's isSelected when it was bound.
         */
        data class ClickAction(val item: SpinnerOptionValueItem, val isOnlyDismissed: Boolean) :
            Action()
    }
}
