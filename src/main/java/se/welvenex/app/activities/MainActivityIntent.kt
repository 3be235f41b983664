/*
 * Builds the Intent that starts MainActivity. Each non-null link Uri goes under its own extra key,
 * and the register-flow flag is always added.
 */
package se.welvenex.app.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import java.io.Serializable

private const val EXTRA_DEEP_URL = "extra_deep_url"
private const val EXTRA_DYNAMIC_LINK = "extra_dynamic_url"
private const val EXTRA_FACEBOOK_DEEP_LINK = "extra_facebook_deep_link"
private const val EXTRA_IS_FROM_REGISTER_USER_FLOW = "is_from_register_user_flow"

fun Context.mainActivityIntent(
    deepUrl: Uri? = null,
    dynamicLinkUri: Uri? = null,
    facebookDeepLinkUrl: Uri? = null,
    isFromRegisterUserFlow: Boolean? = false
): Intent = Intent(this, MainActivity::class.java).apply {
    deepUrl?.let { putExtra(EXTRA_DEEP_URL, it) }
    dynamicLinkUri?.let { putExtra(EXTRA_DYNAMIC_LINK, it) }
    facebookDeepLinkUrl?.let { putExtra(EXTRA_FACEBOOK_DEEP_LINK, it) }
    // Casting to Serializable? selects the putExtra(String, Serializable) overload, so the flag is
    // stored even when it is null; its default value is false.
    putExtra(EXTRA_IS_FROM_REGISTER_USER_FLOW, isFromRegisterUserFlow as Serializable?)
}
