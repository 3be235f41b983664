/*
 * Renders each SubMenuItem as a RecyclerView row in one of three layouts, picked once per delegate
 * by the RecyclerViewType passed to its constructor. onCreateViewHolder inflates that layout, and
 * onBindViewHolder runs the base binding and then ViewHolder.bind. bind fills in the title, price,
 * stock label and image, then applies the divider for search lists or the sizing for grids. Taps
 * reach the outside only through actionCallback, as an Action.ClickAction carrying the bound item.
 */
package welvenex.feature.preorder.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import welvenex.common.extensions.hide
import welvenex.common.extensions.show
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback
import welvenex.feature.preorder.R

class SubMenuDelegate(private val recyclerViewType: RecyclerViewType) : AbsAdapterItemDelegate<SubMenuItem, SubMenuDelegate.ViewHolder>(), HasActionCallback {

    /**
     * If this is still null when a row is bound, that row gets no click listener. Rows bound while
     * it is set read its current value at tap time.
     */
    override var actionCallback: AdapterDelegateAction.Callback? = null

    /**
     * Claims every SubMenuItem, whatever the list or position.
     */
    override fun isForViewType(item: AdapterDelegateItem, items: List<AdapterDelegateItem>, position: Int) =
        item is SubMenuItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // Every layout here must contain the ids that ViewHolder looks up as non-null, or its
        // initialisers throw when the lookup returns null.
        return when (recyclerViewType) {
            RecyclerViewType.SINGLE ->
                ViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_sub_menu_item_delegate, parent, false)
                )
            RecyclerViewType.GRID ->
                ViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_horizontal_sub_menu_item_delegate, parent, false)
                )
            RecyclerViewType.SINGLE_SEARCH -> ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_search_menu_item_delegate, parent, false)
            )
        }
    }

    override fun onBindViewHolder(item: SubMenuItem, holder: ViewHolder, payloads: MutableList<Any>) {
        super.onBindViewHolder(item, holder, payloads)
        holder.bind(item)
    }

    inner class ViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        private val layoutHolder: ConstraintLayout = rootView.findViewById(R.id.layoutHolder)
        private val title: AppCompatTextView = rootView.findViewById(R.id.title)
        private val price: AppCompatTextView = rootView.findViewById(R.id.price)
        private val productImage: ImageView = rootView.findViewById(R.id.imageView)
        private val outOfStock: AppCompatTextView = rootView.findViewById(R.id.outOfStock)
        /**
         * Nullable, so layouts without this view still bind. Only the search branch of bind uses
         * it.
         */
        private val endDivider: View? = rootView.findViewById(R.id.endDivider)

        fun bind(item: SubMenuItem) {
            title.text = item.title
            // Coupon prices get a suffix, for example "5" becomes "5 stamps", and the stock label
            // gets other text. Its visibility still follows outOfStock below.
            if (item.isCouponItem) {
                price.text = item.priceFormatted + " stamps"
                outOfStock.text = "Get more stamps"
            } else {
                outOfStock.text = rootView.context.getString(R.string.preorder_out_of_stock)
                price.text = item.priceFormatted
            }
            outOfStock.visibility = if (item.outOfStock) View.VISIBLE else View.GONE
            Glide.with(rootView.context)
                .load(item.imageUrl)
                .placeholder(R.drawable.eh_placeholder_small)
                .into(productImage)

            // The listener wraps the item from this bind, so a recycled row reports the item it
            // shows now.
            if (actionCallback != null) {
                layoutHolder.setOnClickListener {
                    actionCallback?.onAction(Action.ClickAction(item))
                }
            }
            if (recyclerViewType == RecyclerViewType.SINGLE_SEARCH) {
                // Only the last search result shows the end divider
                if (item.totalSearchResult != 0 && adapterPosition == item.totalSearchResult - 1) {
                    endDivider?.show()
                } else {
                    endDivider?.hide()
                }
            }
            // Grid cells take their bottom height and width from values stored in the item, which
            // default to 0 when unset.
            if (recyclerViewType == RecyclerViewType.GRID) {
                rootView.findViewById<ConstraintLayout>(R.id.bottomContainer).layoutParams.height =
                    item.maxNameTextHeight
                rootView.layoutParams.width = item.maxContainerWidth
            }
        }
    }

    /**
     * Sealed, so a receiver can match every action exhaustively with a when.
     */
    sealed class Action : AdapterDelegateAction {
        data class ClickAction(val item: SubMenuItem) : Action()
    }
}
