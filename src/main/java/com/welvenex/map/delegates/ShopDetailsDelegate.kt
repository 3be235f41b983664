/*
 * Renders a ShopDetailsItem as a block with the shop's name, an optional description and a call
 * link. The adapter picks this delegate for any ShopDetailsItem, inflates the binding in
 * onCreateViewHolder and fills it through the holder's bind. Tapping the link reports a
 * ClickAction with the item only when the item has a phone number and actionCallback is set.
 */
package com.welvenex.map.delegates

import android.graphics.Paint
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.welvenex.map.databinding.ShopDetailsDelegateBinding

import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback

class ShopDetailsDelegate :
    AbsAdapterItemDelegate<ShopDetailsItem, ShopDetailsDelegate.ViewHolder>(),
    HasActionCallback {

    override var actionCallback: AdapterDelegateAction.Callback? = null

    sealed class Action : AdapterDelegateAction {

        data class ClickAction(val item: ShopDetailsItem) : Action()
    }

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem>,
        position: Int
    ) = item is ShopDetailsItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val shopDetailsDelegateBinding = ShopDetailsDelegateBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(shopDetailsDelegateBinding)
    }

    override fun onBindViewHolder(
        item: ShopDetailsItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(val rootView: ShopDetailsDelegateBinding) :
        RecyclerView.ViewHolder(rootView.root) {

        fun bind(item: ShopDetailsItem) {
            item.description?.let { rootView.description.text = it }
            rootView.title.text = item.name

            // Visibility follows phoneNumber, while the label shows plainPhoneNumber; for example,
            // phoneNumber "  " hides the link even when plainPhoneNumber is set.
            rootView.callShop.isVisible = item.phoneNumber.isNullOrBlank().not()

            rootView.callShop.text = item.plainPhoneNumber
            // Adds the underline paint flag to the existing flags, so it applies whether or not a
            // phone number follows.
            rootView.callShop.paintFlags = rootView.callShop.paintFlags or Paint.UNDERLINE_TEXT_FLAG

            // The inner it shadows the phone number, so the listener sends the callback a
            // ClickAction for the whole item, not the number.
            item.phoneNumber?.let {
                actionCallback?.let {
                    rootView.callShop.setOnClickListener { _ ->
                        it.onAction(Action.ClickAction(item))
                    }
                }

                // Rewraps the current label in a SpannableString underlined from 0 to its length;
                // an empty label gives a zero-length span.
                rootView.callShop.text = SpannableString(rootView.callShop.text).apply {
                    setSpan(UnderlineSpan(), 0, length, 0)
                }
            }
        }
    }
}
