/*
 * Builds an explicit intent that opens VerifyTermsActivity from any Context.
 */
package se.welvenex.app.activities.registration

import android.content.Context
import android.content.Intent

fun Context.verifyTermsActivityIntent(): Intent {
    return Intent(this, VerifyTermsActivity::class.java)
}
