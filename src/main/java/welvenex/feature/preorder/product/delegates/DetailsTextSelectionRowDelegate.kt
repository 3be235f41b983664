/*
 * Shows DetailsTextSelectionRow items as a plain text row, writing the title and body on every
 * bind.
 */
package welvenex.feature.preorder.product.delegates

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import welvenex.common.ui.adapterdelegates.AbsActionBaseDelegate
import welvenex.feature.preorder.R

import kotterknife.bindView

class DetailsTextSelectionRowDelegate : AbsActionBaseDelegate<DetailsTextSelectionRow, DetailsTextSelectionRowDelegate.ViewHolder>(
    R.layout.product_details_text_selection_row,
    DetailsTextSelectionRowDelegate::ViewHolder) {

    override fun isForType(item: Any): Boolean = item is DetailsTextSelectionRow

    override fun onBindViewHolder(item: DetailsTextSelectionRow, holder: ViewHolder, payloads: List<Any>) {
        // The id is not shown. Empty strings give empty text views and do not collapse them.
        holder.rowTitle.text = item.title
        holder.rowBody.text = item.body
    }

    /**
     * Each view is looked up by id on first access to its property.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rowTitle: TextView by bindView(R.id.row_title)
        val rowBody: TextView by bindView(R.id.row_body)
    }
}
