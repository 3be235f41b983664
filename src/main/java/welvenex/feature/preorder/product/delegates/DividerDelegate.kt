/*
 * Draws a DividerItem in a recycler list as one coloured view, with its left and right margins
 * taken from the item on each bind.
 */
package welvenex.feature.preorder.product.delegates

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import welvenex.common.ui.adapterdelegates.AbsActionBaseDelegate
import welvenex.feature.preorder.R
import kotterknife.bindView
import org.jetbrains.anko.backgroundColor

class DividerDelegate : AbsActionBaseDelegate<DividerItem, DividerDelegate.ViewHolder>(
    layoutRes = R.layout.item_divider_delegate,
    viewHolderCreator = ::ViewHolder
) {

    /**
     * This delegate handles only DividerItem instances and no other list entry.
     */
    override fun isForType(item: Any): Boolean = item is DividerItem

    override fun onBindViewHolder(
        item: DividerItem,
        holder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        // item.color is treated as a colour resource id and resolved against the view's context,
        // so passing a raw ARGB value here would be wrong.
        holder.divider.backgroundColor = ContextCompat.getColor(holder.divider.context, item.color)
        // paddingStart goes to the left margin and paddingEnd to the right, with top and bottom
        // forced to 0; for example, 16 and 0 gives left 16 and right 0, both in pixels.
        holder.divider.layoutParams = (holder.divider.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            setMargins(item.paddingStart, 0, item.paddingEnd, 0)
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val divider: View by bindView(R.id.divider)
    }
}
