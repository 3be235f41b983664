/*
 * Puts a horizontally scrolling list of upsell products inside a single row of an outer
 * delegate-driven RecyclerView. The outer adapter picks this delegate for any UpsellOrderItem.
 * Each ViewHolder builds its own nested ItemDelegatesAdapter and spacing decoration once, when it
 * is created. Every bind then swaps the nested adapter's items for the item's articleList. Product
 * actions go through the callback that was set on this delegate when the holder was created.
 */
package welvenex.feature.preorder.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.delegates.adapter.ItemDelegatesAdapter
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback
import welvenex.common.ui.decorators.HorizontalSpacingItemDecoration
import welvenex.common.ui.utils.getDpToPx
import welvenex.feature.preorder.databinding.ItemUpsellProductsOrderItemBinding
import org.koin.core.component.KoinComponent

class OrderUpsellItemDelegate :
    AbsAdapterItemDelegate<UpsellOrderItem, OrderUpsellItemDelegate.ViewHolder>(),
    HasActionCallback,
    KoinComponent {

    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun isForViewType(item: AdapterDelegateItem, items: MutableList<AdapterDelegateItem>, position: Int): Boolean {
        return item is UpsellOrderItem
    }

    override fun onCreateViewHolder(
        parent: ViewGroup
    ): ViewHolder {
        val binding = ItemUpsellProductsOrderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        item: UpsellOrderItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        viewHolder.bind(item)
    }

    /**
     * Inner class, so the init block can read the enclosing delegate's actionCallback.
     */
    inner class ViewHolder(var rootView: ItemUpsellProductsOrderItemBinding) :
        RecyclerView.ViewHolder(rootView.root) {
        private lateinit var adapter: ItemDelegatesAdapter
        private lateinit var layoutManager: LinearLayoutManager

        /**
         * Runs once per holder, so the decoration is added once and is not stacked again when a
         * recycled holder is rebound.
         */
        init {
            adapter = ItemDelegatesAdapter().apply {
                addDelegates(UpsellProductOrderDelegate())
            }.apply {
                // The callback is read only here, when the holder is constructed, so
                // actionCallback must be set before the outer list creates view holders; setting
                // it later does not reach holders that already exist.
                this@OrderUpsellItemDelegate.actionCallback?.let {
                    setActionCallback(it)
                    addDelegates(
                        UpsellProductOrderDelegate(),
                    )
                }
            }

            rootView.recyclerView.adapter = adapter
            rootView.recyclerView.addItemDecoration(
                HorizontalSpacingItemDecoration(
                    startSpacing = getDpToPx(16),
                    middleSpacing = getDpToPx(12),
                    endSpacing = getDpToPx(12)
                )
            )
            // The nested RecyclerView must already have a LinearLayoutManager from its layout,
            // otherwise this cast throws.
            layoutManager = rootView.recyclerView.layoutManager as LinearLayoutManager
        }

        fun bind(item: UpsellOrderItem) {
            // Payloads are ignored, so every bind replaces the whole nested list with the item's
            // articleList.
            adapter.items = item.articleList
        }
    }
}
