/*
 * Binds product tiles in a horizontal sub-menu and reports taps and long presses on them. The
 * delegate handles only SubMenuItem entries. Each bind fills the title, price and out-of-stock
 * badge, then loads the image with Glide. It wires both gestures to actionCallback when one is
 * present. It also forces the bottom container's height from the item, so that tiles line up.
 */
package welvenex.feature.preorder.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback
import welvenex.feature.preorder.R
import welvenex.feature.preorder.databinding.ItemHorizontalMainMenuItemDelegateBinding

class HorizontalSubMenuDelegate :
    AbsAdapterItemDelegate<SubMenuItem, HorizontalSubMenuDelegate.ViewHolder>(),
    HasActionCallback {

    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun isForViewType(item: AdapterDelegateItem, items: List<AdapterDelegateItem>, position: Int): Boolean {
        return item is SubMenuItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ItemHorizontalMainMenuItemDelegateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(item: SubMenuItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(val rootView: ItemHorizontalMainMenuItemDelegateBinding) : RecyclerView.ViewHolder(rootView.root) {

        fun bind(item: SubMenuItem) {
            rootView.title.text = item.title
            rootView.price.text = item.priceFormatted
            // Uses GONE rather than INVISIBLE, so an in-stock tile takes no space for the badge.
            rootView.outOfStock.visibility = if (item.outOfStock) View.VISIBLE else View.GONE

            // Shows eh_placeholder_small until the image at imageUrl is loaded. Glide is tied to
            // the view's context, so the request follows that context's lifecycle.
            Glide.with(rootView.root.context)
                .load(item.imageUrl)
                .placeholder(R.drawable.eh_placeholder_small)
                .into(rootView.imageView)

            // Both listeners are added only if a callback exists at bind time; each one still
            // reads the callback again when the gesture fires.
            if (actionCallback != null) {
                rootView.run {
                    layoutHolder.setOnClickListener {
                        actionCallback?.onAction(Action.ClickAction(item))
                    }

                    layoutHolder.setOnLongClickListener {
                        actionCallback?.onAction(Action.LongClickAction(item))
                        // Returning true consumes the long press, so the same gesture does not
                        // also fire a ClickAction.
                        true
                    }
                }
            }

            // Writes straight into the existing layout params, which are measured in pixels, so
            // maxNameTextHeight is used as a pixel height. Giving every item the same value keeps
            // the tiles the same height.
            rootView.bottomContainer.layoutParams.height = item.maxNameTextHeight
        }
    }

    sealed class Action : AdapterDelegateAction {
        data class ClickAction(val item: SubMenuItem) : Action()

        data class LongClickAction(val item: SubMenuItem) : Action()
    }
}
