/*
 * Renders coffee card items in a RecyclerView through the adapter-delegate pattern: isForViewType
 * accepts any CoffeeCardItem, onCreateViewHolder inflates the card layout, and onBindViewHolder
 * passes each item to ViewHolder.bind. Binding copies the item's texts, icon and background colour
 * onto the views, and starts or stops the no-funds blink. Taps on the action button are reported
 * as Action.ClickAction through actionCallback, which the owner assigns after construction. While
 * actionCallback is null, clicks do nothing.
 */
package com.welvenex.delegates.delegates

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import com.daasuu.ei.Ease
import com.daasuu.ei.EasingInterpolator
import com.welvenex.delegates.R
import com.welvenex.delegates.databinding.ItemCoffeeCardDelegateBinding
import welvenex.common.extensions.hide
import welvenex.common.extensions.show
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback
import org.jetbrains.anko.backgroundColor

class CoffeeCardDelegate : AbsAdapterItemDelegate<CoffeeCardItem, CoffeeCardDelegate.ViewHolder>(), HasActionCallback {

    /**
     * The click listener reads this property when the click happens, not when the row is bound, so
     * a callback assigned after binding still receives clicks on rows that are already shown.
     */
    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: MutableList<AdapterDelegateItem>,
        position: Int
    ): Boolean {
        // The as? cast also matches subclasses of the open CoffeeCardItem, so those are drawn with
        // this same layout.
        return (item as? CoffeeCardItem) != null
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding =
            ItemCoffeeCardDelegateBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        item: CoffeeCardItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(val rootView: ItemCoffeeCardDelegateBinding) :
        RecyclerView.ViewHolder(rootView.root) {

        fun bind(item: CoffeeCardItem) {
            rootView.root.backgroundColor = item.backgroundColor

            rootView.title.text = item.title

            rootView.label.text = item.label

            rootView.balance.text = item.balance

            rootView.actionButton.text = item.actionButton

            // OR-ing keeps the button's existing paint flags, and binding a recycled holder again
            // leaves the flags unchanged.
            rootView.actionButton.paintFlags = rootView.actionButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG

            rootView.icon.setImageResource(item.icon)

            // Show no funds warning
            rootView.noFunds.visibility = if (item.showNoFundsWarning) View.VISIBLE else View.GONE
            // Each bind that shows the warning loads a new blink animation with QUINT_OUT easing.
            // The else branch clears any running animation, so a recycled view whose new item has
            // no warning stops blinking.
            if (item.showNoFundsWarning) {
                rootView.noFunds.show()
                val animation =
                    AnimationUtils.loadAnimation(rootView.root.context, R.anim.blink)
                val interpolator = EasingInterpolator(Ease.QUINT_OUT)
                animation.interpolator = interpolator
                rootView.noFunds.startAnimation(animation)
            } else {
                rootView.noFunds.clearAnimation()
                rootView.noFunds.hide()
            }

            // Setting the listener replaces the one from an earlier bind, so a click reports the
            // item from the latest bind.
            rootView.actionButton.setOnClickListener {
                actionCallback?.onAction(Action.ClickAction(item))
            }
        }
    }

    sealed class Action : AdapterDelegateAction {

        data class ClickAction(val item: CoffeeCardItem) : Action()
    }

}
