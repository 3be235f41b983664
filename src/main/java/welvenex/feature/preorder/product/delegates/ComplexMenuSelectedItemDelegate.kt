/*
 * Binds one chosen article of a complex menu as a card with image and title. Clicking it sends the
 * article's reference to the action callback. Non-changeable items are drawn as a flat outlined
 * card instead of the layout's default styling. Images load through Glide with a small
 * placeholder.
 */
package welvenex.feature.preorder.product.delegates

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView

import welvenex.common.ui.adapterdelegates.AbsActionBaseDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.utils.getDpToPx
import welvenex.core.usecases.shop.models.ArticleRef
import welvenex.core.utils.glideWith
import welvenex.feature.preorder.R

import kotterknife.bindView

class ComplexMenuSelectedItemDelegate :
    AbsActionBaseDelegate<ComplexMenuSelectedItem, ComplexMenuSelectedItemDelegate.ViewHolder>(
        R.layout.item_complex_menu_selected_item_delegate, ::ViewHolder
    ) {
    override fun isForType(item: Any): Boolean = item is ComplexMenuSelectedItem

    override fun onBindViewHolder(
        item: ComplexMenuSelectedItem,
        holder: ViewHolder,
        payloads: List<Any>
    ) {
        // A non-changeable item gets a transparent background, zero elevation and a 1 dp stroke in
        // the tea color, so it reads as fixed rather than tappable.
        if (item.changeable.not()) {
            holder.cardView.setCardBackgroundColor(
                holder.cardView.context.getColor(android.R.color.transparent)
            )
            holder.cardView.cardElevation = 0f
            // getDpToPx turns 1 dp into the screen's pixel count, since strokeWidth takes pixels.
            holder.cardView.strokeWidth = getDpToPx(1)
            holder.cardView.setStrokeColor(holder.cardView.context.getColor(R.color.tea))
        }
        // Glide shows the small placeholder as fallback when the model is null and as error when
        // loading fails.
        holder.image.glideWith {
            load(item.image)
                .fallback(R.drawable.eh_placeholder_small)
                .error(R.drawable.eh_placeholder_small)
        }

        holder.title.text = item.title
        // The listener sits on the whole layout holder, not just the image, so any tap on the card
        // reports this articleRef.
        holder.item.setOnClickListener {
            actionCallback?.onAction(Actions.ClickedItem(item.articleRef))
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cardView: MaterialCardView by bindView(R.id.cardView)
        val item: View by bindView(R.id.layoutHolder)
        val image: ImageView by bindView(R.id.imageView)
        val title: TextView by bindView(R.id.title)
    }

    sealed class Actions : AdapterDelegateAction {
        data class ClickedItem(val articleRef: ArticleRef) : Actions()
    }
}
