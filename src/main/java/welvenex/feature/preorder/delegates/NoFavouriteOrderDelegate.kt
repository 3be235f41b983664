/*
 * Renders a fixed message row in the preorder list for each NoFavouriteOrderItem. The delegate
 * answers the type check and inflates the static layout once per view holder. On each bind it
 * calls the base bind first, then an empty bind. The callback field fulfils the HasActionCallback
 * contract, but no view here reads it.
 */
package welvenex.feature.preorder.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback
import welvenex.feature.preorder.R

class NoFavouriteOrderDelegate :
    AbsAdapterItemDelegate<NoFavouriteOrderItem, NoFavouriteOrderDelegate.ViewHolder>(),
    HasActionCallback {
    override var actionCallback: AdapterDelegateAction.Callback? = null

    /**
     * Matching is by type alone and ignores items and position, so every NoFavouriteOrderItem
     * anywhere in the list gets this row.
     */
    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem>,
        position: Int
    ) = item is NoFavouriteOrderItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_no_favourite_message_delegate, parent, false)

        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(
        item: NoFavouriteOrderItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)

        viewHolder.bind(item)
    }

    inner class ViewHolder(
        val rootView: View
    ) : RecyclerView.ViewHolder(rootView) {

        // The layout is static, so there is nothing to bind.
        fun bind(item: NoFavouriteOrderItem) { }
    }
}
