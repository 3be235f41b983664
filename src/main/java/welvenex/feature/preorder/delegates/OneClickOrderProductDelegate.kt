/*
 * Renders OneClickOrderProductItem rows in a delegate-driven list. The delegate claims those
 * items, inflates the product layout and hands each item to its holder. The holder fills in the
 * title, a comma-joined extras line and an image loaded through Glide.
 */
package welvenex.feature.preorder.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.core.utils.joinToSpannedString
import welvenex.feature.preorder.R
import welvenex.feature.preorder.databinding.ItemOneClickOrderProductDelegateBinding

class OneClickOrderProductDelegate : AbsAdapterItemDelegate<OneClickOrderProductItem, OneClickOrderProductDelegate.ViewHolder>() {

    override fun isForViewType(item: AdapterDelegateItem,
        items: List<AdapterDelegateItem>,
        position: Int): Boolean {
        return item is OneClickOrderProductItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(
            ItemOneClickOrderProductDelegateBinding.inflate(
                LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(item: OneClickOrderProductItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(val rootView: ItemOneClickOrderProductDelegateBinding) : RecyclerView.ViewHolder(rootView.root) {

        fun bind(item: OneClickOrderProductItem) {
            rootView.title.text = item.title
            // An empty extras list hides the whole line; a list with one or more entries shows it.
            rootView.extras.isGone = item.extras.isEmpty()
            // The entries are joined with a comma and a space, e.g. two extras A and B read "A,
            // B".
            rootView.extras.text = item.extras.joinToSpannedString(", ")

            val context = rootView.root.context
            // Glide loads the image through the row view's own context and shows the small
            // placeholder while the load runs.
            Glide.with(context)
                .load(item.imageUrl)
                .placeholder(R.drawable.eh_placeholder_small)
                .into(rootView.imageView)
        }

    }
}
