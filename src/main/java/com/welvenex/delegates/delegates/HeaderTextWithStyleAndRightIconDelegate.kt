/*
 * Binds a HeaderTextWithStyleAndRightIconItem to a styled title row with a trailing icon in a
 * delegate-based RecyclerView adapter. isForViewType picks this delegate by item type,
 * onCreateViewHolder inflates the binding, and ViewHolder.bind writes every item field into the
 * views. Row clicks go to actionCallback as Action.ClickAction.
 */
package com.welvenex.delegates.delegates

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.delegates.databinding.HeaderTextWithRightIconDelegateBinding
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback
import welvenex.common.ui.utils.dpToPx

class HeaderTextWithStyleAndRightIconDelegate :
    AbsAdapterItemDelegate<HeaderTextWithStyleAndRightIconItem, HeaderTextWithStyleAndRightIconDelegate.ViewHolder>(),
    HasActionCallback {
    /**
     * Read when a click happens, not at bind time, so a callback set after binding still gets
     * clicks; while it is null, clicks are dropped.
     */
    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun onBindViewHolder(
        item: HeaderTextWithStyleAndRightIconItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        // Payloads are not used here, so each bind rewrites every view in full.
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    /**
     * Inner so the click listener can reach the delegate's actionCallback.
     */
    inner class ViewHolder(val rootView: HeaderTextWithRightIconDelegateBinding) :
        RecyclerView.ViewHolder(rootView.root) {

        fun bind(item: HeaderTextWithStyleAndRightIconItem) {
            // Style goes first because setTextAppearance can reset size and color, which the lines
            // below then set explicitly. A null style leaves whatever the layout or an earlier
            // bind of this holder applied.
            item.style?.let { rootView.titleHeader.setTextAppearance(it) }
            rootView.titleHeader.text = rootView.root.context.getString(item.title)
            rootView.titleHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.titleSize)
            rootView.root.setBackgroundColor(
                ContextCompat.getColor(
                    rootView.root.context,
                    item.backGroundColor
                )
            )
            rootView.titleHeader.setTextColor(
                ContextCompat.getColor(
                    rootView.root.context,
                    item.textColor
                )
            )
            // Item paddings are in dp and are converted with dpToPx; all four default to 0.
            rootView.titleHeader.setPadding(
                item.startPadding.dpToPx,
                item.topPadding.dpToPx,
                item.endPadding.dpToPx,
                item.bottomPadding.dpToPx
            )
            rootView.rightIV.setImageDrawable(
                ContextCompat.getDrawable(rootView.root.context, item.rightIcon)
            )
            // Replaced on each bind, so a recycled holder reports the item it now shows.
            rootView.root.setOnClickListener {
                actionCallback?.onAction(
                    Action.ClickAction(item)
                )
            }
        }
    }

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem>,
        position: Int
    ): Boolean {
        // Matches on item type only; items and position are not used.
        return item is HeaderTextWithStyleAndRightIconItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // attachToRoot is false because RecyclerView attaches item views itself.
        val binding = HeaderTextWithRightIconDelegateBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    sealed class Action : AdapterDelegateAction {
        data class ClickAction(val item: HeaderTextWithStyleAndRightIconItem) : Action()
    }
}
