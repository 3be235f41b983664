/*
 * Shows a ContactFormAttachmentsSectionItem as a nested RecyclerView that lists its attachment
 * items through an adapter obtained from Koin. Each ViewHolder sets up its inner list once, at
 * construction: it forwards the delegate's actionCallback, then attaches the adapter and a
 * LinearSnapHelper so scrolling settles on the nearest item. Binding then only replaces the
 * adapter's items with the section's imagePaths.
 */
package com.welvenex.profile.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.delegates.adapter.EhDelegatesAdapter
import com.welvenex.profile.databinding.ItemAttachmentsContactFormSectionDelegateBinding
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ContactFormAttachmentsSectionDelegate :
    AbsAdapterItemDelegate<ContactFormAttachmentsSectionItem, ContactFormAttachmentsSectionDelegate.ViewHolder>(),
    HasActionCallback, KoinComponent {
    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: MutableList<out AdapterDelegateItem>,
        position: Int
    ): Boolean = item is ContactFormAttachmentsSectionItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemAttachmentsContactFormSectionDelegateBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        item: ContactFormAttachmentsSectionItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        viewHolder.bind(item)
    }

    inner class ViewHolder(
        var rootView: ItemAttachmentsContactFormSectionDelegateBinding
    ) : RecyclerView.ViewHolder(rootView.root) {

        /**
         * Resolved lazily from Koin through the delegate's KoinComponent on first access, which
         * happens in init; each holder keeps its own reference.
         */
        private val adapter: EhDelegatesAdapter by inject()

        init {
            // The callback is forwarded only if it is already assigned when this holder is
            // created; assigning actionCallback later does not reach holders that already exist.
            actionCallback?.let {
                adapter.setActionCallback(it)
            }

            rootView.recyclerView.adapter = adapter as RecyclerView.Adapter<*>

            val snapHelper = LinearSnapHelper()
            snapHelper.attachToRecyclerView(rootView.recyclerView)
        }

        fun bind(item: ContactFormAttachmentsSectionItem) {
            adapter.setItems(item.imagePaths)
        }


    }
}
