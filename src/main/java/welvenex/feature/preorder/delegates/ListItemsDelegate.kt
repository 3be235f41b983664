/*
 * Renders a ListItems as a nested list: each view holder owns a delegates adapter holding only a
 * SubMenuDelegate and shows the item's children in it. The RecyclerViewType given to the
 * constructor picks the layout, either a vertical linear list for SINGLE or a two-column vertical
 * grid on white with spacing decoration for GRID. The outer adapter calls onCreateViewHolder,
 * which runs the holder's setup once, then onBindViewHolder for each binding, which swaps the
 * child items in. Actions from the nested delegates go out through actionCallback, which is copied
 * into the nested adapter only when a holder is created.
 */
package welvenex.feature.preorder.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welvenex.delegates.adapter.ItemDelegatesAdapter

import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback
import welvenex.feature.preorder.R
import welvenex.feature.preorder.databinding.ItemListviewDelegateBinding

/**
 * Column count shared by the grid layout manager and the spacing decoration, so both agree on two
 * columns.
 */
private const val NO_OF_COLUMN = 2

class ListItemsDelegate(
    private val recyclerViewType: RecyclerViewType
) : AbsAdapterItemDelegate<ListItems, ListItemsDelegate.ViewHolder>(),
    HasActionCallback {

    /**
     * Forwarded to the nested adapter only when a view holder is built.
     */
    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun isForViewType(item: AdapterDelegateItem, items: List<AdapterDelegateItem>, position: Int): Boolean {
        return item is ListItems
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(ItemListviewDelegateBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(item: ListItems, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        viewHolder.bind(item)
    }

    inner class ViewHolder(
        var rootView: ItemListviewDelegateBinding
    ) : RecyclerView.ViewHolder(rootView.root) {

        /**
         * Each holder gets its own adapter, so every nested list keeps its own items independently
         * of the others.
         */
        private val itemDelegateAdapter = ItemDelegatesAdapter().apply {
            addDelegates(
                SubMenuDelegate(recyclerViewType)
            )
        }

        private var totalItems = 0

        init {
            // Read once here, so a callback set after this holder exists never reaches its nested
            // adapter; with null, nested actions have no receiver.
            actionCallback?.let {
                itemDelegateAdapter.setActionCallback(it)
            }

            // Any other type sets neither a layout manager nor an adapter on the nested list.
            when (recyclerViewType) {
                RecyclerViewType.SINGLE -> {
                    rootView.recyclerView.layoutManager = LinearLayoutManager(rootView.root.context)
                    rootView.recyclerView.adapter = this.itemDelegateAdapter
                }
                RecyclerViewType.GRID -> {
                    rootView.recyclerView.layoutManager =
                        GridLayoutManager(
                            rootView.root.context,
                            NO_OF_COLUMN,
                            RecyclerView.VERTICAL,
                            false
                        )
                    rootView.recyclerView.setBackgroundColor(
                        ContextCompat.getColor(
                            rootView.root.context,
                            R.color.white
                        )
                    )
                    rootView.recyclerView.adapter = itemDelegateAdapter
                    // Added once per holder in init, so rebinding never stacks extra decorations.
                    rootView.recyclerView.addItemDecoration(
                        GridSpacingItemDecoration(NO_OF_COLUMN)
                    )
                }
                else -> {
                }
            }
        }

        /**
         * Replaces the nested adapter's items on every bind; the background is only set when
         * non-null, so a recycled holder keeps whatever color it had before.
         */
        fun bind(item: ListItems) {
            itemDelegateAdapter.setItems(item.items)
            totalItems = item.items.size
            item.backgroundColor?.let {
                rootView.root.setBackgroundColor(it)
            }
        }
    }
}
