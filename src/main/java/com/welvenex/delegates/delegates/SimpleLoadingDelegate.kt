/*
 * Shows a loading row for a SimpleLoadingItem, with a progress bar and an optional message. The
 * holder finds its views by id when they are first accessed. onBindViewHolder only shows or hides
 * the message text and fills it in.
 */
package com.welvenex.delegates.delegates

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.delegates.R
import welvenex.common.extensions.hide
import welvenex.common.extensions.inflateChild
import welvenex.common.extensions.show
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import kotterknife.bindView

class SimpleLoadingDelegate : AbsAdapterItemDelegate<SimpleLoadingItem, SimpleLoadingDelegate.ViewHolder>() {

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem>,
        position: Int
    ): Boolean = item is SimpleLoadingItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(parent.inflateChild(R.layout.item_loading_delegate))

    override fun onBindViewHolder(item: SimpleLoadingItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        // Both branches set the text's visibility, so a recycled holder that showed a message
        // earlier is hidden again for an item without one; null and "" are handled the same way.
        if (item.msg.isNullOrEmpty()) {
            viewHolder.progressText.hide()
        } else {
            viewHolder.progressText.show()
            viewHolder.progressText.text = item.msg
        }
    }

    class ViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        val progressText: TextView by bindView(R.id.progress_text)
        val progressBar: ProgressBar by bindView(R.id.progress_bar)
    }
}
