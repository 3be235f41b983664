/*
 * Binds rows the same way as the new-design holder, but passes 24 dp for the first and last
 * spacing values and 16 dp for the middle one.
 */
package welvenex.feature.preorder.product.delegates

import android.view.View

import welvenex.common.ui.decorators.HorizontalSpacingItemDecoration
import welvenex.common.ui.utils.dpToPx

class ProductDetailsIconRowViewHolder(view: View) : BaseProductDetailsIconRowViewHolder(view) {

    init {
        rowIcons.addItemDecoration(HorizontalSpacingItemDecoration(24.dpToPx, 16.dpToPx, 24.dpToPx))
        rowIcons.adapter = adapter
    }

    override fun bindItems(items: List<Any>) {
        adapter.setItems(items)
        adapter.notifyDataSetChanged()
    }
}
