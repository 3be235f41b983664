/*
 * Shows top-up amounts as currency-formatted rows and lets the user pick one. The adapter tracks a
 * single selected position, paints that row grey and the others white, and on each tap redraws the
 * old and new rows before passing the chosen value to OnValueSelectedCallback.
 */
package com.welvenex.topup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.common.util.HelperFunctions
import welvenex.core.usecases.topup.TopupValueModel
import org.jetbrains.anko.backgroundColor

class TopUpAmountAdapter(private var items: List<TopupValueModel>, private val onValueSelectedCallback: OnValueSelectedCallback) : RecyclerView.Adapter<TopUpAmountAdapter.ViewHolder>() {
    /**
     * -1 means no row is selected yet, so every row starts white.
     */
    private var selectedIndex = -1

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_top_up_amount, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val value = items[position]
        holder.textView.text = HelperFunctions.formatCurrency(value.amount, value.currencyCode, true)

        if (selectedIndex == position) {
            holder.rootView.backgroundColor = ContextCompat.getColor(holder.rootView.context, R.color.grey_background)
        } else {
            holder.rootView.backgroundColor = ContextCompat.getColor(holder.rootView.context, R.color.white)
        }

        holder.rootView.setOnClickListener {
            // The old row is refreshed before the index changes so it turns white; the new one is
            // refreshed after so it turns grey.
            notifyItemChanged(selectedIndex)
            // The index comes from the list rather than the bound position; with items that
            // compare equal, indexOf returns the first match, so tapping the second of two equal
            // amounts highlights the first.
            selectedIndex = items.indexOf(value)
            notifyItemChanged(selectedIndex)
            onValueSelectedCallback.onValueSelected(value)
        }
    }

    inner class ViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        val textView: AppCompatTextView = rootView.findViewById(R.id.textView)
        val divider: View = rootView.findViewById(R.id.divider)
    }

    interface OnValueSelectedCallback {
        fun onValueSelected(value: TopupValueModel)
    }
}
