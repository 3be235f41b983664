/*
 * Shows a SimpleErrorItem's message in a list row. onCreateViewHolder inflates the error layout,
 * and onBindViewHolder writes errorMsg into the holder's text view. There is no click handling.
 */
package com.welvenex.delegates.delegates

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.delegates.R
import welvenex.common.extensions.inflateChild
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import kotterknife.bindView

class SimpleErrorDelegate : AbsAdapterItemDelegate<SimpleErrorItem, SimpleErrorDelegate.ViewHolder>() {
    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem>,
        position: Int
    ): Boolean = item is SimpleErrorItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(parent.inflateChild(R.layout.item_error_delegate))

    /**
     * A null errorMsg is passed straight to the text view, so the row shows no text.
     */
    override fun onBindViewHolder(item: SimpleErrorItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        viewHolder.errorText.text = item.errorMsg
    }

    class ViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        /**
         * Looked up by id in rootView on first access, then kept by the delegated property.
         */
        val errorText: TextView by bindView(R.id.error_text)
    }
}
