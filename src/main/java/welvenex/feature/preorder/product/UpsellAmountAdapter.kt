/*
 * Shows a list of upsell amounts as one text row per item and reports a tapped item to the
 * callback given at construction. Nothing here replaces the list after the adapter is built.
 */
package welvenex.feature.preorder.product

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import welvenex.feature.preorder.R

internal class UpsellAmountAdapter(private var items: List<AdapterItem>, private val onValueSelectedCallback: OnValueSelectedCallback) : RecyclerView.Adapter<UpsellAmountAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_upsell_amount, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]

        // displayText is converted with toString, so whatever value it holds appears in its own
        // string form.
        holder.textView.text = item.displayText.toString()
        // The listener looks the item up by the position bound here and passes the whole
        // AdapterItem to the callback, not just its text.
        holder.rootView.setOnClickListener {
            onValueSelectedCallback.onValueSelected(items[position])
        }
    }

    inner class ViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        /**
         * The text view is found once per holder, so rebinding does not search the view tree
         * again.
         */
        val textView: AppCompatTextView = rootView.findViewById(R.id.textView)
    }

    interface OnValueSelectedCallback {
        fun onValueSelected(value: AdapterItem)
    }
}
