/*
 * Shows a CloseButtonItem as a tappable button inflated from item_close_button. On bind, the
 * holder picks a background from setDarkerBg and sets the label and its color. If a callback was
 * supplied, it also reports taps as a ClickAction carrying the bound item.
 */
package com.welvenex.delegates.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.delegates.R
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction.Callback
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback

class CloseButtonDelegate(
    override var actionCallback: Callback?
) : AbsAdapterItemDelegate<CloseButtonItem, CloseButtonDelegate.ViewHolder>(), HasActionCallback {

    sealed class Action : AdapterDelegateAction {
        data class ClickAction(
            val item: CloseButtonItem
        ) : Action()
    }

    override fun isForViewType(item: AdapterDelegateItem, items: List<AdapterDelegateItem>, position: Int) = item is CloseButtonItem
    override fun onCreateViewHolder(parent: ViewGroup) =
        ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_close_button, parent, false)
        )

    override fun onBindViewHolder(item: CloseButtonItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        // The base delegate's binding runs first, then the holder styles the view.
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(private val rootView: View) : RecyclerView.ViewHolder(rootView) {

        fun bind(item: CloseButtonItem) {
            // True selects the green ripple background and false a transparent one.
            if (item.setDarkerBg) {
                rootView.background = AppCompatResources.getDrawable(rootView.context, R.drawable.bg_rounded_green_rect_ripple)
            } else {
                rootView.background = AppCompatResources.getDrawable(rootView.context, R.drawable.bg_rounded_transparent_rect)
            }
            // Looked up on every bind, since the holder keeps only the root view.
            val txtName: AppCompatTextView = rootView.findViewById(R.id.txt_subscribe_button)
            txtName.text = item.name
            // textColor is a color resource id, not a color value, and null falls back to
            // R.color.white; the elvis branch runs only on null because let returns Unit here.
            item.textColor?.let {
                txtName.setTextColor(ContextCompat.getColor(rootView.context, it))
            } ?: txtName.setTextColor(ContextCompat.getColor(rootView.context, R.color.white))
            // With a null callback, no listener is set here.
            actionCallback?.let { callback ->
                rootView.setOnClickListener { callback.onAction(Action.ClickAction(item)) }
            }
        }
    }
}
