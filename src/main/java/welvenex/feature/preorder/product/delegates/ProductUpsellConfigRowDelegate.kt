/*
 * Renders one RecyclerView row per ProductUpsellConfigRowItem, inflating a child view for each
 * upsell in its upsellsModelItem and rebuilding all children on every bind. Each child shows the
 * upsell's title and stock state and, when in stock, a select toggle, a price for the chosen
 * quantity and a plus/minus stepper that moves through the upsell's quantityAlternatives list.
 * Clicks do not modify the bound item; they send an Actions.ProductUpsellConfigItem with the new
 * quantity through actionCallback, so the row only changes when it is rebound with updated data.
 * updateQuantityView can animate the stepper through toggleLayout first, delaying the report by
 * 250 ms.
 */
package welvenex.feature.preorder.product.delegates

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.welvenex.common.util.HelperFunctions

import welvenex.common.extensions.hide
import welvenex.common.extensions.show
import welvenex.common.ui.adapterdelegates.AbsActionBaseDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.core.usecases.shop.models.QuantityAlternativeModel
import welvenex.feature.preorder.R
import welvenex.feature.preorder.animation.Animations

import kotterknife.bindView

class ProductUpsellConfigRowDelegate :
    AbsActionBaseDelegate<ProductUpsellConfigRowItem, ProductUpsellConfigRowDelegate.ViewHolder>(
        R.layout.product_details_upsell_configs, ::ViewHolder
    ) {

    override fun isForType(item: Any): Boolean = item is ProductUpsellConfigRowItem

    override fun onBindViewHolder(
        item: ProductUpsellConfigRowItem,
        holder: ViewHolder,
        payloads: List<Any>
    ) {
        with(holder) {
            // The holder is recycled, so children from an earlier bind are cleared first; without
            // this, upsell views would pile up on each rebind.
            rootView.removeAllViews()
            for (preOrderUpsellItem in item.upsellsModelItem.upsells) {

                // Inflated with attachToRoot false so the child can be fully configured before it
                // is added explicitly at the end of the loop.
                val itemView = (rootView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                        as LayoutInflater).inflate(
                    R.layout.product_details_upsell_config_item,
                    rootView as ViewGroup,
                    false
                )

                val configTitle = itemView.findViewById<AppCompatTextView>(R.id.productConfigValue)
                val tvSelectedUpsellConfigPrice =
                    itemView.findViewById<AppCompatTextView>(R.id.tvSelectedUpsellConfigPrice)
                val ivQuantityPickerPlus =
                    itemView.findViewById<AppCompatImageView>(R.id.ivQuantityPickerPlus)
                val ivQuantityPickerMinus =
                    itemView.findViewById<AppCompatImageView>(R.id.ivQuantityPickerMinus)

                val selectedQuantityTextView =
                    itemView.findViewById<AppCompatTextView>(R.id.tvSelectedUpsellConfigQuantity)
                val tvOutOfStock =
                    itemView.findViewById<AppCompatTextView>(R.id.tvOutOfStock)

                val selectedQuantityTextView1 =
                    itemView.findViewById<AppCompatTextView>(R.id.tvSelectedUpsellConfigQuantity1)

                // Quantity is a Double shown via toInt, so 2.0 displays as "2". This text is set
                // before the stock check, so it is filled in every branch.
                selectedQuantityTextView1.text = preOrderUpsellItem.quantity.toInt().toString()

                val updateQuantityView =
                    itemView.findViewById<LinearLayout>(R.id.updateQuantityView)
                val ivSelectDeselectUpsellConfig =
                    itemView.findViewById<AppCompatImageView>(R.id.ivSelectDeselectUpsellConfig)

                configTitle.text = preOrderUpsellItem.title

                // Controls show only when both the upsell and the master product are in stock;
                // otherwise the else branch hides price and toggle and shows the out-of-stock
                // label.
                if (!preOrderUpsellItem.upsell.outOfStock && !item.isMasterProductOutOfStock) {
                    tvSelectedUpsellConfigPrice.show()
                    ivSelectDeselectUpsellConfig.show()
                    tvOutOfStock.hide()
                    if (preOrderUpsellItem.quantity > 0) {
                        ivSelectDeselectUpsellConfig.setImageDrawable(
                            ContextCompat.getDrawable(
                                ivSelectDeselectUpsellConfig.context,
                                R.drawable.ic_selected_upsell_config
                            )
                        )
                        selectedQuantityTextView.text =
                            preOrderUpsellItem.quantity.toInt().toString()
                        // The price is quantity times unit price, e.g. 3 × 25.0 gives "+" followed
                        // by the formatted 75.0; the currency falls back to "SEK" when null.
                        tvSelectedUpsellConfigPrice.text = "+" + HelperFunctions.formatCurrency(
                            preOrderUpsellItem.quantity * preOrderUpsellItem.upsell.price,
                            preOrderUpsellItem.upsell.currency ?: "SEK"
                        )

                        // Finds the position of the current quantity among the alternatives and
                        // reports the next one, e.g. alternatives [0, 1, 2] with current 1 reports
                        // 2. When the current quantity is the largest, handleUpdateQuantity below
                        // replaces this listener with an empty one.
                        ivQuantityPickerPlus.setOnClickListener {
                            val currentQuantityIndex =
                                preOrderUpsellItem.upsell.quantityAlternatives.map { it.quantity }
                                    .indexOf(preOrderUpsellItem.quantity)
                            val incrementQuantity =
                                preOrderUpsellItem.upsell.quantityAlternatives[currentQuantityIndex + 1]
                            updateQuantity(
                                preOrderUpsellItem,
                                incrementQuantity.quantity,
                                incrementQuantity.displayText
                            )
                        }

                        // Steps to the previous alternative. If that quantity is 0 or less, the
                        // stepper collapses with animation and the report is delayed; otherwise it
                        // is reported at once, e.g. [0, 1, 2] with current 1 collapses and reports
                        // 0.
                        ivQuantityPickerMinus.setOnClickListener {
                            val currentQuantityIndex =
                                preOrderUpsellItem.upsell.quantityAlternatives.map { it.quantity }
                                    .indexOf(preOrderUpsellItem.quantity)
                            val decrementQuantity =
                                preOrderUpsellItem.upsell.quantityAlternatives[currentQuantityIndex - 1]
                            if (decrementQuantity.quantity <= 0) {
                                updateQuantityView(
                                    false,
                                    updateQuantityView,
                                    decrementQuantity,
                                    preOrderUpsellItem,
                                    true
                                )
                            } else {
                                updateQuantity(
                                    preOrderUpsellItem,
                                    decrementQuantity.quantity,
                                    decrementQuantity.displayText
                                )
                            }
                        }

                        // Compares the row's selected quantity against the largest alternative to
                        // decide whether plus is disabled.
                        val maxQuantityAlternative = preOrderUpsellItem.quantity ==
                                preOrderUpsellItem.upsell.quantityAlternatives.map { it.quantity }
                                    .toDoubleArray().maxOrNull()

                        // Must run after the plus listener is set, because when the maximum is
                        // reached it overwrites that listener with a no-op.
                        handleUpdateQuantity(
                            isEnabled = maxQuantityAlternative,
                            ivQuantityPickerPlus = ivQuantityPickerPlus
                        )

                        // More than two alternatives shows the stepper expanded at once
                        // (skipDuration true); with two or fewer, such as 0 and 1, it is collapsed
                        // and the toggle alone switches the upsell on and off.
                        if (preOrderUpsellItem.upsell.quantityAlternatives.size > 2) {
                            toggleLayout(true, updateQuantityView, true)
                        } else {
                            toggleLayout(false, updateQuantityView, true)
                        }

                    } else {
                        ivSelectDeselectUpsellConfig.setImageDrawable(
                            ContextCompat.getDrawable(
                                ivSelectDeselectUpsellConfig.context,
                                R.drawable.ic_deselected_upsell_config
                            )
                        )
                        // Unselected rows hide the stepper directly, without animation.
                        updateQuantityView.hide()
                    }

                    // A selected row deselects by reporting alternatives[0]; an unselected row
                    // selects by reporting alternatives[1], which needs at least two alternatives,
                    // so with fewer the click does nothing. The stepper animates only when the
                    // count is not exactly 2.
                    ivSelectDeselectUpsellConfig.setOnClickListener {
                        if (preOrderUpsellItem.quantity > 0) {
                            updateQuantityView(
                                false,
                                updateQuantityView,
                                preOrderUpsellItem.upsell.quantityAlternatives[0],
                                preOrderUpsellItem,
                                preOrderUpsellItem.upsell.quantityAlternatives.size != 2
                            )
                        } else {
                            if (preOrderUpsellItem.upsell.quantityAlternatives.size >= 2) {
                                val quantityAlternativeModel =
                                    preOrderUpsellItem.upsell.quantityAlternatives[1]
                                // Updates the secondary quantity text immediately, before the
                                // delayed report reaches the callback.
                                selectedQuantityTextView1.text =
                                    quantityAlternativeModel.quantity.toInt().toString()
                                updateQuantityView(
                                    true,
                                    updateQuantityView,
                                    quantityAlternativeModel,
                                    preOrderUpsellItem,
                                    preOrderUpsellItem.upsell.quantityAlternatives.size != 2
                                )
                            }
                        }
                    }
                } else {
                    tvSelectedUpsellConfigPrice.hide()
                    ivSelectDeselectUpsellConfig.hide()
                    tvOutOfStock.show()
                }

                rootView.addView(itemView)
            }
        }

    }

    /**
     * Optionally expands or collapses the stepper, then posts the quantity report on that view,
     * 250 ms later when animating so the animation can finish and 0 ms otherwise.
     */
    private fun updateQuantityView(
        isExpand: Boolean,
        updateQuantityView: LinearLayout,
        quantityAlternativeModel: QuantityAlternativeModel,
        preOrderUpsellItem: UpsellModelItem,
        isAnimate: Boolean
    ) {
        if (isAnimate) {
            toggleLayout(isExpand, updateQuantityView)
        }
        // Wait for the expand/collapse animation before reporting the new quantity
        updateQuantityView.postDelayed({
            updateQuantity(
                preOrderUpsellItem,
                quantityAlternativeModel.quantity,
                quantityAlternativeModel.displayText
            )
        }, if (isAnimate) 250L else 0L)
    }

    /**
     * skipDuration only affects expanding; collapsing always calls Animations.collapse with its
     * defaults.
     */
    private fun toggleLayout(
        isExpanded: Boolean,
        layoutExpand: LinearLayout,
        skipDuration: Boolean = false
    ) {
        if (isExpanded) {
            Animations.expand(layoutExpand, skipDuration)
        } else {
            Animations.collapse(layoutExpand)
        }
    }

    /**
     * A true isEnabled means the selected quantity equals the largest alternative: plus is
     * disabled, dimmed to half alpha and given an empty listener. The false branch restores state
     * and alpha but leaves whatever listener is already set.
     */
    private fun handleUpdateQuantity(
        isEnabled: Boolean,
        ivQuantityPickerPlus: AppCompatImageView
    ) {
        if (isEnabled) {
            ivQuantityPickerPlus.isEnabled = false
            ivQuantityPickerPlus.alpha = 0.5f
            ivQuantityPickerPlus.setOnClickListener { }
        } else {
            ivQuantityPickerPlus.isEnabled = true
            ivQuantityPickerPlus.alpha = 1f
        }
    }

    /**
     * The only path by which this delegate reports a change; a null displayText is sent as an
     * empty string.
     */
    private fun updateQuantity(
        preOrderUpsellItem: UpsellModelItem,
        quantity: Double,
        displayText: String?
    ) {
        actionCallback?.onAction(
            Actions.ProductUpsellConfigItem(
                preOrderUpsellItem,
                quantity,
                displayText ?: ""
            )
        )
    }

    /**
     * rootView is the container that receives one inflated child per upsell on each bind.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rootView: LinearLayout by bindView(R.id.rootView)
    }

    /**
     * The single action this delegate emits, carrying the upsell, the requested quantity and its
     * display text.
     */
    sealed class Actions : AdapterDelegateAction {
        data class ProductUpsellConfigItem(
            val upsell: UpsellModelItem,
            val quantity: Double,
            val displayText: String
        ) : Actions()
    }
}
