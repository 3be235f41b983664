/*
 * Shows a ViewPagerEmptyItem in the delegate adapter as a background image with coloured text.
 * isForViewType routes the item here, and onCreateViewHolder inflates the layout and finds both
 * views once. onBindViewHolder then passes the item to the holder, which applies its resources on
 * every bind.
 */
package com.welvenex.delegates.delegates

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.delegates.R
import welvenex.common.extensions.inflateChild
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import org.jetbrains.anko.textColor

class ViewPagerEmptyItemDelegate : AbsAdapterItemDelegate<ViewPagerEmptyItem, ViewPagerEmptyItemDelegate.ViewHolder>() {

    override fun isForViewType(item: AdapterDelegateItem, items: List<AdapterDelegateItem>, position: Int): Boolean {
        return item is ViewPagerEmptyItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(parent.inflateChild(R.layout.item_viewpager_empty_delegate))
    }

    override fun onBindViewHolder(item: ViewPagerEmptyItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        viewHolder.bind(item)
    }

    class ViewHolder(var rootView: View) : RecyclerView.ViewHolder(rootView) {
        /**
         * Both views are looked up once per holder, so each bind only sets values.
         */
        private val emptyStateBackground: ImageView = itemView.findViewById<ImageView>(R.id.emptystate_background)
        private val emptyStateText: TextView = itemView.findViewById<TextView>(R.id.emptystate_text)

        fun bind(item: ViewPagerEmptyItem) {
            emptyStateBackground.setImageResource(item.backgroundRes)
            emptyStateText.text = item.text
            // textColorRes is a colour resource id and is resolved against the view's context
            // before use.
            emptyStateText.textColor = ContextCompat.getColor(rootView.context, item.textColorRes)
        }
    }
}
