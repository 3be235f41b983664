/*
 * Renders each UpSellProductItem as a card with its name, formatted price and image, and turns
 * taps and long presses into actions that carry the whole item. Click handling is installed only
 * if actionCallback is set when the card binds. The height of the bottom area comes from the item
 * rather than the layout.
 */
package welvenex.feature.preorder.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welvenex.common.util.HelperFunctions
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback
import welvenex.feature.preorder.R
import welvenex.feature.preorder.databinding.ItemHorizontalMainMenuItemDelegateBinding

class UpsellProductOrderDelegate :
    AbsAdapterItemDelegate<UpSellProductItem, UpsellProductOrderDelegate.ViewHolder>(),
    HasActionCallback {
    override var actionCallback: AdapterDelegateAction.Callback? = null


    override fun isForViewType(
        item: AdapterDelegateItem,
        items: MutableList<AdapterDelegateItem>,
        position: Int
    ): Boolean {
        return item is UpSellProductItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(
            ItemHorizontalMainMenuItemDelegateBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        item: UpSellProductItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(val rootView: ItemHorizontalMainMenuItemDelegateBinding) :
        RecyclerView.ViewHolder(rootView.root) {
        fun bind(item: UpSellProductItem) {
            rootView.title.text = item.articleConfigurationWithPriceModel.configuration.articleName
            rootView.price.text = HelperFunctions.formatCurrency(
                item.articleConfigurationWithPriceModel.price.amount,
                item.articleConfigurationWithPriceModel.price.currencyCode
            )
            // The image is loaded as given, with a small placeholder shown while it loads; unlike
            // UpsellItem, a null img is not replaced by an empty string.
            Glide
                .with(rootView.root.context)
                .load(item.articleConfigurationWithPriceModel.configuration.img)
                .placeholder(R.drawable.eh_placeholder_small)
                .into(rootView.imageView)

            // This check runs once per bind, so a callback set later reaches only cards bound
            // afterwards. The listeners themselves read actionCallback again on each tap.
            actionCallback?.let {
                rootView.layoutHolder.setOnClickListener {
                    actionCallback?.onAction(Action.ClickAction(item))
                }
                rootView.layoutHolder.setOnLongClickListener {
                    actionCallback?.onAction(Action.LongPressClickAction(item))
                    // Returning true consumes the long press, so the plain click listener does not
                    // also fire.
                    return@setOnLongClickListener true
                }
            }

            // LayoutParams heights are in pixels, so maxNameTextHeight must be in pixels too.
            // Giving cards the same value keeps their bottom areas equally tall.
            rootView.bottomContainer.layoutParams.height = item.maxNameTextHeight


        }

    }


    /**
     * Both actions pass the whole UpSellProductItem, unlike the upsell row actions, which pass
     * only a configuration.
     */
    sealed class Action : AdapterDelegateAction {
        data class ClickAction(val item: UpSellProductItem) : Action()
        data class LongPressClickAction(val item: UpSellProductItem) : Action()
    }
}
