/*
 * Binds a complex menu level header row. It shows the level's title and a change button whose
 * click sends the level's reference to the delegate's action callback. When the level is not
 * changeable, the button is hidden but keeps its layout space.
 */
package welvenex.feature.preorder.product.delegates

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton

import welvenex.common.ui.adapterdelegates.AbsActionBaseDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.core.usecases.shop.models.LevelRef
import welvenex.feature.preorder.R

import kotterknife.bindView

class ComplexMenuRowHeaderItemDelegate :
    AbsActionBaseDelegate<ComplexMenuRowHeaderItem, ComplexMenuRowHeaderItemDelegate.ViewHolder>(
        R.layout.item_complex_menu_row_header_item_delegate, ::ViewHolder
    ) {
    override fun isForType(item: Any): Boolean = item is ComplexMenuRowHeaderItem

    override fun onBindViewHolder(
        item: ComplexMenuRowHeaderItem,
        holder: ViewHolder,
        payloads: List<Any>
    ) {
        holder.title.text = item.title
        holder.actionButton.setOnClickListener {
            // The safe call means a click does nothing until a callback is attached; the levelRef
            // is captured per bind, so recycled holders report the current row.
            actionCallback?.onAction(Actions.ClickChangeItem(item.levelRef))
        }
        // Both branches set visibility because recycled holders keep the previous row's state;
        // INVISIBLE keeps the button's space, unlike GONE.
        if (item.changeable.not()) {
            holder.actionButton.visibility = View.INVISIBLE
        } else {
            holder.actionButton.visibility = View.VISIBLE
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView by bindView(R.id.title)
        val actionButton: MaterialButton by bindView(R.id.actionButton)
    }

    sealed class Actions : AdapterDelegateAction {
        data class ClickChangeItem(val levelRef: LevelRef) : Actions()
    }
}
