/*
 * Draws an ExtraChoiceSelectionDetailsItem by rebuilding one inflated row per extra choice inside
 * the holder's LinearLayout on every bind. Each row shows the article name and then either an
 * out-of-stock label or a select/deselect icon. Tapping the icon sends a ClickExtraChoiceRow
 * action through actionCallback with the inverted selection. This delegate never changes the icon
 * itself, so the new state shows only when an updated item is bound again.
 */
package welvenex.feature.preorder.product.delegates

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import welvenex.common.extensions.hide
import welvenex.common.extensions.show
import welvenex.common.ui.adapterdelegates.AbsActionBaseDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.core.usecases.shop.models.ExtraChoiceItemRef
import welvenex.feature.preorder.R
import kotterknife.bindView

class ExtraChoiceSelectionDelegate : AbsActionBaseDelegate<ExtraChoiceSelectionDetailsItem, ExtraChoiceSelectionDelegate.ViewHolder>(
    layoutRes = R.layout.product_details_extra_choices_selections,
    viewHolderCreator = ::ViewHolder
) {

    override fun isForType(item: Any): Boolean = item is ExtraChoiceSelectionDetailsItem

    override fun onBindViewHolder(
        item: ExtraChoiceSelectionDetailsItem,
        holder: ViewHolder,
        payloads: MutableList<Any>
    ) = with(holder) {
        // Holders are recycled, so rows left from the previously bound item must be cleared or
        // they would pile up; an empty extraChoice list leaves the container empty.
        rootView.removeAllViews()

        item.extraChoice.forEach { model ->

            val layoutView: View = (rootView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.product_details_extra_choices_selection_item, rootView, false)


            val productConfigValue = layoutView.findViewById<AppCompatTextView>(R.id.productConfigValue)

            val ivSelectDeselectUpsellConfig = layoutView.findViewById<AppCompatImageView>(R.id.ivSelectDeselectUpsellConfig)
            val tvOutOfStock = layoutView.findViewById<AppCompatTextView>(R.id.tvOutOfStock)

            productConfigValue.text = model.articleName
            // A disabled item shows the label on every row, even for choices that are in stock; an
            // enabled item with outOfStock true shows the label on that row only.
            if (model.outOfStock || !item.enabled) {
                ivSelectDeselectUpsellConfig.hide()
                tvOutOfStock.show()
            } else {
                tvOutOfStock.hide()
                ivSelectDeselectUpsellConfig.show()
                // Rows are freshly inflated, so no stale listener survives into the label branch.
                // The lambda captures this model, so a row currently selected sends selected =
                // false.
                ivSelectDeselectUpsellConfig.setOnClickListener {
                    actionCallback?.onAction(
                        Actions.ClickExtraChoiceRow(
                            extraChoiceItemRef = model.extraChoiceItemRef,
                            selected = !model.selected
                        )
                    )
                }

                // The icon mirrors the model's current selected flag, not the requested one.
                if (model.selected) {
                    ivSelectDeselectUpsellConfig.setImageDrawable(
                        ContextCompat.getDrawable(
                            ivSelectDeselectUpsellConfig.context,
                            (R.drawable.ic_selected_upsell_config)
                        )
                    )
                } else {
                    ivSelectDeselectUpsellConfig.setImageDrawable(
                        ContextCompat.getDrawable(
                            ivSelectDeselectUpsellConfig.context,
                            (R.drawable.ic_deselected_upsell_config)
                        )
                    )
                }
            }

            // Rows are appended in list order.
            rootView.addView(layoutView)
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rootView: LinearLayout by bindView(R.id.rootView)
    }

    /**
     * The actions are sealed and implement AdapterDelegateAction, so receivers can match them
     * exhaustively with when.
     */
    sealed class Actions : AdapterDelegateAction {
        /**
         * selected is the requested new state, and extraChoiceItemRef identifies which choice it
         * applies to.
         */
        data class ClickExtraChoiceRow(
            val extraChoiceItemRef: ExtraChoiceItemRef,
            val selected: Boolean
        ) : Actions()
    }
}
