/*
 * Displays one BundleProductItem as a selectable product card in a RecyclerView.
 * onCreateViewHolder inflates the card binding, and onBindViewHolder passes each item to
 * ViewHolder.bind, which draws the selection tick and stroke, the title, the out-of-stock label
 * and the image. Taps and long presses become ClickAction or LongClickAction and go to
 * actionCallback, which every holder shares. It must be set before rows are bound, or those rows
 * get no listeners.
 */
package welvenex.feature.preorder.delegates

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import welvenex.common.extensions.hide
import welvenex.common.extensions.show
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback
import welvenex.feature.preorder.R
import welvenex.feature.preorder.databinding.ItemHorizontalProductBundleDelegateBinding

class HorizontalBundleProductRowDelegate :
    AbsAdapterItemDelegate<BundleProductItem, HorizontalBundleProductRowDelegate.ViewHolder>(),
    HasActionCallback {

    /**
     * Read at bind time and again at tap time; a null value at bind time skips attaching
     * listeners.
     */
    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem>,
        position: Int
    ): Boolean {
        // Matches on type alone, so this delegate draws every BundleProductItem wherever it sits
        // in the list.
        return item is BundleProductItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // Passing false lets RecyclerView attach the view itself, while parent still supplies the
        // layout params.
        val binding = ItemHorizontalProductBundleDelegateBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        item: BundleProductItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(val rootView: ItemHorizontalProductBundleDelegateBinding) :
        RecyclerView.ViewHolder(rootView.root) {

        fun bind(item: BundleProductItem) {
            // A single empty state set makes the stroke color apply to every state
            if (item.isSelected) {
                // Both branches set the tick and the stroke, so a recycled holder never keeps the
                // previous item's selection look.
                rootView.ivSelected.show()
                rootView.mcvParent.setStrokeColor(ColorStateList(
                    arrayOf(intArrayOf()),
                    intArrayOf(rootView.root.context.getColor(R.color.ehGreen))
                ))
            } else {
                rootView.ivSelected.hide()
                rootView.mcvParent.setStrokeColor(ColorStateList(
                    arrayOf(intArrayOf()),
                    intArrayOf(rootView.root.context.getColor(R.color.grey_border))
                ))
            }

            rootView.title.text = item.title
            rootView.outOfStock.visibility = if (item.outOfStock) View.VISIBLE else View.GONE

            Glide.with(rootView.root.context)
                .load(item.imageUrl)
                .placeholder(R.drawable.eh_placeholder_small)
                .into(rootView.imageView)

            if (actionCallback != null) {
                rootView.layoutHolder.setOnClickListener {
                    // The safe call is needed because the callback may be cleared after the
                    // listener was attached.
                    actionCallback?.onAction(Action.ClickAction(item))
                }
                rootView.layoutHolder.setOnLongClickListener {
                    actionCallback?.onAction(Action.LongClickAction(item))
                    // Returning true consumes the long press, so the click listener does not also
                    // fire.
                    true
                }
            }
            // The height is in pixels and comes from the item instead of wrapping the content.
            rootView.title.layoutParams.height = item.maxNameTextHeight
        }
    }

    sealed class Action : AdapterDelegateAction {
        data class ClickAction(val item: BundleProductItem) : Action()
        data class LongClickAction(val item: BundleProductItem) : Action()
    }
}
