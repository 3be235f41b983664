/*
 * Adapter delegate that shows a ViewGiftOptionCardItem as an inflated card and reports taps on it
 * through the action callback. The adapter uses this delegate for any item of that type and
 * creates a holder from the binding. On bind, the card's click listener is set to send a ClickCard
 * action carrying the bound item. The callback must be assigned before binding, because the
 * listener is attached only if the callback is non-null at that moment.
 */
package welvenex.feature.preorder.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback
import welvenex.feature.preorder.databinding.ItemViewGiftOptionsDelegateBinding

class ViewGiftOptionDelegate :
    AbsAdapterItemDelegate<ViewGiftOptionCardItem, ViewGiftOptionDelegate.ViewHolder>(),
    HasActionCallback {
    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun isForViewType(item: AdapterDelegateItem, items: List<AdapterDelegateItem>, position: Int): Boolean {
        return item is ViewGiftOptionCardItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(
            ItemViewGiftOptionsDelegateBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        item: ViewGiftOptionCardItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bindOrder(item)
    }

    sealed class Action : AdapterDelegateAction {
        data class ClickCard(val viewGiftOption: ViewGiftOptionCardItem) : Action()
    }

    inner class ViewHolder(val rootView: ItemViewGiftOptionsDelegateBinding) : RecyclerView.ViewHolder(rootView.root) {

        fun bindOrder(item: ViewGiftOptionCardItem) {

            // If the callback is null here, no listener is attached, and setting the callback
            // later has no effect until the holder is bound again.
            actionCallback?.run {
                rootView.mcvSendGiftOptions.setOnClickListener {
                    onAction(Action.ClickCard(item))
                }
            }
        }
    }
}
