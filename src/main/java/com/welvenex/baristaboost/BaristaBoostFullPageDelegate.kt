/*
 * Renders a banner as a full-page embedded web view inside a delegate-based list. isForViewType
 * claims BaristaBoostFullPageItem entries, onCreateViewHolder inflates the page layout, and
 * binding loads the banner link's url while sending every redirect to an external viewer.
 */
package com.welvenex.baristaboost

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.webwrapper.WebViewWrapper
import welvenex.common.extensions.inflateChild
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

class BaristaBoostFullPageDelegate : AbsAdapterItemDelegate<BaristaBoostFullPageItem, BaristaBoostFullPageDelegate.ViewHolder>() {

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem>,
        position: Int
    ): Boolean = item is BaristaBoostFullPageItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(parent.inflateChild(R.layout.item_barista_boost_full_page_delegate))
    }

    override fun onBindViewHolder(
        item: BaristaBoostFullPageItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {

        fun bind(item: BaristaBoostFullPageItem) {
            // Without a link, nothing is configured or loaded for this holder.
            item.data.link?.let {
                rootView.findViewById<WebViewWrapper>(R.id.webViewWrapper).setOnUrlCallback(object : WebViewWrapper.OnUrlCallback {
                    // Each redirected url is opened with an ACTION_VIEW intent, and true is
                    // returned to the wrapper for every url.
                    override fun handleUrlRedirect(url: String): Boolean {
                        rootView.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        return true
                    }
                })
                rootView.findViewById<WebViewWrapper>(R.id.webViewWrapper).enableSwipeToRefresh(false)
                // The callback and refresh setting are applied first, so they are in place before
                // the page load begins.
                rootView.findViewById<WebViewWrapper>(R.id.webViewWrapper).loadUrl(it.url)
            }
        }
    }
}
