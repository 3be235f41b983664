/*
 * Renders upsell rows as either a large add button or a minus/amount/plus stepper, depending on
 * the bound quantity. Taps never change the quantity here. They send Add or Remove actions
 * carrying the article configuration to actionCallback, and the row shows a new count only once a
 * new UpsellItem with that quantity is bound. The host must set actionCallback, or taps do
 * nothing.
 */
package welvenex.feature.preorder.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welvenex.common.util.HelperFunctions
import welvenex.common.extensions.hide
import welvenex.common.extensions.show
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback
import welvenex.core.usecases.shop.models.ArticleConfigurationModel
import welvenex.feature.preorder.R
import welvenex.feature.preorder.databinding.ItemUpsellMenuItemBinding

class UpsellItemDelegate :
    AbsAdapterItemDelegate<UpsellItem, UpsellItemDelegate.ViewHolder>(), HasActionCallback {
    /**
     * Every view holder reads this at click time, so setting it after binding still takes effect.
     */
    override var actionCallback: AdapterDelegateAction.Callback? = null

    inner class ViewHolder(val rootView: ItemUpsellMenuItemBinding) :
        RecyclerView.ViewHolder(rootView.root) {

        private val txtAmount = rootView.txtAmount
        private val txtTitle = rootView.txtTitle
        private val txtPrice = rootView.txtPrice

        private val imgBtnMinus: AppCompatImageView = rootView.imgBtnMinus
        private val imgBtnPlus: AppCompatImageView = rootView.imgBtnPlus
        private val imgBtnPlusLarge: AppCompatImageView = rootView.imgBtnPlusLarge

        // Shows the stepper when the item is in the order, otherwise only the large add button
        private fun updateViews(item: UpsellItem, holder: ViewHolder) {
            // Zero or any negative quantity counts as not ordered, so quantity 0 shows only the
            // large plus.
            if (item.quantity <= 0) {
                holder.imgBtnMinus.hide()
                holder.txtAmount.hide()
                holder.imgBtnPlus.hide()
                holder.imgBtnPlusLarge.show()
            } else {
                holder.txtAmount.text = item.quantity.toString()
                holder.imgBtnMinus.show()
                holder.txtAmount.show()
                holder.imgBtnPlus.show()
                holder.imgBtnPlusLarge.hide()
            }
        }

        fun bind(item: UpsellItem) {
            txtAmount.text = item.quantity.toString()
            txtTitle.text = item.articleName
            txtPrice.text = HelperFunctions.formatCurrency(item.price, item.currency)
            Glide
                .with(itemView.context)
                .load(item.upsellImage)
                .placeholder(R.drawable.eh_placeholder_small)
                .into(rootView.imgProduct)

            // Listeners are replaced on every bind, so a recycled holder acts on the item it
            // currently shows.
            imgBtnPlus.setOnClickListener {
                // The cap of 99 is checked against the bound quantity: at 99 a tap sends nothing,
                // and at 98 it sends one AddClickAction.
                if (item.quantity >= 99) return@setOnClickListener
                actionCallback?.onAction(Action.AddClickAction(item.article.configuration))
                // The item is unchanged, so this reapplies the bound state rather than showing a
                // new count.
                updateViews(item, this)
            }
            imgBtnMinus.setOnClickListener {
                // At zero there is nothing to remove, so no RemoveClickAction is sent.
                if (item.quantity <= 0) return@setOnClickListener
                actionCallback?.onAction(Action.RemoveClickAction(item.article.configuration))
                updateViews(item, this)
            }
            // There is no 99 cap here, because this button is visible only while the quantity is
            // zero or below.
            imgBtnPlusLarge.setOnClickListener {
                actionCallback?.onAction(Action.AddClickAction(item.article.configuration))
                updateViews(item, this)
            }

            updateViews(item, this)
        }
    }

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem>,
        position: Int
    ) = item is UpsellItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(
            ItemUpsellMenuItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    /**
     * Payloads are ignored, so every bind, partial or not, refills all views and reloads the
     * image.
     */
    override fun onBindViewHolder(
        item: UpsellItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        viewHolder.bind(item)
    }

    /**
     * Actions carry the article configuration rather than the row item, so handlers receive no
     * quantity.
     */
    sealed class Action : AdapterDelegateAction {
        data class AddClickAction(val article: ArticleConfigurationModel) : Action()
        data class RemoveClickAction(val article: ArticleConfigurationModel) : Action()
    }
}
