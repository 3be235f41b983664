/*
 * Shows an empty-state row whose icon and message come from resource ids on
 * EmptyStateSelectShopItem.
 */
package welvenex.feature.preorder.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.feature.preorder.R

class EmptyStateSelectShopDelegate : AbsAdapterItemDelegate<EmptyStateSelectShopItem, EmptyStateSelectShopDelegate.ViewHolder>() {

    /**
     * Only EmptyStateSelectShopItem is claimed; the position and the rest of the list are ignored.
     */
    override fun isForViewType(item: AdapterDelegateItem, items: List<AdapterDelegateItem?>, position: Int) = item is EmptyStateSelectShopItem

    override fun onCreateViewHolder(parent: ViewGroup) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_no_shops_view_delegate, parent, false))

    override fun onBindViewHolder(item: EmptyStateSelectShopItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    class ViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        /**
         * The views are looked up once per holder rather than on every bind.
         */
        val icon: ImageView = rootView.findViewById(R.id.ivNoShops)
        val text: TextView = rootView.findViewById(R.id.message)

        fun bind(item: EmptyStateSelectShopItem) {
            icon.setImageResource(item.icon)
            // The item holds a string resource id, so this overload resolves the text from
            // resources.
            text.setText(item.message)
        }
    }

}
