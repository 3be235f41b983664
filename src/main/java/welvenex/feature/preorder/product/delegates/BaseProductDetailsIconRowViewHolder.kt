/*
 * Base holder for a row with a title and a nested icon list, whose subclasses fill the list
 * through bindItems. Actions passed to onAction are forwarded to callbacks, and they are dropped
 * while callbacks is null.
 */
package welvenex.feature.preorder.product.delegates

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.feature.preorder.R
import welvenex.feature.preorder.product.ProductDetailsAdapter

import kotterknife.bindView

abstract class BaseProductDetailsIconRowViewHolder(view: View) : RecyclerView.ViewHolder(view), AdapterDelegateAction.Callback {

    val rowTitle: TextView by bindView(R.id.row_title)
    val rowIcons: RecyclerView by bindView(R.id.row_icons)
    var callbacks: AdapterDelegateAction.Callback? = null
    abstract fun bindItems(items: List<Any>)

    override fun onAction(action: AdapterDelegateAction) {
        callbacks?.onAction(action)
    }

    val adapter = ProductDetailsAdapter(this)
}
