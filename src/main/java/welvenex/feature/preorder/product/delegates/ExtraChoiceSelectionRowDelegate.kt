/*
 * Binds the extra-choices row of a product detail list. The title is a fixed string resource, and
 * the subtitle joins the item's extras after styling each one by stock state. A tap reports
 * ClickExtraChoiceRow through the action callback. Disabled items are dimmed, cannot be tapped and
 * hide the subtitle.
 */
package welvenex.feature.preorder.product.delegates

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import welvenex.common.extensions.hide
import welvenex.common.extensions.setMargin
import welvenex.common.extensions.show
import welvenex.common.ui.adapterdelegates.AbsActionBaseDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.utils.getDpToPx
import welvenex.core.OutOfStockSpannableString
import welvenex.core.utils.joinToSpannedString
import welvenex.feature.preorder.R

import kotterknife.bindView

/**
 * isPreOrderNewDesign only adds a 16dp start margin to both text views, and it is fixed for every
 * holder this delegate binds.
 */
class ExtraChoiceSelectionRowDelegate(
    private val isPreOrderNewDesign: Boolean = false
) : AbsActionBaseDelegate<ExtraChoiceSelectionRowItem, ExtraChoiceSelectionRowDelegate.ViewHolder>(
    layoutRes = R.layout.product_details_extra_choices_selection_row,
    viewHolderCreator = ::ViewHolder
) {

    sealed class Actions : AdapterDelegateAction {
        object ClickExtraChoiceRow : Actions()
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView by bindView(R.id.row_title)
        val subtitle: TextView by bindView(R.id.row_subtitle)
    }

    override fun isForType(item: Any): Boolean {
        return item is ExtraChoiceSelectionRowItem
    }

    override fun onBindViewHolder(
        item: ExtraChoiceSelectionRowItem,
        holder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The title always comes from the string resource; item.title is not read anywhere in this
        // bind.
        holder.title.text =
            holder.itemView.resources.getString(R.string.product_detail_view_extra_choices)
        if (isPreOrderNewDesign) {
            holder.title.setMargin(start = getDpToPx(16))
            holder.subtitle.setMargin(start = getDpToPx(16))
        }

        // enabled chooses between the styled, clickable, fully opaque row and the dimmed, inert
        // one.
        if (item.enabled) {
            if (item.extras.isNotEmpty()) {
                item.extras.forEach {
                    // setSpan changes the item's own SpannableString objects, not copies.
                    // Out-of-stock entries get a strikethrough plus R.color.crail over their whole
                    // length.
                    if (it is OutOfStockSpannableString) {
                        it.setSpan(
                            StrikethroughSpan(),
                            0,
                            it.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        it.setSpan(
                            ForegroundColorSpan(
                                holder.subtitle.context.getColor(R.color.crail)
                            ),
                            0,
                            it.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    } else {
                        // Entries that are in stock only get R.color.tapa over their whole length.
                        it.setSpan(
                            ForegroundColorSpan(
                                holder.subtitle.context.getColor(R.color.tapa)
                            ),
                            0,
                            it.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                // joinToSpannedString combines the styled strings with a ", " separator between
                // them into one subtitle.
                holder.subtitle.text = item.extras.joinToSpannedString(", ")
                holder.subtitle.show()
            } else {
                // With no extras, the subtitle is hidden, but the row below still gets its click
                // listener and stays clickable.
                holder.subtitle.hide()
            }
            // The listener is set again on every bind because holders are recycled. If
            // actionCallback is null, the tap does nothing.
            holder.itemView.setOnClickListener {
                actionCallback?.onAction(Actions.ClickExtraChoiceRow)
            }
            // Opacity is reset here because a recycled holder may still carry 0.2 from an earlier
            // disabled bind.
            holder.itemView.alpha = 1f
        } else {
            // A disabled row drops any click listener set by an earlier bind of this holder.
            holder.itemView.setOnClickListener(null)
            holder.itemView.alpha = 0.2f
            holder.subtitle.hide()
        }
    }
}
