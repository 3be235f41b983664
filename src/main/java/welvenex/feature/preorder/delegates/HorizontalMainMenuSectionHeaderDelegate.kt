/*
 * Binds section-header rows of a horizontal menu list and reports taps on them. The delegate
 * handles only ProductCategoryListItem entries. It inflates one binding per holder and fills it on
 * each bind. Whether a row looks selected depends on the shared selectedCategoryPosition field,
 * compared with the holder's own adapter position. Taps go out as Action.ClickAction through
 * actionCallback, which the owner sets from outside.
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
import welvenex.feature.preorder.databinding.ItemHorizontalMainMenuSectionHeaderSelectionBinding
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.textColor

class HorizontalMainMenuSectionHeaderDelegate
    : AbsAdapterItemDelegate<ProductCategoryListItem, HorizontalMainMenuSectionHeaderDelegate.ViewHolder>(), HasActionCallback {

    // Read at tap time rather than at bind time, so a callback set or cleared later applies to
    // rows already on screen; while it is null, taps are dropped.
    override var actionCallback: AdapterDelegateAction.Callback? = null

    // Holds the adapter index of the highlighted header; the default 0 highlights the first row.
    // The field is read only inside bind, so changing it recolors a row only when that row is
    // bound again.
    var selectedCategoryPosition = 0

    override fun isForViewType(item: AdapterDelegateItem, items: List<AdapterDelegateItem>, position: Int): Boolean {
        return item is ProductCategoryListItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ItemHorizontalMainMenuSectionHeaderSelectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(item: ProductCategoryListItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }


    // Declared inner so bind can read the delegate's selectedCategoryPosition and actionCallback.
    inner class ViewHolder(val rootView: ItemHorizontalMainMenuSectionHeaderSelectionBinding) : RecyclerView.ViewHolder(rootView.root) {

        fun bind(item: ProductCategoryListItem) {
            rootView.tvMainMenuSectionName.text = item.sectionCategoryName
            // Uses the position the holder has when it is bound. For example, if
            // selectedCategoryPosition is 2, only the third row gets cutty_sark text and
            // highlighter, and every other row gets tapa text with a concrete highlighter.
            if (adapterPosition == selectedCategoryPosition) {
                rootView.tvMainMenuSectionName.textColor =
                    ContextCompat.getColor(rootView.root.context,
                        R.color.cutty_sark)
                rootView.highlighter.backgroundColor =
                    ContextCompat.getColor(rootView.root.context,
                        R.color.cutty_sark)
            } else {
                rootView.tvMainMenuSectionName.textColor =
                    ContextCompat.getColor(rootView.root.context,
                        R.color.tapa)
                rootView.highlighter.backgroundColor =
                    ContextCompat.getColor(rootView.root.context,
                        R.color.concrete)
            }

            // Set again on every bind, replacing the earlier listener, so a recycled view reports
            // the item it now shows.
            rootView.root.setOnClickListener {
                actionCallback?.onAction(Action.ClickAction(item))
            }
        }
    }

    sealed class Action : AdapterDelegateAction {
        data class ClickAction(val item: ProductCategoryListItem) : Action()
    }
}
