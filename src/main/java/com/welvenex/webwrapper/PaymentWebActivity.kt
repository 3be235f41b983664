/*
 * Hosts a payment terminal page in the web view wrapper and turns the terminal's final redirect
 * into an activity result. The url arrives in the intent built by paymentWebActivity. Redirects
 * are checked as the web view follows them.
 */
package com.welvenex.webwrapper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

private const val EXTRA_TERMINAL_URL = "extra_terminal_url"

/**
 * Opens the payment provider's terminal page. The caller starts it for a result (7645): RESULT_OK
 * once the terminal redirects with responseCode=OK, RESULT_CANCELED on responseCode=Cancel or back.
 */
fun paymentWebActivity(context: Context, terminalUrl: String): Intent =
    Intent(context, PaymentWebActivity::class.java).putExtra(EXTRA_TERMINAL_URL, terminalUrl)

class PaymentWebActivity : AppCompatActivity(R.layout.fragment_web), WebViewWrapper.OnUrlCallback {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set first, so finishing early or leaving by back reports a cancel.
        setResult(Activity.RESULT_CANCELED)

        // Without a url the activity closes at once.
        val terminalUrl = intent.getStringExtra(EXTRA_TERMINAL_URL) ?: return finish()
        findViewById<WebViewWrapper>(R.id.webViewWrapper).apply {
            setOnUrlCallback(this@PaymentWebActivity)
            loadUrl(terminalUrl)
        }
    }

    // OK is checked before Cancel, case-insensitively and anywhere in the url, so a url containing
    // both counts as success. Any other url returns false and loads normally.
    override fun handleUrlRedirect(url: String): Boolean = when {
        url.contains("responseCode=OK", ignoreCase = true) -> {
            setResult(Activity.RESULT_OK)
            finish()
            true
        }
        url.contains("responseCode=Cancel", ignoreCase = true) -> {
            setResult(Activity.RESULT_CANCELED)
            finish()
            true
        }
        else -> false
    }
}
