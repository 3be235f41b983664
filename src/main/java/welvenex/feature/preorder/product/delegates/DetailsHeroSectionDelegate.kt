/*
 * Shows the product details header row in a RecyclerView list. It claims DetailsHeroSection items
 * and fills the title, description and price views on each bind, collapsing an empty description.
 */
package welvenex.feature.preorder.product.delegates

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import welvenex.common.extensions.hide
import welvenex.common.ui.adapterdelegates.AbsActionBaseDelegate
import welvenex.feature.preorder.R

import kotterknife.bindView

/**
 * An empty string sets the view to GONE and leaves its old text. A non-empty string sets the text
 * but leaves the visibility as it was.
 */
private fun TextView.textOrHide(dataText: String) {
    if (dataText.isEmpty()) {
        this.visibility = View.GONE
    } else {
        this.text = dataText
    }
}


class DetailsHeroSectionDelegate(val isPreOrderNewDesign: Boolean = false) : AbsActionBaseDelegate<DetailsHeroSection, DetailsHeroSectionDelegate.ViewHolder>(
    R.layout.product_details_header,
    DetailsHeroSectionDelegate::ViewHolder) {

    override fun isForType(item: Any): Boolean {
        return item is DetailsHeroSection
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val heroTitle: TextView by bindView(R.id.hero_title)
        val heroPrice: TextView by bindView(R.id.hero_price)
        val heroBody: TextView by bindView(R.id.hero_body)
    }

    override fun onBindViewHolder(item: DetailsHeroSection, holder: ViewHolder, payloads: List<Any>) {
        holder.heroTitle.text = item.title
        holder.heroBody.textOrHide(item.description)

        // Bundle items call hide() on the price view, but the price text is still assigned on the
        // next step.
        if (item.isBundleProductItem) {
            holder.heroPrice.hide()
        }

        holder.heroPrice.text = item.price
    }
}
