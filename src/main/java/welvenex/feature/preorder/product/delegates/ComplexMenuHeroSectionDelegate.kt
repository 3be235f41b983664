/*
 * Binds a ComplexMenuHeroSection into the header layout of the complex menu list. The hero image
 * is loaded from the section's image URL, and the title is set as text.
 */
package welvenex.feature.preorder.product.delegates

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import welvenex.common.ui.adapterdelegates.AbsActionBaseDelegate
import welvenex.core.utils.glideWith
import welvenex.feature.preorder.R
import kotterknife.bindView

class ComplexMenuHeroSectionDelegate : AbsActionBaseDelegate<ComplexMenuHeroSection, ComplexMenuHeroSectionDelegate.ViewHolder>(
        R.layout.complex_menu_header,
        ::ViewHolder
) {

    override fun isForType(item: Any) = item is ComplexMenuHeroSection

    override fun onBindViewHolder(item: ComplexMenuHeroSection, holder: ViewHolder, payloads: MutableList<Any>) {
        holder.heroImage.run {
            glideWith {
                // A null image URL shows the regular placeholder through fallback.
                load(item.image)
                        .fallback(R.drawable.eh_placeholder)
            }
        }
        holder.heroTitle.text = item.title
    }

    /**
     * Each view is looked up lazily by its id in the header layout when first read.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val heroImage: ImageView by bindView(R.id.hero_image)
        val heroTitle: TextView by bindView(R.id.hero_title)
    }

}
