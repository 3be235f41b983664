/*
 * Shows a support row with a country and currency label and an underlined action text, choosing
 * ContactSupportItem entries by type, inflating the binding in onCreateViewHolder and filling it
 * in bind. Tapping the action text sends the whole item to actionCallback as a ClickAction.
 */
package com.welvenex.delegates.delegates

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.delegates.databinding.ItemContactSupportDelegateBinding
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback

class ContactSupportDelegate : AbsAdapterItemDelegate<ContactSupportItem, ContactSupportDelegate.ViewHolder>(), HasActionCallback {

    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun isForViewType(item: AdapterDelegateItem, items: List<AdapterDelegateItem>, position: Int): Boolean =
        item is ContactSupportItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ItemContactSupportDelegateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(rootView = binding)
    }

    override fun onBindViewHolder(item: ContactSupportItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item = item)
    }

    inner class ViewHolder(val rootView: ItemContactSupportDelegateBinding) : RecyclerView.ViewHolder(rootView.root) {
        fun bind(item: ContactSupportItem) {
            with(rootView) {
                tvCountryNameWithCurrencyCode.text = item.countryCodeWithCurrency
                // Or-ing in the underline flag keeps the existing paint flags, and repeating it on
                // a rebound holder changes nothing.
                tvContactSupportAction.paintFlags = tvContactSupportAction.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                tvContactSupportAction.setOnClickListener {
                    // actionCallback is read when the tap happens, not at bind, so a callback set
                    // after binding still receives it; while it is null the tap is ignored.
                    actionCallback?.onAction(Action.ClickAction(item))
                }
            }
        }
    }

    sealed class Action : AdapterDelegateAction {
        /**
         * Carries the full item rather than just its label.
         */
        data class ClickAction(val item: ContactSupportItem) : Action()
    }
}
