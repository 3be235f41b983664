/*
 * Renders a ShopItem row in a delegate-based RecyclerView list and reports taps as Action values
 * to an externally set callback. isForViewType claims every ShopItem, onCreateViewHolder inflates
 * the row binding, and onBindViewHolder hands the item to ViewHolder.bind, which fills texts,
 * toggles visibility and wires click listeners. Shops without online preorder are drawn at half
 * opacity, show the preOrderOnline notice and get a disabled select button.
 */
package welvenex.feature.preorder.selectshop

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import welvenex.common.extensions.hide
import welvenex.common.extensions.show
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback
import welvenex.feature.preorder.databinding.SelectShopShopItemBinding

class ShopItemAdapterDelegate :
    AbsAdapterItemDelegate<ShopItem, ShopItemAdapterDelegate.ViewHolder>(),
    HasActionCallback {

    /**
     * Read only when a click happens, so it can be set after rows are bound; while null, clicks do
     * nothing.
     */
    override var actionCallback: AdapterDelegateAction.Callback? = null

    /**
     * Inner so the click listeners can reach the delegate's actionCallback.
     */
    inner class ViewHolder(
        val rootView: SelectShopShopItemBinding
    ) : RecyclerView.ViewHolder(rootView.root) {

        /**
         * Alpha, visibility and the shop-info listener are set on both branches because a recycled
         * holder keeps the previous row's state.
         */
        fun bind(shopItem: ShopItem) {
            with(rootView) {
                title.text = shopItem.title
                address.text = shopItem.address
                distance.text = shopItem.distance
                distance.run {
                    // Blank means empty or whitespace only, so "" or "  " hides the label instead
                    // of showing empty text.
                    if (shopItem.distance.isBlank()) {
                        hide()
                    } else {
                        show()
                    }
                }

                // Unlike distance, this checks null or empty only, so a whitespace-only value such
                // as " " is still shown.
                if (!shopItem.openingHours.isNullOrEmpty()) {
                    openingHours.text = shopItem.openingHours
                    openingHours.show()
                } else {
                    openingHours.hide()
                }

                btnSelect.isEnabled = shopItem.preorderOnline

                if (shopItem.preorderOnline) {
                    textHolder.alpha = 1.0F
                    preOrderOnline.hide()
                    btnSelect.setOnClickListener {
                        actionCallback?.also {
                            it.onAction(
                                Action.ClickSelect(
                                    shopItem.shopId, shopItem.name, shopItem.marketCountryCode,
                                    shopItem.openingHours.orEmpty()
                                )
                            )
                        }
                    }
                    btnSelect.setOnClickListener {
                        actionCallback?.also {
                            it.onAction(
                                Action.ClickSelect(
                                    shopItem.shopId, shopItem.name, shopItem.marketCountryCode,
                                    shopItem.openingHours.orEmpty()
                                )
                            )
                        }
                    }
                    tvShopInfo.setOnClickListener {
                        actionCallback?.also {
                            it.onAction(
                                Action.ClickShowShopDetails(
                                    shopItem.shopId, shopItem.name, shopItem.marketCountryCode,
                                    shopItem.openingHours.orEmpty()
                                )
                            )
                        }
                    }
                } else {
                    textHolder.alpha = 0.5F
                    preOrderOnline.show()
                    // Clearing the listener keeps a holder reused from an online-preorder shop
                    // from still opening details.
                    tvShopInfo.setOnClickListener(null)
                }
            }
        }
    }

    /**
     * Position and neighbours are ignored; the item's type alone decides.
     */
    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem>,
        position: Int
    ): Boolean = item is ShopItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // attachToRoot is false because RecyclerView adds the view itself.
        val rootView = SelectShopShopItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(rootView)
    }

    override fun onBindViewHolder(
        item: ShopItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        // Payloads are ignored, so every bind redraws the whole row.
        viewHolder.bind(item)
    }

    /**
     * Sealed, so callbacks can handle both click kinds in an exhaustive when.
     */
    sealed class Action : AdapterDelegateAction {
        data class ClickSelect(val shopId: Int, val shopName: String, val marketCountryCode: String ,val shopOpeningHours: String = "") : Action()
        data class ClickShowShopDetails(val shopId: Int, val shopName: String, val marketCountryCode: String, val shopOpeningHours: String = "") : Action()
    }
}
