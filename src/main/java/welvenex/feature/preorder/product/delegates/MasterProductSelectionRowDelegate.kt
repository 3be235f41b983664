/*
 * Shows the alternatives of a product as tappable option chips that wrap inside a FlexboxLayout,
 * and rebuilds the chips on every bind. Each chip shows its title and a selected or unselected
 * background, with a trailing tick only when selected. Tapping an unselected chip reports its
 * ArticleRef through the action callback. After the chips are built, the first selected
 * alternative decides whether an out-of-stock notice and its end margin view are shown.
 */
package welvenex.feature.preorder.product.delegates

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayout

import welvenex.common.extensions.hide
import welvenex.common.extensions.show
import welvenex.common.ui.adapterdelegates.AbsActionBaseDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.utils.getDpToPx
import welvenex.core.usecases.shop.models.ArticleRef
import welvenex.feature.preorder.R

import kotterknife.bindView

class MasterProductSelectionRowDelegate :
    AbsActionBaseDelegate<MasterProductSelectionRow, MasterProductSelectionRowDelegate.ViewHolder>(
        layoutRes = R.layout.product_details_master_product_detail_options,
        viewHolderCreator = ::ViewHolder
    ) {

    sealed class Actions : AdapterDelegateAction {
        data class ClickArticleItem(val articleRef: ArticleRef) : Actions()
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rootView: ConstraintLayout by bindView(R.id.rootView)
        val flexboxLayout: FlexboxLayout by bindView(R.id.flexboxLayout)
        val notAvailable: AppCompatTextView by bindView(R.id.tvNotAvailable)
        val endViewMargin: View by bindView(R.id.endViewMargin)
    }

    override fun isForType(item: Any): Boolean {
        return item is MasterProductSelectionRow
    }

    /**
     * The background goes on the inner clProductOption container, while the click listener is
     * attached to the inflated root. The tick drawable is loaded on every call, even when the chip
     * is not selected.
     */
    private fun setSelectedState(
        holder: ViewHolder,
        itemView: View,
        item: ArticleModelIconItem,
        textView: AppCompatTextView
    ) {
        val icon = ContextCompat.getDrawable(textView.context, R.drawable.ic_tick)
        textView.text = item.title
        if (item.isSelected) {
            itemView.background = ContextCompat.getDrawable(
                holder.rootView.context,
                R.drawable.rounded_button_product_detail_option
            )
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                icon,
                null
            )
            // This puts a 12dp gap between the chip title and the trailing tick.
            textView.compoundDrawablePadding = getDpToPx(12)
        } else {
            itemView.background = ContextCompat.getDrawable(
                holder.rootView.context,
                R.drawable.rounded_button_product_detail_unselected_option
            )
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                null,
                null
            )
        }
    }

    /**
     * The listener captures the alternative as it was at bind time. Tapping the already selected
     * chip does nothing, so the selection only changes on screen after a rebind with new data.
     */
    private fun enableSelection(
        itemView: View,
        item: ArticleModelIconItem
    ) {
        itemView.setOnClickListener {
            if (!item.isSelected) {
                actionCallback?.onAction(Actions.ClickArticleItem(item.article.articleRef))
            }
        }
    }

    override fun onBindViewHolder(
        item: MasterProductSelectionRow,
        holder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        // Clearing first stops chips from piling up across rebinds, since every bind inflates new
        // views for all alternatives.
        holder.flexboxLayout.removeAllViews()
        // The lambda parameter `item` shadows the row item, so inside this loop it means one
        // alternative.
        item.alternatives.forEach { item ->
            val inflater =
                holder.flexboxLayout.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // rootView is only passed to supply layout params; attachToRoot is false, and the view
            // is added to the flexbox below.
            val productOptionView = inflater.inflate(
                R.layout.product_details_master_product_option,
                holder.rootView,
                false
            )
            val container =
                productOptionView.findViewById<ConstraintLayout>(R.id.clProductOption)
            val textView = productOptionView.findViewById<AppCompatTextView>(R.id.productOption)
            setSelectedState(holder, container, item, textView)
            enableSelection(productOptionView, item)
            holder.flexboxLayout.addView(productOptionView)
        }
        // Only the first selected alternative is checked. If none is selected, the notice text and
        // visibility and the end margin view keep whatever an earlier bind left.
        val selected = item.alternatives.firstOrNull { it.isSelected }
        // The notice needs the selected alternative to be both disabled and out of stock; the
        // isSelected test repeats the firstOrNull condition.
        selected?.let { articleModel ->
            if (!articleModel.enabled && articleModel.isSelected &&
                articleModel.article.outOfStock
            ) {
                // The title fills the placeholder of the out-of-stock format string.
                holder.notAvailable.text = String.format(
                    holder.notAvailable.context.getString(
                        R.string.preorder_product_configuration_out_of_stock_text
                    ),
                    articleModel.title
                )
                holder.notAvailable.show()
                holder.endViewMargin.show()
            } else {
                // Otherwise the notice text is cleared and both the notice and the end margin view
                // are hidden.
                holder.endViewMargin.hide()
                holder.notAvailable.text = ""
                holder.notAvailable.hide()
            }
        }
        // The flexbox is shown on every bind, even when there are no alternatives.
        holder.flexboxLayout.show()
    }
}
