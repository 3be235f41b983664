/*
 * Renders one extra-choice row as a checkbox in a delegated RecyclerView list and turns taps into
 * a ClickExtraChoiceRow action for the host's callback. Binding copies the item's name, selection
 * and stock state into the views. A tap reports the negation of the bound selection, so the host
 * must rebind with fresh items for the next tap to report the current value.
 */
package welvenex.feature.preorder.product

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.checkbox.MaterialCheckBox
import welvenex.common.ui.adapterdelegates.AbsActionBaseDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.core.usecases.shop.models.ExtraChoiceItemRef
import welvenex.feature.preorder.R
import kotterknife.bindView
import org.jetbrains.anko.setTextColorResource

class ExtraChoiceSelectionItemDelegate : AbsActionBaseDelegate<ExtraChoiceSelectionItem, ExtraChoiceSelectionItemDelegate.ViewHolder>(R.layout.product_details_extra_choice_row, ::ViewHolder) {

    sealed class Actions : AdapterDelegateAction {
        /**
         * Carries the choice reference and the requested new selection, which is the negation of
         * the value the row was bound with.
         */
        data class ClickExtraChoiceRow(val extraChoiceItemRef: ExtraChoiceItemRef, val selected: Boolean) : Actions()
    }

    override fun onBindViewHolder(item: ExtraChoiceSelectionItem, holder: ViewHolder, payloads: List<Any>) {
        with(holder) {
            checkBox.text = item.name
            checkBox.isChecked = item.selected
            outOfStock.visibility = if (item.outOfStock) View.VISIBLE else View.GONE
            // Out-of-stock rows are drawn in the dimmed color and show the out-of-stock label.
            checkBox.setTextColorResource(if (item.outOfStock) R.color.tapa_50_percent else R.color.colorAccent)

            // A disabled holder does not perform clicks, so out-of-stock rows cannot send actions.
            checkBoxHolder.isEnabled = !item.outOfStock
            checkBoxHolder.setOnClickListener {
                // Only flips the view's selected state for immediate feedback; the checked state
                // stays as bound until new items arrive.
                checkBox.isSelected = !item.selected

                // Report the click after a short delay so the selection change is visible first
                checkBoxHolder.postDelayed({
                    // Uses item.selected as captured at bind time, so repeated taps before a
                    // rebind all send the same value; nothing is sent while actionCallback is
                    // null.
                    actionCallback?.onAction(Actions.ClickExtraChoiceRow(item.extraChoiceItemRef, !item.selected))
                }, 250)
            }
        }
    }

    override fun isForType(item: Any): Boolean = item is ExtraChoiceSelectionItem

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val checkBox: MaterialCheckBox by bindView(R.id.choiceCheckbox)
        val checkBoxHolder: ConstraintLayout by bindView(R.id.choiceCheckboxHolder)
        val outOfStock: TextView by bindView(R.id.outOfStock)
    }

}
