/*
 * Binds a MyMessageDetailsItem into the item_my_message_details row, showing the message date, its
 * title and a body chosen by content type. bind picks one of four helpers. HTML goes into a
 * JavaScript-enabled WebView whose link taps are handed to tryToRedirect, plain text fills the
 * body, and the two image types load the image URL with Glide into the media header. Each helper
 * sets the visibility of the header, text and HTML sections itself, because a recycled holder may
 * still show the layout of another content type. Any other content type updates only the date and
 * title.
 */
package com.welvenex.messaging.delegates

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welvenex.messaging.R
import com.welvenex.messaging.util.tryToRedirect
import welvenex.common.extensions.hide
import welvenex.common.extensions.show
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback
import welvenex.core.usecases.messaging.models.InAppContentType
import welvenex.core.usecases.messaging.models.getImageUrl
import kotterknife.bindView

class MyMessageDetailsDelegate : AbsAdapterItemDelegate<MyMessageDetailsItem, MyMessageDetailsDelegate.ViewHolder>(), HasActionCallback {

    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun isForViewType(item: AdapterDelegateItem, items: MutableList<AdapterDelegateItem>, position: Int): Boolean = item is MyMessageDetailsItem

    override fun onBindViewHolder(item: MyMessageDetailsItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup) = ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_my_message_details, parent, false))

    inner class ViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {

        private val mediaHeader: FrameLayout by bindView(R.id.layout_header)
        private val regularTextLayout: LinearLayout by bindView(R.id.layout_regular_text)
        private val htmlLayout: FrameLayout by bindView(R.id.layout_html)
        private val image: ImageView by bindView(R.id.img_image)

        private val webView: WebView by bindView(R.id.web_view_html)

        private val date: TextView by bindView(R.id.txt_date)
        private val title: TextView by bindView(R.id.txt_title)
        private val body: TextView by bindView(R.id.txt_body)

        // Hides the header and text sections so that only the WebView area shows.
        private fun toggleHtmlContent(dataText: String) {
            mediaHeader.hide()
            regularTextLayout.hide()

            htmlLayout.show()
            webView.run {
                setBackgroundColor(Color.TRANSPARENT)
                // A null base URL and a null history URL load the string as a standalone HTML
                // document decoded as UTF-8.
                loadDataWithBaseURL(null, dataText, "text/html", "utf-8", null)

                // Each bind installs a new client, which replaces the one set by any earlier bind
                // of this holder.
                settings.javaScriptEnabled = true
                webViewClient = object : WebViewClient() {

                    // Returning true stops the WebView from navigating itself, so the HTML stays
                    // in place and every link goes through tryToRedirect. The lambda shows a short
                    // error toast when tryToRedirect invokes it.
                    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                        try {
                            // Try to redirect URL, if unable to, then show error
                            rootView.context.tryToRedirect(url) {
                                Toast.makeText(rootView.context, rootView.context.getString(R.string.dialog_general_error_title), Toast.LENGTH_SHORT).show()
                            }
                        } catch (e: Exception) {
                            // An exception from the redirect is only printed, and the method still
                            // returns true.
                            e.printStackTrace()
                        }
                        return true
                    }
                }

            }
        }

        // Hiding the media header means no image from an earlier bind shows above the text.
        private fun toggleTextContent(inAppContent: String) {
            mediaHeader.hide()
            htmlLayout.hide()
            regularTextLayout.show()

            body.text = inAppContent
        }

        // The header is shown here, since a recycled holder may have hidden it.
        private fun toggleImageContent(url: String) {
            mediaHeader.show()
            htmlLayout.hide()
            regularTextLayout.show()
            // Clears body text left by an earlier text bind, because the text section stays
            // visible under the image.
            body.text = ""
            image.show()
            Glide.with(rootView.context)
                .load(url)
                .placeholder(R.drawable.eh_placeholder_small)
                .into(image)
        }

        // Same section layout as the image-only case, but the body keeps real text.
        private fun toggleImageWithTextContent(imageUrl: String, bodyText: String) {
            mediaHeader.show()
            htmlLayout.hide()
            regularTextLayout.show()
            image.show()
            Glide.with(rootView.context)
                .load(imageUrl)
                .placeholder(R.drawable.eh_placeholder_small)
                .into(image)

            body.text = bodyText
        }

        fun bind(item: MyMessageDetailsItem) {
            val message = item.message

            // Keeps only the part before the first 'T', so a timestamp like yyyy-MM-ddTHH:mm shows
            // as yyyy-MM-dd. A value with no 'T' is shown whole.
            date.text = message.visibleFrom.substringBefore("T")
            title.text = message.title

            when (message.inAppContentType) {
                InAppContentType.HTML -> toggleHtmlContent(message.inAppContent)
                InAppContentType.TEXT -> toggleTextContent(message.inAppContent)
                InAppContentType.IMAGE -> toggleImageContent(message.getImageUrl())
                // This type takes its body from inAppContentImageWithText rather than
                // inAppContent.
                InAppContentType.IMAGE_WITH_TEXT -> toggleImageWithTextContent(message.getImageUrl(), message.inAppContentImageWithText.text)
                else -> Unit
            }

        }
    }
}
