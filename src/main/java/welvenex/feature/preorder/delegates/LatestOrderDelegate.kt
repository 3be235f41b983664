/*
 * Renders one past-order entry as a row in a RecyclerView through an adapter delegate.
 * isForViewType claims LatestOrderItem entries, onCreateViewHolder inflates the row binding, and
 * onBindViewHolder hands the item to the holder's bind. Binding picks the border drawable from the
 * design flag given at construction, loads the image with Glide and fills the text views. Taps on
 * the add button or the image report a ClickAddToOrder action to actionCallback, when one is set,
 * and then wobble the whole row.
 */
package welvenex.feature.preorder.delegates

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import welvenex.common.extensions.hide
import welvenex.common.extensions.show
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback
import welvenex.feature.preorder.R
import welvenex.feature.preorder.databinding.ItemLatestOrderDelegateBinding

class LatestOrderDelegate(
    private val isPreOrderNewDesign: Boolean
) : AbsAdapterItemDelegate<LatestOrderItem, LatestOrderDelegate.ViewHolder>(), HasActionCallback {
    /**
     * Assigned from outside after construction; while it is null, taps still animate but send no
     * action.
     */
    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem>,
        position: Int
    ) = item is LatestOrderItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(
            ItemLatestOrderDelegateBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    /**
     * Payloads are ignored, so every partial update rebinds the full row.
     */
    override fun onBindViewHolder(
        item: LatestOrderItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        viewHolder.bind(item)
    }

    inner class ViewHolder(
        val rootView: ItemLatestOrderDelegateBinding
    ) : RecyclerView.ViewHolder(
        rootView.root
    ) {
        /**
         * Loads a fresh animation from the wobble resource on each call and starts it on the given
         * view.
         */
        private fun performWobbleAnimation(context: Context, view: View) {
            val animation = AnimationUtils.loadAnimation(context, R.anim.wobble)
            view.startAnimation(animation)
        }

        fun bind(item: LatestOrderItem) {
            rootView.ivLatestOrderBorder.background = if (isPreOrderNewDesign) {
                ContextCompat.getDrawable(rootView.root.context, R.drawable.bg_latest_order_border_transparent)
            } else {
                ContextCompat.getDrawable(rootView.root.context, R.drawable.bg_latest_order_border)
            }
            RequestOptions.circleCropTransform()
            // A failed load shows the tiny placeholder drawable instead of the image.
            Glide.with(rootView.root.context)
                .load(item.imageUrl)
                .error(R.drawable.eh_placeholder_tiny)
                .into(rootView.image)

            rootView.title.text = item.title
            rootView.description.text = item.description
            // A blank price, such as an empty or whitespace-only string, hides the view; the else
            // branch is needed because a reused holder may still show an earlier item's price.
            if (item.price.isNotBlank()) {
                rootView.price.text = item.price
                rootView.price.show()
            } else rootView.price.hide()

            // Listeners are replaced on every bind so that the captured item is the one now shown;
            // the row view is sent along with it.
            rootView.addToOrder.setOnClickListener {
                actionCallback?.let {
                    it.onAction(Action.ClickAddToOrder(item, rootView.root))
                }
                performWobbleAnimation(rootView.root.context, rootView.root)
            }

            // Image taps send the same ClickAddToOrder action as the add button.
            rootView.image.setOnClickListener {
                actionCallback?.let {
                    it.onAction(Action.ClickAddToOrder(item, rootView.root))
                }
                performWobbleAnimation(rootView.root.context, rootView.root)
            }
        }
    }

    sealed class Action : AdapterDelegateAction {
        data class ClickDetails(
            val couponItem: LatestOrderItem,
            val view: View
        ) : Action()

        data class ClickAddToOrder(
            val couponItem: LatestOrderItem,
            val view: View
        ) : Action()
    }
}
