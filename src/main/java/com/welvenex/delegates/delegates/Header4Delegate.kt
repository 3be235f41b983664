/*
 * Renders Header4Item rows in a RecyclerView list and reports label taps. isForViewType accepts
 * only Header4Item, onCreateViewHolder inflates the binding, and onBindViewHolder runs the base
 * bind before ViewHolder.bind. Each holder records the label's margins, root background, text
 * colors and gravity when it is created. A recycled view can then go back to those values whenever
 * a later item leaves a field null.
 */
package com.welvenex.delegates.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.delegates.databinding.ItemHeader4DelegateBinding
import com.welvenex.delegates.items.Header4Item
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.textColor

class Header4Delegate : AbsAdapterItemDelegate<Header4Item, Header4Delegate.ViewHolder>(), HasActionCallback {

    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun isForViewType(item: AdapterDelegateItem, items: MutableList<out AdapterDelegateItem>, position: Int): Boolean {
        return item is Header4Item
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ItemHeader4DelegateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(item: Header4Item, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(val rootView: ItemHeader4DelegateBinding)
        : RecyclerView.ViewHolder(rootView.root) {

        /**
         * This is a copy, not the live object. bind edits the label's own params in place, so
         * without the copy the defaults would follow whatever margins the previous item set.
         */
        private val defaultParams = ViewGroup.MarginLayoutParams(rootView.label.layoutParams as ViewGroup.MarginLayoutParams)
        /**
         * Keeps the ConstantState so each reset builds a fresh drawable with newDrawable. If the
         * root had no background this is null, and a reset clears the background.
         */
        private val defaultBackground = rootView.root.background?.constantState
        private val defaultTextColors = rootView.label.textColors
        private val defaultGravity = rootView.label.gravity

        /**
         * Null fields in the item restore the values the view had when the holder was created.
         */
        fun bind(item: Header4Item) {
            rootView.label.text = item.text
            val layoutParams = rootView.label.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.marginStart = item.marginStart ?: defaultParams.marginStart
            layoutParams.marginEnd = item.marginEnd ?: defaultParams.marginEnd
            layoutParams.bottomMargin = item.marginBottom ?: defaultParams.bottomMargin
            layoutParams.topMargin = item.marginTop ?: defaultParams.topMargin
            // Assigning the params back makes the label request a new layout with the edited
            // margins.
            rootView.label.layoutParams = layoutParams
            val color = item.backgroundColor
            if (color != null) rootView.root.backgroundColor = color else rootView.root.background = defaultBackground?.newDrawable()
            val textColorInt = item.textColorInt
            if (textColorInt != null) rootView.label.textColor = textColorInt else rootView.label.setTextColor(defaultTextColors)
            rootView.label.gravity = item.gravity ?: defaultGravity
            // The click listener is removed from a recycled label when a later item has
            // enableClick false.
            if (item.enableClick) {
                // Setting a listener makes the label clickable again. This undoes the else branch
                // for a holder that last showed a non-clickable item.
                rootView.label.setOnClickListener {
                    // actionCallback is read at tap time, so taps are dropped while it is null.
                    actionCallback?.onAction(Action.ClickAction(item))
                }
            } else {
                rootView.label.foreground = null
                rootView.label.setOnClickListener(null)
                rootView.label.isClickable = false
            }
        }
    }

    sealed class Action : AdapterDelegateAction {
        data class ClickAction(val item: Header4Item): Action()
    }
}
