/*
 * Renders the payment success message row. It claims PaymentSuccessMessageItem items, inflates the
 * row binding and fills it on each bind. The header and closing line come from fixed string
 * resources. The description and the points message come from the item, and the points line is
 * shown only when the item says the payment used points.
 */
package com.welvenex.delegates.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welvenex.delegates.R
import com.welvenex.delegates.databinding.ItemPaymentSuccessDelegateBinding

import welvenex.common.extensions.show
import welvenex.common.extensions.hide
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

class PaymentSuccessMessageDelegate : AbsAdapterItemDelegate<PaymentSuccessMessageItem, PaymentSuccessMessageDelegate.ViewHolder>() {

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem>,
        position: Int
    ) = item is PaymentSuccessMessageItem

    override fun onCreateViewHolder(parent: ViewGroup) =
        ViewHolder(
            ItemPaymentSuccessDelegateBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(
        item: PaymentSuccessMessageItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    /**
     * Holds no delegate state, so bind reads only the item and the view's context.
     */
    inner class ViewHolder(private val rootView: ItemPaymentSuccessDelegateBinding) :
        RecyclerView.ViewHolder(
            rootView.root
        ) {

        fun bind(item: PaymentSuccessMessageItem) {
            rootView.tvPaymentRecieved.text =
                rootView.root.context.getString(R.string.topup_confirmation_header_title)
            rootView.tvPaymentRecievedDes.text = item.topUpConfirmationTitle
            rootView.tvFikaPointMsg.text = item.fikaPointsWithMessage
            // Visibility is set on every bind in both directions, so a recycled holder never keeps
            // the previous item's visibility.
            if (item.isPaymentWithFikaPoints) rootView.tvFikaPointMsg.show() else rootView.tvFikaPointMsg.hide()
            rootView.tvEnjoy.text = rootView.root.context.getString(R.string.general_enjoy)
        }
    }
}
