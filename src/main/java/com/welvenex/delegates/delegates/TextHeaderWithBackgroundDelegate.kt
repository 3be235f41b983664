/*
 * Renders TextHeaderWithBackGroundItem entries as rows in a RecyclerView built from adapter
 * delegates. isForViewType claims items by their type and onCreateViewHolder inflates the binding.
 * onBindViewHolder first runs the base bind, then ViewHolder.bind copies the item's style, text,
 * size, colours, padding and click behaviour onto the views. Clicks are reported through
 * actionCallback as Action.ClickAction carrying the bound item. The callback is read only while
 * binding, so it must be set before rows are bound.
 */
package com.welvenex.delegates.delegates

import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.welvenex.delegates.databinding.TextHeaderWithBackgroundDrawableDelegateBinding

import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback
import welvenex.common.ui.utils.getDpToPx

import org.jetbrains.anko.textColor

class TextHeaderWithBackgroundDelegate :
    AbsAdapterItemDelegate<TextHeaderWithBackGroundItem, TextHeaderWithBackgroundDelegate.ViewHolder>(),
    HasActionCallback {
    /**
     * Set by whoever owns the adapter; while it is null, bind attaches no click listener.
     */
    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun isForViewType(item: AdapterDelegateItem, items: List<AdapterDelegateItem>, position: Int) =
        item is TextHeaderWithBackGroundItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = TextHeaderWithBackgroundDrawableDelegateBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val rootView: TextHeaderWithBackgroundDrawableDelegateBinding) :
        RecyclerView.ViewHolder(rootView.root) {
        @SuppressLint("ResourceAsColor")
        fun bind(item: TextHeaderWithBackGroundItem) {
            // The text appearance is applied first because it can reset text size and colour,
            // which the following lines then set from the item.
            item.style?.let { rootView.title.setTextAppearance(it) }
            rootView.title.text = item.title
            // The size is read as scale-independent pixels, so 16f gives 16sp.
            rootView.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.titleSize)
            // The drawable is the background and the solid colour tints it, so both show.
            rootView.root.background = ContextCompat.getDrawable(rootView.root.context, item.backGround)
            // mutate() gives this view its own drawable state, so the tint does not spread to
            // other views that load the same resource.
            rootView.root.background.mutate().setTint(ContextCompat.getColor(rootView.root.context, item.backGroundColor))
            rootView.title.textColor = ContextCompat.getColor(rootView.root.context, item.textColor)
            // Padding changes only when both values are non-zero. For example, 8 and 0 leave the
            // layout's own padding in place.
            if (item.horizontalPadding != 0 && item.verticalPadding != 0) {
                rootView.title.setPadding(
                    item.horizontalPadding.getDpToPx(),
                    item.verticalPadding.getDpToPx(),
                    item.horizontalPadding.getDpToPx(),
                    item.verticalPadding.getDpToPx()
                )
            }

            // For clickable items, the selectableItemBackground ripple replaces the tinted
            // drawable set above.
            if (item.isClickable) {
                rootView.root.isClickable = true
                rootView.root.isFocusable = true
                val value = TypedValue()
                rootView.root.context.theme
                    .resolveAttribute(android.R.attr.selectableItemBackground, value, true)
                rootView.root.setBackgroundResource(value.resourceId)
            }
            actionCallback?.let { callback ->
                rootView.root.setOnClickListener {
                    callback.onAction(Action.ClickAction(item))
                }
            }
        }

    }

    override fun onBindViewHolder(item: TextHeaderWithBackGroundItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    /**
     * Lists the actions this delegate emits; being sealed, receivers can match every case.
     */
    sealed class Action : AdapterDelegateAction {
        data class ClickAction(val item: TextHeaderWithBackGroundItem) : Action()
    }
}
