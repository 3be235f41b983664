/*
 * Renders one choice of a complex menu as a RecyclerView row. The delegate claims
 * ComplexMenuChoiceItem objects and binds their image and title. A tap on the row is reported as a
 * ClickedItem action that carries the item's article reference.
 */
package welvenex.feature.preorder.product.delegates

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import welvenex.common.ui.adapterdelegates.AbsActionBaseDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.core.usecases.shop.models.ArticleRef
import welvenex.core.utils.glideWith
import welvenex.feature.preorder.R
import kotterknife.bindView

class ComplexMenuChoiceItemDelegate : AbsActionBaseDelegate<ComplexMenuChoiceItem, ComplexMenuChoiceItemDelegate.ViewHolder>(
        R.layout.item_complex_menu_choice_item_delegate,
        ::ViewHolder
) {

    /**
     * The adapter uses this check to route an item here; only ComplexMenuChoiceItem instances
     * match.
     */
    override fun isForType(item: Any) = item is ComplexMenuChoiceItem

    override fun onBindViewHolder(item: ComplexMenuChoiceItem, holder: ViewHolder, payloads: MutableList<Any>) {
        holder.image.run {
            glideWith {
                // A null image URL shows the small placeholder through fallback, and a failed load
                // shows it through error.
                load(item.image)
                    .fallback(R.drawable.eh_placeholder_small)
                    .error(R.drawable.eh_placeholder_small)
            }
        }
        holder.title.text = item.title
        // Set again on every bind, so a recycled holder reports the item it now shows; with no
        // callback set, the tap is ignored.
        holder.item.setOnClickListener { actionCallback?.onAction(Actions.ClickedItem(item.articleRef)) }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val item: View by bindView(R.id.layoutHolder)
        val image: ImageView by bindView(R.id.imageView)
        val title: TextView by bindView(R.id.title)
    }

    sealed class Actions : AdapterDelegateAction {
        data class ClickedItem(val articleRef: ArticleRef) : Actions()
    }
}
