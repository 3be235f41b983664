/*
 * Binds a horizontal row of product detail icons, passing 16 dp for every value of
 * HorizontalSpacingItemDecoration.
 */
package welvenex.feature.preorder.product.delegates

import android.view.View

import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.decorators.HorizontalSpacingItemDecoration
import welvenex.common.ui.utils.dpToPx

class ProductDetailsIconRowNewDesignViewHolder(view: View) : BaseProductDetailsIconRowViewHolder(view), AdapterDelegateAction.Callback {

    init {
        // The decoration is added once here, because decorations added on every bind would stack.
        rowIcons.addItemDecoration(HorizontalSpacingItemDecoration(16.dpToPx, 16.dpToPx, 16.dpToPx))
        rowIcons.adapter = adapter
    }


    override fun bindItems(items: List<Any>) {
        adapter.setItems(items)
        adapter.notifyDataSetChanged()
    }
}
