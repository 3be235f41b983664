/*
 * Renders IconAndTextItem rows in a delegate-based RecyclerView adapter: isForViewType claims
 * items by type, onCreateViewHolder inflates the row binding, and onBindViewHolder passes each
 * item to ViewHolder.bind. Bind applies optional margins, text size, icon, background and label
 * colour. It then either reports taps as ClickAction through actionCallback, or dims the row and
 * shows the disabled view. actionCallback is read only when a row is bound, so it has to be set
 * before binding to take effect.
 */
package com.welvenex.delegates.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.delegates.databinding.ItemIconAndTextDelegateBinding
import com.welvenex.delegates.items.IconAndTextItem
import welvenex.common.extensions.hide
import welvenex.common.extensions.show
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback
import welvenex.common.ui.utils.getDpToPx

class IconAndTextDelegate : AbsAdapterItemDelegate<IconAndTextItem, IconAndTextDelegate.ViewHolder>(), HasActionCallback {
    /**
     * Actions this delegate sends through actionCallback; ClickAction carries the tapped item.
     */
    sealed class Action : AdapterDelegateAction {
        data class ClickAction(val item: IconAndTextItem) : Action()
    }

    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem>,
        position: Int
    ): Boolean {
        return item is IconAndTextItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ItemIconAndTextDelegateBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).let {
            ViewHolder(it)
        }

    override fun onBindViewHolder(
        item: IconAndTextItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)

        viewHolder.bind(iconAndTextItem = item)
    }

    inner class ViewHolder(
        val rootView: ItemIconAndTextDelegateBinding
    ) : RecyclerView.ViewHolder(rootView.root) {
        fun bind(iconAndTextItem: IconAndTextItem) {
            (rootView.icon.layoutParams as MarginLayoutParams).let {
                iconAndTextItem.startIconMargin?.let { margin ->
                    it.marginStart = margin.getDpToPx()
                }
                rootView.icon.layoutParams = it
            }
            (rootView.label.layoutParams as MarginLayoutParams).let {
                iconAndTextItem.startLabelMargin?.let { margin ->
                    it.marginStart = margin.getDpToPx()
                }
                rootView.label.layoutParams = it
            }

            if (iconAndTextItem.enabled) {
                // With no callback, no listener is attached here, so a row bound before
                // actionCallback is set gets no click handling from this branch.
                actionCallback?.let { callback ->
                    rootView.root.setOnClickListener {
                        callback.onAction(Action.ClickAction(iconAndTextItem))
                    }
                }

                rootView.label.alpha = 1f
                rootView.icon.alpha = 1f

                rootView.disabled.hide()
            } else {
                // Order matters: setOnClickListener, even with null, makes the view clickable
                // again, so isClickable is cleared afterwards to stop the row taking taps.
                rootView.root.setOnClickListener(null)
                rootView.root.isClickable = false
                rootView.label.alpha = 0.5f
                rootView.icon.alpha = 0.5f

                rootView.disabled.show()
            }
            // TextView.setTextSize reads the value as sp, so 16 gives a 16sp label; null keeps the
            // current size.
            iconAndTextItem.labelSize?.let { size ->
                rootView.label.textSize = size.toFloat()
            }
            rootView.label.text = iconAndTextItem.text
            iconAndTextItem.icon?.let {
                rootView.icon.setImageDrawable(it)
            }
            iconAndTextItem.iconBackground?.let {
                rootView.icon.setBackgroundResource(it)
            }
            // labelColor is a colour resource id resolved against the row's context, not a raw
            // colour value.
            iconAndTextItem.labelColor?.let { labelColor ->
                rootView.label.setTextColor(
                    ContextCompat.getColor(
                        rootView.root.context,
                        labelColor
                    )
                )
            }
        }
    }
}
