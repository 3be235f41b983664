/*
 * Renders selectable product-category chips in a delegate-based RecyclerView list: isForViewType
 * claims ProductCategorySelectionItem entries, onCreateViewHolder inflates the binding, and
 * onBindViewHolder hands each item to the inner ViewHolder. Binding colours the chip as selected
 * or unselected, and taps anywhere on the row are forwarded through actionCallback as a
 * ClickAction carrying the tapped item.
 */
package welvenex.feature.preorder.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback
import welvenex.feature.preorder.R
import welvenex.feature.preorder.databinding.ItemProductCategoryBinding

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.textColor

class ProductCategorySelectionDelegate : AbsAdapterItemDelegate<ProductCategorySelectionItem, ProductCategorySelectionDelegate.ViewHolder>(), HasActionCallback {

    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun isForViewType(item: AdapterDelegateItem, items: List<AdapterDelegateItem>, position: Int): Boolean {
        return item is ProductCategorySelectionItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ItemProductCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(item: ProductCategorySelectionItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    sealed class Action : AdapterDelegateAction {
        /**
         * Carries the whole bound item, so the receiver can read which category was tapped.
         */
        data class ClickAction(val item: ProductCategorySelectionItem) : Action()
    }

    inner class ViewHolder(val rootView: ItemProductCategoryBinding) : RecyclerView.ViewHolder(rootView.root) {
        fun bind(item: ProductCategorySelectionItem) {
            rootView.tvProductCategoryName.text = item.productCategoryName
            // Selection is decided by name equality, so two categories with the same name both
            // show as selected; for example, selectedCategoryName "Drinks" highlights every row
            // named "Drinks" with cutty_sark text on a tea_light background.
            if (item.selectedCategoryName == item.productCategoryName) {
                rootView.tvProductCategoryName.textColor = ContextCompat.getColor(rootView.root.context, R.color.cutty_sark)
                rootView.tvProductCategoryName.backgroundColor = ContextCompat.getColor(rootView.root.context, R.color.tea_light)
            } else {
                rootView.tvProductCategoryName.textColor = ContextCompat.getColor(rootView.root.context, R.color.solid_black)
                rootView.tvProductCategoryName.backgroundColor = ContextCompat.getColor(rootView.root.context, R.color.white)
            }
            // Copied to a local so the listener keeps the callback that was present at bind time;
            // when none is set, no listener is attached.
            val callback = actionCallback
            if (callback != null) {
                rootView.root.setOnClickListener {
                    callback.onAction(Action.ClickAction(item))
                }
            }
        }
    }
}
