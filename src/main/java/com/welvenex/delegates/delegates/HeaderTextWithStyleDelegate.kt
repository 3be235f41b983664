/*
 * Binds a HeaderTextWithStyleItem to a styled title row in a delegate-based RecyclerView adapter.
 * isForViewType selects this delegate by item type, and onCreateViewHolder inflates the binding.
 * onBindViewHolder then passes the item to ViewHolder.bind, which writes the text, size, colors
 * and padding. Unlike the right-icon variant, bind sets no icon and no click listener.
 */
package com.welvenex.delegates.delegates

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.delegates.databinding.HeaderTextDelegateBinding
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback
import welvenex.common.ui.utils.dpToPx

class HeaderTextWithStyleDelegate :
    AbsAdapterItemDelegate<HeaderTextWithStyleItem, HeaderTextWithStyleDelegate.ViewHolder>(),
    HasActionCallback {
    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun onBindViewHolder(
        item: HeaderTextWithStyleItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        // Payloads are not used, so every bind rewrites all fields.
        viewHolder.bind(item)
    }

    inner class ViewHolder(val rootView: HeaderTextDelegateBinding) :
        RecyclerView.ViewHolder(rootView.root) {

        fun bind(item: HeaderTextWithStyleItem) {
            // Applied before the explicit size and color because setTextAppearance can reset them.
            // When style is null, a recycled holder keeps the appearance from its previous item.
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
            // Paddings are dp values converted with dpToPx before use.
            rootView.titleHeader.setPadding(
                item.startPadding.dpToPx,
                item.topPadding.dpToPx,
                item.endPadding.dpToPx,
                item.bottomPadding.dpToPx
            )
        }
    }

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem>,
        position: Int
    ): Boolean {
        // Decided by item type alone; the list and position are not checked.
        return item is HeaderTextWithStyleItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // attachToRoot stays false, since RecyclerView adds the view itself.
        val binding = HeaderTextDelegateBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    /**
     * Sealed, so callback code can match exhaustively on ClickAction.
     */
    sealed class Action : AdapterDelegateAction {
        data class ClickAction(val item: HeaderTextWithStyleItem) : Action()
    }
}
