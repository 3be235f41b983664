/*
 * Renders ContactFormCheckBoxItem rows as a titled switch with an optional description. Toggles go
 * back through the item's own onCheckBoxClick lambda rather than an adapter-wide callback.
 * onCreateViewHolder inflates the layout, and onBindViewHolder passes each item to
 * ViewHolder.bind. That method sets the text, the checked state and the description's visibility,
 * then installs the click listener.
 */
package com.welvenex.profile.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.profile.databinding.ItemCheckBoxContactFormDelegateBinding
import welvenex.common.extensions.show
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

class ContactFormCheckBoxDelegate :
    AbsAdapterItemDelegate<ContactFormCheckBoxItem, ContactFormCheckBoxDelegate.ViewHolder>() {

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: MutableList<out AdapterDelegateItem>,
        position: Int
    ): Boolean = item is ContactFormCheckBoxItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding =
            ItemCheckBoxContactFormDelegateBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        item: ContactFormCheckBoxItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(
        val rootView: ItemCheckBoxContactFormDelegateBinding
    ) : RecyclerView.ViewHolder(rootView.root) {

        fun bind(item: ContactFormCheckBoxItem){
            rootView.itemTitle.text = item.title
            rootView.itemSwitch.isChecked = item.isChecked
            // Description is shown only when non-blank and hidden otherwise.
            if(item.description.isNotBlank()){
                rootView.itemDescription.text = item.description
                rootView.itemDescription.show()
            } else {
                // GONE keeps no space for the description, and the explicit else resets rows
                // recycled from an item that had one.
                rootView.itemDescription.visibility = View.GONE
            }
            rootView.itemSwitch.setOnClickListener {
                // The new state is taken from the item's stored isChecked, not from the switch's
                // current state: for isChecked false, the switch becomes true and the lambda
                // receives (id, true).
                rootView.itemSwitch.isChecked = !item.isChecked
                item.onCheckBoxClick.invoke(Pair(item.id,rootView.itemSwitch.isChecked))
            }
        }
    }

}
