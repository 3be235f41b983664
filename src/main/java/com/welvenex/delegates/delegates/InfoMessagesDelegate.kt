/*
 * Renders an InfoMessagesItem as a RecyclerView row holding a title and a description.
 * isForViewType claims items of that class, onCreateViewHolder inflates the layout, and each bind
 * first calls the base implementation and then copies the item's two strings into the holder's
 * views.
 */
package com.welvenex.delegates.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.delegates.databinding.ItemInfoMeesagesBinding
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback

class InfoMessagesDelegate :
    AbsAdapterItemDelegate<InfoMessagesItem, InfoMessagesDelegate.ViewHolder>(), HasActionCallback {

    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem>,
        position: Int,
    ): Boolean = item is InfoMessagesItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // attachToParent is false because RecyclerView adds the inflated row to the list itself.
        val binding = ItemInfoMeesagesBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        item: InfoMessagesItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>,
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(private val rootView: ItemInfoMeesagesBinding) : RecyclerView.ViewHolder(rootView.root) {

        /**
         * Both texts are set on every bind, so a recycled holder never shows the previous item's
         * strings.
         */
        fun bind(item: InfoMessagesItem) {
            with(item) {
                rootView.tvTitle.text = title
                rootView.tvDescription.text= description
            }
        }
    }

    /**
     * Sealed so that a callback can match each action of this delegate exhaustively.
     */
    sealed class Action : AdapterDelegateAction {
        data class ClickAction(val item: InfoMessagesItem) : Action()
    }

}
