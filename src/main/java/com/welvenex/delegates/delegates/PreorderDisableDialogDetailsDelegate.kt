/*
 * Binds a PreorderDisableDialogDetailsItem into one row of a delegate-based list. isForViewType
 * claims the item by its type, onCreateViewHolder inflates the row layout, and the view holder
 * sets the button label and wires its click. A click is reported through actionCallback as an
 * Action.ClickAction that carries the bound item, so the receiver can read its link.
 */
package com.welvenex.delegates.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.delegates.R
import com.welvenex.delegates.databinding.PreorderDisableDialogDetailsDelegateBinding
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback
import java.util.Locale

class PreorderDisableDialogDetailsDelegate : AbsAdapterItemDelegate<PreorderDisableDialogDetailsItem, PreorderDisableDialogDetailsDelegate.ViewHolder>(), HasActionCallback {

    /**
     * This is read during each bind, so it must be set before rows bind; rows bound while it is
     * null get no click listener from this code.
     */
    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem>,
        position: Int
    ): Boolean {
        return item is PreorderDisableDialogDetailsItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = PreorderDisableDialogDetailsDelegateBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        item: PreorderDisableDialogDetailsItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(val rootView: PreorderDisableDialogDetailsDelegateBinding) :
        RecyclerView.ViewHolder(rootView.root) {

        fun bind(item: PreorderDisableDialogDetailsItem) {
            // The label is upper-cased with Locale.ROOT so the result does not follow the device
            // language's casing rules, such as the Turkish dotted i.
            rootView.tvSeeWebsiteMenu.text = rootView.root.context
                .getString(R.string.preorder_not_available_alert_action_button1).uppercase(Locale.ROOT)

            actionCallback?.let { callback ->
                rootView.tvSeeWebsiteMenu.setOnClickListener {
                    callback.onAction(Action.ClickAction(item))
                }
            }
        }
    }

    sealed class Action : AdapterDelegateAction {
        data class ClickAction(val data: PreorderDisableDialogDetailsItem) : Action()
    }
}
