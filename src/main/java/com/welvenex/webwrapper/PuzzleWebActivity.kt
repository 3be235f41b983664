/*
 * Shows one web page whose URL and optional title come from intent extras, and finishes at once
 * when no URL is passed. onCreate wires the close and back-arrow views, applies the top inset to
 * the toolbar, configures the WebView and installs a client that keeps navigation inside the view.
 * After each page load, that client fills in the title and sets the back arrow's visibility from
 * the WebView history. onKeyDown sends the hardware back key through the same history before
 * finishing.
 */
package com.welvenex.webwrapper

import android.graphics.Bitmap
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import welvenex.common.extensions.invisible
import welvenex.common.extensions.show
import welvenex.common.extensions.updateStatusBar
import welvenex.common.ui.ScreenInsetHost
import welvenex.common.ui.withTopInset

import org.jetbrains.anko.topPadding

/**
 * Intent extra keys read in onCreate; the title is optional, but a missing URL closes the screen.
 */
const val TITLE = "web_view_title"
const val WEBLINK_URL = "weblink_url"

class PuzzleWebActivity : AppCompatActivity(), ScreenInsetHost {

    private lateinit var webView: WebView
    private var webLink: String? = null
    private var webTitle: String? = null
    private var paddingHolder: View? = null
    var ivGoBack: AppCompatImageView? = null
    var toolbarHolder: View? = null
    /**
     * These ScreenInsetHost values are never read or written by this class itself.
     */
    override var insetTop: Int? = null
    override var insetBottom: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        updateStatusBar()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_puzzle)
        webLink = intent.getStringExtra(WEBLINK_URL)
        webTitle = intent.getStringExtra(TITLE)

        // When no title extra is given, onPageFinished shows the loaded page's own title instead.
        webTitle?.let {
            findViewById<AppCompatTextView>(R.id.title).text = webTitle
        }

        // Inside run the receiver is the URL, so the loadUrl(this) call below loads it; the elvis
        // branch runs only for a null URL, because loadUrl returns Unit, which is non-null.
        webLink?.run {
            webView = findViewById(R.id.webView)
            paddingHolder = findViewById(R.id.customToolbar)

            findViewById<AppCompatImageView>(R.id.ivClose).setOnClickListener {
                finish()
            }

            ivGoBack = findViewById(R.id.ivBackArrow)
            // Steps back one page, then calls invisible() on the arrow once no earlier page
            // remains.
            ivGoBack?.setOnClickListener {
                webView.goBack()
                if (!webView.canGoBack()) {
                    ivGoBack?.invisible()
                }
            }

            // The callback gets the top inset value and sets it as the toolbar's top padding.
            paddingHolder?.let { holder -> withTopInset(holder) { holder.topPadding = it } }
            setWebSettings()

            webView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    // Do not open embedded links in an external browser
                    view.loadUrl(url)
                    return false
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                }

                // The page title is used only while no title extra was given; the back arrow is
                // shown exactly when the view has history to go back to.
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    if (webTitle == null) {
                        findViewById<AppCompatTextView>(R.id.title).text = view?.title
                    }
                    if (view!=null && view.canGoBack()) {
                        ivGoBack?.show()
                    } else {
                        ivGoBack?.invisible()
                    }
                }
            }

            webView.loadUrl(this)
        } ?: run {
            finish()
        }
    }

    private fun setWebSettings() {
        val webSetting = webView.settings

        // An initial scale of 1 percent, together with the wide viewport and overview mode, lets
        // the page lay out at its own viewport width and be zoomed out to fit the screen; zoom is
        // turned off, so the user cannot change that scale.
        webView.setInitialScale(1)
        webSetting.domStorageEnabled = true
        webSetting.databaseEnabled = true
        webSetting.javaScriptEnabled = true
        webSetting.useWideViewPort = true
        webSetting.setSupportZoom(false)
        webSetting.loadWithOverviewMode = true
        webSetting.builtInZoomControls = false
        webSetting.displayZoomControls = false
    }

    /**
     * Returning true consumes the back key, so the activity's default back handling never runs;
     * all other keys go to super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        //Handle Web back as Android back
        if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack()
                if (!webView.canGoBack()) {
                    ivGoBack?.invisible()
                }
            } else {
                finish()
            }
            return true
        }

        return super.onKeyDown(keyCode, event)
    }
}
