/*
 * Shows a BubbleItem as a text bubble in a delegate-based RecyclerView adapter and reports taps
 * through actionCallback. onBindViewHolder skips the base class and ignores payloads, so every
 * bind redraws the whole row through ViewHolder.bind. Light bubbles get a light background and
 * every other bubble a dark one, while selection shows as opacity and as the view's selected
 * state.
 */
package com.welvenex.delegates.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welvenex.delegates.R
import com.welvenex.delegates.databinding.ItemBubbleDelegateBinding
import com.welvenex.delegates.items.BubbleItem
import com.welvenex.delegates.items.LightBubbleItem

import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback

import org.jetbrains.anko.backgroundResource

class BubbleDelegate : AbsAdapterItemDelegate<BubbleItem, BubbleDelegate.ViewHolder>(), HasActionCallback {

    sealed class Action : AdapterDelegateAction {
        data class ClickAction(val bubbleItem: BubbleItem) : Action()
    }

    /**
     * Starts null and must be assigned before any click is reported.
     */
    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem>,
        position: Int
    ): Boolean = item is BubbleItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val view = ItemBubbleDelegateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(
        item: BubbleItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        viewHolder.bind(item)
    }

    inner class ViewHolder(val rootView: ItemBubbleDelegateBinding)
        : RecyclerView.ViewHolder(rootView.root) {

        fun bind(bubbleItem: BubbleItem) {
            // Any BubbleItem that is not a LightBubbleItem falls through to the dark background.
            when (bubbleItem) {
                is LightBubbleItem -> rootView.textView.backgroundResource = R.drawable.bg_bubble_light
                else -> rootView.textView.backgroundResource = R.drawable.bg_bubble_dark
            }

            // Unselected bubbles are dimmed to 60% opacity; both branches set alpha, so a recycled
            // view never keeps an old value.
            if (bubbleItem.selected) {
                rootView.root.alpha = 1f
            } else {
                rootView.root.alpha = 0.6f
            }

            rootView.root.isSelected = bubbleItem.selected
            rootView.textView.text = bubbleItem.text
            // The callback is read when the click happens, so one set after binding still receives
            // clicks.
            rootView.root.setOnClickListener {
                actionCallback?.onAction(Action.ClickAction(bubbleItem))
            }
        }
    }
}
