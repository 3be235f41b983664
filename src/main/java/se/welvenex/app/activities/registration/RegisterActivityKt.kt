/*
 * Builds the intent that opens RegisterActivity, attaching a dynamic link URI as an extra only
 * when one is given.
 */
package se.welvenex.app.activities.registration

import android.content.Context
import android.content.Intent
import android.net.Uri

private const val EXTRA_DYNAMIC_LINK = "extra_dynamic_link"

fun Context.registerActivityIntent(dynamicLinkUri: Uri? = null): Intent {
    val intent = Intent(this, RegisterActivity::class.java)
    // A null URI adds no extra, so the receiver sees the extra as absent.
    if (dynamicLinkUri != null) {
        intent.putExtra(EXTRA_DYNAMIC_LINK, dynamicLinkUri)
    }
    return intent
}
