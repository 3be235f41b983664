/*
 * Shows one CategoryNameItem as a text label in a horizontal category list and reports taps as
 * Action.ClickAction. The selected look is chosen at bind time by comparing the holder's
 * adapterPosition with selectedCategoryPosition, so changing that field only shows once the
 * affected rows are bound again. Taps carry the item and its layoutPosition to actionCallback.
 */
package com.welvenex.delegates.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.delegates.R
import com.welvenex.delegates.databinding.ItemHorizontalListDelegateBinding
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.textColor

class HorizontalListItemDelegate : AbsAdapterItemDelegate<CategoryNameItem, HorizontalListItemDelegate.ViewHolder>(),
    HasActionCallback {

    override var actionCallback: AdapterDelegateAction.Callback? = null
    /**
     * Index of the highlighted row, first row by default; setting it triggers no rebind here.
     */
    var selectedCategoryPosition: Int = 0

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem>,
        position: Int
    ): Boolean = item is CategoryNameItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(
            ItemHorizontalListDelegateBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        item: CategoryNameItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    sealed class Action : AdapterDelegateAction {
        /**
         * position is the layout position at the moment of the tap.
         */
        data class ClickAction(val item: CategoryNameItem, val position: Int) : Action()
    }

    inner class ViewHolder(val rootView: ItemHorizontalListDelegateBinding) : RecyclerView.ViewHolder(rootView.root) {

        fun bind(item: CategoryNameItem) {

            rootView.tvProductCategoryName.text = item.categoryName

            // adapterPosition is NO_POSITION (-1) while an adapter update is pending, so such a
            // bind gets the unselected colors unless selectedCategoryPosition is also -1.
            if (adapterPosition == selectedCategoryPosition){
                rootView.tvProductCategoryName.textColor = ContextCompat.getColor(rootView.root.context, R.color.cutty_sark)
                // A selected row with an empty name keeps a white background, so no highlighted
                // block shows without text.
                if (item.categoryName.isNotEmpty()){
                    rootView.tvProductCategoryName.backgroundColor = ContextCompat.getColor(rootView.root.context, R.color.tea_light)
                }
                else {
                    rootView.tvProductCategoryName.backgroundColor = ContextCompat.getColor(rootView.root.context, R.color.white)
                }
            }
            else {
                rootView.tvProductCategoryName.textColor = ContextCompat.getColor(rootView.root.context, R.color.tapa)
                rootView.tvProductCategoryName.backgroundColor = ContextCompat.getColor(rootView.root.context, R.color.white)
            }


            // The listener is attached only if actionCallback is set when binding; the callback is
            // read again at click time, so a later null makes taps do nothing.
            if (actionCallback != null) {
                rootView.root.setOnClickListener {
                    actionCallback?.onAction(
                        Action.ClickAction(
                            item,
                            layoutPosition
                        )
                    )
                }
            }
        }

    }

}
