/*
 * Binds a SpaceItem to a plain spacer view whose height and background colour are set from
 * resource ids. The same delegate can therefore draw gaps of different sizes between rows.
 */
package welvenex.feature.preorder.product.delegates

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import welvenex.common.ui.adapterdelegates.AbsActionBaseDelegate
import welvenex.feature.preorder.R

import kotterknife.bindView

import org.jetbrains.anko.backgroundColorResource

class SpaceDelegate : AbsActionBaseDelegate<SpaceItem, SpaceDelegate.ViewHolder>(
        R.layout.item_space_delegate,
        ::ViewHolder) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val space: View by bindView(R.id.space)
    }

    override fun isForType(item: Any): Boolean {
        return item is SpaceItem
    }

    override fun onBindViewHolder(item: SpaceItem, holder: ViewHolder, payloads: List<Any>) {
        holder.space.backgroundColorResource = item.backgroundColorResource
        // The dimension resource is turned into pixels for this device.
        holder.space.layoutParams.height = holder.space.context.resources.getDimensionPixelSize(item.heightResource)
        // Changing layoutParams in place does not trigger a new layout pass, so the new height
        // only shows after requestLayout.
        holder.space.requestLayout()
    }
}
