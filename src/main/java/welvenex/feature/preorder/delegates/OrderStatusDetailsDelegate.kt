/*
 * Renders an order-status card in a RecyclerView list built from adapter delegates. The delegate
 * claims OrderStatusDetailsItem entries, inflates the item binding and hands each item to
 * ViewHolder.bind. bind sets every view on each call, so a recycled holder never keeps the order
 * number, pin, pickup text or ready animation of an earlier item. What is visible depends on
 * status: pin and pickup text appear only for UNDER_PRODUCTION or READY_FOR_PICKUP, and the
 * animation and ready label only for READY_FOR_PICKUP. Tapping the close view sends a ClickAction
 * to whatever actionCallback holds at tap time.
 */
package welvenex.feature.preorder.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import welvenex.common.extensions.hide
import welvenex.common.extensions.show
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback
import welvenex.core.usecases.preorder.models.OrderStatus
import welvenex.feature.preorder.R
import welvenex.feature.preorder.databinding.ItemOrderDetailsStatusDelegateBinding

class OrderStatusDetailsDelegate :
    AbsAdapterItemDelegate<OrderStatusDetailsItem, OrderStatusDetailsDelegate.ViewHolder>(), HasActionCallback {
    /**
     * Set by the owner of the adapter; while it is null, taps on the close view are dropped.
     */
    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem>,
        position: Int
    ): Boolean = item is OrderStatusDetailsItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val itemBinding: ItemOrderDetailsStatusDelegateBinding = ItemOrderDetailsStatusDelegateBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(
        item: OrderStatusDetailsItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        // Runs the base bind first, then fills the views from the item.
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(val rootView: ItemOrderDetailsStatusDelegateBinding) :
        RecyclerView.ViewHolder(rootView.root) {

        fun bind(orderStatusItem: OrderStatusDetailsItem) {
            rootView.title.text = rootView.root.context.getString(R.string.order_status_header)

            // A null order number clears the text instead of leaving the last bound value, e.g. a
            // recycled holder that showed 42 now shows nothing.
            orderStatusItem.orderNumber?.let {
                rootView.tvOrderNumber.text = it.toString()
            } ?: run {
                rootView.tvOrderNumber.text = ""
            }

            when (orderStatusItem.status) {
                OrderStatus.UNDER_PRODUCTION, OrderStatus.READY_FOR_PICKUP -> {
                    with(rootView) {
                        // Each optional line is shown with its label prefix only when its value is
                        // non-null, e.g. pinCode "1234" becomes the scan-pin title, a space, then
                        // 1234; a null value hides the line.
                        orderStatusItem.pinCode?.let {
                            tvPinNumber.show()
                            tvPinNumber.text =
                                "${tvPinNumber.rootView.context.getString(R.string.scan_pin_title)} $it"
                        } ?: tvPinNumber.hide()

                        orderStatusItem.pickUpCa?.let {
                            tvPickUpLabel.show()
                            tvPickUpLabel.text =
                                "${tvPickUpLabel.rootView.context.getString(R.string.preorder_pickup_time_title_short)} $it"
                        } ?: tvPickUpLabel.hide()
                    }
                }
                else -> {
                    // Any other status hides both lines, even when pinCode or pickUpCa are set.
                    rootView.tvPinNumber.hide()
                    rootView.tvPickUpLabel.hide()
                }
            }
            // Only READY_FOR_PICKUP shows and plays the animation; every other status hides and
            // cancels it, so a recycled holder stops playing.
            if (orderStatusItem.status == OrderStatus.READY_FOR_PICKUP) {
                rootView.lottieAnimation.show()
                rootView.lottieAnimation.playAnimation()
                with(rootView.tvOrderReadyLabel) {
                    show()
                    // An empty name falls back to the generic done text; otherwise userName is
                    // passed as the argument of the ready format string.
                    if (orderStatusItem.userName.isNotEmpty()) {
                        text = String.format(
                            context.getString(R.string.order_status_ready),
                            orderStatusItem.userName
                        )
                    } else {
                        text = rootView.context.getString(R.string.order_status_done)
                    }
                }
            } else {
                rootView.lottieAnimation.hide()
                rootView.lottieAnimation.cancelAnimation()
                rootView.tvOrderReadyLabel.hide()
            }
            // The listener is replaced on each bind and captures this item, so the action always
            // carries the item last bound here.
            rootView.close.setOnClickListener {
                actionCallback?.onAction(Action.ClickAction(orderStatusItem))
            }
        }
    }

    /**
     * Actions this delegate can emit through actionCallback; ClickAction is the only one.
     */
    sealed class Action : AdapterDelegateAction {
        data class ClickAction(val item: OrderStatusDetailsItem) : Action()
    }
}
