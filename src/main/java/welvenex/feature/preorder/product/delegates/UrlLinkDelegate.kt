/*
 * Shows a fixed nutrition label whose trailing link phrase is underlined and tinted, and reports a
 * click on the row as a ClickUrlAction carrying the item's url. Both strings come from resources,
 * so the item only supplies the url. The constructor flag adds a 16dp margin for the new design.
 */
package welvenex.feature.preorder.product.delegates

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import welvenex.common.extensions.setMargin
import welvenex.common.ui.adapterdelegates.AbsActionBaseDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.utils.getDpToPx
import welvenex.feature.preorder.R
import kotterknife.bindView

class UrlLinkDelegate(
        private val isNewPreOrderDesign: Boolean = false
) :
        AbsActionBaseDelegate<UrlLinkItem, UrlLinkDelegate.ViewHolder>(
                R.layout.item_url_link_delegate,
                { UrlLinkDelegate.ViewHolder(it) }
        ) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val label: TextView by bindView(R.id.label)
    }

    sealed class Actions : AdapterDelegateAction {
        data class ClickUrlAction(val url: String) : Actions()
    }

    override fun isForType(item: Any): Boolean {
        return item is UrlLinkItem
    }

    override fun onBindViewHolder(item: UrlLinkItem, holder: ViewHolder, payloads: MutableList<Any>) {
        val linkText = holder.itemView.resources.getString(R.string.preorder_product_nutrition_link_text)
        val labelText = holder.itemView.resources.getString(R.string.preorder_product_nutrition_text)
        val labelTextSpannable = SpannableString(labelText)

        // Underline and tint the link text at the end of the label
        labelTextSpannable.setSpan(UnderlineSpan(), labelText.length - linkText.length - 1, labelText.length, 0)
        // The span runs from one character before the link phrase to the end of the label, so the
        // label must end with that phrase. For example, a 30-character label with a 10-character
        // link gives the range 19 to 30. A link at least as long as the label makes the start
        // negative, which setSpan rejects.
        labelTextSpannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(holder.label.context, R.color.cutty_sark)), labelText.length - linkText.length - 1, labelText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        holder.label.text = labelTextSpannable

        if (isNewPreOrderDesign) {
            holder.label.setMargin(16.getDpToPx())
        }

        // The listener covers the whole row, not just the link text.
        holder.itemView.setOnClickListener {
            actionCallback?.onAction(Actions.ClickUrlAction(item.url))
        }
    }
}
