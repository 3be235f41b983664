/*
 * Lists payment methods in a RecyclerView, each with a title and an icon chosen by type, and
 * tracks one selected row. A tap stores the row's index and redraws the previous and new rows, so
 * only the new one shows the grey background. It then reports the tapped item through
 * OnPaymentMethodSelectedCallback.
 */
package com.welvenex.topup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import org.jetbrains.anko.backgroundColor

class TopUpPaymentMethodAdapter(
    private var methodItems: List<PaymentMethodItem>,
    private var onPaymentMethodSelectedCallback: OnPaymentMethodSelectedCallback,
) : RecyclerView.Adapter<TopUpPaymentMethodAdapter.ViewHolder>() {
    /**
     * Index of the highlighted row; -1 matches no position, so every row starts white.
     */
    private var selectedPaymentMethod = -1

    override fun getItemCount() = methodItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_payment_method, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = methodItems[position]
        holder.textView.text = methodItems[position].title
        // Branches are checked in order, so a DIRECT item keyed PAYPAL gets the PayPal icon before
        // the generic DIRECT branch is reached. For example, DIRECT with key OTHER gets
        // ic_generic_payment, and any type other than SWISH or DIRECT gets the card icon.
        when {
            methodItems[position].type == PaymentMethodItem.Type.SWISH -> {
                holder.imageView.setImageResource(R.drawable.ic_swisch)
            }
            methodItems[position].type == PaymentMethodItem.Type.DIRECT && methodItems[position].topUpPaymentMethodKey == "PAYPAL" -> {
                holder.imageView.setImageResource(R.drawable.ic_paypal)
            }
            methodItems[position].type == PaymentMethodItem.Type.DIRECT -> {
                holder.imageView.setImageResource(R.drawable.ic_generic_payment)
            }
            else -> {
                holder.imageView.setImageResource(R.drawable.ic_pay_card)
            }
        }

        // Both branches set a colour, because a recycled holder keeps whatever background its
        // previous row had.
        if (position == selectedPaymentMethod) {
            holder.rootView.backgroundColor =
                ContextCompat.getColor(holder.rootView.context, R.color.grey_background)
        } else {
            holder.rootView.backgroundColor =
                ContextCompat.getColor(holder.rootView.context, R.color.white)
        }

        // The old row is marked for redraw before the index moves, then the new row is marked, so
        // one rebinds white and the other grey. indexOf returns the first equal item, so if the
        // list holds equal items the first of them is highlighted.
        holder.rootView.setOnClickListener {
            // Remove background from last selected item
            notifyItemChanged(selectedPaymentMethod)
            // Add background to new selected item
            selectedPaymentMethod = methodItems.indexOf(item)
            notifyItemChanged(selectedPaymentMethod)
            onPaymentMethodSelectedCallback.onPaymentMethodSelected(methodItems[position])
        }
    }

    /**
     * Title and icon views are looked up once per holder rather than on every bind.
     */
    inner class ViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        val textView: TextView = rootView.findViewById(R.id.textView)
        val imageView: ImageView = rootView.findViewById(R.id.imageView)
    }

    /**
     * Called on every row tap, including a tap on the row that is already selected.
     */
    interface OnPaymentMethodSelectedCallback {
        fun onPaymentMethodSelected(paymentMethodItem: PaymentMethodItem)
    }
}
