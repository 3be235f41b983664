/*
 * Renders each attachment item in a list as an image preview with a remove button, picking
 * ContactFormAttachmentsItem entries by type, inflating the binding in onCreateViewHolder and
 * filling it in bind. A tap on the remove button reports the item's file name through
 * actionCallback as a ClickAction.
 */
package com.welvenex.delegates.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welvenex.delegates.databinding.ItemAttachmentsContactFormDelegateBinding
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback

class ContactFormAttachmentsDelegate :
    AbsAdapterItemDelegate<ContactFormAttachmentsItem, ContactFormAttachmentsDelegate.ViewHolder>(),
    HasActionCallback {

    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem>,
        position: Int
    ): Boolean = item is ContactFormAttachmentsItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // Inflated with attachToParent false, since the RecyclerView attaches the item view
        // itself.
        val binding = ItemAttachmentsContactFormDelegateBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(rootView = binding)
    }

    override fun onBindViewHolder(
        item: ContactFormAttachmentsItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item = item)
    }

    inner class ViewHolder(val rootView: ItemAttachmentsContactFormDelegateBinding) :
        RecyclerView.ViewHolder(rootView.root) {

        fun bind(item: ContactFormAttachmentsItem) {
            // The file name string is handed to Glide as the image source to load into ivFile.
            Glide.with(rootView.root.context)
                .load(item.fileName)
                .into(rootView.ivFile)

            // The callback is read once here, at bind time, so it must be assigned before items
            // bind; a later assignment is only seen after a rebind.
            actionCallback?.let { callback ->
                rootView.ivRemoveFile.setOnClickListener {
                    callback.onAction(Action.ClickAction(fileName = item.fileName))
                }
            }
        }
    }

    sealed class Action : AdapterDelegateAction {
        data class ClickAction(val fileName: String) : Action()
    }
}
