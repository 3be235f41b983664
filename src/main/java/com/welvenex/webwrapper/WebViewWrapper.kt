/*
 * Wraps one web view in a lockable pull-to-refresh layout and forwards the web view's events to
 * optional listeners. Pulling reloads the page, and either a finished load or a load error stops
 * the spinner. Each listener slot holds one callback, replaced by its setter, and an empty slot
 * drops the event. For fullscreen video it keeps the web view's custom view callback, so
 * exitFullscreen can close the video from outside.
 */
package com.welvenex.webwrapper

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

/**
 * A web view inside pull-to-refresh. Redirects, titles, load errors, progress and fullscreen video
 * are handed to the callbacks its screens set.
 */
class WebViewWrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnUrlCallback {
        /** True when the url was handled outside, so the web view does not load it. */
        fun handleUrlRedirect(url: String): Boolean
    }

    interface OnTitleCallback {
        fun onTitle(title: String)
    }

    interface OnErrorCallback {
        fun onError(view: WebView, errorCode: Int, description: String, failingUrl: String)
    }

    interface OnProgressChangedCallback {
        fun onProgressChanged(progress: Int)
    }

    interface FullscreenCallback {
        fun onEnterFullscreen(view: View)
        fun onExitFullscreen()
    }

    /**
     * Created first, because the web view is built with it.
     */
    private val swipeRefreshLayout = LockableSwipeRefreshLayout(context)
    private val webView = RefreshableWebView(context, swipeRefreshLayout)

    private var urlCallback: OnUrlCallback? = null
    private var titleCallback: OnTitleCallback? = null
    private var errorCallback: OnErrorCallback? = null
    private var progressCallback: OnProgressChangedCallback? = null
    private var fullscreenCallback: FullscreenCallback? = null
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null

    init {
        swipeRefreshLayout.addView(webView, ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(swipeRefreshLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // A pull reloads the current page, and the spinner stays until onPageFinished or
        // onReceivedError clears it.
        swipeRefreshLayout.setOnRefreshListener { webView.reload() }

        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {
            // With no url callback set, this returns false and the web view loads the url itself.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean =
                urlCallback?.handleUrlRedirect(url) ?: false

            override fun onPageFinished(view: WebView, url: String?) {
                swipeRefreshLayout.isRefreshing = false
                // A page with no title sends nothing to the title callback.
                view.title?.let { titleCallback?.onTitle(it) }
            }

            @Deprecated("Deprecated in Java")
            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                swipeRefreshLayout.isRefreshing = false
                errorCallback?.onError(view, errorCode, description, failingUrl)
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progressCallback?.onProgressChanged(newProgress)
            }

            override fun onShowCustomView(view: View, callback: CustomViewCallback) {
                // Kept so exitFullscreen can tell the web view the custom view is gone.
                customViewCallback = callback
                fullscreenCallback?.onEnterFullscreen(view)
            }

            override fun onHideCustomView() {
                customViewCallback = null
                fullscreenCallback?.onExitFullscreen()
            }
        }
    }

    /**
     * Each setter replaces any earlier callback of its kind.
     */
    fun setOnUrlCallback(callback: OnUrlCallback) {
        urlCallback = callback
    }

    fun setOnTitleCallback(callback: OnTitleCallback) {
        titleCallback = callback
    }

    fun setOnErrorCallback(callback: OnErrorCallback) {
        errorCallback = callback
    }

    fun setOnProgressChangedCallback(callback: OnProgressChangedCallback) {
        progressCallback = callback
    }

    fun setFullscreenCallback(callback: FullscreenCallback) {
        fullscreenCallback = callback
    }

    /** Leaves fullscreen video; the chrome client then tells the fullscreen callback. */
    fun exitFullscreen() {
        // With no fullscreen video, this call does nothing, but the next one still sends
        // onExitFullscreen to the listener.
        customViewCallback?.onCustomViewHidden()
        webView.webChromeClient?.onHideCustomView()
    }

    /** A null size keeps the web view's default font size. */
    fun setTextSize(textSize: Int?) {
        textSize?.let { webView.settings.defaultFontSize = it }
    }

    fun getUserAgent(): String = webView.settings.userAgentString

    fun setUserAgentString(userAgent: String) {
        webView.settings.userAgentString = userAgent
    }

    fun enableSwipeToRefresh(enabled: Boolean) {
        // Locking turns refresh off and blocks re-enabling it. Unlocking only lifts the block, so
        // refresh stays off until setEnabled(true) is called again.
        swipeRefreshLayout.isLocked = !enabled
    }

    fun loadUrl(url: String) = webView.loadUrl(url)

    fun loadData(data: String, mimeType: String, encoding: String) = webView.loadData(data, mimeType, encoding)

    fun onResume() = webView.onResume()

    /** Steps back in the page history; false when there is none, so the screen handles back. */
    fun onBackPressed(): Boolean =
        if (webView.canGoBack()) {
            webView.goBack()
            true
        } else {
            false
        }
}
