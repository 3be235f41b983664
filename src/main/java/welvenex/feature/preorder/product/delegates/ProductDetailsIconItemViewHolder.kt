/*
 * Holds the views of one icon item in a product details row and restyles them per item. showIcon
 * loads the image into itemIcon, while showInventoryStatus switches between in-stock and
 * out-of-stock looks; they touch different itemIcon properties, so either may run first.
 */
package welvenex.feature.preorder.product.delegates

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import welvenex.core.utils.glideWith
import welvenex.feature.preorder.R

import kotterknife.bindView

import org.jetbrains.anko.setTextColorResource

class ProductDetailsIconItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val itemIcon: ImageView by bindView(R.id.item_icon)
    val itemTitle: TextView by bindView(R.id.item_title)
    val itemLabel: TextView by bindView(R.id.item_label)
    val itemOutOfStock: TextView by bindView(R.id.item_out_of_stock)
    val itemLoadingHolder: ConstraintLayout by bindView(R.id.loadingHolder)

    fun showIcon(icon: String?, isSelected: Boolean) {
        itemIcon.glideWith {
            // When icon is null, Glide shows the fallback drawable, and isSelected picks its
            // active or inactive variant.
            load(icon)
                .fallback(
                    if (isSelected) R.drawable.im_article_fallback_active
                    else R.drawable.im_article_fallback_inactive
                )
        }
    }

    fun showInventoryStatus(outOfStock: Boolean) {
        // Each property is set in both cases, so a recycled holder keeps nothing from its previous
        // item.
        itemOutOfStock.visibility = if (outOfStock) View.VISIBLE else View.GONE
        itemIcon.isClickable = !outOfStock
        if (outOfStock) {
            itemIcon.alpha = 0.2f
            itemTitle.setTextColorResource(R.color.tapa_50_percent)
        } else {
            itemTitle.setTextColorResource(R.color.dark_brown)
            itemIcon.alpha = 1.0f
        }
    }
}
