/*
 * Renders each PastSearchProductResult as a row that shows its product name. Tapping a row sends a
 * ClickAction carrying that result to the delegate's actionCallback. The callback is looked up
 * only when the click happens. Because of this, it can be assigned after rows are bound, and
 * clicks are ignored while it is null.
 */
package welvenex.feature.preorder.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback
import welvenex.feature.preorder.databinding.ItemPastSearchProductResultBinding

class PastSearchProductResultDelegate :
    AbsAdapterItemDelegate<PastSearchProductResult, PastSearchProductResultDelegate.ViewHolder>(),
    HasActionCallback {

    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: MutableList<AdapterDelegateItem>,
        position: Int
    ): Boolean {
        return item is PastSearchProductResult
    }

    override fun onCreateViewHolder(
        parent: ViewGroup
    ): ViewHolder {
        val binding = ItemPastSearchProductResultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        item: PastSearchProductResult,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(val rootView: ItemPastSearchProductResultBinding) : RecyclerView.ViewHolder(rootView.root) {
        fun bind(pastSearchProductResult: PastSearchProductResult) {
            rootView.tvProductName.text = pastSearchProductResult.productName

            // The listener is replaced on every bind, so a recycled row always reports the result
            // it currently shows, not one from an earlier bind.
            rootView.root.setOnClickListener {
                actionCallback?.onAction(Action.ClickAction(pastSearchProductResult))
            }
        }
    }

    /**
     * Sealed, so a receiver can handle every action this delegate can emit with an exhaustive
     * when.
     */
    sealed class Action : AdapterDelegateAction {
        data class ClickAction(val item: PastSearchProductResult) : Action()
    }
}
