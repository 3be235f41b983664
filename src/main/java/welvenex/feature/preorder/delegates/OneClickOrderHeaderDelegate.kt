/*
 * Renders OneClickOrderHeaderItem rows in a delegate-driven list. isForViewType claims those
 * items, onCreateViewHolder inflates the header layout, and onBindViewHolder hands each item to
 * the holder, which copies its title into the view.
 */
package welvenex.feature.preorder.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback
import welvenex.feature.preorder.databinding.ItemOneClickOrderHeaderDelegateBinding

class OneClickOrderHeaderDelegate : AbsAdapterItemDelegate<OneClickOrderHeaderItem, OneClickOrderHeaderDelegate.ViewHolder>(), HasActionCallback {

    /**
     * Kept for the HasActionCallback contract; nothing in this delegate reads or calls it.
     */
    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun isForViewType(item: AdapterDelegateItem,
                               items: List<AdapterDelegateItem>,
                               position: Int
    ): Boolean {
        return item is OneClickOrderHeaderItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // The view is inflated with the parent's layout params but not attached, because the
        // RecyclerView adds it itself.
        return ViewHolder(
            ItemOneClickOrderHeaderDelegateBinding.inflate(
                LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(item: OneClickOrderHeaderItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        // The base-class bind runs before the holder writes the title.
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(val rootView: ItemOneClickOrderHeaderDelegateBinding) : RecyclerView.ViewHolder(rootView.root) {

        fun bind(item: OneClickOrderHeaderItem) {
            rootView.title.text = item.title
        }
    }
}
