/*
 * Renders one collapsible configuration level as a list row. The header shows the title of the
 * selected alternative, and the hidden child container holds one inflated row per alternative.
 * Tapping the header animates the list open or closed, flips the item's mutable isCollapsed flag
 * and reports the new state. Tapping an alternative's radio button reports a ClickLevelItem
 * action. Because the open or closed state is stored on the item itself, a later bind restores it
 * without animation.
 */
package welvenex.feature.preorder.product.delegates

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import welvenex.common.extensions.hide
import welvenex.common.extensions.show
import welvenex.common.ui.adapterdelegates.AbsActionBaseDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.core.usecases.shop.models.ArticleRef
import welvenex.feature.preorder.R
import welvenex.feature.preorder.animation.Animations
import kotterknife.bindView

class ProductConfigurationSelectionRowDelegate :
    AbsActionBaseDelegate<ProductConfigurationSelectionRowItem, ProductConfigurationSelectionRowDelegate.ViewHolder>(R.layout.product_details_configuration_selection_item, ProductConfigurationSelectionRowDelegate::ViewHolder) {
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rootView: ConstraintLayout by bindView(R.id.rootView)
        val topSection: ConstraintLayout by bindView(R.id.topSection)
        /**
         * Bound to the header's productConfigValue id; each child row has a view with the same id,
         * which is looked up inside that child's own inflated view instead.
         */
        val productConfigName: AppCompatTextView by bindView(R.id.productConfigValue)

        val productChildConfig: LinearLayout by bindView(R.id.productChildConfig)
        val expandCollapseArrow: AppCompatImageView by bindView(R.id.ivExpandCollapseArrow)
    }

    override fun isForType(item: Any): Boolean = item is ProductConfigurationSelectionRowItem

    override fun onBindViewHolder(
        item: ProductConfigurationSelectionRowItem, holder: ViewHolder,
        payloads: MutableList<Any>
    ) {

        // Stays null, leaving the header blank, when no alternative is selected; with several
        // selected, the first one wins.
        holder.productConfigName.text = item.alternatives.firstOrNull { it.isSelected }?.title

        holder.topSection.setOnClickListener {
            // Passes the value from before the flip, so a collapsed row (true) expands and an
            // expanded row (false) collapses; the flag is then inverted to match what is now
            // shown.
            toggleLayout(item.isCollapsed, holder.expandCollapseArrow, holder.productChildConfig)
            item.isCollapsed = !item.isCollapsed
            actionCallback?.onAction(
                Actions.CollapseExpandStateItem(
                    levelNumber = item.levelNumber,
                    isCollapsed = item.isCollapsed
                )
            )
        }

        // Holders are recycled, so old child rows must be cleared first or each rebind would
        // append a duplicate set of alternatives.
        holder.productChildConfig.removeAllViews()

        item.alternatives.forEachIndexed { index, it ->

            val inflater: LayoutInflater =
                holder.productChildConfig.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            // rootView is passed only so the layout params resolve; attachToRoot is false because
            // the view is added to productChildConfig further down.
            val view = inflater.inflate(R.layout.product_config_item, holder.rootView, false)

            val productConfigValue = view.findViewById<AppCompatTextView>(R.id.productConfigValue)
            val radioButton = view.findViewById<AppCompatRadioButton>(R.id.radioButton)
            val tvOutOfStock = view.findViewById<AppCompatTextView>(R.id.tvOutOfStock)

            // An alternative that is out of stock or disabled gets no radio button, so it cannot
            // be picked; only the out-of-stock label shows.
            if (it.row.outOfStock || !it.enabled) {
                radioButton.hide()
                tvOutOfStock.show()
            } else {
                radioButton.show()
                tvOutOfStock.hide()
            }

            val topFullDivider = view.findViewById<View>(R.id.topFullDivider)
            val topDivider = view.findViewById<View>(R.id.topDivider)
            // Only the first alternative gets the full-width top divider; every later one gets the
            // shorter divider.
            if (index == 0) {
                topFullDivider.show()
                topDivider.hide()
            } else {
                topFullDivider.hide()
                topDivider.show()
            }

            radioButton.isChecked = it.isSelected

            if (it.isSelected) {
                productConfigValue.setTextColor(
                    ContextCompat.getColor(
                        productConfigValue.context,
                        R.color.cutty_sark
                    )
                )
            } else {
                productConfigValue.setTextColor(
                    ContextCompat.getColor(
                        productConfigValue.context,
                        R.color.eh_black
                    )
                )
            }
            productConfigValue.text = it.title
            holder.productChildConfig.addView(view)

            // The action carries the alternative's articleRef together with the row's level number
            // and current collapse state.
            radioButton.setOnClickListener { _ ->
                if (!radioButton.isSelected) actionCallback?.onAction(
                    Actions.ClickLevelItem(
                        articleRef = it.row.articleRef,
                        levelNumber = item.levelNumber,
                        isCollapsed = item.isCollapsed
                    )
                )
            }
        }

        // Restores state on bind: duration 0 snaps the arrow to 180° when open or 0° when closed,
        // and skipDuration keeps toggleLayout from running the arrow animation.
        if (!item.isCollapsed) {
            holder.expandCollapseArrow.animate().setDuration(0).rotation(180f)
            toggleLayout(!item.isCollapsed, holder.expandCollapseArrow, holder.productChildConfig, true)
        } else {
            holder.expandCollapseArrow.animate().setDuration(0).rotation(0f)
            holder.productChildConfig.hide()
        }
    }

    /**
     * Expands layoutExpand when isExpanded is true and collapses it otherwise; the arrow is only
     * animated when skipDuration is false.
     */
    private fun toggleLayout(
        isExpanded: Boolean,
        v: View,
        layoutExpand: LinearLayout,
        skipDuration: Boolean = false
    ) {
        if (!skipDuration) Animations.toggleArrow(v, isExpanded)
        if (isExpanded) Animations.expand(layoutExpand, skipDuration)
        else Animations.collapse(layoutExpand)
    }

    /**
     * Sent through actionCallback; levelNumber tells the receiver which configuration level the
     * event came from.
     */
    sealed class Actions : AdapterDelegateAction {
        data class ClickLevelItem(
            val articleRef: ArticleRef,
            val levelNumber: Int,
            val isCollapsed: Boolean
        ) : Actions()

        data class CollapseExpandStateItem(
            val levelNumber: Int,
            val isCollapsed: Boolean
        ) : Actions()
    }


}
