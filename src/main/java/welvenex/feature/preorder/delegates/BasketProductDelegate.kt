/*
 * Renders basket product rows in an adapter-delegate list. BasketProductDelegate claims every
 * BasketProductItem, and its ViewHolder fills in the title, quantity, price and extras, styling
 * each extra by whether it is an OutOfStockSpannableString. Row, remove and overflow-menu taps
 * become RemoveAction or EditAction and go to actionCallback, which the owner sets. The holder's
 * includesOutOfStockItems flag is computed during bind and read later, when the overflow is
 * tapped, to choose the menu.
 */
package welvenex.feature.preorder.delegates

import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import welvenex.common.extensions.hide
import welvenex.common.extensions.show
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback
import welvenex.core.OutOfStockSpannableString
import welvenex.core.utils.joinToSpannedString
import welvenex.feature.preorder.R
import welvenex.feature.preorder.databinding.ItemBasketProductDelegateBinding

class BasketProductDelegate :
    AbsAdapterItemDelegate<BasketProductItem, BasketProductDelegate.ViewHolder>(),
    HasActionCallback {

    /**
     * Every click path uses a safe call on this, so taps do nothing while it is null.
     */
    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun isForViewType(item: AdapterDelegateItem, items: List<AdapterDelegateItem>, position: Int): Boolean {
        return item is BasketProductItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(ItemBasketProductDelegateBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(
        item: BasketProductItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The base delegate's binding runs first, then the holder fills the row from the item.
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(
        val rootView: ItemBasketProductDelegateBinding
    ) : RecyclerView.ViewHolder(rootView.root) {

        /**
         * Reset at the start of every bind because holders are recycled; the overflow listener
         * reads it at tap time, not at bind time.
         */
        private var includesOutOfStockItems = false

        fun bind(basketProductItem: BasketProductItem) {
            includesOutOfStockItems = false
            rootView.title.text = basketProductItem.title
            // A zero or negative quantity hides the field; a positive quantity shows it again.
            if (basketProductItem.quantity <=0) {
                rootView.quantity.hide()
            } else {
                rootView.quantity.show()
                rootView.quantity.text = basketProductItem.quantity.toString()
            }
            // Both buttons start hidden, and the isVisible lines below set their final state:
            // remove only for out-of-stock items, overflow only for in-stock items with
            // showOverflow set.
            rootView.overflow.hide()
            rootView.remove.hide()
            rootView.remove.isVisible = basketProductItem.isOutOfStock
            rootView.outOfStock.isVisible = basketProductItem.isOutOfStock
            rootView.overflow.isVisible = basketProductItem.showOverflow && !basketProductItem.isOutOfStock
            rootView.price.isVisible = basketProductItem.price.isNotBlank()
            rootView.price.text = basketProductItem.price
            rootView.extras.isVisible = basketProductItem.extras.isNotEmpty()
            basketProductItem.extras.forEach {
                // For example, extras [Cheese, Bacon] with only Bacon out of stock leave Cheese
                // black, strike Bacon through in crail, show the label and set the flag.
                if (it is OutOfStockSpannableString) {
                    includesOutOfStockItems = true
                    rootView.outOfStock.show()

                    it.setSpan(
                        StrikethroughSpan(),
                        0,
                        it.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    it.setSpan(
                        ForegroundColorSpan(rootView.extras.context.getColor(R.color.crail)),
                        0,
                        it.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else {
                    it.setSpan(ForegroundColorSpan(rootView.extras.context.getColor(R.color.eh_black)), 0, it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            // The styled extras are joined with their spans kept, giving text such as "Cheese,
            // Bacon".
            rootView.extras.text = basketProductItem.extras.joinToSpannedString(", ")
            // Complex configurations get no click listener here, so row taps can only edit simple
            // products; a listener from an earlier bind of a recycled holder is cleared.
            if (!basketProductItem.isComplexConfiguration) {
                rootView.root.setOnClickListener {
                    actionCallback?.onAction(Action.EditAction(basketProductItem))
                }
            } else {
                rootView.root.setOnClickListener(null)
            }

            // Set after the click listener because setOnClickListener makes the view clickable
            // again; this line has the final say for out-of-stock or non-clickable items.
            rootView.root.isClickable = basketProductItem.clickable && !basketProductItem.isOutOfStock

            // Out-of-stock rows dim their text to 20% opacity and offer only the remove button.
            if (basketProductItem.isOutOfStock) {
                rootView.title.alpha = 0.2F
                rootView.extras.alpha = 0.2F
                rootView.price.alpha = 0.2F
                rootView.remove.setOnClickListener {
                    actionCallback?.onAction(Action.RemoveAction(basketProductItem))
                }
            } else if (basketProductItem.showOverflow) {
                rootView.title.alpha = 1F
                rootView.extras.alpha = 1F
                rootView.price.alpha = 1F
                rootView.overflow.setOnClickListener {
                    // The menu is chosen in priority order: out-of-stock extras first, then
                    // complex configurations, otherwise the general product menu.
                    val popup = PopupMenu(it.context, it)
                    if (includesOutOfStockItems) {
                        popup.menuInflater.inflate(R.menu.menu_basket_product_out_of_stock, popup.menu)
                    } else if (basketProductItem.isComplexConfiguration) {
                        popup.menuInflater.inflate(R.menu.menu_basket_remove_product, popup.menu)
                    } else {
                        popup.menuInflater.inflate(R.menu.menu_basket_product, popup.menu)
                    }
                    // Returns true only for the edit and remove ids; any other id is reported as
                    // unhandled.
                    popup.setOnMenuItemClickListener { menuItem ->
                        when (menuItem.itemId) {
                            R.id.preorder_product_edit -> {
                                actionCallback?.onAction(Action.EditAction(basketProductItem))
                            }
                            R.id.rpreorder_product_remove -> {
                                actionCallback?.onAction(Action.RemoveAction(basketProductItem))
                            }
                            else -> {
                                return@setOnMenuItemClickListener false
                            }
                        }
                        return@setOnMenuItemClickListener true
                    }

                    // MenuPopupHelper is used so the menu icons are shown
                    MenuPopupHelper(it.context, popup.menu as MenuBuilder, rootView.overflow).apply {
                        setForceShowIcon(true)
                    }.show()
                }
            }
        }
    }

    /**
     * Each case carries the bound item, and the sealed hierarchy lets the callback match both
     * cases exhaustively.
     */
    sealed class Action(): AdapterDelegateAction {
        data class RemoveAction(val basketProductItem: BasketProductItem): Action()
        data class EditAction(val basketProductItem: BasketProductItem): Action()
    }
}
